/*
 * Runs an image pick-and-crop flow. onCreate reads crop settings from the launching intent and
 * asks for storage permissions through Dexter for the camera or gallery source. When a source
 * returns, onActivityResult resolves a file path for the picked image and copies it into the
 * external cache under the shared outputFileName. It then hands the cache uri to startCrop, which
 * launches UCropActivity. The crop result comes back through onActivityResult and is returned to
 * the caller under IMAGE_PATH_KEY, while every failure or cancel ends through finishCancelled.
 * startCrop reads the settings fields that onCreate fills in.
 */
package ir.ralteria.tamukandroidclient.utils;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import app.bravitia.R;

import app.dialog.SettingsDialogListener;

import com.karumi.dexter.Dexter;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import base.BaseActivity;

import app.cache2.CameraPermissionListener;
import app.cache2.GalleryPermissionListener;
import app.cache2.StoragePermissions;
import app.cache2.ContentUriHelper;

import compat.ContextCompatHelper;

/**
 * This activity is created for work on image selection from camera or device gallery.
 * When user selects an image then it open UCrop for user to crop the image and create a well
 * proportioned image and as a final step it sets the path of the url as activity result.
 */
public class ImagePickerActivity extends BaseActivity {
    /**
     * These are the extra keys a caller uses. lock_aspect_ratio and image_picker_option are read
     * as literal keys in onCreate instead.
     */
    public static final String IMAGE_PATH_KEY = "path";
    public static final String ASPECT_RATIO_WIDTH = "aspect_ratio_x";
    public static final String ASPECT_RATIO_HEIGHT = "aspect_ratio_Y";
    public static final String IMAGE_COMPRESSION_QUALITY = "compression_quality";
    public static final String SET_BITMAP_MAX_WIDTH_HEIGHT = "set_bitmap_max_width_height";
    public static final String BITMAP_MAX_WIDTH = "max_width";
    public static final String BITMAP_MAX_HEIGHT = "max_height";
    /**
     * Values for image_picker_option, and also request codes matched in onActivityResult.
     */
    public static final int SELECT_CAMERA_IMAGE = 0;
    public static final int SELECT_GALLERY_IMAGE = 1;
    /**
     * Request code for the crop screen; its result is matched against this value.
     */
    private static final int UCROP_REQUEST_CODE = 69;
    /**
     * Static, so every instance shares one name. It is the cache file name for both the camera and
     * gallery copies, and it must be set before a source result arrives.
     */
    public static String outputFileName;
    public boolean lockAspectRatio = false;
    public boolean limitBitmapSize = false;
    /**
     * Defaults used when the intent omits an extra: a 16:9 ratio, a 1000 by 1000 maximum size and
     * quality 80. Ratio and size take effect only when their flags are true.
     */
    public int aspectRatioX = 16;
    public int aspectRatioY = 9;
    public int maxWidth = 1000;
    public int maxHeight = 1000;
    public int compressionQuality = 80;

    /**
     * Show image picking options from UI and call listener when action performed
     *
     * @param context  current activity context
     * @param listener pick option listener
     */
    public static void showSourceDialog(Context context, ImagePickerListener listener) {
        // Items are listed camera first, then gallery, and the click is handled by a
        // SettingsDialogListener built around the given listener.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(context.getString(R.string.lbl_set_profile_photo));
        String[] items = {context.getString(R.string.lbl_take_camera_picture), context.getString(R.string.lbl_choose_from_gallery)};
        alertDialog.setItems(items, new SettingsDialogListener(3, listener));
        AlertDialog alertDialog1 = alertDialog.create();
        alertDialog1.show();
    }

