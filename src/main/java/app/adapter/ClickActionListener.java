/*
 * Routes a click to one of six actions chosen by actionKind. Each branch casts the untyped host
 * and payload to the types it expects, so a mismatched pair throws ClassCastException on the
 * click. Kinds 0 and 1 open a post or commodity detail screen from a search adapter, and kind 2
 * forwards a SearchResult to a WorkExperienceAdapter listener. Kind 3 asks a UserAccountAdapter
 * listener for the ServiceType.JOB account dialog, kind 4 closes SendInvoiceActivity and its
 * dialog, and any other value opens the URL from Utils.toWhatsAppUrl.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import accounts.all_accounts.support.AccountActionCallback;
import accounts.ui.UserAccountAdapter;
import adapters.WorkExperienceAdapter;
import app.model.invoice.InvoiceModel;
import app.bravitia.R;
import app.bravitia.model2.ServiceType;
import app.util.Utils;
import registration.RegistrationForm;
import model.SearchResult;
import app.model4.AccountInfo;
import app.model4.ProfileData;

import ir.ralteria.tamukandroidclient.ui.biz.commodity.detail.CommodityInfoActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.send.SendInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.post.detail.PostInfoActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.about_us.MyBravitiaAboutUsFragment;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value outside 0 to 4, negatives included, takes the
     * last branch.
     */
    public final int actionKind;
    public final Object host;
    public final Object payload;

    public ClickActionListener(int i, Object obj, Object obj2) {
        this.actionKind = i;
        this.host = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionKind;
        if (i == 0) {
            SearchResultsAdapter searchResultsAdapter = (SearchResultsAdapter) this.host;
            RegistrationForm registrationForm = (RegistrationForm) this.payload;
            Intent intent = new Intent(searchResultsAdapter.context, PostInfoActivity.class);
            // The post screen gets the form's name as postId and its address avatar URL as
            // profileImage. Its username is address.displayName unless that is blank after
            // trimming, in which case address.username is sent.
            intent.putExtra("postId", registrationForm.name);
            intent.putExtra("profileImage", registrationForm.address.avatar.url);
            if (registrationForm.address.displayName.trim().equals("")) {
                intent.putExtra("username", registrationForm.address.username);
            } else {
                intent.putExtra("username", registrationForm.address.displayName);
            }
            // R.anim.null_ serves as both the enter and the exit animation. The cast below
            // requires the adapter's context to be an Activity.
            searchResultsAdapter.context.startActivity(intent);
            ((Activity) searchResultsAdapter.context).overridePendingTransition(R.anim.null_, R.anim.null_);
        } else if (i == 1) {
            SearchAdapter2 searchAdapter2 = (SearchAdapter2) this.host;
            InvoiceModel invoiceModel = (InvoiceModel) this.payload;
            Intent intent2 = new Intent(searchAdapter2.context, CommodityInfoActivity.class);
            intent2.putExtra("commodityId", invoiceModel.trackingCode);
            intent2.putExtra("profileImage", invoiceModel.location.avatar.url);
            if (invoiceModel.location.displayName.trim().equals("")) {
                intent2.putExtra("username", invoiceModel.location.username);
            } else {
                intent2.putExtra("username", invoiceModel.location.displayName);
            }
            // type carries invoiceModel.customerName, the same field SearchResultsAdapter compares
            // with "supply" to choose its card colours.
            intent2.putExtra("type", invoiceModel.customerName);
            searchAdapter2.context.startActivity(intent2);
            ((Activity) searchAdapter2.context).overridePendingTransition(R.anim.null_, R.anim.null_);
        } else if (i == 2) {
            ((WorkExperienceAdapter) this.host).listener.onItemClick((SearchResult) this.payload);
        } else if (i == 3) {
            UserAccountAdapter userAccountAdapter = (UserAccountAdapter) this.host;
            ((AccountActionCallback) userAccountAdapter.listener).showAccountDialog(ServiceType.JOB, ((ProfileData) this.payload).accountId);
        } else if (i == 4) {
            SendInvoiceActivity sendInvoiceActivity = (SendInvoiceActivity) this.host;
            Dialog dialog = (Dialog) this.payload;
            int i2 = SendInvoiceActivity.DEFAULT_VALUE;
            // finish() lets the activity close only after this handler returns, so the dialog is
            // dismissed while its activity still exists.
            sendInvoiceActivity.finish();
            dialog.dismiss();
        } else {
            MyBravitiaAboutUsFragment myBravitiaAboutUsFragment = (MyBravitiaAboutUsFragment) this.host;
            AccountInfo accountInfo = (AccountInfo) this.payload;
            int i3 = MyBravitiaAboutUsFragment.DEFAULT_VALUE;
            Intent intent3 = new Intent("android.intent.action.VIEW");
            intent3.setData(Uri.parse(Utils.toWhatsAppUrl(accountInfo.whatsApp)));
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, so the viewing app starts in a task of
            // its own.
            intent3.setFlags(268435456);
            myBravitiaAboutUsFragment.startActivity(intent3);
        }
    }
}
