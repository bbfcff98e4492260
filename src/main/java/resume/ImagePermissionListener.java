/*
 * Handles the outcome of a Dexter multi-permission request made for the fragment's image picking.
 * When every permission is granted, it opens the image source dialog and hands the fragment and
 * its image request code to the pick listener. When any permission is permanently denied, it shows
 * a dialog whose positive button leads toward settings. The two checks are separate ifs, so each
 * report is tested against both.
 */
package resume;

import androidx.appcompat.app.AlertDialog;

import app.bravitia.R;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import ir.ralteria.tamukandroidclient.utils.ImagePickerActivity;

import java.util.List;

import app.listeners.CancelClickListener;
import app.listeners.DialogClickListener;

import legalaccount.ImagePickListener;

public final class ImagePermissionListener implements MultiplePermissionsListener {

    public final LegalResumeBusinessInfoFragment fragment;

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            ImagePickerActivity.showSourceDialog(fragment.requireContext(), new ImagePickListener(fragment, fragment.imageRequestCode));
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            // Permissions can no longer be requested: offer a way to the app settings.
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
            builder.setTitle(fragment.getString(R.string.dialog_permission_title));
            builder.setMessage(fragment.getString(R.string.dialog_permission_message));
            builder.setPositiveButton(fragment.getString(R.string.go_to_settings), new DialogClickListener(1, fragment));
            builder.setNegativeButton(fragment.getString(android.R.string.cancel), new CancelClickListener(1));
            builder.show();
        }
    }

    public ImagePermissionListener(LegalResumeBusinessInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        // Continuing straight away skips any rationale UI and lets Dexter go on with the request;
        // the result then arrives in onPermissionsChecked.
        token.continuePermissionRequest();
    }
}
