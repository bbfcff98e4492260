/*
 * Dismisses the given dialog when clicked. Every case of type, including default, ends in the same
 * dismiss, so the value passed does not change what happens.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;

import app.invoice.BusinessAccountFragment;

public final class DismissDialogListener implements View.OnClickListener {

    public final int type;
    public final Dialog dialog;

    /**
     * The dialog comes first and the type second, the reverse of the field order.
     */
    public DismissDialogListener(Dialog dialog, int i) {
        this.type = i;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (this.type) {
            default:
                int i = BusinessAccountFragment.MODE_DEFAULT;
                this.dialog.dismiss();
                return;
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                this.dialog.dismiss();
                return;
        }
    }
}
