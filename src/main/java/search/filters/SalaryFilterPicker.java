/*
 * Lets the user pick salary items in a selection sheet and writes the choice into the fragment's
 * SearchFiltersViewModel. openFilterPicker titles a SelectionSheetLauncher with the salaryFilter
 * hint, supplies salaryOptions and the current selectedSalaries, then shows it. The ResultCallback
 * replaces selectedSalaries and calls refreshResults.
 */
package search.filters;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaSelectFiltersView;
import ir.ralteria.tamukandroidclient.ui.job.home.search_filters.SearchFiltersFragment;

import app.callback2.FilterPickerCallback;
import app.callback2.ResultCallback;
import app.home.model.CategoryItem;
import bottomsheet.SelectionSheetLauncher;

import java.util.ArrayList;

public final class SalaryFilterPicker implements FilterPickerCallback {
   public final SearchFiltersFragment fragment;

   public SalaryFilterPicker(SearchFiltersFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void openFilterPicker() {
      SearchFiltersFragment fragment = this.fragment;
      ResultCallback callback = new ResultCallback() {
         @Override
         public final void onResult(ArrayList<CategoryItem> items) {
            SearchFiltersViewModel viewModel = SalaryFilterPicker.this.fragment.viewModel;
            // Clear then addAll replaces the selection wholesale, so an empty result removes the
            // salary filter entirely.
            viewModel.selectedSalaries.clear();
            viewModel.selectedSalaries.addAll(items);
            viewModel.refreshResults();
         }
      };
      SelectionSheetLauncher launcher = new SelectionSheetLauncher(fragment.requireActivity(), fragment);
      launcher.title = ((BravitiaSelectFiltersView) fragment.binding.salaryFilter).getHint();
      // Mode 1 here, whereas the job, location, skill and experience pickers all pass 2.
      launcher.mode = 1;
      SearchFiltersViewModel viewModel = fragment.viewModel;
      ArrayList<CategoryItem> selected = viewModel.selectedSalaries;
      ArrayList<CategoryItem> options = viewModel.salaryOptions;
      launcher.allItems = options;
      launcher.selectedItems = selected;
      launcher.show(callback);
   }
}
