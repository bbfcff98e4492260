/*
 * Gives two different about-us layouts one shape, so the same screen code can fill either: the
 * first constructor takes the short section and the second takes the full page. Fields that a
 * layout lacks stay null. Many fields are second names for a view that another field already
 * holds, so two names can drive one view. Callers must know which constructor built the binding
 * before they touch a field.
 */
package ui.binding;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaMapField;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;

/**
 * Holds an about-us section: the short form (about text, edit button) or the full page (contact
 * and activity fields, map, social icons, error and refresh views).
 */
public final class AboutUsBinding {
    /**
     * Typed as ViewGroup because the short layout's root is a LinearLayout and the full page's
     * root is a ConstraintLayout.
     */
    public final ViewGroup root;

    public final ConstraintLayout editButton;

    public final LinearLayout contentView;

    public final BravitiaErrorScreen errorLay;

    /**
     * Same view as errorLay in both layouts, so showing loading and showing an error act on one
     * error screen.
     */
    public final BravitiaErrorScreen loadingView;

    public final BravitiaTextField addressField;

    public final BravitiaTextField bioField;

    public final BravitiaTextField descriptionField;

    public final LinearLayout actionsView;

    public final BravitiaTextField emailField;

    public final BravitiaTextField fieldsOfActivityField;

    public final BravitiaTextField activityFieldsField;

    public final ImageView instagramButton;

    public final BravitiaTextField instagramField;

    public final ImageView emailButton;

    public final BravitiaTextField linkedinField;

    public final BravitiaTextField faxField;

    public final BravitiaMapField mapField;

    public final BravitiaMapField map;

    public final BravitiaTextField placesField;

    public final BravitiaTextField workingDaysField;

    public final BravitiaTextField workingHoursField;

    public final BravitiaTextField postalCodeField;

    public final SwipeRefreshLayout refreshLay;

    public final SwipeRefreshLayout swipeRefresh;

    public final ImageView support;

    public final ImageView websiteButton;

    public final BravitiaTextField typesOfActivityField;

    public final BravitiaTextField introductionField;

    public final BravitiaTextField websiteField;

    public final ImageView whatsapp;

    public final ImageView phoneButton;

    public final BravitiaTextField whatsappField;

    public final BravitiaTextField phoneField;

    /**
     * Short form: it sets only root, the edit button, the content, the error screen under two
     * names and the about text as bioField.
     */
    public AboutUsBinding(LinearLayout root, BravitiaTextField aboutMeField,
            ConstraintLayout btnEdit, LinearLayout contentLay, BravitiaErrorScreen errorLay,
            ImageView icEdit) {
        this.root = root;
        this.editButton = btnEdit;
        this.contentView = contentLay;
        this.errorLay = errorLay;
        this.loadingView = errorLay;
        // In this form the about text goes into bioField only and descriptionField stays null,
        // while the full page sets both.
        this.bioField = aboutMeField;
        // This layout has no view for these.
        this.addressField = null;
        this.descriptionField = null;
        this.actionsView = null;
        this.emailField = null;
        this.fieldsOfActivityField = null;
        this.activityFieldsField = null;
        this.instagramButton = null;
        this.instagramField = null;
        this.emailButton = null;
        this.linkedinField = null;
        this.faxField = null;
        this.mapField = null;
        this.map = null;
        this.placesField = null;
        this.workingDaysField = null;
        this.workingHoursField = null;
        this.postalCodeField = null;
        this.refreshLay = null;
        this.swipeRefresh = null;
        this.support = null;
        this.websiteButton = null;
        this.typesOfActivityField = null;
        this.introductionField = null;
        this.websiteField = null;
        this.whatsapp = null;
        this.phoneButton = null;
        this.whatsappField = null;
        this.phoneField = null;
    }

    /**
     * Full page: it sets every field except editButton. descriptionField, activityFieldsField,
     * faxField, map, workingDaysField, workingHoursField, swipeRefresh, websiteButton,
     * introductionField, phoneButton and phoneField each reuse a view that was passed under
     * another name.
     */
    public AboutUsBinding(ConstraintLayout root, BravitiaTextField addressField,
            BravitiaTextField bioField, LinearLayout bottomLayout, LinearLayout contentLay,
            BravitiaTextField emailField, BravitiaErrorScreen errorLay,
            BravitiaTextField fieldsOfActivityField, ImageView instagram,
            BravitiaTextField instagramField, ImageView linkedin, BravitiaTextField linkedinField,
            BravitiaMapField mapField, BravitiaTextField placesField,
            BravitiaTextField postalCodeField, SwipeRefreshLayout refreshLay, ImageView support,
            BravitiaTextField typesOfActivityField, BravitiaTextField websiteField,
            ImageView whatsapp, BravitiaTextField whatsappField) {
        this.root = root;
        this.addressField = addressField;
        this.bioField = bioField;
        this.descriptionField = bioField;
        this.actionsView = bottomLayout;
        this.contentView = contentLay;
        this.emailField = emailField;
        this.errorLay = errorLay;
        this.loadingView = errorLay;
        this.fieldsOfActivityField = fieldsOfActivityField;
        this.activityFieldsField = fieldsOfActivityField;
        this.instagramButton = instagram;
        this.instagramField = instagramField;
        // emailButton holds the view passed as linkedin.
        this.emailButton = linkedin;
        this.linkedinField = linkedinField;
        this.faxField = linkedinField;
        this.mapField = mapField;
        this.map = mapField;
        this.placesField = placesField;
        this.workingDaysField = placesField;
        // Three fields share the places view, so if text A is set through placesField and then
        // text B through workingHoursField, the view shows B.
        this.workingHoursField = placesField;
        this.postalCodeField = postalCodeField;
        this.refreshLay = refreshLay;
        this.swipeRefresh = refreshLay;
        this.support = support;
        this.websiteButton = support;
        this.typesOfActivityField = typesOfActivityField;
        this.introductionField = typesOfActivityField;
        this.websiteField = websiteField;
        this.whatsapp = whatsapp;
        this.phoneButton = whatsapp;
        this.whatsappField = whatsappField;
        this.phoneField = whatsappField;
        // This layout has no view for these.
        this.editButton = null;
    }

    /**
     * Returns the root that was passed to whichever constructor ran.
     */
    public final ViewGroup getRoot() {
        return root;
    }
}
