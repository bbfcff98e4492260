package commodity.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.bravitia.R;

import app.util.Utils;

import ir.ralteria.tamukandroidclient.ui.biz.commodity.detail.CommodityInfoActivity;

/**
 * Click listener for CommodityInfoActivity.
 * Action 0 opens the dialer with the seller's phone number if the user is logged in; any other action goes back.
 */
public final class DialPhoneClickListener implements View.OnClickListener {

    public final int action;
    public final CommodityInfoActivity activity;

    /**
     * Constructor for the click listener.
     * @param activity The instance of the parent CommodityInfoActivity.
     * @param action Which of the click actions this listener performs.
     */
    public DialPhoneClickListener(CommodityInfoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Check if user is logged in and a phone number exists
                if (Utils.requireLogin(activity.activity, activity.analyticsBundle)
                        && activity.commodityInfo.seller.country.length() != 0) {
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call. A blank number was already rejected above.
                    activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", activity.commodityInfo.seller.country, null)));
                    activity.overridePendingTransition(R.anim.null_, R.anim.null_);
                }
                return;
            default:
                // This action behaves exactly like the system back button.
                activity.onBackPressed();
                return;
        }
    }
}
