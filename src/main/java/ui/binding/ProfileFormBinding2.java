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

    public final LinearLayout rootLayout;
    public final View firstInput;
    public final LinearLayout chipsContainer;
    public final TextView titleView;
    public final ImageView avatarImage;
    public final LinearLayout tagsContainer;
    public final View errorScreen;
    public final View firstChips;
    public final View formHeader;
    public final ImageView coverImage;
    public final View secondChips;
    public final ViewGroup headerLayout;
    public final View secondInput;
    public final ViewGroup thirdChips;
    public final View thirdInput;
    public final View fourthChips;
    public final View profileCircle;
    public final ProgressBar progressBar;
    /**
     * Typed Object because the kind 1 layout supplies an InputSectionBinding, which is not a view,
     * while the kind 0 layout supplies a BravitiaEditText.
     */
    public final Object fourthInput;
    public final TextView subtitleView;
    public final View firstTag;
    public final View secondTag;
    public final ViewGroup thirdTag;
    public final TextView captionView;
    public final View fifthChips;
    public final View cardView;

    /**
     * Returns rootLayout for either kind, since both constructors set it as a LinearLayout.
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
     * Kind 1 layout. The inputs, errorScreen, firstChips and captionView are EditTexts, and most
     * chip, header, profile and tag slots are ImageViews. thirdChips and thirdTag are
     * RelativeLayouts, and fourthInput is an InputSectionBinding. Arguments are matched to fields
     * by name, not by position.
     */
    public ProfileFormBinding2(LinearLayout rootLayout, TextView titleView, RelativeLayout headerLayout, EditText firstInput,
                               EditText secondInput, EditText thirdInput, InputSectionBinding fourthInput, EditText captionView,
                               TextView subtitleView, EditText errorScreen, EditText firstChips, LinearLayout chipsContainer,
                               View secondChips, RelativeLayout thirdChips, ImageView avatarImage, ImageView coverImage,
                               ImageView fourthChips, ImageView fifthChips, ImageView formHeader, ImageView profileCircle,
                               ImageView firstTag, ImageView secondTag, LinearLayout tagsContainer, RelativeLayout thirdTag,
                               ProgressBar progressBar, View cardView) {
        // Lets callers tell this layout apart from kind 0 before casting the View-typed fields,
        // whose classes differ between the two constructors.
        this.kind = 1;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.headerLayout = headerLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.captionView = captionView;
        this.subtitleView = subtitleView;
        this.errorScreen = errorScreen;
        this.firstChips = firstChips;
        this.chipsContainer = chipsContainer;
        this.secondChips = secondChips;
        this.thirdChips = thirdChips;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.fourthChips = fourthChips;
        this.fifthChips = fifthChips;
        this.formHeader = formHeader;
        this.profileCircle = profileCircle;
        this.firstTag = firstTag;
        this.secondTag = secondTag;
        this.tagsContainer = tagsContainer;
        this.thirdTag = thirdTag;
        this.progressBar = progressBar;
        this.cardView = cardView;
    }

    /**
     * Kind 0 layout. The chip, input, error, header, tag and profile slots hold the form's custom
     * views, headerLayout is a LinearLayout and cardView is a MaterialCardView. Many parameters
     * share a type, such as the five chips views and four edit texts, so a swapped argument still
     * compiles.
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
        // Marks the custom-view layout, so a View field can be cast to its custom class only after
        // checking that kind is 0.
        this.kind = 0;
        this.rootLayout = rootLayout;
        this.firstInput = firstInput;
        this.chipsContainer = chipsContainer;
        this.titleView = titleView;
        this.avatarImage = avatarImage;
        this.tagsContainer = tagsContainer;
        this.errorScreen = errorScreen;
        this.firstChips = firstChips;
        this.formHeader = formHeader;
        this.coverImage = coverImage;
        this.secondChips = secondChips;
        this.headerLayout = headerLayout;
        this.secondInput = secondInput;
        this.thirdChips = thirdChips;
        this.thirdInput = thirdInput;
        this.fourthChips = fourthChips;
        this.profileCircle = profileCircle;
        this.progressBar = progressBar;
        this.fourthInput = fourthInput;
        this.subtitleView = subtitleView;
        this.firstTag = firstTag;
        this.secondTag = secondTag;
        this.thirdTag = thirdTag;
        this.captionView = captionView;
        this.fifthChips = fifthChips;
        this.cardView = cardView;
    }

}
