/*
 * Handles edits to the grade chips: opening the selection sheet, removing a chip, and an empty
 * reset hook. Each change rewrites the fragment's chip list and pushes it back to the chips view,
 * which keeps what collectForm reads in step with the screen.
 */
package app.resume.education;

import bottomsheet.SelectionSheetLauncher;

import app.callback2.EditListener;
import app.callback2.ResultCallback;

import app.home.model.CategoryItem;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;

import java.util.ArrayList;

public final class GradeChipsListener implements EditListener {
    public final EducationBackgroundFragment fragment;

    public GradeChipsListener(EducationBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens a selection sheet titled with the chips view's hint. It lists the ViewModel's
     * chipOptions with the current chips marked as selected. The chosen collection then replaces
     * the chip list entirely.
     */
    @Override
    public final void onAdd() {
        final SelectionSheetLauncher selectionSheetLauncher = new SelectionSheetLauncher(fragment.requireActivity(), fragment);
        selectionSheetLauncher.title = ((BravitiaChipsViewWithBottomActionSheet) fragment.binding.chipsView).getHint();
        selectionSheetLauncher.mode = 1;
        EducationBackgroundFragment educationBackgroundFragment = fragment;
        ArrayList<CategoryItem> subtractedItems = educationBackgroundFragment.chips;
        ArrayList<CategoryItem> allItems = educationBackgroundFragment.viewModel.chipOptions;
        selectionSheetLauncher.allItems = allItems;
        selectionSheetLauncher.selectedItems = subtractedItems;
        selectionSheetLauncher.show(new ResultCallback() {
            @Override
            public final void onResult(final ArrayList<CategoryItem> collection) {
                fragment.chips.clear();;
                fragment.chips.addAll(collection);
                ((BravitiaChipsViewWithBottomActionSheet) fragment.binding.chipsView).setChips(fragment.chips);
            }
        });
    }

    @Override
    public final void onRemove(final int n) {
        fragment.chips.remove(n);
        ((BravitiaChipsViewWithBottomActionSheet) fragment.binding.chipsView).setChips(fragment.chips);
    }

    /**
     * Reset does nothing here; chips are cleared only by clearForm.
     */
    @Override
    public final void onReset() {
    }
}
