/*
 * Shows the home list: a swipe-refreshable recycler of home groups fed by a HomeViewModel shared
 * with the host activity, loading more pages on downward scrolls and offering a retry view on
 * error. onCreateView binds the views, sizes the bottom spacers, wires refresh, adapter, scroll
 * and retry listeners and posts a delayed task; onViewCreated then subscribes to the view model's
 * group and error LiveData. While the view exists, some of its views are published in Globals, and
 * onDestroyView clears those still pointing here. onStop stores the first visible position in the
 * view model.
 */
package app.home.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.s1;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bravitia.R;
import app.bravitia.callbacks.CallbackDispatcher;
import app.bravitia.callbacks.ClickListener;
import app.adapter.ActionClickListener2;
import app.adapter.HomeAdapter;
import app.callbacks.ViewStateDispatcher;

import common.Globals;

import ir.ralteria.tamukandroidclient.gui.layout_managers.RtlGridLayoutManager;
import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;

import java.util.ArrayList;

import observers.IndexedObserver;

import ui.binding.CategoryList;

import units.SpanGroup;

import views.ViewFinder;

public class HomeFragment extends Fragment {
    /**
     * Passed to the HomeAdapter when it is created in onCreateView.
     */
    public ArrayList<SpanGroup> commodityObjects;
    /**
     * onScrolled stores the layout manager's child count here and the first visible position in
     * visibleItemCount; the paging check only uses their sum.
     */
    public int firstVisibleItem;
    /**
     * Height in pixels given to both bottom spacer views; set by the int constructor and 0 when
     * the no-argument one is used.
     */
    public int height;
    public CategoryList binding;
    public int visibleItemCount;
    public int totalItemCount;
    public HomeAdapter adapter;
    public HomeViewModel viewModel;
    public RtlGridLayoutManager layoutManager;
    public Context context;
    /**
     * Created in the constructor, so it is bound to the Looper of the thread that builds the
     * fragment; used for the delayed task posted at the end of onCreateView.
     */
    public Handler handler;
    public static final int DEFAULT_TYPE = 0;

    public HomeFragment() {
        this.commodityObjects = new ArrayList<>();
        this.handler = new Handler();
    }

