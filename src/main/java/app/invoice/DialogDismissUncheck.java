/*
 * Unchecks the fragment's factor checkbox when its dialog is dismissed; if the box was checked,
 * this fires the checkbox listener, which hides the full-form fields and restores the profile
 * name.
 */
package app.invoice;

import android.content.DialogInterface;

public final class DialogDismissUncheck implements DialogInterface.OnDismissListener {
    public final BusinessAccountFragment fragment;

    public DialogDismissUncheck(BusinessAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.binding.factorCheckBox.setChecked(false);
    }
}
