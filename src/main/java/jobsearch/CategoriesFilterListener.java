/*
 * Lets the user pick job categories in a selection sheet. The sheet opens on the filters view
 * model's job option list and current selection. Its result replaces that selection and calls
 * refreshResults, and SearchFragment.buildSearchParams later sends it as the categories parameter.
 */
package jobsearch;

import java.util.ArrayList;

import bottomsheet.SelectionSheetLauncher;

import app.callback2.FilterPickerCallback;
import app.callback2.ResultCallback;

import app.home.model.CategoryItem;

import search.filters.SearchFiltersViewModel;

public final class CategoriesFilterListener implements FilterPickerCallback {
    public final SearchFragment fragment;

    public CategoriesFilterListener(SearchFragment f) {
        this.fragment = f;
    }

    @Override
    public final void openFilterPicker() {
        SelectionSheetLauncher launcher = new SelectionSheetLauncher(this.fragment.requireActivity(), this.fragment);
        launcher.title = "انتخاب دسته بندی";
        launcher.mode = 2;
        SearchFiltersViewModel fvm = fragment.filtersViewModel;
        launcher.allItems = fvm.jobOptions;
        launcher.selectedItems = fvm.selectedJobs;
        launcher.show(new ResultCallback() {
            @Override
            public final void onResult(ArrayList<CategoryItem> selected) {
                SearchFiltersViewModel vm = fragment.filtersViewModel;
                // Clearing and then adding keeps the list instance that buildSearchParams reads;
                // an empty result removes every category filter.
                vm.selectedJobs.clear();
                vm.selectedJobs.addAll(selected);
                vm.refreshResults();
            }
        });
    }
}
