/*
 * Runs one of twelve click actions on a single listener type: the switch on caseIndex picks a
 * branch, and each branch casts owner and payload to the types it expects. A mismatched index and
 * object pair therefore fails with a ClassCastException only when the view is clicked, not when
 * the listener is built. The actions include finishing a screen and dismissing its dialog, opening
 * a commodity detail screen, forwarding a skill or account choice to a callback, copying a
 * tracking code, opening the legal account editor, navigating to the real account form and
 * restarting at the splash screen. No branch keeps state between clicks; all work goes through the
 * owner object.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import accounts.ui.SimpleAccountAdapter;
import accounts.ui.TransactionsAdapter;
import adapters.SkillAdapter;
import app.cache2.UserPrefs;
import app.invoice.InvoiceStep3Fragment;
import app.model.invoice.InvoiceModel;
import app.model4.ProfileData;
import app.resume.model.ResumeAccountInfo;
import app.bravitia.R;
import callbacks.AccountSelectionCallback;
import app.model6.SkillItem;

import ir.ralteria.tamukandroidclient.ui.biz.commodity.detail.CommodityInfoActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.request.RequestInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.sod.send.SodSendInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.edit_legal_account.EditLegalAccountActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.login.select_account_to_login.SelectAccountToLoginFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.splash.SuperAppSplashActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.real.detail.RealAccountDetailFragment;

/**
 * Click listener shared by several screens; caseIndex selects the action,
 * owner and payload carry the objects that action works on.
 */
public final class ActionClickListener5 implements View.OnClickListener {

