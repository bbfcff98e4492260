/*
 * Bundles the views of a searchable, filterable list page: four filter labels, a search row, a
 * swipe-to-refresh list, and the empty and error views. Besides storing each argument, the
 * constructor copies commoditiesList and emptyView into their second names. It performs no lookup,
 * so every view must come from an inflated layout.
 */
package ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;

/**
 * Holds the my-commodities page: the filter row and the search row above the list, the list, and
 * the empty and error views. recyclerView and errorScrollView are the list and the empty/error
 * scroll view under the names their error handler uses.
 */
public final class MyCommoditiesBinding {
    public final LinearLayout root;

    public final LinearLayout contentLayout;

    public final LinearLayout formSection;

    /**
     * The four filter labels are separate TextViews with no grouping here, so nothing in this
     * class keeps exactly one of them selected.
     */
    public final TextView filterSupply;

    public final TextView filterDemand;

    public final TextView filterPost;

    public final TextView filterAll;

    public final ImageView openSearchButton;

    public final LinearLayout searchSection;

    public final ImageView closeSearchButton;

    public final EditText searchInput;

    public final ImageView searchButton;

    public final ImageView clearSearchButton;

    public final SwipeRefreshLayout swipeRefresh;

    public final RecyclerView commoditiesList;

    /**
     * Same RecyclerView as commoditiesList, so an adapter or layout manager set through either
     * name applies to the one list.
     */
    public final RecyclerView recyclerView;

    public final NestedScrollView emptyView;

    /**
     * Same NestedScrollView as emptyView, so the empty state and the error handler's view are one
     * widget; hiding it for one purpose hides it for the other.
     */
    public final NestedScrollView errorScrollView;

    public final TextView emptyText;

    /**
     * A separate view from errorScrollView, despite the similar names.
     */
    public final BravitiaErrorScreen errorScreen;

    public MyCommoditiesBinding(LinearLayout root, LinearLayout contentLayout, LinearLayout formSection,
            TextView filterSupply, TextView filterDemand, TextView filterPost, TextView filterAll,
            ImageView openSearchButton, LinearLayout searchSection, ImageView closeSearchButton,
            EditText searchInput, ImageView searchButton, ImageView clearSearchButton,
            SwipeRefreshLayout swipeRefresh, RecyclerView commoditiesList, NestedScrollView emptyView,
            TextView emptyText, BravitiaErrorScreen errorScreen) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.formSection = formSection;
        this.filterSupply = filterSupply;
        this.filterDemand = filterDemand;
        this.filterPost = filterPost;
        this.filterAll = filterAll;
        this.openSearchButton = openSearchButton;
        this.searchSection = searchSection;
        this.closeSearchButton = closeSearchButton;
        this.searchInput = searchInput;
        this.searchButton = searchButton;
        this.clearSearchButton = clearSearchButton;
        this.swipeRefresh = swipeRefresh;
        this.commoditiesList = commoditiesList;
        this.recyclerView = commoditiesList;
        this.emptyView = emptyView;
        this.errorScrollView = emptyView;
        this.emptyText = emptyText;
        this.errorScreen = errorScreen;
    }
}
