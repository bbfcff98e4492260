/*
 * Keeps the views of a page built on a CoordinatorLayout with an AppBarLayout, along with its
 * header buttons, counter, profile texts and tab labels. The constructor stores each argument once
 * and does no lookup, so callers must pass inflated views.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the My Bravitia page: the collapsing header (profile, close, more and edit buttons), the
 * compact header shown while collapsed and the dashboard, about-us and commodities tabs.
 */
public final class MyBravitiaBinding {
    public final CoordinatorLayout root;

    public final AppBarLayout appBar;

    public final ImageView closeButton;

    public final ImageView moreButton;

    /**
     * Because this is a TextView, pass the count as a String or CharSequence; setText(int) treats
     * an int as a string resource id and fails or shows the wrong text.
     */
    public final TextView unreadCount;

    public final CircleImageView profileImage;

    public final TextView nameText;

    public final TextView editProfileButton;

    public final TextView collapsedHeader;

    public final TextView dashboardTab;

    public final TextView aboutUsButton;

    public final TextView commoditiesTab;

    /**
     * The twelve parameters include several adjacent TextViews, so a swapped argument compiles
     * without error; pass them in the declared order.
     */
    public MyBravitiaBinding(CoordinatorLayout root, AppBarLayout appBar, ImageView closeButton,
            ImageView moreButton, TextView unreadCount, CircleImageView profileImage, TextView nameText,
            TextView editProfileButton, TextView collapsedHeader, TextView dashboardTab,
            TextView aboutUsButton, TextView commoditiesTab) {
        this.root = root;
        this.appBar = appBar;
        this.closeButton = closeButton;
        this.moreButton = moreButton;
        this.unreadCount = unreadCount;
        this.profileImage = profileImage;
        this.nameText = nameText;
        this.editProfileButton = editProfileButton;
        this.collapsedHeader = collapsedHeader;
        this.dashboardTab = dashboardTab;
        this.aboutUsButton = aboutUsButton;
        this.commoditiesTab = commoditiesTab;
    }
}
