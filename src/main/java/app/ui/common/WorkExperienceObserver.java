/*
 * Item-click handler that the fragment gives to its SkillAdapter: a click on a SkillItem copies it
 * into the fragment's form and opens that form for editing.
 */
package app.ui.common;

import android.view.View;
import android.widget.FrameLayout;

import callbacks.ItemListener;

import app.model6.SkillItem;

public final class WorkExperienceObserver implements ItemListener {
    public final WorkExperienceFragment fragment;

    public WorkExperienceObserver(WorkExperienceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(Object o) {
        // A click that carries any other type is ignored.
        if (o instanceof SkillItem) {
            /*
            Fill the form with the clicked work experience and show the edit form.
             */
            SkillItem item = (SkillItem) o;
            // Any SkillItem that buildItem returns after this carries the clicked entry's id.
            fragment.workExperienceId = item.id;
            fragment.binding.positionField.setText(item.position);
            fragment.binding.organizationTitleField.setText(item.organizationTitle);
            fragment.binding.descriptionField.setText(item.description);
            fragment.binding.fromField.setDateText(item.fromDate);
            fragment.binding.toField.setDateText(item.toDate);
            fragment.binding.stillBusyCheckBox.setChecked(item.stillBusy);

            // The opposite of the fragment's showList, which hides the form and calls
            // revealSecondContainer instead.
            fragment.binding.editLayout.setVisibility(View.VISIBLE);
            fragment.binding.btnPlus.setVisibility(View.GONE);
            fragment.parentHost.revealFirstContainer((FrameLayout) fragment.parentHost.binding.containerLayout);
        }
    }
}
