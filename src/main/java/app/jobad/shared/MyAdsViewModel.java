package app.jobad.shared;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.bravitia.R;

import app.api.ApiClient;
import app.api.MyAdvertiseHandler;
import app.api.ResponseListener;
import app.jobad.request.ResumeProfile;
import app.model.PagingState;

import network.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the user's ads page by page, publishes the list, the loading flag and errors through
 * LiveData, and receives the API responses.
 */
public final class MyAdsViewModel extends AndroidViewModel implements ResponseListener {
    @SuppressLint("StaticFieldLeak")
    public Application application;
    /**
     * whether the next load is the first page of the list
     */
    public boolean firstPage = true;

    public int visibleItemCount;
    public int firstVisibleItem;
    public int totalItemCount;
    public boolean canLoadMore = false;

    /**
     * list paging state
     */
    public PagingState paging = new PagingState(1);

    public MutableLiveData<ArrayList<ResumeProfile>> ads = new MutableLiveData<>();
    public boolean pagingOk = true;
    public MutableLiveData<String> pagingError = new MutableLiveData<>();
    public boolean firstPageOk = true;
    public MutableLiveData<String> firstPageError = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    //needs refresh
    public boolean needsRefresh = false;

    /** Set by the list observer: true until a non-empty list has been bound to a new adapter. */
    public boolean needsNewAdapter = true;

    /** Set by the list observer once any list (even an empty one) has been delivered. */
    public boolean dataLoaded = false;

    public MyAdsViewModel(Application application) {
        super(application);
        // Kept to read string resources and to check the network.
        this.application = application;

        // startLoading the list
        loadAds();
    }

    @Override
    public void onResult(JSONObject response) {
        try {
            // Responses are routed by request path; other paths are ignored.
            switch (response.getString("request")) {
                case "/employment-advertise/v1/my-advertise":
                    // Loading is cleared before success is checked, so it ends on both outcomes.
                    loading.postValue(false);
                    if (response.getBoolean("isSuccess")) {
                        //parsing response
                        PagingState parsed = NetworkUtils.parseAds(response.getJSONObject("result").getJSONObject("data"));

                        // reset field data if we are on first page
                        if (firstPage) {
                            paging.items.clear();
                        }

                        // assign new paging data
                        paging.setLoading(parsed.loading);
                        paging.setHasMore(parsed.hasMore);
                        paging.setPage(parsed.page);
                        paging.setOffset(parsed.offset);
                        paging.setCount(parsed.count);
                        paging.setLimit(parsed.limit);
                        paging.setLimit(parsed.limit);
                        paging.setTotal(parsed.total);

                        // New items go after those kept from earlier pages, so later pages extend
                        // the list.
                        paging.items.addAll(parsed.items);

                        // send new list data
                        ads.postValue(paging.items);
                        // Scrolling may ask for the next page once this one has arrived.
                        canLoadMore = true;
                    } else {
                        // Server side error
                        //allow to load again
                        canLoadMore = true;
                        try {
                            String error;
                            // A code of 0 or of 500 and above gets the generic error text; other
                            // codes show the server's result string.
                            if (response.getInt("code") == 0 || response.getInt("code") >= 500) {
                                error = application.getString(R.string.api_response_error);
                            } else {
                                error = response.getString("result");
                            }

                            // check if this is the first page or paging request
                            if (firstPage) {
                                loading.postValue(false);
                                firstPageOk = false;
                                firstPageError.postValue(error);
                            } else {
                                pagingOk = false;
                                pagingError.postValue(error);
                            }
                        } catch (JSONException e) {
                            // If the error fields cannot be read, the failure is reported as a
                            // paging error, even on the first page.
                            pagingOk = false;
                            pagingError.postValue("خطایی رخ داده!");
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            // Any other failure, such as a missing field, clears the loading flag, allows loading
            // again and publishes the generic error.
            loading.postValue(false);
            canLoadMore = true;
            String error = application.getString(R.string.api_response_error);
            if (firstPage) {
                firstPageOk = false;
                firstPageError.postValue(error);
            } else {
                pagingOk = false;
                pagingError.postValue(error);
            }
            e.printStackTrace();
        }
    }


    /**
     * load my ads list from the API
     */
    public void loadAds() {
        // A first-page load always re-enables loading, even after the last page was reached.
        if (firstPage) {
            paging.setHasMore(true);
        }
        // When hasMore is false, nothing is requested and no state changes.
        if (paging.hasMore) {
            if (firstPage) {
                paging.setPage(1);
            }

            HashMap<String, String> params = new HashMap<>();
            // Page size is fixed at 50; pageNumber is the page set by the last response.
            params.put("limit", String.valueOf(50));
            params.put("pageNumber", String.valueOf(paging.page));

            if (NetworkUtils.isNetworkAvailable(application)) {
                if (firstPage) {
                    // Only the first page shows the full loading indicator.
                    loading.postValue(true);
                }
                ApiClient api = new ApiClient(application, this);
                api.currentRequestName = "getMyAdvertise";
                s2.c_2.b_2 builder = new s2.c_2.b_2<>("https://api.example/api/employment-advertise/v1/my-advertise");
                builder.a(api.jobHeaders);
                builder.f = api.httpClient;
                builder.b(params);
                s2.c_2 request = new s2.c_2<>(builder);
                request.q = api.httpClient;
                request.b(new MyAdvertiseHandler(api));
            } else {
                // Without a network, loading is allowed again so a later scroll or retry can
                // repeat the request.
                canLoadMore = true;
                String error = application.getString(R.string.internet_not_connected_error);
                if (firstPage) {
                    loading.postValue(false);
                    firstPageOk = false;
                    firstPageError.postValue(error);
                } else {
                    pagingOk = false;
                    pagingError.postValue(error);
                }
            }
        }
    }
}
