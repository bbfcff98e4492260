/*
 * Receives Dexter's answer to the storage permission request started by ClickDispatcher kind 0.
 * When every permission is granted it opens the image source chooser with the request code stored
 * on the fragment. When any permission is permanently denied it offers a dialog that either opens
 * app settings or cancels. The two checks are independent, and a denial that is not permanent
 * leads to neither.
 */
package app.ui.profile;

import app.bravitia.R;

import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment;
import ir.ralteria.tamukandroidclient.utils.ImagePickerActivity;

import legalaccount.ImagePickListener;

import java.util.List;

// Component: PermissionListener
// Handles the result of the image permission request made via Dexter.
public final class Step1PermissionListener implements MultiplePermissionsListener  {
    public final ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment fragment;
    public Step1PermissionListener(ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment f) { this.fragment = f; }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            // Open picker
            ImagePickerActivity.showSourceDialog(fragment.requireContext(), new ImagePickListener(fragment, fragment.pendingRequestCode));
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            // Send to settings
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
            builder.setTitle(fragment.getString(R.string.dialog_permission_title));
            builder.setMessage(fragment.getString(R.string.dialog_permission_message));
            builder.setPositiveButton(fragment.getString(R.string.go_to_settings), new GoToSettingsListener(fragment));
            builder.setNegativeButton(fragment.getString(android.R.string.cancel), new CancelDialogListener());
            builder.show();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continuing without a rationale makes Dexter go straight on to the system prompt instead
        // of waiting for the app to explain.
        permissionToken.continuePermissionRequest();
    }
}
