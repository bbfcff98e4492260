package app.superapp.account;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.r_2;

import app.api.ApiClient;
import app.api.GetAllColleagues;
import app.api.ResponseListener;
import app.api.ShortListAccountLegalHandler;
import app.home.model.CategoryItem;
import app.model.invoice.PagingState;
import app.model4.CommodityData;
import app.bravitia.R;

import network.HttpRequest;
import utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the account short list first, then colleague pages of 50, and routes errors to either a
 * toast or the refresh error view.
 */
public final class TeammatesViewModel extends AndroidViewModel implements ResponseListener {
    @SuppressLint("StaticFieldLeak")
    public Application application;

    /**
     * isRefreshing means the next colleagues load restarts at page 1 and replaces the list.
     * needsReset forces one replace without a refresh.
     */
    public boolean isRefreshing = true, canLoadMore = false, needsReset = false;

    public int firstVisiblePosition, visibleCount, totalCount;

    public final ArrayList<CategoryItem>
            teammates = new ArrayList<>();
    public r_2<ArrayList<CategoryItem>>
            teammatesLiveData = new r_2<>();

    public PagingState
            paginatedList = new PagingState(1);
    public r_2<ArrayList<CommodityData>>
            colleaguesLiveData = new r_2<>();

    public boolean canShowToast = true;
    public r_2<String>
            toastMessage = new r_2<>();

    public boolean isRefreshEnabled = true;
    public r_2<String>
            refreshErrorMessage = new r_2<>();

    public r_2<Boolean>
            loadingLiveData = new r_2<>(),
            deleteLoadingLiveData = new r_2<>();

    public TeammatesViewModel(@NonNull Application application) {
        super(application);

        this.application = application;
        // The first load is deferred 500 ms. The no-argument Handler needs a Looper on the
        // constructing thread.
        new Handler().postDelayed(this::loadInitialData, 500);
    }

    @Override
    public void onResult(JSONObject json) {
        try {
            // Responses are matched on their echoed "request" path. The delete path includes its
            // trailing "?".
            switch (json.getString("request")) {
                case "/accounts/v1/short-list-account-legal" -> {
                    if (json.getBoolean("isSuccess")) {
                        ArrayList<CategoryItem>
                                result = NetworkUtils.parseCategoryItems(json.getJSONObject("result").getJSONArray("data"));

                        teammates.clear();
                        teammates.addAll(result);

                        teammatesLiveData.k(teammates);

                        // The colleagues load is chained from here, so the loading flag stays on
                        // until the colleagues reply or fail.
                        loadColleagues();
                    } else {
                        loadingLiveData.k(false);

                        handleErrorResponse(json, false);
                    }
                }
                case "/accounts/v1/get-all-colleagues" -> {
                    loadingLiveData.k(false);

                    if (json.getBoolean("isSuccess")) {
                        PagingState pagingState = NetworkUtils.parseInvoicePage(json.getJSONObject("result").getJSONObject("data"));

                        // A refresh or a pending reset replaces the list. Otherwise the page is
                        // appended.
                        if (isRefreshing || needsReset) {
                            paginatedList.items.clear();
                            needsReset = false;
                        }

                        paginatedList.setFinished(pagingState.isFinished());
                        paginatedList.setCanLoadMore(pagingState.canLoadMore);
                        paginatedList.setPage(pagingState.getPage());
                        paginatedList.setOffset(pagingState.getOffset());
                        paginatedList.setTotal(pagingState.getTotal());
                        paginatedList.setLastIndex(pagingState.getLastIndex());
                        paginatedList.setLastIndex(pagingState.getLastIndex());
                        paginatedList.setPageCount(pagingState.getPageCount());
                        paginatedList.items.addAll(pagingState.items);

                        colleaguesLiveData.k(paginatedList.items);
                    } else {
                        // Re-enables scroll paging so the next scroll retries the failed page.
                        canLoadMore = true;
                        handleErrorResponse(json, false);
                    }
                }
                case "/accounts/v1/delete-colleague-special-account?" -> {
                    if (json.getBoolean("isSuccess")) {
                        canShowToast = false;
                        toastMessage.k("\u0639\u0645\u0644\u06cc\u0627\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f.");

                        // Same reset as a pull-to-refresh. The short list is usually already held,
                        // so this reloads colleagues from page 1.
                        isRefreshing = true;
                        canLoadMore = false;
                        isRefreshEnabled = true;
                        loadInitialData();
                    } else {
                        loadingLiveData.k(false);

                        handleErrorResponse(json, true);
                    }
                }
                case "/accounts/v1/invited-to-cooperate" -> {
                    deleteLoadingLiveData.k(false);

                    if (json.getBoolean("isSuccess")) {
                        String result = NetworkUtils.parseMessage(json.getJSONObject("result").getJSONObject("data"));
                        canShowToast = false;
                        toastMessage.k(result);
                    } else {
                        handleErrorResponse(json, true);
                    }
                }
            }
        } catch (Exception exception) {
            // Clears the spinner so a malformed response does not leave it running.
            loadingLiveData.k(false);

            exception.printStackTrace();
        }
    }

