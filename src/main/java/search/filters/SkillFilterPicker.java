package search.filters;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaSelectFiltersView;
import ir.ralteria.tamukandroidclient.ui.job.home.search_filters.SearchFiltersFragment;

import app.callback2.FilterPickerCallback;
import app.callback2.ResultCallback;
import app.home.model.CategoryItem;
import bottomsheet.SelectionSheetLauncher;

import java.util.ArrayList;

/**
 * Opens a selection sheet titled by the skill filter field's hint, but it reads and writes the
 * view model's selectedExperiences and experienceOptions lists.
 */
public final class SkillFilterPicker implements FilterPickerCallback {
   public final SearchFiltersFragment fragment;

   public SkillFilterPicker(SearchFiltersFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void openFilterPicker() {
      SearchFiltersFragment fragment = this.fragment;
      ResultCallback callback = new ResultCallback() {
         @Override
         public final void onResult(ArrayList<CategoryItem> items) {
            // Clearing and refilling keeps the final selectedExperiences instance, and
            // refreshResults then republishes the combined list.
            SearchFiltersViewModel viewModel = SkillFilterPicker.this.fragment.viewModel;
            viewModel.selectedExperiences.clear();
            viewModel.selectedExperiences.addAll(items);
            viewModel.refreshResults();
         }
      };
      SelectionSheetLauncher launcher = new SelectionSheetLauncher(fragment.requireActivity(), fragment);
      launcher.title = ((BravitiaSelectFiltersView) fragment.binding.skillFilter).getHint();
      launcher.mode = 2;
      SearchFiltersViewModel viewModel = fragment.viewModel;
      ArrayList<CategoryItem> selected = viewModel.selectedExperiences;
      ArrayList<CategoryItem> options = viewModel.experienceOptions;
      launcher.allItems = options;
      launcher.selectedItems = selected;
      launcher.show(callback);
   }
}
