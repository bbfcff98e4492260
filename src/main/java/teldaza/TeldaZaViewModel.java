/*
 * Loads the sent resumes page by page and publishes the list, loading state and errors as
 * LiveData. fetchResumes requests 50 items for the stored page number. onResult matches the reply
 * by its request path, merges the items into pageData and posts the list. First-page failures go
 * to errorMessage and later-page failures to pagingErrorMessage, while the scroll counters and
 * hasMoreItems are shared with PaginationScrollListener.
 */
package teldaza;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.bravitia.R;

import network.NetworkUtils;

import app.model.PagingState;

import app.jobad.request.ResumeProfile;

import app.api.AdvertiseResumeHandler;
import app.api.ApiClient;
import app.api.ResponseListener;

import http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class TeldaZaViewModel extends AndroidViewModel implements ResponseListener {

    @SuppressLint({"StaticFieldLeak"})
    public Application application;
    /**
     * firstVisibleItem, totalItemCount and visibleItemCount are written by
     * PaginationScrollListener on each scroll.
     */
    public int firstVisibleItem;
    public MutableLiveData<String> pagingErrorMessage = new MutableLiveData<>();
    public int totalItemCount;
    public int visibleItemCount;
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public boolean showErrorScreen = true;
    public boolean pagingEnabled = true;
    public MutableLiveData<ArrayList<ResumeProfile>> cardsLiveData = new MutableLiveData<>();
    public PagingState pageData = new PagingState(1);
    public boolean isFirstPage = true;
    /**
     * Scroll gate that the listener clears before requesting a page. Each failure path here sets
     * it back to true so a later scroll can retry.
     */
    public boolean hasMoreItems = false;

    /** Set by the list observer: true until a non-empty list has been bound to a new adapter. */
    public boolean needsInit = true;

    /** Set by the list observer once any list (even an empty one) has been delivered. */
    public boolean loaded = false;

    public TeldaZaViewModel(Application application) {
        super(application);
        this.application = application;
        // The first page is requested as soon as the view model exists.
        fetchResumes();
    }

    @Override
    public final void onResult(JSONObject jSONObject) {
        String message;
        try {
            String request = jSONObject.getString("request");
            int requestIndex = -1;
            // Only replies for the sent-resumes path are handled. Any other request value leaves
            // requestIndex at -1, and the reply is ignored.
            if (request.equals("/employment-advertise/v1/advertise-that-send-resume")) {
                requestIndex = 0;
            }
            if (requestIndex == 0) {
                this.loadingState.postValue(Boolean.FALSE);
                if (jSONObject.getBoolean("isSuccess")) {
                    PagingState parsed = NetworkUtils.parsePagingState(jSONObject.getJSONObject("result").getJSONObject("data"));
                    // The first page replaces the list, and later pages are appended to it.
                    if (this.isFirstPage) {
                        this.pageData.items.clear();
                    }
                    this.pageData.setLoading(parsed.loading);
                    this.pageData.setHasMore(parsed.hasMore);
                    this.pageData.setPage(parsed.page);
                    this.pageData.setOffset(parsed.offset);
                    this.pageData.setCount(parsed.count);
                    this.pageData.setLimit(parsed.limit);
                    this.pageData.setLimit(parsed.limit);
                    this.pageData.setTotal(parsed.total);
                    this.pageData.items.addAll(parsed.items);
                    // The same items list object is posted each time, after being changed in
                    // place.
                    this.cardsLiveData.postValue(this.pageData.items);
                    return;
                }
                this.hasMoreItems = true;
                try {
                    // Server messages are shown only for client errors; otherwise a generic error is used.
                    if (jSONObject.getInt("code") == 0 || jSONObject.getInt("code") >= 500) {
                        // For example, code 503 gives this generic string, while code 422 takes
                        // the else branch and shows the server's result text.
                        message = this.application.getString(R.string.api_response_error);
                    } else {
                        message = jSONObject.getString("result");
                    }
                    // A first-page failure feeds the full error screen, while a later page only
                    // disables paging and reports through pagingErrorMessage.
                    if (this.isFirstPage) {
                        this.loadingState.postValue(Boolean.FALSE);
                        this.showErrorScreen = false;
                        this.errorMessage.postValue(message);
                        return;
                    }
                    this.pagingEnabled = false;
                    this.pagingErrorMessage.postValue(message);
                } catch (JSONException e) {
                    // When code or result is missing, a fixed message goes to the paging channel
                    // even on the first page.
                    this.pagingEnabled = false;
                    this.pagingErrorMessage.postValue("خطایی رخ داده!");
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Other failures, such as a missing request or isSuccess field, only clear the loading
            // state and post no error.
            this.loadingState.postValue(Boolean.FALSE);
            e.printStackTrace();
        }
    }

    public final void fetchResumes() {
        // A first-page fetch forces hasMore to true and resets to page 1. Later fetches go ahead
        // only while the last reply said hasMore.
        if (this.isFirstPage) {
            this.pageData.setHasMore(true);
        }
        if (this.pageData.hasMore) {
            if (this.isFirstPage) {
                this.pageData.setPage(1);
            }
            HashMap hashMap = new HashMap();
            hashMap.put("limit", "50");
            // pageNumber is whatever page the last reply stored, since onResult copies the parsed
            // page into pageData.
            hashMap.put("pageNumber", String.valueOf(this.pageData.page));
            if (NetworkUtils.isInternetConnected(this.application)) {
                if (this.isFirstPage) {
                    // Only the first page shows the loading state, and later pages load silently.
                    this.loadingState.postValue(Boolean.TRUE);
                }
                // This view model is passed as the ResponseListener, and onResult expects replies
                // tagged with the same path this request uses.
                ApiClient apiClient = new ApiClient(this.application, this);
                apiClient.currentRequestName = "getSentResumeAdvertises";
                HttpRequest.Builder builder = new HttpRequest.Builder<>("https://jobs.example/api/employment-advertise/v1/advertise-that-send-resume");
                builder.addHeaders(apiClient.jobHeaders);
                builder.httpClient = apiClient.httpClient;
                builder.addQueryParameters(hashMap);
                HttpRequest httpRequest = new HttpRequest<>(builder);
                httpRequest.httpClient = apiClient.httpClient;
                httpRequest.send(new AdvertiseResumeHandler(apiClient));
                return;
            }
            // Offline is treated like a failed reply: the gate reopens and the error is routed by
            // first page or later page, as in onResult.
            this.hasMoreItems = true;
            String string2 = this.application.getString(R.string.internet_not_connected_error);
            if (this.isFirstPage) {
                this.loadingState.postValue(Boolean.FALSE);
                this.showErrorScreen = false;
                this.errorMessage.postValue(string2);
                return;
            }
            this.pagingEnabled = false;
            this.pagingErrorMessage.postValue(string2);
        }
    }
}
