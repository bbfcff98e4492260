package app.cache2;

import android.os.Build;

import app.listeners.CancelClickListener;
import app.listeners.DialogClickListener;
import app.bravitia.R;

import base.BaseActivity;

/**
 * Holds the permission sets for each Android version and the dialog shown when storage access is
 * denied.
 */
public final class StoragePermissions {

    // Define permissions for different Android versions
    public static final String[] legacyStoragePermissions = {
            "android.permission.WRITE_EXTERNAL_STORAGE",  // Below Android 13 (API 33)
            "android.permission.READ_EXTERNAL_STORAGE"    // Below Android 13 (API 33)
    };

    /**
     * Requested instead of the legacy pair from API 33 onwards; see getRequiredPermissions.
     */
    public static final String[] imagePermissions = {
            "android.permission.READ_MEDIA_IMAGES"        // For Android 13 (API 33) and above
    };

    /**
     * PermissionRequester uses this only on API 33 and above.
     */
    public static final String[] notificationPermissions = {
            "android.permission.POST_NOTIFICATIONS"       // For Android 13 (API 33) and above
    };

    // --- Permission Utilities ---
    public static void showSettingsDialog(BaseActivity baseActivity) {
        // Show an alert dialog to notify the user and allow opening the app settings
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(baseActivity);

        // Set the dialog title and message
        String title = baseActivity.getString(R.string.dialog_permission_title);
        builder.setTitle(title);
        String message = baseActivity.getString(R.string.dialog_permission_message);
        builder.setMessage(message);

        // Add the "Go to settings" button
        String settingsButtonText = baseActivity.getString(R.string.go_to_settings);
        // The same code 2 is passed to CancelClickListener below.
        final DialogClickListener onClickListener = new DialogClickListener(2, baseActivity);
        builder.setPositiveButton(settingsButtonText, onClickListener);

        // Add the "Cancel" button
        final String cancelButtonText = baseActivity.getString(R.string.cancel_fa);
        final CancelClickListener cancelClickListener = new CancelClickListener(2);
        builder.setNegativeButton(cancelButtonText, cancelClickListener);

        builder.show();
    }

    // --- Version-Specific Permissions Helper ---
    // This method returns the storage permissions based on the Android version.
    public static String[] getRequiredPermissions() {
        // On API 33 or later this gives READ_MEDIA_IMAGES alone. Earlier versions get the write
        // and read external storage pair.
        return Build.VERSION.SDK_INT >= 33 ? imagePermissions : legacyStoragePermissions;
    }
}
