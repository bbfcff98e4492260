/*
 * Edits the fragment's place list, which is shown as chips. onAdd opens a multi-select sheet over
 * the view model's stored places and replaces the list with the choice, and onRemove drops one
 * entry by position. Both redraw the chips from the list afterwards, and onReset does nothing.
 */
package resume;

import java.util.ArrayList;

import bottomsheet.SelectionSheetLauncher;
import app.callback2.EditListener;
import app.callback2.ResultCallback;
import ui.binding.ResumeBinding;
import app.home.model.CategoryItem;

public final class GroupPickerCallback implements EditListener {

    public final LegalResumeBusinessInfoFragment fragment;

    @Override
    public final void onAdd() {
        final SelectionSheetLauncher sheetLauncher = new SelectionSheetLauncher(fragment.requireActivity(), fragment);
        sheetLauncher.title = ((ResumeBinding) fragment.binding.form).placesInput.getHint();
        sheetLauncher.mode = 2;
        final ArrayList<CategoryItem> places = fragment.places;
        final ArrayList<CategoryItem> uploadedFiles = fragment.viewModel.uploadedFiles;
        sheetLauncher.selectedItems = places;
        sheetLauncher.allItems = uploadedFiles;
        sheetLauncher.show(new ResultCallback() {
            @Override
            public final void onResult(final ArrayList<CategoryItem> selected) {
                // Clearing and refilling keeps the same list instance, which the sheet received as
                // its selected items, instead of swapping in a new list.
                fragment.places.clear();
                fragment.places.addAll(selected);
                ((ResumeBinding) fragment.binding.form).placesInput.setChips(fragment.places);
            }
        });
    }

    @Override
    public final void onRemove(final int index) {
        // The int overload removes by position; an index outside 0 to size-1 throws
        // IndexOutOfBoundsException before the chips are refreshed.
        fragment.places.remove(index);
        ((ResumeBinding) fragment.binding.form).placesInput.setChips(fragment.places);
    }

    public GroupPickerCallback(LegalResumeBusinessInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReset() {
    }
}
