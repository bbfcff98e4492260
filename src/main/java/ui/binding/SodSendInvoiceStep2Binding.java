/*
 * Gathers the second send-invoice step's views into final fields. The constructor sets each field
 * once and stores each argument as given, with no lookups or null checks. Two views have two
 * names: errorLayout is commoditiesErrorLayout and loadingView is progressBar, so showing or
 * hiding one through either name affects the other. The commodity area has four parts: a selected
 * list with its count text, an other-commodity header, an other-commodity body with its own list,
 * and a category list.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds step 2 of the send-invoice flow: the selected and other commodity lists, categories and
 * the error and loading views.
 */
public final class SodSendInvoiceStep2Binding {
    public final RelativeLayout root;

    public final AppBarLayout appBarLayout;

    public final TextView registerInfoButton;

    public final LinearLayout commoditiesErrorLayout;

    public final LinearLayout errorLayout;

    public final TextView commoditiesTryAgain;

    public final TextView commoditiesTxtError;

    public final LinearLayout otherCommodityBody;

    public final LinearLayout otherCommodityHeader;

    /**
     * A ContentLoadingProgressBar, which the library shows only after a short delay and keeps
     * visible for a minimum time. Its visibility can therefore lag a show or hide call.
     */
    public final ContentLoadingProgressBar progressBar;

    public final ContentLoadingProgressBar loadingView;

    public final RecyclerView categoryRecycler;

    public final RecyclerView otherCommodityList;

    public final RecyclerView selectedCommodityRecycler;

    /**
     * A TextView, so the count must be set as text. Passing an int to setText would be read as a
     * string resource id.
     */
    public final TextView selectedCommodityCount;

    public final View viewBottom;

    /**
     * Takes fourteen views and fills sixteen fields. Many neighbouring parameters share a type, so
     * a swapped argument still compiles; keep call sites in parameter order.
     */
    public SodSendInvoiceStep2Binding(RelativeLayout root, AppBarLayout appBarLayout,
            TextView registerInfoButton, LinearLayout commoditiesErrorLayout,
            TextView commoditiesTryAgain, TextView commoditiesTxtError,
            LinearLayout otherCommodityBody, LinearLayout otherCommodityHeader,
            ContentLoadingProgressBar progressBar, RecyclerView categoryRecycler,
            RecyclerView otherCommodityList, RecyclerView selectedCommodityRecycler,
            TextView selectedCommodityCount, View viewBottom) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.registerInfoButton = registerInfoButton;
        this.commoditiesErrorLayout = commoditiesErrorLayout;
        this.errorLayout = commoditiesErrorLayout;
        this.commoditiesTryAgain = commoditiesTryAgain;
        this.commoditiesTxtError = commoditiesTxtError;
        this.otherCommodityBody = otherCommodityBody;
        this.otherCommodityHeader = otherCommodityHeader;
        this.progressBar = progressBar;
        this.loadingView = progressBar;
        this.categoryRecycler = categoryRecycler;
        this.otherCommodityList = otherCommodityList;
        this.selectedCommodityRecycler = selectedCommodityRecycler;
        this.selectedCommodityCount = selectedCommodityCount;
        this.viewBottom = viewBottom;
    }
}
