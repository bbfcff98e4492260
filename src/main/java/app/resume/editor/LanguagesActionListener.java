/*
 * Handles the add and remove actions of the languagesField chip field in
 * PersonalInformationFragment, backed by the fragment's maritalStatuses list. Adding opens a
 * selection sheet (mode 1), seeded with that list and offering the view model's secondCategories.
 * Its result replaces the list in place and redraws the chips. Removing drops one entry by index
 * and redraws.
 */
package app.resume.editor;

import java.util.ArrayList;

import app.callback2.EditListener;
import app.callback2.ResultCallback;
import app.home.model.CategoryItem;
import bottomsheet.SelectionSheetLauncher;
import ui.binding.EditInfoBinding2;

public final class LanguagesActionListener implements EditListener {

    public final PersonalInformationFragment host;

    public LanguagesActionListener(PersonalInformationFragment fragment) {
        host = fragment;
    }

    @Override
    public void onAdd() {
        SelectionSheetLauncher launcher = new SelectionSheetLauncher(host.requireActivity(), host);
        launcher.title = ((EditInfoBinding2) host.binding.editInfoBinding).languagesField.getHint();
        launcher.mode = 1;
        launcher.selectedItems = host.maritalStatuses;
        launcher.allItems = host.viewModel.secondCategories;
        launcher.show(new ResultCallback() {
            @Override
            public void onResult(ArrayList<CategoryItem> items) {
                // Cleared and refilled rather than reassigned, so maritalStatuses stays the same
                // object the sheet received as selectedItems.
                host.maritalStatuses.clear();
                host.maritalStatuses.addAll(items);
                ((EditInfoBinding2) host.binding.editInfoBinding).languagesField.setChips(host.maritalStatuses);
            }
        });
    }

    @Override
    public void onRemove(int index) {
        // index must be a valid position in maritalStatuses, or List.remove throws
        // IndexOutOfBoundsException.
        host.maritalStatuses.remove(index);
        ((EditInfoBinding2) host.binding.editInfoBinding).languagesField.setChips(host.maritalStatuses);
    }

    @Override
    public void onReset() {

    }
}
