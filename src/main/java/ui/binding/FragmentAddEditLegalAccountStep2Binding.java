/*
 * Holds the views of step 2 of an account form for one of two layouts, chosen by which constructor
 * is called. The first takes a LinearLayout root and fills the older invoice fields (register
 * button, location spinner, mobile, name, national code, title and bottom view), leaving every
 * field of the other layout null. The second takes a ConstraintLayout root and fills the contact,
 * code, map, stamp and signature fields, leaving the older ones null. Callers must know which
 * layout was bound before reading a field. Several fields are second names for one view, so a
 * change made through one is seen through the other.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaSecondaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaWhiteBorderedButton;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaMapEditableField;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaUploadPhotoField;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaImageField;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;

/**
 * Holds step 2 of an account form: the contact, code and location fields and the stamp and
 * signature uploads, or the older invoice party form.
 */
public final class FragmentAddEditLegalAccountStep2Binding {
    /**
     * Typed as ViewGroup so that either constructor's root, a LinearLayout or a ConstraintLayout,
     * fits; rootView always holds the same object.
     */
    public final ViewGroup root;

    public final ViewGroup rootView;

    public final TextView btnRegisterInfo;

    /**
     * A nested binding for the location spinner, filled only by the first constructor.
     */
    public final LocationSpinnerBinding edtLocation;

    public final EditText edtMobile;

    public final TextView edtName;

    public final EditText edtNationalCode;

    /** The scrolled content of the legal account form (the invoice form does not use it). */
    public final NestedScrollView scrollView;

    public final TextView txtTitle;

    public final View viewBottom;

    public final LinearLayout aboutBravitiaCheckMarkLay;

    public final BravitiaEditText addressField;

    public final BravitiaEditText nationalIdInput;

    public final BravitiaEditText input;

    public final BravitiaWhiteBorderedButton btnCancel;

    public final BravitiaSecondaryDarkButton btnNextStep;

    public final BravitiaEditText economicCodeField;

    public final BravitiaEditText economicCodeInput;

    public final BravitiaTextField nationalIdText;

    public final BravitiaEditText emailField;

    public final BravitiaEditText registrationNumberInput;

    public final BravitiaMapEditableField mapField;

    public final BravitiaMapEditableField locationField;

    public final BravitiaEditText phoneField;

    public final BravitiaEditText phoneInput;

    public final BravitiaEditText postalCodeField;

    public final BravitiaEditText postalCodeInput;

    public final BravitiaUploadPhotoField signatureField;

    public final BravitiaUploadPhotoField certificateUpload;

    public final BravitiaUploadPhotoField signaturePhoto;

    public final BravitiaImageField certificateImage;

    public final BravitiaUploadPhotoField stampField;

    public final BravitiaUploadPhotoField documentUpload;

    public final BravitiaUploadPhotoField stampPhoto;

    public final BravitiaUploadPhotoField stampUploadField;

    public final BravitiaImageField documentImage;

