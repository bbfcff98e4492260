/*
 * Serves as a single callback object for several account screens: confirm-exit, pull-to-refresh,
 * error retry and LiveData observation. The caller must pass the fragment type that matches the
 * callback it registers this listener for, because each method casts the stored fragment to a
 * specific screen class. Only onChanged reads the variant. Variant 3 updates the teammates invite
 * lists, and any other value shows a transactions error toast.
 */
package realaccount.callbacks;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback2.ErrorRetryListener;
import app.home.model.CategoryItem;
import app.model4.UserProfile;
import app.selection.AccountDialog;
import accountsettings.SettingsViewModel;
import app.superapp.account.ChipsListActionListener;
import app.wallet.transactions.TransactionsViewModel;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.real.create.AddEditRealAccountFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.real.detail.RealAccountDetailFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.settings.MyBravitiaSettingsFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.teammates.all_teammates.MyBravitiaTeammatesFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.wallet.transactions.TransactionsFragment;

import java.util.ArrayList;

public final class FragmentActionListener implements AccountDialog, SwipeRefreshLayout.OnRefreshListener, ErrorRetryListener, Observer {
    // Selects which fragment callback this instance serves.
    public final int variant;
    /**
     * Held as a plain Fragment; each callback casts it, so a mismatched fragment throws
     * ClassCastException when that callback fires.
     */
    public final Fragment fragment;

    public FragmentActionListener(Fragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override
    public final void onRetry() {
        // Retry reloads the detail screen for the account id already stored on that fragment.
        RealAccountDetailFragment accountDetailFragment = (RealAccountDetailFragment) this.fragment;
        accountDetailFragment.requestAccountInfo(accountDetailFragment.accountId);
    }

    @Override
    public final void onConfirm() {
        ((AddEditRealAccountFragment) this.fragment).confirmExit();
    }

    @Override
    public final void onRefresh() {
        // Refresh first replaces the user with an empty UserProfile and sets successDeletion, then
        // calls loadUser, so loading starts from those reset values.
        SettingsViewModel viewModel = ((MyBravitiaSettingsFragment) this.fragment).viewModel;
        viewModel.user = new UserProfile();
        viewModel.successDeletion = true;
        viewModel.loadUser();
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.variant) {
            // Variant 3 expects an ArrayList of pending invites.
            case 3:
                MyBravitiaTeammatesFragment myBravitiaTeammatesFragment = (MyBravitiaTeammatesFragment) this.fragment;
                ArrayList arrayList = (ArrayList) obj;
                // Clear plus addAll replaces the contents in place, keeping the fragment's list
                // object.
                myBravitiaTeammatesFragment.pendingInvites.clear();
                myBravitiaTeammatesFragment.pendingInvites.addAll(arrayList);
                BravitiaChipsViewWithBottomActionSheet bravitiaChipsViewWithBottomActionSheet = myBravitiaTeammatesFragment.binding.inviteIndivitualsChipsview;
                ArrayList<CategoryItem> arrayList2 = myBravitiaTeammatesFragment.selectedInvites;
                // The chips view is bound to selectedInvites, not the pending list, with an action
                // listener tied to the same view and list.
                bravitiaChipsViewWithBottomActionSheet.setItems(arrayList2, new ChipsListActionListener(myBravitiaTeammatesFragment, bravitiaChipsViewWithBottomActionSheet, arrayList2));
                return;
            default:
                // Every other variant expects a String error message from a TransactionsFragment.
                TransactionsFragment transactionsFragment = (TransactionsFragment) this.fragment;
                String str = (String) obj;
                TransactionsViewModel transactionsViewModel = transactionsFragment.viewModel;
                // The error toast is shown only once.
                if (!transactionsViewModel.pageErrorEnabled) {
                    // The flag is set before the toast, so later messages are dropped while it
                    // stays true.
                    transactionsViewModel.pageErrorEnabled = true;
                    Toast.makeText(transactionsFragment.requireContext(), str, Toast.LENGTH_LONG).show();
                    return;
                }
                return;
        }
    }
}
