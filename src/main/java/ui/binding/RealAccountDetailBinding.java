/*
 * Gathers the views of a read-only account detail page into final fields, so callers reach each
 * text field, icon and button by name instead of looking it up. The constructor is the only member
 * that does any work: it stores its view arguments in the matching fields and does no lookup, cast
 * or check. Whoever builds the binding must therefore already hold every view. Nothing changes
 * after construction, and the class keeps no state beyond these references.
 */
package ui.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaWhiteBorderedButton;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;

/**
 * Holds the real account detail screen: the read-only account fields, service icons, the edit
 * and plus buttons, and the error and refresh views.
 */
public final class RealAccountDetailBinding {
    /**
     * The text fields all use one read-only field type, so they can be filled the same way
     * whatever their content.
     */
    public final BravitiaTextField addressField;

    public final BravitiaTextField birthDateField;

    /**
     * The edit button is a real button widget, while plusButton below is a ConstraintLayout, so
     * any click handling for plus goes on that layout itself.
     */
    public final BravitiaWhiteBorderedButton editButton;

    public final ConstraintLayout plusButton;

    /**
     * The scrolling content and errorScreen are separate fields, so each can be shown or hidden on
     * its own.
     */
    public final NestedScrollView contentLayout;

    public final BravitiaTextField emailField;

    public final BravitiaErrorScreen errorScreen;

    /**
     * icArrow is a separate image and is not one of the five service icons that follow.
     */
    public final ImageView icArrow;

    /**
     * One field for each of five service icons: ads, biz, edu, job and shop.
     */
    public final ImageView adsIcon;

    public final ImageView bizIcon;

    public final ImageView eduIcon;

    public final ImageView jobIcon;

    public final ImageView shopIcon;

    public final BravitiaTextField instagramField;

    public final BravitiaTextField linkedinField;

    public final BravitiaTextField mobileField;

    public final BravitiaTextField nameField;

    public final BravitiaTextField nationalCodeField;

    public final BravitiaTextField phoneField;

    public final BravitiaTextField placesField;

    public final BravitiaTextField postalCodeField;

    /**
     * The profile picture uses the profile circle type rather than a plain ImageView.
     */
    public final BravitiaProfileCircle profileCircle;

    public final SwipeRefreshLayout refreshLayout;

    public final BravitiaTextField websiteField;

    public final BravitiaTextField whatsappField;

    /**
     * Each argument is stored as given, with no null check, so a null argument leaves its field
     * null. Many parameters share a type (fifteen are text fields), so swapping two of them
     * compiles fine and quietly binds the wrong view.
     */
    public RealAccountDetailBinding(ConstraintLayout rootView, BravitiaTextField addressField,
            BravitiaTextField birthDateField, BravitiaWhiteBorderedButton editButton,
            ConstraintLayout plusButton, NestedScrollView contentLayout,
            BravitiaTextField emailField, BravitiaErrorScreen errorScreen, ImageView icArrow,
            ImageView adsIcon, ImageView bizIcon, ImageView eduIcon, ImageView jobIcon,
            ImageView shopIcon, BravitiaTextField instagramField, BravitiaTextField linkedinField,
            BravitiaTextField mobileField, BravitiaTextField nameField,
            BravitiaTextField nationalCodeField, BravitiaTextField phoneField,
            BravitiaTextField placesField, BravitiaTextField postalCodeField,
            BravitiaProfileCircle profileCircle, SwipeRefreshLayout refreshLayout,
            BravitiaTextField websiteField, BravitiaTextField whatsappField) {
        this.addressField = addressField;
        this.birthDateField = birthDateField;
        this.editButton = editButton;
        this.plusButton = plusButton;
        this.contentLayout = contentLayout;
        this.emailField = emailField;
        this.errorScreen = errorScreen;
        this.icArrow = icArrow;
        this.adsIcon = adsIcon;
        this.bizIcon = bizIcon;
        this.eduIcon = eduIcon;
        this.jobIcon = jobIcon;
        this.shopIcon = shopIcon;
        this.instagramField = instagramField;
        this.linkedinField = linkedinField;
        this.mobileField = mobileField;
        this.nameField = nameField;
        this.nationalCodeField = nationalCodeField;
        this.phoneField = phoneField;
        this.placesField = placesField;
        this.postalCodeField = postalCodeField;
        this.profileCircle = profileCircle;
        this.refreshLayout = refreshLayout;
        this.websiteField = websiteField;
        this.whatsappField = whatsappField;
    }
}
