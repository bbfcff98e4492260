package wallet;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.wallet.wallet_balances.WalletFragment;

import listeners.TransactionsRefreshCallback;

/**
 * Retry row of the wallet balances: loads the balances again.
 */
public final class WalletCallback implements TransactionsRefreshCallback {

    public final WalletFragment fragment;

    public WalletCallback(WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.viewModel.loadBalances();
    }
}
