/*
 * Positive button of the permanently-denied permission dialog: it closes the dialog and opens this
 * app's system details settings page so the permission can be granted by hand.
 */
package app.ui.profile;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment;

// Component: GoToSettingsListener
// Opens app settings to allow manual permission grant.
public final class GoToSettingsListener implements DialogInterface.OnClickListener  {
    public final ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment fragment;
    public GoToSettingsListener(ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment f) { this.fragment = f; }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The details settings action needs a package Uri naming the app; the fragment receives
        // the result under request code 101.
        Uri uri = Uri.fromParts("package", fragment.requireContext().getPackageName(), null);
        intent.setData(uri);
        fragment.startActivityForResult(intent, 101);
    }
}
