/*
 * Closes a dialog on click; every actionType value, including values outside 0 to 2, leads to the
 * same dismiss call, so actionType does not change the result.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener2 implements View.OnClickListener {
    public final Dialog dialog;
    public final int actionType;

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                dialog.dismiss(); break;
            case 1:
                dialog.dismiss(); break;
            case 2:
                dialog.dismiss(); break;
            default:
                dialog.dismiss(); break;
        }
    }

    public DismissDialogClickListener2(Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.dialog = dialog;
    }
}
