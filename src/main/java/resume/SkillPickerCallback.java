/*
 * Edits the fragment's types-of-activity list, which is shown as chips. onAdd opens a multi-select
 * sheet whose options are the view model's default categories and whose preselection is the
 * current list, then replaces the list with the returned choice. onRemove drops one entry by
 * position. Both end by redrawing the chips from the list, and onReset does nothing.
 */
package resume;

import java.util.ArrayList;

import bottomsheet.SelectionSheetLauncher;
import app.callback2.EditListener;
import app.callback2.ResultCallback;
import ui.binding.ResumeBinding;
import app.home.model.CategoryItem;

public final class SkillPickerCallback implements EditListener {

    public final LegalResumeBusinessInfoFragment fragment;

    @Override
    public final void onAdd() {
        final SelectionSheetLauncher sheetLauncher = new SelectionSheetLauncher(fragment.requireActivity(), fragment);
        sheetLauncher.title = ((ResumeBinding) fragment.binding.form).typesOfActivityInput.getHint();
        sheetLauncher.mode = 2;
        final ArrayList<CategoryItem> typesOfActivity = fragment.typesOfActivity;
        final ArrayList<CategoryItem> defaultFiles = fragment.viewModel.defaultFiles;
        sheetLauncher.selectedItems = typesOfActivity;
        sheetLauncher.allItems = defaultFiles;
        sheetLauncher.show(new ResultCallback() {
            @Override
            public final void onResult(final ArrayList<CategoryItem> selected) {
                // Refilling in place keeps the same list instance, which the sheet was given as
                // its selected items, so it holds the current choice.
                fragment.typesOfActivity.clear();
                fragment.typesOfActivity.addAll(selected);
                ((ResumeBinding) fragment.binding.form).typesOfActivityInput.setChips(fragment.typesOfActivity);
            }
        });
    }

    @Override
    public final void onRemove(final int index) {
        // Removal is by position; an index outside 0 to size-1 throws IndexOutOfBoundsException
        // before the chips are redrawn.
        fragment.typesOfActivity.remove(index);
        ((ResumeBinding) fragment.binding.form).typesOfActivityInput.setChips(fragment.typesOfActivity);
    }

    public SkillPickerCallback(LegalResumeBusinessInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReset() {
    }
}
