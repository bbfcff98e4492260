/*
 * Closes the dialog on a button click by cancelling it, whichever button was pressed.
 */
package realaccount.callbacks;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
