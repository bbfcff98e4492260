/*
 * Gathers the login-with-password screen's views into final fields, several of them under more
 * than one name; the constructor only stores what it is given and looks nothing up, so the caller
 * must supply already inflated views.
 */
package ui.binding;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaPrimaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaWhiteBorderedButton;

/**
 * Holds the login with password screen: phone and password inputs and the login buttons.
 */
public final class LoginWithPasswordBinding {
    public final BravitiaPrimaryDarkButton btnLogin;

    /**
     * Same button as btnLogin, so a listener or state set through either name affects the one
     * view.
     */
    public final BravitiaPrimaryDarkButton loginButton;

    public final BravitiaWhiteBorderedButton btnLoginWithCode;

    public final EditText edtPassword;

    /**
     * Same EditText as edtPassword.
     */
    public final EditText passwordInput;

    public final EditText edtPhoneNumber;

    /**
     * mobileInput and mobileNumber both alias edtPhoneNumber, so all three names reach the one
     * input field.
     */
    public final EditText mobileInput;

    public final EditText mobileNumber;

    public final ImageView icClearPhoneNumber;

    public final ImageView icVisibility;

    public LoginWithPasswordBinding(ConstraintLayout rootView, BravitiaPrimaryDarkButton btnLogin,
            BravitiaWhiteBorderedButton btnLoginWithCode, EditText edtPassword,
            EditText edtPhoneNumber, ImageView icClearPhoneNumber, ImageView icVisibility) {
        this.btnLogin = btnLogin;
        this.loginButton = btnLogin;
        this.btnLoginWithCode = btnLoginWithCode;
        this.edtPassword = edtPassword;
        this.passwordInput = edtPassword;
        this.edtPhoneNumber = edtPhoneNumber;
        this.mobileInput = edtPhoneNumber;
        this.mobileNumber = edtPhoneNumber;
        this.icClearPhoneNumber = icClearPhoneNumber;
        this.icVisibility = icVisibility;
    }
}
