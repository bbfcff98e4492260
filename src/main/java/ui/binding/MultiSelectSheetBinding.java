/*
 * Inflates the multi-select bottom sheet layout and collects its submit button, search field,
 * clear, close and search icons, list, empty-state text and title into final fields. inflate
 * checks the eight children in a fixed nested order and throws a NullPointerException naming the
 * first missing ID. It then casts the root to LinearLayout and calls the first constructor. A
 * second constructor fills the same fields from a different set of view types, which is why
 * several fields are declared as View or ViewGroup instead of a concrete widget type.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;


import views.ViewFinder;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaSecondaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

public final class MultiSelectSheetBinding {
    public final TextView title;

    /**
     * The inflated root after inflate. The second constructor takes this value from its own
     * rootView parameter and stores its root argument in contentLayout instead.
     */
    public final LinearLayout rootLayout;
    /**
     * Holds the btn_submit view. Assigning a BravitiaSecondaryDarkButton here compiles only because
     * that type is a ConstraintLayout.
     */
    public final ConstraintLayout contentLayout;
    /**
     * Declared View because the first constructor passes the edt_search EditText and the second
     * passes a Barrier; searchInput is the same reference.
     */
    public final View searchField;

    public final View searchInput;
    /**
     * The empty_lay view, looked up as a TextView.
     */
    public final TextView emptyText;
    public final ImageView clearIcon;
    /**
     * Declared View because it receives the ic_close ImageView from inflate and a ConstraintLayout
     * from the second constructor.
     */
    public final View closeIcon;
    /**
     * Declared View so that the second constructor can pass a plain View; inflate gives it the
     * ic_search ImageView.
     */
    public final View searchIcon;
    /**
     * Receives a RecyclerView from inflate and a BravitiaProfileCircle from the second constructor,
     * so only ViewGroup members can be used without a cast.
     */
    public final ViewGroup recycler;

    /**
     * Used by inflate. Every argument is stored without checks, and searchField feeds both
     * searchField and searchInput.
     */
    public MultiSelectSheetBinding(LinearLayout rootView,
                                   BravitiaSecondaryDarkButton contentLayout,
                                   EditText searchField,
                                   TextView emptyText,
                                   ImageView clearIcon,
                                   ImageView closeIcon,
                                   ImageView searchIcon,
                                   RecyclerView recycler,
                                   TextView title) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.searchField = searchField;
        this.searchInput = searchField;
        this.emptyText = emptyText;
        this.clearIcon = clearIcon;
        this.closeIcon = closeIcon;
        this.searchIcon = searchIcon;
        this.recycler = recycler;
        this.title = title;
    }

    /**
     * Stores root as contentLayout and the separate rootView argument as rootLayout. searchField
     * again fills both search names.
     */
    public MultiSelectSheetBinding(ConstraintLayout root,
                                   Barrier searchField,
                                   ConstraintLayout closeIcon,
                                   LinearLayout rootView,
                                   ImageView clearIcon,
                                   View searchIcon,
                                   BravitiaProfileCircle recycler,
                                   TextView emptyText,
                                   TextView title) {
        this.contentLayout = root;
        this.searchField = searchField;
        this.searchInput = searchField;
        this.closeIcon = closeIcon;
        this.rootLayout = rootView;
        this.clearIcon = clearIcon;
        this.searchIcon = searchIcon;
        this.recycler = recycler;
        this.title = title;
        this.emptyText = emptyText;
    }

    public static MultiSelectSheetBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout parameters, and the returned view
        // is not added to it; the caller must attach the view itself.
        View root = inflater.inflate(R.layout.fragment_multi_select_bottom_sheet_dialog, parent, false);
        // id is updated before each lookup so that the final exception names the view that was
        // missing.
        int id = R.id.btn_submit;
        BravitiaSecondaryDarkButton contentLayout = (BravitiaSecondaryDarkButton) ViewFinder.findOptionalView(root, R.id.btn_submit);
        if (contentLayout != null) {
            id = R.id.edt_search;
            EditText searchField = (EditText) ViewFinder.findOptionalView(root, R.id.edt_search);
            if (searchField != null) {
                id = R.id.empty_lay;
                TextView emptyText = (TextView) ViewFinder.findOptionalView(root, R.id.empty_lay);
                if (emptyText != null) {
                    id = R.id.ic_clear;
                    ImageView clearIcon = (ImageView) ViewFinder.findOptionalView(root, R.id.ic_clear);
                    if (clearIcon != null) {
                        id = R.id.ic_close;
                        ImageView closeIcon = (ImageView) ViewFinder.findOptionalView(root, R.id.ic_close);
                        if (closeIcon != null) {
                            id = R.id.ic_search;
                            ImageView searchIcon = (ImageView) ViewFinder.findOptionalView(root, R.id.ic_search);
                            if (searchIcon != null) {
                                id = R.id.recycler;
                                RecyclerView recycler = (RecyclerView) ViewFinder.findOptionalView(root, R.id.recycler);
                                if (recycler != null) {
                                    id = R.id.txt_title;
                                    TextView title = (TextView) ViewFinder.findOptionalView(root, R.id.txt_title);
                                    if (title != null) {
                                        // The root is cast to LinearLayout only after all eight
                                        // children are found. A root of another type throws
                                        // ClassCastException here rather than the
                                        // NullPointerException below.
                                        return new MultiSelectSheetBinding(
                                                (LinearLayout) root,
                                                contentLayout,
                                                searchField,
                                                emptyText,
                                                clearIcon,
                                                closeIcon,
                                                searchIcon,
                                                recycler,
                                                title
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if ic_close is missing, id was
        // just set to R.id.ic_close, the inner ifs are skipped, and the message names that
        // resource.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
