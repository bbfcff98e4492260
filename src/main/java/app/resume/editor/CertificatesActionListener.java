/*
 * Handles the add and remove actions of the places chip field in PersonalInformationFragment's
 * edit form, keeping the fragment's places list and the chips on screen in step. Adding opens a
 * selection sheet (mode 2). The sheet is seeded with the current list and offers the view model's
 * cachedSettings as choices. Its result replaces the list's contents and redraws the chips.
 * Removing drops one entry by index and redraws.
 */
package app.resume.editor;

import java.util.ArrayList;

import app.callback2.EditListener;
import app.callback2.ResultCallback;
import app.home.model.CategoryItem;
import bottomsheet.SelectionSheetLauncher;
import ui.binding.EditInfoBinding2;

public final class CertificatesActionListener implements EditListener {

    public final PersonalInformationFragment host;

    public CertificatesActionListener(PersonalInformationFragment fragment) {
        host = fragment;
    }

    @Override
    public void onAdd() {
        SelectionSheetLauncher launcher = new SelectionSheetLauncher(host.requireActivity(), host);
        launcher.title = ((EditInfoBinding2) host.binding.editInfoBinding).placesField.getHint();
        launcher.mode = 2;
        launcher.selectedItems = host.places;
        launcher.allItems = host.viewModel.cachedSettings;
        launcher.show(new ResultCallback() {
            @Override
            public void onResult(ArrayList<CategoryItem> items) {
                // Clearing and refilling keeps host.places the same list object that was handed to
                // the sheet as selectedItems.
                host.places.clear();
                host.places.addAll(items);
                ((EditInfoBinding2) host.binding.editInfoBinding).placesField.setChips(host.places);
            }
        });
    }

    @Override
    public void onRemove(int index) {
        // index must be a valid position in places, or List.remove throws
        // IndexOutOfBoundsException.
        host.places.remove(index);
        ((EditInfoBinding2) host.binding.editInfoBinding).placesField.setChips(host.places);
    }

    @Override
    public void onReset() {

    }
}
