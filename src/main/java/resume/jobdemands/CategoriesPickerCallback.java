/*
 * Keeps the fragment's categories list and the edit form's categories chip view in step when that
 * view reports add, remove or reset. On add it opens a selection sheet that starts from the
 * current selection and offers the view model's full categories list. The sheet's result then
 * replaces the list's contents. After every change, setChips redraws the view from that same list.
 */
package resume.jobdemands;

import app.callback2.EditListener;
import app.callback2.ResultCallback;
import app.home.model.CategoryItem;
import bottomsheet.SelectionSheetLauncher;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import java.util.ArrayList;
import ui.binding.JobFormBinding;

public final class CategoriesPickerCallback implements EditListener {
    public final RealResumeJobDemandsFragment fragment;

    public CategoriesPickerCallback(RealResumeJobDemandsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reset does nothing; the list only changes through add, remove or the fragment's own refills.
     */
    @Override
    public final void onReset() {
    }

    @Override
    public final void onAdd() {
        SelectionSheetLauncher sheet = new SelectionSheetLauncher(
                this.fragment.requireActivity(),
                this.fragment
        );

        sheet.title = ((BravitiaChipsViewWithBottomActionSheet) ((JobFormBinding) this.fragment.binding.secondFormView).contentLayout).getHint();

        sheet.mode = 2;

        ArrayList<CategoryItem> items = this.fragment.categories;
        ArrayList<CategoryItem> completeList = this.fragment.viewModel.categoriesList;

        sheet.selectedItems = items;
        sheet.allItems = completeList;

        sheet.show(new ResultCallback() {
            @Override
            public final void onResult(ArrayList<CategoryItem> list) {
                // Clearing and refilling keeps the list object that onViewCreated handed to this
                // chip view through setItems, instead of swapping in the sheet's list.
                fragment.categories.clear();
                fragment.categories.addAll(list);
                ((BravitiaChipsViewWithBottomActionSheet) ((JobFormBinding) fragment.binding.secondFormView).contentLayout).setChips(fragment.categories);
            }
        });
    }

    @Override
    public final void onRemove(int position) {
        // Throws IndexOutOfBoundsException when position is outside 0..size-1; later items shift
        // down, so removing 1 from [A, B, C] leaves [A, C].
        this.fragment.categories.remove(position);

        ((BravitiaChipsViewWithBottomActionSheet) ((JobFormBinding) this.fragment.binding.secondFormView).contentLayout).setChips(this.fragment.categories);
    }
}
