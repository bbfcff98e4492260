/*
 * Step 2 helper with two roles: as an ImageInfo observer it loads the stamp photo from the info's
 * description, and as a confirm callback it returns from step 2 to step 1.
 */
package app.ui.profile;

import androidx.lifecycle.Observer;

import app.bravitia.R;

import app.home.model.ImageInfo;
import app.selection.AccountDialog;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaUploadPhotoField;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep2Fragment;

import androidx.navigation.Navigation;

/**
 * Shows the loaded stamp photo and navigates back to step 1 on confirm.
 */
public final class Step2Callbacks implements AccountDialog, Observer<ImageInfo> {
    public final AddEditLegalAccountStep2Fragment fragment;
    public Step2Callbacks(AddEditLegalAccountStep2Fragment f) { this.fragment = f; }

    @Override
    public void onChanged(ImageInfo imageInfo) {
        ((BravitiaUploadPhotoField) fragment.binding.stampPhoto).loadPhoto(imageInfo.description);
    }

    @Override
    public void onConfirm() {
        // Popping first removes step 2 from the back stack; then step 1 is opened through the
        // graph action with no arguments or options.
        Navigation.findNavController(fragment.requireView()).popBackStack();
        Navigation.findNavController(fragment.requireView())
                .navigate(R.id.action_to_addEditLegalAccountStep1Fragment, null,
                        null);
    }
}
