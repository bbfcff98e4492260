/*
 * Holds the views of a list screen that comes in two layouts: one with an app bar, and one with a
 * swipe-to-refresh container and a search box. Each constructor records its layout in variant and
 * layoutVariant, which always hold the same value. Several fields are second names for another
 * field. Fields whose widget class differs between the two layouts are declared as View or
 * ViewGroup.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class ListScreenBinding {
    @NonNull
    public final View toolbarView;

    @NonNull
    public final View progressBar;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ViewGroup contentLayout;

    /**
     * Always the same object as contentLayout. It is a SwipeRefreshLayout only when variant is 1,
     * and a plain LinearLayout when variant is 0.
     */
    public final ViewGroup swipeRefresh;

    @NonNull
    public final RecyclerView listRecycler;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    /**
     * An AppBarLayout when variant is 0 and an ImageView when variant is 1.
     */
    @NonNull
    public final View appBar;

    @NonNull
    public final RecyclerView secondRecycler;

    @NonNull
    public final RecyclerView thirdRecycler;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView labelThree;

    public final TextView emptyView;

    @NonNull
    public final TextView labelFour;

    /**
     * In variant 0 this is the same TextView as labelFour. In variant 1 it is the EditText also
     * stored in titleText, not labelFour.
     */
    public final TextView searchInput;

    @NonNull
    public final View footerView;

    @NonNull
    public final RelativeLayout rootView;

    public final RelativeLayout root;

    /** 0 for the app bar layout, 1 for the swipe refresh layout. */
    public final int variant;

    public final int layoutVariant;

    /**
     * Builds variant 0. Most parameters fill the field of the same name, and the alias fields
     * root, emptyView, swipeRefresh and searchInput repeat rootView, labelThree, contentLayout and
     * labelFour.
     */
    public ListScreenBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull TextView labelOne, @NonNull LinearLayout headerLayout,
            @NonNull TextView labelTwo, @NonNull TextView labelThree,
            @NonNull CoordinatorLayout toolbarView, @NonNull LinearLayout bodyLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull ContentLoadingProgressBar progressBar,
            @NonNull RecyclerView listRecycler,
            @NonNull RecyclerView secondListRecycler,
            @NonNull RecyclerView thirdListRecycler, @NonNull TextView titleText,
            @NonNull TextView labelFour, @NonNull View footerView) {
      this.rootView = rootView;
      this.root = rootView;
      this.appBar = appBarLayout;
      this.labelOne = labelOne;
      this.headerLayout = headerLayout;
      this.labelTwo = labelTwo;
      this.labelThree = labelThree;
      this.emptyView = labelThree;
      this.toolbarView = toolbarView;
      this.bodyLayout = bodyLayout;
      this.contentLayout = contentLayout;
      this.swipeRefresh = contentLayout;
      this.progressBar = progressBar;
      this.listRecycler = listRecycler;
      this.secondRecycler = secondListRecycler;
      this.thirdRecycler = thirdListRecycler;
      this.titleText = titleText;
      this.labelFour = labelFour;
      this.searchInput = labelFour;
      this.footerView = footerView;
      variant = 0;
      layoutVariant = 0;
    }

    /**
     * Builds variant 1, with a parameter order different from the variant 0 constructor. Its three
     * RecyclerView parameters and its four TextView parameters (labelOne to labelThree and
     * titleText) can be swapped without a compile error.
     */
    public ListScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appBarLayout,
            @NonNull View footerView, @NonNull EditText labelFour,
            @NonNull LinearLayout headerLayout, @NonNull LinearLayout bodyLayout,
            @NonNull RecyclerView listRecycler,
            @NonNull RecyclerView secondListRecycler,
            @NonNull RecyclerView thirdListRecycler,
            @NonNull SwipeRefreshLayout contentLayout, @NonNull TextView labelOne,
            @NonNull TextView labelTwo, @NonNull TextView labelThree,
            @NonNull TextView titleText, @NonNull View toolbarView,
            @NonNull View progressBar) {
      this.rootView = rootView;
      this.root = rootView;
      this.appBar = appBarLayout;
      this.footerView = footerView;
      // The search screen reads its search box as titleText and its "recent" label as labelFour.
      this.titleText = labelFour;
      this.headerLayout = headerLayout;
      this.bodyLayout = bodyLayout;
      this.listRecycler = listRecycler;
      this.secondRecycler = secondListRecycler;
      this.thirdRecycler = thirdListRecycler;
      this.contentLayout = contentLayout;
      this.swipeRefresh = contentLayout;
      this.labelOne = labelOne;
      this.labelTwo = labelTwo;
      this.labelThree = labelThree;
      this.emptyView = labelThree;
      this.labelFour = titleText;
      // searchInput takes the same EditText argument that titleText got above, so in this variant
      // searchInput and titleText are one object.
      this.searchInput = labelFour;
      this.toolbarView = toolbarView;
      this.progressBar = progressBar;
      variant = 1;
      layoutVariant = 1;
    }
}
