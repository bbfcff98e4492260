/*
 * Drives paging for the suggested-ads list. Each scroll copies layout counts into the view model.
 * On downward scrolls it asks for the next page once the threshold is reached and loadFailed
 * allows it.
 */
package app.velleren;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class AdsScrollListener extends RecyclerView.OnScrollListener {

    public final VelleRenFragment fragment;
    public final LinearLayoutManager layoutManager;

    public AdsScrollListener(VelleRenFragment velleRenFragment, LinearLayoutManager linearLayoutManager) {
        this.fragment = velleRenFragment;
        this.layoutManager = linearLayoutManager;
    }

    @Override 
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Runs for scrolls in any direction: firstVisibleItem gets the attached child count and
        // totalItemCount the adapter's item count.
        this.fragment.velleRenViewModel.firstVisibleItem = this.layoutManager.getChildCount();
        this.fragment.velleRenViewModel.totalItemCount = this.layoutManager.getItemCount();

        if (dy > 0) {
            this.fragment.velleRenViewModel.visibleItemCount = this.layoutManager.findFirstVisibleItemPosition();

            // Request the next page once half of the loaded items have been scrolled past
            VelleRenViewModel viewModel = this.fragment.velleRenViewModel;
            // Example: 8 children plus first position 17 gives 25, which meets 50 / 2 = 25;
            // loadFailed is cleared first so further scrolls send no second request.
            if (viewModel.firstVisibleItem + viewModel.visibleItemCount >= viewModel.totalItemCount / 2 && viewModel.loadFailed) {
                viewModel.loadFailed = false;
                viewModel.isFirstPage = false;
                viewModel.loadVelleRen();
            }
        }
    }
}
