package accounts.all_accounts.support;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.all_accounts.MyBravitiaAccountsFragment;

import listeners.TransactionsRefreshCallback;

/**
 * This class implements {@link TransactionsRefreshCallback} listener
 * callbacks to be used in the accounts fragment.
 */

public final class RetryCallback implements TransactionsRefreshCallback {

    public final MyBravitiaAccountsFragment fragment;

    public RetryCallback(MyBravitiaAccountsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Retry fetches both lists again and marks the view model as refreshing until an error
        // path clears it.
        fragment.viewModel.reloadAll();
    }
}
