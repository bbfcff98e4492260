/*
 * Serves two unrelated layouts through one class. One constructor binds a card with name, place,
 * descriptions, user photo and a supply-demand tag; the other binds an editable account form with
 * photo buttons, progress bars and a refresh layout. Each constructor fills its own fields and
 * sets every field of the other layout to null, so which fields are usable depends on which
 * constructor built the object. Callers must know the layout they built for, or null-check a
 * field, before touching it. rootView and root are typed ViewGroup so that a LinearLayout root and
 * a ConstraintLayout root both fit.
 */
package ui.binding;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;
import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaGrayBorderedButton;
import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaPrimaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaWhiteBorderedButton;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;

/**
 * Holds a wide search card (with its hidden measuring copy), or the real account form.
 */
public final class FragmentBinding3 {
    /**
     * Typed ViewGroup because the card constructor passes a LinearLayout and the form constructor
     * a ConstraintLayout; cast only after knowing which constructor made this object.
     */
    public final ViewGroup rootView;

    public final LinearLayout bottomLayout;

    /**
     * In the card layout this is a separate LinearLayout from rootView; in the form layout it is
     * the very same object as rootView.
     */
    public final ViewGroup root;

    /**
     * This field and the card text fields below it, down to txtUsername, are set only by the card
     * constructor and are null after the form constructor.
     */
    public final CircleImageView imgUserProfilePhoto;

    public final TextView longDesc;

    public final RelativeLayout tagSupplyDemand;

    public final TextView tagSupplyDemandText;

    public final TextView txtCommodityName;

    public final TextView txtCommodityPlace;

    public final TextView txtCommodityShortDesc;

    public final TextView txtUsername;

    /**
     * This field and every field below it, down to whatsappField, are set only by the form
     * constructor; after the card constructor each is null, and any call on it throws
     * NullPointerException.
     */
    public final BravitiaEditText addressField;

    public final BravitiaWhiteBorderedButton cancelButton;

    public final BravitiaGrayBorderedButton changePhotoButton;

    public final MaterialButton deactivateButton;

    public final MaterialButton activationButton;

    public final ConstraintLayout deletePhotoButton;

    public final BravitiaPrimaryDarkButton submitButton;

    public final NestedScrollView contentLayout;

    public final BravitiaEditText emailField;

    public final BravitiaErrorScreen errorScreen;

    public final BravitiaTextField fullNameField;

    public final ImageView deleteIcon;

    public final ImageView deleteImageIcon;

    public final BravitiaEditText instagramField;

    public final BravitiaEditText linkedinField;

    public final BravitiaTextField mobileField;

    public final BravitiaTextField nationalCodeField;

    public final BravitiaEditText phoneField;

    public final BravitiaEditText mandatoryEditText;

    public final BravitiaChipsViewWithBottomActionSheet placesField;

    public final BravitiaChipsViewWithBottomActionSheet placesChipsView;

    public final BravitiaEditText postalCodeField;

    public final BravitiaProfileCircle profileCircle;

    public final ProgressBar deleteProgress;

    public final ProgressBar deleteImageProgress;

    public final SwipeRefreshLayout refreshLayout;

    public final BravitiaEditText websiteField;

    public final BravitiaEditText whatsappField;

