/*
 * One click listener is shared by two profile actions and picks one by its action code. Code 0
 * opens the profile's website in an external viewer, and any other code starts EditProfileActivity
 * from the activity's context.
 */
package app.profile.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.Utils;

import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.edit_my_profile.EditProfileActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.other_profile.OtherProfileActivity;

public final class ProfileClickListener implements View.OnClickListener {
    public final int action;
    public final OtherProfileActivity activity;

    public ProfileClickListener(OtherProfileActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            // open the profile's link in a browser
            case 0: {
                OtherProfileActivity activity = this.activity;
                if (Utils.requireLogin(activity.context, activity.loginPrompt)) {
                    // Runs only after requireLogin returns true and only for a non-empty website;
                    // the address passes through Utils.ensureHttps before Uri.parse.
                    if (!activity.profile.website.isEmpty()) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(Utils.ensureHttps(activity.profile.website)));
                        intent.setFlags(268435456);
                        activity.startActivity(intent);
                    }
                }
                return;
            }
            // open profile editing
            default: {
                OtherProfileActivity activity = this.activity;
                // The editor is started with no extras, so this profile's data is not handed to it
                // through the intent.
                activity.startActivity(new Intent(activity.context, EditProfileActivity.class));
            }
        }
    }
}
