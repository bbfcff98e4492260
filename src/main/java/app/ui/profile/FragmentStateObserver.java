/*
 * One LiveData observer is shared by several fragments: kind picks which fragment type the stored
 * Fragment is cast to and how the emitted value is read. It loads a signature photo, closes the
 * account creation flow after a result message, shows a settings error once, or rebuilds the
 * wallet balance lists. As a refresh listener it reloads a legal account's details. Kind 2, like
 * any value other than 0, 1 and 3, takes the wallet branch.
 */
package app.ui.profile;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bravitia.R;

import app.cache2.SnackbarHelper;
import app.home.model.ImageInfo;
import accountsettings.SettingsViewModel;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaUploadPhotoField;
import ir.ralteria.tamukandroidclient.ui.biz.profile.edit_legal_account.EditLegalAccountActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep2Fragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep3Fragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.detail.LegalAccountDetailFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.settings.MyBravitiaSettingsFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.wallet.wallet_balances.WalletFragment;

import java.util.ArrayList;

import androidx.navigation.Navigation;

// Observer shared by several screens; kind selects the screen.
public final class FragmentStateObserver implements Observer<Object>, SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Fragment fragment;
    public FragmentStateObserver(Fragment f, int kind) { this.fragment = f; this.kind = kind; }
    @Override
    public void onChanged(Object list) {
        switch (kind){
            case 0->{
                ImageInfo imageInfo = (ImageInfo) list;
                ((BravitiaUploadPhotoField) ((ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep2Fragment) fragment).binding.signaturePhoto).loadPhoto(imageInfo.description);
                return;
            }
            case 1->{
                AddEditLegalAccountStep3Fragment step3Fragment = (AddEditLegalAccountStep3Fragment) fragment;
                String message = (String) list;
                Toast.makeText(step3Fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
                // The activity's view models are cleared before leaving, so the next entry into
                // the flow gets new instances. Then the current destination is popped, and when
                // the flow runs inside EditLegalAccountActivity the activity itself is finished.
                step3Fragment.requireActivity().getViewModelStore().clear();
                Navigation.findNavController(step3Fragment.requireView()).popBackStack();
                if (step3Fragment.requireActivity() instanceof EditLegalAccountActivity) {
                    step3Fragment.requireActivity().finish();
                }
                return;
            }
            case 3->{
                SettingsViewModel viewModel = ((MyBravitiaSettingsFragment) fragment).viewModel;
                String errorMessage = (String) list;

                // errorShown on the view model lets the snackbar appear once; later errors are
                // dropped while the flag stays true.
                if (!viewModel.errorShown) {
                    viewModel.errorShown = true;
                    SnackbarHelper.showSimpleSnackbar(fragment.requireContext(),
                            fragment.requireView(), errorMessage);
                }
            }
            default -> {
                WalletFragment _this = (WalletFragment) fragment;
                ArrayList list2 = (ArrayList) list;
                // All three lists are cleared in both branches, and an empty result leaves only
                // the empty-message text in headers. For example, an emitted list of 3 balances
                // leaves headers and labels empty and cards holding 3 items, and all three
                // adapters are refreshed either way.
                if (list2.isEmpty()) {
                    _this.headers.clear();
                    _this.labels.clear();
                    _this.cards.clear();

                    _this.headers.add(_this.getString(R.string.empty_message));
                    _this.balancesAdapter.refresh();
                    _this.labelAdapter.refresh();
                    _this.headerAdapter.refresh();
                } else {
                    _this.headers.clear();
                    _this.labels.clear();
                    _this.cards.clear();

                    _this.cards.addAll(list2);
                    _this.balancesAdapter.refresh();
                    _this.labelAdapter.refresh();
                    _this.headerAdapter.refresh();
                }
                return;
            }
        }
    }
    @Override
    public void onRefresh() {
        // The fragment is cast whatever the kind, so only a LegalAccountDetailFragment may be
        // registered as the refresh listener; it reloads by that fragment's accountId.
        LegalAccountDetailFragment detailFragment = (LegalAccountDetailFragment) fragment;
        detailFragment.loadAccount(detailFragment.accountId);
    }
}
