/*
 * Answers a pull-to-refresh gesture by asking the accounts fragment's view model to reload
 * everything. The fragment's viewModel field must already be set when the gesture arrives.
 */
package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.all_accounts.MyBravitiaAccountsFragment;

/**
 * Pull-to-refresh of the accounts screen: invitations and accounts are loaded again.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final int kind;
    public final MyBravitiaAccountsFragment fragment;

    public RefreshListener(int kind, MyBravitiaAccountsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // Nothing here stops the refresh spinner, so it keeps turning until other code ends it.
        fragment.viewModel.reloadAll();
    }
}
