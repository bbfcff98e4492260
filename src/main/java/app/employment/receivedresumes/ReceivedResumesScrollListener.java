/*
 * Requests the next page of received resumes as the user scrolls down, copying the layout
 * manager's item counts into the fragment's view model and deciding from them when to load.
 */
package app.employment.receivedresumes;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ReceivedResumesScrollListener
	extends RecyclerView.OnScrollListener {
	
	public final ReceivedResumesFragment fragment;
	public final LinearLayoutManager layoutManager;
	
	public ReceivedResumesScrollListener(ReceivedResumesFragment fragment, LinearLayoutManager layoutManager) {
		this.fragment = fragment;
		this.layoutManager = layoutManager;
	}
	
	@Override
	public void onScrolled(RecyclerView rv, int dx, int dy) {
		// These counts are refreshed on every scroll event, including horizontal or upward ones,
		// but only downward scrolls can start a load.
		fragment.viewModel.visibleItemCount = layoutManager.getChildCount();
		fragment.viewModel.totalItemCount = layoutManager.getItemCount();
		
		if (dy > 0) { //check for scroll down
			fragment.viewModel.firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
			
			// Loads once the last visible item reaches half the loaded count; with 50 items, 3
			// visible starting at position 22 gives 25 >= 50 / 2 = 25, so a request starts.
			if ((fragment.viewModel.visibleItemCount + fragment.viewModel.firstVisibleItem) >=
				fragment.viewModel.totalItemCount / 2 && fragment.viewModel.hasMorePages) {
				// Cleared before the call so scroll events arriving while the request runs do not
				// start another. isFirstPage false makes the result append to the existing items
				// instead of replacing them.
				fragment.viewModel.hasMorePages = false;
				fragment.viewModel.isFirstPage = false;
				fragment.viewModel.loadNextPage();
			}
		}
	}
}
