/*
 * Paging trigger for the commodities grid. On each scroll it copies layout counts into the
 * fragment's MyCommoditiesViewModel. On a downward scroll past a halfway mark, it asks that view
 * model for the next page.
 */
package app.ui.commodities;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.my_commodities.MyBravitiaCommoditiesFragment;

public final class CommodityScrollListener extends RecyclerView.OnScrollListener {

    public final StaggeredGridLayoutManager layoutManager;
    public final MyBravitiaCommoditiesFragment fragment;
    
    public CommodityScrollListener(MyBravitiaCommoditiesFragment fragment, StaggeredGridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }
    
    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        // Despite the target field's name, this stores the number of attached child views, not a
        // position.
        fragment.viewModel.firstVisibleItem = layoutManager.getChildCount();
        fragment.viewModel.totalItemCount = layoutManager.getItemCount();
        
        // Only a positive dy, a downward scroll, can start a load.
        if (i2 > 0) {
            // Reads the first visible position in the second span, so the grid must have at least
            // two spans.
            fragment.viewModel.lastVisibleItem = layoutManager.findFirstVisibleItemPositions(null)[1];
            
            // Load the next page once half of the list has been reached
            if (fragment.viewModel.firstVisibleItem + fragment.viewModel.lastVisibleItem >= fragment.viewModel.totalItemCount / 2) {
                // Reached when, for example, 6 children plus position 20 give 26, which meets 50 /
                // 2 = 25 under integer division.
                MyCommoditiesViewModel myCommoditiesViewModel = fragment.viewModel;
                if (myCommoditiesViewModel.canLoadMore) {
                    // canLoadMore is cleared before the request so further scroll events skip it.
                    // The view model sets it again on failure, when offline, and on refresh.
                    // isFirstPage false makes the reply append to the list.
                    myCommoditiesViewModel.canLoadMore = false;
                    myCommoditiesViewModel.isFirstPage = false;
                    myCommoditiesViewModel.loadPage();
                }
            }
        }
    }
}
