/*
 * Runs one of ten navigation actions on click, chosen by actionType. Cases 0 to 8 are explicit,
 * and any other value runs the default legal-account case. Each case casts target to the owning
 * adapter, fragment or activity, and casts argument to the item it needs. Most cases start an
 * activity or call a listener; action 1 closes its dialog first. The constructor's argument order
 * matches the field order.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.bravitia.R;

import app.model.invoice.InvoiceModel;
import app.model2.ResumeTextHolder;
import app.model4.AccountInfo;
import app.model4.ProfileData;
import app.model4.ResponseWrapper;
import app.bravitia.model2.ServiceType;
import accounts.all_accounts.support.AccountActionCallback;
import accounts.ui.InvitationAdapter;
import accounts.ui.UserAccountAdapter;
import adapters.PersonnelAdapter;
import app.util.Utils;
import entities.PersonnelItem;
import registration.RegistrationForm;

import ir.ralteria.tamukandroidclient.ui.biz.commodity.detail.CommodityInfoActivity;
import ir.ralteria.tamukandroidclient.ui.biz.post.detail.PostInfoActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.about_us.MyBravitiaAboutUsFragment;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.edit_my_profile.EditProfileActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.splash.SuperAppSplashActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.detail.LegalAccountDetailFragment;

public final class NavigationClickListener implements View.OnClickListener {
    // Selects which of the merged click actions this listener runs
    public final int actionType;
    public final Object target;
    public final Object argument;

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                SearchResultsAdapter searchResultsAdapter = (SearchResultsAdapter) this.target;
                // Opens commodity details using the tracking code as the id. location.photo must
                // be non-null here.
                InvoiceModel invoiceModel = (InvoiceModel) this.argument;
                Intent intent = new Intent(searchResultsAdapter.context, CommodityInfoActivity.class);
                intent.putExtra("commodityId", invoiceModel.trackingCode);
                intent.putExtra("profileImage", invoiceModel.location.photo.url);
                if (invoiceModel.location.displayName.trim().equals("")) {
                    intent.putExtra("username", invoiceModel.location.username);
                } else {
                    intent.putExtra("username", invoiceModel.location.displayName);
                }
                intent.putExtra("type", invoiceModel.customerName);
                searchResultsAdapter.context.startActivity(intent);
                ((Activity) searchResultsAdapter.context).overridePendingTransition(R.anim.null_, R.anim.null_);
                return;
            case 1:
                // Used by the CommodityListAdapter2 profile dialog. The dialog is dismissed before
                // EditProfileActivity starts.
                CommodityListAdapter2.ProfileDialogListener profileDialogListener = (CommodityListAdapter2.ProfileDialogListener) this.target;
                Dialog dialog = (Dialog) this.argument;
                dialog.dismiss();
                profileDialogListener.adapter.context.startActivity(new Intent(profileDialogListener.adapter.context, EditProfileActivity.class));
                return;
            case 2:
                // Cases 2 and 3 open the same post screen with the same extras, differing only in
                // which adapter supplies the context.
                HomeAdapter homeAdapter = (HomeAdapter) this.target;
                RegistrationForm registrationForm = (RegistrationForm) this.argument;
                Intent intent2 = new Intent(homeAdapter.context, PostInfoActivity.class);
                intent2.putExtra("postId", registrationForm.name);
                intent2.putExtra("profileImage", registrationForm.address.photo.url);
                if (registrationForm.address.displayName.trim().equals("")) {
                    intent2.putExtra("username", registrationForm.address.username);
                } else {
                    intent2.putExtra("username", registrationForm.address.displayName);
                }
                homeAdapter.context.startActivity(intent2);
                ((Activity) homeAdapter.context).overridePendingTransition(R.anim.null_, R.anim.null_);
                return;
            case 3:
                SearchAdapter2 commodityInfoHost = (SearchAdapter2) this.target;
                RegistrationForm registrationForm2 = (RegistrationForm) this.argument;
                Intent intent3 = new Intent(commodityInfoHost.context, PostInfoActivity.class);
                intent3.putExtra("postId", registrationForm2.name);
                intent3.putExtra("profileImage", registrationForm2.address.photo.url);
                if (registrationForm2.address.displayName.trim().equals("")) {
                    intent3.putExtra("username", registrationForm2.address.username);
                } else {
                    intent3.putExtra("username", registrationForm2.address.displayName);
                }
                commodityInfoHost.context.startActivity(intent3);
                ((Activity) commodityInfoHost.context).overridePendingTransition(R.anim.null_, R.anim.null_);
                return;
            case 4:
                // The personnel adapter's listener handles the click itself.
                PersonnelAdapter personnelAdapter = (PersonnelAdapter) this.target;
                PersonnelItem personnelItem = (PersonnelItem) this.argument;
                personnelAdapter.listener.onItemClick(personnelItem);
                return;
            case 5:
                // The listener must be an AccountActionCallback. It gets ServiceType.EDU and the
                // profile's id.
                UserAccountAdapter userAccountAdapter = (UserAccountAdapter) this.target;
                ProfileData profileData = (ProfileData) this.argument;
                ((AccountActionCallback) userAccountAdapter.listener).showAccountDialog(ServiceType.EDU, profileData.id);
                return;
            case 6:
                InvitationAdapter invitationAdapter = (InvitationAdapter) this.target;
                ResponseWrapper responseWrapper = (ResponseWrapper) this.argument;
                // Passes the invitation id with status value 3 to the adapter's listener.
                invitationAdapter.listener.changeInviteStatus(responseWrapper.invitationId, 3);
                return;
            case 7:
                MyBravitiaAboutUsFragment myBravitiaAboutUsFragment = (MyBravitiaAboutUsFragment) this.target;
                AccountInfo accountInfo = (AccountInfo) this.argument;
                int defaultValue = MyBravitiaAboutUsFragment.DEFAULT_VALUE;
                Intent intent4 = new Intent(Intent.ACTION_VIEW);
                // The stored URL is normalized before it is parsed into the view intent.
                intent4.setData(Uri.parse(Utils.normalizeLinkedInUrl(accountInfo.url)));
                // FLAG_ACTIVITY_NEW_TASK starts the target in its own task.
                intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                myBravitiaAboutUsFragment.startActivity(intent4);
                return;
            case 8:
                SuperAppSplashActivity superAppSplashActivity = (SuperAppSplashActivity) this.target;
                ResumeTextHolder resumeTextHolder = (ResumeTextHolder) this.argument;
                int requestCode = SuperAppSplashActivity.REQUEST_CODE;
                try {
                    Intent intent5 = new Intent(Intent.ACTION_VIEW);
                    // The market link is built from resumeTextHolder.title, used as the package
                    // id.
                    intent5.setData(Uri.parse("market://details?id=" + resumeTextHolder.title));
                    intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    superAppSplashActivity.startActivity(intent5);
                    superAppSplashActivity.overridePendingTransition(R.anim.null_, R.anim.null_);
                    return;
                } catch (Exception e) {
                    // No market app could handle the link, open the store page in a browser instead
                    Intent intent6 = new Intent(Intent.ACTION_VIEW);
                    intent6.setData(Uri.parse("https://myket.ir/app/com.example.app"));
                    intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    superAppSplashActivity.startActivity(intent6);
                    // The stack trace is printed only after the browser fallback has been started.
                    e.printStackTrace();
                    return;
                }
            default:
                // Every actionType outside 0 to 8 reaches this case. requireView throws if the
                // fragment has no view yet.
                LegalAccountDetailFragment legalAccountDetailFragment = (LegalAccountDetailFragment) this.target;
                Bundle bundle = (Bundle) this.argument;
                int zeroValue = LegalAccountDetailFragment.zeroValue;
                // Navigates to step 1 of the add/edit legal account flow, passing the given bundle
                // on as the destination's arguments.
                androidx.navigation.Navigation.findNavController(legalAccountDetailFragment.requireView()).navigate(R.id.action_to_addEditLegalAccountStep1Fragment, bundle, null);
                return;
        }
    }

    public NavigationClickListener(int i, Object obj, Object obj2) {
        this.actionType = i;
        this.target = obj;
        this.argument = obj2;
    }
}
