/*
 * Starts the image picker activity for a camera or gallery pick, chosen in the source dialog the
 * fragment shows once permissions are granted. Both paths lock a 2:1 crop and pass the fragment's
 * requestCode, so the picked image comes back through the fragment's onActivityResult.
 */
package app.resume;

import android.content.Intent;

import ir.ralteria.tamukandroidclient.utils.ImagePickerActivity;

public final class ImagePickerListener implements ImagePickerActivity.ImagePickerListener {
    public final WorkExperienceFragment fragment;

    public ImagePickerListener(WorkExperienceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCameraSelected() {
        Intent cameraIntent = new Intent(fragment.requireContext(), ImagePickerActivity.class);
        // Option 0 selects the camera source; the gallery path passes 1.
        cameraIntent.putExtra("image_picker_option", 0);
        cameraIntent.putExtra("lock_aspect_ratio", true);
        cameraIntent.putExtra("aspect_ratio_x", 2);
        cameraIntent.putExtra("aspect_ratio_Y", 1);
        fragment.startActivityForResult(cameraIntent, fragment.requestCode);
    }

    @Override
    public final void onGallerySelected() {
        Intent galleryIntent = new Intent(fragment.requireContext(), ImagePickerActivity.class);
        galleryIntent.putExtra("image_picker_option", 1);
        galleryIntent.putExtra("lock_aspect_ratio", true);
        galleryIntent.putExtra("aspect_ratio_x", 2);
        galleryIntent.putExtra("aspect_ratio_Y", 1);
        fragment.startActivityForResult(galleryIntent, fragment.requestCode);
    }
}
