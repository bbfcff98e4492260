/*
 * Gathers the views of the add/edit employment ad form into public final fields that the
 * constructor fills once and that never change after that. Many views can be reached under two or
 * more field names. Each of those names is assigned the same constructor argument, so a change
 * made through one name shows through the others. Some arguments are stored under other names,
 * such as contentLay as formLayout. No method here reads or changes a view; callers use the fields
 * directly.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;
import ir.ralteria.tamukandroidclient.gui.tags.BravitiaTag;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

/**
 * Holds the add/edit employment ad form: its chips and text fields, status tags, the save and
 * cancel buttons, and the warning, error and progress views.
 */
public final class AddEditEmploymentAdBinding {
    public final ImageView closeWarning;

    public final ImageView icVerify;

    public final LinearLayout root;

    /**
     * formLayout holds the contentLay argument and statusLayout, at the next field, holds
     * myAdStatusTagsLay, so the field names do not match the layout names they come from.
     */
    public final LinearLayout formLayout;

    public final LinearLayout statusLayout;

    public final ProgressBar progressBar;

    public final TextView cancel;

    public final TextView save;

    public final TextView submitButton;

    public final TextView publishButton;

    public final TextView txtName;

    public final MaterialCardView warningLay;

    public final MaterialCardView warningView;

    public final BravitiaChipsViewWithBottomActionSheet fieldsOfActivityField;

    public final BravitiaChipsViewWithBottomActionSheet industryField;

    public final BravitiaChipsViewWithBottomActionSheet jobBenefitsField;

    public final BravitiaChipsViewWithBottomActionSheet placesField;

    public final BravitiaChipsViewWithBottomActionSheet locationField;

    public final BravitiaChipsViewWithBottomActionSheet professionalPositionField;

    public final BravitiaChipsViewWithBottomActionSheet professionalPositionsField;

    public final BravitiaChipsViewWithBottomActionSheet typesOfPartnershipField;

    public final BravitiaChipsViewWithBottomActionSheet partnershipTypesField;

    public final BravitiaEditText aboutField;

    public final BravitiaEditText descriptionField;

    public final BravitiaEditText positionField;

    public final BravitiaEditText jobPositionField;

    public final BravitiaEditText salaryField;

    public final BravitiaErrorScreen errorLay;

    public final BravitiaTag activeStatusView;

    public final BravitiaTag paymentStatusView;

    public final BravitiaTag advertiseStatusView;

    public final BravitiaProfileCircle profileCircle;

    public final BravitiaEditText accountTypeField;

    public final BravitiaEditText displayNameField;

    public final BravitiaEditText titleField;

    public final BravitiaEditText userIdField;

    /**
     * Copies each argument into every field bound to it, with no checks, so a null argument leaves
     * all of its field names null.
     */
    public AddEditEmploymentAdBinding(ImageView closeWarning, ImageView icVerify, LinearLayout root,
            LinearLayout buttonsLay, LinearLayout contentLay, LinearLayout myAdStatusTagsLay,
            ProgressBar progressCircular, TextView cancel, TextView save, TextView txtName,
            MaterialCardView warningLay,
            BravitiaChipsViewWithBottomActionSheet fieldsOfActivityField,
            BravitiaChipsViewWithBottomActionSheet jobBenefitsField,
            BravitiaChipsViewWithBottomActionSheet placesField,
            BravitiaChipsViewWithBottomActionSheet professionalPositionField,
            BravitiaChipsViewWithBottomActionSheet typesOfPartnershipField,
            BravitiaEditText aboutField, BravitiaEditText descriptionField,
            BravitiaEditText positionField, BravitiaEditText salaryField,
            BravitiaErrorScreen errorLay, BravitiaFormsHeader header, BravitiaTag tagActivation,
            BravitiaTag tagPayment, BravitiaTag tagStatus, BravitiaProfileCircle profileCircle) {
        this.closeWarning = closeWarning;
        this.icVerify = icVerify;
        this.root = root;
        this.formLayout = contentLay;
        this.statusLayout = myAdStatusTagsLay;
        this.progressBar = progressCircular;
        this.cancel = cancel;
        this.save = save;
        // submitButton is the same TextView as save, and publishButton is the same as cancel. A
        // click listener set through either name of a pair replaces one set through the other.
        this.submitButton = save;
        this.publishButton = cancel;
        this.txtName = txtName;
        this.warningLay = warningLay;
        // warningView and warningLay refer to one card, so hiding or showing it through one name
        // changes it for both.
        this.warningView = warningLay;
        this.fieldsOfActivityField = fieldsOfActivityField;
        // industryField is the same chips view as fieldsOfActivityField, and locationField below
        // shares placesField in the same way.
        this.industryField = fieldsOfActivityField;
        this.jobBenefitsField = jobBenefitsField;
        this.placesField = placesField;
        this.locationField = placesField;
        this.professionalPositionField = professionalPositionField;
        // The plural professionalPositionsField and the singular name both hold one chips view, as
        // do the two partnership type names that follow.
        this.professionalPositionsField = professionalPositionField;
        this.typesOfPartnershipField = typesOfPartnershipField;
        this.partnershipTypesField = typesOfPartnershipField;
        this.aboutField = aboutField;
        this.descriptionField = descriptionField;
        this.positionField = positionField;
        // jobPositionField and positionField share one text field, so text read through either
        // name is the same.
        this.jobPositionField = positionField;
        this.salaryField = salaryField;
        this.errorLay = errorLay;
        // The three status tags come from tagActivation, tagPayment and tagStatus and are stored
        // as the active, payment and advertise status views.
        this.activeStatusView = tagActivation;
        this.paymentStatusView = tagPayment;
        this.advertiseStatusView = tagStatus;
        this.profileCircle = profileCircle;
        // The ad's fields under the names it is filled from.
        this.accountTypeField = aboutField;
        // These names add a second mapping over inputs already stored above. displayNameField is
        // the salary view, titleField is the description view and userIdField is the position
        // view, so text set through them lands in those inputs.
        this.displayNameField = salaryField;
        this.titleField = descriptionField;
        this.userIdField = positionField;
    }
}
