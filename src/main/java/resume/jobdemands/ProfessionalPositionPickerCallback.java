/*
 * Keeps the fragment's professionalPosition list and the edit form's tagContainer chip view in
 * step when that view reports add, remove or reset. On add it opens a selection sheet over the
 * view model's professionalPositionList, starting from the current choice. The result replaces the
 * list's contents, and setChips redraws the view. The fragment's save handler reads only index 0
 * of this list.
 */
package resume.jobdemands;

import app.callback2.EditListener;
import app.callback2.ResultCallback;
import app.home.model.CategoryItem;
import bottomsheet.SelectionSheetLauncher;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import java.util.ArrayList;
import ui.binding.JobFormBinding;

public final class ProfessionalPositionPickerCallback implements EditListener {
    public final RealResumeJobDemandsFragment fragment;

    public ProfessionalPositionPickerCallback(RealResumeJobDemandsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onAdd() {
        SelectionSheetLauncher sheet = new SelectionSheetLauncher(
                this.fragment.requireActivity(),
                this.fragment
        );

        sheet.title = ((BravitiaChipsViewWithBottomActionSheet) ((JobFormBinding) this.fragment.binding.secondFormView).tagContainer).getHint();

        // This sheet uses mode 1, while the other four pickers use mode 2.
        sheet.mode = 1;

        ArrayList<CategoryItem> items = this.fragment.professionalPosition;
        ArrayList<CategoryItem> available = this.fragment.viewModel.professionalPositionList;

        sheet.selectedItems = items;
        sheet.allItems = available;

        sheet.show(new ResultCallback() {
            @Override
            public final void onResult(ArrayList<CategoryItem> list) {
                // The list is refilled in place, keeping the instance shared with the chip view
                // and the save handler.
                fragment.professionalPosition.clear();
                fragment.professionalPosition.addAll(list);
                ((BravitiaChipsViewWithBottomActionSheet) ((JobFormBinding) fragment.binding.secondFormView).tagContainer).setChips(fragment.professionalPosition);
            }
        });
    }

    @Override
    public final void onRemove(int position) {
        // Throws IndexOutOfBoundsException if position is outside the list; removing 0 from a
        // one-item list leaves it empty, so the save sends no position.
        this.fragment.professionalPosition.remove(position);

        ((BravitiaChipsViewWithBottomActionSheet) ((JobFormBinding) this.fragment.binding.secondFormView).tagContainer).setChips(this.fragment.professionalPosition);
    }
}