    public void loadColleagues() {
        // A refresh always re-opens paging and rewinds to page 1, even if the last page was
        // reached earlier.
        if (isRefreshing)
            paginatedList.setCanLoadMore(true);

        if (paginatedList.canLoadMore) {
            if (isRefreshing)
                paginatedList.setPage(1);

            HashMap<String, String> params = new HashMap<>();
            params.put("sortBy", "account");
            // Page size is fixed at 50. pageNumber comes from paginatedList.
            params.put("limit", "50");
            params.put("pageNumber", String.valueOf(paginatedList.getPage()));

            if (NetworkUtils.isNetworkAvailable(application)) {
                if (isRefreshing)
                    loadingLiveData.k(true);

                ApiClient apiClient = new ApiClient(application, this);
                apiClient.requestName = "getAllColleagues";
                HttpRequest.Builder builder = new HttpRequest.Builder<>("https://auth.backend.example/bapi/accounts/v1/get-all-colleagues");
                builder.addHeaders(apiClient.headers);
                builder.priority = apiClient.priority;
                builder.addQueryParameters(params);
                HttpRequest request = new HttpRequest<>(builder);
                request.client = apiClient.client;
                request.execute(new GetAllColleagues(apiClient));
            } else {
                // Offline: paging is re-enabled so a later scroll can retry.
                canLoadMore = true;
                showError(application.getString(R.string.internet_not_connected_error), true);
            }
        }
    }

    public void loadInitialData() {
        // The short list is fetched only while teammates is empty. After that, the cached list is
        // reposted.
        if (teammates.isEmpty()) {
            if (NetworkUtils.isNetworkAvailable(application)) {
                loadingLiveData.k(true);

                ApiClient apiClient = new ApiClient(application, this);
                apiClient.requestName = "getAccountsShortList";
                HttpRequest.Builder builder = new HttpRequest.Builder<>("https://auth.backend.example/bapi/accounts/v1/short-list-account-legal");
                builder.addHeaders(apiClient.headers);
                builder.method = 3;
                builder.priority = apiClient.priority;
                HttpRequest request = new HttpRequest<>(builder);
                request.client = apiClient.client;
                request.execute(new ShortListAccountLegalHandler(apiClient));
            } else {
                showError(application.getString(R.string.internet_not_connected_error), false);
            }
        } else {
            teammatesLiveData.k(teammates);

            // When not refreshing, the cached colleagues are reposted instead of fetched again.
            if (isRefreshing) {
                loadColleagues();
            } else {
                loadingLiveData.k(false);
                colleaguesLiveData.k(paginatedList.items);
            }
        }
    }

    public void handleErrorResponse(JSONObject json, boolean toast) {
        try {
            String errorMessage;

            // code 0 or any code of 500 or more shows the generic text. Other codes show the
            // server's "result" string.
            if (json.getInt("code") == 0 || json.getInt("code") >= 500) {
                errorMessage = application.getString(R.string.api_response_error);
            } else {
                errorMessage = json.getString("result");
            }

            showError(errorMessage, toast);
        } catch (JSONException exception) {
            // A missing code or result falls back to a fixed toast message.
            canShowToast = false;
            toastMessage.k("\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647!");

            exception.printStackTrace();
        }
    }

    /**
     * toast=true always gives a toast. Otherwise a refresh shows the error in the refresh view,
     * and paging errors fall back to a toast.
     */
    public void showError(String errorMessage, boolean toast) {
        if (toast) {
            canShowToast = false;
            toastMessage.k(errorMessage);
        } else if (isRefreshing) {
            loadingLiveData.k(false);

            // Lowered before the message is posted. onRefresh raises it again.
            isRefreshEnabled = false;
            refreshErrorMessage.k(errorMessage);
        } else {
            canShowToast = false;
            toastMessage.k(errorMessage);
        }
    }
}
