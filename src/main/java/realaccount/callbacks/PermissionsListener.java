/*
 * Receives the result of a Dexter multi-permission request for picking a profile image. If every
 * permission was granted, it opens the image-source chooser. If any permission was permanently
 * denied, it shows a dialog. That dialog can either open app settings through
 * OpenAppSettingsClickListener or close through CancelDialogClickListener. When Dexter asks
 * whether to show a rationale, no rationale is shown and the request continues.
 */
package realaccount.callbacks;

import app.bravitia.R;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.real.create.AddEditRealAccountFragment;
import ir.ralteria.tamukandroidclient.utils.ImagePickerActivity;

import legalaccount.ImagePickListener;

import java.util.List;

public final class PermissionsListener implements MultiplePermissionsListener {
    public final AddEditRealAccountFragment fragment;

    public PermissionsListener(AddEditRealAccountFragment addEditRealAccountFragment) {
        this.fragment = addEditRealAccountFragment;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            AddEditRealAccountFragment addEditRealAccountFragment = this.fragment;
            // The ImagePickListener gets the fragment's requestCode, so the picked image is routed
            // back under that code.
            ImagePickerActivity.showSourceDialog(addEditRealAccountFragment.requireContext(), new ImagePickListener(addEditRealAccountFragment, addEditRealAccountFragment.requestCode));
        }
        // Permanently denied permissions can only be granted from the app settings.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            // This check runs separately from the grant branch above rather than as an else.
            AddEditRealAccountFragment addEditRealAccountFragment2 = this.fragment;
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(addEditRealAccountFragment2.requireContext());
            String string = addEditRealAccountFragment2.getString(R.string.dialog_permission_title);
            builder.setTitle(string);
            String string2 = addEditRealAccountFragment2.getString(R.string.dialog_permission_message);
            builder.setMessage(string2);
            // The positive button leads to app settings and the negative button just cancels the
            // dialog.
            builder.setPositiveButton(addEditRealAccountFragment2.getString(R.string.go_to_settings), new OpenAppSettingsClickListener(addEditRealAccountFragment2));
            builder.setNegativeButton(addEditRealAccountFragment2.getString(android.R.string.cancel), new CancelDialogClickListener());
            builder.show();
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // No rationale is shown; the permission request continues at once.
        permissionToken.continuePermissionRequest();
    }
}
