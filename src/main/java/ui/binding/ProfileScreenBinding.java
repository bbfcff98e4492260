package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

/**
 * Holds either of two layouts whose views share field names but not widget types. That is why most
 * fields are declared as View or ViewGroup. Both constructors assign all sixteen final fields.
 */
public final class ProfileScreenBinding {
    public final ConstraintLayout rootLayout;

    public final ViewGroup contentLayout;

    public final ViewGroup footerLayout;

    public final View headerView;

    public final ViewGroup toolbarLayout;



    public final View dividerView;

    public final ImageView logoImage;

    public final ImageView avatarImage;
    public final View overlayView;

    public final View errorView;

    public final View searchView;

    public final ViewGroup bottomLayout;

    public final ViewGroup recyclerLayout;

    public final LinearLayout listLayout;

    public final TextView titleText;

    public final View progressView;

    /**
     * Here bottomLayout is a BravitiaProfileCircle and progressView is a TextView. overlayView,
     * errorView and searchView are ImageViews.
     */
    public ProfileScreenBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout, ConstraintLayout footerLayout, View headerView, ConstraintLayout toolbarLayout, View dividerView, ImageView logoImage, ImageView avatarImage, ImageView overlayView, ImageView errorView, ImageView searchView, BravitiaProfileCircle bottomLayout, ConstraintLayout recyclerLayout, LinearLayout listLayout, TextView titleText, TextView progressView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.headerView = headerView;
        this.toolbarLayout = toolbarLayout;

        this.dividerView = dividerView;
        this.logoImage = logoImage;
        this.avatarImage = avatarImage;

        this.overlayView = overlayView;
        this.errorView = errorView;
        this.searchView = searchView;

        this.bottomLayout = bottomLayout;
        this.recyclerLayout = recyclerLayout;
        this.listLayout = listLayout;
        this.titleText = titleText;
        this.progressView = progressView;
    }

    /**
     * Here progressView is a SwipeRefreshLayout, recyclerLayout a RecyclerView, overlayView a
     * NestedScrollView, errorView a BravitiaErrorScreen and dividerView an EditText. The same name
     * holds a different widget depending on the constructor, so check the type before casting any
     * field.
     */
    public ProfileScreenBinding(ConstraintLayout rootLayout, RelativeLayout contentLayout, ImageView logoImage, ImageView avatarImage, RelativeLayout footerLayout, EditText dividerView, TextView titleText, NestedScrollView overlayView, BravitiaErrorScreen errorView, LinearLayout listLayout, RelativeLayout headerView, RecyclerView recyclerLayout, SwipeRefreshLayout progressView, LinearLayout searchView, RelativeLayout toolbarLayout, LinearLayout bottomLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.avatarImage = avatarImage;
        this.footerLayout = footerLayout;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.overlayView = overlayView;
        this.errorView = errorView;
        this.listLayout = listLayout;
        this.headerView = headerView;
        this.recyclerLayout = recyclerLayout;
        this.progressView = progressView;
        this.searchView = searchView;
        this.toolbarLayout = toolbarLayout;
        this.bottomLayout = bottomLayout;
    }

}
