/*
 * Drives a product search screen: typing in the search box sends debounced suggestion requests,
 * and submitting a term loads paged product results into a two-column grid. Network replies arrive
 * through onResult, which branches on the reply's request path. One branch fills the suggestion
 * and recent-search lists; the other merges a results page into searchPage. Paging state is shared
 * by loadPage, loadMore, the scroll listener and onResult through isFirstPage, canLoadMore and
 * searchPage, so loadMore sends nothing further until onResult sets canLoadMore back. Every method
 * touches binding, so onCreateView must have run before any of them.
 */
package app.bravitia.editor;

import views.ViewFinder;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.BravitiaClickDispatcher;
import app.adapter.DispatchingClickListener;
import app.adapter.GridSpacingItemDecoration;
import app.adapter.SearchAdapter;
import app.adapter.SearchResultsAdapter;
import app.adapter.SuggestAdapter;
import app.api.ApiClient;
import app.api.SearchSuggestionCallback;
import app.api.ResponseListener;
import app.cache2.SearchState;
import app.selection.ResponseCallback;
import app.state.PagedList;
import app.state.SessionState;

import app.bravitia.R;

import helpers.ShapeUtils;

import network.NetworkUtils;

import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import http.HttpRequest;

import ui.binding.ListScreenBinding;

public class SearchFragment extends Fragment implements ResponseListener, ResponseCallback {

    public static final int FIRST_PAGE = 0;
    /**
     * Delay between the last keystroke and the suggestion request; each new keystroke restarts
     * this wait.
     */
    public static final int SEARCH_DEBOUNCE_MS = 150;


    /**
     * Height applied to the toolbar view in onCreateView; stays 0 when the no-argument constructor
     * is used.
     */
    public int layoutHeight;
    public SearchFragment(int layoutHeight) {
        this.layoutHeight = layoutHeight;
    }

    /**
     * Created on the thread that builds the fragment, so posted runnables run on that thread's
     * looper and may touch views.
     */
    public final Handler handler = new Handler();

    /**
     * Kept as one instance so the text watcher can cancel a pending run with removeCallbacks
     * before posting a new one.
     */
    public final Runnable reloadRunnable = () -> performSearch(SearchFragment.this);

    // Requests search suggestions for the text currently typed in the search box
    public static void performSearch(SearchFragment fragment) {
        String query = ((EditText) fragment.binding.titleText).getText().toString();
        if (!ShapeUtils.textEquals(((EditText) fragment.binding.titleText), "")) {
            Map<String, String> params = new HashMap<>();
            params.put("searchText", query);
            if (NetworkUtils.isNetworkConnected(fragment.context)) {
                ApiClient apiClient = new ApiClient(fragment.context, fragment);
                apiClient.currentRequestName = "getSearchSuggestions";
                HttpRequest.HttpRequestBuilder builder = new HttpRequest.HttpRequestBuilder<>("https://shop.example/api/v3/manage-search/search-suggestion");
                builder.addBodyParameter(params);
                builder.httpClient = apiClient.httpClient;
                builder.addHeaders(apiClient.bizHeaders);
                HttpRequest request = new HttpRequest<>(builder);
                request.responseHandler = apiClient.responseHandler;
                request.getAsJSONObject(new SearchSuggestionCallback(apiClient));
                // The result grid is hidden once the request is sent, leaving room for the
                // suggestion panel that onResult shows.
                fragment.binding.listRecycler.setVisibility(View.GONE);
            } else {
                fragment.binding.labelTwo.setText(R.string.internet_not_connected_error);
            }
        }
    }

    public ListScreenBinding binding;

    /**
     * Holds all result items merged so far plus the paging fields copied from the latest reply;
     * loadPage reads them to build the next request.
     */
    public PagedList searchPage = new PagedList(0);

    /**
     * Filled by the scroll listener; pastVisibleItems is the first visible position of the grid's
     * second column.
     */
    public int pastVisibleItems;
    public int visibleItemCount;
    public int totalItemCount;

    public Context context;


    public SearchFragment() {}


    /**
     * Requests the next page once the visible and scrolled-past items reach half the loaded total.
     * For example, with 20 items loaded, 6 visible and 4 passed, 10 >= 20 / 2, so a page is
     * requested. canLoadMore is cleared first so further scroll events send nothing until onResult
     * finishes.
     */
    private void loadMore() {
        if (visibleItemCount + pastVisibleItems >= (totalItemCount / 2)) {
            if (canLoadMore) {
                canLoadMore = false;
                loadPage(((EditText) binding.titleText).getText().toString());
            }
        }
    }

