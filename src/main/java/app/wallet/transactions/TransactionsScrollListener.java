/*
 * Requests the next page of transactions for the fragment's account once a downward scroll reaches
 * half of the loaded items, keeping the layout manager's counts in the view model.
 */
package app.wallet.transactions;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.wallet.transactions.TransactionsFragment;

public final class TransactionsScrollListener extends RecyclerView.OnScrollListener {
	
	public final TransactionsFragment fragment;
	public final LinearLayoutManager layoutManager;
	
	public TransactionsScrollListener(TransactionsFragment fragment, LinearLayoutManager layoutManager) {
		this.fragment = fragment;
		this.layoutManager = layoutManager;
	}
	
	@Override
	public void onScrolled(RecyclerView rv, int dx, int dy) {
		fragment.viewModel.visibleItemCount = layoutManager.getChildCount();
		fragment.viewModel.totalItemCount = layoutManager.getItemCount();
		
		if (dy > 0) { //check for scroll down
			fragment.viewModel.firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
			
			// With 100 items loaded, 6 visible starting at position 44 gives 50 >= 100 / 2 = 50,
			// so a load starts; upward or zero vertical scrolls never reach this check.
			if ((fragment.viewModel.visibleItemCount + fragment.viewModel.firstVisibleItem) >=
				fragment.viewModel.totalItemCount / 2 && fragment.viewModel.hasMorePages) {
				// Cleared first so further scrolls do not repeat the request. The view model sets
				// hasMorePages from the response on success and back to true on failure.
				// isFirstPage false keeps the loaded items and appends the new page.
				fragment.viewModel.hasMorePages = false;
				fragment.viewModel.isFirstPage = false;
				fragment.viewModel.loadTransactions(fragment.accountId);
			}
		}
	}
}
