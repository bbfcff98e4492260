/*
 * Keeps the fragment's partnershipTypes list and the edit form's userName chip view in step when
 * that view reports add, remove or reset. On add it opens a selection sheet that starts from the
 * current types and offers the view model's partnershipTypesList. The result replaces the list's
 * contents. The view is then redrawn with setChips, and removal works the same way on one index.
 */
package resume.jobdemands;

import app.callback2.EditListener;
import app.callback2.ResultCallback;
import app.home.model.CategoryItem;
import bottomsheet.SelectionSheetLauncher;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import java.util.ArrayList;
import ui.binding.JobFormBinding;

public final class PartnershipTypesPickerCallback implements EditListener {
    public final RealResumeJobDemandsFragment fragment;

    public PartnershipTypesPickerCallback(RealResumeJobDemandsFragment fragment) {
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

        sheet.title = ((BravitiaChipsViewWithBottomActionSheet) ((JobFormBinding) this.fragment.binding.secondFormView).userName).getHint();

        sheet.mode = 2;

        ArrayList<CategoryItem> items = this.fragment.partnershipTypes;
        ArrayList<CategoryItem> available = this.fragment.viewModel.partnershipTypesList;

        // The sheet starts from the current selection because it is given the fragment's own list.
        sheet.selectedItems = items;
        sheet.allItems = available;

        sheet.show(new ResultCallback() {
            @Override
            public final void onResult(ArrayList<CategoryItem> list) {
                // The same list object stays in place, so the save handler and the chip view keep
                // reading the instance set in onViewCreated.
                fragment.partnershipTypes.clear();
                fragment.partnershipTypes.addAll(list);
                ((BravitiaChipsViewWithBottomActionSheet) ((JobFormBinding) fragment.binding.secondFormView).userName).setChips(fragment.partnershipTypes);
            }
        });
    }

    @Override
    public final void onRemove(int position) {
        // Throws IndexOutOfBoundsException when position is out of range; removing 2 from [A, B,
        // C] leaves [A, B].
        this.fragment.partnershipTypes.remove(position);
        ((BravitiaChipsViewWithBottomActionSheet) ((JobFormBinding) this.fragment.binding.secondFormView).userName).setChips(this.fragment.partnershipTypes);
    }
}
