/*
 * Dismisses one dialog when a view is clicked, whatever the action value is. Every branch ends in
 * dialog.dismiss(), so 0, 1 to 6, and any unlisted or negative value give the same result.
 * Branches 2 to 5 also read a static constant of a screen class into a local that nothing else
 * uses.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;

import app.invoice.InvoiceStep3Fragment;
import ir.ralteria.tamukandroidclient.ui.biz.chat.SupportChatActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.request.RequestInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.sod.send.SodSendInvoiceActivity;

/**
 * Dismisses a dialog; the action only tells which screen the dialog belongs to.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    /**
     * The tag picked by the caller; it changes only which branch runs, not what the click does.
     */
    public final int action;
    /**
     * Must be non-null, because every branch calls dismiss on it.
     */
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 1: {
                dialog.dismiss();
                break;
            }
            case 2: {
                Dialog dialog = this.dialog;
                int mode = SupportChatActivity.DEFAULT_MODE;
                dialog.dismiss();
                break;
            }
            case 3: {
                Dialog dialog = this.dialog;
                int type = InvoiceStep3Fragment.DEFAULT_TYPE;
                dialog.dismiss();
                break;
            }
            case 4: {
                Dialog dialog = this.dialog;
                int step = RequestInvoiceActivity.INITIAL_STEP;
                dialog.dismiss();
                break;
            }
            case 5: {
                Dialog dialog = this.dialog;
                int step = SodSendInvoiceActivity.INITIAL_STEP;
                dialog.dismiss();
                break;
            }
            case 6: {
                dialog.dismiss();
                break;
            }
            case 0:
            default: {
                dialog.dismiss();
                break;
            }
        }
    }

    /**
     * Takes the dialog first and the action second, which is the reverse of the field order.
     */
    public DismissDialogClickListener(final Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
}
