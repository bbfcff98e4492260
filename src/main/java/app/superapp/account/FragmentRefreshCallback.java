/*
 * Acts as a LiveData observer, an error retry listener and a swipe-to-refresh listener for a
 * fragment held as a plain Fragment. Each callback casts that fragment to a different screen type:
 * onChanged to MyBravitiaTeammatesFragment, onRetry to TransactionsFragment and onRefresh to
 * WalletFragment. A callback therefore works only when the held fragment is of its type; otherwise
 * the cast throws ClassCastException.
 */
package app.superapp.account;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback2.ErrorRetryListener;
import wallet.WalletViewModel;
import app.wallet.transactions.TransactionsViewModel;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.teammates.all_teammates.MyBravitiaTeammatesFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.wallet.transactions.TransactionsFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.wallet.wallet_balances.WalletFragment;

public final class FragmentRefreshCallback implements Observer, ErrorRetryListener, SwipeRefreshLayout.OnRefreshListener {

    public final Fragment fragment;

    public FragmentRefreshCallback(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object data) {
        // Expects a Boolean; a null value would throw NullPointerException when unboxed for
        // setRefreshing.
        Boolean isRefreshing = (Boolean) data;

        ((MyBravitiaTeammatesFragment) fragment).binding.swipeRefresh.setRefreshing(isRefreshing);
    }

    @Override
    public void onRetry() {
        TransactionsViewModel viewModel = ((TransactionsFragment) fragment).viewModel;
        String accountId = ((TransactionsFragment) fragment).accountId;

        // Puts the paging flags back into a first-page state before asking again for this
        // account's transactions.
        viewModel.isFirstPage = true;
        viewModel.hasMorePages = false;
        viewModel.firstPageErrorEnabled = true;

        viewModel.loadTransactions(accountId);
    }

    @Override
    public void onRefresh() {
        WalletViewModel viewModel = ((WalletFragment) fragment).viewModel;

        // Marks the load as a refresh before loadBalances runs.
        viewModel.isRefreshing = true;
        viewModel.loadBalances();
    }
}
