/*
 * Connects the places chips view to a selection bottom sheet and keeps the fragment's places list
 * in step with it. Adding opens the sheet with the fragment's pendingItems as choices and current
 * places as the selection. Removing drops one entry by index. Both paths redraw the chips from the
 * list.
 */
package realaccount.callbacks;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.real.create.AddEditRealAccountFragment;

import app.callback2.EditListener;
import app.callback2.ResultCallback;
import app.home.model.CategoryItem;
import bottomsheet.SelectionSheetLauncher;

import java.util.ArrayList;

public final class ChipsActionListener implements EditListener {
    public final AddEditRealAccountFragment fragment;

    public ChipsActionListener(AddEditRealAccountFragment addEditRealAccountFragment) {
        this.fragment = addEditRealAccountFragment;
    }

    @Override
    public final void onAdd() {
        // Built with the fragment's activity and the fragment; the sheet title reuses the chips
        // view's hint.
        SelectionSheetLauncher selectionSheetLauncher = new SelectionSheetLauncher(this.fragment.requireActivity(), this.fragment);
        selectionSheetLauncher.title = ((BravitiaChipsViewWithBottomActionSheet) this.fragment.binding.placesChipsView).getHint();
        selectionSheetLauncher.mode = 2;
        AddEditRealAccountFragment addEditRealAccountFragment = this.fragment;
        ArrayList<CategoryItem> arrayList = addEditRealAccountFragment.places;
        ArrayList<CategoryItem> arrayList2 = addEditRealAccountFragment.pendingItems;
        // The choices come from pendingItems and the preselection from places, so the sheet opens
        // showing what is already chosen.
        selectionSheetLauncher.allItems = arrayList2;
        selectionSheetLauncher.selectedItems = arrayList;
        selectionSheetLauncher.show(new ResultCallback() {
            @Override
            public final void onResult(ArrayList<CategoryItem> arrayList) {
                // Clearing and refilling keeps the same list object that the fragment holds,
                // rather than swapping in the callback's list.
                ChipsActionListener.this.fragment.places.clear();
                ChipsActionListener.this.fragment.places.addAll(arrayList);
                AddEditRealAccountFragment addEditRealAccountFragment = ChipsActionListener.this.fragment;
                ((BravitiaChipsViewWithBottomActionSheet) addEditRealAccountFragment.binding.placesChipsView).setChips(addEditRealAccountFragment.places);
            }
        });
    }

    @Override
    public final void onRemove(int i) {
        // i must be a valid index into places; the chips are then redrawn from the shortened list.
        this.fragment.places.remove(i);
        AddEditRealAccountFragment addEditRealAccountFragment = this.fragment;
        ((BravitiaChipsViewWithBottomActionSheet) addEditRealAccountFragment.binding.placesChipsView).setChips(addEditRealAccountFragment.places);
    }

    /**
     * Reset needs no action here, so the list stays as it is.
     */
    @Override
    public final void onReset() {
    }
}
