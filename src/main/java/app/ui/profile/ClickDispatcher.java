/*
 * One click listener serves several unrelated screens. The constructor's kind picks a branch in
 * onClick, and target is cast to the type that branch expects. The branches start the step 1
 * permission flow, run a background job, forward a click, add a shop service, open the wallet
 * charge dialog, dismiss a snackbar, or hand a map view on.
 */
package app.ui.profile;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bravitia.R;
import app.bravitia.model2.ServiceType;
import app.cache2.DialogUtils;
import app.cache2.StoragePermissions;
import app.wallet.dialog.ChargeWalletDialog;

import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.detail.LegalAccountDetailFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.real.detail.RealAccountDetailFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.services.MyBravitiaServicesFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.wallet.transactions.TransactionsFragment;

import org.neshan.mapsdk.MapView;

// Click listener shared by several screens; kind selects the action.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Held as Object and cast per branch, so a target that does not match its kind throws
     * ClassCastException only when the view is clicked.
     */
    public final Object target;
    public final int kind;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0 -> {
                AddEditLegalAccountStep1Fragment step1Fragment = (AddEditLegalAccountStep1Fragment) target;
                // Stored before the permission check because Step1PermissionListener reads
                // pendingRequestCode when it opens the image picker after the grant.
                step1Fragment.pendingRequestCode = 100;
                Dexter.withActivity(step1Fragment.requireActivity()).withPermissions(StoragePermissions.getRequiredPermissions())
                        .withListener(new Step1PermissionListener(step1Fragment)).check();
            }
            case 1 -> {
                LegalAccountDetailFragment detailFragment = (LegalAccountDetailFragment) target;
                detailFragment.runInBackground(ServiceType.JOB, detailFragment.accountId);
            }
            // Forwards the click to the parent fragment's accounts card, so that card's own
            // listener does the work.
            case 2 -> ((ConstraintLayout) ((RealAccountDetailFragment) target).parentAccountFragment.binding.accountsSection.accountsCard).performClick();
            case 3 -> {
                MyBravitiaServicesFragment servicesFragment = (MyBravitiaServicesFragment) target;
                // The checks run in order. With no shop items the choose-account toast wins even
                // if the service id is also empty; the service is added with the first item's id
                // only when both are present.
                if (servicesFragment.shopServiceItems.isEmpty()) {
                    servicesFragment.showToast(servicesFragment.getString(R.string.choose_an_account));
                } else if (servicesFragment.servicesViewModel.getShopServiceId().isEmpty()) {
                    servicesFragment.showToast(servicesFragment.getString(R.string.currently_it_is_not_possible_to_active_this_service));
                } else {
                    servicesFragment.servicesViewModel.addService(servicesFragment.servicesViewModel.getShopServiceId(),
                            servicesFragment.shopServiceItems.get(0).id);
                }
            }
            case 4 -> {
                TransactionsFragment transactionsFragment = (TransactionsFragment) target;
                DialogUtils.showTransparentDialog(new ChargeWalletDialog(transactionsFragment.requireContext(), transactionsFragment.accountId));
            }
            case 5 -> ((Snackbar) target).dismiss();
            default -> MapView.b((MapView) target, v);
        }
    }
}
