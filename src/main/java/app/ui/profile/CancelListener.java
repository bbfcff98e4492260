package app.ui.profile;

import android.content.Intent;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment;
import ir.ralteria.tamukandroidclient.utils.ImagePickerActivity;

/**
 * Opens the image picker for the legal account's profile image from the camera (option 0) or the
 * gallery (option 1), cropped square.
 */
public final class CancelListener implements ImagePickerActivity.ImagePickerListener {

    public final AddEditLegalAccountStep1Fragment fragment;

    public CancelListener(AddEditLegalAccountStep1Fragment fragment) {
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
        // pendingRequestCode is 100 once the permission check passed, so onActivityResult accepts
        // the result.
        fragment.startActivityForResult(intent, fragment.pendingRequestCode);
    }
}
