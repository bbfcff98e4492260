/*
 * Holds direct references to the child views of one of three inflated layouts so callers can reach
 * them without repeated ID lookups. The static bind method finds the six required children of the
 * first layout by resource ID and builds a variant 0 instance. If any of them is absent, it throws
 * with that view's resource name. The other two constructors are filled by their callers with
 * views of different classes. Because the same fields carry different view classes per variant,
 * fields are typed as View or ViewGroup, and callers must check variant before casting one to a
 * concrete class.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.bravitia.R;

import ir.ralteria.materialspinner.MaterialSpinner;
import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaGrayBorderedButton;
import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaSecondaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.tags.BravitiaTag;

import util.ViewLookup;

public final class ChipsCategoryBinding {
    // Which of the three layouts this binding holds (0, 1 or 2), set by the constructor used.
    public final int variant;

    /**
     * Root of the layout; getRoot returns this same object.
     */
    @NonNull
    public final ViewGroup rootView;

    /**
     * A LinearLayout in variants 0 and 2 and a ConstraintLayout in variant 1; categoryLayout and
     * buttonsLay always point to this same object.
     */
    @NonNull
    public final ViewGroup chipsBrothers;

    public final ViewGroup categoryLayout;

    public final ViewGroup buttonsLay;

    /**
     * A TextView in variants 0 and 1 and a BravitiaSecondaryDarkButton in variant 2; categoryText
     * is always the same object.
     */
    @NonNull
    public final View chipsInputCategory;

    public final View categoryText;

    /**
     * Variant 0 stores a plain View here, variant 1 a BravitiaErrorScreen and variant 2 a
     * BravitiaGrayBorderedButton, so casting it needs the variant first.
     */
    @NonNull
    public final View divider;

    /**
     * An ImageView in variants 0 and 1 and the inner ConstraintLayout in variant 2; contentLay
     * always holds the same object.
     */
    @NonNull
    public final View imgNecessary;

    public final View contentLay;

    /**
     * An ImageView in variant 0, a ProgressBar in variant 1 and a FrameLayout in variant 2;
     * arrowIcon always holds the same object.
     */
    @NonNull
    public final View spinnerArrow;

    public final View arrowIcon;

    /**
     * A MaterialSpinner only in variant 0; variant 1 puts a ConstraintLayout here and variant 2 a
     * BravitiaTag, and categorySpinner always holds the same object.
     */
    @NonNull
    public final View spinnerCategory;

    public final View categorySpinner;

    /**
     * Variant 0 constructor, the one bind uses; each group of alias fields is filled from the same
     * argument.
     */
    public ChipsCategoryBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout chipsBrothers, @NonNull TextView chipsInputCategory,
            @NonNull View divider, @NonNull ImageView imgNecessary,
            @NonNull ImageView spinnerArrow, @NonNull MaterialSpinner spinnerCategory) {
        this.variant = 0;
        this.rootView = rootView;
        this.chipsBrothers = chipsBrothers;
        this.categoryLayout = chipsBrothers;
        this.buttonsLay = chipsBrothers;
        this.chipsInputCategory = chipsInputCategory;
        this.categoryText = chipsInputCategory;
        this.divider = divider;
        this.imgNecessary = imgNecessary;
        this.contentLay = imgNecessary;
        this.spinnerArrow = spinnerArrow;
        this.arrowIcon = spinnerArrow;
        this.spinnerCategory = spinnerCategory;
        this.categorySpinner = spinnerCategory;
    }

    /**
     * The root: a ConstraintLayout in variants 1 and 2, the RelativeLayout of variant 0.
     */
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static ChipsCategoryBinding bind(@NonNull View rootView) {
        // Set to each view's ID just before that view's lookup, so when a lookup returns null, id
        // still names the view that was missing.
        int id;
        // A failed null check falls through to the end of this labelled block and on to the throw
        // below; only a full set of non-null views returns from inside it.
        missingId: {
            id = R.id.chips_brothers;
            // The cast throws ClassCastException, not the missing-view error, if a view with this
            // ID exists but is not a LinearLayout.
            LinearLayout chipsBrothers = (LinearLayout) ViewLookup.findChildViewById(rootView, R.id.chips_brothers);
            if (chipsBrothers != null) {
                id = R.id.chips_input_category;
                TextView chipsInputCategory = (TextView) ViewLookup.findChildViewById(rootView, R.id.chips_input_category);
                if (chipsInputCategory != null) {
                    id = R.id.divider;
                    View divider = ViewLookup.findChildViewById(rootView, R.id.divider);
                    if (divider != null) {
                        id = R.id.img_necessary;
                        ImageView imgNecessary = (ImageView) ViewLookup.findChildViewById(rootView, R.id.img_necessary);
                        if (imgNecessary != null) {
                            id = R.id.spinner_arrow;
                            ImageView spinnerArrow = (ImageView) ViewLookup.findChildViewById(rootView, R.id.spinner_arrow);
                            if (spinnerArrow != null) {
                                id = R.id.spinner_category;
                                MaterialSpinner spinnerCategory = (MaterialSpinner) ViewLookup.findChildViewById(rootView, R.id.spinner_category);
                                if (spinnerCategory != null) {
                                    // The root itself must be a RelativeLayout, or this cast
                                    // throws ClassCastException.
                                    return new ChipsCategoryBinding((RelativeLayout) rootView, chipsBrothers,
                                            chipsInputCategory, divider, imgNecessary, spinnerArrow,
                                            spinnerCategory);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if chips_brothers and chips_input_category are found but divider is absent, id
        // is left at R.id.divider, so the message ends with that ID's full resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Variant 1 constructor, not used by bind: the error screen goes into divider, the progress
     * bar into spinnerArrow and the inner ConstraintLayout into spinnerCategory.
     */
    public ChipsCategoryBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
            @NonNull ConstraintLayout contentLayout, @NonNull BravitiaErrorScreen errorScreen,
            @NonNull ProgressBar progressBar, @NonNull ConstraintLayout innerLayout, @NonNull TextView text) {
        this.variant = 1;
        this.rootView = root;
        this.imgNecessary = image;
        this.contentLay = image;
        this.chipsBrothers = contentLayout;
        this.categoryLayout = contentLayout;
        this.buttonsLay = contentLayout;
        this.divider = errorScreen;
        this.spinnerArrow = progressBar;
        this.arrowIcon = progressBar;
        this.spinnerCategory = innerLayout;
        this.categorySpinner = innerLayout;
        this.chipsInputCategory = text;
        this.categoryText = text;
    }

    /**
     * Variant 2 constructor, not used by bind: the two buttons go into chipsInputCategory and
     * divider, the FrameLayout into spinnerArrow and the BravitiaTag into spinnerCategory.
     */
    public ChipsCategoryBinding(@NonNull ConstraintLayout root, @NonNull BravitiaSecondaryDarkButton secondaryButton,
            @NonNull BravitiaGrayBorderedButton borderedButton, @NonNull LinearLayout buttonsLayout,
            @NonNull ConstraintLayout innerLayout, @NonNull FrameLayout frame, @NonNull BravitiaTag tag) {
        this.variant = 2;
        this.rootView = root;
        this.chipsInputCategory = secondaryButton;
        this.categoryText = secondaryButton;
        this.divider = borderedButton;
        this.chipsBrothers = buttonsLayout;
        this.categoryLayout = buttonsLayout;
        this.buttonsLay = buttonsLayout;
        this.imgNecessary = innerLayout;
        this.contentLay = innerLayout;
        this.spinnerArrow = frame;
        this.arrowIcon = frame;
        this.spinnerCategory = tag;
        this.categorySpinner = tag;
    }
}
