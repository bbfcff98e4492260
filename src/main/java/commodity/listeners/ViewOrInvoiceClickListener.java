/*
 * Handles a click on the commodity detail screen according to the action code fixed at
 * construction, reading and writing fields of the shared CommodityInfoActivity. Action 0 and the
 * default case both call Utils.requireLogin first and do nothing when it returns false. Action 1
 * skips that check and uses the login state to choose which load to start.
 */
package commodity.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.bravitia.R;

import app.cache2.UserPrefs;
import app.util.Utils;

import ir.ralteria.tamukandroidclient.ui.biz.commodity.detail.CommodityInfoActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.request.RequestInvoiceActivity;

/**
 * Click listener for CommodityInfoActivity.
 * Action 0 opens the seller's WhatsApp chat, action 1 reloads the page,
 * any other action opens RequestInvoiceActivity for the commodity.
 */
public final class ViewOrInvoiceClickListener implements View.OnClickListener {

    public final int action;
    public final CommodityInfoActivity activity;

    /**
     * Constructor for the click listener.
     * @param activity The instance of the parent CommodityInfoActivity.
     * @param action Which of the click actions this listener performs.
     */
    public ViewOrInvoiceClickListener(CommodityInfoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Each case returns, so only one action runs per click; an unlisted code such as 5 falls
        // to the default and opens the invoice request.
        switch (action) {
            case 0:
                // Check if user is logged in
                if (Utils.requireLogin(activity.activity, activity.analyticsBundle)) {
                    // The seller note is what gets turned into the WhatsApp link, so an empty note
                    // leaves the click without effect.
                    if (activity.commodityInfo.seller.note.length() != 0) {
                        if (activity.commodityInfo.seller.note.length() != 0) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(Utils.toWhatsAppUrl(activity.commodityInfo.seller.note)));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.null_, R.anim.null_);
                        }
                    }
                }
                return;
            case 1:
                // The spinner is shown and the error layout hidden before the reload starts, so
                // the screen shows loading instead of the last error.
                activity.binding.swipeRefresh.setRefreshing(true);
                activity.binding.swipeRefresh.setVisibility(View.VISIBLE);
                activity.binding.errorLayout.setVisibility(View.GONE);
                // Logged-out users fetch the commodity data directly; logged-in users start from
                // the profile load instead.
                if (!UserPrefs.isLoggedIn(activity.activity)) {
                    activity.callGetCommodityData();
                } else {
                    activity.callLoadProfileData();
                }
                // Both paging flags go back to true so the user and related lists count as being
                // on their first page again.
                activity.isUserFirstPage = true;
                activity.isRelatedFirstPage = true;
                return;
            default:
                if (Utils.requireLogin(activity.activity, activity.analyticsBundle)) {
                    Intent intent = new Intent(activity, RequestInvoiceActivity.class);
                    // The whole commodityInfo object goes in as an extra, so its type must be
                    // storable in an Intent.
                    intent.putExtra("commodity", activity.commodityInfo);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.null_, R.anim.null_);
                }
                return;
        }
    }
}