    /**
     * Chains to the no-argument constructor so the list and handler exist before the spacer height
     * is stored.
     */
    public HomeFragment(int height) {
        this();
        this.height = height;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Bind every required view; the first missing one is reported by its id
        CategoryList categoryList = null;
        // missingId is moved to each view's id right before its lookup, so when a lookup fails it
        // still names that view; for example, without try_again the exception reports
        // R.id.try_again.
        int missingId = R.id.error_layout;
        LinearLayout errorLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.error_layout);
        if (errorLayout != null) {
            missingId = R.id.filter_view;
            // filter_view, main_lay and the categories recycler are only checked for presence; the
            // binding does not keep them.
            if ((RelativeLayout) ViewFinder.findChildViewById(view, R.id.filter_view) != null) {
                missingId = R.id.layout_important_rate;
                LinearLayout importantRateLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_important_rate);
                if (importantRateLayout != null) {
                    missingId = R.id.line_toolbar;
                    View lineToolbar = ViewFinder.findChildViewById(view, R.id.line_toolbar);
                    if (lineToolbar != null) {
                        missingId = R.id.main_lay;
                        if ((ConstraintLayout) ViewFinder.findChildViewById(view, R.id.main_lay) != null) {
                            missingId = R.id.recycler_commodity_list;
                            RecyclerView commodityRecycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler_commodity_list);
                            if (commodityRecycler != null) {
                                missingId = R.id.search_categories_recyclerView;
                                if ((RecyclerView) ViewFinder.findChildViewById(view, R.id.search_categories_recyclerView) != null) {
                                    missingId = R.id.swipe_layout;
                                    SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.swipe_layout);
                                    if (swipeLayout != null) {
                                        missingId = R.id.toolbar;
                                        ConstraintLayout toolbarLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.toolbar);
                                        if (toolbarLayout != null) {
                                            missingId = R.id.try_again;
                                            TextView tryAgainView = (TextView) ViewFinder.findChildViewById(view, R.id.try_again);
                                            if (tryAgainView != null) {
                                                missingId = R.id.txt_difference;
                                                TextView differenceText = (TextView) ViewFinder.findChildViewById(view, R.id.txt_difference);
                                                if (differenceText != null) {
                                                    missingId = R.id.txt_error;
                                                    TextView errorText = (TextView) ViewFinder.findChildViewById(view, R.id.txt_error);
                                                    if (errorText != null) {
                                                        missingId = R.id.txt_title;
                                                        TextView titleText = (TextView) ViewFinder.findChildViewById(view, R.id.txt_title);
                                                        if (titleText != null) {
                                                            missingId = R.id.txt_value;
                                                            TextView valueText = (TextView) ViewFinder.findChildViewById(view, R.id.txt_value);
                                                            if (valueText != null) {
                                                                missingId = R.id.view_bottom;
                                                                View bottomView = ViewFinder.findChildViewById(view, R.id.view_bottom);
                                                                if (bottomView != null) {
                                                                    missingId = R.id.view_bottom_categories;
                                                                    View bottomCategoriesView = ViewFinder.findChildViewById(view, R.id.view_bottom_categories);
                                                                    if (bottomCategoriesView != null) {
                                                                        // Reached only when every lookup succeeded; the
                                                                        // inflated root is cast to RelativeLayout, so the
                                                                        // layout's root must be one.
                                                                        categoryList = new CategoryList((RelativeLayout) view, errorLayout,
                                                                                importantRateLayout, lineToolbar, commodityRecycler, swipeLayout,
                                                                                toolbarLayout, tryAgainView, differenceText, errorText, titleText,
                                                                                valueText, bottomView, bottomCategoriesView);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A failed lookup leaves categoryList null, and creation stops here with the resource name
        // of the missing view.
        if (categoryList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        this.binding = categoryList;
        // Asking the provider with the activity as owner shares one HomeViewModel across the
        // activity and keeps it, with its loaded groups and scroll position, when this view is
        // recreated.
        this.viewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        // With Globals.maxRecent equal to 1, the toolbar and its line are hidden and nothing is
        // published; otherwise the three texts and the rate layout go into Globals, where
        // onDestroyView later clears them, and the rate layout gets a click listener bound to this
        // fragment.
        if (Globals.maxRecent == 1) {
            this.binding.toolbarLayout.setVisibility(View.GONE);
            this.binding.lineToolbar.setVisibility(View.GONE);
        } else {
            CategoryList bindingViews = this.binding;
            Globals.searchHint = bindingViews.titleText;
            Globals.searchResultHint = bindingViews.differenceText;
            Globals.searchEmptyView = bindingViews.valueText;
            Globals.searchContainer = bindingViews.importantRateLayout;
            binding.importantRateLayout.setOnClickListener(new ActionClickListener2(12, this));
        }
        this.binding.swipeLayout.setColorSchemeColors(
                getResources().getColor(R.color.colorPrimaryDark),
                getResources().getColor(R.color.colorRedDark)
        );
        this.binding.swipeLayout.setEnabled(true);
        // Both spacers take this.height; each cast must match the spacer's parent layout type, or
        // a ClassCastException is thrown.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.binding.bottomView.getLayoutParams();
        layoutParams.height = this.height;
        this.binding.bottomView.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.binding.bottomCategoriesView.getLayoutParams();
        layoutParams2.height = this.height;
        this.binding.bottomCategoriesView.setLayoutParams(layoutParams2);
        this.binding.swipeLayout.setColorSchemeColors(
                getResources().getColor(R.color.colorPrimaryDark),
                getResources().getColor(R.color.colorRedDark)
        );
        // Pull to refresh is handled by a ViewStateDispatcher bound to this fragment.
        this.binding.swipeLayout.setOnRefreshListener(new ViewStateDispatcher(4, this));
        this.adapter = new HomeAdapter(this.context, this.commodityObjects);
        this.binding.commodityRecycler.setAdapter(this.adapter);
        this.layoutManager = new RtlGridLayoutManager(1);
        this.binding.commodityRecycler.setLayoutManager(this.layoutManager);
        this.binding.commodityRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                HomeFragment homeFragment = HomeFragment.this;
                homeFragment.firstVisibleItem = homeFragment.layoutManager.getChildCount();
                HomeFragment homeFragment2 = HomeFragment.this;
                homeFragment2.totalItemCount = homeFragment2.layoutManager.getItemCount();
                // canScrollVertically only looks at the sign, so 130 just asks whether the list
                // can still move downward; at the end the bottom spacer is shown.
                if (!recyclerView.canScrollVertically(130)) {
                    HomeFragment.this.binding.bottomView.setVisibility(View.VISIBLE);
                }
                // Only downward scrolling (dy > 0) can trigger paging; scrolling up, or a callback
                // without vertical movement, hides the spacer again.
                if (dy > 0) {
                    HomeFragment homeFragment3 = HomeFragment.this;
                    // Worked case: 8 children laid out, first visible position 34 and 60 items
                    // give 8 + 34 = 42, which reaches 60 / 1.5 = 40, so the load branch runs.
                    homeFragment3.visibleItemCount = homeFragment3.layoutManager.findFirstVisibleItemPosition();
                    // Load the next page once two thirds of the list have been scrolled
                    if (HomeFragment.this.firstVisibleItem + HomeFragment.this.visibleItemCount >= HomeFragment.this.totalItemCount / 1.5d) {
                        Log.i("TestApplicationTag", "onScrolled: we are at the end");
                        // canLoadMore is a gate: clearing it before the request stops later scroll
                        // events from sending the same page again, and HomeViewModel sets it back
                        // when the home response, its error or the no-network case is handled.
                        if (HomeFragment.this.viewModel.canLoadMore) {
                            HomeFragment.this.viewModel.canLoadMore = false;
                            Log.i("TestApplicationTag", "onScrolled: we are allowed to load api");
                            HomeFragment.this.viewModel.callGetListOfHomeCommodity();
                            Log.i("TestApplicationTag", "onScrolled: viewModel.callGetListOfHomeCommodity()");
                        } else {
                            Log.i("TestApplicationTag", "onScrolled: we are not allowed to load api");
                        }
                    }
                } else {
                    HomeFragment.this.binding.bottomView.setVisibility(View.GONE);
                }
            }
        });
        // Retry starts the spinner, swaps the error layout for the list and asks for a refresh.
        // With isRefresh set, the view model restarts at page 1 and clears the old groups when the
        // answer comes, and the saved scroll position is reset to 0; canLoadMore is cleared so
        // scrolling cannot send a second request meanwhile.
        this.binding.tryAgainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HomeFragment.this.binding.swipeLayout.setRefreshing(true);
                HomeFragment.this.binding.swipeLayout.setVisibility(View.VISIBLE);
                HomeFragment.this.binding.errorLayout.setVisibility(View.GONE);
                HomeViewModel homeViewModel = HomeFragment.this.viewModel;
                homeViewModel.isRefresh = true;
                homeViewModel.scrollPosition.setValue(0);
                HomeFragment.this.viewModel.canLoadMore = false;
                HomeFragment.this.viewModel.callGetListOfHomeCommodity();
            }
        });
        // Posts an s1 task holding this fragment to run 200 ms later on the handler.
        this.handler.postDelayed(new s1(11, this), 200L);
        return this.binding.root;
    }

    /**
     * Sets the host's title and selects tab 1 each time the screen returns; the casts require the
     * host to be a MainActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) requireActivity()).titleView.setText("خانه");
        ((MainActivity) requireActivity()).selectTab(1);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The first visible position is kept in the activity-scoped view model, so it outlives
        // this view.
        this.viewModel.scrollPosition.setValue(this.layoutManager.findFirstVisibleItemPosition());
        Log.i("TestApplicationTag", "onStop: " + this.layoutManager.findFirstVisibleItemPosition());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are tied to the view's lifecycle, so they stop with the view, and a recreated
        // view adds fresh ones instead of stacking duplicates on the shared view model.
        this.viewModel.homeGroups.observe(getViewLifecycleOwner(), new ClickListener(1, this));
        this.viewModel.parseErrorMessage.observe(getViewLifecycleOwner(), new CallbackDispatcher(2, this));
        this.viewModel.errorMessage.observe(getViewLifecycleOwner(), new IndexedObserver(3, this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each global is cleared only while it still holds this binding's view, leaving alone any
        // view another instance has published since.
        if (this.binding != null) {
            if (Globals.searchHint == this.binding.titleText) {
                Globals.searchHint = null;
            }
            if (Globals.searchResultHint == this.binding.differenceText) {
                Globals.searchResultHint = null;
            }
            if (Globals.searchEmptyView == this.binding.valueText) {
                Globals.searchEmptyView = null;
            }
            if (Globals.searchContainer == this.binding.importantRateLayout) {
                Globals.searchContainer = null;
            }
        }
    }
}
