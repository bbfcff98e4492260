package resume;

import android.content.Intent;

import ir.ralteria.tamukandroidclient.utils.ImagePickerActivity;

/**
 * Opens the image picker for the business logo of the legal resume from the camera (option 0) or
 * the gallery (option 1), cropped square.
 */
public final class ImageSourceSelectionListener implements ImagePickerActivity.ImagePickerListener {

    public final LegalResumeBusinessInfoFragment fragment;

    public ImageSourceSelectionListener(LegalResumeBusinessInfoFragment fragment) {
        this.fragment = fragment;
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
        fragment.startActivityForResult(intent, fragment.imageRequestCode);
    }
}
