/*
 * Groups the fourteen views of the home screen into one immutable holder. Its constructor copies
 * each argument into the field of the same name, with no lookup, null check or aliasing.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the views of the home screen: the toolbar with its search box, the commodity list with
 * its pull-to-refresh, the error layout and the two bottom spacers.
 */
public final class CategoryList {
    public final RelativeLayout root;

    public final LinearLayout errorLayout;

    public final LinearLayout importantRateLayout;

    public final View lineToolbar;

    public final RecyclerView commodityRecycler;

    public final SwipeRefreshLayout swipeLayout;

    public final ConstraintLayout toolbarLayout;

    public final TextView tryAgainView;

    public final TextView differenceText;

    public final TextView txtError;

    public final TextView titleText;

    public final TextView valueText;

    /**
     * bottomView and bottomCategoriesView are both plain Views, so only their position in the
     * argument list tells them apart.
     */
    public final View bottomView;

    public final View bottomCategoriesView;

    /**
     * Arguments are matched by position, and several share a type: five TextViews, three Views and
     * two LinearLayouts. A swapped pair still compiles but binds the wrong view, so the caller
     * must keep the declared order.
     */
    public CategoryList(RelativeLayout root, LinearLayout errorLayout, LinearLayout importantRateLayout, View lineToolbar,
            RecyclerView commodityRecycler, SwipeRefreshLayout swipeLayout, ConstraintLayout toolbarLayout,
            TextView tryAgainView, TextView differenceText, TextView txtError, TextView titleText, TextView valueText,
            View bottomView, View bottomCategoriesView) {
        this.root = root;
        this.errorLayout = errorLayout;
        this.importantRateLayout = importantRateLayout;
        this.lineToolbar = lineToolbar;
        this.commodityRecycler = commodityRecycler;
        this.swipeLayout = swipeLayout;
        this.toolbarLayout = toolbarLayout;
        this.tryAgainView = tryAgainView;
        this.differenceText = differenceText;
        this.txtError = txtError;
        this.titleText = titleText;
        this.valueText = valueText;
        this.bottomView = bottomView;
        this.bottomCategoriesView = bottomCategoriesView;
    }
}
