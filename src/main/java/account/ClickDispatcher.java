/*
 * Routes a click to one of several account screens: the int action chosen at construction picks a
 * branch, and the Object target is cast to the type that branch expects. The pair is fixed when
 * the listener is built, so a caller must pass a target whose type matches its action, or the cast
 * throws ClassCastException at click time. Each branch only forwards to methods and fields on the
 * target, and the listener keeps no state of its own.
 */
package account;

import android.view.View;

import app.bravitia.R;

import app.bravitia.model2.ServiceType;
import app.cache2.UserPrefs;
import common.ErrorScreenBinding;
import app.selection.AccountDialog;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.UserAccountFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.detail.LegalAccountDetailFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.real.create.AddEditRealAccountFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.real.detail.RealAccountDetailFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.services.MyBravitiaServicesFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.teammates.manage_teammate_permissions.ManageTeammatePermissionsFragment;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 to 5 each map to one screen, and any other value falls to
     * the default branch.
     */
    public final int action;

    public final Object target;

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            // Any action outside 0 to 5 lands here, for example 6 or -1. It builds a permission
            // request from the fragment's colleague and account ids, its edu permissions and a
            // service id read from preferences, with a fixed default id used when that key is
            // absent.
            default:
                final ManageTeammatePermissionsFragment manageTeammatePermissionsFragment = (ManageTeammatePermissionsFragment)this.target;
                manageTeammatePermissionsFragment.sendAddPermissions(new ErrorScreenBinding(manageTeammatePermissionsFragment.colleagueId, manageTeammatePermissionsFragment.accountId, UserPrefs.getPrefs(manageTeammatePermissionsFragment.requireContext()).getString("shared_pref_bravitia_services_id_edu", "64902b94d11a36b79c9598c5"), manageTeammatePermissionsFragment.eduPermissions));
                break;
            case 5:
                final MyBravitiaServicesFragment myBravitiaServicesFragment = (MyBravitiaServicesFragment)this.target;
                // An empty list means no account was chosen, so nothing is sent; when the request
                // does go out, only the first entry's key is used.
                if (myBravitiaServicesFragment.adsServiceList.isEmpty()) {
                    myBravitiaServicesFragment.showToast(myBravitiaServicesFragment.getString(R.string.choose_an_account));
                } else if (myBravitiaServicesFragment.servicesViewModel.getEduServiceId().isEmpty()) {
                    myBravitiaServicesFragment.showToast(myBravitiaServicesFragment.getString(R.string.currently_it_is_not_possible_to_active_this_service));
                } else {
                    myBravitiaServicesFragment.servicesViewModel.addService(myBravitiaServicesFragment.servicesViewModel.getEduServiceId(), myBravitiaServicesFragment.adsServiceList.get(0).key);
                }
                break;
            case 4:
                final RealAccountDetailFragment realAccountDetailFragment = (RealAccountDetailFragment)this.target;
                // Case 4 requests the SHOP service for this real account; case 2 below requests
                // BIZ for a legal account through a different method.
                realAccountDetailFragment.runRequest(ServiceType.SHOP, realAccountDetailFragment.accountId);
                break;
            case 3:
                final AddEditRealAccountFragment addEditRealAccountFragment = (AddEditRealAccountFragment)this.target;
                addEditRealAccountFragment.loadData();
                break;
            case 2:
                final LegalAccountDetailFragment legalAccountDetailFragment = (LegalAccountDetailFragment)this.target;
                legalAccountDetailFragment.runInBackground(ServiceType.BIZ, legalAccountDetailFragment.accountId);
                break;
            case 1:
                final AccountDialog accountDialog = (AccountDialog)this.target;
                accountDialog.onConfirm();
                break;
            case 0:
                final UserAccountFragment userAccountFragment = (UserAccountFragment)this.target;
                // The flag is set before either path below, so it is true whether or not
                // navigation happens.
                userAccountFragment.flagEnabled = true;
                // When the accounts tab is already selected, only the tab click is handled and the
                // back stack is left alone; otherwise the current destination is popped before
                // navigating.
                if (userAccountFragment.selectedTabId != R.id.myBravitiaAccountsFragment) {
                    userAccountFragment.handleTabClick(view);
                    userAccountFragment.navController.navigateUp();
                    try {
                        userAccountFragment.navController.navigate(R.id.myBravitiaAccountsFragment);
                    } catch (final Exception ex) {
                        // Fall back to the navigation action when the destination can't be reached directly.
                        userAccountFragment.navController.navigate(R.id.action_to_myBravitiaAccounts, null, null);
                    }
                    break;
                }
                userAccountFragment.handleTabClick(view);
                break;
        }
    }

    public ClickDispatcher(final int action, final Object target) {
        this.action = action;
        this.target = target;
    }
}
