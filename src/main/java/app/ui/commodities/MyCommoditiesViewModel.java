/*
 * The scroll and search listeners drive this view model by setting isFirstPage, canLoadMore,
 * searchType and searchText, then calling loadPage or refresh. loadPage builds the query
 * parameters and sends the request through ApiClient with this object as listener. onResult merges
 * each page into one shared pagination object. isFirstPage decides two things: whether results
 * replace or extend the list, and whether errors go to the dialog or to the inline message.
 */
package app.ui.commodities;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.bravitia.R;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.state.SessionState;
import app.state.PagedList;

import dialogs.DialogViews;
import network.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the user's commodity list page by page, posting items, loading state and errors through
 * its MutableLiveData fields.
 */
public final class MyCommoditiesViewModel extends AndroidViewModel implements ResponseListener {

    /**
     * lastVisibleItem, firstVisibleItem and totalItemCount are written by the scroll listener to
     * test its halfway rule.
     */
    public int lastVisibleItem;
    public int firstVisibleItem;
    public int totalItemCount;
    /**
     * True until a later page is requested. It selects clearing the list on success and the dialog
     * channel on failure.
     */
    public boolean isFirstPage = true;
    /**
     * Gate for scroll-driven loads. It is cleared when one starts and set again on failure, when
     * offline, or on refresh.
     */
    public boolean canLoadMore = true;
    /**
     * Holds the accumulated items and the latest page metadata. Its items list is the instance
     * posted to commodities.
     */
    public PagedList pagination = new PagedList(0);
    public MutableLiveData<ArrayList<SessionState>> commodities = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * Set to false after a failure that happens past the first page.
     */
    public boolean hasMoreData = true;
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * Cleared whenever a dialog error is posted, and set back to true by refresh.
     */
    public boolean showError = true;
    public MutableLiveData<String> errorDialogMessage = new MutableLiveData<>();
    /**
     * Filter code passed through DialogViews.typeKey; 4 is its starting value, and the text search
     * resets it to 4.
     */
    public int searchType = 4;
    public String searchText = "";
    /**
     * Application kept for string lookups, connectivity checks and ApiClient.
     */
    @SuppressLint("StaticFieldLeak")
    public final Application application;
    
    public MyCommoditiesViewModel(Application application) {
        super(application);
        this.application = application;
        // isFirstPage still holds its initial true here, so construction starts the first-page
        // load.
        if (isFirstPage){
            loadPage();
        }
        else {
            isLoading.postValue(Boolean.FALSE);
            commodities.postValue(pagination.items);
        }
    }
    
    /**
     * Handles only responses whose request is the GetMyProfileData path. The hash test is a cheap
     * prefilter before the exact string comparison, and any other request falls through with
     * nothing changed.
     */
    @Override
    public void onResult(JSONObject jsonObject) {
        try {
            String request = jsonObject.getString("request");
            int n = -1;
            if (request.hashCode() == -1603198527) {
                if (request.equals("/v2/ManageUsers/GetMyProfileData")) {
                    n = 0;
                }
            }
            if (n == 0) {
                // Loading ends on any handled response, success or not.
                isLoading.postValue(Boolean.FALSE);
                if (jsonObject.getBoolean("isSuccess")) {
                    // The new page state is parsed from result.data.
                    PagedList pageState = NetworkUtils.parsePageState(jsonObject.getJSONObject("result").getJSONObject("data"));
                    if (isFirstPage) {
                        // The first page clears old items, so a refresh or new search replaces the
                        // list; later pages append.
                        pagination.items.clear();
                    }
                    // Copying the metadata field by field keeps the same pagination object, and
                    // with it the same items list that observers already hold.
                    pagination.setHasMore(pageState.hasMore());
                    pagination.setLoaded(pageState.isLoaded());
                    pagination.setPage(pageState.getPage());
                    pagination.setPageSize(pageState.getPageSize());
                    pagination.setFirst(pageState.getFirst());
                    pagination.setLimit(pageState.getLimit());
                    pagination.setCount(pageState.getCount());
                    pagination.offset = pageState.offset;
                    pagination.setLast(pageState.getLast());
                    pagination.items.addAll(pageState.items);
                    // Posts the same list instance each time, now holding every page loaded so
                    // far.
                    commodities.postValue(pagination.items);
                } else {
                    // Re-opens scroll loading so the page can be requested again.
                    canLoadMore = true;
                    try {
                        String errMsg;
                        // Any non-zero code below 500, such as 404, shows the server's result
                        // text. A code of 0, or 500 and above such as 503, uses the generic
                        // string.
                        if (jsonObject.getInt("code") != 0 && jsonObject.getInt("code") < 500) {
                            errMsg = jsonObject.getString("result");
                        } else {
                            errMsg = application.getString(R.string.api_response_error);
                        }
                        // First-page failures go to the dialog with showError cleared. Later
                        // failures go to the inline message and set hasMoreData to false.
                        if (isFirstPage) {
                            isLoading.postValue(Boolean.FALSE);
                            showError = false;
                            errorDialogMessage.postValue(errMsg);
                        } else {
                            hasMoreData = false;
                            errorMessage.postValue(errMsg);
                        }
                    } catch (JSONException e) {
                        // Reached when code or result is missing; falls back to a fixed inline
                        // message.
                        hasMoreData = false;
                        errorMessage.postValue("خطایی رخ داده!");
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e2) {
            // Any other failure, such as a missing request field or unparseable page data, only
            // clears the loading flag.
            isLoading.postValue(Boolean.FALSE);
            e2.printStackTrace();
        }
    }
    
    /**
     * On the first page it marks pagination as loaded so the gate below passes. A later page goes
     * ahead only if the last parsed page state reported loaded.
     */
    public void loadPage() {
        if (isFirstPage) {
            isLoading.postValue(Boolean.TRUE);
            pagination.setLoaded(true);
        }
        if (pagination.isLoaded()) {
            HashMap<String, String> _params = new HashMap<>();
            if (isFirstPage) {
                isLoading.postValue(Boolean.TRUE);
                // The value kept as page size is what gets sent as pageNumber. A first load
                // therefore asks for 1, and later loads send the page size copied from the
                // previous response.
                pagination.setPageSize(1);
            }
            _params.put("pageNumber", "" + pagination.getPageSize());
            // Each request asks for at most 50 items.
            _params.put("limit", "50");
            // type is sent only when typeKey maps searchType to a non-empty key.
            if (!DialogViews.typeKey(searchType).isEmpty()) {
                _params.put("type", DialogViews.typeKey(searchType));
            }
            // searchText is omitted when empty, so a cleared search sends no text parameter.
            if (!searchText.isEmpty()) {
                _params.put("searchText", searchText);
            }
            // Without a connection no request is made, and the error is routed the same way as a
            // failed response.
            if (NetworkUtils.isConnected(application)) {
                new ApiClient(application, this).getMyCommodityList(_params);
            } else {
                canLoadMore = true;
                String message = application.getString(R.string.internet_not_connected_error);
                if (isFirstPage) {
                    isLoading.postValue(Boolean.FALSE);
                    showError = false;
                    errorDialogMessage.postValue(message);
                } else {
                    hasMoreData = false;
                    errorMessage.postValue(message);
                }
            }
        }
    }
    
    /**
     * Resets the flags so the next load clears old items, scroll loads can follow it, and dialogs
     * may show again; then it starts the load with page number 1.
     */
    public void refresh() {
        isFirstPage = true;
        canLoadMore = true;
        showError = true;
        loadPage();
    }
}
