/*
 * Edits the step 1 place selection. Adding opens a selection sheet seeded with all place items and
 * the current choices, and the sheet's result replaces the choices; removing drops one choice by
 * index. After either change the place input's chips are redrawn from placeChoices, the one list
 * both paths write to. Reset does nothing.
 */
package app.ui.profile;

import java.util.ArrayList;

import app.callback2.EditListener;
import app.callback2.ResultCallback;
import app.home.model.CategoryItem;

import bottomsheet.SelectionSheetLauncher;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment;

// Component: ActionsListener
// Handles add/remove/reset events for list editors.
public final class Step1ActionsListener implements EditListener  {
    public final ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment fragment;
    public Step1ActionsListener(ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment f) { this.fragment = f; }

    @Override
    public void onAdd() {
        SelectionSheetLauncher selectionSheetLauncher = new SelectionSheetLauncher(fragment.requireActivity(), fragment);
        selectionSheetLauncher.title = fragment.binding.placeInput.getHint();
        selectionSheetLauncher.mode = 2;
        selectionSheetLauncher.allItems = fragment.placeItems;
        selectionSheetLauncher.selectedItems = fragment.placeChoices;
        selectionSheetLauncher.show(new ResultCallback() {
            @Override
            public void onResult(ArrayList<CategoryItem> categoryItems) {
                // Clear then addAll keeps the same list object the launcher was given as
                // selectedItems, so anything holding that reference sees the new choices.
                fragment.placeChoices.clear();
                fragment.placeChoices.addAll(categoryItems);
                fragment.binding.placeInput.setChips(fragment.placeChoices);
            }
        });
    }

    @Override public void onReset() { }

    @Override
    public void onRemove(int i) {
        // An index outside placeChoices throws IndexOutOfBoundsException before the chips are
        // redrawn.
        fragment.placeChoices.remove(i);
        fragment.binding.placeInput.setChips(fragment.placeChoices);
    }
}
