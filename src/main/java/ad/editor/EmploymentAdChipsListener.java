/*
 * Serves as the edit listener for a chips field in the employment ad editor. Adding a chip opens a
 * selection bottom sheet seeded with the available options and the current selection, and the
 * sheet's result replaces that selection. Removing a chip drops one entry by position. Both paths
 * then redraw the chips view from the same list, which is shared with whoever built this listener.
 */
package ad.editor;

import app.callback2.EditListener;
import app.callback2.ResultCallback;
import bottomsheet.SelectionSheetLauncher;
import app.home.model.CategoryItem;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.ui.job.add_edit_advertise.AddEditEmploymentAdFragment;

import java.util.ArrayList;

public final class EmploymentAdChipsListener implements EditListener {

    public final AddEditEmploymentAdFragment fragment;
    public final BravitiaChipsViewWithBottomActionSheet chipsView;
    public final int maxChips;
    public final ArrayList selectedChips;
    public final ArrayList chipOptions;

    public EmploymentAdChipsListener(
            AddEditEmploymentAdFragment fragment,
            BravitiaChipsViewWithBottomActionSheet chipsView,
            int maxChips,
            ArrayList selectedChips,
            ArrayList chipOptions
    ) {
        this.fragment = fragment;
        this.chipsView = chipsView;
        this.maxChips = maxChips;
        this.selectedChips = selectedChips;
        this.chipOptions = chipOptions;
    }

    @Override public void onReset() {

    }

    @Override
    public void onAdd() {
        SelectionSheetLauncher launcher =
                new SelectionSheetLauncher(fragment.requireActivity(), fragment);
        launcher.title = chipsView.getHint();
        // The caller's chip limit is handed to the sheet as its mode value.
        launcher.mode = maxChips;
        launcher.allItems = chipOptions;
        launcher.selectedItems = selectedChips;
        launcher.show(new ResultCallback() {
            @Override
            public void onResult(ArrayList<CategoryItem> selected) {
                // Clearing and refilling keeps the same list object that the caller and the
                // launcher hold, so their references see the new selection instead of a stale
                // copy.
                selectedChips.clear();
                selectedChips.addAll(selected);
                chipsView.setChips(selectedChips);
            }
        });
    }

    @Override
    public void onRemove(int index) {
        // With an int argument this removes by position; an index outside 0 to size minus 1 throws
        // IndexOutOfBoundsException.
        selectedChips.remove(index);
        chipsView.setChips(selectedChips);
    }

}
