/*
 * Lets the user pick advertise types in a selection sheet. The sheet opens on the filters view
 * model's salary option list and current selection. Its result replaces that selection and calls
 * refreshResults, and SearchFragment.buildSearchParams later sends the same selection as the
 * advertiseType parameter.
 */
package jobsearch;

import java.util.ArrayList;

import bottomsheet.SelectionSheetLauncher;

import app.callback2.FilterPickerCallback;
import app.callback2.ResultCallback;

import app.home.model.CategoryItem;

import search.filters.SearchFiltersViewModel;

public final class AdvertiseTypeFilterListener implements FilterPickerCallback {
    public final SearchFragment fragment;

    public AdvertiseTypeFilterListener(SearchFragment f) {
        this.fragment = f;
    }

    @Override
    public final void openFilterPicker() {
        SelectionSheetLauncher launcher = new SelectionSheetLauncher(this.fragment.requireActivity(), this.fragment);
        launcher.title = "انتخاب نوع آگهی";
        launcher.mode = 1;
        SearchFiltersViewModel fvm = fragment.filtersViewModel;
        launcher.allItems = fvm.salaryOptions;
        launcher.selectedItems = fvm.selectedSalaries;
        launcher.show(new ResultCallback() {
            @Override
            public final void onResult(ArrayList<CategoryItem> selected) {
                SearchFiltersViewModel vm = fragment.filtersViewModel;
                // Clearing and then adding keeps the same list instance that the view model and
                // buildSearchParams read, rather than swapping in the sheet's list; an empty
                // result clears this filter.
                vm.selectedSalaries.clear();
                vm.selectedSalaries.addAll(selected);
                vm.refreshResults();
            }
        });
    }
}
