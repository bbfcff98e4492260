/*
 * Collects a profile section's avatar, edit button and fourteen read-only text fields. bind looks
 * each child up under the given root in a fixed order and stops at the first one that is absent.
 * If all are found, it builds the binding with the root cast to LinearLayout; otherwise it throws
 * a NullPointerException naming the missing id. The constructor can also be called directly with
 * views already at hand.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bravitia.R;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;
import views.ViewFinder;

/**
 * Holds the personal information section of a resume: avatar, the read-only personal and contact
 * fields, and the edit button.
 */
public final class PersonalInformationBinding {
    public final LinearLayout rootLayout;

    /**
     * A BravitiaProfileCircle, not an ImageView; bind casts the view found under profile_circle to
     * this class.
     */
    public final BravitiaProfileCircle avatar;

    /**
     * A ConstraintLayout used as the edit control, found under btn_edit.
     */
    public final ConstraintLayout editButton;

    public final BravitiaTextField addressField;

    public final BravitiaTextField birthDateField;

    public final BravitiaTextField cityField;

    public final BravitiaTextField emailField;

    public final BravitiaTextField firstNameField;

    public final BravitiaTextField genderField;

    public final BravitiaTextField interestField;

    public final BravitiaTextField languageField;

    public final BravitiaTextField lastNameField;

    public final BravitiaTextField maritalStatusField;

    public final BravitiaTextField militaryStatusField;

    public final BravitiaTextField mobileField;

    public final BravitiaTextField phoneField;

    public final BravitiaTextField websiteField;

    /**
     * Stores the seventeen arguments in the same-named fields without checks; when bind calls it,
     * every argument has already been checked for null.
     */
    public PersonalInformationBinding(LinearLayout rootLayout, BravitiaProfileCircle avatar,
            ConstraintLayout editButton, BravitiaTextField addressField,
            BravitiaTextField birthDateField, BravitiaTextField cityField,
            BravitiaTextField emailField, BravitiaTextField firstNameField,
            BravitiaTextField genderField, BravitiaTextField interestField,
            BravitiaTextField languageField, BravitiaTextField lastNameField,
            BravitiaTextField maritalStatusField, BravitiaTextField militaryStatusField,
            BravitiaTextField mobileField, BravitiaTextField phoneField,
            BravitiaTextField websiteField) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.editButton = editButton;
        this.addressField = addressField;
        this.birthDateField = birthDateField;
        this.cityField = cityField;
        this.emailField = emailField;
        this.firstNameField = firstNameField;
        this.genderField = genderField;
        this.interestField = interestField;
        this.languageField = languageField;
        this.lastNameField = lastNameField;
        this.maritalStatusField = maritalStatusField;
        this.militaryStatusField = militaryStatusField;
        this.mobileField = mobileField;
        this.phoneField = phoneField;
        this.websiteField = websiteField;
    }

    /**
     * Looks each view up by id. The first one missing is named in the thrown NullPointerException.
     */
    public static PersonalInformationBinding bind(View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // failed lookup, which the code after the block reports.
        int id;
        // A labeled block used as a forward jump. Each failed lookup breaks out to the throw
        // below, while success returns from inside, so control reaches the lines after the block
        // only when a view is missing.
        missingId: {
            // Each step sets id before the lookup; keeping that order is what makes id name the
            // missing view.
            id = R.id.profile_circle;
            // A view found under this id but of another class makes the cast throw
            // ClassCastException rather than the NullPointerException below.
            BravitiaProfileCircle avatar = (BravitiaProfileCircle) ViewFinder.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.btn_edit;
            ConstraintLayout editButton = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.address_field;
            BravitiaTextField addressField = (BravitiaTextField) ViewFinder.findChildViewById(rootView, id);
            if (addressField == null) {
                break missingId;
            }

            id = R.id.birth_date_field;
            BravitiaTextField birthDateField = (BravitiaTextField) ViewFinder.findChildViewById(rootView, id);
            if (birthDateField == null) {
                break missingId;
            }

            id = R.id.city_field;
            BravitiaTextField cityField = (BravitiaTextField) ViewFinder.findChildViewById(rootView, id);
            if (cityField == null) {
                break missingId;
            }

            id = R.id.email_field;
            BravitiaTextField emailField = (BravitiaTextField) ViewFinder.findChildViewById(rootView, id);
            if (emailField == null) {
                break missingId;
            }

            id = R.id.first_name_field;
            BravitiaTextField firstNameField = (BravitiaTextField) ViewFinder.findChildViewById(rootView, id);
            if (firstNameField == null) {
                break missingId;
            }

            // Example: if gender_field is missing, the seven earlier lookups succeed, id is set to
            // gender_field, the check breaks, and the message names gender_field; the lookups
            // after it are never tried.
            id = R.id.gender_field;
            BravitiaTextField genderField = (BravitiaTextField) ViewFinder.findChildViewById(rootView, id);
            if (genderField == null) {
                break missingId;
            }

            id = R.id.interest_field;
            BravitiaTextField interestField = (BravitiaTextField) ViewFinder.findChildViewById(rootView, id);
            if (interestField == null) {
                break missingId;
            }

            id = R.id.language_field;
            BravitiaTextField languageField = (BravitiaTextField) ViewFinder.findChildViewById(rootView, id);
            if (languageField == null) {
                break missingId;
            }

            id = R.id.last_name_field;
            BravitiaTextField lastNameField = (BravitiaTextField) ViewFinder.findChildViewById(rootView, id);
            if (lastNameField == null) {
                break missingId;
            }

            id = R.id.marital_status_field;
            BravitiaTextField maritalStatusField = (BravitiaTextField) ViewFinder.findChildViewById(rootView, id);
            if (maritalStatusField == null) {
                break missingId;
            }

            id = R.id.military_status_field;
            BravitiaTextField militaryStatusField = (BravitiaTextField) ViewFinder.findChildViewById(rootView, id);
            if (militaryStatusField == null) {
                break missingId;
            }

            id = R.id.mobile_field;
            BravitiaTextField mobileField = (BravitiaTextField) ViewFinder.findChildViewById(rootView, id);
            if (mobileField == null) {
                break missingId;
            }

            id = R.id.phone_field;
            BravitiaTextField phoneField = (BravitiaTextField) ViewFinder.findChildViewById(rootView, id);
            if (phoneField == null) {
                break missingId;
            }

            // This is the last lookup. A view added to both the layout and the binding needs its
            // own step before the return, written in the same set-id, look-up, check form.
            id = R.id.website_field;
            BravitiaTextField websiteField = (BravitiaTextField) ViewFinder.findChildViewById(rootView, id);
            if (websiteField == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned a view. rootView itself must be a
            // LinearLayout, or this cast throws ClassCastException.
            return new PersonalInformationBinding((LinearLayout) rootView,
                    avatar, editButton, addressField, birthDateField, cityField, emailField,
                    firstNameField, genderField, interestField, languageField, lastNameField,
                    maritalStatusField, militaryStatusField, mobileField, phoneField, websiteField);
        }
        // getResourceName gives the full package:type/entry name, for example one ending in
        // id/website_field when the last lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        // The same failure form that LoadingLayoutBinding.bind uses. When several views are
        // missing, the lookup order from profile_circle to website_field decides which id is
        // named.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
