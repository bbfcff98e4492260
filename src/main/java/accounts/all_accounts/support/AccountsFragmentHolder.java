package accounts.all_accounts.support;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.all_accounts.MyBravitiaAccountsFragment;

import callbacks.CreateAccountCallback;

/**
 * This class implements {@link CreateAccountCallback} listener
 * callbacks to be used in the accounts fragment.
 */

public final class AccountsFragmentHolder
        implements CreateAccountCallback {

    /**
     * The accounts fragment that this CreateAccountCallback listener is bound to.
     */
    public final MyBravitiaAccountsFragment fragment;

    public AccountsFragmentHolder(MyBravitiaAccountsFragment fragment) {
        this.fragment = fragment;
    }

}
