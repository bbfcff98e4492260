/*
 * Forwards a tap on an account to the login fragment by simulating a click on its login button, so
 * both paths run that button's handler.
 */
package accounts.ui;

import android.view.View;

import ir.ralteria.tamukandroidclient.ui.super_app.login.select_account_to_login.SelectAccountToLoginFragment;

public final class LoginAccountClickListener implements View.OnClickListener {

    public final SimpleAccountAdapter owner;

    public LoginAccountClickListener(SimpleAccountAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        ((SelectAccountToLoginFragment.LoginAccountSelector) owner.selectionCallback)
                .fragment.binding.loginButton.performClick();
    }
}
