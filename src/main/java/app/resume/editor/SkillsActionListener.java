/*
 * Drives the skills chip field of PersonalInformationFragment, whose backing list is the
 * fragment's genders list and whose choices are the view model's basicCategories. Adding opens a
 * selection sheet (mode 1). Its result replaces genders in place, redraws the chips, and shows or
 * hides the military status fields in both the edit-info and profile-edit bindings. Removing an
 * entry only updates the list and redraws the chips.
 */
package app.resume.editor;

import android.view.View;

import java.util.ArrayList;

import app.callback2.EditListener;
import app.callback2.ResultCallback;
import app.home.model.CategoryItem;
import bottomsheet.SelectionSheetLauncher;
import ui.binding.EditInfoBinding2;
import ui.binding.ProfileEditFormBinding;

public final class SkillsActionListener implements EditListener {

    public final PersonalInformationFragment host;

    public SkillsActionListener(PersonalInformationFragment fragment) {
        host = fragment;
    }

    @Override
    public void onAdd() {
        SelectionSheetLauncher launcher = new SelectionSheetLauncher(host.requireActivity(), host);
        launcher.title = ((EditInfoBinding2) host.binding.editInfoBinding).skillsField.getHint();
        launcher.mode = 1;
        launcher.selectedItems = host.genders;
        launcher.allItems = host.viewModel.basicCategories;
        launcher.show(new ResultCallback() {
            @Override
            public void onResult(ArrayList<CategoryItem> items) {
                // Cleared and refilled rather than reassigned, so genders stays the same object
                // the sheet received as selectedItems.
                host.genders.clear();
                host.genders.addAll(items);
                ((EditInfoBinding2) host.binding.editInfoBinding).skillsField.setChips(host.genders);

                // Both military status fields are shown only when the first entry's title is
                // exactly "male", compared case-sensitively. An empty result or any other first
                // title, such as "female" or "Male", sets both to GONE.
                if (!host.genders.isEmpty() && host.genders.get(0).title.equals("male")) {
                    ((EditInfoBinding2) host.binding.editInfoBinding).militaryStatusField.setVisibility(View.VISIBLE);
                    ((ProfileEditFormBinding) host.binding.profileEditFormBinding).militaryServiceStatusField.setVisibility(View.VISIBLE);
                } else {
                    ((EditInfoBinding2) host.binding.editInfoBinding).militaryStatusField.setVisibility(View.GONE);
                    ((ProfileEditFormBinding) host.binding.profileEditFormBinding).militaryServiceStatusField.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onRemove(int index) {
        // The visibility check does not run here, so the military fields keep whatever state the
        // last sheet result gave them.
        host.genders.remove(index);
        ((EditInfoBinding2) host.binding.editInfoBinding).skillsField.setChips(host.genders);
    }

    @Override
    public void onReset() {

    }
}
