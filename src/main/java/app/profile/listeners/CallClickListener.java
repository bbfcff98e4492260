/*
 * One click listener serves two buttons of the profile screen, chosen by the action code given at
 * construction. Action 0 opens the phone dialer with the shown profile's number, and every other
 * code closes the activity.
 */
package app.profile.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.bravitia.R;
import app.util.Utils;

import ir.ralteria.tamukandroidclient.ui.biz.profile.other_profile.OtherProfileActivity;

public final class CallClickListener implements View.OnClickListener {
    public final int action;
    public final OtherProfileActivity activity;

    public CallClickListener(OtherProfileActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            // dial the profile's phone number
            case 0: {
                OtherProfileActivity activity = this.activity;
                if (Utils.requireLogin(activity.context, activity.loginPrompt)) {
                    // Reached only when requireLogin returned true; an empty number does nothing,
                    // and ACTION_DIAL only fills in the dialer, it places no call.
                    if (activity.profile.phone.length() != 0) {
                        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", activity.profile.phone, null)));
                        activity.overridePendingTransition(R.anim.null_, R.anim.null_);
                    }
                }
                return;
            }
            // close the activity
            default: {
                Activity activity = this.activity;
                activity.finish();
            }
        }
    }
}
