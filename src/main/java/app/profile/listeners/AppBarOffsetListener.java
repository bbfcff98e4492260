/*
 * Toggles the activity's collapsed title as the app bar moves: hidden at offset zero, shown at any
 * other offset.
 */
package app.profile.listeners;

import android.view.View;
import com.google.android.material.appbar.AppBarLayout;

import ir.ralteria.tamukandroidclient.ui.biz.profile.other_profile.OtherProfileActivity;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final OtherProfileActivity activity;

    public AppBarOffsetListener(OtherProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        OtherProfileActivity activity = this.activity;
        // AppBarLayout reports 0 only when fully expanded, so even a partly collapsed bar, say
        // offset -5, already shows the title.
        if (i == 0) {
            activity.binding.collapsedTitle.setVisibility(View.GONE);
        }else {
            activity.binding.collapsedTitle.setVisibility(View.VISIBLE);
        }
    }
}
