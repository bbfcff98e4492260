/*
 * Loads the marked-advertise list page by page and publishes it through LiveData. loadBelraRo
 * sends a request with this object as the listener. onResult merges each reply into pagingState
 * and posts the whole accumulated list. Errors go to firstPageError on the first page or to
 * pageErrorMessage after it. firstPage and loadFailed are set by BelraRoFragment and
 * InfiniteScrollListener before they call loadBelraRo, and loadFailed being true is what lets
 * scrolling ask for another page.
 */
package app.belraro;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiClient;
import app.api.MarkedAdvertiseRequest;
import app.api.ResponseListener;

import app.bravitia.R;

import network.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.jobad.request.ResumeProfile;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.PagingState;

public final class BelraRoViewModel extends AndroidViewModel implements ResponseListener {
    /**
     * Written by InfiniteScrollListener on each scroll and read there to decide when to load the
     * next page.
     */
    public int visibleItemCount;
    public int firstVisibleItem;
    public int totalItemCount;
    public boolean firstPage = true;
    public boolean loadFailed = false;
    public PagingState pagingState = new PagingState(1);
    public MutableLiveData<ArrayList<ResumeProfile>> cardsLiveData = new MutableLiveData<>();
    public boolean showErrorScreen = true;
    public MutableLiveData<String> pageErrorMessage = new MutableLiveData<>();
    public boolean showEmptyState = true;
    public MutableLiveData<String> firstPageError = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public boolean pendingRefresh = false;

    /** Set by the list observer: true until a non-empty list has been bound to a new adapter. */
    public boolean needsInit = true;

    /** Set by the list observer once any list (even an empty one) has been delivered. */
    public boolean loaded = false;
    @SuppressLint("StaticFieldLeak")
    public Application application;

    public BelraRoViewModel(Application application) {
        super(application);
        this.application = application;
        // The first page is requested as soon as the view model is created, while firstPage is
        // still true.
        loadBelraRo();
    }

    @Override
    public final void onResult(JSONObject response) {
        PagingState pagingData;
        boolean otherRequest;
        String errorMessage;
        try {
            String request = response.getString("request");
            int requestCode = request.hashCode();
            // The hash comparison is a cheap check before equals; replies for any other request
            // path return without touching state.
            if (requestCode == 1291151872 && request.equals("/employment-advertise/v1/marked-advertise")) {
                otherRequest = false;
            } else {
                otherRequest = true;
            }
            if (otherRequest) {
                return;
            }
            // postValue may be called from any thread and delivers on the main thread; the loading
            // state is cleared here for both success and failure replies.
            this.loadingState.postValue(Boolean.FALSE);
            if (response.getBoolean("isSuccess")) {
                pagingData = NetworkUtils.parsePagingState(response.getJSONObject("result").getJSONObject("data"));
                // On a first page the accumulated items are dropped, so a refresh replaces the
                // list; later pages append to the same list instance that is posted below.
                if (this.firstPage) {
                    this.pagingState.items.clear();
                }
                this.pagingState.setLoading(pagingData.loading);
                this.pagingState.setHasMore(pagingData.hasMore);
                this.pagingState.setPage(pagingData.page);
                this.pagingState.setOffset(pagingData.offset);
                this.pagingState.setCount(pagingData.count);
                this.pagingState.setLimit(pagingData.limit);
                this.pagingState.setLimit(pagingData.limit);
                this.pagingState.setTotal(pagingData.total);
                this.pagingState.items.addAll(pagingData.items);
                this.cardsLiveData.postValue(this.pagingState.items);
                // Scrolling may ask for the next page once this one has arrived.
                this.loadFailed = true;
                return;
            }
            this.loadFailed = true;
            try {
                // A code of 0, or any code of 500 or above, shows the generic string resource;
                // other codes show the server's result text. For example, 404 shows the result
                // text while 503 shows the generic message.
                if (response.getInt("code") == 0 || response.getInt("code") >= 500) {
                    errorMessage = this.application.getString(R.string.api_response_error);
                } else {
                    errorMessage = response.getString("result");
                }
                if (this.firstPage) {
                    this.loadingState.postValue(Boolean.FALSE);
                    this.showEmptyState = false;
                    this.firstPageError.postValue(errorMessage);
                } else {
                    this.showErrorScreen = false;
                    this.pageErrorMessage.postValue(errorMessage);
                }
            } catch (JSONException e) {
                this.showErrorScreen = false;
                this.pageErrorMessage.postValue("خطایی رخ داده!");
                e.printStackTrace();
            }
        } catch (Exception e) {
            this.loadingState.postValue(Boolean.FALSE);
            e.printStackTrace();
        }
    }

    public final void loadBelraRo() {
        // A first page always resets hasMore and sets the page to 1. On a later page, once a
        // response has set hasMore to false, the call does nothing and leaves every flag
        // unchanged.
        if (this.firstPage) {
            this.pagingState.setHasMore(true);
        }
        if (this.pagingState.hasMore) {
            if (this.firstPage) {
                this.pagingState.setPage(1);
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("limit", "50");
            // The page number sent is the one stored from the last response, or 1 on a first page;
            // this method never advances it.
            params.put("pageNumber", String.valueOf(this.pagingState.page));
            if (NetworkUtils.isNetworkAvailable(this.application)) {
                if (this.firstPage) {
                    this.loadingState.postValue(Boolean.TRUE);
                }
                ApiClient client = new ApiClient(this.application, this);
                client.currentRequestName = "getMarkedAdvertise";
                s2.c_2.b_2 builder = new s2.c_2.b_2<>("https://job.example/api/employment-advertise/v1/marked-advertise");
                builder.a(client.jobHeaders);
                builder.f = client.httpClient;
                builder.b(params);
                s2.c_2 request = new s2.c_2<>(builder);
                request.q = client.responseHandler;
                request.b(new MarkedAdvertiseRequest(client));
                return;
            }
            // Without a network, loadFailed is set so scrolling can retry, and the message is
            // routed the same way as a server error.
            this.loadFailed = true;
            String errorMessage = this.application.getString(R.string.internet_not_connected_error);
            if (this.firstPage) {
                this.loadingState.postValue(Boolean.FALSE);
                this.showEmptyState = false;
                this.firstPageError.postValue(errorMessage);
                return;
            }
            this.showErrorScreen = false;
            this.pageErrorMessage.postValue(errorMessage);
        }
    }
}
