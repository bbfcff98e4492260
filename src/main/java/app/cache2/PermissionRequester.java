package app.cache2;

import android.app.Activity;
import android.os.Build;

import app.bravitia.R;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;

import java.util.List;

// Requests the notification permission and offers the app settings when it is permanently denied
public final class PermissionRequester implements Runnable {
    /**
     * The activity Dexter is bound to. It also hosts the settings dialog, which only appears when
     * this activity is a MainActivity.
     */
    public final Activity activity;

    @Override
    public final void run() {
        String[] permissions;

        DexterBuilder.Permission withActivityResult = Dexter.withActivity(this.activity);

        // Only request notification permission on Android 13 (API 33) and above
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = StoragePermissions.notificationPermissions;
        } else {
            // Below API 33 no permission is requested, so the listener below has nothing to report
            // as permanently denied.
            permissions = new String[0];  // Empty array for older versions
        }

        // The anonymous listener keeps this requester and its activity alive until Dexter calls
        // back.
        withActivityResult.withPermissions(permissions).withListener(new MultiplePermissionsListener() {
            @Override
            public final void onPermissionsChecked(MultiplePermissionsReport report) {
                report.areAllPermissionsGranted();

                // If any permission is permanently denied, show a dialog with the option to open settings
                if (report.isAnyPermissionPermanentlyDenied()) {
                    PermissionRequester permissionRequester = PermissionRequester.this;
                    Activity currentActivity = permissionRequester.activity;
                    // Other activities get no prompt after a permanent denial. The report is still
                    // received but nothing is shown.
                    if (currentActivity instanceof MainActivity) {
                        // Get dialog title and message from resources
                        String title = currentActivity.getString(R.string.dialog_notification_permission_title);
                        // This reads the same activity as currentActivity, through the field.
                        String message = PermissionRequester.this.activity.getString(R.string.dialog_notification_permission_message);

                        // Create and configure the dialog
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(currentActivity);
                        builder.setTitle(title);
                        builder.setMessage(message);

                        // Add "Go to settings" button with listener
                        builder.setPositiveButton(currentActivity.getString(R.string.go_to_settings), new OpenSettingsListener(currentActivity));

                        // Add "Cancel" button with listener
                        builder.setNegativeButton(currentActivity.getString(R.string.cancel_fa), new CancelDialogListener());

                        builder.show();
                    }
                }
            }

            // Required override for MultiplePermissionsListener
            @Override
            public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                // Continue with the permission request
                token.continuePermissionRequest();
            }
        }).check();
    }

    // Stores the Activity used for the permission request
    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }
}
