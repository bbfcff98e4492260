/*
 * Shows one category's page. onCreateView binds every required child view, resets the loading
 * state and sends requests for the user specials, the strategic products, the supply, demand and
 * post specials, the dedicated banners and the first commodity page. Results come back through
 * onResult, which switches on the response's "request" string, merges paged results into the
 * shared PagedList fields, builds or refreshes adapters and sets visibility flags. Counted
 * responses bump requestCount and call updateLayoutHeights, which from five counts on sizes the
 * app bar from the flagged sections and reveals them. Banner actions are loaded into six image
 * slots whose failure flags feed the same height sum.
 */
package app.melvetec;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bravitia.R;
import app.bravitia.callbacks.CallbackDispatcher;
import app.bravitia.callbacks.RowBinding;
import app.cache2.SearchState;
import app.cache2.UserPrefs;
import app.api.ResponseListener;
import app.api.SearchSpecialsCallback;
import app.api.StrategicProductsCallback;
import app.api.ApiClient;
import app.adapter.ActionClickListener2;
import app.adapter.GridSpacingItemDecoration;
import app.adapter.MultiActionClickListener;
import app.adapter.SearchAdapter2;
import app.adapter.SearchResultsAdapter;
import app.adapter.StrategicAdapter;
import app.adapter.TopCompaniesAdapter;
import app.adapter.ViewClickListener;
import app.model.link.LinkAction;
import http.HttpRequest;
import app.image.ImageLoadCallback;
import imaging.ImageLoader;
import helpers.ShapeUtils;
import app.state.PagedList;
import app.state.SessionState;
import network.NetworkUtils;
import views.ViewFinder;
import ui.binding.MelveTecBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import models.TitledItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every ApiClient made in this class is given this fragment as its listener, so results for all
 * sections are routed through the single onResult method and the fields below, not through
 * per-request callbacks.
 */
public class MelveTecFragment extends Fragment implements ResponseListener {

    /**
     * Base for REQUIRED_EVENTS_FOR_LOAD_SHOW, which comes to 0 + 5 = 5.
     */
    public static final int NONE = 0;

    // Number of requests completed before the page can be shown
    private static final int REQUIRED_EVENTS_FOR_LOAD_SHOW = NONE + 5;

    /**
     * Set only in onCreateView, once every required child view is found. It stays null before that
     * or when the lookup throws, which is why onDestroyView checks it.
     */
    public MelveTecBinding binding;
    /**
     * Saved in onAttach, so it is ready before onCreateView starts requests. Used for adapters,
     * ApiClient, image loads and the network check.
     */
    public Context context;
    public Bundle arguments;
    /**
     * Constructor value, replaced in onCreate whenever arguments exist. Bundle.getInt gives 0 when
     * the "margin" key is missing. onCreateView uses it as the height of viewBottom.
     */
    public int margin;
    /**
     * Read from the "categoryId" argument and sent as "category" or "categories" in every request.
     * It is also compared with each field-of-activity code to pick the toolbar title. It stays
     * null when no arguments are given.
     */
    public String categoryId;

    /**
     * Shows supplyPage.items in the two-column grid. It is made once in onCreateView and again on
     * the first non-empty search response, because that response replaces the list object.
     */
    public SearchResultsAdapter demandAdapter;
    /**
     * Created by showPostList on the first user specials page; later pages only call
     * notifyDataSetChanged on it.
     */
    public TopCompaniesAdapter postAdapter;
    /**
     * Created by showStrategicList on the first non-empty strategic page; later pages only refresh
     * it.
     */
    public StrategicAdapter strategicAdapter;
    public int lastVisibleItem;
    public int bannerIndex;
    public int bannerCount;

    /**
     * Banner actions from the advertising response, null until that response arrives.
     * updateLayoutHeights reads its size only when allPagesLoaded is true, and that flag is set
     * only after this list is assigned and found non-empty.
     */
    public ArrayList<LinkAction> searchResults;

    /**
     * One flag per banner slot. In onResult, indexes 1 to 5 guard ads2 to ads6: a flag is set true
     * when a load starts into that slot, so the next action goes to the next slot, and it goes
     * back to false on success.
     */
    public ArrayList<Boolean> imageLoaded = new ArrayList<>(Arrays.asList(false, false, false, false, false, false));

    /**
     * Each of these four flags is set by one show method. In updateLayoutHeights it adds one
     * recycler's height and reveals one section: companiesVisible by showStrategicList for the
     * strategic views, strategicVisible by showSupplyList for the supply views, supplyVisible by
     * showDemandList for the demand views, and demandVisible by showCompanyList for the post
     * views.
     */
    public boolean companiesVisible = false;
    public boolean demandVisible = false;
    public boolean supplyVisible = false;
    public boolean strategicVisible = false;
    /**
     * Set on the first non-empty search response; it lets updateLayoutHeights reveal the related
     * commodities grid and the second line.
     */
    public boolean listsLoaded = false;
    /**
     * Set once a non-empty banner response has started its image loads. It gates banner heights
     * and overlays in updateLayoutHeights. Together with requestCount, it tells the image error
     * callbacks whether the page is already shown.
     */
    public boolean allPagesLoaded = false;
    /**
     * Set by a slot's onError while the page is not yet shown, and cleared by its onSuccess. While
     * true, updateLayoutHeights adds that slot's image height and shows its overlay.
     */
    public boolean bannerOneVisible = false;
    public boolean bannerTwoVisible = false;
    public boolean bannerThreeVisible = false;
    public boolean bannerFourVisible = false;
    public boolean bannerFiveVisible = false;
    public boolean bannerSixVisible = false;

    /**
     * Cleared by every show*List method. While true, loadSearchSpecials for any non-user type
     * forces supplyPage loaded, starts the spinner and asks for page 1.
     */
    public boolean firstSupplyLoad = true;
    public boolean needsRetry = true;
    /**
     * True until the first search response that has items. It decides whether a response replaces
     * or extends supplyPage.items, and it makes loadMore ask for page 1.
     */
    public boolean firstDemandLoad = true;
    public boolean firstUserLoad = true;
    /**
     * True until the first user specials page with a cache item is shown. It picks replace versus
     * append for userPage and page 1 in loadSearchSpecials("user").
     */
    public boolean firstPostLoad = true;
    public boolean firstStrategicLoad = true;
    /**
     * True until the first non-empty strategic page. It plays the same replace-or-append and
     * page-1 role for strategicPage and loadStrategicProducts.
     */
    public boolean firstStrategicProductLoad = true;
    /**
     * Rebuilt from zero on each updateLayoutHeights pass past the threshold, then written as the
     * app bar height.
     */
    public int layoutHeight = 0;
    /**
     * Counts search, search-specials and advertising responses, whether they succeed or fail; the
     * strategic products response is not counted. It is reset in onCreateView.
     */
    public int requestCount = 0;

