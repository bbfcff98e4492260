/*
 * Dismisses the given dialog on click. `mode` is stored and switched on, but every mode, 0 or any
 * other, runs the same dismiss call.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener2 implements View.OnClickListener {

    public final int mode;

    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }

    public DismissDialogListener2(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
