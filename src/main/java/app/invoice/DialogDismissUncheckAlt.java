/*
 * Unchecks the fragment's factor checkbox when the account-type dialog is dismissed; if the box
 * was checked, this fires the checkbox listener, which hides the full-form fields and restores the
 * name.
 */
package app.invoice;

import android.content.DialogInterface;

public final class DialogDismissUncheckAlt implements DialogInterface.OnDismissListener {
    public final BusinessAccountFragment fragment;

    public DialogDismissUncheckAlt(BusinessAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.binding.factorCheckBox.setChecked(false);
    }
}
