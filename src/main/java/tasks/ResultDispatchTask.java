package tasks;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep3Fragment;

/**
 * Posted once the result of the legal account submission is shown (step 3): scrolls the review
 * to the result screen.
 */
public final class ResultDispatchTask implements Runnable {

    public final int kind;
    public final AddEditLegalAccountStep3Fragment fragment;
    public final BravitiaErrorScreen resultScreen;

    public ResultDispatchTask(int kind, AddEditLegalAccountStep3Fragment fragment, BravitiaErrorScreen resultScreen) {
        this.kind = kind;
        this.fragment = fragment;
        this.resultScreen = resultScreen;
    }

    @Override
    public final void run() {
        fragment.binding.container.smoothScrollTo(0, resultScreen.getTop());
    }
}
