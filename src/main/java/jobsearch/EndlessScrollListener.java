/*
 * Drives pagination for the ads list: each scroll event stores counts from the layout manager in
 * SearchViewModel, and a downward scroll may request the next page with the current filters.
 * canLoadMore is the gate. It is cleared here and set again in SearchViewModel once a response or
 * an offline error arrives, so this listener starts no second request in between.
 */
package jobsearch;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// Loads the next page once scrolling down passes half of the loaded items.
public final class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final SearchFragment fragment;
    public final LinearLayoutManager layoutManager;

    public EndlessScrollListener(SearchFragment f, LinearLayoutManager l) {
        this.fragment = f;
        this.layoutManager = l;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        fragment.searchViewModel.firstVisibleItem = layoutManager.getChildCount();
        fragment.searchViewModel.totalItemCount = layoutManager.getItemCount();
        if (dy > 0) {
            fragment.searchViewModel.visibleItemCount = layoutManager.findFirstVisibleItemPosition();
            SearchViewModel vm = fragment.searchViewModel;
            // The attached child count is added to the first visible position and compared with
            // half the total. For example, with 10 children, first visible position 15 and 50
            // items, 25 >= 25, so more are loaded.
            if (vm.firstVisibleItem + vm.visibleItemCount >= vm.totalItemCount / 2
                    && vm.canLoadMore) {
                vm.canLoadMore = false;
                vm.isRefresh = false;
                vm.searchAds(fragment.buildSearchParams());
            }
        }
    }
}