    /**
     * Paging state per list. Each holds the paging values copied from its latest response, and its
     * pageSize value is what the load methods send as "pageNumber". supplyPage serves both the
     * search grid and the non-user specials requests.
     */
    public PagedList strategicPage = new PagedList(0);
    public PagedList supplyPage = new PagedList(0);
    public PagedList userPage = new PagedList(0);

    /**
     * Raw list filled in onCreateView from UserPrefs; its items are cast back to TitledItem
     * wherever they are read.
     */
    public ArrayList fieldsOfActivity = new ArrayList<TitledItem>();

    /**
     * The margin set here is overwritten in onCreate whenever arguments are present.
     */
    public MelveTecFragment(int margins) {
        margin = margins;
    }

    /**
     * Every branch reads the response JSON. Any exception, such as a missing key or an item that
     * is not a SessionState, is printed by the outer catch and the rest of that response is
     * dropped, so the counter may already be bumped while nothing is shown. Request strings that
     * match no case are ignored.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onResult(JSONObject response) {
        String currentRequest = "";
        try {
            currentRequest = response.getString("request");
            switch (currentRequest) {
                case "/v4/manage-search/search":
                    // Counted, and the layout pass is tried, before isSuccess is checked, so a
                    // failed search still moves the page toward its first layout.
                    requestCount++;
                    updateLayoutHeights();
                    if (response.getBoolean("isSuccess")) {
                        PagedList searchResults = NetworkUtils.parseSearchResults(response.getJSONObject("result").getJSONObject("data"));
                        needsRetry = true;

                        // With ten or more items, the first five positions are scanned and any
                        // item whose isLoading is true is moved to the end; i-- re-checks the same
                        // index, which now holds the next item. For 12 items where items 0 and 1
                        // are loading, both go behind the rest, and positions 0 to 4 end up
                        // holding the first five non-loading items. counter ends the scan after
                        // ten moves, which also stops it when every item is loading.
                        if (searchResults.items.size() >= 10) {
                            int counter = 0;
                            for (int i = 0; i < 5; i++) {
                                if(((SessionState) searchResults.items.get(i)).isLoading) {
                                    SessionState temp = (SessionState) searchResults.items.get(i);
                                    searchResults.items.remove(i);
                                    searchResults.items.add(searchResults.items.size(), temp);
                                    i--;
                                    counter++;
                                    if(counter >= 10) break;
                                }
                            }
                        }

                        // The first page takes over the parsed list object itself; later pages are
                        // appended through addItems.
                        if (firstDemandLoad) {
                            supplyPage.items = searchResults.items;
                        } else {
                            supplyPage.addItems(searchResults.items);
                        }

                        // Paging values are copied from the latest response, so its isLoaded
                        // decides whether loadMore sends another request and its getPageSize
                        // becomes the next "pageNumber".
                        supplyPage.setHasMore(searchResults.hasMore());
                        supplyPage.setLoaded(searchResults.isLoaded());
                        supplyPage.setPage(searchResults.getPage());
                        supplyPage.setPageSize(searchResults.getPageSize());
                        supplyPage.setFirst(searchResults.getFirst());
                        supplyPage.setLimit(searchResults.getLimit());
                        supplyPage.setCount(searchResults.getCount());
                        supplyPage.offset = searchResults.offset;
                        supplyPage.setLast(searchResults.getLast());

                        // Only a non-empty merged list shows the grid. Otherwise the empty message
                        // is shown.
                        if (supplyPage.items.size() > 0) {
                            binding.recyclerDemandSupply.setVisibility(View.VISIBLE);
                            binding.categoryEmpty.setVisibility(View.GONE);
                            // A new adapter is needed here because the one made in onCreateView
                            // still holds the list that supplyPage.items pointed to before the
                            // assignment above. Setting listsLoaded lets updateLayoutHeights
                            // reveal the grid.
                            if (firstDemandLoad) {
                                demandAdapter = new SearchResultsAdapter(context, supplyPage.items);
                                binding.recyclerDemandSupply.setAdapter(demandAdapter);
                                listsLoaded = true;
                                updateLayoutHeights();
                                firstDemandLoad = false;
                            } else {
                                // Later pages go through addItems rather than assigning
                                // supplyPage.items, so the existing adapter is only refreshed.
                                demandAdapter.notifyDataSetChanged();
                                needsRetry = true;
                            }
                        } else {
                            // An empty result leaves firstDemandLoad true, so the next search
                            // response still replaces the list and builds the adapter.
                            binding.recyclerDemandSupply.setVisibility(View.GONE);
                            binding.categoryEmpty.setVisibility(View.VISIBLE);
                        }

                        // Runs for any successful response, empty or not, clearing an earlier
                        // error screen.
                        binding.coordinator.setVisibility(View.VISIBLE);
                        binding.errorLayout.setVisibility(View.GONE);

                    } else {
                        showError(response);
                    }
                    break;
                case "/v2/manage-search/search-specials":
                    // All four loadSearchSpecials calls end up in this case, so up to four counts
                    // come from here.
                    requestCount++;
                    updateLayoutHeights();

                    if (response.getBoolean("isSuccess")) {

                        PagedList specialsList = NetworkUtils.parseSpecialsList(response.getJSONObject("result").getJSONObject("data"));
                        // An empty successful result is counted above but changes nothing else.
                        if (specialsList.items.size() > 0) {

                            // The list kind is taken from the first item only. A non-null profile
                            // routes it by profile.type to the supply or demand list, and other
                            // type values are ignored. Otherwise a non-null settings makes it the
                            // company list, and otherwise a non-null cache makes it a user page.
                            if (((SessionState) specialsList.items.get(0)).profile != null) {
                                switch (((SessionState) specialsList.items.get(0)).profile.type) {
                                    case "supply":
                                        showSupplyList(specialsList.items);
                                        break;
                                    case "demand":
                                        showDemandList(specialsList.items);
                                        break;
                                }
                            } else if (((SessionState) specialsList.items.get(0)).settings != null){
                                showCompanyList(specialsList.items);
                            } else if (((SessionState) specialsList.items.get(0)).cache != null) {

                                // userPage is replaced on the first page and extended later, in
                                // the same way as supplyPage.
                                if(firstPostLoad) {
                                    userPage.items = specialsList.items;
                                } else {
                                    userPage.addItems(specialsList.items);
                                }
                                userPage.setHasMore(specialsList.hasMore());
                                userPage.setLoaded(specialsList.isLoaded());
                                userPage.setPage(specialsList.getPage());
                                userPage.setPageSize(specialsList.getPageSize());
                                userPage.setFirst(specialsList.getFirst());
                                userPage.setLimit(specialsList.getLimit());
                                userPage.setCount(specialsList.getCount());
                                userPage.offset = specialsList.offset;
                                userPage.setLast(specialsList.getLast());

                                // The adapter is built once by showPostList; later pages only
                                // refresh that adapter.
                                if (firstPostLoad) {
                                    showPostList(specialsList.items);
                                    firstPostLoad = false;
                                } else {
                                    postAdapter.notifyDataSetChanged();
                                    firstUserLoad = true;
                                }

                            }
                        }
                    } else {
                        showError(response);
                    }
                    break;
                // This response is not counted toward REQUIRED_EVENTS_FOR_LOAD_SHOW. It reaches
                // updateLayoutHeights only through showStrategicList on its first non-empty page.
                case "/v1/manage-strategic-products/search-in-strategic-products-by-user":
                    if (response.getBoolean("isSuccess")) {
                        PagedList strategicList = NetworkUtils.parseStrategicProducts(response.getJSONObject("result").getJSONObject("data"));
                        if(firstStrategicProductLoad) {
                            strategicPage.items = strategicList.items;
                        } else {
                            strategicPage.addItems(strategicList.items);
                        }

                        strategicPage.setHasMore(strategicList.hasMore());
                        strategicPage.setLoaded(strategicList.isLoaded());
                        strategicPage.setPage(strategicList.getPage());
                        strategicPage.setPageSize(strategicList.getPageSize());
                        strategicPage.setFirst(strategicList.getFirst());
                        strategicPage.setLimit(strategicList.getLimit());
                        strategicPage.setCount(strategicList.getCount());
                        strategicPage.offset = strategicList.offset;
                        strategicPage.setLast(strategicList.getLast());

                        // An empty page leaves firstStrategicProductLoad true, so the next
                        // response is still treated as the first.
                        if (strategicPage.items.size() > 0) {
                            if (firstStrategicProductLoad) {
                                showStrategicList(strategicPage.items);
                                firstStrategicProductLoad = false;
                            } else {
                                strategicAdapter.notifyDataSetChanged();
                                firstStrategicLoad = true;
                            }
                        }
                    } else {
                        showError(response);
                    }
                    break;
                case "/v1/manage-advertising/search-in-advertising":
                    requestCount++;
                    updateLayoutHeights();
                    // A failed banner response is only counted: it shows no error and sets no
                    // banner flags.
                    if(response.getBoolean("isSuccess")) {
                        // Kept in the field so updateLayoutHeights can check its size later.
                        searchResults = NetworkUtils.parseLinkActions(response.getJSONObject("result").getJSONObject("data"));
                        if(searchResults.size() > 0) {
                            // Actions with skip set always go to ads1, so a later skip action
                            // loads over an earlier one. Other actions take the first of ads2 to
                            // ads6 whose imageLoaded flag is clear, and when all five are set the
                            // action is not shown. With seven actions, one skip and six others,
                            // the skip goes to ads1, the next five fill ads2 to ads6, and the
                            // sixth finds every flag set unless an earlier load has already
                            // cleared its own.
                            for (LinkAction action : searchResults) {
                                if(action.skip) {
                                    try {
                                        // The image is fetched by appending the action's
                                        // image.path to a fixed download prefix and loading it
                                        // into the slot's image view.
                                        ImageLoader.with(context).load("https://media.example/downloads/" + action.image.path).into((ShapeableImageView) binding.ads1.image, new ImageLoadCallback() {

                                            @Override
                                            public void onSuccess() {
                                                // A successful load hides the slot's overlay and
                                                // clears its flag, so its height is not added.
                                                bannerOneVisible = false;
                                                ((RelativeLayout) binding.ads1.overlay).setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onError() {
                                                // If the page is already laid out, the overlay is
                                                // shown at once. Otherwise the flag is left for
                                                // updateLayoutHeights, which adds the image height
                                                // and shows the overlay when the page is first
                                                // shown.
                                                if(allPagesLoaded && requestCount >= REQUIRED_EVENTS_FOR_LOAD_SHOW) {
                                                    ((RelativeLayout) binding.ads1.overlay).setVisibility(View.VISIBLE);
                                                } else bannerOneVisible = true;

                                            }
                                        });
                                    } catch(Exception ex) {
                                        // Each slot has its own catch, so a failing load call, for
                                        // example on a null image, skips only that action and the
                                        // loop goes on.
                                        ex.printStackTrace();
                                    }
                                } else if(!imageLoaded.get(1)) {
                                    // Set before the load starts, so the next non-skip action in
                                    // this loop moves on to ads3.
                                    imageLoaded.set(1, true);
                                    try {
                                        ImageLoader.with(context).load("https://media.example/downloads/" + action.image.path).into((ShapeableImageView) binding.ads2.image, new ImageLoadCallback() {

                                            @Override
                                            public void onSuccess() {
                                                bannerTwoVisible = false;
                                                ((RelativeLayout) binding.ads2.overlay).setVisibility(View.GONE);
                                                // Clearing the flag frees the slot for a later
                                                // banner response.
                                                imageLoaded.set(1, false);
                                            }

                                            @Override
                                            public void onError() {
                                                if(allPagesLoaded && requestCount >= REQUIRED_EVENTS_FOR_LOAD_SHOW) {
                                                    ((RelativeLayout) binding.ads2.overlay).setVisibility(View.VISIBLE);
                                                } else bannerTwoVisible = true;

                                            }
                                        });
                                    } catch(Exception ex) {
                                        ex.printStackTrace();
                                    }
                                } else if(!imageLoaded.get(2)) {
                                    imageLoaded.set(2, true);
                                    try {
                                        ImageLoader.with(context).load("https://media.example/downloads/" + action.image.path).into((ShapeableImageView) binding.ads3.image, new ImageLoadCallback() {

                                            @Override
                                            public void onSuccess() {
                                                bannerThreeVisible = false;
                                                ((RelativeLayout) binding.ads3.overlay).setVisibility(View.GONE);
                                                imageLoaded.set(2, false);
                                            }

                                            @Override
                                            public void onError() {
                                                if(allPagesLoaded && requestCount >= REQUIRED_EVENTS_FOR_LOAD_SHOW) {
                                                    ((RelativeLayout) binding.ads3.overlay).setVisibility(View.VISIBLE);
                                                } else bannerThreeVisible = true;

                                            }
                                        });
                                    } catch(Exception ex) {
                                        ex.printStackTrace();
                                    }
                                } else if(!imageLoaded.get(3)) {
                                    imageLoaded.set(3, true);
                                    try {
                                        ImageLoader.with(context).load("https://media.example/downloads/" + action.image.path).into((ShapeableImageView) binding.ads4.image, new ImageLoadCallback() {

                                            @Override
                                            public void onSuccess() {
                                                bannerFourVisible = false;
                                                ((RelativeLayout) binding.ads4.overlay).setVisibility(View.GONE);
                                                imageLoaded.set(3, false);
                                            }

                                            @Override
                                            public void onError() {
                                                if(allPagesLoaded && requestCount >= REQUIRED_EVENTS_FOR_LOAD_SHOW) {
                                                    ((RelativeLayout) binding.ads4.overlay).setVisibility(View.VISIBLE);
                                                } else bannerFourVisible = true;

                                            }
                                        });
                                    } catch(Exception ex) {
                                        ex.printStackTrace();
                                    }
                                } else if(!imageLoaded.get(4)) {
                                    imageLoaded.set(4, true);
                                    try {
                                        ImageLoader.with(context).load("https://media.example/downloads/" + action.image.path).into((ShapeableImageView) binding.ads5.image, new ImageLoadCallback() {

                                            @Override
                                            public void onSuccess() {
                                                bannerFiveVisible = false;
                                                ((RelativeLayout) binding.ads5.overlay).setVisibility(View.GONE);
                                                imageLoaded.set(4, false);
                                            }

                                            @Override
                                            public void onError() {
                                                if(allPagesLoaded && requestCount >= REQUIRED_EVENTS_FOR_LOAD_SHOW) {
                                                    ((RelativeLayout) binding.ads5.overlay).setVisibility(View.VISIBLE);
                                                } else bannerFiveVisible = true;

                                            }
                                        });
                                    } catch(Exception ex) {
                                        ex.printStackTrace();
                                    }
                                } else if(!imageLoaded.get(5)) {
                                    imageLoaded.set(5, true);
                                    try {
                                        ImageLoader.with(context).load("https://media.example/downloads/" + action.image.path).into((ShapeableImageView) binding.ads6.image, new ImageLoadCallback() {

                                            @Override
                                            public void onSuccess() {
                                                bannerSixVisible = false;
                                                ((RelativeLayout) binding.ads6.overlay).setVisibility(View.GONE);
                                                imageLoaded.set(5, false);
                                            }

                                            @Override
                                            public void onError() {
                                                if(allPagesLoaded && requestCount >= REQUIRED_EVENTS_FOR_LOAD_SHOW) {
                                                    ((RelativeLayout) binding.ads6.overlay).setVisibility(View.VISIBLE);
                                                } else bannerSixVisible = true;

                                            }
                                        });
                                    } catch(Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }

                            }
                            // Reached only with at least one action. An empty or failed banner
                            // response leaves allPagesLoaded false, so banner heights and overlays
                            // are never applied.
                            allPagesLoaded = true;
                            updateLayoutHeights();
                        }
                    }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Asks for up to 7 dedicatedBanner actions for this category. Without a network no request is
     * sent, so this response never adds to requestCount.
     */
    public final void requestBanners() {
        HashMap<String, String> banners = new HashMap<>();
        banners.put("type", "dedicatedBanner");
        banners.put("category", categoryId);
        banners.put("limit", "7");
        if (NetworkUtils.isNetworkAvailable(context)) {
            ApiClient client = new ApiClient(context, this);
            client.searchInAdvertise(banners);
        }
    }

