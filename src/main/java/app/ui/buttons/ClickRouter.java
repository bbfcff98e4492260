/*
 * Routes a click to one of nine behaviours chosen by the actionId fixed at construction, each
 * casting target to the type that case expects. Cases 0 to 7 drive fragments of the login,
 * profile, account and services screens by navigating, opening a web page, checking permissions or
 * sending a request. Every other id dismisses a Snackbar. Each case returns right after its work,
 * so no case falls through into the next.
 */
package app.ui.buttons;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.bravitia.R;

import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;

import app.selection.AccountDialog;
import app.cache2.StoragePermissions;
import app.cache2.UserPrefs;
import common.ErrorScreenBinding;
import app.bravitia.model2.ServiceType;
import realaccount.callbacks.PermissionsListener;

import ir.ralteria.tamukandroidclient.ui.super_app.common_pages.web_view.WebViewActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.login.activation_code.ActivationCodeFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.login.complete_user_basic_information.CompleteUserBasicInformationFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.UserAccountFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.detail.LegalAccountDetailFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.real.create.AddEditRealAccountFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.services.MyBravitiaServicesFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.teammates.manage_teammate_permissions.ManageTeammatePermissionsFragment;

import androidx.navigation.Navigation;

// Shared click listener; actionId selects which screen's handler runs on target
public final class ClickRouter implements View.OnClickListener {

    public final int actionId;
    /**
     * Must be an instance of the type the chosen case casts to; any mismatch throws
     * ClassCastException when the click arrives.
     */
    public final Object target;

    public ClickRouter(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override 
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ActivationCodeFragment activationCodeFragment = (ActivationCodeFragment) this.target;
                int initialValue = ActivationCodeFragment.INITIAL_VALUE;
                activationCodeFragment.getClass();
                Bundle bundle = new Bundle();
                bundle.putString("mobile_key", activationCodeFragment.mobile);
                // Pops the current destination before navigating, so the activation screen is not
                // left under the login screen; the fragment's mobile value travels under
                // "mobile_key".
                Navigation.findNavController(activationCodeFragment.requireView()).popBackStack();
                Navigation.findNavController(activationCodeFragment.requireView()).navigate(R.id.action_to_loginWithMobileFragment, bundle, null);
                return;
            case 1:
                CompleteUserBasicInformationFragment completeUserBasicInformationFragment = (CompleteUserBasicInformationFragment) this.target;
                int defaultValue = CompleteUserBasicInformationFragment.DEFAULT_VALUE;
                completeUserBasicInformationFragment.getClass();
                Intent intent = new Intent(completeUserBasicInformationFragment.requireActivity(), WebViewActivity.class);
                // The page address reaches WebViewActivity under "link_key".
                intent.putExtra("link_key", "https://site.example/how-to-get-approval-mark/");
                completeUserBasicInformationFragment.startActivity(intent);
                return;
            case 2:
                UserAccountFragment userAccountFragment = (UserAccountFragment) this.target;
                int accountDefaultValue = UserAccountFragment.DEFAULT_VALUE;
                // The tab click is handled first; the navigation below happens only when the
                // selected tab is not already the services tab.
                userAccountFragment.handleTabClick(view);
                if (userAccountFragment.selectedTabId != R.id.myBravitiaServicesFragment) {
                    // flagEnabled is false just for the navigateUp call and is back to true before
                    // the new navigation starts.
                    userAccountFragment.flagEnabled = false;
                    userAccountFragment.navController.navigateUp();
                    userAccountFragment.flagEnabled = true;
                    userAccountFragment.navController.navigate(R.id.action_to_myBravitiaServices, null, null);
                    return;
                }
                return;
            case 3:
                AccountDialog accountDialog = (AccountDialog) this.target;
                int dialogDefaultValue = UserAccountFragment.DEFAULT_VALUE;
                accountDialog.onConfirm();
                return;
            case 4:
                LegalAccountDetailFragment legalAccountDetailFragment = (LegalAccountDetailFragment) this.target;
                // Starts the fragment's background work for the EDU service type on the account it
                // shows.
                legalAccountDetailFragment.runInBackground(ServiceType.EDU, legalAccountDetailFragment.accountId);
                return;
            case 5:
                AddEditRealAccountFragment addEditRealAccountFragment = (AddEditRealAccountFragment) this.target;
                // Request code 100 is stored on the fragment before Dexter checks the storage
                // permissions, so it is already set whenever the PermissionsListener built on that
                // fragment runs.
                addEditRealAccountFragment.requestCode = 100;
                Dexter.withActivity(addEditRealAccountFragment.requireActivity()).withPermissions(StoragePermissions.getRequiredPermissions()).withListener(new PermissionsListener(addEditRealAccountFragment)).check();
                return;
            case 6:
                MyBravitiaServicesFragment servicesFragment = (MyBravitiaServicesFragment) this.target;
                // Two guards, each ending in a toast: no shop account chosen, then no ads service
                // id available; the service is added only when both pass.
                if (servicesFragment.shopServiceList.isEmpty()) {
                    servicesFragment.showToast(servicesFragment.getString(R.string.choose_an_account));
                    return;
                } else if (servicesFragment.servicesViewModel.getAdsServiceId().isEmpty()) {
                    servicesFragment.showToast(servicesFragment.getString(R.string.currently_it_is_not_possible_to_active_this_service));
                    return;
                } else {
                    // Only the first entry of shopServiceList supplies the account key; with three
                    // accounts listed, the service is added for the first one.
                    servicesFragment.servicesViewModel.addService(servicesFragment.servicesViewModel.getAdsServiceId(), servicesFragment.shopServiceList.get(0).key);
                    return;
                }
            case 7:
                ManageTeammatePermissionsFragment permissionsFragment = (ManageTeammatePermissionsFragment) this.target;
                // The ads services id comes from UserPrefs, with a fixed id used when the
                // preference is absent; it is bundled with the colleague, account and chosen
                // permissions.
                ErrorScreenBinding permission = new ErrorScreenBinding(permissionsFragment.colleagueId, permissionsFragment.accountId, UserPrefs.getPrefs(permissionsFragment.requireContext()).getString("shared_pref_bravitia_services_id_ads", "64d48b1c87282a4d401f4ae8"), permissionsFragment.adsPermissions);
                permissionsFragment.sendAddPermissions(permission);
                return;
            // Any other actionId treats target as a Snackbar and dismisses it.
            default:
                ((Snackbar) this.target).dismiss();
                return;
        }
    }
}
