/*
 * Shows the activity's compact header while the app bar is scrolled away from its fully expanded
 * position and hides it again when fully expanded.
 */
package app.profile;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.MyBravitiaActivity;

public final class ProfileAppBarOffsetListener
	implements AppBarLayout.OnOffsetChangedListener {
	public final MyBravitiaActivity activity;
	
	public ProfileAppBarOffsetListener(MyBravitiaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		// Any nonzero offset counts as collapsed, so even a partial scroll of a few pixels shows
		// the header.
		if (verticalOffset == 0) {
			// It's expanded
			activity.binding.collapsedHeader.setVisibility(View.GONE);
		}
		else {
			// It's collapsed
			activity.binding.collapsedHeader.setVisibility(View.VISIBLE);
		}
	}
}
