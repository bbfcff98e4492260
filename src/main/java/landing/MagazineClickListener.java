/*
 * Handles the two magazine clicks on the landing page. Action 0 opens the magazine portal URL, and
 * any other value selects tabs on the bottom navigation.
 */
package landing;

import android.view.View;

import ir.ralteria.tamukandroidclient.ui.super_app.landing_page.SuperAppLandingPageActivity;

public final class MagazineClickListener implements View.OnClickListener {
    // Selects which of the click actions below runs
    public final int action;
    public final SuperAppLandingPageActivity activity;

    public MagazineClickListener(SuperAppLandingPageActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                SuperAppLandingPageActivity host = activity;
                host.openUrl("https://mag.portal.example/");
                return;
            }
            default: {
                SuperAppLandingPageActivity host = activity;
                // The second tab is selected first only when hasSecondTab is set. Home is selected
                // last in both cases, so it is the tab left selected.
                if (host.hasSecondTab) {
                    host.selectNavItem(host.binding.secondTab);
                }
                host.selectNavItem(host.binding.homeTab);
                return;
            }
        }
    }
}