    /**
     * Fills only the older invoice fields. Every field of the legal account layout is set to null,
     * so reading, for example, btnNextStep after this constructor gives null.
     */
    public FragmentAddEditLegalAccountStep2Binding(LinearLayout root, TextView btnRegisterInfo,
            EditText edtAddress, EditText edtFax, EditText edtLandlinePhone,
            LocationSpinnerBinding edtLocation, EditText edtMobile, TextView edtName,
            EditText edtNationalCode, EditText edtPostalCode, ImageView imgNecessaryLandlinePhone,
            ImageView imgNecessaryMobile, ImageView imgNecessaryNationalCode,
            ImageView imgNecessaryPostalCode, LinearLayout layoutMainContent, ScrollView scrollView,
            TextView txtTitle, View viewBottom) {
        this.root = root;
        this.rootView = root;
        this.btnRegisterInfo = btnRegisterInfo;
        this.edtLocation = edtLocation;
        this.edtMobile = edtMobile;
        this.edtName = edtName;
        this.edtNationalCode = edtNationalCode;
        // The scroll view here arrives as a plain ScrollView, while the field is a
        // NestedScrollView, so it cannot be stored and the field stays null.
        this.scrollView = null;
        this.txtTitle = txtTitle;
        this.viewBottom = viewBottom;
        // This layout has no view for these.
        this.aboutBravitiaCheckMarkLay = null;
        this.addressField = null;
        this.nationalIdInput = null;
        this.input = null;
        this.btnCancel = null;
        this.btnNextStep = null;
        this.economicCodeField = null;
        this.economicCodeInput = null;
        this.nationalIdText = null;
        this.emailField = null;
        this.registrationNumberInput = null;
        this.mapField = null;
        this.locationField = null;
        this.phoneField = null;
        this.phoneInput = null;
        this.postalCodeField = null;
        this.postalCodeInput = null;
        this.signatureField = null;
        this.certificateUpload = null;
        this.signaturePhoto = null;
        this.certificateImage = null;
        this.stampField = null;
        this.documentUpload = null;
        this.stampPhoto = null;
        this.stampUploadField = null;
        this.documentImage = null;
    }

    /**
     * Fills the legal account fields. Afterward the older invoice fields are null, except
     * scrollView, which takes the NestedScrollView content layout.
     */
    public FragmentAddEditLegalAccountStep2Binding(ConstraintLayout root,
            LinearLayout aboutBravitiaCheckMarkLay, BravitiaEditText addressField,
            BravitiaWhiteBorderedButton btnCancel, BravitiaSecondaryDarkButton btnNextStep,
            View circle2, NestedScrollView contentLay, BravitiaEditText economicCodeField,
            BravitiaTextField economicCodeFieldLock, BravitiaEditText emailField,
            BravitiaMapEditableField mapField, BravitiaEditText phoneField,
            BravitiaEditText postalCodeField, BravitiaUploadPhotoField signatureField,
            BravitiaImageField signatureFieldLock, BravitiaUploadPhotoField stampField,
            BravitiaImageField stampFieldLock, TextView txtAboutBravitiaCheckmarkLink) {
        this.root = root;
        this.rootView = root;
        this.aboutBravitiaCheckMarkLay = aboutBravitiaCheckMarkLay;
        this.addressField = addressField;
        this.economicCodeInput = addressField;
        this.input = addressField;
        this.btnCancel = btnCancel;
        this.btnNextStep = btnNextStep;
        this.economicCodeField = economicCodeField;
        this.nationalIdInput = economicCodeField;
        this.nationalIdText = economicCodeFieldLock;
        this.emailField = emailField;
        this.registrationNumberInput = emailField;
        this.mapField = mapField;
        // locationField is a second name for the same map field.
        this.locationField = mapField;
        this.phoneField = phoneField;
        // phoneInput is the same view as phoneField, and postalCodeInput below is the same view as
        // postalCodeField.
        this.phoneInput = phoneField;
        this.postalCodeField = postalCodeField;
        this.postalCodeInput = postalCodeField;
        this.signatureField = signatureField;
        this.documentUpload = signatureField;
        // signaturePhoto is the same upload view as signatureField.
        this.signaturePhoto = signatureField;
        this.documentImage = signatureFieldLock;
        this.stampField = stampField;
        this.certificateUpload = stampField;
        // stampPhoto and stampUploadField hold the same upload view as stampField, so a listener
        // set through any of these names is set on that one view.
        this.stampPhoto = stampField;
        this.stampUploadField = stampField;
        this.certificateImage = stampFieldLock;
        // This layout has no view for these.
        this.btnRegisterInfo = null;
        this.edtLocation = null;
        this.edtMobile = null;
        this.edtName = null;
        this.edtNationalCode = null;
        // The only field shared with the first constructor that this one fills, since its content
        // layout has the NestedScrollView type the field needs.
        this.scrollView = contentLay;
        this.txtTitle = null;
        this.viewBottom = null;
    }
}
