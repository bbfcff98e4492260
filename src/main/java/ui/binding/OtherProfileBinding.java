/*
 * Collects the views of a profile page: an app bar header with image, names and action buttons, a
 * RecyclerView below it, and two error areas, a LinearLayout with its own retry text and a
 * BravitiaErrorScreen. The constructor stores each of its sixteen arguments in the field of the
 * same name and does no lookup.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;

/**
 * Holds another business's profile page: the collapsing header with the profile and its buttons,
 * the title shown while collapsed, the grid of the owner's commodities and posts, and the error
 * views of the page and of the grid.
 */
public final class OtherProfileBinding {
    public final CoordinatorLayout root;

    public final AppBarLayout appBar;

    public final ImageView closeButton;

    /**
     * An ImageView in the header, distinct from listTryAgain, which is a TextView.
     */
    public final ImageView retryButton;

    public final TextView collapsedTitle;

    public final CircleImageView profileImage;

    public final TextView nameText;

    public final TextView usernameText;

    public final TextView callButton;

    public final TextView linkButton;

    public final TextView shareButton;

    public final TextView editButton;

    public final RecyclerView commoditiesList;

    public final LinearLayout listErrorLayout;

    /**
     * Separate from retryButton, so a listener on one does not reach the other.
     */
    public final TextView listTryAgain;

    public final BravitiaErrorScreen errorScreen;

    /**
     * Six TextView parameters sit side by side, from nameText to editButton, so a swapped argument
     * compiles without error; match arguments to the parameter names.
     */
    public OtherProfileBinding(CoordinatorLayout root, AppBarLayout appBar, ImageView closeButton,
            ImageView retryButton, TextView collapsedTitle, CircleImageView profileImage,
            TextView nameText, TextView usernameText, TextView callButton,
            TextView linkButton, TextView shareButton, TextView editButton,
            RecyclerView commoditiesList, LinearLayout listErrorLayout, TextView listTryAgain,
            BravitiaErrorScreen errorScreen) {
        this.root = root;
        this.appBar = appBar;
        this.closeButton = closeButton;
        this.retryButton = retryButton;
        this.collapsedTitle = collapsedTitle;
        this.profileImage = profileImage;
        this.nameText = nameText;
        this.usernameText = usernameText;
        this.callButton = callButton;
        this.linkButton = linkButton;
        this.shareButton = shareButton;
        this.editButton = editButton;
        this.commoditiesList = commoditiesList;
        this.listErrorLayout = listErrorLayout;
        this.listTryAgain = listTryAgain;
        this.errorScreen = errorScreen;
    }
}
