/*
 * Binds a profile edit form. bind walks a fixed list of view ids under the given root, stops at
 * the first one that is not found and throws; otherwise it passes the found views to the
 * constructor, which stores them in public final fields. The constructor itself checks nothing, so
 * bind is the route that guarantees every field is non-null.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bravitia.R;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;

import views.ViewFinder;

public final class ProfileEditFormBinding {
    /**
     * rootView and rootLayout always hold the same LinearLayout.
     */
    public final LinearLayout rootView;

    public final LinearLayout rootLayout;

    public final BravitiaTextField addressField;

    public final BravitiaTextField birthDateField;

    /**
     * A ConstraintLayout container; the icon inside it (ic_edit) is required by bind but not kept.
     */
    public final ConstraintLayout editButton;

    public final LinearLayout contentLayout;

    public final BravitiaTextField emailField;

    public final BravitiaErrorScreen errorScreen;

    public final BravitiaTextField fieldsOfActivityField;

    public final BravitiaTextField genderField;

    public final BravitiaTextField maritalStatusField;

    public final BravitiaTextField militaryServiceStatusField;

    public final BravitiaTextField mobileField;

    public final BravitiaTextField nameField;

    public final BravitiaTextField phoneField;

    public final BravitiaTextField placesField;

    public final BravitiaTextField postalCodeField;

    public final BravitiaTextField professionalSkillTitleField;

    public final BravitiaProfileCircle profileCircle;

    public final BravitiaTextField typesOfActivityField;

    /**
     * Stores its arguments without checks, so a caller building one directly must supply non-null
     * views itself.
     */
    public ProfileEditFormBinding(
            LinearLayout rootView,
            BravitiaTextField addressField,
            BravitiaTextField birthDateField,
            ConstraintLayout editButton,
            LinearLayout contentLayout,
            BravitiaTextField emailField,
            BravitiaErrorScreen errorScreen,
            BravitiaTextField fieldsOfActivityField,
            BravitiaTextField genderField,
            BravitiaTextField maritalStatusField,
            BravitiaTextField militaryServiceStatusField,
            BravitiaTextField mobileField,
            BravitiaTextField nameField,
            BravitiaTextField phoneField,
            BravitiaTextField placesField,
            BravitiaTextField postalCodeField,
            BravitiaTextField professionalSkillTitleField,
            BravitiaProfileCircle profileCircle,
            BravitiaTextField typesOfActivityField
    ) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.addressField = addressField;
        this.birthDateField = birthDateField;
        this.editButton = editButton;
        this.contentLayout = contentLayout;
        this.emailField = emailField;
        this.errorScreen = errorScreen;
        this.fieldsOfActivityField = fieldsOfActivityField;
        this.genderField = genderField;
        this.maritalStatusField = maritalStatusField;
        this.militaryServiceStatusField = militaryServiceStatusField;
        this.mobileField = mobileField;
        this.nameField = nameField;
        this.phoneField = phoneField;
        this.placesField = placesField;
        this.postalCodeField = postalCodeField;
        this.professionalSkillTitleField = professionalSkillTitleField;
        this.profileCircle = profileCircle;
        this.typesOfActivityField = typesOfActivityField;
    }

    /**
     * Looks up each required id in a fixed order and nests one null check per lookup, so control
     * reaches the constructor only when all nineteen lookups succeed. rootView must be a
     * LinearLayout, since it is cast to one at the end. Each found view is cast to its expected
     * class, so a view with the right id but another class throws ClassCastException instead of
     * the missing-view error.
     */
    public static ProfileEditFormBinding bind(View rootView) {
        // Holds the id of the view looked up last, reported if it is missing
        int id;
        // id is updated just before each lookup so that, on failure, it names the lookup that
        // failed. For example, if the address and birth date fields are found but btn_edit is not,
        // id still holds R.id.btn_edit when control falls through to the throw.
        id = R.id.address_field;
        BravitiaTextField addressField = (BravitiaTextField) ViewFinder.findChildView(rootView, R.id.address_field);
        if (addressField != null) {
            id = R.id.birth_date_field;
            BravitiaTextField birthDateField = (BravitiaTextField) ViewFinder.findChildView(rootView, R.id.birth_date_field);
            if (birthDateField != null) {
                id = R.id.btn_edit;
                ConstraintLayout editButton = (ConstraintLayout) ViewFinder.findChildView(rootView, R.id.btn_edit);
                if (editButton != null) {
                    id = R.id.content_lay;
                    LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildView(rootView, R.id.content_lay);
                    if (contentLayout != null) {
                        id = R.id.email_field;
                        BravitiaTextField emailField = (BravitiaTextField) ViewFinder.findChildView(rootView, R.id.email_field);
                        if (emailField != null) {
                            id = R.id.error_lay;
                            BravitiaErrorScreen errorScreen = (BravitiaErrorScreen) ViewFinder.findChildView(rootView, R.id.error_lay);
                            if (errorScreen != null) {
                                id = R.id.fields_of_activity_field;
                                BravitiaTextField fieldsOfActivityField = (BravitiaTextField) ViewFinder.findChildView(rootView, R.id.fields_of_activity_field);
                                if (fieldsOfActivityField != null) {
                                    id = R.id.gender_field;
                                    BravitiaTextField genderField = (BravitiaTextField) ViewFinder.findChildView(rootView, R.id.gender_field);
                                    if (genderField != null) {
                                        id = R.id.ic_edit;
                                        // ic_edit is only checked for presence: a layout without
                                        // it fails to bind even though no field keeps the view.
                                        ImageView icEdit = (ImageView) ViewFinder.findChildView(rootView, R.id.ic_edit);
                                        if (icEdit != null) {
                                            id = R.id.marital_status_field;
                                            BravitiaTextField maritalStatusField = (BravitiaTextField) ViewFinder.findChildView(rootView, R.id.marital_status_field);
                                            if (maritalStatusField != null) {
                                                id = R.id.military_service_status_field;
                                                BravitiaTextField militaryServiceStatusField = (BravitiaTextField) ViewFinder.findChildView(rootView, R.id.military_service_status_field);
                                                if (militaryServiceStatusField != null) {
                                                    id = R.id.mobile_field;
                                                    BravitiaTextField mobileField = (BravitiaTextField) ViewFinder.findChildView(rootView, R.id.mobile_field);
                                                    if (mobileField != null) {
                                                        id = R.id.name_field;
                                                        BravitiaTextField nameField = (BravitiaTextField) ViewFinder.findChildView(rootView, R.id.name_field);
                                                        if (nameField != null) {
                                                            id = R.id.phone_field;
                                                            BravitiaTextField phoneField = (BravitiaTextField) ViewFinder.findChildView(rootView, R.id.phone_field);
                                                            if (phoneField != null) {
                                                                id = R.id.places_field;
                                                                BravitiaTextField placesField = (BravitiaTextField) ViewFinder.findChildView(rootView, R.id.places_field);
                                                                if (placesField != null) {
                                                                    id = R.id.postal_code_field;
                                                                    BravitiaTextField postalCodeField = (BravitiaTextField) ViewFinder.findChildView(rootView, R.id.postal_code_field);
                                                                    if (postalCodeField != null) {
                                                                        id = R.id.professional_skill_title_field;
                                                                        BravitiaTextField professionalSkillTitleField = (BravitiaTextField) ViewFinder.findChildView(rootView, R.id.professional_skill_title_field);
                                                                        if (professionalSkillTitleField != null) {
                                                                            id = R.id.profile_circle;
                                                                            BravitiaProfileCircle profileCircle = (BravitiaProfileCircle) ViewFinder.findChildView(rootView, R.id.profile_circle);
                                                                            if (profileCircle != null) {
                                                                                id = R.id.types_of_activity_field;
                                                                                BravitiaTextField typesOfActivityField = (BravitiaTextField) ViewFinder.findChildView(rootView, R.id.types_of_activity_field);
                                                                                if (typesOfActivityField != null) {
                                                                                    // The argument order must match the constructor's
                                                                                    // parameter order. Most neighbouring parameters
                                                                                    // share the BravitiaTextField type, so a swap still
                                                                                    // compiles and puts a view into the wrong field.
                                                                                    return new ProfileEditFormBinding((LinearLayout) rootView, addressField, birthDateField, editButton, contentLayout, emailField, errorScreen, fieldsOfActivityField, genderField, maritalStatusField, militaryServiceStatusField, mobileField, nameField, phoneField, placesField, postalCodeField, professionalSkillTitleField, profileCircle, typesOfActivityField);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, since the all-found path returns above.
        // getResourceName turns the id saved last into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
