/*
 * Click handler that closes the dialog passed to its constructor. Every branch of the switch ends
 * in dialog.dismiss(), for modes 0 to 4 and for any other value. So the mode a caller passes, such
 * as mode 3 from DeleteInvoiceClickListener, does not change the visible outcome.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;

import app.invoice.InvoiceStep3Fragment;

import ir.ralteria.tamukandroidclient.ui.biz.commodity.detail.CommodityInfoActivity;

public final class CloseDialogListener implements View.OnClickListener {

    public final int mode;
    public final Dialog dialog;

    public CloseDialogListener(Dialog dialog, int mode) {

        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:dialog.dismiss();
                break;
            case 1:dialog.dismiss();
                break;
            case 2:dialog.dismiss();
                break;
            case 3:dialog.dismiss();
                break;
            case 4:int initialValue = CommodityInfoActivity.INITIAL_VALUE;
                dialog.dismiss();
                break;
            default:int defaultType = InvoiceStep3Fragment.DEFAULT_TYPE;
                dialog.dismiss();
                break;
        }
    }
}
