package app.employment.receivedresumes;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.bravitia.R;

import app.api.ApiClient;

import app.api.HiringColleagueHandler;

import app.api.ResponseListener;

import app.jobad.request.ResumeProfile;

import app.model.PagingState;

import network.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * view model of the received resumes advertises, loaded page by page
 * <p>
 * it implements {@link ResponseListener}
 * so the api responses arrive in {@link ResponseListener#onResult(JSONObject)}
 */
public final class ReceivedResumesViewModel extends androidx.lifecycle.AndroidViewModel implements ResponseListener {

    /**
     * store whether the page is the first page or not
     */
    public boolean isFirstPage = true;

    /**
     * stores the visible items count
     */
    public int visibleItemCount;

    /**
     * stores the total items count
     */
    public int totalItemCount;

    /**
     * stores the first visible item
     */
    public int firstVisibleItem;

    /**
     * store whether there are more pages remain for being called
     */
    public boolean hasMorePages = false;

    /**
     * the paging state object
     */
    public PagingState pagingState = new PagingState(1);

    /**
     * this is live data of the models
     * list of received resumes paged
     */
    public MutableLiveData<ArrayList<ResumeProfile>> resumesLiveData = new MutableLiveData<>();

    /**
     * whether the error has absorbed or not
     */
    public boolean pageErrorEnabled = true;

    /**
     * this is the error of paging data live data that
     * should be implemented in the inner fragment's that uses paging
     */
    public MutableLiveData<String> pageErrorLiveData = new MutableLiveData<>();

    /**
     * whether the error has absorbed or not
     */
    public boolean firstPageErrorEnabled = true;

    /**
     * this is the error of first page live data
     */
    public MutableLiveData<String> firstPageErrorLiveData = new MutableLiveData<>();

    /**
     * this is the is loading flag of first page live data
     */
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    /**
     * the application instance
     */
    @SuppressLint("StaticFieldLeak")
    public Application application;

    /**
     * creates the view model and loads the first page
     *
     * @param application the application of this app
     */
    public ReceivedResumesViewModel(Application application) {
        // The first page is requested immediately, so the first request is in flight before any
        // observer is attached.
        super(application);
        this.application = application;

        loadNextPage();
    }

    @Override
    public void onResult(JSONObject response) {
        try {
            // Only responses for the hiring-colleague request are handled. Any other request path
            // is ignored.
            String request = response.getString("request");

            switch (request) {
                case "/employment-advertise/v1/get-advertise-hiring_colleague":

                    // Loading is cleared for every response on this path, success or failure.
                    loadingLiveData.postValue(false);

                    if (response.getBoolean("isSuccess")) {
                        JSONObject resultObj = response.getJSONObject("result");
                        JSONObject dataObj = resultObj.getJSONObject("data");

                        PagingState page = NetworkUtils.parseReceivedResumesPage(dataObj);

                        // A first-page response replaces the accumulated list. Later pages append
                        // to it.
                        if (isFirstPage) {
                            pagingState.items.clear();
                        }

                        pagingState.setLoading(page.loading);
                        pagingState.setHasMore(page.hasMore);
                        pagingState.setPage(page.page);
                        pagingState.setOffset(page.offset);
                        pagingState.setCount(page.count);
                        pagingState.setLimit(page.limit);
                        pagingState.setLimit(page.limit);
                        pagingState.setTotal(page.total);
                        pagingState.items.addAll(page.items);

                        // The same list instance is published on every update.
                        resumesLiveData.postValue(pagingState.items);
                    } else {
                        // Set back to true so the scroll listener may retry after a failure.
                        hasMorePages = true;
                        String error;

                        try {
                            // A non-zero code below 500, including a negative one, shows the
                            // server's own result text. Code 0 or 500+ shows the generic error
                            // string.
                            if (response.getInt("code") != 0 && response.getInt("code") < 500) {
                                error = response.getString("result");
                            } else {
                                error = application.getString(R.string.api_response_error);
                            }

                            if (isFirstPage) {
                                loadingLiveData.postValue(false);
                                firstPageErrorEnabled = false;
                                firstPageErrorLiveData.postValue(error);
                            } else {
                                pageErrorEnabled = false;
                                pageErrorLiveData.postValue(error);
                            }
                        } catch (JSONException e) {
                            pageErrorEnabled = false;
                            pageErrorLiveData.postValue("خطایی رخ داده!");
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any other failure, such as a missing request field or a bad data shape, only stops
            // the loading indicator.
            loadingLiveData.postValue(false);
            e.printStackTrace();
        }
    }

    /**
     * load received resumes paged
     */
    public void loadNextPage() {
        // A first-page load always resets hasMore and the page to 1, so a reload starts over even
        // after the last page.
        if (isFirstPage) {
            this.pagingState.setHasMore(true);
        }

        if (this.pagingState.hasMore) {
            if (isFirstPage) {
                this.pagingState.setPage(1);
            }
            HashMap<String, String> map = new HashMap<>();
            // Fixed page size of 50. The page number sent is whatever the last response stored in
            // pagingState.
            map.put("limit", "50");
            map.put("pageNumber", String.valueOf(pagingState.page));

            // When offline, no request is sent. hasMorePages is set to true so a later scroll can
            // retry.
            if (!NetworkUtils.isNetworkAvailable(application)) {
                String error;
                hasMorePages = true;
                error = application.getString(R.string.internet_not_connected_error);
                if (isFirstPage) {
                    loadingLiveData.postValue(false);
                    firstPageErrorEnabled = false;
                    firstPageErrorLiveData.postValue(error);
                } else {
                    pageErrorEnabled = false;
                    pageErrorLiveData.postValue(error);
                }
                return;
            }
            // Only first-page loads show the full loading indicator.
            if (isFirstPage)
                loadingLiveData.postValue(true);

            ApiClient client = new ApiClient(application, this);
            client.currentRequestName = "getReceivedResumeAdvertises";
            s2.c_2.b_2 builder = new s2.c_2.b_2<>("https://job.service.example/api/employment-advertise/v1/get-advertise-hiring_colleague");
            builder.a(client.jobHeaders);
            builder.f = client.httpClient;
            builder.b(map);
            s2.c_2 request = new s2.c_2<>(builder);
            request.q = client.httpClient;
            request.b(new HiringColleagueHandler(client));
        }
    }
}
