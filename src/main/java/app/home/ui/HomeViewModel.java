/*
 * Loads the home screen data and publishes it to the fragment through LiveData. The constructor
 * calls loadData, which sends the home page request and, when online, a dedicated-banner search;
 * both answers arrive in onResult, which tells them apart by their "request" path. Home groups
 * accumulate in homeData, cleared first on refresh, and the first advertisement becomes a banner
 * group placed on top before the list is posted to homeGroups. Failures go to errorMessage or
 * parseErrorMessage, and canLoadMore is reopened after each home response so the fragment can ask
 * for the next page.
 */
package app.home.ui;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.HomeHandler;
import app.api.ResponseListener;
import app.api.BravitiaApiClient;
import app.state.SessionState;
import app.model.link.LinkAction;
import app.bravitia.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import units.GroupList;
import units.SpanGroup;

import network.NetworkUtils;

public final class HomeViewModel extends AndroidViewModel implements ResponseListener {

    @SuppressLint({"StaticFieldLeak"})
    public final Application application;

    /**
     * Starts true; while true, each home request shows loading and restarts at page 1, and each
     * home response replaces the old groups.
     */
    public boolean isRefresh;

    public boolean canLoadMore;

    /**
     * Null until an advertising response supplies one; home responses only put it on top once it
     * exists.
     */
    public SpanGroup bannerGroup;

    /**
     * collapsible gates whether another page is requested, and columns is sent as the page number;
     * both are overwritten by each home response.
     */
    public GroupList homeData;

    public MutableLiveData<ArrayList<SpanGroup>> homeGroups;

    public MutableLiveData<Integer> scrollPosition;

    public MutableLiveData<Boolean> loading;

    public boolean parseSucceeded;

    public MutableLiveData<String> parseErrorMessage;

    public boolean requestSucceeded;

    public MutableLiveData<String> errorMessage;

    public HomeViewModel(Application application) {
        super(application);
        this.isRefresh = true;
        this.canLoadMore = true;
        this.bannerGroup = null;
        this.homeData = new GroupList();
        this.homeGroups = new MutableLiveData<>();
        MutableLiveData<Integer> position = new MutableLiveData<>(0);
        this.scrollPosition = position;
        this.loading = new MutableLiveData<>();
        this.parseSucceeded = true;
        this.parseErrorMessage = new MutableLiveData<>();
        this.requestSucceeded = true;
        this.errorMessage = new MutableLiveData<>();
        this.application = application;
        loadData();
        position.postValue(position.getValue());
    }

