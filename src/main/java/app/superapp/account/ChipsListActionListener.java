/*
 * Links one chips view on MyBravitiaTeammatesFragment to the CategoryItem list it shows, with both
 * supplied by the caller. Adding opens a selection sheet (mode 1), seeded with that list and
 * offering the fragment's pendingInvites as choices. The sheet's result replaces the list's
 * contents and redraws the chips. Removing drops one entry by index and redraws.
 */
package app.superapp.account;

import bottomsheet.SelectionSheetLauncher;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.teammates.all_teammates.MyBravitiaTeammatesFragment;

import app.callback2.EditListener;
import app.callback2.ResultCallback;
import app.home.model.CategoryItem;

import java.util.ArrayList;

public final class ChipsListActionListener implements EditListener {

    public final MyBravitiaTeammatesFragment fragment;
    public final BravitiaChipsViewWithBottomActionSheet chipsView;
    /**
     * The caller's list is edited in place here, so the caller sees every change made by add and
     * remove.
     */
    public final ArrayList<CategoryItem> items;

    public ChipsListActionListener(MyBravitiaTeammatesFragment fragment, BravitiaChipsViewWithBottomActionSheet chipsView, ArrayList<CategoryItem> items) {
        this.fragment = fragment;
        this.chipsView = chipsView;
        this.items = items;
    }

    @Override
    public void onAdd() {
        SelectionSheetLauncher launcher = new SelectionSheetLauncher(fragment.requireActivity(), fragment);
        launcher.title = chipsView.getHint();
        launcher.mode = 1;
        launcher.selectedItems = items;
        launcher.allItems = fragment.pendingInvites;
        launcher.show(new ResultCallback() {
            @Override
            public void onResult(ArrayList<CategoryItem> items) {
                // Qualified with the outer class because the callback's parameter, also named
                // items, shadows the field.
                ChipsListActionListener.this.items.clear();
                ChipsListActionListener.this.items.addAll(items);
                chipsView.setChips(ChipsListActionListener.this.items);
            }
        });
    }

    @Override
    public void onRemove(int index) {
        // index must be a valid position in items, or List.remove throws
        // IndexOutOfBoundsException.
        items.remove(index);
        chipsView.setChips(items);
    }

    @Override
    public void onReset() {

    }
}
