/*
 * Routes a click to one of seven actions by integer code, each casting target to its owner object
 * and extra to the item or view that action needs. Codes 0 to 5 have their own cases, and every
 * other code falls to the default branch, which sends an abuse report from a post screen. Item
 * cases either turn a model into intent extras for a detail activity or hand it to a callback the
 * adapter holds. A wrong target or extra type fails with ClassCastException only when clicked.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.bravitia.R;

import app.home.model.CategoryItem;
import app.api.BravitiaApiClient;
import app.jobad.request.ResumeProfile;
import app.model.invoice.InvoiceModel;
import app.model4.ProfileData;
import app.bravitia.model2.ServiceType;
import accounts.all_accounts.support.AccountActionCallback;
import accounts.ui.UserAccountAdapter;
import adapters.DeletableTagAdapter;
import adapters.FilterAdapter;
import network.NetworkUtils;
import registration.RegistrationForm;

import ir.ralteria.tamukandroidclient.ui.biz.commodity.add_edit.AddEditCommodityActivity;
import ir.ralteria.tamukandroidclient.ui.biz.commodity.detail.CommodityInfoActivity;
import ir.ralteria.tamukandroidclient.ui.biz.post.detail.PostInfoActivity;

public final class   DispatchClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * The second object a branch needs, such as the clicked model, a dialog or a text field; its
     * type depends on actionType.
     */
    public final Object extra;
    public final int actionType;

    public DispatchClickListener(int actionType, Object target, Object extra) {
        this.actionType = actionType;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 1:
                HomeAdapter homeAdapter = (HomeAdapter) this.target;
                InvoiceModel commodity = (InvoiceModel) this.extra;
                Intent commodityIntent = new Intent(homeAdapter.context, CommodityInfoActivity.class);
                commodityIntent.putExtra("commodityId", commodity.trackingCode);
                commodityIntent.putExtra("profileImage", commodity.location.avatar.url);
                // The display name is used unless it is blank after trimming, so a value of only
                // spaces falls back to fullName.
                if (commodity.location.displayName.trim().equals("")) {
                    commodityIntent.putExtra("username", commodity.location.fullName);
                } else {
                    commodityIntent.putExtra("username", commodity.location.displayName);
                }
                commodityIntent.putExtra("type", commodity.customerName);
                homeAdapter.context.startActivity(commodityIntent);
                ((Activity) homeAdapter.context).overridePendingTransition(R.anim.null_, R.anim.null_);
                break;
            case 0:
                SearchResultsAdapter resultsAdapter = (SearchResultsAdapter) this.target;
                RegistrationForm post = (RegistrationForm) this.extra;
                Intent postIntent = new Intent(resultsAdapter.context, PostInfoActivity.class);
                postIntent.putExtra("postId", post.name);
                postIntent.putExtra("profileImage", post.user.avatar.url);
                // Same display-name fallback as the commodity case, applied to the post's user.
                if (post.user.displayName.trim().equals("")) {
                    postIntent.putExtra("username", post.user.fullName);
                } else {
                    postIntent.putExtra("username", post.user.displayName);
                }
                resultsAdapter.context.startActivity(postIntent);
                ((Activity) resultsAdapter.context).overridePendingTransition(R.anim.null_, R.anim.null_);
                break;
            case 2:
                FilterAdapter filterAdapter = (FilterAdapter) this.target;
                ResumeProfile resumeProfile = (ResumeProfile) this.extra;
                filterAdapter.callback.openJobCard(resumeProfile);
                break;
            case 4:
                UserAccountAdapter accountAdapter = (UserAccountAdapter) this.target;
                ProfileData profile = (ProfileData) this.extra;
                // The adapter's listener must implement AccountActionCallback; the dialog is
                // opened for the ADS service with the profile's accountId.
                AccountActionCallback callback = (AccountActionCallback) accountAdapter.listener;
                callback.showAccountDialog(ServiceType.ADS, profile.accountId);
                break;
            case 5:
                AddEditCommodityActivity commodityActivity = (AddEditCommodityActivity) this.target;
                Dialog dialog = (Dialog) this.extra;
                // A static helper on the activity that receives both the activity and the dialog.
                AddEditCommodityActivity.exitAfterConfirm(commodityActivity, dialog);
                break;
            case 3:
                DeletableTagAdapter tagAdapter = (DeletableTagAdapter) this.target;
                CategoryItem category = (CategoryItem) this.extra;
                // Deleting is left to the tag adapter's listener; this only passes the clicked
                // category.
                tagAdapter.listener.onTagDelete(category);
                break;
            default:
                PostInfoActivity.ReportClickListener reportListener = (PostInfoActivity.ReportClickListener) this.target;
                EditText reportInput = (EditText) this.extra;
                // The text is stored on the activity before the empty check, so even an empty
                // comment replaces the previous one, and text made only of spaces counts as
                // non-empty.
                reportListener.outer.comment = reportInput.getEditableText().toString();
                if (!reportListener.outer.comment.equals("")) {
                    // Progress shows as soon as a comment is accepted, and this branch hides it
                    // again only when offline.
                    reportListener.outer.commentProgress.setVisibility(View.VISIBLE);
                    PostInfoActivity postActivity = reportListener.outer;
                    if (NetworkUtils.isConnected(postActivity.context)) {
                        BravitiaApiClient apiClient = new BravitiaApiClient(postActivity.context, postActivity);
                        RegistrationForm reportedPost = postActivity.form;
                        // reportAbuse receives the post's name, the poster's id and the stored
                        // comment; the client is built with the activity as its second argument.
                        apiClient.reportAbuse(reportedPost.name, reportedPost.user.id, postActivity.comment);
                    } else {
                        postActivity.commentProgress.setVisibility(View.GONE);
                        Context context = postActivity.context;
                        Toast.makeText(context, context.getString(R.string.internet_not_connected_error), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // An empty comment sends nothing and shows a long toast with a fixed message
                    // instead.
                    Toast.makeText(reportListener.outer.context, "لطفا توضیحات خود را وارد کنید.", Toast.LENGTH_LONG).show();
                }
        }
    }
}
