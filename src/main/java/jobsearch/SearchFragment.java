/*
 * Hosts the job ad search screen. It binds the layout, takes four activity-scoped view models and
 * wires the keyword box, three filter pickers, pull-to-refresh and result observers to them.
 * Searches go through SearchViewModel.initSearch with parameters from buildSearchParams. Most
 * entry points first set isRefresh, canLoadMore and showEmpty so the model restarts at page one,
 * and results and errors come back through LiveData observers set up in onViewCreated. Typing is
 * debounced through handler and searchTask, and onResume reruns the last search when the view
 * model asks for it.
 */
package jobsearch;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import aboutus.AboutUsErrorObserver;

import adapters.DeletableTagAdapter;
import adapters.FilterAdapter;

import app.bravitia.R;

import ui.binding.FormScreenBinding;

import category.UpdateHandler;

import app.adapter.ActionClickListener2;
import app.adapter.DispatchingClickListener;
import app.adapter.MultiActionClickListener;
import app.adapter.ScreenClickListener;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaSelectFiltersView;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;

import java.util.ArrayList;
import java.util.HashMap;

import app.jobad.request.ResumeProfile;

import app.belraro.BelraRoViewModel;

import search.filters.SearchFiltersViewModel;

import app.velleren.VelleRenViewModel;

import app.cache2.AppUtils;

import app.callbacks.ViewStateDispatcher;
import androidx.viewbinding.ViewBindings;

public class SearchFragment extends Fragment {

    /**
     * Built in onCreateView; onViewCreated, onResume and every helper listener read it, so none of
     * them may run before the view exists.
     */
    public FormScreenBinding binding;

    public static final int DEFAULT = 0;

    public ArrayList<ResumeProfile> ads = new ArrayList<>();

    public FilterAdapter tagAdapter;
    /**
     * Activity-scoped and shared with AdsListener, which sets its pendingRefresh after an ad is
     * marked.
     */
    public BelraRoViewModel tagsViewModel;
    /**
     * Also activity-scoped; AdsListener sets its refreshPending together with the flag above.
     */
    public VelleRenViewModel paginationViewModel;
    /**
     * SearchTextWatcher posts searchTask with this delay, and searchTask's own time check
     * subtracts 500 ms from it as slack.
     */
    public long debounceDelay = 1000; // milliseconds
    /**
     * Time of the latest non-empty keystroke, stamped by SearchTextWatcher and compared in
     * searchTask.
     */
    public long lastTypeTime = 0;
    /**
     * The no-argument Handler is bound to the looper of the thread that creates the fragment, so
     * searchTask runs on that thread.
     */
    public Handler handler = new Handler();

    /**
     * Restarts the search from page one with the current filters: it hides the action text and
     * sets the flags that initSearch and searchAds read before calling them.
     */
    public final void refreshAds() {
        binding.actionText.setVisibility(View.GONE);
        HashMap<String, String> params = buildSearchParams();
        // isRefresh makes searchAds return to page 1 and onResult replace the list instead of
        // appending. canLoadMore false stops EndlessScrollListener from asking for another page
        // meanwhile. showEmpty true keeps the initial error screen hidden until showError clears
        // it for a new failure.
        searchViewModel.isRefresh = true;
        searchViewModel.canLoadMore = false;
        searchViewModel.showEmpty = true;
        searchViewModel.initSearch(params);
    }

    // Debounced keyword search: runs only if no newer keystroke arrived in the meantime
    public Runnable searchTask = new Runnable() {
        @Override
        public final void run() {
            // Example: typed at t=0 and run at t=1000, then 1000 > 0 + 1000 - 500 = 500, so the
            // keyword is applied. A run that comes 400 ms after a newer keystroke fails the check
            // and is skipped.
            if (System.currentTimeMillis() > lastTypeTime + debounceDelay - 500) {
                // The trimmed box text becomes the keyword's subtitle, which buildSearchParams
                // sends as searchText; refreshResults on the filters view model then takes over.
                filtersViewModel.keyword.subtitle = ((EditText) binding.secondDivider).getText().toString().trim();
                filtersViewModel.refreshResults();
            }
        }
    };

    public DeletableTagAdapter adapter;

    public SearchFiltersViewModel filtersViewModel;
    public SearchViewModel searchViewModel;

