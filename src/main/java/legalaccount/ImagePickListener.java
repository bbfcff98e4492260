package legalaccount;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import ir.ralteria.tamukandroidclient.utils.ImagePickerActivity;

/**
 * Opens the image picker for a form's photo (a real or legal account's profile image, a legal
 * account's signature or stamp) from the camera (option 0) or the gallery (option 1), cropped
 * square; the result comes back to the fragment under the request code given.
 */
public final class ImagePickListener implements ImagePickerActivity.ImagePickerListener {

    public final Fragment fragment;
    public final int requestCode;

    public ImagePickListener(Fragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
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
        Intent intent = new Intent(fragment.requireContext(), ImagePickerActivity.class);
        intent.putExtra("image_picker_option", option);
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        fragment.startActivityForResult(intent, requestCode);
    }
}
