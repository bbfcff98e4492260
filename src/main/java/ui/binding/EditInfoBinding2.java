/*
 * Holds the personal information edit form's views as public final fields for callers to read. The
 * constructor passes the buttons layout, the cancel and save views, the progress bar and the two
 * activity chips fields to the EditInfoBinding constructor that has no single text field. Code
 * written against EditInfoBinding therefore sees editText as null but can still use the shared
 * buttons and progress bar. Every other view is kept only in this subclass's own fields.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaGrayBorderedButton;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaDateField;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;

/**
 * Holds the personal information edit form: photo controls, the text, date and chips fields,
 * and the save and cancel buttons.
 */
public final class EditInfoBinding2 extends EditInfoBinding {
    public final LinearLayout rootLayout;

    public final BravitiaEditText addressField;

    public final BravitiaDateField birthDateField;

    public final BravitiaGrayBorderedButton changePhotoButton;

    public final ConstraintLayout deletePhotoButton;

    public final LinearLayout submitButton;

    public final BravitiaEditText emailField;

    public final BravitiaChipsViewWithBottomActionSheet fieldsOfActivityField;

    public final BravitiaChipsViewWithBottomActionSheet languagesField;

    public final BravitiaChipsViewWithBottomActionSheet genderField;

    public final BravitiaChipsViewWithBottomActionSheet maritalStatusField;

    public final BravitiaChipsViewWithBottomActionSheet militaryStatusField;

    public final BravitiaTextField mobileField;

    public final BravitiaTextField nameField;

    public final BravitiaEditText phoneField;

    public final BravitiaChipsViewWithBottomActionSheet placesField;

    public final BravitiaEditText postalCodeField;

    public final BravitiaEditText professionalSkillTitleField;

    public final BravitiaProfileCircle profileCircle;

    public final ProgressBar progressBar;

    public final BravitiaChipsViewWithBottomActionSheet typesOfActivityField;

    public final BravitiaChipsViewWithBottomActionSheet skillsField;

    public EditInfoBinding2(LinearLayout rootView, BravitiaEditText addressField,
            BravitiaDateField birthDateField, BravitiaGrayBorderedButton btnChangePhoto,
            ConstraintLayout btnDeletePhoto, LinearLayout buttonsLay, TextView cancel,
            BravitiaEditText emailField,
            BravitiaChipsViewWithBottomActionSheet fieldsOfActivityField,
            BravitiaChipsViewWithBottomActionSheet genderField, ImageView icDelete,
            BravitiaChipsViewWithBottomActionSheet maritalStatusField,
            BravitiaChipsViewWithBottomActionSheet militaryServiceStatusField,
            BravitiaTextField mobileField, BravitiaTextField nameField, BravitiaEditText phoneField,
            BravitiaChipsViewWithBottomActionSheet placesField, BravitiaEditText postalCodeField,
            BravitiaEditText professionalSkillTitleField, BravitiaProfileCircle profileCircle,
            ProgressBar progressBar, ProgressBar progressDelete, TextView save,
            BravitiaChipsViewWithBottomActionSheet typesOfActivityField) {
        // The super call must come first; it stores the same progress bar as realInfoProgress and
        // the same buttons layout as myInfoContent, so those parent fields and this class's
        // progressBar and submitButton point at the same views.
        super(rootView, buttonsLay, cancel, progressBar, save, fieldsOfActivityField, typesOfActivityField);
        // Both rootLayout and the parent's root hold this LinearLayout.
        this.rootLayout = rootView;
        this.addressField = addressField;
        this.birthDateField = birthDateField;
        this.changePhotoButton = btnChangePhoto;
        this.deletePhotoButton = btnDeletePhoto;
        // submitButton is the whole buttons layout, not the save TextView; the save view itself is
        // reached through the parent's saveButton.
        this.submitButton = buttonsLay;
        this.emailField = emailField;
        // This field and typesOfActivityField repeat the parent's fieldsOfActivityEditor and
        // typesOfActivityEditor, so either name reaches the same chips view.
        this.fieldsOfActivityField = fieldsOfActivityField;
        this.languagesField = maritalStatusField;
        this.genderField = genderField;
        this.maritalStatusField = maritalStatusField;
        this.militaryStatusField = militaryServiceStatusField;
        this.mobileField = mobileField;
        this.nameField = nameField;
        this.phoneField = phoneField;
        this.placesField = placesField;
        this.postalCodeField = postalCodeField;
        this.professionalSkillTitleField = professionalSkillTitleField;
        this.profileCircle = profileCircle;
        this.progressBar = progressBar;
        this.typesOfActivityField = typesOfActivityField;
        this.skillsField = genderField;
    }
}
