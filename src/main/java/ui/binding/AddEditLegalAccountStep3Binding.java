/*
 * Gives typed access to the views of the legal account review step, built only from the views
 * handed to its one constructor. Several fields are second names for the same view, and many field
 * names differ from their parameters, so a maintainer must follow the constructor's mapping rather
 * than the field names.
 */
package ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaSecondaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaWhiteBorderedButton;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaImageField;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaMapField;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;

/**
 * Holds step 3 of the legal account form: the read-only summary fields, map, stamp and signature,
 * and the confirm, edit and cancel buttons.
 */
public final class AddEditLegalAccountStep3Binding {
    public final ConstraintLayout root;

    public final BravitiaTextField bioField;

    public final BravitiaTextField postalAddressField;

    public final BravitiaWhiteBorderedButton btnCancel;

    public final BravitiaSecondaryDarkButton btnConfirm;

    /**
     * Same button as btnConfirm, so a click listener set through either name replaces one set
     * through the other.
     */
    public final BravitiaSecondaryDarkButton submitButton;

    public final BravitiaWhiteBorderedButton btnEdit;

    /**
     * The scroll view that the result task scrolls with smoothScrollTo.
     */
    public final NestedScrollView container;

    public final BravitiaTextField economicCodeField;

    public final BravitiaTextField emailField;

    public final BravitiaErrorScreen errorLay;

    /**
     * Same view as errorLay, so scrolling to resultScreen scrolls to the top offset of the error
     * screen inside the container.
     */
    public final BravitiaErrorScreen resultScreen;

    public final BravitiaProfileCircle headerView;

    public final BravitiaTextField instagramField;

    public final BravitiaTextField linkedinField;

    public final BravitiaMapField mapField;

    /**
     * Holds the view passed as nameEnField; titleJobFaField likewise holds the one passed as
     * nameFaField.
     */
    public final BravitiaTextField titleJobEnField;

    public final BravitiaTextField titleJobFaField;

    public final BravitiaTextField phoneField;

    public final BravitiaTextField placesField;

    public final BravitiaTextField postalCodeField;

    /**
     * Holds the view passed as shortDescriptionField.
     */
    public final BravitiaTextField introductionField;

    public final BravitiaImageField signatureField;

    public final BravitiaImageField stampField;

    public final BravitiaTextField websiteField;

    public final BravitiaTextField whatsAppField;

    /**
     * Parameters are matched by position, so swapping two of the same type, such as aboutField and
     * addressField, still compiles but puts the views under the wrong names.
     */
    public AddEditLegalAccountStep3Binding(ConstraintLayout root, BravitiaTextField aboutField,
            BravitiaTextField addressField, BravitiaWhiteBorderedButton btnCancel,
            BravitiaSecondaryDarkButton btnConfirm, BravitiaWhiteBorderedButton btnEdit,
            NestedScrollView contentLay, BravitiaTextField economicCodeField,
            BravitiaTextField emailField, BravitiaErrorScreen errorLay,
            BravitiaProfileCircle imgProfileCircle, BravitiaTextField instagramField,
            BravitiaTextField linkedinField, BravitiaMapField map, BravitiaTextField nameEnField,
            BravitiaTextField nameFaField, BravitiaTextField phoneField,
            BravitiaTextField placesField, BravitiaTextField postalCodeField,
            BravitiaTextField shortDescriptionField, BravitiaImageField signatureField,
            BravitiaImageField stampField, BravitiaTextField websiteField,
            BravitiaTextField whatsappField) {
        this.root = root;
        // bioField takes aboutField and postalAddressField takes addressField; from here on, field
        // names often differ from their parameters.
        this.bioField = aboutField;
        this.postalAddressField = addressField;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.submitButton = btnConfirm;
        this.btnEdit = btnEdit;
        this.container = contentLay;
        this.economicCodeField = economicCodeField;
        this.emailField = emailField;
        this.errorLay = errorLay;
        this.resultScreen = errorLay;
        // headerView is the profile circle image.
        this.headerView = imgProfileCircle;
        this.instagramField = instagramField;
        this.linkedinField = linkedinField;
        // mapField takes the view passed as map.
        this.mapField = map;
        this.titleJobEnField = nameEnField;
        this.titleJobFaField = nameFaField;
        this.phoneField = phoneField;
        this.placesField = placesField;
        this.postalCodeField = postalCodeField;
        this.introductionField = shortDescriptionField;
        this.signatureField = signatureField;
        this.stampField = stampField;
        this.websiteField = websiteField;
        this.whatsAppField = whatsappField;
    }
}
