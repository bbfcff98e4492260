/*
 * Restarts the transactions list from its first page when a refresh is requested, resetting the
 * view model's paging flags and then reloading for the fragment's account.
 */
package app.wallet.transactions;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.wallet.transactions.TransactionsFragment;

import listeners.TransactionsRefreshCallback;

public final class TransactionsRefreshListener
	implements TransactionsRefreshCallback {
	
	public final TransactionsFragment fragment;
	
	public TransactionsRefreshListener(TransactionsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onRefresh() {
		TransactionsViewModel viewModel = fragment.viewModel;
		String accountId = fragment.accountId;
		// With isFirstPage set, loadTransactions requests page 1 and a successful response
		// replaces the existing items; hasMorePages false blocks scroll-triggered loads until the
		// response arrives.
		viewModel.isFirstPage = true;
		viewModel.hasMorePages = false;
		viewModel.firstPageErrorEnabled = true;
		viewModel.loadTransactions(accountId);
	}
}
