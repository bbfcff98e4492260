/*
 * Pairs an ActivationCodeFragment with the SmsCodeListener interface, holding the fragment in a
 * final field assigned once by the constructor.
 */
package app.ui.buttons;

import ir.ralteria.tamukandroidclient.ui.super_app.login.activation_code.ActivationCodeFragment;

import app.selection.SmsCodeListener;

public final class ActivationCodeListener implements SmsCodeListener {

    public final ActivationCodeFragment fragment;

    public ActivationCodeListener(ActivationCodeFragment activationCodeFragment) {
        this.fragment = activationCodeFragment;
    }
}