    @Override
    public final void onResult(JSONObject jSONObject) {
        try {
            String string = jSONObject.getString("request");
            // 65535 marks an unknown path; each hash match is confirmed with equals, so only the
            // exact home path selects 0 and the exact advertising path selects 1, and any other
            // path returns without effect.
            char requestType = 65535;
            int hashCode = string.hashCode();
            if (hashCode != -662565412) {
                if (hashCode == 562561971 && string.equals("/v1/manage-advertising/search-in-advertising")) {
                    requestType = 1;
                }
            } else if (string.equals("/v9/home")) {
                requestType = 0;
            }
            if (requestType != 0) {
                if (requestType != 1) {
                    return;
                }
                if (jSONObject.getBoolean("isSuccess")) {
                    Iterator iterator = NetworkUtils.parseAdvertisingList(jSONObject.getJSONObject("result").getJSONObject("data")).iterator();
                    // Only the first advertisement is used; an empty list leaves bannerGroup
                    // unchanged.
                    if (iterator.hasNext()) {
                        // The first advertisement becomes a large banner shown on top of the home list
                        LinkAction linkAction = (LinkAction) iterator.next();
                        SpanGroup spanGroup = new SpanGroup();
                        this.bannerGroup = spanGroup;
                        spanGroup.kind = 8;
                        SessionState sessionManager = new SessionState();
                        LinkAction banner = new LinkAction();
                        banner.target = linkAction.target;
                        banner.type = "largeBanner";
                        banner.title = linkAction.title;
                        banner.subtitle = linkAction.subtitle;
                        banner.selected = true;
                        sessionManager.session = banner;
                        sessionManager.mode = 3;
                        sessionManager.pageNumber = 6;
                        this.bannerGroup.tiles.add(sessionManager);
                        // The condition reduces to "not both hasFullWidthTile and
                        // hasFullWidthSelected" for the first group; if that holds, the banner
                        // goes in front of already loaded groups. With no groups yet, it waits for
                        // the home response to insert it.
                        if (this.homeData.groups.size() > 0) {
                            if ((this.homeData.groups.get(0).hasFullWidthTile() && !this.homeData.groups.get(0).hasFullWidthSelected()) || !this.homeData.groups.get(0).hasFullWidthTile()) {
                                this.homeData.groups.add(0, this.bannerGroup);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                handleError(jSONObject);
                return;
            }
            if (jSONObject.getBoolean("isSuccess")) {
                GroupList parsed = NetworkUtils.parseHome(jSONObject.getJSONObject("result").getJSONObject("data"));
                // A refresh replaces earlier pages; otherwise the new page's groups are appended
                // after them.
                if (this.isRefresh) {
                    this.homeData.groups.clear();
                }
                GroupList groupList = this.homeData;
                // Taking collapsible and columns from the response lets the server decide the next
                // call: callGetListOfHomeCommodity sends columns as pageNumber and sends nothing
                // while collapsible is false outside a refresh.
                groupList.collapsible = parsed.collapsible;
                groupList.columns = parsed.columns;
                groupList.groups.addAll(parsed.groups);
                // The banner is put on top only once it has arrived and at least one group exists.
                if (this.bannerGroup != null && this.homeData.groups.size() > 0 && ((this.homeData.groups.get(0).hasFullWidthTile() && !this.homeData.groups.get(0).hasFullWidthSelected()) || !this.homeData.groups.get(0).hasFullWidthTile())) {
                    this.homeData.groups.add(0, this.bannerGroup);
                }
                this.homeGroups.postValue(this.homeData.groups);
                this.canLoadMore = true;
                this.loading.postValue(Boolean.FALSE);
                return;
            }
            // An unsuccessful home answer also reopens paging before the error is shown.
            this.canLoadMore = true;
            handleError(jSONObject);
        } catch (Exception e) {
            // Any exception, such as a missing key, ends loading, reopens paging and posts a fixed
            // message to parseErrorMessage instead of errorMessage.
            this.loading.postValue(Boolean.FALSE);
            this.canLoadMore = true;
            this.parseSucceeded = false;
            this.parseErrorMessage.postValue("خطایی رخ داده!");
            e.printStackTrace();
        }
    }

    public final void callGetListOfHomeCommodity() {
        // A refresh shows loading and forces collapsible to true, so it always sends a request,
        // starting from page 1; outside a refresh with collapsible false, the method does nothing.
        if (this.isRefresh) {
            this.loading.postValue(Boolean.TRUE);
            this.homeData.collapsible = true;
        }
        if (this.homeData.collapsible) {
            HashMap map = new HashMap();
            if (this.isRefresh) {
                this.loading.postValue(Boolean.TRUE);
                this.homeData.columns = 1;
            }
            map.put("pageNumber", "" + this.homeData.columns);
            // limit is 60, and categorySelected is sent only when no access token is stored.
            map.put("limit", "60");
            if (this.application.getSharedPreferences("userPrefs", 0).getString("accessToken", "").equals("")) {
                map.put("categories", this.application.getSharedPreferences("userPrefs", 0).getString("categorySelected", ""));
            }
            if (NetworkUtils.isNetworkAvailable(this.application)) {
                BravitiaApiClient apiClient = new BravitiaApiClient(this.application, this);
                apiClient.currentRequestName = "getHome";
                s2.c_2.b_2 requestBuilder = new s2.c_2.b_2<>("https://biz.app.example/api/v9/home");
                requestBuilder.b(map);
                requestBuilder.f = apiClient.httpClient;
                // Logged-in users send their auth headers
                if (!apiClient.context.getSharedPreferences("userPrefs", 0).getString("accessToken", "").equals("")) {
                    requestBuilder.a(apiClient.bizHeaders);
                }
                s2.c_2 request = new s2.c_2<>(requestBuilder);
                request.q = apiClient.responseHandler;
                request.b(new HomeHandler(apiClient));
                return;
            }
            // Offline: paging is reopened, loading ends on refresh, and the no-internet text goes
            // to errorMessage.
            this.canLoadMore = true;
            String string2 = this.application.getString(R.string.internet_not_connected_error);
            if (this.isRefresh) {
                this.loading.postValue(Boolean.FALSE);
            }
            this.requestSucceeded = false;
            this.errorMessage.postValue(string2);
        }
    }

    public final void loadData() {
        // Called from the constructor while isRefresh is true; the banner search is skipped
        // silently offline, since the home request already reports the missing connection.
        if (this.isRefresh) {
            callGetListOfHomeCommodity();
            HashMap map = new HashMap();
            map.put("type", "dedicatedBanner");
            map.put("position", "main_page");
            if (NetworkUtils.isNetworkAvailable(this.application)) {
                new BravitiaApiClient(this.application, this).searchInAdvertise(map);
                return;
            }
            return;
        }
        // Without a refresh nothing is requested: the groups already held are posted again and
        // loading ends.
        this.loading.postValue(Boolean.FALSE);
        this.homeGroups.postValue(this.homeData.groups);
    }

    public final void handleError(JSONObject jSONObject) {
        try {
            // Code 0 or 500 and above shows the generic api_response_error text, and any other
            // code shows the server's result string; for example, 404 shows result while 503 shows
            // the generic text. A missing code or result throws JSONException and goes to
            // parseErrorMessage.
            String string = (jSONObject.getInt("code") == 0 || jSONObject.getInt("code") >= 500) ? this.application.getString(R.string.api_response_error) : jSONObject.getString("result");
            if (this.isRefresh) {
                this.loading.postValue(Boolean.FALSE);
            }
            this.requestSucceeded = false;
            this.errorMessage.postValue(string);
        } catch (JSONException e) {
            this.parseSucceeded = false;
            this.parseErrorMessage.postValue("خطایی رخ داده!");
            e.printStackTrace();
        }
    }
}
