/*
 * Drives paging of a staggered grid in MelveTecFragment. Each scroll records the child and item
 * counts on the host. The bottom progress bar is shown when the list cannot move further down and
 * hidden on any scroll that is not downward. A downward scroll past half the items calls loadMore,
 * and needsRetry must become true again before another load.
 */
package app.melvetec;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class StaggeredScrollListener extends RecyclerView.OnScrollListener {
    public final MelveTecFragment host;
    public final StaggeredGridLayoutManager layoutManager;

    public StaggeredScrollListener(MelveTecFragment host, StaggeredGridLayoutManager layoutManager) {
        this.host = host;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.host.bannerIndex = this.layoutManager.getChildCount();
        this.host.bannerCount = this.layoutManager.getItemCount();
        if (!recyclerView.canScrollVertically(130)) {
            this.host.binding.bottomProgress.setVisibility(View.VISIBLE);
        }
        if (dy > 0) {
            // Reads the second span's first visible position, so the grid needs at least two spans
            // for index 1 to exist.
            this.host.lastVisibleItem = this.layoutManager.findFirstVisibleItemPositions(null)[1];
            MelveTecFragment fragment = this.host;
            if (fragment.bannerIndex + fragment.lastVisibleItem >= fragment.bannerCount / 2 && fragment.needsRetry) {
                fragment.needsRetry = false;
                fragment.loadMore();
            }
        } else {
            this.host.binding.bottomProgress.setVisibility(View.GONE);
        }
    }
}
