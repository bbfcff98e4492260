/*
 * Handles clicks for the business entry of the landing page, with the behaviour picked by the
 * action code. Action 0 starts the business MainActivity or goes through the login flow, and
 * action 1 opens the navigation menu through a static helper on the activity. Any other value
 * opens a fixed contact URL and moves the bottom navigation back to the home tab.
 */
package landing;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.landing_page.SuperAppLandingPageActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.login.LoginActivity;

import app.util.Utils;

public final class BizClickListener implements View.OnClickListener {
    // Selects which of the click actions below runs
    public final int action;
    public final SuperAppLandingPageActivity activity;

    public BizClickListener(SuperAppLandingPageActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                SuperAppLandingPageActivity host = activity;
                Intent intent;
                // When Utils.isOffline returns true, MainActivity opens directly. Otherwise the
                // user goes through LoginActivity, which receives "biz.bravitia" as destination_key.
                if (Utils.isOffline(host)) {
                    Context context = host;
                    intent = new Intent(context, MainActivity.class);
                } else {
                    Context context = host;
                    Intent loginIntent = new Intent(context, LoginActivity.class);
                    loginIntent.putExtra("destination_key", "biz.bravitia");
                    intent = loginIntent;
                }
                // Both branches share this single startActivity call, and only the intent target
                // and the extra differ.
                host.startActivity(intent);
                return;
            }
            case 1:
                SuperAppLandingPageActivity.showNavigationMenu(activity);
                return;
            default: {
                SuperAppLandingPageActivity host = activity;
                host.openUrl("https://portal.example/تماس-با-ما");
                // selectNavItem runs right after openUrl, so the bottom navigation ends on the
                // home tab whichever item was tapped.
                host.selectNavItem(host.binding.homeTab);
                return;
            }
        }
    }
}
