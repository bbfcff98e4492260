/*
 * Presents search filters in a bottom sheet whose state lives in a SearchFiltersViewModel shared
 * through the hosting activity. onCreateView checks eleven required views and then gets the view
 * model. onViewCreated fills the search box from viewModel.keyword, shows
 * viewModel.combinedFilters as tags, gives each of the five filter selectors its own picker, and
 * observes filterResults. DebounceRunnable applies typed text after checking lastInputTime, and
 * onDestroy applies the final text once more. The filter and close buttons both just navigate up.
 */
package ir.ralteria.tamukandroidclient.ui.job.home.search_filters;

import views.ViewFinder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClickDispatcher;
import app.adapter.BravitiaClickDispatcher;
import app.bravitia.R;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaPrimaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaSelectFiltersView;

import adapters.DeletableTagAdapter;

import androidx.navigation.Navigation;

import app.api.UiEventHandler;

import bindings.FragmentSearchFiltersBinding;

import search.filters.ExperienceFilterPicker;
import search.filters.JobFilterPicker;
import search.filters.LocationFilterPicker;
import search.filters.SalaryFilterPicker;
import search.filters.SearchFiltersViewModel;
import search.filters.SearchTextWatcher;
import search.filters.SkillFilterPicker;

import observers.IndexedObserver;

public class SearchFiltersFragment extends BottomSheetDialogFragment {

    /**
     * Set in onCreateView only when all eleven views exist. onViewCreated, onDestroy and
     * DebounceRunnable all read views through it.
     */
    public FragmentSearchFiltersBinding binding;
    /**
     * Because it comes from the activity's ViewModelProvider, every fragment that asks that
     * activity for this class gets the same instance, and keyword, combinedFilters and
     * filterResults outlive this sheet.
     */
    public SearchFiltersViewModel viewModel;

    /**
     * Created in onViewCreated over viewModel.combinedFilters and null before then.
     */
    public DeletableTagAdapter tagsAdapter;

    public long debounceDelay = 1000L; // Adjust the delay time as needed (in milliseconds)
    /**
     * The no-argument Handler is bound to the looper of the thread that constructs the fragment.
     */
    public Handler handler = new Handler();
    /**
     * A single shared instance, so each time it runs it checks the most recent value of
     * lastInputTime.
     */
    public DebounceRunnable searchRunnable = new DebounceRunnable();
    /**
     * Starts at 0, so a run of searchRunnable before any input time has been recorded always
     * passes the debounce check.
     */
    public long lastInputTime = 0L;

