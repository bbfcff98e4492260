package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.bravitia.R;

import accounts.all_accounts.support.AccountActionCallback;
import accounts.ui.InvitationAdapter;
import accounts.ui.LegalAccountAdapter;
import accounts.ui.UserAccountAdapter;
import app.cache2.ViewUtils;
import app.model.invoice.InvoiceModel;
import app.model4.AccountInfo;
import app.model4.ProfileData;
import app.model4.ResponseWrapper;
import app.bravitia.model2.ServiceType;
import app.util.Utils;
import handlers.AccountActionHandler;
import registration.RegistrationForm;
import screens.BaseActivity;

import ir.ralteria.tamukandroidclient.ui.biz.commodity.detail.CommodityInfoActivity;
import ir.ralteria.tamukandroidclient.ui.biz.post.detail.PostInfoActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.about_us.MyBravitiaAboutUsFragment;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.edit_my_profile.EditProfileActivity;

/**
 * One listener shared by several screens. kind selects the action and decides what first and
 * second are cast to. A mismatched pair throws ClassCastException on click.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object first;
    public final Object second;

    public ActionClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            // Only reached from the last-request warning. It finishes the host activity, which
            // must be a BaseActivity, before dismissing the dialog.
            case 0:
                InvoiceCommodityAdapter.DeleteRequestListener listener = (InvoiceCommodityAdapter.DeleteRequestListener) first;
                Dialog dialog = (Dialog) second;
                ((BaseActivity) listener.adapter.context).finish();
                dialog.dismiss();
                return;
            case 1:
                HomeAdapter adapter = (HomeAdapter) first;
                InvoiceModel model = (InvoiceModel) second;
                Intent intent = new Intent(adapter.context, CommodityInfoActivity.class);
                intent.putExtra("commodityId", model.trackingCode);
                intent.putExtra("profileImage", model.location.profile.avatarUrl);
                // A blank nickname, even whitespace only, falls back to the username. Otherwise
                // the nickname is sent under the same "username" key.
                if (model.location.nickname.trim().equals(""))
                    intent.putExtra("username", model.location.username);
                else
                    intent.putExtra("username", model.location.nickname);
                intent.putExtra("type", model.customerName);
                adapter.context.startActivity(intent);
                ((Activity) adapter.context).overridePendingTransition(R.anim.null_, R.anim.null_);
                return;
            // Same as kind 1, but opens a post by registrationForm.name and sends no "type" extra.
            case 2:
                HomeAdapter adapter2 = (HomeAdapter) first;
                RegistrationForm registrationForm = (RegistrationForm) second;
                Intent intent2 = new Intent(adapter2.context, PostInfoActivity.class);
                intent2.putExtra("postId", registrationForm.name);
                intent2.putExtra("profileImage", registrationForm.address.profile.avatarUrl);
                if (registrationForm.address.nickname.trim().equals(""))
                    intent2.putExtra("username", registrationForm.address.username);
                else
                    intent2.putExtra("username", registrationForm.address.nickname);
                adapter2.context.startActivity(intent2);
                ((Activity) adapter2.context).overridePendingTransition(R.anim.null_, R.anim.null_);
                return;
            // Same extras as kind 1, but started from a CommodityInfoHost context, which must be
            // an Activity.
            case 3:
                CommodityInfoHost commodityInfoHost = (CommodityInfoHost) first;
                InvoiceModel model2 = (InvoiceModel) second;
                Intent intent3 = new Intent(commodityInfoHost.context, CommodityInfoActivity.class);
                intent3.putExtra("commodityId", model2.trackingCode);
                intent3.putExtra("profileImage", model2.location.profile.avatarUrl);
                if (model2.location.nickname.trim().equals(""))
                    intent3.putExtra("username", model2.location.username);
                else
                    intent3.putExtra("username", model2.location.nickname);
                intent3.putExtra("type", model2.customerName);
                commodityInfoHost.context.startActivity(intent3);
                ((Activity) commodityInfoHost.context).overridePendingTransition(R.anim.null_, R.anim.null_);
                return;
            case 4:
                LegalAccountAdapter adapter3 = (LegalAccountAdapter) first;
                ProfileData profileData = (ProfileData) second;
                adapter3.listener.onAccountSelected(adapter3.userId, profileData.accountId);
                return;
            case 5:
                UserAccountAdapter adapter4 = (UserAccountAdapter) first;
                ProfileData profileData2 = (ProfileData) second;
                // The callback must be an AccountActionHandler. The dialog is always opened for
                // ServiceType.SHOP.
                AccountActionCallback callback = adapter4.listener;
                ((AccountActionHandler) callback).showAccountDialog(ServiceType.SHOP, profileData2.accountId);
                return;
            case 6:
                InvitationAdapter adapter5 = (InvitationAdapter) first;
                ResponseWrapper responseWrapper = (ResponseWrapper) second;
                adapter5.listener.onInvitationAction(responseWrapper.invitationId, 2);
                return;
            // The dialog is dismissed before the profile editor starts.
            case 7:
                CommodityInfoActivity activity = (CommodityInfoActivity) first;
                Dialog dialog2 = (Dialog) second;
                int i = CommodityInfoActivity.INITIAL_VALUE;
                dialog2.dismiss();
                activity.startActivity(new Intent(activity, EditProfileActivity.class));
                activity.overridePendingTransition(R.anim.null_, R.anim.null_);
                activity.overridePendingTransition(R.anim.null_, R.anim.null_);
                return;
            // Any kind not listed above is treated as the Instagram link. It opens in the
            // Instagram app when installed, otherwise in any app that handles the URL.
            default:
                MyBravitiaAboutUsFragment fragment = (MyBravitiaAboutUsFragment) first;
                AccountInfo accountInfo = (AccountInfo) second;
                int i2 = MyBravitiaAboutUsFragment.DEFAULT_VALUE;
                Intent intent4 = new Intent("android.intent.action.VIEW");
                intent4.setData(Uri.parse(Utils.toInstagramUrl(accountInfo.instagram)));
                if (ViewUtils.isPackageInstalled(fragment.requireContext(), "com.instagram.android"))
                    intent4.setPackage("com.instagram.android");
                intent4.setFlags(268435456);
                fragment.startActivity(intent4);
                return;
        }
    }
}
