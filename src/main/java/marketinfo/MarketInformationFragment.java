/*
 * Shows a list of market information entries fetched from a remote API, with a horizontal strip of
 * category chips above it and a search box that narrows the list by name. onCreateView checks and
 * binds the layout's views, wires the scroll, search, refresh and retry listeners, then calls
 * loadCategories and loadMarketInformations. Each of those sends a GET request through an
 * ApiClient that has this fragment as its ResponseListener, and onResult branches on the reply's
 * request path to fill either the chip strip or the list. The query depends on the shared fields
 * categoryFilter and the search text, and firstLoad decides whether a failure replaces the whole
 * screen or shows inline. Both load methods use context and binding, so they only work after
 * onAttach and onCreateView have run.
 */
package marketinfo;

import views.ViewFinder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.BravitiaClickDispatcher;
import app.adapter.DayRateAdapter;
import app.adapter.SelectableChipAdapter;
import app.api.ApiClient;
import app.api.MarketCategoriesHandler;
import app.api.MarketInformationCallback;
import app.api.ResponseListener;
import app.cache2.SearchState;
import config.AppConfig;
import app.model.AdList;
import app.model.LabelPair;
import app.model.PagingState;
import app.selection.FilterCallback;
import app.bravitia.R;

import network.NetworkUtils;

import ir.ralteria.tamukandroidclient.gui.layout_managers.GridAutoFitLayoutManager;
import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import http.HttpRequest;

import ui.binding.FragmentBinding;

/**
 * Acts both as the listener for API replies through onResult and as the FilterCallback handed to
 * the category chip adapter.
 */
public class MarketInformationFragment extends Fragment implements ResponseListener, FilterCallback {

    /**
     * Id of the extra chip that onResult puts first in the category strip, ahead of the server's
     * categories.
     */
    public static final int NO_CATEGORY = 0;
    /**
     * Height in pixels given to the bottom spacer view in onCreateView; the no-argument
     * constructor leaves it at 0, so the spacer then takes no space.
     */
    public int itemHeight = 0;
    /**
     * Set in onAttach and used for network checks, requests and string lookups, so it is null
     * before the fragment is attached.
     */
    public Context context;
    /**
     * Created in onCreateView and read by the scroll listener to count laid-out and total items.
     */
    public GridAutoFitLayoutManager layoutManager;
    /**
     * Holds the list given to the rate adapter; onResult swaps in a new list only when a
     * successful load returns at least one entry, so an empty result keeps the old entries here.
     */
    public AdList rateData = new AdList();
    /**
     * Scratch values written by the scroll listener: firstVisible gets the number of children
     * currently laid out, visibleCount the first visible position and totalCount the adapter's
     * item count.
     */
    public int firstVisible, visibleCount, totalCount;
    /**
     * Category sent as the Categories query parameter; the value "-1" means no category, and the
     * parameter is then left out. The search-close handler puts it back to "-1".
     */
    public String categoryFilter = "-1";
    /**
     * True before the first successful list load and again on pull-to-refresh or the full-screen
     * retry; while it is set, a load shows the refresh spinner and an unfiltered failure replaces
     * the whole screen with the error layout.
     */
    public boolean firstLoad = true;
    /**
     * Assigned in onCreateView; every UI update in the load methods and in onResult goes through
     * it.
     */
    public FragmentBinding binding;
    /**
     * Cleared when the search box is closed.
     */
    public boolean filterActive = false;

    public MarketInformationFragment(int itemHeight) {
        new ArrayList<>();
        this.itemHeight = itemHeight;
    }

    public MarketInformationFragment() {
        new ArrayList<>();
    }

