/*
 * Runs a two-minute countdown for the activation-code screen, ticking once per second. Each tick
 * shows the fragment's timer layout, writes the remaining whole seconds and sets the fragment's
 * loading flag. On finish the layout is hidden and the flag is cleared again.
 */
package app.ui.buttons;

import android.view.View;
import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.ralteria.tamukandroidclient.ui.super_app.login.activation_code.ActivationCodeFragment;

public final class ActivationCountdownTimer extends CountDownTimer {

    public final ActivationCodeFragment fragment;

    public ActivationCountdownTimer(ActivationCodeFragment activationCodeFragment) {
        super(120000L, 1000L);
        this.fragment = activationCodeFragment;
    }

    @Override 
    public final void onFinish() {
        ((ConstraintLayout) this.fragment.binding.timerLayout).setVisibility(View.INVISIBLE);
        this.fragment.loading = false;
    }

    @SuppressLint("SetTextI18n")
    @Override 
    public final void onTick(long millisUntilFinished) {
        ((ConstraintLayout) this.fragment.binding.timerLayout).setVisibility(View.VISIBLE);
        ((TextView) this.fragment.binding.timerText).setText(millisUntilFinished / 1000 + "");
        this.fragment.loading = true;
    }
}
