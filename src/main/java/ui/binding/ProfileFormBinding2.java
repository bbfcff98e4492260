/*
 * Holds the views of a profile form that comes in two layouts, marked by kind. Kind 0 is a layout
 * of custom chip pickers, edit texts, tags and a forms header; kind 1 is a layout of plain
 * EditTexts, image views, relative layouts and a location picker binding. Each constructor fans
 * its arguments out over many alias fields, so field types are broad enough for either layout's
 * classes. In kind 0 some input and picker fields stay null, so check kind or null before touching
 * them.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;
import ir.ralteria.tamukandroidclient.gui.tags.BravitiaTag;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

/**
 * Holds the views of one of two layouts, depending on the constructor used.
 */
public final class ProfileFormBinding2 {

    // Tells which layout the held views come from
    public final int kind;

    /**
     * Set by both constructors and returned by getRoot.
     */
    public final LinearLayout rootLayout;
    /**
     * Null for kind 0; an EditText for kind 1.
     */
    public final TextView firstInput;

    public final View descriptionInput;

    public final View addressInput;

    public final View aboutMeInput;
    public final LinearLayout chipsContainer;
    /**
     * titleView and backButton always hold the same TextView.
     */
    public final TextView titleView;

    public final TextView backButton;
    public final ImageView avatarImage;
    /**
     * tagsContainer, formLayout and contentView always hold one LinearLayout.
     */
    public final LinearLayout tagsContainer;

    public final LinearLayout formLayout;

    public final LinearLayout contentView;
    /**
     * errorScreen and retryButton always hold one object: an EditText for kind 1, the error screen
     * view for kind 0.
     */
    public final View errorScreen;

    public final View retryButton;

    /**
     * Always the same object as captionView.
     */
    public final TextView errorLabel;
    public final View firstChips;

    public final View fieldChips;
    public final View formHeader;

    public final View formsHeader;
    public final ImageView coverImage;
    public final View secondChips;

    public final View benefitsChips;
    /**
     * headerLayout and statusBar always hold one container: a RelativeLayout for kind 1, a
     * LinearLayout for kind 0.
     */
    public final ViewGroup headerLayout;

    public final ViewGroup statusBar;
    /**
     * Null for kind 0; an EditText for kind 1.
     */
    public final TextView secondInput;

    public final View sixthInput;

    public final View phoneInput;

    /**
     * Null for kind 0; an EditText for kind 1.
     */
    public final TextView fifthInput;
    public final ViewGroup thirdChips;

    public final ViewGroup sixthRow;

    public final ViewGroup seventhInput;

    public final ViewGroup placesChips;

    public final ViewGroup locationChips;
    /**
     * thirdInput, titleInput and skillTitleInput always hold the same input: an EditText for kind
     * 1, the custom edit text for kind 0.
     */
    public final View thirdInput;

    public final View titleInput;

    public final View skillTitleInput;
    public final View fourthChips;

    public final View positionChips;

    public final View fourthRow;
    public final View profileCircle;
    public final ProgressBar progressBar;
    /**
     * Typed Object because the kind 1 layout supplies an InputSectionBinding, which is not a view,
     * while the kind 0 layout supplies a BravitiaEditText.
     */
    public final Object fourthInput;

    /**
     * Set only for kind 1; null for kind 0.
     */
    public final LocationSpinnerBinding pickerBox;

    /**
     * Always the same object as fourthInput.
     */
    public final Object salaryInput;
    /**
     * subtitleView, submitBtn and nameField always hold the same TextView.
     */
    public final TextView subtitleView;

    public final TextView submitBtn;

    public final TextView nextButton;

    public final TextView nameField;
    public final View firstTag;

    public final View activeTag;
    public final View secondTag;

    public final View paymentTag;
    public final ViewGroup thirdTag;

    public final ViewGroup statusTag;
    public final TextView captionView;
    public final View fifthChips;

    public final View partnershipChips;

    public final View eighthInput;
    /**
     * cardView, noticeCard and footerView always hold one view. It is passed as a View for kind 1
     * and as a MaterialCardView for kind 0.
     */
    public final View cardView;

    public final View noticeCard;

    public final View footerView;

    /**
     * Both branches return rootLayout, so the result does not depend on kind.
     */
    public final LinearLayout getRoot() {
        switch (kind) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }

