/*
 * Handles three kinds of clicks on the landing page activity, chosen by the action code fixed at
 * construction. Action 0 either opens a portal URL or starts LoginActivity, action 1 navigates to
 * the user account screen, and any other value clears the activity's ViewModelStore and navigates
 * up. ShopClickListener reuses an action-2 instance as the listener of its leave-confirmation
 * dialog.
 */
package landing;

import android.content.Intent;
import android.view.View;

import app.bravitia.R;

import ir.ralteria.tamukandroidclient.ui.super_app.landing_page.SuperAppLandingPageActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.login.LoginActivity;

import app.util.Utils;

public final class AdsClickListener implements View.OnClickListener {
    // Selects which of the click actions below runs
    public final int action;
    public final SuperAppLandingPageActivity activity;

    public AdsClickListener(SuperAppLandingPageActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                SuperAppLandingPageActivity host = activity;
                if (Utils.isOffline(host)) {
                    host.openUrl("https://ads.portal.example/");
                } else {
                    Intent intent = new Intent(host, LoginActivity.class);
                    // The destination_key extra tags which landing entry started the login, and
                    // the other landing listeners put their own values under the same key.
                    intent.putExtra("destination_key", "ads.bravitia");
                    host.startActivity(intent);
                }
                return;
            }
            case 1: {
                SuperAppLandingPageActivity host = activity;
                // Navigation is skipped when the account screen is already current, so repeated
                // taps do not stack it again. DestinationChangeListener action 0 keeps
                // currentDestinationId up to date.
                if (host.currentDestinationId != R.id.userAccountFragment) {
                    host.navController.navigate(R.id.action_to_userAccountFragment, null, null);
                    return;
                }
                return;
            }
            default: {
                SuperAppLandingPageActivity host = activity;
                // Clearing the store before navigating up drops every ViewModel the activity
                // holds, so state kept in them is not carried back to the previous screen.
                host.getViewModelStore().clear();
                host.navController.navigateUp();
                return;
            }
        }
    }
}
