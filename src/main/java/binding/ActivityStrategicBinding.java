/*
 * Gathers the views of the strategic post screen into final fields, so screens reach each view by
 * name. The constructor is the only way to fill them, and it receives every view already found.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the strategic post screen: header buttons, post image and texts, tags, related posts
 * and the error and refresh views.
 */
public final class ActivityStrategicBinding {
    public final RelativeLayout root;

    public final ImageView btnClose;

    public final ImageView btnShare;

    public final ImageView commodityImage;

    public final RelativeLayout descTitle;

    public final View dividerTitle;

    public final LinearLayout errorLayout;

    public final RelativeLayout layoutContent;

    public final LinearLayout layoutImportantRate;

    public final RecyclerView recyclerTags;

    public final LinearLayout relatedPostLayout;

    public final RecyclerView relatedPostRecyclerView;

    public final NestedScrollView scroll;

    /**
     * Same object as swipeRefresh, so a refreshing state or listener set through either name acts
     * on one view.
     */
    public final SwipeRefreshLayout swipeLayout;

    public final SwipeRefreshLayout swipeRefresh;

    public final CircleImageView toolbarImgProfile;

    /**
     * Same object as reloadButton, so a click listener set through either name replaces the other.
     */
    public final TextView tryAgain;

    public final TextView reloadButton;

    public final TextView txtCommodityLink;

    public final TextView txtCommodityLongDesc;

    public final TextView txtCommodityName;

    public final TextView txtCommodityShortDesc;

    public final TextView txtDifference;

    public final TextView txtError;

    public final TextView txtTitle;

    public final TextView txtValue;

    /**
     * Takes 24 views in field order but has no parameters for swipeRefresh or reloadButton. The
     * argument order must match exactly, because many neighbouring parameters share a type, so a
     * swap still compiles and silently binds the wrong view.
     */
    public ActivityStrategicBinding(RelativeLayout root, ImageView btnClose, ImageView btnShare,
            ImageView commodityImage, RelativeLayout descTitle, View dividerTitle,
            LinearLayout errorLayout, RelativeLayout layoutContent,
            LinearLayout layoutImportantRate, RecyclerView recyclerTags,
            LinearLayout relatedPostLayout, RecyclerView relatedPostRecyclerView,
            NestedScrollView scroll, SwipeRefreshLayout swipeLayout,
            CircleImageView toolbarImgProfile, TextView tryAgain, TextView txtCommodityLink,
            TextView txtCommodityLongDesc, TextView txtCommodityName,
            TextView txtCommodityShortDesc, TextView txtDifference, TextView txtError,
            TextView txtTitle, TextView txtValue) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnShare = btnShare;
        this.commodityImage = commodityImage;
        this.descTitle = descTitle;
        this.dividerTitle = dividerTitle;
        this.errorLayout = errorLayout;
        this.layoutContent = layoutContent;
        this.layoutImportantRate = layoutImportantRate;
        this.recyclerTags = recyclerTags;
        this.relatedPostLayout = relatedPostLayout;
        this.relatedPostRecyclerView = relatedPostRecyclerView;
        this.scroll = scroll;
        this.swipeLayout = swipeLayout;
        // An alias of swipeLayout rather than a separate view, so the two fields can never point
        // at different layouts.
        this.swipeRefresh = swipeLayout;
        this.toolbarImgProfile = toolbarImgProfile;
        this.tryAgain = tryAgain;
        // An alias of tryAgain, filled the same way as swipeRefresh.
        this.reloadButton = tryAgain;
        this.txtCommodityLink = txtCommodityLink;
        this.txtCommodityLongDesc = txtCommodityLongDesc;
        this.txtCommodityName = txtCommodityName;
        this.txtCommodityShortDesc = txtCommodityShortDesc;
        this.txtDifference = txtDifference;
        this.txtError = txtError;
        this.txtTitle = txtTitle;
        this.txtValue = txtValue;
    }
}
