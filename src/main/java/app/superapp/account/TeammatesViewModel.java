/*
 * Holds the teammates screen's data: the short list of legal accounts and a paged list of
 * colleagues, with loading, toast and refresh-error signals as LiveData. Loading happens in two
 * steps. loadInitialData fetches the account short list when none is held, and its success in
 * onResult calls loadColleagues for the first page. Later pages are requested by the scroll
 * listener with isRefreshing false. The flags isRefreshing, canLoadMore and needsReset are shared
 * with the fragment's listeners and decide whether a colleagues response replaces or extends the
 * list.
 */
package app.superapp.account;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiClient;
import app.api.GetAllColleagues;
import app.api.ResponseListener;
import app.api.ShortListAccountLegalHandler;
import app.home.model.CategoryItem;
import app.model.invoice.PagingState;
import app.model4.CommodityData;
import app.bravitia.R;

import http.HttpRequest;
import network.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class TeammatesViewModel extends AndroidViewModel implements ResponseListener {
    @SuppressLint("StaticFieldLeak")
    public Application application;

    /**
     * isRefreshing marks a load from page 1 whose result replaces the list. canLoadMore gates the
     * scroll listener and is set true again after a failed colleagues request. needsReset forces
     * one clear on the next colleagues result.
     */
    public boolean isRefreshing = true, canLoadMore = false, needsReset = false;

    /**
     * Written by TeammatesScrollListener from the layout manager on each scroll event.
     */
    public int firstVisiblePosition, visibleCount, totalCount;

    public final ArrayList<CategoryItem>
            teammates = new ArrayList<>();
    public MutableLiveData<ArrayList<CategoryItem>>
            teammatesLiveData = new MutableLiveData<>();

    /**
     * Accumulates colleagues across pages and carries the page number and canLoadMore that the
     * next loadColleagues call reads.
     */
    public PagingState
            paginatedList = new PagingState(1);
    public MutableLiveData<ArrayList<CommodityData>>
            colleaguesLiveData = new MutableLiveData<>();

    /** Whether the last colleagues list shown was empty, and whether one has been shown yet. */
    public boolean isEmpty = true, isLoaded = false;

    /**
     * Set false each time a message is posted to toastMessage; TeammatesRefreshHandler sets it
     * back to true when it shows the toast.
     */
    public boolean canShowToast = true;
    public MutableLiveData<String>
            toastMessage = new MutableLiveData<>();

    /**
     * Set false when an error is posted to refreshErrorMessage during a refresh.
     */
    public boolean isRefreshEnabled = true;
    public MutableLiveData<String>
            refreshErrorMessage = new MutableLiveData<>();

    public MutableLiveData<Boolean>
            loadingLiveData = new MutableLiveData<>(),
            deleteLoadingLiveData = new MutableLiveData<>();

    public TeammatesViewModel(@NonNull Application application) {
        super(application);

        this.application = application;
        // The first load is delayed by 500 ms on a Handler bound to the constructing thread, so
        // that thread must have a Looper.
        new Handler().postDelayed(this::loadInitialData, 500);
    }

    @Override
    public void onResult(JSONObject json) {
        try {
            switch (json.getString("request")) {
                // On success the loading indicator stays on, because loadColleagues follows at
                // once.
                case "/accounts/v1/short-list-account-legal" -> {
                    if (json.getBoolean("isSuccess")) {
                        ArrayList<CategoryItem>
                                result = NetworkUtils.parseCategoryItems(json.getJSONObject("result").getJSONArray("data"));

                        // Refilled in place because teammatesLiveData posts this same list object.
                        teammates.clear();
                        teammates.addAll(result);

                        teammatesLiveData.postValue(teammates);

                        loadColleagues();
                    } else {
                        loadingLiveData.postValue(false);

                        handleErrorResponse(json, false);
                    }
                }
                case "/accounts/v1/get-all-colleagues" -> {
                    // Every colleagues response stops the loading indicator before it is examined.
                    loadingLiveData.postValue(false);

                    if (json.getBoolean("isSuccess")) {
                        PagingState pagingState = NetworkUtils.parseInvoicePage(json.getJSONObject("result").getJSONObject("data"));

                        // A refresh or a pending reset starts the list over; otherwise the new
                        // page's items are appended after those already held.
                        if (isRefreshing || needsReset) {
                            paginatedList.items.clear();
                            needsReset = false;
                        }

                        // Copies the server's paging state onto the kept list so that the next
                        // loadColleagues call reads the updated page and canLoadMore.
                        paginatedList.setFinished(pagingState.isFinished());
                        paginatedList.setCanLoadMore(pagingState.canLoadMore);
                        paginatedList.setPage(pagingState.getPage());
                        paginatedList.setOffset(pagingState.getOffset());
                        paginatedList.setTotal(pagingState.getTotal());
                        paginatedList.setLastIndex(pagingState.getLastIndex());
                        paginatedList.setLastIndex(pagingState.getLastIndex());
                        paginatedList.setPageCount(pagingState.getPageCount());
                        paginatedList.items.addAll(pagingState.items);

                        colleaguesLiveData.postValue(paginatedList.items);
                    } else {
                        // Reopens scroll loading so the failed page can be requested again.
                        canLoadMore = true;
                        handleErrorResponse(json, false);
                    }
                }
                case "/accounts/v1/delete-colleague-special-account?" -> {
                    if (json.getBoolean("isSuccess")) {
                        canShowToast = false;
                        toastMessage.postValue("\u0639\u0645\u0644\u06cc\u0627\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f.");

                        // The short list is not cleared, so loadInitialData skips refetching it
                        // and, with isRefreshing set, reloads colleagues from page 1.
                        isRefreshing = true;
                        canLoadMore = false;
                        isRefreshEnabled = true;
                        loadInitialData();
                    } else {
                        loadingLiveData.postValue(false);

                        handleErrorResponse(json, true);
                    }
                }
                case "/accounts/v1/invited-to-cooperate" -> {
                    // Stops deleteLoadingLiveData and, on success, shows the server's parsed
                    // message as a toast.
                    deleteLoadingLiveData.postValue(false);

                    if (json.getBoolean("isSuccess")) {
                        String result = NetworkUtils.parseMessage(json.getJSONObject("result").getJSONObject("data"));
                        canShowToast = false;
                        toastMessage.postValue(result);
                    } else {
                        handleErrorResponse(json, true);
                    }
                }
            }
        } catch (Exception exception) {
            // A parse failure in any branch only stops the loading indicator; no message is
            // posted.
            loadingLiveData.postValue(false);

            exception.printStackTrace();
        }
    }

    /**
     * On a refresh, this reopens paging and resets to page 1. Otherwise it continues from
     * paginatedList's current page, and does nothing when paginatedList.canLoadMore is false. Each
     * request asks for 50 items sorted by account.
     */
    public void loadColleagues() {
        if (isRefreshing)
            paginatedList.setCanLoadMore(true);

        if (paginatedList.canLoadMore) {
            if (isRefreshing)
                paginatedList.setPage(1);

            HashMap<String, String> params = new HashMap<>();
            params.put("sortBy", "account");
            params.put("limit", "50");
            params.put("pageNumber", String.valueOf(paginatedList.getPage()));

            if (NetworkUtils.isNetworkAvailable(application)) {
                // Only refreshes show the loading indicator; page loads from scrolling stay
                // silent.
                if (isRefreshing)
                    loadingLiveData.postValue(true);

                ApiClient apiClient = new ApiClient(application, this);
                apiClient.currentRequestName = "getAllColleagues";
                HttpRequest.Builder builder = new HttpRequest.Builder<>("https://auth.backend.example/bapi/accounts/v1/get-all-colleagues");
                builder.addHeaders(apiClient.authHeaders);
                builder.httpClient = apiClient.httpClient;
                builder.addQueryParameters(params);
                HttpRequest request = new HttpRequest<>(builder);
                request.responseHandler = apiClient.responseHandler;
                request.execute(new GetAllColleagues(apiClient));
            } else {
                // Offline, canLoadMore is reopened so that a later scroll can retry, and the error
                // is shown as a toast.
                canLoadMore = true;
                showError(application.getString(R.string.internet_not_connected_error), true);
            }
        }
    }

    /**
     * Fetches the short list only while none is held. Otherwise it reposts the held list, then
     * either reloads colleagues (on a refresh) or stops the loading indicator and reposts the
     * colleagues already loaded.
     */
    public void loadInitialData() {
        if (teammates.isEmpty()) {
            if (NetworkUtils.isNetworkAvailable(application)) {
                loadingLiveData.postValue(true);

                ApiClient apiClient = new ApiClient(application, this);
                apiClient.currentRequestName = "getAccountsShortList";
                HttpRequest.Builder builder = new HttpRequest.Builder<>("https://auth.backend.example/bapi/accounts/v1/short-list-account-legal");
                builder.addHeaders(apiClient.authHeaders);
                builder.method = 3;
                builder.httpClient = apiClient.httpClient;
                HttpRequest request = new HttpRequest<>(builder);
                request.responseHandler = apiClient.responseHandler;
                request.execute(new ShortListAccountLegalHandler(apiClient));
            } else {
                // Offline on the first load, toast is false, so showError uses the refresh error
                // view while isRefreshing is true and a toast otherwise.
                showError(application.getString(R.string.internet_not_connected_error), false);
            }
        } else {
            teammatesLiveData.postValue(teammates);

            if (isRefreshing) {
                loadColleagues();
            } else {
                loadingLiveData.postValue(false);
                colleaguesLiveData.postValue(paginatedList.items);
            }
        }
    }

    /**
     * A code of 0, or of 500 and above (for example 502), gets the app's generic error string; any
     * other code (for example 400) shows the server's result text.
     */
    public void handleErrorResponse(JSONObject json, boolean toast) {
        try {
            String errorMessage;

            if (json.getInt("code") == 0 || json.getInt("code") >= 500) {
                errorMessage = application.getString(R.string.api_response_error);
            } else {
                errorMessage = json.getString("result");
            }

            showError(errorMessage, toast);
        } catch (JSONException exception) {
            // If code or result cannot be read, a fixed message is shown as a toast instead.
            canShowToast = false;
            toastMessage.postValue("\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647!");

            exception.printStackTrace();
        }
    }

    /**
     * toast true always posts to toastMessage. Otherwise, during a refresh the message goes to the
     * refresh error view with the loading indicator stopped and isRefreshEnabled false, and during
     * a page load it falls back to a toast.
     */
    public void showError(String errorMessage, boolean toast) {
        if (toast) {
            canShowToast = false;
            toastMessage.postValue(errorMessage);
        } else if (isRefreshing) {
            loadingLiveData.postValue(false);

            isRefreshEnabled = false;
            refreshErrorMessage.postValue(errorMessage);
        } else {
            canShowToast = false;
            toastMessage.postValue(errorMessage);
        }
    }
}
