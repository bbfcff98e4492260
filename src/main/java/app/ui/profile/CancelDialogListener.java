/*
 * Dialog button listener that just cancels its dialog; Step1PermissionListener uses it for the
 * negative button of the permission dialog.
 */
package app.ui.profile;

import android.content.DialogInterface;

// Component: CancelDialogListener
// Cancels permission-related dialogs.
public final class CancelDialogListener implements DialogInterface.OnClickListener  {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
