package app.cache2;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import base.BaseActivity;

// Saves a bitmap into the app's files directory once the permissions are granted
public final class BitmapSaver implements MultiplePermissionsListener {
    /**
     * Kept only to resolve getFilesDir when the save runs.
     */
    public final Context context;
    public final String fileName;
    public final Bitmap bitmap;

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        // Save the bitmap only if all permissions are granted
        if (report.areAllPermissionsGranted()) {
            // A failed write is logged; the caller is never told.
            try {
                File imagesFolder = new File(context.getFilesDir(), "MyAppName" + File.separator + "Images");

                if (!imagesFolder.exists()) {
                    imagesFolder.mkdirs();  // Create the folder if it doesn't exist
                }

                // Every instance uses the name "abs", so each save replaces the previous abs.jpeg.
                File file = new File(imagesFolder, fileName + ".jpeg");
                FileOutputStream fos = new FileOutputStream(file);

                // Compress and save the bitmap as a JPEG with 100% quality
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                bitmap.compress(format, 100, fos);

                fos.close();  // Close the file output stream
            } catch (IOException e) {
                Log.e("BitmapSaver", "Failed to save image " + fileName, e);
            }
        }
        report.isAnyPermissionPermanentlyDenied();
    }

    public BitmapSaver(BaseActivity baseActivity, Bitmap bitmap) {
        this.context = baseActivity;
        // The name is fixed for every instance and is not taken from the caller.
        this.fileName = "abs";
        this.bitmap = bitmap;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        // The request goes on without showing a rationale.
        token.continuePermissionRequest();
    }
}
