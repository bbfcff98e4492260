/*
 * Edits the fragment's fields-of-activity list, which is shown as chips. onAdd opens a
 * multi-select sheet whose options are the view model's legalFiles, parsed from the stored job
 * categories, with the current list preselected, then replaces the list with the returned choice.
 * onRemove drops one entry by position. Both end by redrawing the chips from the list, and onReset
 * does nothing.
 */
package resume;

import java.util.ArrayList;

import bottomsheet.SelectionSheetLauncher;
import app.callback2.EditListener;
import app.callback2.ResultCallback;
import ui.binding.ResumeBinding;
import app.home.model.CategoryItem;

public final class TagPickerCallback implements EditListener {

    public final LegalResumeBusinessInfoFragment fragment;

    @Override
    public final void onAdd() {
        final SelectionSheetLauncher sheetLauncher = new SelectionSheetLauncher(fragment.requireActivity(), fragment);
        sheetLauncher.title = ((ResumeBinding) fragment.binding.form).fieldsOfActivityInput.getHint();
        sheetLauncher.mode = 2;
        final ArrayList<CategoryItem> fieldsOfActivity = fragment.fieldsOfActivity;
        final ArrayList<CategoryItem> legalFiles = fragment.viewModel.legalFiles;
        sheetLauncher.selectedItems = fieldsOfActivity;
        sheetLauncher.allItems = legalFiles;
        sheetLauncher.show(new ResultCallback() {
            @Override
            public final void onResult(final ArrayList<CategoryItem> selected) {
                // Clearing and refilling keeps the same list instance that the sheet received as
                // its selected items, rather than swapping in a new list.
                fragment.fieldsOfActivity.clear();
                fragment.fieldsOfActivity.addAll(selected);
                ((ResumeBinding) fragment.binding.form).fieldsOfActivityInput.setChips(fragment.fieldsOfActivity);
            }
        });
    }

    @Override
    public final void onRemove(final int index) {
        // The int overload removes by position, so an index outside 0 to size-1 throws
        // IndexOutOfBoundsException before the chips are refreshed.
        fragment.fieldsOfActivity.remove(index);
        ((ResumeBinding) fragment.binding.form).fieldsOfActivityInput.setChips(fragment.fieldsOfActivity);
    }

    public TagPickerCallback(LegalResumeBusinessInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReset() {
    }
}
