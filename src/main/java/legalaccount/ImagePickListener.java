package legalaccount;

import android.content.Intent;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep2Fragment;
import ir.ralteria.tamukandroidclient.utils.ImagePickerActivity;

/**
 * Opens the image picker for the signature or stamp of a legal account (step 2) from the camera
 * (option 0) or the gallery (option 1); the result comes back under the step's pending request
 * code.
 */
public final class ImagePickListener implements ImagePickerActivity.ImagePickerListener {

    public final AddEditLegalAccountStep2Fragment fragment;

    public ImagePickListener(AddEditLegalAccountStep2Fragment fragment) {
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
        fragment.startActivityForResult(intent, fragment.pickerRequestCode);
    }
}
