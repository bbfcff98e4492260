/*
 * Holds view references for one of two different screen layouts. Which layout depends on the
 * constructor called, and variant records it as 0 or 1. Both constructors fill every field, often
 * storing one argument under several names, but the same field can point to a different view, or a
 * view of a different class, in each variant. Field types are kept wide, such as View or
 * ViewGroup, so both layouts' widgets fit, and code that casts a field to a concrete class has to
 * know the variant first.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaDateField;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaSelectFiltersView;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;

public final class FormScreenBinding {

    /**
     * Set to 0 by the constructor whose second parameter is an AppBarLayout and to 1 by the one
     * whose second parameter is a TextView. Both take twenty arguments, so Java picks between them
     * by argument types.
     */
    public final int variant;



    /**
     * Set to the rootView argument by both constructors.
     */
    public final LinearLayout contentLayout;

    /**
     * Variant 0 stores rootView here, making it the same object as contentLayout; variant 1 stores
     * thirdPanel.
     */
    public final LinearLayout formLayout;

    public final TextView actionText;

    public final TextView saveButton;


    public final ConstraintLayout headerLayout;


    public final TextView titleText;

    /**
     * Variant 0 fills this from the footerLayout TextView argument, the same view as actionText
     * and saveButton. Variant 1 fills it from titleText, the same view as emptyMessage.
     */
    public final TextView resultsTitle;

    public final TextView emptyMessage;


    public final ViewGroup thirdPanel;


    /**
     * In variant 1, recyclerView, resultsList and resultList are one view. In variant 0,
     * recyclerView and resultList share rvBravitiaSelectFiltersView while resultsList gets the
     * headerLayout argument.
     */
    public final RecyclerView recyclerView;

    public final RecyclerView resultsList;

    public final RecyclerView resultList;
    public final LinearLayout footerLayout;
    public final TextView subtitleText;

    public final TextView resultCount;

    /**
     * Same TextView as subtitleText and resultCount in both variants.
     */
    public final TextView closeButton;

    public final ViewGroup firstPanel;

    /**
     * Variant 0: the same card as firstPanel. Variant 1: the headerLayout ConstraintLayout.
     */
    public final ViewGroup listLayout;
    public final ViewGroup secondPanel;
    /**
     * A RecyclerView in variant 0 and a ProgressBar in variant 1, so a cast to either class must
     * first check variant.
     */
    public final View firstDivider;

    public final BravitiaErrorScreen errorScreen;

    public final BravitiaErrorScreen errorView;
    public final ConstraintLayout firstField;

    public final ConstraintLayout dateField;

    /**
     * chipsView, gradeChips and emptyState are one view: a NestedScrollView in variant 0 and a
     * BravitiaChipsViewWithBottomActionSheet in variant 1.
     */
    public final ViewGroup chipsView;

    public final ViewGroup gradeChips;

    public final ViewGroup emptyState;

    public final ViewGroup formsHeader;

    public final ViewGroup header;

    public final View secondDivider;

    /**
     * secondDivider, searchInput and institutionInput hold one view in both variants: an EditText
     * in variant 0 and a BravitiaEditText in variant 1.
     */
    public final View searchInput;

    public final View institutionInput;

    /**
     * The runtime class differs by variant: an ImageView in variant 0 and a ProgressBar in variant
     * 1. Likewise, checkBoxDivider is an ImageView or a CheckBox, and endDateField a
     * SwipeRefreshLayout or a BravitiaDateField.
     */
    public final View progressBar;

    public final View checkBoxDivider;

    public final ViewGroup endDateField;


    /**
     * In this variant several parameter names differ from the field they fill. footer goes to
     * footerLayout, headerLayout to firstDivider and resultsList, detailsLayout to headerLayout,
     * statusLayout to dateField, and footerLayout to actionText and resultsTitle.
     */
    public FormScreenBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppBarLayout footer,
            @NonNull MaterialCardView materialCardView2,
            @NonNull MaterialCardView materialCardView3,
            @NonNull RecyclerView rvBravitiaSelectFiltersView,
            @NonNull BravitiaSelectFiltersView thirdPanel,
            @NonNull NestedScrollView chipsView,
            @NonNull CoordinatorLayout formsHeader,
            @NonNull EditText secondDivider,
            @NonNull TextView titleText,
            @NonNull BravitiaErrorScreen errorScreen,
            @NonNull ImageView progressBar,
            @NonNull ImageView checkBoxDivider,
            @NonNull BravitiaSelectFiltersView firstField,
            @NonNull RecyclerView headerLayout,
            @NonNull SwipeRefreshLayout endDateField,
            @NonNull TextView subtitleText,
            @NonNull ConstraintLayout detailsLayout,
            @NonNull BravitiaSelectFiltersView statusLayout,
            @NonNull TextView footerLayout) {
        this.variant = 0;
        this.contentLayout = rootView;
        this.formLayout = rootView;
        this.footerLayout = footer;
        this.firstPanel = materialCardView2;
        this.listLayout = materialCardView2;
        this.secondPanel = materialCardView3;
        this.recyclerView = rvBravitiaSelectFiltersView;
        this.resultsList = headerLayout;
        this.resultList = rvBravitiaSelectFiltersView;
        this.thirdPanel = thirdPanel;
        this.chipsView = chipsView;
        this.gradeChips = chipsView;
        this.emptyState = chipsView;
        this.formsHeader = formsHeader;
        this.header = formsHeader;
        this.secondDivider = secondDivider;
        this.searchInput = secondDivider;
        this.institutionInput = secondDivider;
        this.titleText = titleText;
        this.resultsTitle = footerLayout;
        this.emptyMessage = titleText;
        this.errorScreen = errorScreen;
        this.errorView = errorScreen;
        this.progressBar = progressBar;
        this.checkBoxDivider = checkBoxDivider;
        this.firstField = firstField;
        this.firstDivider = headerLayout;
        this.endDateField = endDateField;
        this.subtitleText = subtitleText;
        this.resultCount = subtitleText;
        this.closeButton = subtitleText;
        this.headerLayout = detailsLayout;
        this.dateField = statusLayout;
        this.actionText = footerLayout;
        this.saveButton = footerLayout;
    }

    /**
     * Variant 1: apart from formLayout and listLayout, each parameter fills the field of its own
     * name and that field's aliases.
     */
    public FormScreenBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView titleText,
            @NonNull ConstraintLayout headerLayout,
            @NonNull LinearLayout footerLayout,
            @NonNull TextView subtitleText,
            @NonNull LinearLayout firstPanel,
            @NonNull LinearLayout secondPanel,
            @NonNull ProgressBar firstDivider,
            @NonNull LinearLayout thirdPanel,
            @NonNull BravitiaErrorScreen errorScreen,
            @NonNull BravitiaEditText firstField,
            @NonNull BravitiaDateField dateField,
            @NonNull BravitiaChipsViewWithBottomActionSheet chipsView,
            @NonNull BravitiaFormsHeader formsHeader,
            @NonNull BravitiaEditText secondDivider,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView actionText,
            @NonNull ProgressBar progressBar,
            @NonNull CheckBox checkBoxDivider,
            @NonNull BravitiaDateField endDateField) {
        this.variant = 1;
        this.contentLayout = rootView;
        // The add button hides the list's plus button (listLayout) and shows the form (formLayout).
        this.formLayout = thirdPanel;
        this.titleText = titleText;
        this.resultsTitle = titleText;
        this.emptyMessage = titleText;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.subtitleText = subtitleText;
        this.resultCount = subtitleText;
        this.closeButton = subtitleText;
        this.firstPanel = firstPanel;
        this.listLayout = headerLayout;
        this.secondPanel = secondPanel;
        this.firstDivider = firstDivider;
        this.thirdPanel = thirdPanel;
        this.errorScreen = errorScreen;
        this.errorView = errorScreen;
        this.firstField = firstField;
        this.dateField = dateField;
        this.chipsView = chipsView;
        this.gradeChips = chipsView;
        this.emptyState = chipsView;
        this.formsHeader = formsHeader;
        this.header = formsHeader;
        this.secondDivider = secondDivider;
        this.searchInput = secondDivider;
        this.institutionInput = secondDivider;
        this.recyclerView = recyclerView;
        this.resultsList = recyclerView;
        this.resultList = recyclerView;
        this.actionText = actionText;
        this.saveButton = actionText;
        this.progressBar = progressBar;
        this.checkBoxDivider = checkBoxDivider;
        this.endDateField = endDateField;
    }



    /**
     * Both switch branches return contentLayout, which each constructor sets to its rootView
     * argument, so the result is the root LinearLayout in either variant.
     */
    @NonNull
    public final LinearLayout getContentLayout() {
        switch (variant) {
            case 0:
                return this.contentLayout;
            default:
                return contentLayout;
        }
    }




}
