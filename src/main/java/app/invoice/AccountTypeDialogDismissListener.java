package app.invoice;

import android.content.DialogInterface;

/**
 * When a prompt that blocks the official-invoice request closes, the request box is unchecked
 * again, since the invoice cannot be issued as things stand.
 */
public final class AccountTypeDialogDismissListener implements DialogInterface.OnDismissListener {

    public final InvoiceStep3Fragment fragment;

    public AccountTypeDialogDismissListener(InvoiceStep3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        fragment.binding.isFactorCheckBox.setChecked(false);
    }
}
