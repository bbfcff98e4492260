/*
 * Handles the shop entry and the back-to-home click of the landing page. Action 0 opens the shop
 * URL or the login flow. Any other value returns toward home based on the activity's
 * currentDestinationId, which DestinationChangeListener keeps current. On the account screen it
 * finds the UserAccountFragment and, when an editing screen is open, shows a confirmation dialog
 * whose listener is AdsClickListener action 2. Every path of that branch ends with the home tab
 * selected.
 */
package landing;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.bravitia.R;

import app.cache2.AppUtils;

import ir.ralteria.tamukandroidclient.ui.super_app.landing_page.SuperAppLandingPageActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.login.LoginActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.UserAccountFragment;

import app.util.Utils;

public final class ShopClickListener implements View.OnClickListener {
    // Selects which of the click actions below runs
    public final int action;
    public final SuperAppLandingPageActivity activity;

    public ShopClickListener(SuperAppLandingPageActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                SuperAppLandingPageActivity host = activity;
                if (Utils.isOffline(host)) {
                    host.openUrl("https://shop.portal.example/");
                } else {
                    Intent intent = new Intent(host, LoginActivity.class);
                    intent.putExtra("destination_key", "shop.bravitia");
                    host.startActivity(intent);
                }
                return;
            }
            default: {
                SuperAppLandingPageActivity host = activity;
                int i = host.currentDestinationId;
                // When home is already current nothing is navigated and only the home tab is
                // selected. On screens outside the account area the branch navigates up once.
                if (i != R.id.myBravitiaHomeFragment) {
                    if (i != R.id.userAccountFragment) {
                        host.navController.navigateUp();
                    } else {
                        UserAccountFragment userAccountFragment = null;
                        // The account fragment is taken as the first child fragment of the nav
                        // host. If the host is missing or that child is another type,
                        // userAccountFragment stays null and only the home tab is selected.
                        Fragment navHostFragment = host.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main_1);
                        if (navHostFragment != null) {
                            Fragment child = (Fragment) navHostFragment.getChildFragmentManager().getFragments().get(0);
                            if (child instanceof UserAccountFragment) {
                                userAccountFragment = (UserAccountFragment) child;
                            }
                        }
                        if (userAccountFragment != null) {
                            int selectedTabId = userAccountFragment.selectedTabId;
                            // Teammate permissions and the four editing screens go on to the
                            // dialog, while any other account screen navigates up and selects home
                            // directly. For example, realAccountDetailFragment navigates up, but
                            // addEditRealAccountFragment shows the dialog.
                            if (selectedTabId != R.id.manageTeammatePermissionsFragment) {
                                switch (selectedTabId) {
                                    case R.id.addEditLegalAccountStep1Fragment:
                                    case R.id.addEditLegalAccountStep2Fragment:
                                    case R.id.addEditLegalAccountStep3Fragment:
                                    case R.id.addEditRealAccountFragment:
                                        break;
                                    default:
                                        host.navController.navigateUp();
                                        host.selectNavItem(host.binding.homeTab);
                                        return;
                                }
                            }
                            // Editing forms ask before leaving, since unsaved changes are dropped
                            AppUtils.showDialog(host, "", "در صورت خروج تغییرات نادیده گرفته می شود.",
                                    "بازگشت به خانه",
                                    host.getString(R.string.complete_profile_cancelBtn), new AdsClickListener(host, 2));
                        }
                    }
                }
                // This also runs after the dialog call, so the home tab ends up selected in that
                // path too, as it does after navigateUp and when home is already current.
                host.selectNavItem(host.binding.homeTab);
                return;
            }
        }
    }
}
