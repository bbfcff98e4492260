/*
 * Holds the views of a screen found in two layouts. One is mostly TextViews with an EditText
 * inside a ConstraintLayout; the other has relative layouts, images, check boxes, a scroll view
 * and a pull-to-refresh container. Each argument goes into its own field, and under both
 * constructors three fields alias another field. Field types are the common supertype of the two
 * layouts' classes.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of one of two layouts, depending on the constructor used.
 */
public final class ScreenLayoutBinding {
    public final LinearLayout contentLayout;

    public final ViewGroup containerLayout;

    public final View headerView;

    public final View coverView;

    public final ProgressBar progressBar;

    public final View avatarView;

    public final View dividerView;

    /**
     * Always the same object as dividerView: an EditText in the first layout, a plain View in the
     * second.
     */
    public final View codeInput;

    public final View sectionView;

    public final ViewGroup bottomLayout;

    /**
     * Always the same object as bottomLayout: a ConstraintLayout or a ScrollView.
     */
    public final ViewGroup timerLayout;

    /**
     * TextView is wide enough for both layouts because CheckBox extends TextView. Reading the
     * checked state needs a cast to CheckBox, which is valid only with the second constructor.
     */
    public final TextView checkboxPrimary;

    public final View refreshLayout;

    public final View footerView;

    public final View circleAvatar;

    /**
     * Always the same object as circleAvatar: a TextView in the first layout, a CircleImageView in
     * the second.
     */
    public final View timerText;

    public final TextView titleView;

    public final TextView checkboxSecondary;

    /**
     * First layout. checkboxSecondary and refreshLayout are TextViews here, so code that treats
     * them as a CheckBox or SwipeRefreshLayout must check the class first.
     */
    public ScreenLayoutBinding(
            ConstraintLayout containerLayout,
            TextView titleView,
            TextView headerView,
            TextView footerView,
            TextView sectionView,
            TextView avatarView,
            TextView coverView,
            LinearLayout contentLayout,
            EditText dividerView,
            ProgressBar progressBar,
            ConstraintLayout bottomLayout,
            TextView checkboxPrimary,
            TextView checkboxSecondary,
            TextView refreshLayout,
            TextView circleAvatar
    ) {
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.headerView = headerView;
        this.sectionView = sectionView;
        this.footerView = footerView;
        this.coverView = coverView;
        this.avatarView = avatarView;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.codeInput = dividerView;
        this.progressBar = progressBar;
        this.bottomLayout = bottomLayout;
        this.timerLayout = bottomLayout;
        this.checkboxPrimary = checkboxPrimary;
        this.checkboxSecondary = checkboxSecondary;
        this.refreshLayout = refreshLayout;
        this.circleAvatar = circleAvatar;
        this.timerText = circleAvatar;
    }

    public ScreenLayoutBinding(
            LinearLayout contentLayout,
            RelativeLayout containerLayout,
            RelativeLayout headerView,
            ImageView coverView,
            ProgressBar progressBar,
            ImageView avatarView,
            View dividerView,
            RelativeLayout sectionView,
            ScrollView bottomLayout,
            CheckBox checkboxPrimary,
            SwipeRefreshLayout refreshLayout,
            RelativeLayout footerView,
            CircleImageView circleAvatar,
            TextView titleView,
            CheckBox checkboxSecondary
    ) {
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
        this.headerView = headerView;
        this.coverView = coverView;
        this.progressBar = progressBar;
        this.avatarView = avatarView;
        this.dividerView = dividerView;
        this.codeInput = dividerView;
        this.sectionView = sectionView;
        this.bottomLayout = bottomLayout;
        this.timerLayout = bottomLayout;
        this.checkboxPrimary = checkboxPrimary;
        this.refreshLayout = refreshLayout;
        this.footerView = footerView;
        this.circleAvatar = circleAvatar;
        this.timerText = circleAvatar;
        this.titleView = titleView;
        this.checkboxSecondary = checkboxSecondary;
    }
}
