/*
 * Runs the paged job ad search and keeps its state across fragment views. initSearch first makes
 * sure job categories are cached, fetching them when needed, and searchAds then requests pages of
 * 50 with the given parameters. ApiClient reports back through onResult, which merges each page
 * into paginationState and posts the list. Failures go through handleError and showError, to
 * initialError during a refresh and to paginationError otherwise, and loadingState drives the
 * spinner. Callers set isRefresh, canLoadMore and showEmpty before each call, since the request
 * methods read them.
 */
package jobsearch;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiClient;
import app.api.SearchEmploymentAdvertiseRequest;
import app.api.ResponseListener;

import app.bravitia.R;

import app.jobad.request.ResumeProfile;

import network.NetworkUtils;

import app.model.PagingState;

import app.cache2.UserPrefs;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SearchViewModel extends androidx.lifecycle.AndroidViewModel implements ResponseListener {

    // Pagination State
    public boolean isRefresh = true;
    /**
     * Gate for EndlessScrollListener, which clears it before each page request; any search
     * response or an offline searchAds sets it again. It stays false when hasMore was false,
     * because searchAds then returns without sending anything.
     */
    public boolean canLoadMore = false;
    /**
     * Holds the accumulated ads and the paging fields copied from the last response; its page
     * supplies the next pageNumber.
     */
    public PagingState paginationState = new PagingState(1);
    /**
     * Posted only with paginationState.items itself, so observers receive the same list object
     * each time.
     */
    public androidx.lifecycle.MutableLiveData<ArrayList<ResumeProfile>> adsLiveData = new MutableLiveData<ArrayList<ResumeProfile>>();

    // Scroll Control
    public int firstVisibleItem;
    /**
     * EndlessScrollListener writes these on each scroll: firstVisibleItem gets the child count and
     * visibleItemCount the first visible position. Only their sum is compared.
     */
    public int visibleItemCount;
    public int totalItemCount;

    // Error handling
    public boolean toastShown = true;
    /**
     * Paging errors; SearchRefreshListener shows each one as a toast, guarded by toastShown, which
     * starts true so that nothing shows before the first error.
     */
    public MutableLiveData<String> paginationError = new MutableLiveData<String>();
    /**
     * Guards the initial error screen: showError clears it when a refresh fails, and the refresh
     * paths set it back to true.
     */
    public boolean showEmpty = true;
    public MutableLiveData<String> initialError = new MutableLiveData<String>();

    /**
     * True only from a refresh in searchAds; false on every search response and on a parse failure
     * in onResult or a refresh error in showError.
     */
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<Boolean>();

    @SuppressLint("StaticFieldLeak")
    public Application application;
    /**
     * Parameters of the latest search, reused after the category fetch and by
     * SearchFragment.onResume.
     */
    public HashMap<String, String> lastSearchParams = new HashMap<>();

    public boolean pendingRefresh = false;

    /**
     * Set by the results observer: true until a non-empty result has been bound to a new adapter,
     * so an empty first result rebuilds the list again next time.
     */
    public boolean isFirstPage = true;

    /** Set by the results observer once any result (even an empty one) has been shown. */
    public boolean dataLoaded = false;

    public SearchViewModel(Application application) {
        super(application);
        this.application = application;
        // Fields are initialised and application is set before this call, since initSearch reads
        // both. A search with empty parameters and isRefresh true therefore starts as soon as the
        // view model is created.
        initSearch(new HashMap<>());
    }

    @Override
    public final void onResult(JSONObject data) {
        try {
            String key = data.getString("request");
            switch (key) {
                case "/employment-advertise/v1/search-employment-advertise":
                    // The spinner stops on any search response, whether it succeeded or not.
                    loadingState.postValue(false);

                    boolean isSuccess = data.getBoolean("isSuccess");

                    if (isSuccess) {
                        JSONObject resultObj = data.getJSONObject("result");

                        JSONObject dataObj = resultObj.getJSONObject("data");
                        PagingState nextPage = NetworkUtils.parsePagingState(dataObj);

                        // A refresh drops the old items before this page is appended, so the list
                        // restarts instead of growing.
                        if (isRefresh) {
                            paginationState.items.clear();
                        }

                        // Paging fields are copied one by one from the parsed page, while items
                        // are appended rather than replaced, which keeps the list instance that
                        // adsLiveData carries.
                        paginationState.setLoading(nextPage.loading);
                        paginationState.setHasMore(nextPage.hasMore);
                        paginationState.setPage(nextPage.page);
                        paginationState.setOffset(nextPage.offset);
                        paginationState.setCount(nextPage.count);
                        paginationState.setLimit(nextPage.limit);
                        paginationState.setLimit(nextPage.limit);
                        paginationState.setTotal(nextPage.total);

                        paginationState.items.addAll(nextPage.items);

                        adsLiveData.postValue(paginationState.items);
                        // Scrolling may ask for the next page once this one has arrived.
                        canLoadMore = true;
                    } else {
                        // A failed page re-enables scrolling, and because paginationState was not
                        // updated, the next scroll asks for the same page number again.
                        canLoadMore = true;
                        handleError(data);
                    }
                    break;
                // Response to the category fetch that initSearch starts when the cache is empty.
                case "/v1/categories/short/list":
                    boolean isSuccess1 = data.getBoolean("isSuccess");

                    if (isSuccess1) {
                        JSONObject categoriesResult = data.getJSONObject("result");

                        JSONArray categoriesJson = categoriesResult.getJSONArray("data");
                        ArrayList categories = NetworkUtils.parseJobCategories(categoriesJson);
                        // Cache the categories as JSON before running the search
                        String categoriesText = new com.google.gson.Gson().toJson(categories);
                        // The search that follows the category fetch uses the parameters given to
                        // initSearch.
                        UserPrefs.getPreferences(application).edit()
                                .putString("shared_pref_job_categories", categoriesText).apply();

                        // Runs the search that initSearch held back, with the parameters it
                        // stored.
                        searchAds(lastSearchParams);

                    } else {
                        handleError(data);
                    }
                    break;
            }
        } catch (Exception e) {
            // A JSON or parsing failure only stops the spinner and prints the trace; no error
            // LiveData is posted and canLoadMore keeps its value.
            loadingState.postValue(false);
            e.printStackTrace();
        }

    }

    /**
     * During a refresh, the error stops the spinner and clears showEmpty so that
     * SearchResultObserver kind 0 shows the error screen. During paging it clears toastShown so
     * the message becomes a single toast.
     */
    public final void showError(String error) {
        if (isRefresh) {
            loadingState.postValue(false);
            showEmpty = false;
            initialError.postValue(error);
        } else {
            toastShown = false;
            paginationError.postValue(error);
        }
    }

    public final void handleError(JSONObject data) {
        try {
            int code = data.getInt("code");
            String result = "";

                    // Any nonzero code below 500, such as 404, carries the server's own message in
                    // result; 0 and codes from 500 up, such as 503, fall back to the
                    // api_response_error string.
                    if (code != 0 && code < 500) {
                        result = data.getString("result");
                    } else {
                        result = application.getString(R.string.api_response_error);
                    }

            showError(result);
        } catch (JSONException e) {
            // If the error payload itself can't be read, a fixed message goes out as a paging
            // toast, even during a refresh.
            toastShown = false;
            paginationError.postValue("خطایی رخ داده!");
            e.printStackTrace();
        }
    }

    // Fetches the job categories first when none are cached
    public final void initSearch(HashMap<String, String> param) {
        // The category cache is checked first. When it is empty and the device is online, the
        // parameters are stored and the search waits for the category response in onResult; when
        // offline, the error is reported and no search runs.
        if (UserPrefs.getJobCategories(application).isEmpty()) {
            if (NetworkUtils.isNetworkAvailable(application)) {
                lastSearchParams = param;
                ApiClient apiCall = new ApiClient(application, this);
                apiCall.getJobCategories();
            } else {
                showError(application.getString(R.string.internet_not_connected_error));
            }
        } else {
            searchAds(param);
        }
    }

    public final void searchAds(HashMap<String, String> param) {
        // Stored before anything else, so even a call that sends nothing updates what onResume and
        // the category path reuse.
        lastSearchParams = param;

        // A refresh assumes more pages exist and restarts at page 1. During paging, a false
        // hasMore from the last response makes this method do nothing.
        if (isRefresh) {
            paginationState.setHasMore(true);
        }

        if (paginationState.hasMore) {
            if (isRefresh) {
                paginationState.setPage(1);
            }

            // Both keys are written into the caller's map, so lastSearchParams holds them as well;
            // pageNumber comes from paginationState.page as last set by a response.
            param.put("limit", "50");
            param.put("pageNumber", String.valueOf(paginationState.page));

            if (NetworkUtils.isNetworkAvailable(application)) {

                if (isRefresh) {
                    // Only a refresh shows the spinner; page loads run without it.
                    loadingState.postValue(true);
                }

                // This view model is passed as the response listener, and onResult picks out the
                // search by its request key.
                ApiClient apiCall = new ApiClient(application, this);
                apiCall.currentRequestName = "searchEmploymentAdvertise";

                s2.c_2.b_2 builder = new s2.c_2.b_2<>("https://job.example/api/employment-advertise/v1/search-employment-advertise");
                builder.a(apiCall.jobHeaders);
                builder.f = apiCall.httpClient;
                builder.b(param);
                s2.c_2 request = new s2.c_2<>(builder);
                request.q = apiCall.httpClient;
                request.b(new SearchEmploymentAdvertiseRequest(apiCall));
            } else {
                // When offline, scrolling is re-enabled so it can retry, and showError routes the
                // message according to isRefresh.
                canLoadMore = true;
                showError(application.getString(R.string.internet_not_connected_error));
            }
        }
    }
}
