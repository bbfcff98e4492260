package dialogs;

import android.app.Activity;
import android.content.Intent;

import ir.ralteria.tamukandroidclient.utils.ImagePickerActivity;

/**
 * Opens the image picker for an activity's photo from the camera (option 0) or the gallery
 * (option 1); the picked image comes back to the activity with request code 100.
 */
public final class ImageSourceListener implements ImagePickerActivity.ImagePickerListener {

    public final Activity activity;

    public ImageSourceListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCameraSelected() {
        pick(0);
    }

    @Override
    public final void onGallerySelected() {
        pick(1);
    }

    private void pick(int option) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", option);
        intent.putExtra("lock_aspect_ratio", false);
        activity.startActivityForResult(intent, 100);
    }
}
