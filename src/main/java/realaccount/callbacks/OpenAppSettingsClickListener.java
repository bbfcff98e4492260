/*
 * Cancels the dialog, then opens the system app-details settings screen for this app's own
 * package, where denied permissions can be granted by hand.
 */
package realaccount.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.real.create.AddEditRealAccountFragment;

public final class OpenAppSettingsClickListener implements DialogInterface.OnClickListener {
    public final AddEditRealAccountFragment fragment;

    public OpenAppSettingsClickListener(AddEditRealAccountFragment addEditRealAccountFragment) {
        this.fragment = addEditRealAccountFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AddEditRealAccountFragment addEditRealAccountFragment = this.fragment;
        dialogInterface.cancel();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", addEditRealAccountFragment.requireContext().getPackageName(), null));
        // Started for a result with request code 101, so the fragment's onActivityResult can react
        // when the user returns.
        addEditRealAccountFragment.startActivityForResult(intent, 101);
    }
}
