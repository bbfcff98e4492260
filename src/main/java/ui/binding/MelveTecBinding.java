/*
 * Holds the views of a coordinator-based screen: an app bar, six ad rows held as RowBinding
 * objects, six RecyclerViews and their section layouts, plus error, empty and refresh views. The
 * constructor only stores arguments and performs no lookup, so whoever builds the object must pass
 * already inflated views. Several views are reachable under two field names, and code written
 * against either name shares the one view.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.bravitia.callbacks.RowBinding;

/**
 * Holds the field of activity screen: six ad slots, the demand, supply, post and company lists,
 * and the error and refresh views.
 */
public final class MelveTecBinding {
    public final RelativeLayout root;

    /**
     * These are RowBinding objects, not views, and the six slots are separate fields rather than
     * an array, so code that touches all of them must name each of ads1 to ads6.
     */
    public final RowBinding ads1;

    public final RowBinding ads2;

    public final RowBinding ads3;

    public final RowBinding ads4;

    public final RowBinding ads5;

    public final RowBinding ads6;

    public final AppBarLayout appBar;

    public final ImageView btnClose;

    public final NestedScrollView categoryEmpty;

    public final CoordinatorLayout coordinator;

    public final ConstraintLayout demandLayout;

    public final LinearLayout errorLayout;

    /**
     * Alias of errorLayout; both fields hold the same LinearLayout.
     */
    public final LinearLayout errorView;

    public final LinearLayout layoutImportantRate;

    public final ConstraintLayout postLayout;

    public final RecyclerView recyclerCompanies;

    public final RecyclerView recyclerDemand;

    /**
     * A list distinct from both recyclerDemand and recyclerSupply, so updating those two leaves
     * this one unchanged.
     */
    public final RecyclerView recyclerDemandSupply;

    public final RecyclerView recyclerPost;

    public final RecyclerView recyclerStrategic;

    public final RecyclerView recyclerSupply;

    public final NestedScrollView relatedCommoditiesLayout;

    public final View secondLine;

    public final ConstraintLayout strategicLayout;

    public final ConstraintLayout supplyLayout;

    public final SwipeRefreshLayout swipeLayout;

    /**
     * Same SwipeRefreshLayout as swipeLayout; a refresh listener or setRefreshing call through
     * either name acts on the one view.
     */
    public final SwipeRefreshLayout swipeRefresh;

    public final TextView tryAgain;

    /**
     * Alias of tryAgain, and a View holds a single click listener, so a listener set through
     * reloadButton replaces one set through tryAgain.
     */
    public final TextView reloadButton;

    public final TextView txtDifference;

    public final TextView txtError;

    public final TextView txtTitle;

    public final TextView txtValue;

    public final View viewBottom;

    /**
     * Alias of viewBottom; both names refer to one View.
     */
    public final View bottomProgress;

    /**
     * The views are passed in a long positional list, with six RowBinding and six RecyclerView
     * parameters in a row, so a swapped argument still compiles; match every caller to the
     * parameter names.
     */
    public MelveTecBinding(RelativeLayout root, RowBinding ads1, RowBinding ads2, RowBinding ads3,
            RowBinding ads4, RowBinding ads5, RowBinding ads6, AppBarLayout appBar,
            ImageView btnClose, NestedScrollView categoryEmpty, ConstraintLayout companiesLayout,
            CoordinatorLayout coordinator, ConstraintLayout demandLayout, LinearLayout errorLayout,
            LinearLayout layoutImportantRate, ConstraintLayout postLayout,
            RecyclerView recyclerCompanies, RecyclerView recyclerDemand,
            RecyclerView recyclerDemandSupply, RecyclerView recyclerPost,
            RecyclerView recyclerStrategic, RecyclerView recyclerSupply,
            NestedScrollView relatedCommoditiesLayout, View secondLine,
            ConstraintLayout strategicLayout, ConstraintLayout supplyLayout,
            SwipeRefreshLayout swipeLayout, TextView tryAgain, TextView txtDifference,
            TextView txtError, TextView txtTitle, TextView txtValue, View viewBottom) {
        this.root = root;
        this.ads1 = ads1;
        this.ads2 = ads2;
        this.ads3 = ads3;
        this.ads4 = ads4;
        this.ads5 = ads5;
        this.ads6 = ads6;
        this.appBar = appBar;
        this.btnClose = btnClose;
        this.categoryEmpty = categoryEmpty;
        this.coordinator = coordinator;
        this.demandLayout = demandLayout;
        this.errorLayout = errorLayout;
        // errorLayout fills two fields, and swipeLayout, tryAgain and viewBottom below do the
        // same. Aliases are set only here, so any new alias must also be assigned in this
        // constructor.
        this.errorView = errorLayout;
        this.layoutImportantRate = layoutImportantRate;
        this.postLayout = postLayout;
        this.recyclerCompanies = recyclerCompanies;
        this.recyclerDemand = recyclerDemand;
        this.recyclerDemandSupply = recyclerDemandSupply;
        this.recyclerPost = recyclerPost;
        this.recyclerStrategic = recyclerStrategic;
        this.recyclerSupply = recyclerSupply;
        this.relatedCommoditiesLayout = relatedCommoditiesLayout;
        this.secondLine = secondLine;
        this.strategicLayout = strategicLayout;
        this.supplyLayout = supplyLayout;
        this.swipeLayout = swipeLayout;
        this.swipeRefresh = swipeLayout;
        this.tryAgain = tryAgain;
        this.reloadButton = tryAgain;
        this.txtDifference = txtDifference;
        this.txtError = txtError;
        this.txtTitle = txtTitle;
        this.txtValue = txtValue;
        this.viewBottom = viewBottom;
        this.bottomProgress = viewBottom;
    }
}
