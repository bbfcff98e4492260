/*
 * Keeps the views of one categories layout, each stored once by the constructor. categoriesList
 * and categoryList are two names for the single RecyclerView passed in, so an adapter set through
 * either is the adapter of both.
 */
package ui.binding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the categories screen: the category list over a blurred background, with its loading view.
 */
public final class FragmentCategoriesBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout blurBackground;

    public final ProgressBar loadingView;

    public final ConstraintLayout parentLayout;

    public final RecyclerView categoriesList;

    public final RecyclerView categoryList;

    /**
     * Stores each argument as given, with no null checks; loadingView is filled from the loading
     * argument.
     */
    public FragmentCategoriesBinding(ConstraintLayout root, ConstraintLayout blurBackground,
            ProgressBar loading, ConstraintLayout parentLayout,
            RecyclerView searchCategoriesRecyclerView) {
        this.root = root;
        this.blurBackground = blurBackground;
        this.loadingView = loading;
        this.parentLayout = parentLayout;
        this.categoriesList = searchCategoriesRecyclerView;
        this.categoryList = searchCategoriesRecyclerView;
    }
}
