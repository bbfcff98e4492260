/*
 * Reacts to a tapped list entry by loading it into the edit form and switching the screen from the
 * list to the form. It is the counterpart of the fragment's showList.
 */
package app.resume.education;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.home.model.CategoryItem;

import dialogs.DialogViews;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaDateField;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;

import callbacks.ItemListener;

import model.EducationItem;

import resume2.ResumeFragment;

public final class EducationDataObserver implements ItemListener {
    public final EducationBackgroundFragment fragment;

    public EducationDataObserver(EducationBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Ignores objects that are not EducationItem. For an entry, it first stores the entry's id in
     * recordId so a later collectForm refers to the same record.
     */
    @Override
    public final void onItemClick(final Object o) {
        if (o instanceof EducationItem) {
            final EducationItem educationItem = (EducationItem) o;
            int defaultType = EducationBackgroundFragment.DEFAULT_TYPE;
            fragment.recordId = educationItem.id;
            fragment.chips.clear();
            // Replaces any selection with a single chip built from the entry's grade, using the
            // same DialogViews title and key as the chip options. This lets collectForm find the
            // grade again by matching titles.
            fragment.chips.add(new CategoryItem(DialogViews.titleOf(educationItem.grade), DialogViews.keyOf(educationItem.grade)));
            ((BravitiaChipsViewWithBottomActionSheet)fragment.binding.chipsView).setChips(fragment.chips);
            ((BravitiaEditText)fragment.binding.firstField).setText(educationItem.fieldOfStudy);
            ((BravitiaEditText)fragment.binding.secondDivider).setText(educationItem.institutionName);
            ((BravitiaDateField)fragment.binding.dateField).setDateText(educationItem.startDate);
            ((BravitiaDateField)fragment.binding.endDateField).setDateText(educationItem.endDate);
            ((CheckBox)fragment.binding.checkBoxDivider).setChecked(educationItem.stillBusy);

            ((LinearLayout)fragment.binding.thirdPanel).setVisibility(View.VISIBLE);
            fragment.binding.headerLayout.setVisibility(View.GONE);

            ResumeFragment parentFragment = fragment.parentListener;
            parentFragment.revealFirstContainer((FrameLayout) parentFragment.binding.contentLayout);
        }
    }
}
