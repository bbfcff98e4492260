/*
 * Reacts to navigation destination changes for one of two hosts, picked by an action code that is
 * passed along with an untyped target. Action 0 casts the target to the landing page activity and
 * switches its bottom bar between the home layout and the inner-screen layout. Any other action
 * casts it to the account fragment and chooses the header layout, title or breadcrumb subtitle for
 * each child screen. Both paths first store the new destination id on the host, and the click
 * listeners read that id to decide where back and tab clicks go. The caller must pair each action
 * code with a target of the matching type, or the cast throws ClassCastException.
 */
package landing;

import android.view.View;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bravitia.R;

import ir.ralteria.tamukandroidclient.ui.super_app.landing_page.SuperAppLandingPageActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.UserAccountFragment;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import account.ScrollToTopRunnable;

public final class DestinationChangeListener implements NavController.OnDestinationChangedListener {
    // 0: landing page activity, otherwise user account fragment
    public final int action;
    /**
     * Holds either a SuperAppLandingPageActivity or a UserAccountFragment, whichever matches
     * action.
     */
    public final Object target;

    public DestinationChangeListener(int i, Object o) {
        this.action = i;
        this.target = o;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        switch (this.action) {
            case 0: {
                SuperAppLandingPageActivity host = (SuperAppLandingPageActivity) this.target;
                int i = SuperAppLandingPageActivity.REQUEST_CODE;
                // The id is stored before the UI changes, so AdsClickListener and
                // ShopClickListener see the current screen when they decide whether to navigate.
                host.currentDestinationId = destination.getId();
                int mainDestinationId = R.id.myBravitiaHomeFragment;
                // Inner screens hide the home label and icon and show both action views, and the
                // home screen does the reverse. Elements set to INVISIBLE rather than GONE keep
                // their space in the bar.
                if (host.currentDestinationId != mainDestinationId) {
                    host.binding.bottomNav.setVisibility(View.VISIBLE);
                    host.binding.homeLabel.setVisibility(View.GONE);
                    host.binding.firstAction.setVisibility(View.VISIBLE);
                    host.binding.secondAction.setVisibility(View.VISIBLE);
                    host.binding.homeIcon.setVisibility(View.INVISIBLE);
                    // updateNavVisibility runs after the visibility changes in both branches, so
                    // it sees the new state.
                    host.updateNavVisibility();
                    return;
                }
                host.binding.bottomNav.setVisibility(View.VISIBLE);
                host.binding.homeLabel.setVisibility(View.VISIBLE);
                host.binding.firstAction.setVisibility(View.INVISIBLE);
                host.binding.secondAction.setVisibility(View.INVISIBLE);
                host.binding.homeIcon.setVisibility(View.VISIBLE);
                host.updateNavVisibility();
                return;
            }
            default: {
                UserAccountFragment fragment = (UserAccountFragment) this.target;
                int i2 = UserAccountFragment.DEFAULT_VALUE;
                // ShopClickListener reads selectedTabId to decide whether leaving needs a
                // confirmation dialog.
                fragment.selectedTabId = destination.getId();
                switch (fragment.selectedTabId) {
                    // The four editing screens all hide progress, use the form layout and differ
                    // only in the breadcrumb subtitle text.
                    case R.id.addEditLegalAccountStep1Fragment:
                        fragment.hideProgress();
                        fragment.updateHeaderVisibility(fragment.binding.formLayout);
                        fragment.binding.subtitleView.setText("/ .. / .. / ویرایش / گام ۱ ");
                        return;
                    case R.id.addEditLegalAccountStep2Fragment:
                        fragment.hideProgress();
                        fragment.updateHeaderVisibility(fragment.binding.formLayout);
                        fragment.binding.subtitleView.setText("/ .. / .. / ویرایش / گام ۲");
                        return;
                    case R.id.addEditLegalAccountStep3Fragment:
                        fragment.hideProgress();
                        fragment.updateHeaderVisibility(fragment.binding.formLayout);
                        fragment.binding.subtitleView.setText("/ .. / .. / ویرایش / تایید");
                        return;
                    case R.id.addEditRealAccountFragment:
                        fragment.hideProgress();
                        fragment.updateHeaderVisibility(fragment.binding.formLayout);
                        fragment.binding.subtitleView.setText("/ .. / .. / ویرایش");
                        return;
                    // The two detail screens use the detail layout and leave the subtitle as it
                    // was.
                    case R.id.legalAccountDetailFragment:
                    case R.id.realAccountDetailFragment:
                        fragment.hideProgress();
                        fragment.updateHeaderVisibility(fragment.binding.detailLayout);
                        return;
                    case R.id.manageTeammatePermissionsFragment:
                        fragment.hideProgress();
                        fragment.updateHeaderVisibility(fragment.binding.formLayout);
                        return;
                    // The top-level account tabs make the scroll view visible, use the content
                    // layout and set a title, and they do not call hideProgress.
                    case R.id.myBravitiaAccountsFragment:
                        fragment.binding.scrollView.setVisibility(View.VISIBLE);
                        fragment.updateHeaderVisibility(fragment.binding.contentLayout);
                        fragment.binding.titleView.setText("حساب های کاربری");
                        // While flagEnabled is false, only the flag is set, so that arrival skips
                        // the tab click. Once it is true, each later arrival calls handleTabClick
                        // on the tab bar and posts ScrollToTopRunnable with a 10 ms delay.
                        if (fragment.flagEnabled) {
                            fragment.handleTabClick((ConstraintLayout) fragment.binding.tabBar.root);
                            fragment.binding.scrollView.postDelayed(new ScrollToTopRunnable(fragment), 10L);
                            return;
                        }
                        fragment.flagEnabled = true;
                        return;
                    case R.id.myBravitiaServicesFragment:
                        fragment.binding.scrollView.setVisibility(View.VISIBLE);
                        fragment.updateHeaderVisibility(fragment.binding.contentLayout);
                        fragment.binding.titleView.setText("خدمات ما");
                        return;
                    case R.id.myBravitiaSettingsFragment:
                        fragment.binding.scrollView.setVisibility(View.VISIBLE);
                        fragment.updateHeaderVisibility(fragment.binding.contentLayout);
                        fragment.binding.titleView.setText("تنظیمات");
                        return;
                    case R.id.myBravitiaTeammatesFragment:
                        fragment.binding.scrollView.setVisibility(View.VISIBLE);
                        fragment.updateHeaderVisibility(fragment.binding.contentLayout);
                        fragment.binding.titleView.setText("همکاران");
                        return;
                    case R.id.transactionsFragment:
                        fragment.hideProgress();
                        // Transactions hides all three header layouts directly instead of calling
                        // updateHeaderVisibility, so none of them stays shown.
                        fragment.binding.contentLayout.setVisibility(View.GONE);
                        fragment.binding.detailLayout.setVisibility(View.GONE);
                        fragment.binding.formLayout.setVisibility(View.GONE);
                        return;
                    case R.id.walletFragment:
                        fragment.binding.scrollView.setVisibility(View.VISIBLE);
                        fragment.updateHeaderVisibility(fragment.binding.contentLayout);
                        fragment.binding.titleView.setText("کیف پول");
                        return;
                    // Other destinations leave the fragment's views as they were, and only
                    // selectedTabId changes.
                    default:
                        return;
                }
            }
        }
    }
}
