/*
 * Clears the checkbox in the held InvoiceStep3Fragment's binding when the dialog it listens to is
 * dismissed; the dismissed dialog itself is unused.
 */
package app.invoice;

import android.content.DialogInterface;

public final class CheckboxResetOnDismissListener implements DialogInterface.OnDismissListener {
    public final InvoiceStep3Fragment dialog;

    public CheckboxResetOnDismissListener(InvoiceStep3Fragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.dialog.binding.checkBox.setChecked(false);
    }
}
