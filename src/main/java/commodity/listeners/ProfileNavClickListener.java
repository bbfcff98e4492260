package commodity.listeners;

import android.content.Intent;
import android.view.View;

import app.util.Utils;

import ir.ralteria.tamukandroidclient.ui.biz.commodity.detail.CommodityInfoActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.MyBravitiaActivity;

/**
 * Click listener for CommodityInfoActivity.
 * Action 0 opens the user's own page after the login check; any other action forwards the click to the header button.
 */
public final class ProfileNavClickListener implements View.OnClickListener {

    public final int action;
    public final CommodityInfoActivity activity;

    /**
     * Constructor for the click listener.
     * @param activity The instance of the parent CommodityInfoActivity.
     * @param action Which of the click actions this listener performs.
     */
    public ProfileNavClickListener(CommodityInfoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Every action other than 0 takes the default branch, so an unknown action value also
        // clicks the header button.
        switch (action) {
            case 0:
                // If logged in, open MyBravitiaActivity
                if (Utils.requireLogin(activity.activity, activity.analyticsBundle)) {
                    activity.startActivity(new Intent(activity, MyBravitiaActivity.class));
                }
                return;
            default:
                // performClick runs the header button's own click listener, so this action does
                // whatever that button is set to do.
                activity.binding.headerButton.performClick();
                return;
        }
    }
}
