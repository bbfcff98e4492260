/*
 * Routes the edit events of the footer chip field to the fragment's selectedActivityTypes list.
 * Each event changes that list in place and then passes it back to setChips, so the chips always
 * mirror it. Adding goes through the selection sheet, which is seeded with the fragment's
 * activityTypes options and the current choice. Removing and resetting change the list directly.
 */
package chips;

import app.callback2.EditListener;
import app.callback2.ResultCallback;
import app.home.model.CategoryItem;

import bottomsheet.SelectionSheetLauncher;

import ir.ralteria.tamukandroidclient.ui.super_app.login.complete_biz_profile.CompleteBizProfileFragment;

import java.util.ArrayList;

/**
 * Chips of the chosen activity types of the business profile form: adding opens the selection sheet
 * over the options, removing drops one chip, and resetting empties the choice.
 */
public final class ChipRemovalListener implements EditListener {

    public final CompleteBizProfileFragment fragment;

    public ChipRemovalListener(CompleteBizProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdd() {
        SelectionSheetLauncher launcher = new SelectionSheetLauncher(fragment.requireActivity(), fragment);
        launcher.title = fragment.binding.footer.getHint();
        launcher.allItems = fragment.activityTypes;
        launcher.selectedItems = fragment.selectedActivityTypes;
        launcher.show(new ResultCallback() {
            @Override
            public void onResult(ArrayList<CategoryItem> selected) {
                // The sheet's result replaces the whole choice by clearing and refilling the list,
                // so the fragment's field still holds the same list object the launcher was given.
                fragment.selectedActivityTypes.clear();
                fragment.selectedActivityTypes.addAll(selected);
                fragment.binding.footer.setChips(fragment.selectedActivityTypes);
            }
        });
    }

    @Override
    public final void onRemove(int position) {
        // The position follows the list order last given to setChips, so it names the chip the
        // user removed.
        fragment.selectedActivityTypes.remove(position);
        fragment.binding.footer.setChips(fragment.selectedActivityTypes);
    }

    @Override
    public final void onReset() {
        fragment.selectedActivityTypes.clear();
        fragment.binding.footer.setChips(fragment.selectedActivityTypes);
    }
}
