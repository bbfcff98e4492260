/*
 * Lets the user pick skill items in a selection sheet and stores the choice in the fragment's
 * SearchFiltersViewModel. openFilterPicker configures a SelectionSheetLauncher and shows it. Its
 * ResultCallback later replaces selectedSkills and calls refreshResults, so the combined filter
 * list is rebuilt and reposted.
 */
package search.filters;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaSelectFiltersView;
import ir.ralteria.tamukandroidclient.ui.job.home.search_filters.SearchFiltersFragment;

import app.callback2.FilterPickerCallback;
import app.callback2.ResultCallback;
import app.home.model.CategoryItem;
import bottomsheet.SelectionSheetLauncher;

import java.util.ArrayList;

public final class ExperienceFilterPicker implements FilterPickerCallback {
   public final SearchFiltersFragment fragment;

   public ExperienceFilterPicker(SearchFiltersFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void openFilterPicker() {
      SearchFiltersFragment fragment = this.fragment;
      ResultCallback callback = new ResultCallback() {
         @Override
         public final void onResult(ArrayList<CategoryItem> items) {
            SearchFiltersViewModel viewModel = ExperienceFilterPicker.this.fragment.viewModel;
            // Clearing before addAll makes each result a full replacement, so unticked items drop
            // out and an empty result removes every skill filter.
            viewModel.selectedSkills.clear();
            viewModel.selectedSkills.addAll(items);
            viewModel.refreshResults();
         }
      };
      SelectionSheetLauncher launcher = new SelectionSheetLauncher(fragment.requireActivity(), fragment);
      // The sheet takes its title from the experienceFilter field's hint, while the choices it
      // offers are skillOptions and the selection it edits is selectedSkills.
      launcher.title = ((BravitiaSelectFiltersView) fragment.binding.experienceFilter).getHint();
      launcher.mode = 2;
      SearchFiltersViewModel viewModel = fragment.viewModel;
      ArrayList<CategoryItem> selected = viewModel.selectedSkills;
      ArrayList<CategoryItem> options = viewModel.skillOptions;
      launcher.allItems = options;
      launcher.selectedItems = selected;
      launcher.show(callback);
   }
}
