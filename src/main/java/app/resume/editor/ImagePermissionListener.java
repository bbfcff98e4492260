/*
 * Handles the result of a Dexter multi-permission request made for picking an image for the
 * personal-information fragment. When every permission is granted, it opens the image source
 * dialog and passes the fragment's current requestCode to the pick listener. When any permission
 * is permanently denied, it shows a dialog that offers the app settings. Rationale callbacks are
 * never shown to the user and simply continue the request.
 */
package app.resume.editor;

import app.bravitia.R;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import ir.ralteria.tamukandroidclient.utils.ImagePickerActivity;

import java.util.List;

import legalaccount.ImagePickListener;

public final class ImagePermissionListener implements MultiplePermissionsListener {
    public final PersonalInformationFragment fragment;

    public ImagePermissionListener(PersonalInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continues the request at once without first showing any explanation.
        token.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            ImagePickerActivity.showSourceDialog(this.fragment.requireContext(), new ImagePickListener(this.fragment, this.fragment.requestCode));
        }
        // Permanently denied permissions can only be granted from the app settings
        if (report.isAnyPermissionPermanentlyDenied()) {
            // A denial that is not permanent passes both checks and does nothing, so the user sees
            // neither dialog.
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.fragment.requireContext());
            builder.setTitle(this.fragment.getString(R.string.dialog_permission_title));
            builder.setMessage(this.fragment.getString(R.string.dialog_permission_message));
            builder.setPositiveButton(this.fragment.getString(R.string.go_to_settings), new OpenSettingsClickListener(this.fragment));
            builder.setNegativeButton(this.fragment.getString(android.R.string.cancel), new DismissClickListener());
            builder.show();
        }
    }
}