    /**
     * Values 0 to 10 have their own branches; any other value, negative ones included, reaches the
     * default branch, which needs an Activity owner and a Dialog payload.
     */
    public final int caseIndex;
    /**
     * The object the action works on, such as an adapter, fragment, activity or dialog listener,
     * as set by the constructor's second argument.
     */
    public final Object owner;
    /**
     * The item, dialog or bundle handed to the action, taken from the constructor's third
     * argument.
     */
    public final Object payload;

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                // The adapter's context must be an AppCompatActivity or the cast throws. That screen finishes
                // before the dialog is dismissed.
                DeleteDialogListener dialogVar = (DeleteDialogListener) this.owner;
                Dialog dialog = (Dialog) this.payload;
                ((androidx.appcompat.app.AppCompatActivity) dialogVar.adapter.context).finish();
                dialog.dismiss();
                break;
            }
            case 1: {
                // The owner's context must be an Activity, because after starting the screen the
                // branch casts it to apply the transition.
                SearchResultsAdapter adapterVar = (SearchResultsAdapter) this.owner;
                InvoiceModel invoiceModel = (InvoiceModel) this.payload;
                adapterVar.getClass();
                Intent intent = new Intent(adapterVar.context, CommodityInfoActivity.class);
                intent.putExtra("commodityId", invoiceModel.trackingCode);
                intent.putExtra("profileImage", invoiceModel.location.avatar.url);
                // A full name that is blank after trimming, such as "  ", falls back to the
                // username, so the detail screen always gets one of the two. The full name itself
                // must be non-null or trim throws.
                if (invoiceModel.location.fullName.trim().equals(""))
                    intent.putExtra("username", invoiceModel.location.username);
                else
                    intent.putExtra("username", invoiceModel.location.fullName);
                // The "type" extra is filled from the item's customerName field.
                intent.putExtra("type", invoiceModel.customerName);
                adapterVar.context.startActivity(intent);
                ((Activity) adapterVar.context).overridePendingTransition(R.anim.null_, R.anim.null_);
                break;
            }
            case 2: {
                // Builds the same detail intent as case 1 with the same extras, but takes the
                // context from a CommodityListAdapter.
                CommodityListAdapter commodityListAdapter = (CommodityListAdapter) this.owner;
                InvoiceModel invoiceModel = (InvoiceModel) this.payload;
                commodityListAdapter.getClass();
                Intent intent = new Intent(commodityListAdapter.context, CommodityInfoActivity.class);
                intent.putExtra("commodityId", invoiceModel.trackingCode);
                intent.putExtra("profileImage", invoiceModel.location.avatar.url);
                if (invoiceModel.location.fullName.trim().equals(""))
                    intent.putExtra("username", invoiceModel.location.username);
                else
                    intent.putExtra("username", invoiceModel.location.fullName);
                intent.putExtra("type", invoiceModel.customerName);
                commodityListAdapter.context.startActivity(intent);
                ((Activity) commodityListAdapter.context).overridePendingTransition(R.anim.null_, R.anim.null_);
                break;
            }
            case 3: {
                SkillAdapter skillAdapter = (SkillAdapter) this.owner;
                SkillItem skillItem = (SkillItem) this.payload;
                // Hands the clicked skill to the adapter's listener; what happens next is decided
                // there.
                skillAdapter.listener.onItemClick(skillItem);
                break;
            }
            case 4: {
                SimpleAccountAdapter simpleAccountAdapter = (SimpleAccountAdapter) this.owner;
                ProfileData profileData = (ProfileData) this.payload;
                // The adapter's callback must be a
                // SelectAccountToLoginFragment.LoginAccountSelector, or the cast below throws.
                AccountSelectionCallback callback = simpleAccountAdapter.selectionCallback;
                String accountId = profileData.accountId;
                SelectAccountToLoginFragment fragment = ((SelectAccountToLoginFragment.LoginAccountSelector) callback).fragment;
                // Logs in with the login info the fragment already holds, paired with the clicked
                // profile's account id.
                fragment.loginToAccount(fragment.loginInfo, accountId);
                break;
            }
            case 5: {
                TransactionsAdapter transactionsAdapter = (TransactionsAdapter) this.owner;
                ResumeAccountInfo resumeAccountInfo = (ResumeAccountInfo) this.payload;
                ((ClipboardManager) transactionsAdapter.context.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("شماره پیگیری: ", resumeAccountInfo.title));
                Toast.makeText(transactionsAdapter.context, "شماره پیگیری کپی شد.", Toast.LENGTH_SHORT).show();
                break;
            }
            case 6: {
                InvoiceStep3Fragment invoiceStep3Fragment = (InvoiceStep3Fragment) this.owner;
                Dialog dialog = (Dialog) this.payload;

                // The flag is set on the fragment before the dialog closes and before the editor
                // starts.
                invoiceStep3Fragment.restoreChecked = true;
                dialog.dismiss();
                // The editor receives the stored profile account id under "id_key"; requireContext
                // throws if the fragment is no longer attached.
                invoiceStep3Fragment
                        .startActivity(new Intent(
                                invoiceStep3Fragment.context,
                                EditLegalAccountActivity.class)
                                .putExtra("id_key", UserPrefs.getProfileAccountId(invoiceStep3Fragment.requireContext())));
                invoiceStep3Fragment
                        .getActivity()
                        .overridePendingTransition(R.anim.null_, R.anim.null_);
                break;
            }
            case 7: {
                RequestInvoiceActivity requestInvoiceActivity = (RequestInvoiceActivity) this.owner;
                Dialog dialog = (Dialog) this.payload;
                int step = RequestInvoiceActivity.INITIAL_STEP;
                // Finishes the invoice request screen first, then closes the dialog that belongs
                // to it.
                requestInvoiceActivity.finish();
                dialog.dismiss();
                break;
            }
            case 8: {
                SodSendInvoiceActivity sodSendInvoiceActivity = (SodSendInvoiceActivity) this.owner;
                Dialog dialog = (Dialog) this.payload;
                int step = SodSendInvoiceActivity.INITIAL_STEP;

                // Same finish-then-dismiss order as case 7, here for the send invoice screen.
                sodSendInvoiceActivity.finish();
                dialog.dismiss();
                break;
            }
            case 9: {
                SodSendInvoiceActivity.ExitClickListener exitListener = (SodSendInvoiceActivity.ExitClickListener) this.owner;
                Dialog dialog = (Dialog) this.payload;

                // Finishes the screen that encloses the exit listener, then dismisses the dialog.
                exitListener.outer.finish();
                dialog.dismiss();
                break;
            }
            case 10: {
                RealAccountDetailFragment fragment = (RealAccountDetailFragment) this.owner;
                Bundle bundle = (Bundle) this.payload;
                int defaultCode = RealAccountDetailFragment.DEFAULT_CODE;
                // The payload bundle becomes the destination's arguments, and no navigation
                // options are passed; requireView throws if the fragment has no view yet.
                androidx.navigation.Navigation.findNavController(fragment.requireView())
                        .navigate(R.id.action_realAccountDetailFragment_to_addEditRealAccountFragment, bundle, null);
                break;
            }
            default: {
                Dialog dialog = (Dialog) this.payload;
                Activity activity = (Activity) this.owner;
                dialog.dismiss();

                // Starts the splash screen from the owner activity after the dialog closes; the
                // owner itself is not finished here.
                activity.startActivity(
                        new Intent(
                                activity,
                                SuperAppSplashActivity.class));
                activity
                        .overridePendingTransition(R.anim.null_, R.anim.null_);

                break;
            }
        }
    }

    /**
     * The arguments d and e are stored as owner and payload, in that order.
     */
    public ActionClickListener5(final int caseIndex, final Object d, final Object e) {
        this.caseIndex = caseIndex;
        this.owner = d;
        this.payload = e;
    }
}
