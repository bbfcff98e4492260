/*
 * One class serves three layouts. Each constructor sets only the fields of its own layout and
 * gives every other view field null, because each final field must be assigned in every
 * constructor. A reader must know which layout was bound before using a field, since the fields of
 * the other two layouts are null. bottomNav and bottomNavigation hold the same view, and so do
 * button and submitButton.
 */
package views;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaPrimaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;

/**
 * Holds one of three screens: the job section frame (header and bottom navigation), a list of
 * ads with its empty, error and refresh views, or the basic user information form.
 */
public final class CompleteUserBasicInformationBinding {
    public final ConstraintLayout root;

    public final BottomNavigationView bottomNav;

    /**
     * The same object as bottomNav, set in the same constructor.
     */
    public final BottomNavigationView bottomNavigation;

    public final ImageView menuIcon;

    /**
     * Holds the int passed with each constructor as it is; no constructor checks its value.
     */
    public final int variant;

    public final RecyclerView adsList;

    public final TextView emptyText;

    public final BravitiaErrorScreen errorScreen;

    public final SwipeRefreshLayout refreshLayout;

    public final BravitiaPrimaryDarkButton button;

    /**
     * The same object as button; both are null unless the form constructor was used.
     */
    public final BravitiaPrimaryDarkButton submitButton;

    public final BravitiaEditText nameInput;

    public final BravitiaEditText nationalCodeInput;

    public final TextView label;

    /**
     * Job frame layout: only root, the bottom navigation under both names, menuIcon and variant
     * are given views.
     */
    public CompleteUserBasicInformationBinding(ConstraintLayout root,
            BottomNavigationView bottomNavJob, ImageView iconJob, ImageView iconMenuJob,
            ConstraintLayout jobHeader, int variant) {
        this.root = root;
        this.bottomNav = bottomNavJob;
        this.bottomNavigation = bottomNavJob;
        this.menuIcon = iconMenuJob;
        this.variant = variant;
        // This layout has no view for these.
        this.adsList = null;
        this.emptyText = null;
        this.errorScreen = null;
        this.refreshLayout = null;
        this.button = null;
        this.submitButton = null;
        this.nameInput = null;
        this.nationalCodeInput = null;
        this.label = null;
    }

    /**
     * Ads list layout: the recycler, empty text, error screen and refresh layout are set, and the
     * navigation and form fields are null.
     */
    public CompleteUserBasicInformationBinding(ConstraintLayout root, RecyclerView cardsRecycler,
            TextView emptyLay, BravitiaErrorScreen errorScreen, SwipeRefreshLayout refreshLayout,
            int variant) {
        this.root = root;
        this.adsList = cardsRecycler;
        this.emptyText = emptyLay;
        this.errorScreen = errorScreen;
        this.refreshLayout = refreshLayout;
        this.variant = variant;
        // This layout has no view for these.
        this.bottomNav = null;
        this.bottomNavigation = null;
        this.menuIcon = null;
        this.button = null;
        this.submitButton = null;
        this.nameInput = null;
        this.nationalCodeInput = null;
        this.label = null;
    }

    /**
     * Form layout: btnLogin goes into both button and submitButton, and label holds the given text
     * view.
     */
    public CompleteUserBasicInformationBinding(ConstraintLayout root,
            BravitiaPrimaryDarkButton btnLogin, BravitiaEditText nameFiled,
            BravitiaEditText nationalCodeFiled, TextView txtAboutBravitiaCheckmark, int variant) {
        this.root = root;
        this.button = btnLogin;
        this.submitButton = btnLogin;
        this.nameInput = nameFiled;
        this.nationalCodeInput = nationalCodeFiled;
        this.label = txtAboutBravitiaCheckmark;
        this.variant = variant;
        // This layout has no view for these.
        this.bottomNav = null;
        this.bottomNavigation = null;
        this.menuIcon = null;
        this.adsList = null;
        this.emptyText = null;
        this.errorScreen = null;
        this.refreshLayout = null;
    }

    /**
     * All three constructors set root, so this is null only when the caller passed a null root.
     */
    public final ConstraintLayout getRoot() {
        return root;
    }
}
