package app.dashboard.click;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiClient;
import app.api.DashboardDataHandler;
import app.api.ResponseListener;
import app.bravitia.R;
import app.cache2.AppUtils;
import app.cache2.UserPrefs;
import dashboard.DashboardModel;
import http.HttpRequest;
import network.NetworkUtils;

import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.MyBravitiaActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.other_profile.OtherProfileActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.landing_page.SuperAppLandingPageActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * State of the business dashboard: the figures, the loading flag and the error flag its screen
 * observes, plus the actions of its buttons.
 */
public final class DashboardViewModel extends AndroidViewModel implements ResponseListener {

    public final Context appContext;
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<DashboardModel> dashboardLiveData = new MutableLiveData<>();
    /** The screen the dashboard shows in; MyBravitiaActivity sets it when it is made. */
    public MyBravitiaActivity activity;

    public DashboardViewModel(Application application) {
        super(application);
        appContext = application.getApplicationContext();
        // The first load starts with the view model, so the screen finds it running.
        init();
    }

    /** Requests the dashboard figures; offline, only the error flag is raised. */
    public final void init() {
        errorLiveData.postValue(Boolean.FALSE);
        if (NetworkUtils.isConnected(appContext)) {
            loadingLiveData.postValue(Boolean.TRUE);
            ApiClient apiClient = new ApiClient(appContext, this);
            HttpRequest.GetBuilder builder = new HttpRequest.GetBuilder<>("https://biz.app.example/api/v2/manage-dashboard/get-user-dashboard-data");
            builder.addHeaders(apiClient.bizHeaders);
            builder.httpClient = apiClient.httpClient;
            HttpRequest request = new HttpRequest<>(builder);
            request.httpClient = apiClient.httpClient;
            request.execute(new DashboardDataHandler(apiClient));
        } else {
            errorLiveData.postValue(Boolean.TRUE);
        }
    }

    @Override
    public final void onResult(JSONObject response) {
        loadingLiveData.postValue(Boolean.FALSE);
        try {
            if (response.getBoolean("isSuccess")) {
                JSONObject data = response.getJSONObject("result").getJSONObject("data");
                DashboardModel model = new DashboardModel();
                readCounts(data.getJSONObject("pageCount"), model.pageCount);
                readCounts(data.getJSONObject("supplies"), model.supplies);
                readCounts(data.getJSONObject("demands"), model.demands);
                readCounts(data.getJSONObject("announcements"), model.announcements);
                readCounts(data.getJSONObject("supplyRequest"), model.supplyRequest);
                dashboardLiveData.postValue(model);
            } else {
                errorLiveData.postValue(Boolean.TRUE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            errorLiveData.postValue(Boolean.TRUE);
        }
    }

    private static void readCounts(JSONObject json, DashboardModel.Counts counts) {
        counts.numbers = json.optInt("numbers");
        counts.total = json.optInt("total");
        counts.visited = json.optInt("visited");
        counts.viewed = json.optInt("viewed");
        counts.pending = json.optInt("pending");
        counts.accepted = json.optInt("accepted");
        counts.rejected = json.optInt("rejected");
    }

    public final void pagesClick() {
        openMain("profile");
    }

    public final void supplyClick() {
        openCommodities(R.id.filter_supply);
    }

    public final void demandClick() {
        openCommodities(R.id.filter_demand);
    }

    public final void postClick() {
        openCommodities(R.id.filter_post);
    }

    public final void invoiceClick() {
        openMain("invoices");
    }

    public final void notificationClick() {
        openMain("announcement");
    }

    /** Opens the business's own public profile. */
    public final void handelMyPage() {
        activity.startActivity(new Intent(activity, OtherProfileActivity.class)
                .putExtra("userId", UserPrefs.getProfileAccountId(activity)));
    }

    /** Shares the address of the business's public page, by its account id as other profiles do. */
    public final void sharePage() {
        AppUtils.shareText(activity, "https://biz.shop.example/user/" + UserPrefs.getProfileAccountId(activity));
    }

    /** Shows My Bravitia's commodities page and taps its filter with the given id. */
    private void openCommodities(int filterId) {
        activity.binding.commoditiesTab.performClick();
        activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_my_bravitia)
                .getChildFragmentManager().executePendingTransactions();
        activity.findViewById(filterId).performClick();
    }

    /** Leaves the business account: its keys and tokens are dropped and the super-app opens. */
    public final void log_out() {
        UserPrefs.clearBizAccount(appContext);
        Intent intent = new Intent(appContext, SuperAppLandingPageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        appContext.startActivity(intent);
    }

    /** Opens the business main screen on the given page. */
    private void openMain(String page) {
        Intent intent = new Intent(appContext, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("page", page);
        appContext.startActivity(intent);
    }
}
