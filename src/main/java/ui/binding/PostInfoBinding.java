/*
 * Gathers the views of a post screen under a SwipeRefreshLayout root: toolbar icons, the owner's
 * image and name, the post's image, texts and tag list, five contact icons, edit and activation
 * controls, and an error area with its retry text. The constructor stores each of its twenty-six
 * arguments in the same-named field and performs no lookup.
 */
package ui.binding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the post screen: toolbar buttons, the owner row, the post's image, texts and tags, the
 * owner's contact buttons, the owner-only edit and activation controls, and the error views.
 */
public final class PostInfoBinding {
    /**
     * The root is the SwipeRefreshLayout itself, so its refresh listener and setRefreshing act on
     * the whole screen.
     */
    public final SwipeRefreshLayout root;

    public final ImageView backButton;

    public final ImageView shareButton;

    public final ImageView optionsButton;

    /**
     * A second CircleImageView besides ownerImage; an image loaded into one does not appear in the
     * other.
     */
    public final CircleImageView toolbarProfile;

    public final NestedScrollView scroll;

    public final CircleImageView ownerImage;

    public final TextView ownerName;

    public final ImageView postImage;

    public final TextView titleText;

    public final TextView categoryText;

    public final TextView shortDescText;

    public final TextView contentText;

    /**
     * Like any RecyclerView, it shows no items until the screen sets both a layout manager and an
     * adapter on it.
     */
    public final RecyclerView tagsList;

    public final ImageView callButton;

    public final ImageView whatsappButton;

    public final ImageView linkedinButton;

    public final ImageView websiteButton;

    public final ImageView instagramButton;

    public final LinearLayout ownerLayout;

    public final TextView editButton;

    /**
     * Android fires a CheckBox's change listener on programmatic setChecked calls too, so set the
     * initial state before attaching the listener to avoid a spurious callback.
     */
    public final CheckBox activeCheck;

    public final TextView announcementButton;

    public final LinearLayout errorLayout;

    public final TextView errorText;

    public final TextView tryAgain;

    /**
     * Long runs of same-typed parameters, such as the five ImageViews from callButton to
     * instagramButton, let a swapped argument compile without error; match arguments to the
     * parameter names.
     */
    public PostInfoBinding(SwipeRefreshLayout root, ImageView backButton, ImageView shareButton,
            ImageView optionsButton, CircleImageView toolbarProfile, NestedScrollView scroll,
            CircleImageView ownerImage, TextView ownerName, ImageView postImage, TextView titleText,
            TextView categoryText, TextView shortDescText, TextView contentText, RecyclerView tagsList,
            ImageView callButton, ImageView whatsappButton, ImageView linkedinButton,
            ImageView websiteButton, ImageView instagramButton, LinearLayout ownerLayout,
            TextView editButton, CheckBox activeCheck, TextView announcementButton,
            LinearLayout errorLayout, TextView errorText, TextView tryAgain) {
        this.root = root;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.optionsButton = optionsButton;
        this.toolbarProfile = toolbarProfile;
        this.scroll = scroll;
        this.ownerImage = ownerImage;
        this.ownerName = ownerName;
        this.postImage = postImage;
        this.titleText = titleText;
        this.categoryText = categoryText;
        this.shortDescText = shortDescText;
        this.contentText = contentText;
        this.tagsList = tagsList;
        this.callButton = callButton;
        this.whatsappButton = whatsappButton;
        this.linkedinButton = linkedinButton;
        this.websiteButton = websiteButton;
        this.instagramButton = instagramButton;
        this.ownerLayout = ownerLayout;
        this.editButton = editButton;
        this.activeCheck = activeCheck;
        this.announcementButton = announcementButton;
        this.errorLayout = errorLayout;
        this.errorText = errorText;
        this.tryAgain = tryAgain;
    }
}