    /**
     * Card constructor: stores the root, the bottom layout, the inner root and the card's image
     * and text views. It then assigns null to every form field, because Java requires each final
     * field to be assigned exactly once in every constructor.
     */
    public FragmentBinding3(LinearLayout rootView, LinearLayout bottomLayout, LinearLayout root,
            ShapeableImageView imgCommodityPhoto, CircleImageView imgUserProfilePhoto,
            CircleImageView imgUserProfilePhotoInvisible, ConstraintLayout layoutCommodityInfo,
            LinearLayout layoutCommodityInfoInvisible, LinearLayout layoutDisableCommodity,
            TextView longDesc, RelativeLayout tagSupplyDemand,
            RelativeLayout tagSupplyDemandInvisible, TextView tagSupplyDemandText,
            TextView tagSupplyDemandTextInvisible, TextView txtCommodityName,
            TextView txtCommodityNameInvisible, TextView txtCommodityPlace,
            TextView txtCommodityPlaceInvisible, TextView txtCommodityShortDesc,
            TextView txtCommodityShortDescInvisible, TextView txtUsername,
            TextView txtUsernameInvisible, TextView txtUsernamePost,
            LinearLayout userProfileLayout) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.root = root;
        this.imgUserProfilePhoto = imgUserProfilePhoto;
        this.longDesc = longDesc;
        this.tagSupplyDemand = tagSupplyDemand;
        this.tagSupplyDemandText = tagSupplyDemandText;
        this.txtCommodityName = txtCommodityName;
        this.txtCommodityPlace = txtCommodityPlace;
        this.txtCommodityShortDesc = txtCommodityShortDesc;
        this.txtUsername = txtUsername;
        // This layout has no view for these.
        this.addressField = null;
        this.cancelButton = null;
        this.changePhotoButton = null;
        this.deactivateButton = null;
        this.activationButton = null;
        this.deletePhotoButton = null;
        this.submitButton = null;
        this.contentLayout = null;
        this.emailField = null;
        this.errorScreen = null;
        this.fullNameField = null;
        this.deleteIcon = null;
        this.deleteImageIcon = null;
        this.instagramField = null;
        this.linkedinField = null;
        this.mobileField = null;
        this.nationalCodeField = null;
        this.phoneField = null;
        this.mandatoryEditText = null;
        this.placesField = null;
        this.placesChipsView = null;
        this.postalCodeField = null;
        this.profileCircle = null;
        this.deleteProgress = null;
        this.deleteImageProgress = null;
        this.refreshLayout = null;
        this.websiteField = null;
        this.whatsappField = null;
    }

    /**
     * Form constructor: stores the form views from a ConstraintLayout root, fills several alias
     * fields from the same arguments, and assigns null to every card field at the end.
     */
    public FragmentBinding3(ConstraintLayout rootView, BravitiaEditText addressField,
            BravitiaWhiteBorderedButton cancelButton, BravitiaGrayBorderedButton changePhotoButton,
            MaterialButton deactivateButton, ConstraintLayout deletePhotoButton,
            BravitiaPrimaryDarkButton submitButton, NestedScrollView contentLayout,
            BravitiaEditText emailField, BravitiaErrorScreen errorScreen,
            BravitiaTextField fullNameField, ImageView deleteIcon, BravitiaEditText instagramField,
            BravitiaEditText linkedinField, BravitiaTextField mobileField,
            BravitiaTextField nationalCodeField, BravitiaEditText phoneField,
            BravitiaChipsViewWithBottomActionSheet placesField, BravitiaEditText postalCodeField,
            BravitiaProfileCircle profileCircle, ProgressBar deleteProgress,
            SwipeRefreshLayout refreshLayout, BravitiaEditText websiteField,
            BravitiaEditText whatsappField) {
        this.rootView = rootView;
        // root aliases rootView here, unlike in the card constructor. Code that uses root
        // therefore gets the top-level view in this layout but an inner LinearLayout in the card
        // layout.
        this.root = rootView;
        this.addressField = addressField;
        this.cancelButton = cancelButton;
        this.changePhotoButton = changePhotoButton;
        this.deactivateButton = deactivateButton;
        // activationButton is the same MaterialButton as deactivateButton; text or a listener set
        // through one name replaces what was set through the other.
        this.activationButton = deactivateButton;
        this.deletePhotoButton = deletePhotoButton;
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.emailField = emailField;
        this.errorScreen = errorScreen;
        this.fullNameField = fullNameField;
        this.deleteIcon = deleteIcon;
        // deleteImageIcon aliases deleteIcon, so both names control one ImageView.
        this.deleteImageIcon = deleteIcon;
        this.instagramField = instagramField;
        this.linkedinField = linkedinField;
        this.mobileField = mobileField;
        this.nationalCodeField = nationalCodeField;
        this.phoneField = phoneField;
        // mandatoryEditText is the phone field itself; input or error text set through it shows on
        // phoneField.
        this.mandatoryEditText = phoneField;
        this.placesField = placesField;
        // placesChipsView aliases placesField, so both names reach one chips view with one set of
        // chips.
        this.placesChipsView = placesField;
        this.postalCodeField = postalCodeField;
        this.profileCircle = profileCircle;
        this.deleteProgress = deleteProgress;
        // deleteImageProgress aliases deleteProgress; showing one shows the other.
        this.deleteImageProgress = deleteProgress;
        this.refreshLayout = refreshLayout;
        this.websiteField = websiteField;
        this.whatsappField = whatsappField;
        // This layout has no view for these.
        this.bottomLayout = null;
        this.imgUserProfilePhoto = null;
        this.longDesc = null;
        this.tagSupplyDemand = null;
        this.tagSupplyDemandText = null;
        this.txtCommodityName = null;
        this.txtCommodityPlace = null;
        this.txtCommodityShortDesc = null;
        this.txtUsername = null;
    }
}
