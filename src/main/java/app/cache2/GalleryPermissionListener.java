/*
 * When the permission check reports every permission granted, opens the system picker over the
 * shared image collection. The choice comes back under request code 1, and refused permissions
 * lead to nothing.
 */
package app.cache2;

import android.content.Intent;
import android.provider.MediaStore;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import ir.ralteria.tamukandroidclient.utils.ImagePickerActivity;

import java.util.List;

public final class GalleryPermissionListener implements MultiplePermissionsListener {
    public final ImagePickerActivity activity;

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continues the request at once rather than showing a rationale.
        token.continuePermissionRequest();
    }

    public GalleryPermissionListener(ImagePickerActivity imagePickerActivity) {
        this.activity = imagePickerActivity;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        ImagePickerActivity imagePickerActivity = this.activity;
        if (report.areAllPermissionsGranted()) {
            // The static file name gets a fresh timestamp here too, as in the camera path.
            ImagePickerActivity.outputFileName = System.currentTimeMillis() + ".jpg";
            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            imagePickerActivity.startActivityForResult(intent, 1);
        }
    }
}
