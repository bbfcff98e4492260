/*
 * Loads the user's account short list and their services, grouped by category, over the network
 * and exposes them to views through LiveData. The constructor schedules a delayed start that
 * fetches the short list first. The successful reply reaches onResult, which then calls
 * loadServices, and the services reply is split into five category lists by comparing each group's
 * serviceId with IDs stored in preferences. Add and delete set submitting and, on success, reload
 * that one service by id. Failures go through handleError and showMessage, which clear the
 * progress flags and post a message to either the add or the details channel.
 */
package accounts;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiClient;
import app.api.DeleteService;
import app.api.GetServiceSlashHandler;
import app.api.GetServiceHandler;
import app.api.ResponseListener;
import app.api.ShortListAccountRequest;
import app.cache2.UserPrefs;
import app.home.model.CategoryItem;
import app.model4.ListWrapper;
import app.model4.ProfileData;

import app.bravitia.R;

import network.NetworkUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import s2.c_2;

/**
 * Passes itself as the ResponseListener to every ApiClient it creates, so every reply handled here
 * comes back through onResult.
 */
public final class AccountsViewModel extends AndroidViewModel implements ResponseListener {

    /**
     * The constructor stores the application context here, which lives as long as the process; the
     * suppression covers the lint warning this field raises.
     */
    @SuppressLint("StaticFieldLeak")
    public final Context context;

    /**
     * Starts true so the first loadServices call fetches; it becomes false only after a successful
     * services reply, after which loadServices just clears loading.
     */
    public boolean needsServiceFetch = true;
    /**
     * The same instance is cleared and refilled in place on each short-list reply, and that
     * instance is what gets posted to shortListLive.
     */
    public final ArrayList<CategoryItem> shortList = new ArrayList<>();

    public MutableLiveData<ArrayList<CategoryItem>> shortListLive = new MutableLiveData<>();
    /**
     * One LiveData per category; each receives either the full grouped list from the services
     * reply or one service's items after an add or delete.
     */
    public MutableLiveData<ArrayList<ProfileData>> adsServices = new MutableLiveData<>();
    public MutableLiveData<ArrayList<ProfileData>> bizServices = new MutableLiveData<>();
    public MutableLiveData<ArrayList<ProfileData>> eduServices = new MutableLiveData<>();
    public MutableLiveData<ArrayList<ProfileData>> jobServices = new MutableLiveData<>();
    public MutableLiveData<ArrayList<ProfileData>> shopServices = new MutableLiveData<>();
    /**
     * True while the initial short-list and services fetches run; a successful services reply or
     * showMessage sets it false.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * True while an add, delete or single-service reload is in flight.
     */
    public MutableLiveData<Boolean> submitting = new MutableLiveData<>();
    /**
     * addMode and detailsMode start true and are set false whenever a message is posted to the
     * matching channel.
     */
    public boolean addMode = true;
    public MutableLiveData<String> addMessage = new MutableLiveData<>();
    public boolean detailsMode = true;
    public MutableLiveData<String> detailsMessage = new MutableLiveData<>();

    public AccountsViewModel(Application app) {
        super(app);

        this.context = app.getApplicationContext();
        // The no-argument Handler binds to the constructing thread's looper, so the ViewModel must
        // be built on a looper thread; the first request is deferred by 500 ms.
        new Handler().postDelayed(() -> {
            loading.postValue(true);
            // On a fresh instance the list is empty, so the short list is fetched and its reply
            // triggers loadServices; otherwise the cached list is reposted and services load
            // directly.
            if (shortList.isEmpty())
                loadShortList();
            else {
                shortListLive.postValue(shortList);
                loadServices();
            }
        }, 500);
    }

    // Network Requests Section

    public void loadShortList() {

        // Offline calls are not queued: the error goes to the details channel (flag false) and the
        // loading flags are cleared.
        if (NetworkUtils.isNetworkConnected(context)) {
            ApiClient client = new ApiClient(context, this);
            client.currentRequestName = "getAccountsShortList";
            c_2.b_2 builder = new c_2.b_2<>("https://auth.app.example/bapi/accounts/v1/short-list-account");
            builder.a(client.authHeaders);
            builder.a = 3;
            builder.f = client.httpClient;
            c_2 request = new c_2<>(builder);
            request.q = client.responseHandler;
            request.b(new ShortListAccountRequest(client));
        } else {
            showMessage(context.getString(R.string.internet_not_connected_error), false);
        }
    }

    public void loadServices() {

        // Once services have loaded this skips the network and only clears loading, so repeated
        // calls cost nothing.
        if (needsServiceFetch) {
            if (NetworkUtils.isNetworkConnected(context)) {
                ApiClient client = new ApiClient(context, this);
                client.currentRequestName = "getMyBravitiaServicesDetails";
                c_2.b_2 builder = new c_2.b_2<>("https://auth.app.example/bapi/accounts/v1/get-app-service");
                builder.a(client.authHeaders);
                builder.a = 3;
                builder.f = client.httpClient;
                c_2 request = new c_2<>(builder);
                request.q = client.responseHandler;
                request.b(new GetServiceHandler(client));
            } else showMessage(context.getString(R.string.internet_not_connected_error), false);
        } else loading.postValue(false);
    }

