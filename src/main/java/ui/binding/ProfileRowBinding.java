/*
 * Stores references to the views of a profile row exactly as given to its constructor; it looks
 * nothing up and checks nothing. Several fields are extra names for one view. Most notably, six
 * ButtonView fields all hold the primaryButton argument, so a listener or text set through any of
 * them applies to that single button.
 */
package ui.binding;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import widgets.ButtonView;
import ir.ralteria.tamukandroidclient.gui.other.BravitiaPercentage;
import ir.ralteria.tamukandroidclient.gui.tags.BravitiaTag;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

public final class ProfileRowBinding {

    @NonNull
    public final ConstraintLayout container;

    /**
     * Same ConstraintLayout as container.
     */
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout rowLayout;

    /**
     * Holds the badgeLayout argument, so formLayout and badgeLayout are one view; the constructor
     * has no parameter named formLayout.
     */
    public final ConstraintLayout formLayout;


    public final ConstraintLayout headerLayout;


    public final ConstraintLayout footerLayout;


    public final ButtonView tertiaryButton;


    public final ButtonView secondaryButton;


    public final LinearLayout actionsLayout;


    public final ButtonView quinaryButton;


    public final ButtonView quaternaryButton;


    public final ConstraintLayout detailsLayout;

    /**
     * Same view as detailsLayout.
     */
    public final ConstraintLayout detailLayout;


    public final TextView labelText;


    public final TextView valueText;

    /**
     * Same TextView as valueText, so subtitle and value text share one widget.
     */
    public final TextView subtitleView;


    public final TextView titleText;

    /**
     * Same TextView as titleText.
     */
    public final TextView titleView;


    public final ConstraintLayout statusLayout;


    public final BravitiaPercentage percentageView;


    public final BravitiaTag tagView;


    public final ConstraintLayout badgeLayout;


    public final ButtonView primaryButton;

    /**
     * tabBar, legalTab, includedLayout, accountsSection and accountHeader all hold the
     * primaryButton argument, along with primaryButton itself.
     */
    public final ButtonView tabBar;

    public final ButtonView legalTab;

    public final ButtonView includedLayout;

    public final ButtonView accountsSection;

    public final ButtonView accountHeader;


    public final BravitiaProfileCircle profileCircle;


    public final HorizontalScrollView scrollView;

    /**
     * Same HorizontalScrollView as scrollView.
     */
    public final HorizontalScrollView tabScrollView;

    // rootView is not kept; container is stored instead.
    public ProfileRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container,
            @NonNull BravitiaProfileCircle profileCircle,
            @NonNull ConstraintLayout headerLayout,
            @NonNull ConstraintLayout footerLayout,
            @NonNull LinearLayout rowLayout,
            @NonNull ConstraintLayout detailsLayout,
            @NonNull TextView labelText,
            @NonNull ConstraintLayout statusLayout,
            @NonNull ConstraintLayout badgeLayout,
            @NonNull BravitiaPercentage percentageView,
            @NonNull BravitiaTag tagView,
            @NonNull ButtonView primaryButton,
            @NonNull ButtonView secondaryButton,
            @NonNull ButtonView tertiaryButton,
            @NonNull ButtonView quaternaryButton,
            @NonNull ButtonView quinaryButton,
            @NonNull HorizontalScrollView scrollView,
            @NonNull TextView valueText,
            @NonNull TextView titleText,
            @NonNull LinearLayout actionsLayout) {
        this.container = container;
        this.contentLayout = container;
        this.profileCircle = profileCircle;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.rowLayout = rowLayout;
        this.formLayout = badgeLayout;
        this.detailsLayout = detailsLayout;
        this.detailLayout = detailsLayout;
        this.labelText = labelText;
        this.statusLayout = statusLayout;
        this.badgeLayout = badgeLayout;
        this.percentageView = percentageView;
        this.tagView = tagView;
        // The five ButtonView parameters share one type and arrive by position, so a swap at the
        // call site compiles but attaches the wrong button to each field.
        this.primaryButton = primaryButton;
        this.tabBar = primaryButton;
        this.legalTab = primaryButton;
        this.includedLayout = primaryButton;
        this.accountsSection = primaryButton;
        this.accountHeader = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
        this.quinaryButton = quinaryButton;
        this.scrollView = scrollView;
        this.tabScrollView = scrollView;
        this.valueText = valueText;
        this.subtitleView = valueText;
        this.titleText = titleText;
        this.titleView = titleText;
        // The constructor does no null checks; the @NonNull annotations state the contract, but
        // nothing here enforces it.
        this.actionsLayout = actionsLayout;
    }

}
