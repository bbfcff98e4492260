/*
 * Requests the next colleagues page while the list is scrolled downward. On every scroll event it
 * records the layout manager's visible and total counts in the view model.
 */
package app.superapp.account;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.teammates.all_teammates.MyBravitiaTeammatesFragment;

public final class TeammatesScrollListener extends RecyclerView.OnScrollListener {

    public final MyBravitiaTeammatesFragment fragment;

    public final LinearLayoutManager layoutManager;

    public TeammatesScrollListener(MyBravitiaTeammatesFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        fragment.viewModel.visibleCount = layoutManager.getChildCount();
        fragment.viewModel.totalCount = layoutManager.getItemCount();

        if (dy > 0) {
            fragment.viewModel.firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

            // Loads once the visible rows reach half of the loaded items, using integer division.
            // For example, 10 visible from position 15 with 50 loaded gives 25 >= 25, so the next
            // page is requested. canLoadMore is cleared first so that further scroll events cannot
            // start a second request before this one returns.
            if (fragment.viewModel.visibleCount + fragment.viewModel.firstVisiblePosition >= fragment.viewModel.totalCount / 2 && fragment.viewModel.canLoadMore) {
                fragment.viewModel.canLoadMore = false;
                // With isRefreshing false, loadColleagues keeps the current page number and shows
                // no loading indicator, and the response appends to the list.
                fragment.viewModel.isRefreshing = false;

                fragment.viewModel.loadColleagues();
            }
        }
    }
}
