/*
 * Drives paging of the personnel grid: every scroll copies the visible and total item counts into
 * the activity, and a downward scroll near the end asks the activity to load its current page
 * once.
 */
package app.profile.listeners;

import androidx.recyclerview.widget.RecyclerView;

import ir.ralteria.tamukandroidclient.gui.layout_managers.RtlGridLayoutManager;
import ir.ralteria.tamukandroidclient.ui.biz.profile.other_profile.OtherProfileActivity;

public final class PersonnelScrollListener extends RecyclerView.OnScrollListener {
    public final OtherProfileActivity activity;
    public final RtlGridLayoutManager layoutManager;

    public PersonnelScrollListener(OtherProfileActivity activity, RtlGridLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        activity.visibleItemCount = layoutManager.getChildCount();
        activity.totalItemCount = layoutManager.getItemCount();
        // Only downward scrolls (positive dy) refresh firstVisibleItem or can start a load.
        if (i2 > 0) {
            activity.firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            // Example for the check below: 100 items with 10 on screen from position 60 gives 10 +
            // 60 = 70 >= 100 - 30, so a load starts.
            OtherProfileActivity activity = this.activity;
            // load the next page when close to the end of the list
            if (activity.visibleItemCount + activity.firstVisibleItem >= activity.totalItemCount - 30) {
                if (activity.canLoadMore) {
                    // Cleared before loadPage so the scroll events that follow start no second
                    // request; no load starts while it stays false.
                    activity.canLoadMore = false;
                    activity.loadPage(activity.currentPage);
                }
            }
        }
    }
}
