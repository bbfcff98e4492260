/*
 * Handles a tap on a personnel list item. When the tapped object is a PersonnelItem, it stores its
 * id in the fragment, fills the name and position fields, swaps the add button for the edit layout
 * and has the parent fragment reveal the personnel tab. Any other object is ignored.
 */
package personnel;

import android.view.View;

import callbacks.ItemListener;

import entities.PersonnelItem;

public final class PersonnelCallback implements ItemListener {
    public final PersonnelFragment fragment;

    public PersonnelCallback(PersonnelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(Object param) {
        if (param instanceof PersonnelItem) {
            PersonnelFragment currentFragment = this.fragment;
            PersonnelItem personnelItem = (PersonnelItem) param;

            // Store the selected ID
            currentFragment.selectedId = personnelItem.id;

            // Display the selected personnel's details
            currentFragment.binding.nameField.setText(personnelItem.name);
            currentFragment.binding.positionField.setText(personnelItem.position);

            // Show the edit layout and hide the add button
            currentFragment.binding.editLayout.setVisibility(View.VISIBLE);
            currentFragment.binding.btnPlus.setVisibility(View.GONE);

            currentFragment.parentFragment.revealContainer(
                    currentFragment.parentFragment.binding.personnelTab);
        }
    }
}
