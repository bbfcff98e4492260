/*
 * Loads suggested job ads page by page, 50 per request, and exposes the merged list, loading state
 * and error messages as LiveData. The constructor starts the first load. onResult accepts only
 * suggested-advertise responses, merges their paging state and appends their items. Errors go to
 * errorMessage on the first page and to pagingErrorMessage on later pages. loadFailed, set after
 * each successful or failed response and when offline, is the gate the scroll listener checks
 * before asking for more.
 */
package app.velleren;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.bravitia.R;

import app.api.ResponseListener;
import app.api.SuggestedAdvertiseHandler;
import app.api.BravitiaApiClient;
import app.jobad.request.ResumeProfile;
import app.model.PagingState;

import network.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class VelleRenViewModel extends AndroidViewModel implements ResponseListener {

    public int firstVisibleItem;
    public int totalItemCount;
    public int visibleItemCount;
    /**
     * Holds every item loaded so far; items are cleared only when a first-page response arrives.
     */
    public PagingState pageState = new PagingState(1);
    public boolean isFirstPage = true;
    /**
     * True once a response or offline failure has been handled; AdsScrollListener loads only while
     * it is true and clears it first, so each trigger sends one request.
     */
    public boolean loadFailed = false;
    public MutableLiveData<ArrayList<ResumeProfile>> ads = new MutableLiveData<>();
    public boolean showInlineError = true;
    public MutableLiveData<String> pagingErrorMessage = new MutableLiveData<>();
    public boolean showFullScreenError = true;
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public boolean refreshPending = false;

    /** Set by the list observer: true until a non-empty list has been bound to a new adapter. */
    public boolean needsNewAdapter = true;

    /** Set by the list observer once any list (even an empty one) has been delivered. */
    public boolean adsLoaded = false;
    @SuppressLint("StaticFieldLeak")
    public Application application;

    public VelleRenViewModel(Application application) {
        super(application);
        this.application = application;
        // The first page is requested as soon as ViewModelProvider creates the model.
        loadVelleRen();
    }

    @Override
    public final void onResult(JSONObject response) {
        try {
            String string = response.getString("request");
            // Only the suggested-advertise response passes; any other returns before loading is
            // touched.
            if (!(string.hashCode() == 782659971 && string.equals("/employment-advertise/v1/suggested-advertise"))) {
                return;
            }
            this.loading.postValue(false);

            if (response.getBoolean("isSuccess")) {
                PagingState parsedState = NetworkUtils.parsePagingState(response.getJSONObject("result").getJSONObject("data"));

                // A first-page response replaces the list, so a reload from page one does not
                // append duplicates.
                if (this.isFirstPage) {
                    this.pageState.items.clear();
                }

                this.pageState.setLoading(parsedState.loading);
                this.pageState.setHasMore(parsedState.hasMore);
                this.pageState.setPage(parsedState.page);
                this.pageState.setOffset(parsedState.offset);
                this.pageState.setCount(parsedState.count);
                this.pageState.setLimit(parsedState.limit);
                this.pageState.setLimit(parsedState.limit);
                this.pageState.setTotal(parsedState.total);
                // Scalar fields take the newest page's values while items accumulate: two pages of
                // 50 leave 100 items.
                this.pageState.items.addAll(parsedState.items);

                // The same items list instance is posted each time, so observers see one list that
                // grows.
                this.ads.postValue(this.pageState.items);
                // Scrolling may ask for the next page once this one has arrived.
                this.loadFailed = true;
            } else {
                this.loadFailed = true;

                try {
                    // Server-side failures (code 0 or 5xx) get a generic message
                    String errorMessage = (response.getInt("code") >= 500 || response.getInt("code") == 0) ? this.application.getString(R.string.api_response_error) : response.getString("result");

                    // Later pages report inline and leave the list as it is; only a first-page
                    // failure posts loading false again and shows the full-screen error.
                    if (!this.isFirstPage) {
                        this.showInlineError = false;
                        this.pagingErrorMessage.postValue(errorMessage);
                        return;
                    }

                    this.loading.postValue(false);
                    this.showFullScreenError = false;
                    this.errorMessage.postValue(errorMessage);
                } catch (JSONException e) {
                    this.showInlineError = false;
                    this.pagingErrorMessage.postValue("\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647!");
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            this.loading.postValue(false);
            e.printStackTrace();
        }
    }

    /**
     * A first-page load resets hasMore and sets page 1. Later loads send nothing once hasMore is
     * false. The pageNumber sent is the page the last response stored, since this method never
     * increments it.
     */
    public final void loadVelleRen() {
        if (this.isFirstPage) {
            this.pageState.setHasMore(true);
        }

        if (this.pageState.hasMore) {
            if (this.isFirstPage) {
                this.pageState.setPage(1);
            }

            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("limit", "50");
            hashMap.put("pageNumber", String.valueOf(this.pageState.page));

            if (NetworkUtils.isNetworkAvailable(this.application)) {
                if (this.isFirstPage) {
                    this.loading.postValue(true);
                }

                // Builds a fresh client for each request, with this model as its ResponseListener
                // and currentRequestName set before the request is built.
                BravitiaApiClient apiClient = new BravitiaApiClient(this.application, this);
                apiClient.currentRequestName = "getMarkedAdvertise";
                s2.c_2.b_2 requestBuilder = new s2.c_2.b_2<>("https://portal.example/api/employment-advertise/v1/suggested-advertise");
                requestBuilder.a(apiClient.jobHeaders);
                requestBuilder.f = apiClient.httpClient;
                requestBuilder.b(hashMap);
                s2.c_2 request = new s2.c_2<>(requestBuilder);
                request.q = apiClient.httpClient;
                request.b(new SuggestedAdvertiseHandler(apiClient));

                return;
            }

            // Offline, loadFailed is set so scrolling can try again, and the message is routed
            // like a server error: inline for later pages, full screen for the first.
            this.loadFailed = true;
            String string = this.application.getString(R.string.internet_not_connected_error);

            if (!this.isFirstPage) {
                this.showInlineError = false;
                this.pagingErrorMessage.postValue(string);
            } else {
                this.loading.postValue(false);
                this.showFullScreenError = false;
                this.errorMessage.postValue(string);
            }
        }
    }
}
