/*
 * Keeps the views of one account detail layout in public final fields set once by the constructor,
 * with no other methods. Fourteen fields are custom text fields; the rest are the edit button, a
 * plus button, an arrow and five service icon images, a map field, two image fields, a profile
 * circle, a scroll container, an error screen and a refresh layout. No field here aliases another,
 * so each field refers to its own view. Two fields differ in name from their arguments: editBtn
 * comes from btnEdit and phoneField from phoneFiled.
 */
package ui.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaWhiteBorderedButton;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaImageField;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaMapField;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;

/**
 * Holds the legal account detail screen: the read-only account fields, service icons, map, stamp
 * and signature, and the edit button.
 */
public final class LegalAccountDetailBinding {
    public final BravitiaTextField aboutField;

    public final BravitiaTextField addressField;

    /**
     * Filled from the btnEdit argument.
     */
    public final BravitiaWhiteBorderedButton editBtn;

    public final ConstraintLayout btnPlus;

    public final NestedScrollView contentLay;

    public final BravitiaTextField economicCodeField;

    public final BravitiaTextField emailField;

    public final BravitiaErrorScreen errorLay;

    public final ImageView icArrow;

    /**
     * The five service icons below are separate ImageViews, each set from its own argument, so
     * changing one icon leaves the others untouched.
     */
    public final ImageView icBravitiaServicesAds;

    public final ImageView icBravitiaServicesBiz;

    public final ImageView icBravitiaServicesEdu;

    public final ImageView icBravitiaServicesJob;

    public final ImageView icBravitiaServicesShop;

    public final BravitiaTextField instagramField;

    public final BravitiaTextField linkedinField;

    public final BravitiaMapField mapField;

    public final BravitiaTextField nameEnField;

    public final BravitiaTextField nameFaField;

    /**
     * Filled from the phoneFiled argument; the field name and the argument name differ.
     */
    public final BravitiaTextField phoneField;

    public final BravitiaTextField placesField;

    public final BravitiaTextField postalCodeField;

    public final BravitiaProfileCircle profileCircle;

    public final SwipeRefreshLayout refreshLay;

    public final BravitiaTextField shortDescriptionFiled;

    public final BravitiaImageField signatureField;

    public final BravitiaImageField stampField;

    public final BravitiaTextField websiteField;

    public final BravitiaTextField whatsappField;

    /**
     * Stores each argument in its same-named field, except btnEdit into editBtn and phoneFiled
     * into phoneField; no argument is null-checked.
     */
    public LegalAccountDetailBinding(ConstraintLayout rootView, BravitiaTextField aboutField,
            BravitiaTextField addressField, BravitiaWhiteBorderedButton btnEdit,
            ConstraintLayout btnPlus, NestedScrollView contentLay,
            BravitiaTextField economicCodeField, BravitiaTextField emailField,
            BravitiaErrorScreen errorLay, ImageView icArrow, ImageView icBravitiaServicesAds,
            ImageView icBravitiaServicesBiz, ImageView icBravitiaServicesEdu,
            ImageView icBravitiaServicesJob, ImageView icBravitiaServicesShop,
            BravitiaTextField instagramField, BravitiaTextField linkedinField,
            BravitiaMapField mapField, BravitiaTextField nameEnField, BravitiaTextField nameFaField,
            BravitiaTextField phoneFiled, BravitiaTextField placesField,
            BravitiaTextField postalCodeField, BravitiaProfileCircle profileCircle,
            SwipeRefreshLayout refreshLay, BravitiaTextField shortDescriptionFiled,
            BravitiaImageField signatureField, BravitiaImageField stampField,
            BravitiaTextField websiteField, BravitiaTextField whatsappField) {
        this.aboutField = aboutField;
        this.addressField = addressField;
        this.editBtn = btnEdit;
        this.btnPlus = btnPlus;
        this.contentLay = contentLay;
        this.economicCodeField = economicCodeField;
        this.emailField = emailField;
        this.errorLay = errorLay;
        this.icArrow = icArrow;
        this.icBravitiaServicesAds = icBravitiaServicesAds;
        this.icBravitiaServicesBiz = icBravitiaServicesBiz;
        this.icBravitiaServicesEdu = icBravitiaServicesEdu;
        this.icBravitiaServicesJob = icBravitiaServicesJob;
        this.icBravitiaServicesShop = icBravitiaServicesShop;
        this.instagramField = instagramField;
        this.linkedinField = linkedinField;
        this.mapField = mapField;
        this.nameEnField = nameEnField;
        this.nameFaField = nameFaField;
        this.phoneField = phoneFiled;
        this.placesField = placesField;
        this.postalCodeField = postalCodeField;
        this.profileCircle = profileCircle;
        this.refreshLay = refreshLay;
        this.shortDescriptionFiled = shortDescriptionFiled;
        this.signatureField = signatureField;
        this.stampField = stampField;
        this.websiteField = websiteField;
        this.whatsappField = whatsappField;
    }
}
