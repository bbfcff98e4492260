/*
 * Gathers the views of three layouts into one immutable holder: a search card, a payment dialog
 * and a sent resume row. Java picks the constructor overload from the argument types, and the
 * first parameter alone tells them apart: RelativeLayout, ConstraintLayout or LinearLayout. Each
 * overload sets its own group and nulls every other field, since all final fields must be
 * assigned. Code that reads a field must know which overload built the instance. The only field
 * two groups share is tag.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;
import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaGrayBorderedButton;
import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaSecondaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.tags.BravitiaTag;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

/**
 * Holds one of three cards: a 3x2 search card, the payment gateway dialog, or a sent resume row.
 */
public final class Card3x2Binding {
    /**
     * Fields from searchLayout to postUsername belong to the search card, anim to
     * walletBalanceText to the payment dialog, and rootLayout to tagSeen to the resume row.
     */
    public final LinearLayout searchLayout;

    public final ShapeableImageView commodityPhoto;

    public final CircleImageView profileImage;

    public final LinearLayout actionLayout;

    public final LinearLayout disableLayout;

    /**
     * Typed as View so it can hold either the RelativeLayout tag of the search card or the
     * BravitiaTag of the resume row, and it is null for the payment dialog. Cast it only after
     * checking which layout built the holder.
     */
    public final View tag;

    public final TextView tagText;

    public final TextView commodityName;

    public final TextView place;

    public final TextView description;

    public final TextView commodityUsername;

    public final TextView postUsername;

    /**
     * Non-null only in a holder built by the payment dialog overload.
     */
    public final LottieAnimationView anim;

    public final BravitiaSecondaryDarkButton bankButton;

    public final BravitiaGrayBorderedButton cancelButton;

    public final ImageView closeButton;

    public final BravitiaSecondaryDarkButton walletButton;

    public final LinearLayout contentLay;

    public final TextView durationText;

    public final BravitiaErrorScreen errorScreen;

    public final ProgressBar loading;

    public final TextView messageText;

    public final TextView priceText;

    public final TextView walletBalanceText;

    public final LinearLayout rootLayout;

    public final TextView descriptions;

    public final ImageView icVerified;

    public final TextView more;

    public final TextView name;

    public final BravitiaProfileCircle profileCircle;

    public final RecyclerView recyclerTags;

    public final BravitiaProfileCircle resumeImageCircle;

    public final BravitiaTag tagDate;

    public final BravitiaTag tagResumeStatus;

    public final BravitiaTag tagSeen;

    /**
     * Search card overload: the layoutCommodityInfo argument is stored as actionLayout, and every
     * dialog and resume row field is set to null.
     */
    public Card3x2Binding(RelativeLayout rootView, LinearLayout searchLayout, RelativeLayout root,
            ShapeableImageView commodityPhoto, CircleImageView profileImage,
            LinearLayout layoutCommodityInfo, LinearLayout disableLayout, RelativeLayout tag,
            TextView tagText, TextView commodityName, TextView place, TextView description,
            TextView commodityUsername, TextView postUsername) {
        // No argument is checked for null, so a null view passed here leaves its field null, the
        // same as the fields this layout lacks.
        this.searchLayout = searchLayout;
        this.commodityPhoto = commodityPhoto;
        this.profileImage = profileImage;
        this.actionLayout = layoutCommodityInfo;
        this.disableLayout = disableLayout;
        this.tag = tag;
        this.tagText = tagText;
        this.commodityName = commodityName;
        this.place = place;
        this.description = description;
        this.commodityUsername = commodityUsername;
        this.postUsername = postUsername;
        // This layout has no view for these.
        this.anim = null;
        this.bankButton = null;
        this.cancelButton = null;
        this.closeButton = null;
        this.walletButton = null;
        this.contentLay = null;
        this.durationText = null;
        this.errorScreen = null;
        this.loading = null;
        this.messageText = null;
        this.priceText = null;
        this.walletBalanceText = null;
        this.rootLayout = null;
        this.descriptions = null;
        this.icVerified = null;
        this.more = null;
        this.name = null;
        this.profileCircle = null;
        this.recyclerTags = null;
        this.resumeImageCircle = null;
        this.tagDate = null;
        this.tagResumeStatus = null;
        this.tagSeen = null;
    }

