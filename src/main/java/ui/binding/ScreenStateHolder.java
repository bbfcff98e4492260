/*
 * Serves two roles through mutable Object fields. A no-argument constructor fills placeholder
 * values, and a second constructor stores a screen's app bar, tab strip, pager, blur area and
 * other containers. Because every field is public and non-final, callers can replace values after
 * construction, and the alias pairs set by the second constructor then stop tracking each other.
 */
package ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;

import app.bravitia.model.WalletCardData;

/**
 * Holds either plain values or the views of a screen, depending on the constructor used.
 */
public final class ScreenStateHolder {
    public Object toolbarLayout;
    public Object contentLayout;
    public Object bottomLayout;
    public Object blurView;
    public Object cardView;
    public Object tabs;
    public Object scrollView;
    public Object pager;
    public Object appBar;
    public Object root;
    public Object tabLayout;
    public Object viewPager;
    // Plain values of a strategic product, when this holder carries data instead of views.
    public Object id;
    public Object title;
    public Object description;
    public Object images;
    public Object link;

    /**
     * Sets the text slots to empty strings, blurView and cardView to new empty lists and tabs to a
     * new WalletCardData. root, appBar, tabLayout, viewPager and the product fields stay null.
     */
    public ScreenStateHolder() {
        this.toolbarLayout = "";
        this.contentLayout = "";
        this.bottomLayout = "";
        this.blurView = new ArrayList<Object>();
        this.cardView = new ArrayList<Object>();
        new ArrayList<Object>();
        this.tabs = new WalletCardData();
        this.scrollView = "";
        this.pager = "";
    }

    /**
     * root mirrors toolbarLayout, tabLayout mirrors tabs and viewPager mirrors pager; the product
     * fields stay null.
     */
    public ScreenStateHolder(ConstraintLayout toolbarLayout, AppBarLayout appBar, ConstraintLayout contentLayout, BlurView blurView,
                                MaterialCardView cardView, ConstraintLayout bottomLayout, TabLayout tabs, NestedScrollView scrollView,
                                ViewPager2 pager) {
        this.toolbarLayout = toolbarLayout;
        this.root = toolbarLayout;
        this.appBar = appBar;
        this.contentLayout = contentLayout;

        this.blurView = blurView;
        this.cardView = cardView;
        this.bottomLayout = bottomLayout;
        this.tabs = tabs;
        this.tabLayout = tabs;
        this.scrollView = scrollView;
        this.pager = pager;
        this.viewPager = pager;
    }
}