    /**
     * Unlike the initial loads, add and delete report offline and server errors on the add channel
     * (flag true).
     */
    public void addService(String serviceName, String needs) {

        if (NetworkUtils.isNetworkConnected(context)) {
            // submitting is cleared later, either by a successful single-service reload or by
            // showMessage on error.
            submitting.postValue(true);
            new ApiClient(context, this).addPlatformService(serviceName, needs);
        } else showMessage(context.getString(R.string.internet_not_connected_error), true);
    }

    public void deleteService(String serviceId, String accountId) {

        if (NetworkUtils.isNetworkConnected(context)) {
            submitting.postValue(true);
            ApiClient client = new ApiClient(context, this);
            client.currentRequestName = "deleteBravitiaService";
            // A JSONException from put is only logged, so the request is still sent with whatever
            // fields were added.
            JSONObject body = new JSONObject();
            try {
                body.put("serviceId", serviceId);
                body.put("accountId", accountId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            c_2.d_2 builder = new c_2.a_2("https://auth.app.example/bapi/accounts/v1/delete-app-service");
            builder.a(client.authHeaders);
            builder.b(body);
            builder.a = 3;
            builder.k = "application/json; charset=utf-8";
            builder.j = client.httpClient;
            c_2 request = new c_2<>(builder);
            request.q = client.responseHandler;
            request.b(new DeleteService(client));
        } else showMessage(context.getString(R.string.internet_not_connected_error), true);
    }

    /**
     * Reloads one service by id after an add or delete; its reply replaces only that service's
     * category list.
     */
    public void loadServiceDetails(String serviceId) {

        if (NetworkUtils.isNetworkConnected(context)) {
            ApiClient client = new ApiClient(context, this);
            client.currentRequestName = "getMyBravitiaServicesDetailsById";
            String url = "https://auth.app.example/bapi/accounts/v1/get-app-service/" + serviceId;
            c_2.b_2 builder = new c_2.b_2<>(url);
            builder.a(client.authHeaders);
            builder.a = 3;
            builder.f = client.httpClient;
            c_2 request = new c_2<>(builder);
            request.q = client.responseHandler;
            request.b(new GetServiceSlashHandler(client));
        } else showMessage(context.getString(R.string.internet_not_connected_error), true);
    }


    // Response Section

    @Override
    public void onResult(JSONObject jsonObject) {

        // Any exception while reading a reply, including a missing key, reaches the outer catch
        // and is reported on the details channel.
        try {
                // Dispatches on the request path echoed back in the reply.
                switch (jsonObject.getString("request")) {

                case "/accounts/v1/short-list-account":
                    if (jsonObject.getBoolean("isSuccess")) {
                        ArrayList<CategoryItem> temp = NetworkUtils.parseCategoryItems(jsonObject.getJSONObject("result").getJSONArray("data"));
                        // Parsing runs before the clear, so a parse failure leaves the previous
                        // list intact.
                        shortList.clear();
                        shortList.addAll(temp);
                        shortListLive.postValue(shortList);
                        // Services are requested only after the short list succeeds, which keeps
                        // the order short list, then services.
                        loadServices();
                    } else handleError(jsonObject, false);
                    break;
                case "/accounts/v1/get-bravitia-service":
                    if (jsonObject.getBoolean("isSuccess")) {
                        JSONArray serviceDataList = jsonObject.getJSONObject("result").getJSONArray("data");

                        ArrayList<ListWrapper> list = new ArrayList<>();
                        // A malformed group is logged and skipped, so one bad entry does not drop
                        // the others.
                        for (int i = 0; i < serviceDataList.length(); i++)
                            try {
                                list.add(NetworkUtils.parseListWrapper(serviceDataList.getJSONObject(i)));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        ArrayList<ProfileData> tempBusiness = new ArrayList<>();
                        ArrayList<ProfileData> tempAdvertising = new ArrayList<>();
                        ArrayList<ProfileData> tempeduAds = new ArrayList<>();
                        ArrayList<ProfileData> tempJobAds = new ArrayList<>();
                        ArrayList<ProfileData> tempShopping = new ArrayList<>();

                        // Each group is matched against the five stored IDs in turn; a group
                        // matching none is ignored, and groups sharing an ID are concatenated,
                        // e.g. two business groups with 3 and 2 items give bizServices 5 items.
                        for (ListWrapper w : list) {
                            if (w.serviceId.equals(getBizServiceId()))
                                tempBusiness.addAll(w.items);
                            else if (w.serviceId.equals(getJobServiceId())) tempJobAds.addAll(w.items);
                            else if (w.serviceId.equals(getEduServiceId())) tempeduAds.addAll(w.items);
                            else if (w.serviceId.equals(getAdsServiceId()))
                                tempAdvertising.addAll(w.items);
                            else if (w.serviceId.equals(getShopServiceId()))
                                tempShopping.addAll(w.items);
                        }

                        // Every category is posted, empty ones included, so observers also see
                        // cleared lists.
                        bizServices.postValue(tempBusiness);
                        jobServices.postValue(tempJobAds);
                        eduServices.postValue(tempeduAds);
                        adsServices.postValue(tempAdvertising);
                        shopServices.postValue(tempShopping);

                        loading.postValue(false);
                        // Set only on success, so a failed services fetch is retried on the next
                        // loadServices call.
                        needsServiceFetch = false;
                    } else handleError(jsonObject, false);
                    break;
                case "/accounts/v1/add-platform-service":
                // Both success replies carry the affected serviceId, which is then used to refresh
                // that service.
                case "/accounts/v1/delete-sample-service":
                    if (jsonObject.getBoolean("isSuccess")) {
                        String serviceId = jsonObject.getJSONObject("result").getJSONObject("data").getString("serviceId");
                        String temp = context.getString(R.string.mission_accomplished);
                        addMode = false;
                        addMessage.postValue(temp);
                        loadServiceDetails(serviceId);
                    } else handleError(jsonObject, true);
                    break;
                case "/accounts/v1/get-bravitia-service/":
                if (jsonObject.getBoolean("isSuccess")) {
                    JSONObject obj = jsonObject.getJSONObject("result").getJSONObject("data");
                    ListWrapper w = NetworkUtils.parseListWrapper(obj);

                    // Only the matched category is replaced; the other four keep their current
                    // values.
                    if (w.serviceId.equals(getBizServiceId())) bizServices.postValue(w.items);
                    else if (w.serviceId.equals(getJobServiceId())) jobServices.postValue(w.items);
                    else if (w.serviceId.equals(getEduServiceId())) eduServices.postValue(w.items);
                    else if (w.serviceId.equals(getAdsServiceId())) adsServices.postValue(w.items);
                    else if (w.serviceId.equals(getShopServiceId())) shopServices.postValue(w.items);
                    // submitting is cleared here only when the reload succeeds; failures clear it
                    // through showMessage.
                    submitting.postValue(false);

                } else handleError(jsonObject, true);
            }

        } catch (Exception ex) {
            // This fallback always uses the details channel, even for add or delete replies.
            handleError(jsonObject, false);
        }
    }

    /**
     * flag selects the channel: true posts to addMessage, false to detailsMessage.
     */
    public void handleError(JSONObject r, boolean flag) {
        // Fixed fallback text, shown when the error body itself cannot be read.
        String temp = "خطایی رخ داده!";
        try {
            // Codes 0 and 500 or above show the generic localized API error; any other code shows
            // the server's result string, e.g. code 400 shows result verbatim.
            if (r.getInt("code") == 0 || r.getInt("code") >= 500)
                temp = context.getString(R.string.api_response_error);
            else temp = r.getString("result");
            showMessage(temp, flag);
        } catch (JSONException e) {
            showMessage(temp, flag);
            e.printStackTrace();
        }
    }

    /**
     * The parameter shadows the addMode field, hence this.addMode below.
     */
    public void showMessage(String errorMessage, boolean addMode) {
        // Both progress flags are cleared whichever request failed, so no spinner stays up.
        loading.postValue(false);
        submitting.postValue(false);
        if (addMode) {
            this.addMode = false;
            addMessage.postValue(errorMessage);
        } else {
            detailsMode = false;
            detailsMessage.postValue(errorMessage);
        }
    }

    /**
     * Each getter reads a category ID from preferences, falling back to a built-in default when
     * none is stored; onResult compares group IDs against these.
     */
    public String getAdsServiceId() {
        return UserPrefs.getPrefs(context).getString("shared_pref_bravitia_services_id_ads", "64d48b1c87282a4d401f4ae8");
    }

    public String getJobServiceId() {
        return UserPrefs.getPrefs(context).getString("shared_pref_bravitia_services_id_job", "64902b5ad11a36b79c9598be");
    }

    public String getBizServiceId() {
        return UserPrefs.getPrefs(context).getString("shared_pref_bravitia_services_id_biz", "64902b0ed11a36b79c9598b7");
    }

    public String getEduServiceId() {
        return UserPrefs.getPrefs(context).getString("shared_pref_bravitia_services_id_edu", "64902b94d11a36b79c9598c5");
    }

    public String getShopServiceId() {
        return UserPrefs.getPrefs(context).getString("shared_pref_bravitia_services_id_shop", "64aa85cba897d105281f9fa7");
    }
}
