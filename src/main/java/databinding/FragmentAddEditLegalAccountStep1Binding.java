/*
 * Collects the views of the first step of the legal account form into public final fields that the
 * constructor fills once. Most views are exposed under two or three names, and each of those names
 * is assigned the same argument. Reading or changing a view through any of its names therefore
 * acts on one object. Read-only copies of the two name inputs are kept apart from the editable
 * ones: nameFaFieldLock goes to nameField and nameEnFieldLock to registrationNumberField. The
 * class has no methods; callers reach the views only through these fields.
 */
package databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaGrayBorderedButton;
import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaSecondaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaWhiteBorderedButton;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;

/**
 * Holds step 1 of the legal account form: name, description and contact inputs, the places
 * chips, the photo controls and the navigation, error and refresh views.
 */
public final class FragmentAddEditLegalAccountStep1Binding {
    public final ConstraintLayout root;

    public final BravitiaEditText aboutField;

    public final BravitiaEditText emailInput;

    public final BravitiaEditText addressField;

    public final BravitiaWhiteBorderedButton cancelButton;

    public final BravitiaGrayBorderedButton changePhotoButton;

    public final MaterialButton deactivateButton;

    public final MaterialButton toggleActiveButton;

    public final MaterialButton toggleButton;

    public final ConstraintLayout deletePhotoLayout;

    public final BravitiaSecondaryDarkButton nextStepButton;

    public final NestedScrollView contentLayout;

    public final NestedScrollView contentView;

    public final NestedScrollView formLayout;

    public final BravitiaErrorScreen errorScreen;

    public final BravitiaErrorScreen errorView;

    public final BravitiaEditText instagramField;

    public final BravitiaEditText faxInput;

    public final BravitiaEditText linkedinField;

    public final BravitiaEditText economicCodeInput;

    public final BravitiaEditText nameEnField;

    public final BravitiaEditText registrationNumberInput;

    public final BravitiaEditText nationalIdField;

    public final BravitiaTextField registrationNumberField;

    public final BravitiaEditText nameFaField;

    public final BravitiaEditText nameInput;

    public final BravitiaEditText titleField;

    public final BravitiaTextField nameField;

    public final BravitiaChipsViewWithBottomActionSheet activityFieldsChips;

    public final BravitiaChipsViewWithBottomActionSheet placeInput;

    public final BravitiaChipsViewWithBottomActionSheet placeChips;

    public final BravitiaProfileCircle avatar;

    public final BravitiaProfileCircle photoField;

    public final ProgressBar progressView;

    public final ProgressBar progressLayout;

    public final SwipeRefreshLayout refreshLayout;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final BravitiaEditText shortDescriptionField;

    public final BravitiaEditText descriptionInput;

    public final BravitiaEditText websiteField;

    public final BravitiaEditText websiteInput;

    public final BravitiaEditText whatsappField;

    public final BravitiaEditText phoneInput;

    /**
     * Takes one argument per view and copies it into every field name bound to that view. Nothing
     * is checked, so a null argument gives null under all of its names.
     */
    public FragmentAddEditLegalAccountStep1Binding(ConstraintLayout root,
            BravitiaEditText aboutField, BravitiaWhiteBorderedButton cancelButton,
            BravitiaGrayBorderedButton changePhotoButton, MaterialButton deactivateButton,
            ConstraintLayout deletePhotoLayout, BravitiaSecondaryDarkButton nextStepButton,
            NestedScrollView contentLayout, BravitiaErrorScreen errorScreen, ImageView icDelete,
            BravitiaEditText instagramField, BravitiaEditText linkedinField,
            BravitiaEditText nameEnField, BravitiaTextField nameEnFieldLock,
            BravitiaEditText nameFaField, BravitiaTextField nameFaFieldLock,
            BravitiaChipsViewWithBottomActionSheet placesField, BravitiaProfileCircle profileCircle,
            ProgressBar progressDelete, SwipeRefreshLayout refreshLayout,
            BravitiaEditText shortDescriptionField, BravitiaEditText websiteField,
            BravitiaEditText whatsappField) {
        this.root = root;
        this.aboutField = aboutField;
        // emailInput and addressField both hold the aboutField input, so text entered through one
        // is read back through the other two.
        this.emailInput = aboutField;
        this.addressField = aboutField;
        this.cancelButton = cancelButton;
        this.changePhotoButton = changePhotoButton;
        this.deactivateButton = deactivateButton;
        // deactivateButton, toggleActiveButton and toggleButton are one button. A click listener
        // set through any of them replaces a listener set through another.
        this.toggleActiveButton = deactivateButton;
        this.toggleButton = deactivateButton;
        this.deletePhotoLayout = deletePhotoLayout;
        this.nextStepButton = nextStepButton;
        this.contentLayout = contentLayout;
        // contentLayout, contentView and formLayout all hold the one scroll view, so scrolling or
        // hiding it through one name affects all three.
        this.contentView = contentLayout;
        this.formLayout = contentLayout;
        this.errorScreen = errorScreen;
        this.errorView = errorScreen;
        this.instagramField = instagramField;
        // faxInput holds the instagramField input, and economicCodeInput two lines down holds
        // linkedinField. The names differ, but each pair is a single view.
        this.faxInput = instagramField;
        this.linkedinField = linkedinField;
        this.economicCodeInput = linkedinField;
        this.nameEnField = nameEnField;
        // registrationNumberInput and nationalIdField hold the editable nameEnField.
        // registrationNumberField, at the line after next, holds the locked BravitiaTextField
        // nameEnFieldLock, so the two registration number names refer to different views of
        // different types.
        this.registrationNumberInput = nameEnField;
        this.nationalIdField = nameEnField;
        this.registrationNumberField = nameEnFieldLock;
        this.nameFaField = nameFaField;
        // nameInput and titleField hold the editable nameFaField, while nameField holds its locked
        // BravitiaTextField counterpart.
        this.nameInput = nameFaField;
        this.titleField = nameFaField;
        this.nameField = nameFaFieldLock;
        // All three chips names, including activityFieldsChips, hold the one chips view passed as
        // placesField.
        this.activityFieldsChips = placesField;
        this.placeInput = placesField;
        this.placeChips = placesField;
        this.avatar = profileCircle;
        this.photoField = profileCircle;
        // progressView and progressLayout both hold the progressDelete bar, so showing progress
        // through either name shows the same bar.
        this.progressView = progressDelete;
        this.progressLayout = progressDelete;
        this.refreshLayout = refreshLayout;
        this.swipeRefreshLayout = refreshLayout;
        this.shortDescriptionField = shortDescriptionField;
        // descriptionInput, websiteInput and phoneInput each share the view of the field assigned
        // on the line just before them: shortDescriptionField, websiteField and whatsappField.
        this.descriptionInput = shortDescriptionField;
        this.websiteField = websiteField;
        this.websiteInput = websiteField;
        this.whatsappField = whatsappField;
        this.phoneInput = whatsappField;
    }
}
