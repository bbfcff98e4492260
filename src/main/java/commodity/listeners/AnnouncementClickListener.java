package commodity.listeners;

import android.content.Intent;
import android.view.View;

import app.bravitia.R;

import util.StringUtils;

import app.cache2.AppUtils;

import app.util.Utils;

import ir.ralteria.tamukandroidclient.ui.biz.commodity.detail.CommodityInfoActivity;
import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;

/**
 * Click listener for CommodityInfoActivity.
 * Action 0 opens the announcement page of MainActivity, action 1 shares the commodity link,
 * any other action expands or collapses the description.
 */
public final class AnnouncementClickListener implements View.OnClickListener {

    public final int action;
    public final CommodityInfoActivity activity;

    /**
     * Constructor for the click listener.
     * @param activity The instance of the parent CommodityInfoActivity.
     * @param action Which of the click actions this listener performs.
     */
    public AnnouncementClickListener(CommodityInfoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                if (Utils.requireLogin(activity.activity, activity.analyticsBundle)) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("page", "announcement");
                    activity.startActivity(intent);
                    // finishAffinity clears this activity and those below it in the task that
                    // share its affinity, so MainActivity is left as the root.
                    activity.finishAffinity();
                    activity.overridePendingTransition(R.anim.null_, R.anim.null_);
                }
                return;
            case 1:
                String commodityId = activity.commodityInfo.id;
                AppUtils.shareLink(activity.activity,
                        commodityId.isEmpty() ? "https://biz.market.example/" : StringUtils.concat("https://biz.market.example/commodity/", commodityId));
                return;
            default:
                // Expand or collapse the description
                if (activity.binding.expandArrow.getRotation() == 0) {
                    activity.binding.descriptionText.setMaxLines(Integer.MAX_VALUE);
                    activity.binding.expandArrow.setRotation(180);
                } else {
                    // Collapsing limits the description to 4 lines.
                    activity.binding.descriptionText.setMaxLines(4);
                    activity.binding.expandArrow.setRotation(0);
                }
                return;
        }
    }
}
