/*
 * Dialog click handler whose action is chosen by kind, with target cast to the type that kind
 * expects. Kinds 0, 1 and 2 cancel the dialog and open the system app-details settings screen for
 * this app's package. Kind 0 starts it from an activity, and kinds 1 and 2 start it from a
 * fragment, each for result with request code 101. Any other kind treats target as an image-picker
 * listener and maps the clicked item to camera or gallery.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import ir.ralteria.tamukandroidclient.ui.biz.commodity.add_edit.AddEditCommodityActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep2Fragment;
import ir.ralteria.tamukandroidclient.utils.ImagePickerActivity;

import app.resume.WorkExperienceFragment;

public final class SettingsDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Must match kind, because a target of any other type throws ClassCastException in onClick.
     */
    public final Object target;

    public SettingsDialogListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface d, int w) {
        switch (kind) {
            case 0: {
                AddEditCommodityActivity a = (AddEditCommodityActivity) target;
                d.cancel();
                Intent q = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A package URI built from the app's own package name makes the settings screen
                // open on this app.
                q.setData(android.net.Uri.fromParts("package", a.getPackageName(), null));
                a.startActivityForResult(q, 101);
                break;
            }
            case 1: {
                WorkExperienceFragment fr = (WorkExperienceFragment) target;
                d.cancel();
                Intent q = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the button is clicked.
                Context ctx = fr.requireContext();
                q.setData(android.net.Uri.fromParts("package", ctx.getPackageName(), null));
                fr.startActivityForResult(q, 101);
                break;
            }
            case 2: {
                AddEditLegalAccountStep2Fragment fr = (AddEditLegalAccountStep2Fragment) target;
                d.cancel();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Context ctx = fr.requireContext();
                intent.setData(Uri.fromParts("package", ctx.getPackageName(), null));
                fr.startActivityForResult(intent, 101);
                break;
            }
            default: {
                ImagePickerActivity.ImagePickerListener listener = (ImagePickerActivity.ImagePickerListener) target;
                // Item 0 means camera and item 1 means gallery. Any other index does nothing, and
                // this branch never cancels the dialog.
                switch (w) {
                    case 0:
                        listener.onCameraSelected();
                        break;
                    case 1:
                        listener.onGallerySelected();
                        break;
                }
                break;
            }
        }
    }
}
