/*
 * Dispatches a click to one of nine actions chosen by actionType, and casts target and payload to
 * types that depend on the case. Cases 0 and 1 open post or strategic detail screens from list
 * adapters. Cases 3 and 5 hand a selection to the adapter's listener, and cases 4 and 6 navigate
 * within a fragment with a Bundle of ids. Cases 2 and 7 close a dialog and then finish an activity
 * or open an edit screen, and any other value asks AddEditPostActivity to close the dialog. A
 * mismatched actionType and object pair throws ClassCastException at the first cast.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import app.bravitia.R;

import app.jobad.request.ResumeProfile;
import app.invoice.BusinessAccountFragment;
import app.cache2.UserPrefs;
import app.model4.ProfileData;
import app.state3.RequestState;
import app.bravitia.model2.ServiceType;
import accounts.ui.UserAccountAdapter;
import accounts.ui.WalletCardAdapter;
import adapters.FilterAdapter;
import adapters.SentResumeAdapter;
import base.BaseActivity;
import labels.ValueLabels;
import registration.RegistrationForm;
import ui.binding.ScreenStateHolder;

import ir.ralteria.tamukandroidclient.ui.biz.post.add_edit.AddEditPostActivity;
import ir.ralteria.tamukandroidclient.ui.biz.post.detail.PostInfoActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.edit_legal_account.EditLegalAccountActivity;
import ir.ralteria.tamukandroidclient.ui.biz.strategics.StrategicActivity;
import ir.ralteria.tamukandroidclient.ui.job.resume_history.resumes_received_each_advertise.ResumesReceivedEachAdFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.wallet.wallet_balances.WalletFragment;

public final class MultiActionClickListener2 implements View.OnClickListener {
    public final Object target;
    public final Object payload;
    public final int actionType;

    @Override
    public final void onClick(View view) {
        // Values outside 0 to 7 all go to the default branch, so target must then be an
        // AddEditPostActivity.
        switch (actionType) {
            case 0: {
                CommodityListAdapter adapter = (CommodityListAdapter) target;
                RegistrationForm form = (RegistrationForm) payload;
                Intent loCin = new Intent(adapter.context, PostInfoActivity.class);
                loCin.putExtra("postId", form.name);
                // address and profileImage are read without null checks, so a missing address
                // throws before the activity starts.
                loCin.putExtra("profileImage", form.address.profileImage.path);
                // fall back to the account name when no display name is set
                if (!form.address.displayName.trim().equals(""))
                    loCin.putExtra("username", form.address.displayName);
                else
                    loCin.putExtra("username", form.address.userName);
                adapter.context.startActivity(loCin);
                ((Activity) adapter.context).overridePendingTransition(R.anim.null_, R.anim.null_);
                break;
            }
            case 1: {
                SearchAdapter2 adapter = (SearchAdapter2) target;
                ScreenStateHolder screenStateHolder = (ScreenStateHolder) payload;
                Intent loCin = new Intent(adapter.context, StrategicActivity.class);
                // The strategic id travels in the holder's toolbarLayout field, cast to String.
                loCin.putExtra("id", (String) screenStateHolder.toolbarLayout);
                adapter.context.startActivity(loCin);
                ((Activity) adapter.context).overridePendingTransition(R.anim.null_, R.anim.null_);
                break;
            }
            case 2: {
                DeleteInvoiceClickListener deleteInvoiceClickListener = (DeleteInvoiceClickListener) target;
                Dialog dialog = (Dialog) payload;
                ((BaseActivity) deleteInvoiceClickListener.owner.context).finish();
                // The activity is finished before the dialog is dismissed, both in the same click.
                dialog.dismiss();
                break;
            }
            case 3: {
                FilterAdapter adapter = (FilterAdapter) target;
                ResumeProfile profile = (ResumeProfile) payload;
                // Passes the selected profile straight to the adapter's listener; the adapter
                // itself is not refreshed here.
                adapter.listener.onItemSelected(profile);
                break;
            }
            case 4: {
                SentResumeAdapter adapter = (SentResumeAdapter) target;
                RequestState sentResume = (RequestState) payload;
                // The adapter listener's target must be the ResumesReceivedEachAdFragment, because
                // its view supplies the NavController used below.
                ResumesReceivedEachAdFragment fragment = (ResumesReceivedEachAdFragment) adapter.listener.target;
                Bundle bundle = new Bundle();
                bundle.putString("account_id_key", ((ProfileData) sentResume.settings.account).id);
                bundle.putString("advertise_id", fragment.advertiseId);
                bundle.putString("resume_id", (String) sentResume.settings.id);
                // account_type carries the label ValueLabels gives for the account type, not the
                // raw type value.
                bundle.putString("account_type", ValueLabels.label(((ProfileData) sentResume.settings.account).type));
                bundle.putString("resume_status", sentResume.request.key);
                Navigation.findNavController(fragment.requireView()).navigate(R.id.action_resumesReceivedEachAdFragment_to_showReceivedResumeDetailFragment, bundle, null);
                break;
            }
            case 5: {
                UserAccountAdapter adapter = (UserAccountAdapter) target;
                // Opens the account dialog for a BIZ service using this account's id.
                ProfileData account = (ProfileData) payload;
                ((accounts.all_accounts.support.AccountActionCallback) adapter.listener).showAccountDialog(ServiceType.BIZ, account.id);
                break;
            }
            case 6: {
                WalletCardAdapter adapter = (WalletCardAdapter) target;
                ProfileData account = (ProfileData) payload;
                WalletFragment walletFragment = (WalletFragment) adapter.listener.fragment;
                Bundle bundle = new Bundle();
                bundle.putString("account_id_key", account.id);
                bundle.putString("profile_image_url", account.profileImage.path);
                // Type 1 accounts show the company name; every other type shows fullName.
                bundle.putString("name", (account.type == 1 ? (String) account.company.name : account.fullName));
                bundle.putInt("balance", account.balance);
                bundle.putBoolean("is_special", account.special);
                Navigation.findNavController(walletFragment.requireView()).navigate(R.id.action_walletFragment_to_transactionsFragment, bundle, null);
                break;
            }
            case 7: {
                BusinessAccountFragment accountFragment = (BusinessAccountFragment) target;
                Dialog dialog = (Dialog) payload;
                accountFragment.resumeCheck = true;
                dialog.dismiss();
                // The edit screen gets the profile account id stored in UserPrefs, not an id taken
                // from the dialog.
                accountFragment.startActivity(new Intent(accountFragment.context, EditLegalAccountActivity.class).putExtra("id_key", UserPrefs.getProfileAccountId(accountFragment.requireContext())));
                // getActivity is not null-checked, so the fragment must still be attached when the
                // button is clicked.
                accountFragment.getActivity().overridePendingTransition(R.anim.null_, R.anim.null_);
                break;
            }
            default: {
                ((AddEditPostActivity) target).closeAndDismiss((Dialog) payload);
                break;
            }
        }
    }

    /**
     * Argument order is actionType, then target, then payload.
     */
    public MultiActionClickListener2(int i, Object obj, Object obj2) {
        actionType = i;
        target = obj;
        payload = obj2;
    }
}
