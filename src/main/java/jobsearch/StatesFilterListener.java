/*
 * Lets the user pick provinces in a selection sheet. The sheet opens on the filters view model's
 * location options and current selection. Its result replaces that selection and calls
 * refreshResults, and SearchFragment.buildSearchParams later sends the selection as the states
 * parameter.
 */
package jobsearch;

import java.util.ArrayList;

import bottomsheet.SelectionSheetLauncher;

import app.callback2.FilterPickerCallback;
import app.callback2.ResultCallback;

import app.home.model.CategoryItem;

import search.filters.SearchFiltersViewModel;

public final class StatesFilterListener implements FilterPickerCallback {
    public final SearchFragment fragment;

    public StatesFilterListener(SearchFragment f) {
        this.fragment = f;
    }

    @Override
    public final void openFilterPicker() {
        SelectionSheetLauncher launcher = new SelectionSheetLauncher(this.fragment.requireActivity(), this.fragment);
        launcher.title = "انتخاب استان";
        launcher.mode = 2;
        SearchFiltersViewModel viewModel = fragment.filtersViewModel;
        launcher.allItems = viewModel.locationOptions;
        launcher.selectedItems = viewModel.selectedLocations;
        launcher.show(new ResultCallback() {
            @Override
            public final void onResult(ArrayList<CategoryItem> selected) {
                SearchFiltersViewModel vm = fragment.filtersViewModel;
                // Clearing and then adding keeps the list instance that buildSearchParams reads;
                // an empty result removes every location filter.
                vm.selectedLocations.clear();
                vm.selectedLocations.addAll(selected);
                vm.refreshResults();
            }
        });
    }
}
