package app.belraro;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final BelraRoFragment fragment;

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        // These counts are recorded on every scroll, but the load check below runs only on
        // downward scrolls (dy > 0).
        fragment.viewModel.firstVisibleItem = layoutManager.getChildCount();
        fragment.viewModel.totalItemCount = layoutManager.getItemCount();
        if (dy > 0) {
            fragment.viewModel.visibleItemCount = layoutManager.findFirstVisibleItemPosition();
            BelraRoViewModel viewModel = fragment.viewModel;
            // Requests the next page once scrolling passes half of the loaded items.
            if (viewModel.firstVisibleItem + viewModel.visibleItemCount >= viewModel.totalItemCount / 2 && viewModel.loadFailed) {
                // The flags are reset before the call, so loadBelraRo treats this as a follow-up
                // page.
                viewModel.loadFailed = false;
                viewModel.firstPage = false;
                viewModel.loadBelraRo();
            }
        }
    }

    public InfiniteScrollListener(BelraRoFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }
}
