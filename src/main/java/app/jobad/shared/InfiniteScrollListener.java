/*
 * Scroll listener that records the list's visible, first and total item counts in the fragment's
 * view model. It asks for the next page once the user scrolls down past about halfway.
 */
package app.jobad.shared;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    public final MyAdsFragment fragment;
    public final LinearLayoutManager layoutManager;

    public InfiniteScrollListener(MyAdsFragment p, LinearLayoutManager lm) {
        super();
        this.fragment = p;
        this.layoutManager = lm;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        fragment.viewModel.visibleItemCount = layoutManager.getChildCount();
        fragment.viewModel.totalItemCount = layoutManager.getItemCount();

        // Only downward scrolls can trigger a load. Example: 10 visible from position 20 with 50
        // loaded gives 30 >= 25, so the next page is requested.
        if (dy > 0) {
            fragment.viewModel.firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

            if (fragment.viewModel.visibleItemCount + fragment.viewModel.firstVisibleItem >= fragment.viewModel.totalItemCount / 2
                    && fragment.viewModel.canLoadMore) {
                // Clearing canLoadMore first stops later scroll events from sending duplicate
                // requests until the response sets it true again.
                fragment.viewModel.canLoadMore = false;
                fragment.viewModel.firstPage = false;
                fragment.viewModel.loadAds();
            }
        }
    }
}
