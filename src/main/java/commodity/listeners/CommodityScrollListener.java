package commodity.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import ir.ralteria.tamukandroidclient.ui.biz.commodity.detail.CommodityInfoActivity;

/**
 * Scroll listener for CommodityInfoActivity that loads more advertisements
 * once half of the list has been reached.
 */
public final class CommodityScrollListener implements View.OnScrollChangeListener {

    public final CommodityInfoActivity activity;
    public final LinearLayoutManager layoutManager;

    public CommodityScrollListener(CommodityInfoActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrollChange(View nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        activity.firstVisiblePosition = layoutManager.getChildCount();
        activity.totalItemCount = layoutManager.getItemCount();
        // The load-more check runs only when oldScrollX is above 0. The positions above are
        // refreshed on every event.
        if (oldScrollX > 0) {
            activity.visibleCount = layoutManager.findFirstVisibleItemPosition();
            // Check if user is nearing the end of the list and more advertisements can be loaded
            if ((activity.firstVisiblePosition + activity.visibleCount) >= (activity.totalItemCount / 2) && activity.canLoadMoreUser) {
                // The flag is cleared before loading starts, so later scroll events start no
                // second load until something sets it true again.
                activity.canLoadMoreUser = false;
                activity.callLoadAdvertisementsData();
            }
        }
    }
}
