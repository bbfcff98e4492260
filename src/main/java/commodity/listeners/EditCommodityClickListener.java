package commodity.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.bravitia.R;

import app.util.Utils;

import ir.ralteria.tamukandroidclient.ui.biz.commodity.add_edit.AddEditCommodityActivity;
import ir.ralteria.tamukandroidclient.ui.biz.commodity.detail.CommodityInfoActivity;

/**
 * Click listener for CommodityInfoActivity.
 * Action 0 opens the seller's web link; any other action opens AddEditCommodityActivity to edit the commodity.
 */
public final class EditCommodityClickListener implements View.OnClickListener {

    public final int action;
    public final CommodityInfoActivity activity;

    /**
     * Constructor for the click listener.
     * @param activity The instance of the parent CommodityInfoActivity.
     * @param action Which of the click actions this listener performs.
     */
    public EditCommodityClickListener(CommodityInfoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Check if user is logged in
                if (Utils.requireLogin(activity.activity, activity.analyticsBundle)
                        && activity.commodityInfo.seller.postalCode.length() != 0) {
                    // The field is overwritten with the ensureHttps result, so commodityInfo keeps
                    // the changed value for later clicks.
                    activity.commodityInfo.seller.postalCode = Utils.ensureHttps(activity.commodityInfo.seller.postalCode);
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.commodityInfo.seller.postalCode)));
                    activity.overridePendingTransition(R.anim.null_, R.anim.null_);
                }
                return;
            default:
                // Navigate to AddEditCommodityActivity for editing
                Intent intent = new Intent(activity, AddEditCommodityActivity.class);
                // The editor gets the commodity id and active state, not the object. "type" is
                // copied from this screen's own intent and is null if it was never set.
                intent.putExtra("isEdit", true);
                intent.putExtra("commodityId", activity.commodityInfo.id);
                intent.putExtra("activeCommodity", activity.commodityInfo.active);
                intent.putExtra("type", activity.getIntent().getStringExtra("type"));
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.null_, R.anim.null_);
                // This screen finishes after starting the editor, so leaving the editor does not
                // return here.
                activity.finish();
                return;
        }
    }
}
