/*
 * Gives one set of field names to the views of two different profile-screen layouts, one per
 * constructor. Fields are declared with broad types such as View and ViewGroup, so each
 * constructor can store its own widget classes in them. Most fields come in pairs or triples that
 * receive the same argument. Nothing here looks views up: a caller passes already-found views to
 * the constructor that matches its layout.
 */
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

public final class ProfileScreenBinding {
    /**
     * Both constructors receive a ConstraintLayout root, so this field keeps that precise type.
     */
    public final ConstraintLayout rootLayout;

    /**
     * contentLayout and deleteButton always hold the same view: a ConstraintLayout under the first
     * constructor and a RelativeLayout under the second.
     */
    public final ViewGroup contentLayout;

    public final ViewGroup deleteButton;

    public final ViewGroup footerLayout;

    public final ViewGroup manageButton;

    public final View headerView;

    public final ViewGroup toolbarLayout;



    /**
     * dividerView, separator and divider are three names for one view, which is any View in the
     * first constructor and an EditText in the second.
     */
    public final View dividerView;

    public final View separator;

    public final View divider;

    public final ImageView logoImage;

    public final ImageView adsLogo;

    public final ImageView avatarImage;

    public final ImageView bizLogo;
    public final View overlayView;

    public final View eduLogo;

    public final View errorView;

    public final View jobLogo;

    public final View searchView;

    public final View shopLogo;

    public final ViewGroup bottomLayout;

    /**
     * The same object as bottomLayout, so a cast chosen for one name must also suit the other
     * under whichever constructor built the binding.
     */
    public final ViewGroup profileCircle;

    public final ViewGroup recyclerLayout;

    public final LinearLayout listLayout;

    public final LinearLayout servicesLayout;

    public final TextView titleText;

    public final TextView nameText;

    public final View progressView;

    /**
     * Shares the view stored in progressView under the first constructor and is null under the
     * second, so code reading it must handle both cases.
     */
    public final TextView indexText;

    /**
     * Here bottomLayout is a BravitiaProfileCircle and progressView is a TextView. overlayView,
     * errorView and searchView are ImageViews.
     */
    public ProfileScreenBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout, ConstraintLayout footerLayout, View headerView, ConstraintLayout toolbarLayout, View dividerView, ImageView logoImage, ImageView avatarImage, ImageView overlayView, ImageView errorView, ImageView searchView, BravitiaProfileCircle bottomLayout, ConstraintLayout recyclerLayout, LinearLayout listLayout, TextView titleText, TextView progressView) {
        // The two constructors take their arguments in different orders, so a call must follow the
        // parameter names of the constructor it targets.
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.deleteButton = contentLayout;
        this.footerLayout = footerLayout;
        this.manageButton = footerLayout;
        this.headerView = headerView;
        this.toolbarLayout = toolbarLayout;

        this.dividerView = dividerView;
        this.separator = dividerView;
        this.divider = dividerView;
        this.logoImage = logoImage;
        this.adsLogo = logoImage;
        this.avatarImage = avatarImage;
        this.bizLogo = avatarImage;

        this.overlayView = overlayView;
        this.eduLogo = overlayView;
        this.errorView = errorView;
        this.jobLogo = errorView;
        this.searchView = searchView;
        this.shopLogo = searchView;

        this.bottomLayout = bottomLayout;
        this.profileCircle = bottomLayout;
        this.recyclerLayout = recyclerLayout;
        this.listLayout = listLayout;
        this.servicesLayout = listLayout;
        this.titleText = titleText;
        this.nameText = titleText;
        this.progressView = progressView;
        this.indexText = progressView;
    }

    /**
     * Here progressView is a SwipeRefreshLayout, recyclerLayout a RecyclerView, overlayView a
     * NestedScrollView, errorView a BravitiaErrorScreen and dividerView an EditText. The same name
     * holds a different widget depending on the constructor, so check the type before casting any
     * field.
     */
    public ProfileScreenBinding(ConstraintLayout rootLayout, RelativeLayout contentLayout, ImageView logoImage, ImageView avatarImage, RelativeLayout footerLayout, EditText dividerView, TextView titleText, NestedScrollView overlayView, BravitiaErrorScreen errorView, LinearLayout listLayout, RelativeLayout headerView, RecyclerView recyclerLayout, SwipeRefreshLayout progressView, LinearLayout searchView, RelativeLayout toolbarLayout, LinearLayout bottomLayout) {
        // Java requires every final field to be assigned in each constructor, which is why
        // indexText is given null explicitly below.
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.deleteButton = contentLayout;
        this.logoImage = logoImage;
        this.adsLogo = logoImage;
        this.avatarImage = avatarImage;
        this.bizLogo = avatarImage;
        this.footerLayout = footerLayout;
        this.manageButton = footerLayout;
        this.dividerView = dividerView;
        this.separator = dividerView;
        this.divider = dividerView;
        this.titleText = titleText;
        this.nameText = titleText;
        this.overlayView = overlayView;
        this.eduLogo = overlayView;
        this.errorView = errorView;
        this.jobLogo = errorView;
        this.listLayout = listLayout;
        this.servicesLayout = listLayout;
        this.headerView = headerView;
        this.recyclerLayout = recyclerLayout;
        this.progressView = progressView;
        // This layout has no index text.
        this.indexText = null;
        this.searchView = searchView;
        this.shopLogo = searchView;
        this.toolbarLayout = toolbarLayout;
        this.bottomLayout = bottomLayout;
        this.profileCircle = bottomLayout;
    }

}
