/*
 * Keeps references to the views of a screen listing the resumes sent for one ad, set once from
 * constructor arguments. Three pairs of fields are aliases for one view each: cardsRecycler and
 * resumesList, emptyLay and emptyText, refreshLayout and swipeRefresh.
 */
package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

/**
 * Holds the resumes received for one ad: the ad header, the resume list and its empty, error
 * and refresh views.
 */
public final class ResumesEachAdBinding {
    public final LinearLayout root;

    public final TextView advertiseTitle;

    public final TextView showAdvertiseButton;

    public final RecyclerView cardsRecycler;

    public final RecyclerView resumesList;

    public final TextView emptyLay;

    public final TextView emptyText;

    public final BravitiaErrorScreen errorScreen;

    public final ImageView verifyIcon;

    public final BravitiaProfileCircle profileCircle;

    public final SwipeRefreshLayout refreshLayout;

    public final SwipeRefreshLayout swipeRefresh;

    public final TextView nameText;

    /**
     * Ten arguments fill thirteen fields; the extra three are second names for views already
     * passed.
     */
    public ResumesEachAdBinding(LinearLayout root, TextView advertiseTitle,
            TextView showAdvertiseButton, RecyclerView cardsRecycler, TextView emptyLay,
            BravitiaErrorScreen errorScreen, ImageView verifyIcon,
            BravitiaProfileCircle profileCircle, SwipeRefreshLayout refreshLayout,
            TextView nameText) {
        this.root = root;
        this.advertiseTitle = advertiseTitle;
        this.showAdvertiseButton = showAdvertiseButton;
        this.cardsRecycler = cardsRecycler;
        // resumesList is the same RecyclerView as cardsRecycler, so setting an adapter through
        // either replaces the other's.
        this.resumesList = cardsRecycler;
        this.emptyLay = emptyLay;
        // emptyText is the TextView passed as emptyLay, not a layout that holds it.
        this.emptyText = emptyLay;
        this.errorScreen = errorScreen;
        this.verifyIcon = verifyIcon;
        this.profileCircle = profileCircle;
        this.refreshLayout = refreshLayout;
        // swipeRefresh and refreshLayout are one SwipeRefreshLayout; a refresh listener set
        // through one name is the listener of both.
        this.swipeRefresh = refreshLayout;
        this.nameText = nameText;
    }
}