    /**
     * True until a first non-empty results page is shown; decides whether a reply replaces or
     * extends searchPage and whether the grid is rebuilt.
     */
    public boolean isFirstPage = true;
    /**
     * Gate for loadMore; cleared when a page is requested, set again after a page is merged or a
     * reply throws.
     */
    public boolean canLoadMore = true;
    public SearchResultsAdapter resultAdapter;

    @Override
    public void onResult(JSONObject jsonObject) {
        try {
            switch (jsonObject.getString("request")) {
                case "/v4/manage-search/search":
                    if (jsonObject.getBoolean("isSuccess")) {
                        PagedList result;

                            result = NetworkUtils.parseCommodityPage(jsonObject.getJSONObject("result").getJSONObject("data"));

                        // Moves flagged items among the first five to the end of the list
                        if (result.items.size() >= 10) {
                            int pos = 0;
                            for (int i = 0; i < 5; i++) {
                                if (((SessionState) result.items.get(i)).isLoading) {
                                    SessionState item = (SessionState) result.items.get(i);
                                    result.items.remove(i);
                                    result.items.add(result.items.size(), item);
                                    ++pos;
                                    i--;
                                    if (pos >= 10) {
                                        break;
                                    }
                                }
                            }
                        }

                        // The first page replaces the item list outright; later pages are appended
                        // to what is already held.
                        if (isFirstPage) {
                            searchPage.items = result.items;
                        } else {
                            searchPage.addItems(result.items);
                        }
                        // Paging fields are copied from the reply so the next loadPage call builds
                        // its request from them, including the pageSize value it sends as the page
                        // number.
                        searchPage.setHasMore(result.hasMore());
                        searchPage.setLoaded(result.isLoaded());
                        searchPage.setPage(result.getPage());
                        searchPage.setPageSize(result.getPageSize());
                        searchPage.setFirst(result.getFirst());
                        searchPage.setLimit(result.getLimit());
                        searchPage.setCount(result.getCount());
                        searchPage.offset = result.offset;
                        searchPage.setLast(result.getLast());
                        ((SwipeRefreshLayout) binding.contentLayout).setRefreshing(false);
                        ((SwipeRefreshLayout) binding.contentLayout).setEnabled(false);
                        // An empty first page shows the not-found label and leaves isFirstPage
                        // true, so the next search still starts from page one.
                        if (isFirstPage) {
                            if (searchPage.items.size() == 0) {
                                binding.listRecycler.setVisibility(View.GONE);
                                binding.bodyLayout.setVisibility(View.GONE);
                                binding.labelThree.setVisibility(View.VISIBLE);

                            } else {
                                binding.labelThree.setVisibility(View.GONE);
                                binding.bodyLayout.setVisibility(View.GONE);
                                binding.listRecycler.setVisibility(View.VISIBLE);
                                // The adapter receives the same list reference that
                                // searchPage.items now holds, and isFirstPage is cleared only
                                // after the grid is built.
                                setupResultList(result.items);
                                isFirstPage = false;
                            }
                        } else {
                            // Later pages only refresh the existing adapter, then reopen the
                            // loadMore gate.
                            resultAdapter.notifyDataSetChanged();
                            canLoadMore = true;
                        }

                    } else {
                        showError(jsonObject);
                    }
                    break;

                // Suggestions fill the third list. The recent-search list is shown only when
                // stored recent searches exist. The not-found label appears only when both lists
                // would be empty.
                case "/v3/manage-search/search-suggestion":
                    if (jsonObject.getBoolean("isSuccess")) {
                        ArrayList favData;
                        favData = NetworkUtils.parseSuggestions(jsonObject.getJSONObject("result"));
                        binding.bodyLayout.setVisibility(View.VISIBLE);
                        SearchAdapter searchAdapter = new SearchAdapter(favData, this);
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
                        binding.thirdRecycler.setLayoutManager(layoutManager);
                        binding.thirdRecycler.setAdapter(searchAdapter);

                        if (SearchState.getRecentSearches(context).size() > 0) {
                            binding.labelFour.setVisibility(View.VISIBLE);
                            binding.secondRecycler.setVisibility(View.VISIBLE);
                            binding.listRecycler.setVisibility(View.GONE);
                            SuggestAdapter searchAdapter2 = new SuggestAdapter(SearchState.getRecentSearches(context), this);
                            RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(getContext());
                            binding.secondRecycler.setLayoutManager(layoutManager2);
                            binding.secondRecycler.setAdapter(searchAdapter2);
                        } else {
                            binding.labelFour.setVisibility(View.INVISIBLE);
                            binding.secondRecycler.setVisibility(View.INVISIBLE);
                        }

                        if (favData.size() == 0 && SearchState.getRecentSearches(context).size() < 1) {
                            binding.labelThree.setVisibility(View.VISIBLE);
                        } else {
                            binding.labelThree.setVisibility(View.GONE);
                        }
                    } else {
                        // On a failed suggestion reply the stored recent searches are still shown
                        // before the error header replaces the content.
                        if (SearchState.getRecentSearches(context).size() > 0) {
                            binding.labelFour.setVisibility(View.VISIBLE);
                            binding.secondRecycler.setVisibility(View.VISIBLE);
                            binding.listRecycler.setVisibility(View.GONE);
                            SuggestAdapter searchAdapter2 = new SuggestAdapter(SearchState.getRecentSearches(context), this);
                            RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(getContext());
                            binding.secondRecycler.setLayoutManager(layoutManager2);
                            binding.secondRecycler.setAdapter(searchAdapter2);
                        } else {
                            binding.labelFour.setVisibility(View.INVISIBLE);
                            binding.secondRecycler.setVisibility(View.INVISIBLE);
                        }
                        showError(jsonObject);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // canLoadMore is reset here so scrolling can trigger another attempt after a bad
            // reply.
            canLoadMore = true;
            ((SwipeRefreshLayout) binding.contentLayout).setVisibility(View.GONE);
            binding.headerLayout.setVisibility(View.VISIBLE);
            ((SwipeRefreshLayout) binding.contentLayout).setRefreshing(false);
            binding.labelTwo.setText(R.string.api_response_error);
        }
    }

    /**
     * Set by setSearchText so the text change caused by its own setText does not schedule a
     * suggestion request; onTextChanged clears it on the next change.
     */
    public boolean suppressTextChange = false;

    /**
     * On the first page it marks searchPage as loaded and starts the refresh spinner, which
     * guarantees the isLoaded check passes. On later pages a request goes out only if the last
     * reply marked the page as loaded. An empty txt sends the request without a searchText
     * parameter.
     */
    public void loadPage(String txt) {
        if (isFirstPage) {
            searchPage.setLoaded(true);
            ((SwipeRefreshLayout) binding.contentLayout).setRefreshing(true);
            binding.listRecycler.setVisibility(View.GONE);
        }
        if (searchPage.isLoaded()) {
            HashMap<String, String> params = new HashMap<>();
            if (isFirstPage){
                // The value sent as pageNumber is read from the pageSize field. It is forced to 1
                // for a fresh search and afterwards taken from each reply in onResult.
                searchPage.setPageSize(1);
            }
            params.put("pageNumber",searchPage.getPageSize()+"");
            if (!txt.equals("")) {
                params.put("searchText", txt);
            }
            if (NetworkUtils.isNetworkConnected(context)) {
                ApiClient apiClient = new ApiClient(context, this);
                apiClient.getCommodityList(params);
            } else {
                binding.labelTwo.setText(R.string.internet_not_connected_error);
                ((SwipeRefreshLayout) binding.contentLayout).setVisibility(View.GONE);
                binding.headerLayout.setVisibility(View.VISIBLE);
                ((SwipeRefreshLayout) binding.contentLayout).setRefreshing(false);
            }

        }
    }


    /**
     * Hides the content and shows the error header. A code of 0 or 500 and above shows the generic
     * error resource. Any other code shows the server's "Message" field, then "message", then a
     * fixed text. For example, code 404 with a "message" field shows that field's value. A reply
     * without "code" throws, which is caught, so the label keeps its previous text.
     */
    public void showError(JSONObject jsonObject) {
        ((SwipeRefreshLayout) binding.contentLayout).setVisibility(View.GONE);
        binding.headerLayout.setVisibility(View.VISIBLE);
        ((SwipeRefreshLayout) binding.contentLayout).setRefreshing(false);
        try {
            if (jsonObject.getInt("code") == 0 || jsonObject.getInt("code") >= 500) {
                binding.labelTwo.setText(context.getString(R.string.api_response_error));
            } else {
                if (jsonObject.has("Message")) {
                    binding.labelTwo.setText(jsonObject.getString("Message"));
                } else if (jsonObject.has("message")) {
                    binding.labelTwo.setText(jsonObject.getString("message"));
                } else {
                    binding.labelTwo.setText("خطا در ارتباط با سرور");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts a fresh search for the given term. Paging flags are reset, all suggestion views are
     * hidden, and suppressTextChange is set before setText so the watcher does not also post a
     * suggestion request.
     */
    public void setSearchText(String search_txt) {
        binding.listRecycler.setVisibility(View.GONE);
        isFirstPage = true;
        canLoadMore = true;
        suppressTextChange = true;
        binding.bodyLayout.setVisibility(View.GONE);
        binding.labelFour.setVisibility(View.GONE);
        binding.secondRecycler.setVisibility(View.GONE);
        binding.listRecycler.setVisibility(View.GONE);
        ((EditText) binding.titleText).setText(search_txt);
        loadPage(search_txt);
    }


    /**
     * May run more than once (once from onCreateView and again for the first results), so the
     * spacing decoration is added only when none exists. Old scroll listeners are cleared so they
     * do not stack.
     */
    public void setupResultList(ArrayList<SessionState> comm) {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.listRecycler.setLayoutManager(layoutManager);
        if (binding.listRecycler.getItemDecorationCount() == 0) {
            binding.listRecycler.addItemDecoration(new GridSpacingItemDecoration());
        }
        resultAdapter = new SearchResultsAdapter(context, comm);
        binding.listRecycler.setAdapter(resultAdapter);

        binding.listRecycler.clearOnScrollListeners();
        binding.listRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();

                // A positive direction asks whether the list can scroll further down; false means
                // the bottom is reached, and the toolbar is shown.
                if (!recyclerView.canScrollVertically(130)) {
                    binding.toolbarView.setVisibility(View.VISIBLE);
                }
                // Only downward scrolls update the position counters and may page; upward scrolls
                // hide the toolbar.
                if (dy > 0) {

                    final int[] firstVisibleItemPositions;
                    firstVisibleItemPositions = layoutManager.findFirstVisibleItemPositions(null);
                    pastVisibleItems = firstVisibleItemPositions[1];

                    loadMore();

                } else {
                    binding.toolbarView.setVisibility(View.GONE);
                }


            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored for network checks, API clients and adapters, which all run while the fragment is
        // attached.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }

    /**
     * Builds the exception for a required child that is absent, naming its resource so the failing
     * layout entry can be identified.
     */
    private static NullPointerException missingView(View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Each required child is looked up and checked; the first missing one aborts with
        // missingView. Two layouts are only checked for presence and are not kept in the binding.
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ImageView searchButton = (ImageView) ViewFinder.findChildViewById(view, R.id.btn_search);
        if (searchButton == null) {
            throw missingView(view, R.id.btn_search);
        }
        View divider = ViewFinder.findChildViewById(view, R.id.divider1);
        if (divider == null) {
            throw missingView(view, R.id.divider1);
        }
        EditText searchEdit = (EditText) ViewFinder.findChildViewById(view, R.id.edt_search);
        if (searchEdit == null) {
            throw missingView(view, R.id.edt_search);
        }
        LinearLayout errorLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.error_layout);
        if (errorLayout == null) {
            throw missingView(view, R.id.error_layout);
        }
        if ((RelativeLayout) ViewFinder.findChildViewById(view, R.id.layout_sort_filter) == null) {
            throw missingView(view, R.id.layout_sort_filter);
        }
        LinearLayout suggestLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_suggest);
        if (suggestLayout == null) {
            throw missingView(view, R.id.layout_suggest);
        }
        RecyclerView commoditiesRecycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler_search_commodities);
        if (commoditiesRecycler == null) {
            throw missingView(view, R.id.recycler_search_commodities);
        }
        RecyclerView recentRecycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler_search_recent);
        if (recentRecycler == null) {
            throw missingView(view, R.id.recycler_search_recent);
        }
        RecyclerView suggestionRecycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler_search_suggestion);
        if (suggestionRecycler == null) {
            throw missingView(view, R.id.recycler_search_suggestion);
        }
        if ((RelativeLayout) ViewFinder.findChildViewById(view, R.id.relative_search) == null) {
            throw missingView(view, R.id.relative_search);
        }
        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.swipe_layout);
        if (swipeLayout == null) {
            throw missingView(view, R.id.swipe_layout);
        }
        TextView tryAgainText = (TextView) ViewFinder.findChildViewById(view, R.id.try_again);
        if (tryAgainText == null) {
            throw missingView(view, R.id.try_again);
        }
        TextView errorText = (TextView) ViewFinder.findChildViewById(view, R.id.txt_error);
        if (errorText == null) {
            throw missingView(view, R.id.txt_error);
        }
        TextView notFoundText = (TextView) ViewFinder.findChildViewById(view, R.id.txt_not_found);
        if (notFoundText == null) {
            throw missingView(view, R.id.txt_not_found);
        }
        TextView recentText = (TextView) ViewFinder.findChildViewById(view, R.id.txt_recent);
        if (recentText == null) {
            throw missingView(view, R.id.txt_recent);
        }
        View bottomView = ViewFinder.findChildViewById(view, R.id.view_bottom);
        if (bottomView == null) {
            throw missingView(view, R.id.view_bottom);
        }
        View bottomSuggestView = ViewFinder.findChildViewById(view, R.id.view_bottom_suggest);
        if (bottomSuggestView == null) {
            throw missingView(view, R.id.view_bottom_suggest);
        }
        binding = new ListScreenBinding((RelativeLayout) view, searchButton, divider, searchEdit, errorLayout,
                suggestLayout, commoditiesRecycler, recentRecycler, suggestionRecycler, swipeLayout, tryAgainText,
                errorText, notFoundText, recentText, bottomView, bottomSuggestView);

        // The spinner is turned on immediately because loadPage below starts the first results
        // request.
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark), getResources().getColor(R.color.colorRedDark));
        ((SwipeRefreshLayout) binding.contentLayout).setRefreshing(true);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.toolbarView.getLayoutParams();
        layoutParams.height = layoutHeight;
        binding.toolbarView.setLayoutParams(layoutParams);