    /**
     * Set data to crop image using UCrop library and also set extra parameter to it.
     * This method also set up destination image path.
     *
     * @param uri image source uri
     */
    public final void startCrop(Uri uri) {
        // The cropped output goes to the internal cache, while the input copy lives in the
        // external cache.
        File destinationFile = getCacheDir();

        // The uri must resolve to at least one row with a display name; the first row's name
        // becomes the output file name.
        Cursor returnCursor =
                getContentResolver().query(uri, null, null, null, null);
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        returnCursor.moveToFirst();
        String name = returnCursor.getString(nameIndex);
        returnCursor.close();

        // getName keeps only the last path element, so a name like a/b.jpg becomes b.jpg and stays
        // inside the cache directory.
        String destinationFileName = new File(name).getName();

        Uri mOutputUri = Uri.fromFile(new File(destinationFile, destinationFileName));

        // These keys are the extras UCropActivity reads, and the output format is always JPEG at
        // compressionQuality.
        Bundle options = new Bundle();
        options.putInt("com.yalantis.ucrop.CompressionQuality", compressionQuality);
        options.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompatHelper.getColor(this, R.color.colorPrimary));
        options.putInt("com.yalantis.ucrop.StatusBarColor", ContextCompatHelper.getColor(this, R.color.colorPrimary));
        options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name());
        // Without this flag no ratio is sent, and the user may crop freely.
        if (lockAspectRatio) {
            options.putFloat("com.yalantis.ucrop.AspectRatioX", (float) aspectRatioX);
            options.putFloat("com.yalantis.ucrop.AspectRatioY", (float) aspectRatioY);
        }
        if (limitBitmapSize) {
            options.putInt("com.yalantis.ucrop.MaxSizeX", maxWidth);
            options.putInt("com.yalantis.ucrop.MaxSizeY", maxHeight);
        }

        Intent intent = new Intent();
        Bundle argsBundle = new Bundle();
        argsBundle.putParcelable("com.yalantis.ucrop.InputUri", uri);
        argsBundle.putParcelable("com.yalantis.ucrop.OutputUri", mOutputUri);
        // The input uri, the output uri and all options travel together in one extras bundle.
        argsBundle.putAll(options); // options we have set

        intent.setClass(this, UCropActivity.class);
        intent.putExtras(argsBundle);

        startActivityForResult(intent, UCROP_REQUEST_CODE);
    }

    /**
     * Copy an image into the external cache and return its provider uri.
     *
     * @param src      source file to copy, or null to only create the destination path
     * @param fileName destination file name
     */
    public final Uri copyToCacheUri(File src, String fileName) {
        // The copy goes to the external cache root, which is created first if it is missing.
        File dir = new File(getExternalCacheDir(), "");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File file = null;

        // With no source, only the destination uri is built, so the caller relies on the file at
        // that name already holding the image, as the camera path does.
        if (src == null) {
            file = new File(dir, fileName);
        } else {
            file = new File(dir, fileName);
            try (FileInputStream fileInputStream = new FileInputStream(src);
                 FileOutputStream fileOutputStream = new FileOutputStream(file)) {

                FileChannel inChannel = fileInputStream.getChannel();
                FileChannel outChannel = fileOutputStream.getChannel();

                // transferTo copies the whole source in one call, starting at position zero.
                inChannel.transferTo(0, inChannel.size(), outChannel);
            } catch (IOException e) {
                // A failed copy returns null, which the gallery path turns into a cancel.
                e.printStackTrace();
                return null;
            }
        }

        // The authority is the package name plus .provider. It must match a FileProvider declared
        // for the app that covers the external cache, or getUriForFile throws.
        return FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
    }

    /**
     * Finish with failure
     */
    public final void finishCancelled() {
        // An empty intent is still set as result data, so callers get RESULT_CANCELED together
        // with a non-null intent.
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public final void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // The request code selects the stage: the crop result, a code 96 result, a gallery pick or
        // a camera capture. Any other code cancels.
        switch (requestCode) {
            case UCROP_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        finishCancelled();
                    } else {
                        // The crop output uri, not a path string, is returned under
                        // IMAGE_PATH_KEY.
                        final Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                        Intent intent = new Intent();
                        intent.putExtra(IMAGE_PATH_KEY, resultUri);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    finishCancelled();
                }
                break;
            case 96:
                // Reads the crop error extra, then cancels.
                final Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
                finishCancelled();
                break;

            case SELECT_GALLERY_IMAGE:
                String path = null;
                if (resultCode == RESULT_OK) {
                    // The shape of the uri decides how a real file path is found. A branch that
                    // cannot resolve one leaves path null.
                    Uri selectedImageUri = data.getData();

                    if (DocumentsContract.isDocumentUri(this, selectedImageUri)) {
                        if ("com.android.externalstorage.documents".equals(selectedImageUri.getAuthority())) {
                            final String docId = DocumentsContract.getDocumentId(selectedImageUri);
                            // A document id like primary:DCIM/a.jpg splits into type primary and
                            // the relative part DCIM/a.jpg, giving the external storage root plus
                            // /DCIM/a.jpg. Any other type maps under /storage/ followed by that
                            // type.
                            final String[] split = docId.split(":");
                            final String type = split[0];
                            if ("primary".equalsIgnoreCase(type)) {
                                path = Environment.getExternalStorageDirectory() + "/" + split[1];
                            } else {
                                path = "/storage/" + type + "/" + split[1];
                            }
                        } else if ("com.android.providers.downloads.documents".equals(selectedImageUri.getAuthority())) {
                            String fileName = null;


                            // A download is first looked up by display name in the public Download
                            // folder.
                            String[] projection = {android.provider.MediaStore.MediaColumns.DISPLAY_NAME};
                            Cursor cursor = null;
                            try {
                                cursor = getContentResolver().query(selectedImageUri, projection, null, null, null);
                                if (cursor != null && cursor.moveToFirst()) {
                                    int columnIndex = cursor.getColumnIndexOrThrow(android.provider.MediaStore.MediaColumns.DISPLAY_NAME);
                                    fileName = cursor.getString(columnIndex);
                                }
                            } finally {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }

                            if (fileName != null && new File(Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName).exists()) {
                                path = Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName;
                            } else {
                                // Otherwise a numeric id is appended to the public downloads uri
                                // and that row's data column is read. A non-numeric id such as
                                // raw:/storage/emulated/0/Download/a.jpg has raw: stripped and the
                                // rest is used as the path. Any other non-numeric id leaves path
                                // null.
                                final String id = DocumentsContract.getDocumentId(selectedImageUri);
                                try {
                                    final Uri contentUri = ContentUris.withAppendedId(
                                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                                    path = ContentUriHelper.getDataColumn(this, contentUri, null, null);
                                } catch (NumberFormatException e) {
                                    path = id.startsWith("raw:") ? id.substring(4) : null;
                                }
                            }
                        } else if ("com.android.providers.media.documents".equals(selectedImageUri.getAuthority())) {
                            // A media id like image:42 selects the images table and queries the
                            // row whose _id is 42. Types other than image, video and audio fall
                            // back to the generic external files table.
                            final String docId = DocumentsContract.getDocumentId(selectedImageUri);
                            final String[] split = docId.split(":");
                            final String type = split[0];
                            Uri contentUri = null;
                            if ("image".equals(type)) {
                                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            } else if ("video".equals(type)) {
                                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            } else if ("audio".equals(type)) {
                                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                            } else {
                                contentUri = MediaStore.Files.getContentUri("external");
                            }
                            final String selection = "_id=?";
                            final String[] selectionArgs = new String[]{split[1]};
                            path = ContentUriHelper.getDataColumn(this, contentUri, selection, selectionArgs);
                        }
                    } else if ("content".equalsIgnoreCase(selectedImageUri.getScheme())) {
                        // For this Photos authority, the last path segment is taken as the path;
                        // other content uris read their data column.
                        if ("com.google.android.apps.photos.content".equals(selectedImageUri.getAuthority())) {
                            path = selectedImageUri.getLastPathSegment();
                        } else {
                            path = ContentUriHelper.getDataColumn(this, selectedImageUri, null, null);
                        }
                    } else if ("file".equalsIgnoreCase(selectedImageUri.getScheme())) {
                        path = selectedImageUri.getPath();
                    }
                    if (path == null) {
                        finishCancelled();
                        break;
                    }
                    // The resolved file is copied into the external cache, and the copy's provider
                    // uri is cropped rather than the original.
                    File imageFileCompress = new File(path);
                    Uri destUri = copyToCacheUri(imageFileCompress, outputFileName);
                    if (destUri == null) {
                        finishCancelled();
                        break;
                    }
                    startCrop(destUri);

                } else {
                    finishCancelled();
                }
                break;
            case SELECT_CAMERA_IMAGE:

                if (resultCode == RESULT_OK) {
                    // The camera case passes no source file, so only the uri for outputFileName in
                    // the external cache is built, and then it is cropped.
                    File imageFile = null;
                    Uri destUri = copyToCacheUri(imageFile, outputFileName);
                    startCrop(destUri);
                } else {
                    finishCancelled();
                }
                break;
            default:
                finishCancelled();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
        Intent getIntent = getIntent();
        if (getIntent != null) {
            // Every extra falls back to the field's current value or to false, so an intent
            // without extras uses the defaults.
            aspectRatioX = getIntent.getIntExtra(ASPECT_RATIO_WIDTH, aspectRatioX);
            aspectRatioY = getIntent.getIntExtra(ASPECT_RATIO_HEIGHT, aspectRatioY);
            compressionQuality = getIntent.getIntExtra(IMAGE_COMPRESSION_QUALITY, compressionQuality);
            lockAspectRatio = getIntent.getBooleanExtra("lock_aspect_ratio", false);
            limitBitmapSize = getIntent.getBooleanExtra(SET_BITMAP_MAX_WIDTH_HEIGHT, false);
            maxWidth = getIntent.getIntExtra(BITMAP_MAX_WIDTH, maxWidth);
            maxHeight = getIntent.getIntExtra(BITMAP_MAX_HEIGHT, maxHeight);
            // The gallery case has no statements and falls through to default. Gallery, a missing
            // option (-1) and any other value therefore all run the gallery permission check.
            int imageSource = getIntent.getIntExtra("image_picker_option", -1);
            switch (imageSource) {
                case SELECT_CAMERA_IMAGE:
                    Dexter.withActivity(this)
                            .withPermissions(StoragePermissions.getRequiredPermissions())
                            .withListener(new CameraPermissionListener(this)).check();
                    break;
                case SELECT_GALLERY_IMAGE:

                default:
                    Dexter.withActivity(this)
                            .withPermissions(StoragePermissions.getRequiredPermissions())
                            .withListener(new GalleryPermissionListener(this)).check();
                    break;
            }
        } else {
            // With no intent, only a toast is shown; the activity neither finishes nor asks for
            // permissions.
            Toast.makeText(getApplicationContext(), getString(R.string.toast_image_intent_null), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Listener for photo selection request
     */
    public interface ImagePickerListener {

        /**
         * Call when user select take photo from camera
         */
        void onCameraSelected();

        /**
         * Call when user select choose photo from gallery
         */
        void onGallerySelected();
    }
}
