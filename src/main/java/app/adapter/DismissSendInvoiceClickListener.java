/*
 * Dismisses the stored dialog on click for every action value, whether 0, 1, 2 or any other. Only
 * the default branch reads the send invoice screen's initial step constant, into a local that
 * nothing uses.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;

import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.send.SendInvoiceActivity;

/**
 * Dismisses a dialog of the send-invoice screens.
 */
public final class DismissSendInvoiceClickListener implements View.OnClickListener {
    /**
     * Chooses the branch only; all branches dismiss the same dialog.
     */
    public final int action;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 1: {
                dialog.dismiss();
                break;
            }
            case 2: {
                dialog.dismiss();
                break;
            }
            case 0: {
                dialog.dismiss();
                break;
            }
            default: {
                Dialog dialog = this.dialog;
                int step = SendInvoiceActivity.INITIAL_STEP;
                dialog.dismiss();
                break;
            }
        }
    }

    /**
     * The dialog comes first, then the action, as in DismissDialogClickListener.
     */
    public DismissSendInvoiceClickListener(final Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
}