    /**
     * Requests the next page of the search grid. On the first call the loaded flag is forced so
     * the request goes out and page 1 is asked for. Later calls go out only if the last response
     * left supplyPage marked loaded.
     */
    public final void loadMore() {

        if (firstDemandLoad) {
            supplyPage.setLoaded(true);
            binding.swipeLayout.setRefreshing(true);
        }

        if (supplyPage.isLoaded()) {
            HashMap<String, String> params = new HashMap<>();
            if (firstDemandLoad) {
                binding.swipeLayout.setRefreshing(true);
                supplyPage.setPageSize(1);
            }
            // The page number comes from getPageSize: 1 on the first call, then whatever the last
            // response set.
            params.put("pageNumber", supplyPage.getPageSize() + "");
            params.put("categories", categoryId);
            if (NetworkUtils.isNetworkAvailable(context)) {
                ApiClient client = new ApiClient(context, this);
                client.getCommodityList(params);
            } else if(firstDemandLoad) {
                binding.txtError.setText(R.string.internet_not_connected_error);
                binding.coordinator.setVisibility(View.GONE);
                binding.swipeLayout.setEnabled(true);
                binding.errorLayout.setVisibility(View.VISIBLE);
                binding.swipeLayout.setRefreshing(false);
            } else {
                needsRetry = true;
                Toast.makeText(context, R.string.internet_not_connected_error, Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Requests one specials list; type is sent as it stands and must not be null. "user" pages
     * through userPage, and every other type pages through supplyPage, so supply, demand and post
     * share one loaded flag and one page number.
     */
    public final void loadSearchSpecials(String type) {
        if(firstSupplyLoad && !type.equals("user")) {
            supplyPage.setLoaded(true);
            binding.swipeLayout.setRefreshing(true);
        } else if (firstPostLoad && type.equals("user")) {
            userPage.setLoaded(true);
        }

        // Apart from the first-load forcing above, a request goes out only if the last response
        // left the matching page marked loaded.
        if ((supplyPage.isLoaded() && !type.equals("user")) || (userPage.isLoaded() && type.equals("user"))) {
            HashMap<String, String> params = new HashMap<>();

            if (type.equals("user")) {

                if (firstPostLoad) {
                    userPage.setPageSize(1);
                }
                // The user page number is 1 on the first call, then the pageSize copied from the
                // last user response.
                params.put("pageNumber", userPage.getPageSize() + "");
            } else {

                if(firstSupplyLoad) {
                    binding.swipeLayout.setRefreshing(true);
                    supplyPage.setPageSize(1);
                }
                params.put("pageNumber", supplyPage.getPageSize() + "");
            }

            params.put("type", type);
            params.put("category", categoryId);

            if (NetworkUtils.isNetworkAvailable(context)) {
                ApiClient apiClient = new ApiClient(context, this);
                apiClient.currentRequestName = "getSearchSpecials";
                // The request is built directly rather than through an ApiClient method, and the
                // send is given a SearchSpecialsCallback built around this ApiClient.
                HttpRequest.Builder builder = new HttpRequest.Builder<>("https://api.example/api/v2/manage-search/search-specials");
                builder.addParameters(params);
                builder.httpClient = apiClient.httpClient;
                new HttpRequest<>(builder).responseHandler = apiClient.responseHandler;
                // Auth headers are only sent when an access token is stored
                if (!apiClient.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE).getString("accessToken", "").equals("")) {
                    builder.addHeaders(apiClient.authHeaders);
                }
                new HttpRequest<>(builder).send(new SearchSpecialsCallback(apiClient));
            } else {
                binding.txtError.setText(R.string.internet_not_connected_error);
                binding.coordinator.setVisibility(View.GONE);
                binding.swipeLayout.setEnabled(true);
                binding.errorLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Requests a strategic products page for this category. The first call forces strategicPage
     * loaded and asks for page 1; later calls go out only while the last response left it loaded.
     */
    public final void loadStrategicProducts() {
        if (firstStrategicProductLoad) {
            strategicPage.setLoaded(true);
        }

        if (strategicPage.isLoaded()) {

            if (firstStrategicProductLoad) {
                strategicPage.setPageSize(1);
            }

            HashMap<String, String> param = new HashMap<>();
            param.put("categories", categoryId);
            param.put("pageNumber", strategicPage.getPageSize() + "");
            if (NetworkUtils.isNetworkAvailable(context)) {
                ApiClient client = new ApiClient(context, this);
                client.currentRequestName = "getStrategicProducts";
                HttpRequest.Builder builder = new HttpRequest.Builder<>("https://api.example/api/v1/manage-strategic-products/search-in-strategic-products-by-user");
                builder.addParameters(param);
                builder.httpClient = client.httpClient;
                new HttpRequest<>(builder).responseHandler = client.responseHandler;
                // Auth headers are added here unconditionally, whereas loadSearchSpecials adds
                // them only with a stored token.
                builder.addHeaders(client.authHeaders);
                new HttpRequest<>(builder).send(new StrategicProductsCallback(client));
            } else {
                binding.txtError.setText(R.string.internet_not_connected_error);
                binding.coordinator.setVisibility(View.GONE);
                binding.swipeLayout.setEnabled(true);
                binding.errorLayout.setVisibility(View.VISIBLE);
                binding.swipeLayout.setRefreshing(false);
            }
        }
    }


    /**
     * Switches to the error screen before reading the JSON, so a missing "code" still leaves the
     * error layout shown with its earlier text. Codes 0 and 500 or above get the generic resource
     * text. Other codes use "Message", then "message", then a fixed fallback text. For code 404
     * with only "message": "x", the screen shows x.
     */
    public final void showError(JSONObject response) {
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.coordinator.setVisibility(View.GONE);
        binding.swipeLayout.setEnabled(true);
        try {
            if (response.getInt("code") == 0 || response.getInt("code") >= 500) {
                binding.txtError.setText(context.getString(R.string.api_response_error));
            } else {
                if (response.has("Message"))
                    binding.txtError.setText(response.getString("Message"));
                else if (response.has("message")) {
                    binding.txtError.setText(response.getString("message"));
                } else {
                    binding.txtError.setText("خطا در ارتباط با سرور");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the image's shape builder from its current model and hands it, with the _2cdp
     * dimension, to ShapeUtils.applyCorners. onCreateView calls it for ads1 to ads4 only.
     */
    public final void applyImageShape(ShapeableImageView view) {
        ShapeAppearanceModel model = view.getShapeAppearanceModel();
        ShapeAppearanceModel.Builder builder = ShapeUtils.toBuilder(model, model);
        ShapeUtils.applyCorners(context, R.dimen._2cdp, builder, builder, view);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            arguments = getArguments();
            categoryId = arguments.getString("categoryId");
            margin = arguments.getInt("margin");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_field_of_activity, container, false);

        // Each lookup sets id before searching, so when a view is missing the break leaves the
        // block and the exception below names that id. Views that are only checked, such as the
        // toolbar and the section titles, are not stored but must still exist.
        int id;
        missingView:
        {
            id = R.id.ads_1;
            View ads1View = ViewFinder.findChildViewById(view, id);
            if (ads1View == null) break missingView;
            RowBinding ads1 = RowBinding.bind(ads1View);

            id = R.id.ads_2;
            View ads2View = ViewFinder.findChildViewById(view, id);
            if (ads2View == null) break missingView;
            RowBinding ads2 = RowBinding.bind(ads2View);

            id = R.id.ads_3;
            View ads3View = ViewFinder.findChildViewById(view, id);
            if (ads3View == null) break missingView;
            RowBinding ads3 = RowBinding.bind(ads3View);

            id = R.id.ads_4;
            View ads4View = ViewFinder.findChildViewById(view, id);
            if (ads4View == null) break missingView;
            RowBinding ads4 = RowBinding.bind(ads4View);

            id = R.id.ads_5;
            View ads5View = ViewFinder.findChildViewById(view, id);
            if (ads5View == null) break missingView;
            RowBinding ads5 = RowBinding.bind(ads5View);

            id = R.id.ads_6;
            View ads6View = ViewFinder.findChildViewById(view, id);
            if (ads6View == null) break missingView;
            RowBinding ads6 = RowBinding.bind(ads6View);

            id = R.id.appBar;
            AppBarLayout appBar = (AppBarLayout) ViewFinder.findChildViewById(view, id);
            if (appBar == null) break missingView;

            id = R.id.btn_close;
            ImageView btnClose = (ImageView) ViewFinder.findChildViewById(view, id);
            if (btnClose == null) break missingView;

            id = R.id.category_is_empty_message;
            NestedScrollView categoryEmpty = (NestedScrollView) ViewFinder.findChildViewById(view, id);
            if (categoryEmpty == null) break missingView;

            id = R.id.collapsingToolbar;
            if ((CollapsingToolbarLayout) ViewFinder.findChildViewById(view, id) == null) break missingView;

            id = R.id.companies_layout;
            ConstraintLayout companiesLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
            if (companiesLayout == null) break missingView;

            id = R.id.companies_line;
            if (ViewFinder.findChildViewById(view, id) == null) break missingView;

            id = R.id.companies_title;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingView;

            id = R.id.coordinator;
            CoordinatorLayout coordinator = (CoordinatorLayout) ViewFinder.findChildViewById(view, id);
            if (coordinator == null) break missingView;

            id = R.id.demand_layout;
            ConstraintLayout demandLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
            if (demandLayout == null) break missingView;

            id = R.id.demand_line;
            if (ViewFinder.findChildViewById(view, id) == null) break missingView;

            id = R.id.demand_title;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingView;

            id = R.id.error_layout;
            LinearLayout errorLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (errorLayout == null) break missingView;

            id = R.id.layout_important_rate;
            LinearLayout layoutImportantRate = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (layoutImportantRate == null) break missingView;

            id = R.id.layout_sort_filter;
            if ((LinearLayout) ViewFinder.findChildViewById(view, id) == null) break missingView;

            id = R.id.post_layout;
            ConstraintLayout postLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
            if (postLayout == null) break missingView;

            id = R.id.post_line;
            if (ViewFinder.findChildViewById(view, id) == null) break missingView;

            id = R.id.post_title;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingView;

            id = R.id.recycler_companies;
            RecyclerView recyclerCompanies = (RecyclerView) ViewFinder.findChildViewById(view, id);
            if (recyclerCompanies == null) break missingView;

            id = R.id.recycler_demand;
            RecyclerView recyclerDemand = (RecyclerView) ViewFinder.findChildViewById(view, id);
            if (recyclerDemand == null) break missingView;

            id = R.id.recycler_demand_supply;
            RecyclerView recyclerDemandSupply = (RecyclerView) ViewFinder.findChildViewById(view, id);
            if (recyclerDemandSupply == null) break missingView;

            id = R.id.recycler_post;
            RecyclerView recyclerPost = (RecyclerView) ViewFinder.findChildViewById(view, id);
            if (recyclerPost == null) break missingView;

            id = R.id.recycler_strategic;
            RecyclerView recyclerStrategic = (RecyclerView) ViewFinder.findChildViewById(view, id);
            if (recyclerStrategic == null) break missingView;

            id = R.id.recycler_supply;
            RecyclerView recyclerSupply = (RecyclerView) ViewFinder.findChildViewById(view, id);
            if (recyclerSupply == null) break missingView;

            id = R.id.related_commodities_layout;
            NestedScrollView relatedCommoditiesLayout = (NestedScrollView) ViewFinder.findChildViewById(view, id);
            if (relatedCommoditiesLayout == null) break missingView;

            id = R.id.related_commodities_line;
            if (ViewFinder.findChildViewById(view, id) == null) break missingView;

            id = R.id.related_commodities_title;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingView;

            id = R.id.second_line;
            View secondLine = ViewFinder.findChildViewById(view, id);
            if (secondLine == null) break missingView;

            id = R.id.strategic_layout;
            ConstraintLayout strategicLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
            if (strategicLayout == null) break missingView;

            id = R.id.strategic_line;
            if (ViewFinder.findChildViewById(view, id) == null) break missingView;

            id = R.id.strategic_title;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingView;

            id = R.id.supply_layout;
            ConstraintLayout supplyLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
            if (supplyLayout == null) break missingView;

            id = R.id.supply_line;
            if (ViewFinder.findChildViewById(view, id) == null) break missingView;

            id = R.id.supply_title;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingView;

            id = R.id.swipe_layout;
            SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, id);
            if (swipeLayout == null) break missingView;

            id = R.id.try_again;
            TextView tryAgain = (TextView) ViewFinder.findChildViewById(view, id);
            if (tryAgain == null) break missingView;

            id = R.id.txt_difference;
            TextView txtDifference = (TextView) ViewFinder.findChildViewById(view, id);
            if (txtDifference == null) break missingView;

            id = R.id.txt_error;
            TextView txtError = (TextView) ViewFinder.findChildViewById(view, id);
            if (txtError == null) break missingView;

            id = R.id.txt_title;
            TextView txtTitle = (TextView) ViewFinder.findChildViewById(view, id);
            if (txtTitle == null) break missingView;

            id = R.id.txt_value;
            TextView txtValue = (TextView) ViewFinder.findChildViewById(view, id);
            if (txtValue == null) break missingView;

            id = R.id.view_bottom;
            View viewBottom = ViewFinder.findChildViewById(view, id);
            if (viewBottom == null) break missingView;

            // The root is cast to RelativeLayout, so the layout's root must be one.
            RelativeLayout root = (RelativeLayout) view;
            binding = new MelveTecBinding(root, ads1, ads2, ads3, ads4, ads5, ads6, appBar, btnClose,
                    categoryEmpty, companiesLayout, coordinator, demandLayout, errorLayout, layoutImportantRate,
                    postLayout, recyclerCompanies, recyclerDemand, recyclerDemandSupply, recyclerPost,
                    recyclerStrategic, recyclerSupply, relatedCommoditiesLayout, secondLine, strategicLayout,
                    supplyLayout, swipeLayout, tryAgain, txtDifference, txtError, txtTitle, txtValue, viewBottom);

            // The cast needs viewBottom to sit in a LinearLayout; the fragment's margin becomes
            // its height.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.viewBottom.getLayoutParams();
            layoutParams.height = margin;
            binding.viewBottom.setLayoutParams(layoutParams);

            // Unless maxRecent is 1, four views are handed to SearchState's static fields;
            // onDestroyView releases them.
            if (SearchState.maxRecent != 1) {
                SearchState.searchHint = binding.txtTitle;
                SearchState.searchResultHint = binding.txtDifference;
                SearchState.searchEmptyView = binding.txtValue;
                SearchState.searchContainer = binding.layoutImportantRate;
            }

            // Sets the activity toolbar title for each field whose code equals categoryId, so with
            // duplicate codes the last match wins, and a null categoryId sets no title. The cast
            // means the host must be MainActivity.
            fieldsOfActivity = UserPrefs.getAllFieldsOfActivity(requireContext());
            for (int i = 0; i < fieldsOfActivity.size(); i++) {
                if (((TitledItem) fieldsOfActivity.get(i)).code.equals(categoryId)) {
                    ((MainActivity) requireActivity()).binding.toolbarTitle.setText(((TitledItem) fieldsOfActivity.get(i)).title);
                }
            }

            binding.swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark), getResources().getColor(R.color.colorRedDark));

            // Two columns with vertical scrolling for the search grid.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

            binding.recyclerDemandSupply.setLayoutManager(staggeredGridLayoutManager);

            binding.recyclerDemandSupply.addItemDecoration(new GridSpacingItemDecoration());
            // Starts with the current supplyPage list; the first non-empty search response swaps
            // in a new adapter.
            demandAdapter = new SearchResultsAdapter(context, supplyPage.items);
            binding.recyclerDemandSupply.setAdapter(demandAdapter);

            binding.recyclerDemandSupply.addOnScrollListener(new StaggeredScrollListener(this, staggeredGridLayoutManager));

            // These calls start all section requests at once, and their responses can arrive in
            // any order. Each counted response calls updateLayoutHeights, which does nothing until
            // 5 have been counted. A view made again (back from another page) starts from the
            // first pages too, as the rows it shows are new.
            firstSupplyLoad = firstDemandLoad = firstPostLoad = firstStrategicProductLoad = true;
            // The fragment instance and its fields outlive its view. Without this reset, a
            // recreated view would already be past five counts, and stale banner and section flags
            // would feed the first layout pass.
            requestCount = 0;
            companiesVisible = demandVisible = supplyVisible = strategicVisible = listsLoaded = allPagesLoaded = false;
            bannerOneVisible = bannerTwoVisible = bannerThreeVisible = bannerFourVisible = bannerFiveVisible = bannerSixVisible = false;
            // A fresh list also drops any slot flags left set by loads that never succeeded.
            imageLoaded = new ArrayList<>(Arrays.asList(false, false, false, false, false, false));
            // Seven requests go out from here. The user call comes first while firstPostLoad is
            // true. Supply, demand and post each still see firstSupplyLoad true, so all three ask
            // for page 1 unless a specials response is handled in between.
            loadSearchSpecials("user");

            loadStrategicProducts();

            loadSearchSpecials("supply");

            loadSearchSpecials("demand");

            loadSearchSpecials("post");

            requestBanners();

            // Runs last; with firstDemandLoad reset, it sends pageNumber 1 for the grid.
            loadMore();

            applyImageShape((ShapeableImageView) binding.ads1.image);
            applyImageShape((ShapeableImageView) binding.ads2.image);
            applyImageShape((ShapeableImageView) binding.ads3.image);
            applyImageShape((ShapeableImageView) binding.ads4.image);

            binding.swipeLayout.setOnRefreshListener(new CallbackDispatcher(1, this));

            binding.tryAgain.setOnClickListener(new ViewClickListener(10, this));

            binding.layoutImportantRate.setOnClickListener(new ActionClickListener2(11, this));

            binding.btnClose.setOnClickListener(new app.adapter.ScreenClickListener(10, this));

            return binding.root;
        }
        // Reached only through a break; the message names the resource of the last id tried.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onResume() {
        // Runs on every resume and casts the host activity, so it must be MainActivity.
        super.onResume();
        ((MainActivity) requireActivity()).selectTab(2);
    }

    @Override
    public final void onDestroyView() {
        // Releases the views that onCreateView registered with SearchState. binding is null when
        // onCreateView threw before building it, and then nothing was registered.
        super.onDestroyView();
        if (binding != null) {
            SearchState.releaseViews(binding.txtTitle, binding.txtDifference, binding.txtValue, binding.layoutImportantRate);
        }
    }

    /**
     * Does nothing until requestCount reaches 5. After that it adds up the layout-params heights
     * of the recyclers whose flags are set and, once banners are in, the images of slots marked
     * failed. It writes the sum as the app bar height and reveals the flagged sections. These
     * heights are the values set in the layout, not measured sizes.
     */
    public final void updateLayoutHeights() {

        if(requestCount >= REQUIRED_EVENTS_FOR_LOAD_SHOW) {

            // Example: with companiesVisible and supplyVisible set, recyclerStrategic at 300 and
            // recyclerDemand at 250, the sum is 550, and that becomes the app bar height.
            layoutHeight = 0;

            if (companiesVisible) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.recyclerStrategic.getLayoutParams();
                layoutHeight += layoutParams.height;
            }

            if (strategicVisible) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.recyclerSupply.getLayoutParams();
                layoutHeight += layoutParams.height;
            }

            if (supplyVisible) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.recyclerDemand.getLayoutParams();
                layoutHeight += layoutParams.height;
            }

            if (demandVisible) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.recyclerPost.getLayoutParams();
                layoutHeight += layoutParams.height;
            }

            // Banner heights join only after a non-empty banner response. Each slot marked failed
            // adds its own image height.
            if(allPagesLoaded && searchResults.size() > 0) {
                if (bannerOneVisible) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((ShapeableImageView)binding.ads1.image).getLayoutParams();
                    layoutHeight += layoutParams.height;
                }
                if (bannerTwoVisible) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((ShapeableImageView)binding.ads2.image).getLayoutParams();
                    layoutHeight += layoutParams.height;
                }
                if (bannerThreeVisible) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((ShapeableImageView)binding.ads3.image).getLayoutParams();
                    layoutHeight += layoutParams.height;
                }
                if (bannerFourVisible) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((ShapeableImageView)binding.ads4.image).getLayoutParams();
                    layoutHeight += layoutParams.height;
                }
                if (bannerFiveVisible) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((ShapeableImageView)binding.ads5.image).getLayoutParams();
                    layoutHeight += layoutParams.height;
                }
                if (bannerSixVisible) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((ShapeableImageView)binding.ads6.image).getLayoutParams();
                    layoutHeight += layoutParams.height;
                }
            }

            // The cast needs appBar's parent to be the CoordinatorLayout.
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams();
            layoutParams.height = layoutHeight;
            binding.appBar.setLayoutParams(layoutParams);


            // Sections are only ever made visible here; this method hides nothing.
            if (companiesVisible) {
                binding.strategicLayout.setVisibility(View.VISIBLE);
                binding.recyclerStrategic.setVisibility(View.VISIBLE);
            }

            if (strategicVisible) {
                binding.supplyLayout.setVisibility(View.VISIBLE);
                binding.recyclerSupply.setVisibility(View.VISIBLE);
            }

            if (supplyVisible) {
                binding.demandLayout.setVisibility(View.VISIBLE);
                binding.recyclerDemand.setVisibility(View.VISIBLE);
            }

            if (demandVisible) {
                binding.postLayout.setVisibility(View.VISIBLE);
                binding.recyclerPost.setVisibility(View.VISIBLE);
            }

            if (listsLoaded) {
                binding.relatedCommoditiesLayout.setVisibility(View.VISIBLE);
                binding.recyclerDemandSupply.setVisibility(View.VISIBLE);
                binding.secondLine.setVisibility(View.VISIBLE);
            }

            // With no section flagged, the empty message is shown; banners alone do not count as
            // content.
            if (!strategicVisible && !supplyVisible && !demandVisible && !listsLoaded && !companiesVisible) {
                binding.categoryEmpty.setVisibility(View.VISIBLE);
                binding.swipeLayout.setRefreshing(false);
                binding.swipeLayout.setEnabled(false);
            }


            if(allPagesLoaded && searchResults.size() > 0) {
                if (bannerOneVisible) ((RelativeLayout) binding.ads1.overlay).setVisibility(View.VISIBLE);
                if (bannerTwoVisible) ((RelativeLayout) binding.ads2.overlay).setVisibility(View.VISIBLE);
                if (bannerThreeVisible) ((RelativeLayout) binding.ads3.overlay).setVisibility(View.VISIBLE);
                if (bannerFourVisible) ((RelativeLayout) binding.ads4.overlay).setVisibility(View.VISIBLE);
                if (bannerFiveVisible) ((RelativeLayout) binding.ads5.overlay).setVisibility(View.VISIBLE);
                if (bannerSixVisible) ((RelativeLayout) binding.ads6.overlay).setVisibility(View.VISIBLE);
            }

            // Runs on every pass past the threshold, so pull to refresh stays off after the page
            // is shown. Only showError and the offline paths turn it back on.
            binding.swipeLayout.setRefreshing(false);
            binding.swipeLayout.setEnabled(false);

        }

    }

    /**
     * Shows a specials list in recyclerDemand with a new SearchAdapter2 and a reversed horizontal
     * layout, then sets supplyVisible and tries a layout pass. Each call replaces the adapter
     * rather than extending it.
     */
    public final void showDemandList(ArrayList<SessionState> specialsList) {
        supplyVisible = true;
        SearchAdapter2 demandAdapter = new SearchAdapter2(context, specialsList);
        binding.recyclerDemand.setAdapter(demandAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        // Reverse layout places the first item at the opposite end from the default horizontal
        // start.
        manager.setReverseLayout(true);
        binding.recyclerDemand.setLayoutManager(manager);
        binding.recyclerDemand.setHasFixedSize(true);

        // Clearing firstSupplyLoad means later non-user loadSearchSpecials calls no longer force
        // page 1; they wait for supplyPage's loaded flag instead.
        firstSupplyLoad = false;

        updateLayoutHeights();
    }

    /**
     * Shows a specials list in recyclerPost with a new SearchAdapter2 and a reversed horizontal
     * layout, then sets demandVisible and tries a layout pass.
     */
    public final void showCompanyList(ArrayList<SessionState> specialsList) {
        demandVisible = true;
        SearchAdapter2 demandAdapter = new SearchAdapter2(context, specialsList);
        binding.recyclerPost.setAdapter(demandAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        manager.setReverseLayout(true);
        binding.recyclerPost.setLayoutManager(manager);
        binding.recyclerPost.setHasFixedSize(true);

        firstSupplyLoad = false;

        updateLayoutHeights();
    }

    /**
     * Shows strategic products in recyclerStrategic with a snapping, reversed horizontal layout.
     * It sets companiesVisible and tries a layout pass; later pages only refresh strategicAdapter.
     */
    public final void showStrategicList(ArrayList<SessionState> strategicProductResult) {
        companiesVisible = true;
        strategicAdapter = new StrategicAdapter(strategicProductResult, (MainActivity) getActivity());
        binding.recyclerStrategic.setAdapter(strategicAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        manager.setReverseLayout(true);
        binding.recyclerStrategic.setLayoutManager(manager);
        binding.recyclerStrategic.setHasFixedSize(true);
        SnapHelper linearSnapHelper = new androidx.recyclerview.widget.LinearSnapHelper();

        // LinearSnapHelper.attachToRecyclerView throws if the RecyclerView already has a fling
        // listener. Any earlier one is cleared first, which also lets this method run again on the
        // same view.
        binding.recyclerStrategic.setOnFlingListener(null);
        linearSnapHelper.attachToRecyclerView(binding.recyclerStrategic);
        // setOnScrollChangeListener exists on View only from API 23; below that, no scroll
        // listener is attached to this list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.recyclerStrategic.setOnScrollChangeListener(new LinearScrollLoadListener(this, manager));
        }

        // This also clears firstSupplyLoad, even though strategic paging uses its own flag.
        firstSupplyLoad = false;

        updateLayoutHeights();
    }

    /**
     * Shows a specials list in recyclerSupply with a new SearchAdapter2 and a reversed horizontal
     * layout, then sets strategicVisible and tries a layout pass.
     */
    public final void showSupplyList(ArrayList<SessionState> searchSpecialList) {
        strategicVisible = true;
        SearchAdapter2 adapter = new SearchAdapter2(context, searchSpecialList);
        binding.recyclerSupply.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        manager.setReverseLayout(true);
        binding.recyclerSupply.setLayoutManager(manager);
        binding.recyclerSupply.setHasFixedSize(true);

        firstSupplyLoad = false;

        updateLayoutHeights();
    }

    /**
     * Shows the user page in recyclerCompanies. It sets no visibility flag, so this list adds no
     * height in updateLayoutHeights.
     */
    public final void showPostList(ArrayList<SessionState> searchSpecialList) {
        postAdapter = new TopCompaniesAdapter(searchSpecialList, (MainActivity) getActivity());
        binding.recyclerCompanies.setAdapter(postAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        manager.setReverseLayout(true);
        binding.recyclerCompanies.setLayoutManager(manager);
        binding.recyclerCompanies.setHasFixedSize(true);

        // As with the strategic list, the scroll listener is attached only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.recyclerCompanies.setOnScrollChangeListener(new LinearScrollListener(this, manager));
        }

        firstSupplyLoad = false;

        updateLayoutHeights();
    }

    /**
     * The framework re-creates fragments through a public no-argument constructor. In that case
     * margin comes only from the "margin" argument.
     */
    public MelveTecFragment() {
    }

}