    public final void loadCategories() {
        // Without a network the request is not sent: the full-screen error shows the no-connection
        // text in place of the list, and the refresh spinner is stopped.
        if (NetworkUtils.isNetworkAvailable(context)) {
            // Passing this fragment as the ResponseListener lets the reply reach onResult, which
            // matches it by its request path.
            ApiClient apiClient = new ApiClient(context, this);
            apiClient.currentRequestName = "GetAllMarketInformationCategories";
            HttpRequest.Builder builder = new HttpRequest.Builder<>("https://api.example/api/v2/ManageMarketInformation/GetAllMarketInformationCategories");
            builder.httpClient = apiClient.httpClient;
            new HttpRequest<>(builder).responseHandler = apiClient.responseHandler;
            Context requestContext = apiClient.context;
            AppConfig config = SearchState.config;
            // the auth headers are only sent once the user has an access token
            if (!requestContext.getSharedPreferences("userPrefs", 0).getString("accessToken", "").equals("")) {
                builder.addHeaders(apiClient.bizHeaders);
            }
            // The request is sent with the builder as configured above, so headers must be added
            // before this call; MarketCategoriesHandler receives the reply parsed as a JSON
            // object.
            new HttpRequest<>(builder).getAsJSONObject(new MarketCategoriesHandler(apiClient));
        } else {
            binding.rateTxtError.setText(R.string.internet_not_connected_error);
            binding.swipeLayout.setVisibility(View.GONE);
            binding.rateErrorLayout.setVisibility(View.VISIBLE);
            binding.swipeLayout.setRefreshing(false);
        }
    }

    public final void loadMarketInformations() {
        // The spinner only shows for the first load or after a refresh or full-screen retry;
        // searches and filter changes reload without it.
        if (firstLoad)
            binding.swipeLayout.setRefreshing(true);
        // Builds the query from the current UI state. For example, a search text of gold with
        // categoryFilter "3" gives Name=gold and Categories=3, while an empty box and "-1" send no
        // parameters and fetch the whole list.
        Map<String, String> params = new HashMap<>();
        if (!binding.edtSearch.getText().toString().equals(""))
            params.put("Name", binding.edtSearch.getText().toString());
        if (!categoryFilter.equals("-1"))
            params.put("Categories", categoryFilter);
        if (NetworkUtils.isNetworkAvailable(context)) {
            ApiClient apiClient = new ApiClient(context, this);
            apiClient.currentRequestName = "GetMarketInformation";
            HttpRequest.Builder builder = new HttpRequest.Builder<>("https://api.example/api/v2/ManageMarketInformation/GetMarketInformations");
            // Query parameters go on the builder before the request object is made from it.
            builder.addQueryParameters(params);
            builder.httpClient = apiClient.httpClient;
            new HttpRequest<>(builder).responseHandler = apiClient.responseHandler;
            Context requestContext = apiClient.context;
            AppConfig config = SearchState.config;
            // the auth headers are only sent once the user has an access token
            if (!requestContext.getSharedPreferences("userPrefs", 0).getString("accessToken", "").equals("")) {
                builder.addHeaders(apiClient.bizHeaders);
            }
            new HttpRequest<>(builder).getAsJSONObject(new MarketInformationCallback(apiClient));
        } else {
            // The no-connection path also hides the loading circle, since no reply will arrive to
            // hide it.
            binding.rateTxtError.setText(R.string.internet_not_connected_error);
            binding.swipeLayout.setVisibility(View.GONE);
            binding.rateErrorLayout.setVisibility(View.VISIBLE);
            binding.swipeLayout.setRefreshing(false);
            binding.progressCircular.setVisibility(View.INVISIBLE);
            binding.swipeLayout.setVisibility(View.GONE);
            binding.rateErrorLayout.setVisibility(View.VISIBLE);
            binding.swipeLayout.setRefreshing(false);
        }
    }


