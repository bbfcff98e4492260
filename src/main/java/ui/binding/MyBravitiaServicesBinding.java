/*
 * Gathers the views of a sections screen into fields. Each section is a nested TagsAccountBinding,
 * and most members are exposed under two names that point to the same object. The constructor only
 * copies references, so the caller must inflate and bind the sections first.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;

/**
 * Holds the services screen: one section per service, the more link and the error and refresh
 * views.
 */
public final class MyBravitiaServicesBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout rootView;

    /**
     * Section fields hold TagsAccountBinding objects, not views, and each ...Field and ...Section
     * pair is a single object.
     */
    public final TagsAccountBinding adsField;

    public final TagsAccountBinding adsSection;

    public final TagsAccountBinding bizField;

    public final TagsAccountBinding bizSection;

    public final TagsAccountBinding eduField;

    public final TagsAccountBinding eduSection;

    public final BravitiaErrorScreen errorScreen;

    /**
     * Same BravitiaErrorScreen as errorScreen, so anything done through this name acts on the view
     * that errorScreen refers to.
     */
    public final BravitiaErrorScreen loadingView;

    public final TagsAccountBinding jobField;

    public final TagsAccountBinding jobSection;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Alias of refreshLayout.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;

    public final NestedScrollView scrollView;

    public final TagsAccountBinding shopField;

    public final TagsAccountBinding shopSection;

    public final TextView moreLink;

    /**
     * Each argument that has an alias is written to both of its fields, and the fields are final,
     * so the two names of a pair cannot diverge after construction.
     */
    public MyBravitiaServicesBinding(ConstraintLayout root, TagsAccountBinding adsField,
            TagsAccountBinding bizField, LinearLayout contentLay, TagsAccountBinding eduField,
            BravitiaErrorScreen errorScreen, TagsAccountBinding jobField,
            SwipeRefreshLayout refreshLayout, NestedScrollView scrollView, LinearLayout servicesLay,
            TagsAccountBinding shopField, TextView moreLink) {
        this.root = root;
        this.rootView = root;
        this.adsField = adsField;
        this.adsSection = adsField;
        this.bizField = bizField;
        this.bizSection = bizField;
        this.eduField = eduField;
        this.eduSection = eduField;
        this.errorScreen = errorScreen;
        this.loadingView = errorScreen;
        this.jobField = jobField;
        this.jobSection = jobField;
        this.refreshLayout = refreshLayout;
        this.swipeRefreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.shopField = shopField;
        this.shopSection = shopField;
        this.moreLink = moreLink;
    }
}
