/*
 * When the permission check reports every requested permission granted, launches the camera to
 * save a photo. The file name is a fresh timestamp kept in the static
 * ImagePickerActivity.outputFileName. If any permission is refused, nothing happens.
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

public final class CameraPermissionListener implements MultiplePermissionsListener {
    public final ImagePickerActivity activity;

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continues the request at once instead of showing a rationale.
        token.continuePermissionRequest();
    }

    public CameraPermissionListener(ImagePickerActivity imagePickerActivity) {
        this.activity = imagePickerActivity;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        ImagePickerActivity imagePickerActivity = this.activity;
        if (report.areAllPermissionsGranted()) {
            ImagePickerActivity.outputFileName = System.currentTimeMillis() + ".jpg";
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Camera apps read the "output" extra as the target URI, which copyToCacheUri builds
            // from the new file name.
            intent.putExtra("output", imagePickerActivity.copyToCacheUri(null, ImagePickerActivity.outputFileName));
            // The capture starts only if some activity can handle the intent, and request code 0
            // marks the camera result.
            if (intent.resolveActivity(imagePickerActivity.getPackageManager()) != null) {
                imagePickerActivity.startActivityForResult(intent, 0);
            }
        }
    }
}