    /**
     * Keeps the host context for the load methods, which onCreateView calls right away.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    // Builds the exception thrown when a view required by the layout is missing.
    private static NullPointerException missingView(View view, int id) {
        // getResourceName gives the id in package:type/entry form, so the message names the exact
        // view the layout lacks.
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates the layout without attaching it, checks that each expected child id exists, and
     * throws from missingView on the first absent one. It then builds the binding from the views
     * it keeps; some ids are only checked for presence and not kept. The listeners are wired and
     * the first loads started only after the binding exists, because all of them read binding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup v,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_day_rate, v, false);
        if (ViewFinder.findChildViewById(view, R.id.btn_cancel) == null)
            throw missingView(view, R.id.btn_cancel);
        if (ViewFinder.findChildViewById(view, R.id.btn_cancel_filter) == null)
            throw missingView(view, R.id.btn_cancel_filter);
        if (ViewFinder.findChildViewById(view, R.id.btn_category_relative) == null)
            throw missingView(view, R.id.btn_category_relative);
        if (ViewFinder.findChildViewById(view, R.id.btn_filter) == null)
            throw missingView(view, R.id.btn_filter);
        if (ViewFinder.findChildViewById(view, R.id.btn_reset_filter) == null)
            throw missingView(view, R.id.btn_reset_filter);
        ImageView btnSearch = (ImageView) ViewFinder.findChildViewById(view, R.id.btn_search);
        if (btnSearch == null)
            throw missingView(view, R.id.btn_search);
        ImageView btnSearchClose = (ImageView) ViewFinder.findChildViewById(view, R.id.btn_search_close);
        if (btnSearchClose == null)
            throw missingView(view, R.id.btn_search_close);
        if (ViewFinder.findChildViewById(view, R.id.demand_checkbox) == null)
            throw missingView(view, R.id.demand_checkbox);
        if (ViewFinder.findChildViewById(view, R.id.demand_relative) == null)
            throw missingView(view, R.id.demand_relative);
        if (ViewFinder.findChildViewById(view, R.id.divider) == null)
            throw missingView(view, R.id.divider);
        EditText edtSearch = (EditText) ViewFinder.findChildViewById(view, R.id.edt_search);
        if (edtSearch == null)
            throw missingView(view, R.id.edt_search);
        LinearLayout errorLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.error_layout);
        if (errorLayout == null)
            throw missingView(view, R.id.error_layout);
        if (ViewFinder.findChildViewById(view, R.id.filter_category_recyclerview) == null)
            throw missingView(view, R.id.filter_category_recyclerview);
        if (ViewFinder.findChildViewById(view, R.id.filter_view) == null)
            throw missingView(view, R.id.filter_view);
        if (ViewFinder.findChildViewById(view, R.id.khoob) == null)
            throw missingView(view, R.id.khoob);
        LinearLayout layoutCategory = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_category);
        if (layoutCategory == null)
            throw missingView(view, R.id.layout_category);
        LinearLayout layoutImportantRate = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_important_rate);
        if (layoutImportantRate == null)
            throw missingView(view, R.id.layout_important_rate);
        ContentLoadingProgressBar progressCircular = (ContentLoadingProgressBar) ViewFinder.findChildViewById(view, R.id.progress_circular);
        if (progressCircular == null)
            throw missingView(view, R.id.progress_circular);
        LinearLayout rateErrorLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.rate_error_layout);
        if (rateErrorLayout == null)
            throw missingView(view, R.id.rate_error_layout);
        TextView rateTryAgain = (TextView) ViewFinder.findChildViewById(view, R.id.rate_try_again);
        if (rateTryAgain == null)
            throw missingView(view, R.id.rate_try_again);
        TextView rateTxtError = (TextView) ViewFinder.findChildViewById(view, R.id.rate_txt_error);
        if (rateTxtError == null)
            throw missingView(view, R.id.rate_txt_error);
        RecyclerView recyclerCategory = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler_category);
        if (recyclerCategory == null)
            throw missingView(view, R.id.recycler_category);
        RecyclerView recyclerRateList = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler_rate_list);
        if (recyclerRateList == null)
            throw missingView(view, R.id.recycler_rate_list);
        RelativeLayout relativeSearch = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.relative_search);
        if (relativeSearch == null)
            throw missingView(view, R.id.relative_search);
        if (ViewFinder.findChildViewById(view, R.id.spinner_chevron) == null)
            throw missingView(view, R.id.spinner_chevron);
        if (ViewFinder.findChildViewById(view, R.id.supply_checkbox) == null)
            throw missingView(view, R.id.supply_checkbox);
        if (ViewFinder.findChildViewById(view, R.id.supply_relative) == null)
            throw missingView(view, R.id.supply_relative);
        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.swipe_layout);
        if (swipeLayout == null)
            throw missingView(view, R.id.swipe_layout);
        TextView tryAgain = (TextView) ViewFinder.findChildViewById(view, R.id.try_again);
        if (tryAgain == null)
            throw missingView(view, R.id.try_again);
        TextView txtDifference = (TextView) ViewFinder.findChildViewById(view, R.id.txt_difference);
        if (txtDifference == null)
            throw missingView(view, R.id.txt_difference);
        TextView txtError = (TextView) ViewFinder.findChildViewById(view, R.id.txt_error);
        if (txtError == null)
            throw missingView(view, R.id.txt_error);
        TextView txtTitle = (TextView) ViewFinder.findChildViewById(view, R.id.txt_title);
        if (txtTitle == null)
            throw missingView(view, R.id.txt_title);
        TextView txtValue = (TextView) ViewFinder.findChildViewById(view, R.id.txt_value);
        if (txtValue == null)
            throw missingView(view, R.id.txt_value);
        TextView viewBottom = (TextView) ViewFinder.findChildViewById(view, R.id.view_bottom);
        if (viewBottom == null)
            throw missingView(view, R.id.view_bottom);
        // The root is cast to RelativeLayout, so the layout's top view must be one.
        binding = new FragmentBinding((RelativeLayout) view, btnSearch,
                btnSearchClose, edtSearch, errorLayout, layoutCategory, layoutImportantRate,
                progressCircular, rateErrorLayout, rateTryAgain, rateTxtError, recyclerCategory,
                recyclerRateList, relativeSearch, swipeLayout, tryAgain, txtDifference,
                txtError, txtTitle, txtValue, viewBottom);
        // Unless SearchState.maxRecent is 1, four views are stored in static SearchState fields,
        // where any code using SearchState can reach them; onDestroyView hands the same views to
        // SearchState.releaseViews.
        if (SearchState.maxRecent != 1) {
            SearchState.searchHint = txtTitle;
            SearchState.searchResultHint = txtDifference;
            SearchState.searchEmptyView = txtValue;
            SearchState.searchContainer = layoutImportantRate;
        }
        // The cast requires viewBottom's parent to be a RelativeLayout; the spacer's height is
        // then set to itemHeight.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewBottom.getLayoutParams();
        params.height = itemHeight;
        binding.viewBottom.setLayoutParams(params);
        layoutManager = new GridAutoFitLayoutManager(context);
        // The adapter starts on rateData's current list, which is empty on a fresh fragment and is
        // replaced by onResult.
        DayRateAdapter dayRateAdapter = new DayRateAdapter(rateData.ads);
        binding.recyclerRateList.setAdapter(dayRateAdapter);
        binding.recyclerRateList.setLayoutManager(layoutManager);
        // shows the bottom spacer once the list is scrolled near its end
        binding.recyclerRateList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // When every item is laid out at once, the spacer always shows. On a downward scroll
            // it stays hidden until the child count plus the first visible position comes within
            // 15 of the total. With 50 items and 10 children, first position 20 gives 30 < 35 and
            // hides it, while first position 26 gives 36 and shows it. A scroll with dy of 0 or
            // less hides it.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                firstVisible = layoutManager.getChildCount();
                totalCount = layoutManager.getItemCount();

                if (firstVisible == totalCount) {
                    binding.viewBottom.setVisibility(View.VISIBLE);
                } else if (dy > 0) {
                    visibleCount = layoutManager.findFirstVisibleItemPosition();
                    if (firstVisible + visibleCount < (totalCount - 15))
                        binding.viewBottom.setVisibility(View.GONE);
                    else binding.viewBottom.setVisibility(View.VISIBLE);
                } else {
                    binding.viewBottom.setVisibility(View.GONE);
                }
            }
        });

        // Makes the keyboard show a search action, which SearchEditorActionListener receives along
        // with this fragment.
        binding.edtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        binding.edtSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
        // onResult tells the two replies apart by request path rather than by the order they
        // arrive in.
        loadCategories();
        loadMarketInformations();
        binding.btnSearch.setOnClickListener(new BravitiaClickDispatcher(16, this));
        // Closing the search clears both the text and the category filter before reloading, so the
        // list returns to the unfiltered set; firstLoad is left as it is.
        binding.btnSearchClose.setOnClickListener(v12 -> {
            binding.relativeSearch.setBackground(null);
            binding.edtSearch.setVisibility(View.GONE);
            binding.btnSearchClose.setVisibility(View.GONE);
            binding.layoutCategory.setVisibility(View.VISIBLE);
            binding.edtSearch.setText("");
            filterActive = false;
            categoryFilter = "-1";
            loadMarketInformations();
        });


        // Pull-to-refresh sets firstLoad again, so a failing reload with no category filter shows
        // the full-screen error rather than the inline one; it refetches the categories as well as
        // the list.
        binding.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                firstLoad = true;
                binding.swipeLayout.setRefreshing(true);
                binding.rateErrorLayout.setVisibility(View.GONE);
                loadCategories();
                loadMarketInformations();
            }
        });

        // The inline retry only refetches the list and leaves firstLoad as it was, so after an
        // earlier success a new failure shows inline again.
        binding.tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.errorLayout.setVisibility(View.GONE);
                loadMarketInformations();
            }
        });

        // The full-screen retry repeats the pull-to-refresh steps.
        binding.rateTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstLoad = true;
                binding.swipeLayout.setRefreshing(true);
                binding.rateErrorLayout.setVisibility(View.GONE);
                loadCategories();
                loadMarketInformations();
            }
        });
        return binding.root;
    }

    /**
     * Each time the fragment resumes it sets the host's title and tab; the casts require the host
     * activity to be MainActivity, or a ClassCastException is thrown.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).titleView.setText("نرخ ارز");
        ((MainActivity) getActivity()).selectTab(5);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // binding is only set once onCreateView has run, so this check covers a view that was
        // never created.
        if (binding != null) {
            // FragmentBinding does not keep every one of these widgets, so they are looked up by
            // the ids onCreateView found them by.
            SearchState.releaseViews(ViewFinder.findChildViewById(binding.root, R.id.txt_title), binding.searchText,
                    ViewFinder.findChildViewById(binding.root, R.id.txt_value),
                    ViewFinder.findChildViewById(binding.root, R.id.layout_important_rate));
        }
    }

    /**
     * Reads the request path from the reply to choose the branch, and ignores paths other than the
     * two handled here. A missing key raises JSONException, which is caught at the end and only
     * printed, leaving the views as they were.
     */
    @Override
    public final void onResult(JSONObject jsonObject) {
        try {
            String request = jsonObject.getString("request");
            JSONObject result;
            switch (request) {
                case "/v2/ManageMarketInformation/GetAllMarketInformationCategories":
                    // A successful reply with no categories changes nothing; a failed one hides
                    // the category strip.
                    if (jsonObject.getBoolean("isSuccess")) {
                        result = jsonObject.getJSONObject("result");
                        JSONObject data = result.getJSONObject("data");
                        PagingState categoryList = NetworkUtils.parseMarketInformationCategories(data);
                        if (categoryList.items.size() != 0) {
                            // reverseLayout is true, so in a left-to-right layout the first chip,
                            // NO_CATEGORY, sits at the right end.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
                            binding.recyclerCategory.setLayoutManager(linearLayoutManager);
                            ArrayList<LabelPair> lst = new ArrayList<>();
                            // The NO_CATEGORY entry goes first, ahead of the server's categories,
                            // and the adapter gets this fragment as its FilterCallback.
                            lst.add(new LabelPair(NO_CATEGORY));
                            lst.addAll(categoryList.items);
                            binding.recyclerCategory.setAdapter(new SelectableChipAdapter(lst, this));
                            binding.layoutCategory.setVisibility(View.VISIBLE);

                        }
                    } else {
                        binding.layoutCategory.setVisibility(View.GONE);
                    }
                    break;
                case "/v2/ManageMarketInformation/GetMarketInformations":
                    if (jsonObject.getBoolean("isSuccess")) {
                        binding.recyclerRateList.setVisibility(View.VISIBLE);
                        binding.progressCircular.setVisibility(View.INVISIBLE);
                        // Any successful reply, even an empty one, ends firstLoad, so later
                        // failures show the inline error.
                        firstLoad = false;
                        result = jsonObject.getJSONObject("result");
                        JSONObject data = result.getJSONObject("data");
                        AdList ads = NetworkUtils.parseMarketInformations(data);
                        // An empty result hides the list and shows the inline error with a fixed
                        // not-found message and no retry button; the adapter is not cleared.
                        if (ads.ads.size() != 0) {
                            rateData.ads = ads.ads;
                            DayRateAdapter dayRateAdapter = new DayRateAdapter(rateData.ads);
                            binding.recyclerRateList.setAdapter(dayRateAdapter);
                            binding.errorLayout.setVisibility(View.GONE);
                        } else {
                            binding.recyclerRateList.setVisibility(View.GONE);
                            binding.errorLayout.setVisibility(View.VISIBLE);
                            binding.tryAgain.setVisibility(View.GONE);
                            binding.txtError.setText("موردی یافت نشد.");
                        }
                        binding.swipeLayout.setVisibility(View.VISIBLE);
                        binding.rateErrorLayout.setVisibility(View.GONE);
                        binding.swipeLayout.setRefreshing(false);
                    } else {
                        binding.progressCircular.setVisibility(View.INVISIBLE);
                        // With no category filter and no successful load yet, the failure takes
                        // the whole screen: the list area and category strip are hidden, and the
                        // full-screen error layout with its own retry is shown. Otherwise the list
                        // is hidden and the inline error shown, with the categories kept in place.
                        if (categoryFilter.equals("-1") && firstLoad) {
                            binding.layoutCategory.setVisibility(View.GONE);
                            binding.recyclerRateList.setVisibility(View.GONE);
                            binding.swipeLayout.setVisibility(View.GONE);
                            binding.rateErrorLayout.setVisibility(View.VISIBLE);
                            binding.swipeLayout.setRefreshing(false);
                            try {
                                // A code of 0, or any code of 500 and up, shows the generic API
                                // error text; other codes show the server's result string. So 404
                                // shows the server's message while 503 shows the generic one. If
                                // code or result is missing or not readable, the catch falls back
                                // to the generic text.
                                if ((jsonObject.getInt("code") == 0) || (jsonObject.getInt("code") >= 500)) {
                                    binding.rateTxtError.setText(context.getString(R.string.api_response_error));
                                } else
                                    binding.rateTxtError.setText(jsonObject.getString("result"));
                            } catch (JSONException e) {
                                binding.rateTxtError.setText(context.getString(R.string.api_response_error));
                            }
                        } else {
                            binding.recyclerRateList.setVisibility(View.GONE);
                            binding.errorLayout.setVisibility(View.VISIBLE);
                            binding.swipeLayout.setRefreshing(false);
                            try {
                                // Same code rule as the full-screen branch, written to the inline
                                // error text.
                                if ((jsonObject.getInt("code") == 0) || (jsonObject.getInt("code") >= 500)) {
                                    binding.txtError.setText(context.getString(R.string.api_response_error));
                                } else
                                    binding.txtError.setText(jsonObject.getString("result"));
                            } catch (JSONException e) {
                                binding.txtError.setText(context.getString(R.string.api_response_error));
                            }
                        }
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