    /**
     * Builds a new map on each call: the keyword plus five selection lists, each joined into one
     * string by AppUtils.joinValues. searchAds later writes limit and pageNumber into this same
     * map.
     */
    public final HashMap<String, String> buildSearchParams() {
        HashMap<String, String> param = new HashMap<>();
        param.put("searchText", filtersViewModel.keyword.subtitle);
        param.put("advertiseType", AppUtils.joinValues(filtersViewModel.selectedSalaries));
        param.put("states", AppUtils.joinValues(filtersViewModel.selectedLocations));
        param.put("categories", AppUtils.joinValues(filtersViewModel.selectedJobs));
        param.put("typeOfPartnerShip", AppUtils.joinValues(filtersViewModel.selectedExperiences));
        param.put("professionalPosition", AppUtils.joinValues(filtersViewModel.selectedSkills));
        return param;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated unattached, and each required child is looked up in turn; a
        // FormScreenBinding is built only when all nineteen are found.
        View view = inflater.inflate(R.layout.fragment_all_ads, container, false);
        // missingId is moved to each id just before its lookup, so the first null result falls
        // through to the throw with that id; for example, a layout without btn_search reports
        // btn_search.
        int missingId = R.id.appbarx;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appbarx);
        if (appBar != null) {
            missingId = R.id.btn_filter;
            MaterialCardView btnFilter = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.btn_filter);
            if (btnFilter != null) {
                missingId = R.id.btn_search;
                MaterialCardView btnSearch = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.btn_search);
                if (btnSearch != null) {
                    missingId = R.id.cards_recycler;
                    RecyclerView cardsRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.cards_recycler);
                    if (cardsRecycler != null) {
                        missingId = R.id.categories_filter;
                        BravitiaSelectFiltersView categoriesFilter = (BravitiaSelectFiltersView) ViewBindings.findChildViewById(view, R.id.categories_filter);
                        if (categoriesFilter != null) {
                            missingId = R.id.container;
                            NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.container);
                            if (scrollContainer != null) {
                                missingId = R.id.coordinator;
                                CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.coordinator);
                                if (coordinator != null) {
                                    missingId = R.id.edt_search;
                                    EditText edtSearch = (EditText) ViewBindings.findChildViewById(view, R.id.edt_search);
                                    if (edtSearch != null) {
                                        missingId = R.id.empty_lay;
                                        TextView emptyLay = (TextView) ViewBindings.findChildViewById(view, R.id.empty_lay);
                                        if (emptyLay != null) {
                                            missingId = R.id.error_lay;
                                            BravitiaErrorScreen errorLay = (BravitiaErrorScreen) ViewBindings.findChildViewById(view, R.id.error_lay);
                                            if (errorLay != null) {
                                                missingId = R.id.ic_cancel;
                                                ImageView icCancel = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_cancel);
                                                if (icCancel != null) {
                                                    missingId = R.id.ic_filters;
                                                    ImageView icFilters = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_filters);
                                                    if (icFilters != null) {
                                                        missingId = R.id.places_filter;
                                                        BravitiaSelectFiltersView placesFilter = (BravitiaSelectFiltersView) ViewBindings.findChildViewById(view,
                                                                R.id.places_filter);
                                                        if (placesFilter != null) {
                                                            missingId = R.id.recycler_tags;
                                                            RecyclerView recyclerTags = (RecyclerView) ViewBindings.findChildViewById(view,
                                                                    R.id.recycler_tags);
                                                            if (recyclerTags != null) {
                                                                missingId = R.id.refresh_lay;
                                                                SwipeRefreshLayout refreshLay = (SwipeRefreshLayout) ViewBindings.findChildViewById(view,
                                                                        R.id.refresh_lay);
                                                                if (refreshLay != null) {
                                                                    missingId = R.id.remove_filters;
                                                                    TextView removeFilters = (TextView) ViewBindings.findChildViewById(view,
                                                                            R.id.remove_filters);
                                                                    if (removeFilters != null) {
                                                                        missingId = R.id.search_filter_controllers_lay;
                                                                        ConstraintLayout filterControllersLay = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                                R.id.search_filter_controllers_lay);
                                                                        if (filterControllersLay != null) {
                                                                            missingId = R.id.types_filter;
                                                                            BravitiaSelectFiltersView typesFilter = (BravitiaSelectFiltersView) ViewBindings.findChildViewById(view,
                                                                                    R.id.types_filter);
                                                                            if (typesFilter != null) {
                                                                                missingId = R.id.update_results;
                                                                                TextView updateResults = (TextView) ViewBindings.findChildViewById(view,
                                                                                        R.id.update_results);
                                                                                if (updateResults != null) {
                                                                                    binding = new FormScreenBinding((LinearLayout) view, appBar,
                                                                                            btnFilter, btnSearch, cardsRecycler, categoriesFilter,
                                                                                            scrollContainer, coordinator, edtSearch, emptyLay,
                                                                                            errorLay, icCancel, icFilters, placesFilter,
                                                                                            recyclerTags, refreshLay, removeFilters,
                                                                                            filterControllersLay, typesFilter, updateResults);

                                                                                    // All four view models come from the activity's
                                                                                    // provider, so each fragment of that activity asking
                                                                                    // this way gets the same instances, and their state
                                                                                    // outlives this fragment's view.
                                                                                    filtersViewModel = new ViewModelProvider(requireActivity()).get(SearchFiltersViewModel.class);
                                                                                    searchViewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
                                                                                    tagsViewModel = new ViewModelProvider(requireActivity()).get(BelraRoViewModel.class);
                                                                                    paginationViewModel = new ViewModelProvider(requireActivity()).get(VelleRenViewModel.class);

                                                                                    return binding.getContentLayout();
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
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of the id being looked up
        // goes into the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        // After the base call, the saved keyword is written back into the search box. setText
        // fires the SearchTextWatcher added in onViewCreated, so a non-empty keyword also
        // schedules a debounced search.
        super.onResume();
        ((EditText) binding.secondDivider).setText(filtersViewModel.keyword.subtitle);
        // When pendingRefresh is raised, the last parameters are searched again from page one. The
        // flag is then cleared, so this happens once per raise.
        if (searchViewModel.pendingRefresh) {
            HashMap<String, String> lastParams = searchViewModel.lastSearchParams;
            searchViewModel.isRefresh = true;
            searchViewModel.canLoadMore = false;
            searchViewModel.showEmpty = true;
            searchViewModel.initSearch(lastParams);
            searchViewModel.pendingRefresh = false;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        tagAdapter = null;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The pull-to-refresh spinner is coloured, enabled and started before any result arrives;
        // it stops when loadingState posts false and SearchResultObserver kind 1 passes that on.
        // The text watcher is attached next, so later setText calls go through it.
        super.onViewCreated(view, savedInstanceState);

        ((SwipeRefreshLayout) binding.endDateField).setColorSchemeColors(getResources().getColor(R.color.primary),
                getResources().getColor(R.color.error));

        ((SwipeRefreshLayout) binding.endDateField).setEnabled(true);
        ((SwipeRefreshLayout) binding.endDateField).setRefreshing(true);

        ((EditText) binding.secondDivider).addTextChangedListener(new SearchTextWatcher(this));

        // Filter tags are laid out by a flexbox layout manager and shown by a DeletableTagAdapter
        // over the filters view model's combinedFilters list.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        ((RecyclerView) binding.firstDivider).setLayoutManager(layoutManager);

        // Below, the three filter views each get their own picker listener (states, categories,
        // advertise types), the filters icon gets SearchClickListener kind 0 and both cards share
        // ActionClickListener2.
        adapter = new DeletableTagAdapter(filtersViewModel.combinedFilters, new AboutUsErrorObserver(9, this));
        ((RecyclerView) binding.firstDivider).setAdapter(adapter);

        ((BravitiaSelectFiltersView) binding.firstField).setListener(new StatesFilterListener(this));

        ((BravitiaSelectFiltersView) binding.thirdPanel).setListener(new CategoriesFilterListener(this));

        ((BravitiaSelectFiltersView) binding.dateField).setListener(new AdvertiseTypeFilterListener(this));

        ((ImageView) binding.checkBoxDivider).setOnClickListener(new SearchClickListener(this, 0));

        ((MaterialCardView) binding.firstPanel).setOnClickListener(new app.adapter.ActionClickListener2(19, this));

        ((MaterialCardView) binding.secondPanel).setOnClickListener(new ActionClickListener2(19, this));

        // The action text and the clear icon get listeners from other shared classes; the clear
        // icon's listener is the one SearchClickListener kind 1 triggers through performClick.
        binding.actionText.setOnClickListener(new ScreenClickListener(20, this));

        ((ImageView) binding.progressBar).setOnClickListener(new DispatchingClickListener(20, this));

        // The subtitle view clears all filters and searches again through SearchClickListener kind
        // 1.
        binding.subtitleText.setOnClickListener(new SearchClickListener(this, 1));

        // The error screen's retry reruns the search from page one with the current filters.
        binding.errorScreen.setOnClickListener(new SearchRefreshListener(this));

        ((SwipeRefreshLayout) binding.endDateField).setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public final void onRefresh() {
                        // A swipe repeats the steps of refreshAds without hiding the action text:
                        // fresh parameters, the refresh flags, then initSearch.
                        HashMap<String, String> param = buildSearchParams();
                        searchViewModel.isRefresh = true;
                        searchViewModel.canLoadMore = false;
                        searchViewModel.showEmpty = true;
                        searchViewModel.initSearch(param);
                    }
                }
        );
        // Observers are tied to the view lifecycle, so they detach with the view, and LiveData
        // hands its latest value to the new ones when the view is recreated. The showEmpty and
        // toastShown flags decide whether such a repeated error is shown again.
        searchViewModel.loadingState.observe(getViewLifecycleOwner(), new SearchResultObserver(this, 1));

        filtersViewModel.filterResults.observe(getViewLifecycleOwner(), new UpdateHandler(10, this));

        // Each posted ads list goes to ViewStateDispatcher; onResult always posts the same list
        // instance, cleared or grown in place.
        searchViewModel.adsLiveData.observe(getViewLifecycleOwner(), new ViewStateDispatcher(11, this));

        // Paging errors become a one-time toast, and initial errors fill the error screen through
        // SearchResultObserver kind 0.
        searchViewModel.paginationError.observe(getViewLifecycleOwner(), new SearchRefreshListener(this));
        searchViewModel.initialError.observe(getViewLifecycleOwner(), new SearchResultObserver(this, 0));
    }

}
