/*
 * Handles clicks for the job entry of the landing page, chosen by the action code. Action 0 starts
 * JobActivity or the login flow, and action 1 selects a bottom-navigation tab according to the
 * flags the activity reports. Any other value opens a fixed about-page URL and then selects the
 * home tab.
 */
package landing;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import ir.ralteria.tamukandroidclient.ui.job.JobActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.landing_page.SuperAppLandingPageActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.login.LoginActivity;

import app.util.Utils;

public final class JobClickListener implements View.OnClickListener {
    // Selects which of the click actions below runs
    public final int action;
    public final SuperAppLandingPageActivity activity;

    public JobClickListener(SuperAppLandingPageActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                SuperAppLandingPageActivity host = activity;
                Intent intent;
                // A true result opens JobActivity directly. A false result goes through login with
                // "job.bravitia" as destination_key.
                if (Utils.isOffline(host)) {
                    Context context = host;
                    intent = new Intent(context, JobActivity.class);
                } else {
                    Context context = host;
                    Intent loginIntent = new Intent(context, LoginActivity.class);
                    loginIntent.putExtra("destination_key", "job.bravitia");
                    intent = loginIntent;
                }
                host.startActivity(intent);
                return;
            }
            case 1: {
                SuperAppLandingPageActivity host = activity;
                // hasHomeTab takes precedence, and when it is set home is selected. Without it,
                // the second tab is selected only if hasSecondTab is set, and with neither flag
                // set nothing happens.
                if (!host.hasHomeTab) {
                    if (host.hasSecondTab) {
                        host.selectNavItem(host.binding.secondTab);
                        return;
                    }
                    return;
                }
                host.selectNavItem(host.binding.homeTab);
                return;
            }
            default: {
                SuperAppLandingPageActivity host = activity;
                host.openUrl("https://portal.example/درباره-ما");
                // This follows the same pattern as the contact link in BizClickListener: the page
                // opens, then the bottom navigation returns to home.
                host.selectNavItem(host.binding.homeTab);
                return;
            }
        }
    }
}
