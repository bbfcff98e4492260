/*
 * Copies the layout manager's counts into the view model on every scroll. On downward scrolls it
 * starts the next page fetch once the visible end passes half of the loaded items.
 */
package teldaza;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final TeldaZaFragment fragment;
    public final LinearLayoutManager layoutManager;

    public PaginationScrollListener(TeldaZaFragment teldaZaFragment, LinearLayoutManager linearLayoutManager) {
        this.fragment = teldaZaFragment;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.fragment.viewModel.visibleItemCount = this.layoutManager.getChildCount();
        this.fragment.viewModel.totalItemCount = this.layoutManager.getItemCount();
        if (dy > 0) {
            this.fragment.viewModel.firstVisibleItem = this.layoutManager.findFirstVisibleItemPosition();
            // For example, 50 items with 8 visible and the first at 17 give 25, which meets 50/2
            // and loads if hasMoreItems allows.
            TeldaZaViewModel teldaZaViewModel2 = this.fragment.viewModel;
            // Requests the next page once the list has been scrolled past its middle.
            if (teldaZaViewModel2.visibleItemCount + teldaZaViewModel2.firstVisibleItem >= teldaZaViewModel2.totalItemCount / 2 && teldaZaViewModel2.hasMoreItems) {
                // Clearing hasMoreItems first stops later scroll events from sending the same
                // request again, and the view model's failure paths set it back.
                teldaZaViewModel2.hasMoreItems = false;
                // With isFirstPage false, fetchResumes keeps the stored page number and onResult
                // appends to the list instead of clearing it.
                teldaZaViewModel2.isFirstPage = false;
                teldaZaViewModel2.fetchResumes();
            }
        }
    }
}
