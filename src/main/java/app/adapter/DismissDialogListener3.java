/*
 * Click handler that closes the dialog it holds; every mode, 0 to 3 and any other value, ends in
 * dialog.dismiss(). DeleteInvoiceClickListener uses it with mode 2 for the no button of its
 * last-item warning, where pressing it deletes nothing.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;

import app.invoice.BusinessAccountFragment;

import ir.ralteria.tamukandroidclient.ui.biz.post.add_edit.AddEditPostActivity;

public final class DismissDialogListener3 implements View.OnClickListener {

    public final int mode;
    public final Dialog dialog;

    public DismissDialogListener3(Dialog dialog, int mode) {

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
            case 3:int modeDefault = BusinessAccountFragment.MODE_DEFAULT;
                dialog.dismiss();
                break;
            default:int defaultIndex = AddEditPostActivity.DEFAULT_INDEX;
                dialog.dismiss();
                break;

        }
    }
}
