/*
 * Keeps the fragment's places list and the edit form's userProfilePhoto chip view in step when
 * that view reports add, remove or reset. On add it opens a selection sheet over the view model's
 * placesList, which the view model reads from UserPrefs. The sheet starts with the places already
 * chosen. The result replaces the list's contents, and setChips redraws the view after each
 * change.
 */
package resume.jobdemands;

import app.callback2.EditListener;
import app.callback2.ResultCallback;
import app.home.model.CategoryItem;
import bottomsheet.SelectionSheetLauncher;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import java.util.ArrayList;
import ui.binding.JobFormBinding;

public final class PlacesPickerCallback implements EditListener {
    public final RealResumeJobDemandsFragment fragment;

    public PlacesPickerCallback(RealResumeJobDemandsFragment fragment) {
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

        sheet.title = ((BravitiaChipsViewWithBottomActionSheet) ((JobFormBinding) this.fragment.binding.secondFormView).userProfilePhoto).getHint();

        sheet.mode = 2;

        ArrayList<CategoryItem> selected = this.fragment.places;
        ArrayList<CategoryItem> available = this.fragment.viewModel.placesList;

        // The sheet is seeded with the fragment's current places and offered every stored place.
        sheet.selectedItems = selected;
        sheet.allItems = available;

        sheet.show(new ResultCallback() {
            @Override
            public final void onResult(ArrayList<CategoryItem> list) {
                // Clearing and refilling keeps the instance that setItems gave the chip view, so
                // both keep seeing one list.
                fragment.places.clear();
                fragment.places.addAll(list);
                ((BravitiaChipsViewWithBottomActionSheet) ((JobFormBinding) fragment.binding.secondFormView).userProfilePhoto).setChips(fragment.places);
            }
        });
    }

    @Override
    public final void onRemove(int position) {
        // Throws IndexOutOfBoundsException for an out-of-range position; removing 0 from [A, B, C]
        // leaves [B, C].
        this.fragment.places.remove(position);

        ((BravitiaChipsViewWithBottomActionSheet) ((JobFormBinding) this.fragment.binding.secondFormView).userProfilePhoto).setChips(this.fragment.places);
    }
}
