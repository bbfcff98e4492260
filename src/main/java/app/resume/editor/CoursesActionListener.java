/*
 * Handles the add and remove actions of the militaryStatusField chip field in
 * PersonalInformationFragment, backed by the fragment's militaryStatuses list. Adding opens a
 * selection sheet (mode 1), seeded with that list and offering the view model's thirdCategories.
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

public final class CoursesActionListener implements EditListener {

    public final PersonalInformationFragment host;

    public CoursesActionListener(PersonalInformationFragment fragment) {
        host = fragment;
    }

    @Override
    public void onAdd() {
        SelectionSheetLauncher launcher = new SelectionSheetLauncher(host.requireActivity(), host);
        launcher.title = ((EditInfoBinding2) host.binding.editInfoBinding).militaryStatusField.getHint();
        launcher.mode = 1;
        launcher.selectedItems = host.militaryStatuses;
        launcher.allItems = host.viewModel.thirdCategories;
        launcher.show(new ResultCallback() {
            @Override
            public void onResult(ArrayList<CategoryItem> items) {
                // Cleared and refilled rather than reassigned, so militaryStatuses stays the same
                // object the sheet received as selectedItems.
                host.militaryStatuses.clear();
                host.militaryStatuses.addAll(items);
                ((EditInfoBinding2) host.binding.editInfoBinding).militaryStatusField.setChips(host.militaryStatuses);
            }
        });
    }

    @Override
    public void onRemove(int index) {
        // index must be a valid position in militaryStatuses, or List.remove throws
        // IndexOutOfBoundsException.
        host.militaryStatuses.remove(index);
        ((EditInfoBinding2) host.binding.editInfoBinding).militaryStatusField.setChips(host.militaryStatuses);
    }

    @Override
    public void onReset() {

    }
}
