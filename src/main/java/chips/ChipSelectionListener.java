/*
 * Follows the activity-type chip flow but over the fragment's categories and selectedCategories
 * lists, with the chips shown in the content field. The sheet can only offer options once
 * categories are loaded, so adding checks for them first.
 */
package chips;

import app.callback2.EditListener;
import app.callback2.ResultCallback;
import app.home.model.CategoryItem;

import bottomsheet.SelectionSheetLauncher;

import ir.ralteria.tamukandroidclient.ui.super_app.login.complete_biz_profile.CompleteBizProfileFragment;

import java.util.ArrayList;

/**
 * Chips of the chosen fields of activity of the business profile form: adding opens the selection sheet
 * over the options, removing drops one chip, and resetting empties the choice.
 */
public final class ChipSelectionListener implements EditListener {

    public final CompleteBizProfileFragment fragment;

    public ChipSelectionListener(CompleteBizProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdd() {
        // With no categories loaded yet, this call only asks the fragment to request them and
        // returns without opening the sheet.
        if (fragment.categories.isEmpty()) {
            fragment.requestCategories();
            return;
        }
        SelectionSheetLauncher launcher = new SelectionSheetLauncher(fragment.requireActivity(), fragment);
        launcher.title = fragment.binding.content.getHint();
        launcher.allItems = fragment.categories;
        launcher.selectedItems = fragment.selectedCategories;
        launcher.show(new ResultCallback() {
            @Override
            public void onResult(ArrayList<CategoryItem> selected) {
                // Clearing and refilling keeps selectedCategories the same list object the
                // launcher was handed as selectedItems, instead of swapping in the sheet's list.
                fragment.selectedCategories.clear();
                fragment.selectedCategories.addAll(selected);
                fragment.binding.content.setChips(fragment.selectedCategories);
            }
        });
    }

    @Override
    public final void onRemove(int position) {
        // The position follows the list order last given to setChips, so it names the chip the
        // user removed.
        fragment.selectedCategories.remove(position);
        fragment.binding.content.setChips(fragment.selectedCategories);
    }

    @Override
    public final void onReset() {
        // Only the choice is emptied; the loaded categories stay, so the next add can open the
        // sheet at once.
        fragment.selectedCategories.clear();
        fragment.binding.content.setChips(fragment.selectedCategories);
    }
}