        // Requires an arguments bundle; the "search_txt" entry, or an empty string, becomes the
        // initial query.
        String searchText = getArguments().getString("search_txt", "");

        ((EditText) binding.titleText).setText(searchText);


        // The initial text is set before the text watcher is registered, so it starts a results
        // load rather than a suggestion request.
        loadPage(searchText);


        ((EditText) binding.titleText).setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        ((EditText) binding.titleText).setOnEditorActionListener(new EditorActionListener(this));


        ((ImageView) binding.appBar).setOnClickListener(new DispatchingClickListener(12,this));

        binding.labelOne.setOnClickListener(new BravitiaClickDispatcher(18,this));

        // Sets up the grid and its scroll listener with the current, possibly empty, item list
        // before any reply arrives.
        setupResultList(searchPage.items);


        ((EditText) binding.titleText).addTextChangedListener(new TextWatcher() {

            // The first change after setSearchText only clears the suppress flag. Every other
            // change cancels the pending suggestion run, hides results and the not-found label,
            // and posts the run again, so a request leaves only after typing pauses for the
            // debounce delay.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (suppressTextChange) {
                    suppressTextChange = false;
                } else {
                    // Debounce suggestion requests while the user is typing
                    handler.removeCallbacks(reloadRunnable);
                    binding.listRecycler.setVisibility(View.GONE);
                    binding.labelThree.setVisibility(View.GONE);
                    handler.postDelayed(reloadRunnable, SEARCH_DEBOUNCE_MS);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                // After the box is emptied, a check half a second later decides whether to show
                // the not-found label, based on the text at that moment.
                if (ShapeUtils.textEquals((EditText) binding.titleText, "")) {
                    new Handler().postDelayed(new SearchFragment.setFocusToSearch(), 500);
                }
            }
        });


        // Both branches return the same root view, whatever the variant.
        switch (binding.layoutVariant){
            case 0:
                return binding.root;
            default:
                return binding.root;
        }
    }

    @Override
    public void onResume() {
        // Assumes the host activity is MainActivity; the casts fail under any other host. It sets
        // the activity title and selects tab 3 each time the fragment resumes.
        super.onResume();
        ((MainActivity) requireActivity()).titleView.setText("جستجو");
        ((MainActivity) requireActivity()).selectTab(3);
    }


    /**
     * Removes the "howCome" extra from the host's intent when present, so it is read at most once.
     * The null check covers a fragment already detached from its activity.
     */
    public void onStop() {
        super.onStop();
        Log.i("TestApplicationTag", "onDestroy: SearchFragment");
        MainActivity activity=(MainActivity)getActivity();
        if(activity!=null && activity.getIntent().hasExtra("howCome")){
            activity.getIntent().removeExtra("howCome");
            Log.i("TestApplicationTag", "onDestroy: nullifyHowComeByTag");
        }
    }

    /**
     * Runs after the delay posted by afterTextChanged and reads the current text then, so typing
     * during the delay is taken into account.
     */
    class setFocusToSearch implements Runnable {

        public void run() {
            if (ShapeUtils.textEquals((EditText) binding.titleText, "")) {
                binding.labelThree.setVisibility(View.VISIBLE);
            } else {
                binding.labelThree.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The callback is tied to the view lifecycle and added disabled, so back presses keep their
        // default handling and leave the search page.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                Toast.makeText(context, "backkkkkkk", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
