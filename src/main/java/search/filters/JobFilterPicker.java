/*
 * Lets the user pick job items in a selection sheet and writes the choice into the fragment's
 * SearchFiltersViewModel. openFilterPicker titles a SelectionSheetLauncher with the jobFilter
 * hint, gives it jobOptions as choices and selectedJobs as the current selection, then shows it.
 * The ResultCallback replaces selectedJobs and calls refreshResults.
 */
package search.filters;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaSelectFiltersView;
import ir.ralteria.tamukandroidclient.ui.job.home.search_filters.SearchFiltersFragment;

import app.callback2.FilterPickerCallback;
import app.callback2.ResultCallback;
import app.home.model.CategoryItem;
import bottomsheet.SelectionSheetLauncher;

import java.util.ArrayList;

public final class JobFilterPicker implements FilterPickerCallback {
   public final SearchFiltersFragment fragment;

   public JobFilterPicker(SearchFiltersFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void openFilterPicker() {
      SearchFiltersFragment fragment = this.fragment;
      ResultCallback callback = new ResultCallback() {
         @Override
         public final void onResult(ArrayList<CategoryItem> items) {
            SearchFiltersViewModel viewModel = JobFilterPicker.this.fragment.viewModel;
            // Clear then addAll replaces the selection outright, so an empty result removes every
            // job filter before refreshResults rebuilds the combined list.
            viewModel.selectedJobs.clear();
            viewModel.selectedJobs.addAll(items);
            viewModel.refreshResults();
         }
      };
      SelectionSheetLauncher launcher = new SelectionSheetLauncher(fragment.requireActivity(), fragment);
      launcher.title = ((BravitiaSelectFiltersView) fragment.binding.jobFilter).getHint();
      launcher.mode = 2;
      SearchFiltersViewModel viewModel = fragment.viewModel;
      ArrayList<CategoryItem> selected = viewModel.selectedJobs;
      ArrayList<CategoryItem> options = viewModel.jobOptions;
      launcher.allItems = options;
      launcher.selectedItems = selected;
      launcher.show(callback);
   }
}