    /**
     * Payment dialog overload: the walletBalance argument lands in walletBalanceText, and both
     * card groups stay null, including tag.
     */
    public Card3x2Binding(ConstraintLayout rootView, LottieAnimationView anim,
            BravitiaSecondaryDarkButton bankButton, BravitiaGrayBorderedButton cancelButton,
            ImageView closeButton, BravitiaSecondaryDarkButton walletButton,
            LinearLayout contentLay, TextView durationText, BravitiaErrorScreen errorScreen,
            ProgressBar loading, TextView messageText, TextView priceText, ConstraintLayout lay,
            TextView walletBalance) {
        // bankButton and walletButton share a type and arrive by position only, so swapping the
        // two arguments still compiles but swaps the fields.
        this.anim = anim;
        this.bankButton = bankButton;
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.walletButton = walletButton;
        this.contentLay = contentLay;
        this.durationText = durationText;
        this.errorScreen = errorScreen;
        this.loading = loading;
        this.messageText = messageText;
        this.priceText = priceText;
        this.walletBalanceText = walletBalance;
        // This layout has no view for these.
        this.searchLayout = null;
        this.commodityPhoto = null;
        this.profileImage = null;
        this.actionLayout = null;
        this.disableLayout = null;
        this.tag = null;
        this.tagText = null;
        this.commodityName = null;
        this.place = null;
        this.description = null;
        this.commodityUsername = null;
        this.postUsername = null;
        this.rootLayout = null;
        this.descriptions = null;
        this.icVerified = null;
        this.more = null;
        this.name = null;
        this.profileCircle = null;
        this.recyclerTags = null;
        this.resumeImageCircle = null;
        this.tagDate = null;
        this.tagResumeStatus = null;
        this.tagSeen = null;
    }

    /**
     * Resume row overload: the row's root LinearLayout is kept as rootLayout, which no other
     * overload sets, and the BravitiaTag argument named tag fills the shared tag field.
     */
    public Card3x2Binding(LinearLayout rootView, TextView descriptions, ImageView icVerified,
            TextView more, TextView name, BravitiaProfileCircle profileCircle,
            RecyclerView recyclerTags, BravitiaProfileCircle resumeImageCircle,
            LinearLayout sentResumesTagsLay, BravitiaTag tag, BravitiaTag tagDate,
            BravitiaTag tagResumeStatus, BravitiaTag tagSeen, TextView title) {
        this.rootLayout = rootView;
        this.descriptions = descriptions;
        this.icVerified = icVerified;
        this.more = more;
        this.name = name;
        this.profileCircle = profileCircle;
        // recyclerTags and the three BravitiaTag fields are set only here, so reading them from a
        // holder built by either other overload gives null.
        this.recyclerTags = recyclerTags;
        this.resumeImageCircle = resumeImageCircle;
        this.tag = tag;
        this.tagDate = tagDate;
        this.tagResumeStatus = tagResumeStatus;
        this.tagSeen = tagSeen;
        // This layout has no view for these.
        this.searchLayout = null;
        this.commodityPhoto = null;
        this.profileImage = null;
        this.actionLayout = null;
        this.disableLayout = null;
        this.tagText = null;
        this.commodityName = null;
        this.place = null;
        this.description = null;
        this.commodityUsername = null;
        this.postUsername = null;
        this.anim = null;
        this.bankButton = null;
        this.cancelButton = null;
        this.closeButton = null;
        this.walletButton = null;
        this.contentLay = null;
        this.durationText = null;
        this.errorScreen = null;
        this.loading = null;
        this.messageText = null;
        this.priceText = null;
        this.walletBalanceText = null;
    }
}
