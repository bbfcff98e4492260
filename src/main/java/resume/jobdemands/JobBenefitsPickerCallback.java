/*
 * Keeps the fragment's jobBenefits list and the edit form's commodityPhoto chip view in step when
 * that view reports add, remove or reset. On add it opens a selection sheet that starts from the
 * current benefits and offers the view model's jobBenefitsList. The chosen items replace the
 * list's contents. After every change, setChips redraws the view from that same list.
 */
package resume.jobdemands;

import app.callback2.EditListener;
import app.callback2.ResultCallback;
import app.home.model.CategoryItem;
import bottomsheet.SelectionSheetLauncher;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import java.util.ArrayList;
import ui.binding.JobFormBinding;

public final class JobBenefitsPickerCallback implements EditListener {
    public final RealResumeJobDemandsFragment fragment;

    public JobBenefitsPickerCallback(RealResumeJobDemandsFragment fragment) {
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

        sheet.title = ((BravitiaChipsViewWithBottomActionSheet) ((JobFormBinding) this.fragment.binding.secondFormView).commodityPhoto).getHint();

        sheet.mode = 2;

        ArrayList<CategoryItem> items = this.fragment.jobBenefits;
        ArrayList<CategoryItem> available = this.fragment.viewModel.jobBenefitsList;

        // The fragment's own list is handed over, so the sheet opens with the benefits already
        // chosen.
        sheet.selectedItems = items;
        sheet.allItems = available;

        sheet.show(new ResultCallback() {
            @Override
            public final void onResult(ArrayList<CategoryItem> list) {
                // Refilling in place keeps the list instance the chip view received through
                // setItems in onViewCreated.
                fragment.jobBenefits.clear();
                fragment.jobBenefits.addAll(list);
                ((BravitiaChipsViewWithBottomActionSheet) ((JobFormBinding) fragment.binding.secondFormView).commodityPhoto).setChips(fragment.jobBenefits);
            }
        });
    }

    @Override
    public final void onRemove(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list; removing 0 from [A, B]
        // leaves [B].
        this.fragment.jobBenefits.remove(position);
        ((BravitiaChipsViewWithBottomActionSheet) ((JobFormBinding) this.fragment.binding.secondFormView).commodityPhoto).setChips(this.fragment.jobBenefits);
    }
}
