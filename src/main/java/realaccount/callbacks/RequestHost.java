package realaccount.callbacks;

import android.content.Intent;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.real.create.AddEditRealAccountFragment;
import ir.ralteria.tamukandroidclient.utils.ImagePickerActivity;

/**
 * Opens the image picker for the profile photo of a real account from the camera (option 0) or
 * the gallery (option 1), cropped square; the result comes back under the fragment's request code.
 */
public final class RequestHost implements ImagePickerActivity.ImagePickerListener {

    public final AddEditRealAccountFragment fragment;

    public RequestHost(AddEditRealAccountFragment fragment) {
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
        fragment.startActivityForResult(intent, fragment.requestCode);
    }
}