    /**
     * Kind 1 layout. Several parameter types differ from the field types they fill; for example,
     * captionView arrives as an EditText and is stored as a TextView, which EditText extends.
     */
    public ProfileFormBinding2(LinearLayout rootLayout, TextView titleView, RelativeLayout headerLayout, EditText firstInput,
                               EditText secondInput, EditText thirdInput, LocationSpinnerBinding fourthInput, EditText captionView,
                               TextView subtitleView, EditText errorScreen, EditText firstChips, LinearLayout chipsContainer,
                               View secondChips, RelativeLayout thirdChips, ImageView avatarImage, ImageView coverImage,
                               ImageView fourthChips, ImageView fifthChips, ImageView formHeader, ImageView profileCircle,
                               ImageView firstTag, ImageView secondTag, LinearLayout tagsContainer, RelativeLayout thirdTag,
                               ProgressBar progressBar, View cardView) {
        this.kind = 1;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.backButton = titleView;
        this.headerLayout = headerLayout;
        this.statusBar = headerLayout;
        this.firstInput = errorScreen;
        this.descriptionInput = firstInput;
        this.addressInput = firstInput;
        this.aboutMeInput = firstInput;
        this.secondInput = firstChips;
        this.sixthInput = secondInput;
        this.phoneInput = secondInput;
        this.fifthInput = secondInput;
        this.thirdInput = thirdInput;
        this.titleInput = thirdInput;
        this.skillTitleInput = thirdInput;
        this.fourthInput = fourthInput;
        this.pickerBox = fourthInput;
        this.salaryInput = fourthInput;
        this.captionView = captionView;
        this.subtitleView = subtitleView;
        this.submitBtn = subtitleView;
        this.nextButton = subtitleView;
        this.nameField = subtitleView;
        this.errorScreen = errorScreen;
        this.retryButton = errorScreen;
        this.errorLabel = captionView;
        this.firstChips = firstChips;
        this.fieldChips = firstChips;
        this.chipsContainer = chipsContainer;
        this.secondChips = secondChips;
        this.benefitsChips = secondChips;
        this.thirdChips = thirdChips;
        this.sixthRow = thirdChips;
        this.seventhInput = thirdChips;
        this.placesChips = thirdChips;
        this.locationChips = thirdChips;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.fourthChips = fourthChips;
        this.positionChips = fourthChips;
        this.fourthRow = headerLayout;
        this.fifthChips = fifthChips;
        this.partnershipChips = fifthChips;
        this.eighthInput = fifthChips;
        this.formHeader = formHeader;
        this.formsHeader = formHeader;
        this.profileCircle = profileCircle;
        this.firstTag = firstTag;
        this.activeTag = firstTag;
        this.secondTag = secondTag;
        this.paymentTag = secondTag;
        this.tagsContainer = tagsContainer;
        this.formLayout = tagsContainer;
        this.contentView = tagsContainer;
        this.thirdTag = thirdTag;
        this.statusTag = thirdTag;
        this.progressBar = progressBar;
        this.cardView = cardView;
        this.noticeCard = cardView;
        this.footerView = cardView;
    }

    /**
     * Kind 0 layout. Parameters are grouped by class, not by position on screen, so a swap between
     * two parameters of the same class still compiles.
     */
    public ProfileFormBinding2(ImageView avatarImage, ImageView coverImage, LinearLayout rootLayout, LinearLayout chipsContainer,
                               LinearLayout tagsContainer, LinearLayout headerLayout, ProgressBar progressBar, TextView titleView,
                               TextView subtitleView, TextView captionView, MaterialCardView cardView,
                               BravitiaChipsViewWithBottomActionSheet firstChips, BravitiaChipsViewWithBottomActionSheet secondChips,
                               BravitiaChipsViewWithBottomActionSheet thirdChips, BravitiaChipsViewWithBottomActionSheet fourthChips,
                               BravitiaChipsViewWithBottomActionSheet fifthChips, BravitiaEditText firstInput, BravitiaEditText secondInput,
                               BravitiaEditText thirdInput, BravitiaEditText fourthInput, BravitiaErrorScreen errorScreen,
                               BravitiaFormsHeader formHeader, BravitiaTag firstTag, BravitiaTag secondTag, BravitiaTag thirdTag,
                               BravitiaProfileCircle profileCircle) {
        this.kind = 0;
        this.rootLayout = rootLayout;
        // firstInput, secondInput, fifthInput and pickerBox are the kind 1 text inputs and place
        // picker; this layout has none of them.
        this.firstInput = null;
        this.descriptionInput = firstInput;
        this.addressInput = secondInput;
        this.aboutMeInput = firstInput;
        this.chipsContainer = chipsContainer;
        this.titleView = titleView;
        this.backButton = titleView;
        this.avatarImage = avatarImage;
        this.tagsContainer = tagsContainer;
        this.formLayout = tagsContainer;
        this.contentView = tagsContainer;
        this.errorScreen = errorScreen;
        this.retryButton = errorScreen;
        this.errorLabel = captionView;
        this.firstChips = firstChips;
        this.fieldChips = firstChips;
        this.formHeader = formHeader;
        this.formsHeader = formHeader;
        this.coverImage = coverImage;
        this.secondChips = secondChips;
        this.benefitsChips = thirdChips;
        this.headerLayout = headerLayout;
        this.statusBar = headerLayout;
        this.secondInput = null;
        this.sixthInput = thirdInput;
        this.phoneInput = secondInput;
        this.fifthInput = null;
        this.thirdChips = thirdChips;
        this.sixthRow = thirdChips;
        this.seventhInput = fourthChips;
        this.placesChips = firstChips;
        this.locationChips = thirdChips;
        this.thirdInput = thirdInput;
        this.titleInput = thirdInput;
        this.skillTitleInput = thirdInput;
        this.fourthChips = fourthChips;
        this.positionChips = secondChips;
        this.fourthRow = fourthChips;
        this.profileCircle = profileCircle;
        this.progressBar = progressBar;
        this.fourthInput = fourthInput;
        this.pickerBox = null;
        this.salaryInput = fourthInput;
        this.subtitleView = subtitleView;
        this.submitBtn = subtitleView;
        this.nextButton = titleView;
        this.nameField = subtitleView;
        this.firstTag = firstTag;
        this.activeTag = firstTag;
        this.secondTag = secondTag;
        this.paymentTag = secondTag;
        this.thirdTag = thirdTag;
        this.statusTag = thirdTag;
        this.captionView = captionView;
        this.fifthChips = fifthChips;
        this.partnershipChips = fifthChips;
        this.eighthInput = fifthChips;
        this.cardView = cardView;
        this.noticeCard = cardView;
        this.footerView = cardView;
    }

}
