/*
 * Edits one chips view's selection. Adding opens a selection sheet over the full category list and
 * copies the picked items back, removing drops one item by position, and after either change the
 * chips are redrawn from the list.
 */
package accounts;

import app.callback2.EditListener;
import app.home.model.CategoryItem;

import bottomsheet.SelectionSheetLauncher;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.services.MyBravitiaServicesFragment;

import java.util.ArrayList;

public final class ChipSelectionHandler implements EditListener {

    public final MyBravitiaServicesFragment fragment;

    public final BravitiaChipsViewWithBottomActionSheet sheet;

    /**
     * The same list object the caller passed in and that the chips view shows; it is edited in
     * place and, being final, never replaced.
     */
    public final ArrayList<CategoryItem> selected;

    public ChipSelectionHandler(MyBravitiaServicesFragment fragment, BravitiaChipsViewWithBottomActionSheet sheet, ArrayList<CategoryItem> items) {
        this.fragment = fragment;
        this.sheet = sheet;
        this.selected = items;
    }

    @Override
    public void onAdd() {
        SelectionSheetLauncher launcher = new SelectionSheetLauncher(fragment.requireActivity(), fragment);
        launcher.title = sheet.getHint();
        launcher.mode = 1;
        // bizServiceList holds the full category list copied in by ServicesChipsObserver, so the
        // sheet offers every category.
        launcher.allItems = fragment.bizServiceList;
        launcher.selectedItems = selected;
        launcher.show(items -> {
            selected.clear();
            selected.addAll(items);
            sheet.setChips(selected);
        });
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onRemove(int index) {
        // An int argument picks ArrayList.remove(int), which removes by position, so an index
        // outside the list throws IndexOutOfBoundsException.
        selected.remove(index);
        sheet.setChips(selected);
    }
}
