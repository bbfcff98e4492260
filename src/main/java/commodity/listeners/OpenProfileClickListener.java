package commodity.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.bravitia.R;

import app.util.Utils;

import app.cache2.ViewUtils;

import ir.ralteria.tamukandroidclient.ui.biz.commodity.detail.CommodityInfoActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.other_profile.OtherProfileActivity;

/**
 * Click listener for CommodityInfoActivity.
 * Action 0 opens OtherProfileActivity for the seller if the seller's ID is not empty;
 * any other action opens the seller's Instagram page, in the Instagram app when it is installed.
 */
public final class OpenProfileClickListener implements View.OnClickListener {

    public final int action;
    public final CommodityInfoActivity activity;

    /**
     * Constructor for the click listener.
     * @param activity The instance of the parent CommodityInfoActivity.
     * @param action Which of the click actions this listener performs.
     */
    public OpenProfileClickListener(CommodityInfoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Check if seller's ID is not empty
                if (!activity.commodityInfo.seller.title.isEmpty()) {
                    // Navigate to OtherProfileActivity with seller's ID
                    Intent intent = new Intent(activity, OtherProfileActivity.class);
                    // seller.title is sent as the "userId" extra.
                    intent.putExtra("userId", activity.commodityInfo.seller.title);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.null_, R.anim.null_);
                }
                return;
            default:
                if (Utils.requireLogin(activity.activity, activity.analyticsBundle)
                        && activity.commodityInfo.seller.instagram.length() != 0) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(Utils.toInstagramUrl(activity.commodityInfo.seller.instagram)));
                    // The package is set only when the app is installed. An Intent bound to a
                    // missing package makes startActivity throw ActivityNotFoundException, while
                    // an unbound one can open in any app that handles the URL.
                    if (ViewUtils.isPackageInstalled(activity.activity, "com.instagram.android")) {
                        intent.setPackage("com.instagram.android");
                    }
                    // setFlags replaces all flags, but the package set above is kept.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.null_, R.anim.null_);
                }
                return;
        }
    }
}