    @Override
    public final @Nullable View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_search_filters, container, false);
        // missingId follows the lookups, so the exception names the first view that is absent. For
        // example, if every view up to remove_filters is found but select_jobs_category is not,
        // the message names select_jobs_category.
        int missingId = R.id.btn_close;
        ImageView btnClose = (ImageView) ViewFinder.findChild(view, R.id.btn_close);
        if (btnClose != null) {
            missingId = R.id.btn_filter;
            BravitiaPrimaryDarkButton btnFilter = (BravitiaPrimaryDarkButton) ViewFinder.findChild(view, R.id.btn_filter);
            if (btnFilter != null) {
                missingId = R.id.edt_search;
                EditText edtSearch = (EditText) ViewFinder.findChild(view, R.id.edt_search);
                if (edtSearch != null) {
                    missingId = R.id.ic_cancel;
                    ImageView icCancel = (ImageView) ViewFinder.findChild(view, R.id.ic_cancel);
                    if (icCancel != null) {
                        missingId = R.id.recycler_tags;
                        RecyclerView recyclerTags = (RecyclerView) ViewFinder.findChild(view, R.id.recycler_tags);
                        if (recyclerTags != null) {
                            missingId = R.id.remove_filters;
                            TextView removeFilters = (TextView) ViewFinder.findChild(view, R.id.remove_filters);
                            if (removeFilters != null) {
                                missingId = R.id.select_jobs_category;
                                BravitiaSelectFiltersView selectJobsCategory = (BravitiaSelectFiltersView) ViewFinder.findChild(view,
                                        R.id.select_jobs_category);
                                if (selectJobsCategory != null) {
                                    missingId = R.id.select_level;
                                    BravitiaSelectFiltersView selectLevel = (BravitiaSelectFiltersView) ViewFinder.findChild(view,
                                            R.id.select_level);
                                    if (selectLevel != null) {
                                        missingId = R.id.select_places;
                                        BravitiaSelectFiltersView selectPlaces = (BravitiaSelectFiltersView) ViewFinder.findChild(view,
                                                R.id.select_places);
                                        if (selectPlaces != null) {
                                            missingId = R.id.select_type_of_advertisement;
                                            BravitiaSelectFiltersView selectTypeOfAdvertisement = (BravitiaSelectFiltersView) ViewFinder.findChild(view,
                                                    R.id.select_type_of_advertisement);
                                            if (selectTypeOfAdvertisement != null) {
                                                missingId = R.id.select_type_of_partnership;
                                                BravitiaSelectFiltersView selectTypeOfPartnership = (BravitiaSelectFiltersView) ViewFinder.findChild(view,
                                                        R.id.select_type_of_partnership);
                                                if (selectTypeOfPartnership != null) {
                                                    binding = new FragmentSearchFiltersBinding((ConstraintLayout) view, btnClose,
                                                            btnFilter, edtSearch, icCancel, recyclerTags, removeFilters,
                                                            selectJobsCategory, selectLevel, selectPlaces,
                                                            selectTypeOfAdvertisement, selectTypeOfPartnership);
                                                    // The view model is fetched only after every view is
                                                    // found, so a layout missing a view throws before
                                                    // viewModel is ever set.
                                                    viewModel = new ViewModelProvider(requireActivity()).get(SearchFiltersViewModel.class);
                                                    return binding.root;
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // Whatever is in the search box when the fragment is destroyed is trimmed, stored as the
        // keyword, and followed by a refresh. This means the final text counts even if no
        // debounced run applied it. It relies on binding and viewModel, which onCreateView set.
        String statement = ((EditText) binding.edtSearch).getText().toString().trim();
        viewModel.keyword.subtitle = statement.trim();
        viewModel.refreshResults();
        super.onDestroy();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The box is filled from the view model before the text watcher is attached, so restoring
        // the saved keyword does not pass through SearchTextWatcher.
        super.onViewCreated(view, savedInstanceState);

        ((EditText) binding.edtSearch).setText(viewModel.keyword.subtitle);
        ((EditText) binding.edtSearch).addTextChangedListener(new SearchTextWatcher(this));

        binding.icCancel.setOnClickListener(new ClickDispatcher(18, this));

        // FlexboxLayoutManager wraps tags onto further lines instead of laying them in one row.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        binding.recyclerTags.setLayoutManager(layoutManager);

        // The adapter is given the view model's combinedFilters list directly, so the shown tags
        // reflect that list.
        tagsAdapter = new DeletableTagAdapter(viewModel.combinedFilters, new IndexedObserver(11, this));
        binding.recyclerTags.setAdapter(tagsAdapter);

        ((BravitiaSelectFiltersView) binding.selectTypeOfPartnership).setListener(new SkillFilterPicker(this));
        ((BravitiaSelectFiltersView) binding.selectLevel).setListener(new ExperienceFilterPicker(this));
        ((BravitiaSelectFiltersView) binding.selectTypeOfAdvertisement).setListener(new SalaryFilterPicker(this));
        ((BravitiaSelectFiltersView) binding.selectPlaces).setListener(new LocationFilterPicker(this));
        ((BravitiaSelectFiltersView) binding.selectJobsCategory).setListener(new JobFilterPicker(this));

        // The five selectors are given picker objects built with this fragment itself, not with
        // the view model. filterResults is observed with the view's lifecycle owner, so updates
        // stop once the view is destroyed while the shared view model keeps its data.
        viewModel.filterResults.observe(getViewLifecycleOwner(), new UiEventHandler(7, this));

        ((BravitiaPrimaryDarkButton) binding.btnFilter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter button writes nothing to the view model itself. It navigates up with
                // the nav controller found from this fragment's view, exactly as the close button
                // does.
                Navigation.findNavController(requireView()).navigateUp();
            }
        });

        binding.removeFilters.setOnClickListener(new BravitiaClickDispatcher(25, this));

        // Close behaves like the filter button. Neither handler touches the search text, which is
        // applied in onDestroy.
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(requireView()).navigateUp();
            }
        });
    }


    // Applies the typed search text once no newer input arrived within the debounce window
    public class DebounceRunnable implements Runnable {
        @Override
        public void run() {
            // The text is applied only if the last recorded input is older than debounceDelay
            // minus 500 ms, which is 500 ms with the default of 1000. For example, with
            // lastInputTime at 10,000, a run at 10,400 fails because 10,400 is not greater than
            // 10,500 and does nothing, while a run at 10,600 passes.
            long currentTime = System.currentTimeMillis();
            if (currentTime > lastInputTime + debounceDelay - 500L) {
                String statement = ((EditText) binding.edtSearch).getText().toString();
                // subtitle is set before refreshResults is called, so the refresh sees the new
                // trimmed keyword.
                viewModel.keyword.subtitle = statement.trim();
                viewModel.refreshResults();
            }
        }
    }

}
