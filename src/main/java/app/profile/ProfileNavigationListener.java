/*
 * Records each navigation destination on the activity and calls the matching show method for the
 * about us, commodities and dashboard destinations; other destinations change nothing else.
 */
package app.profile;

import android.os.Bundle;

import app.bravitia.R;

import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.MyBravitiaActivity;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class ProfileNavigationListener
	implements NavController.OnDestinationChangedListener {
	public final MyBravitiaActivity activity;
	
	public ProfileNavigationListener(MyBravitiaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
		// Stored before the switch and for every destination, including those without a handler,
		// so the activity's field always holds the latest destination id.
		this.activity.currentDestinationId = destination.getId();
		switch (this.activity.currentDestinationId) {
			case R.id.myBravitiaAboutUsFragment:
				this.activity.showAboutUs();
				break;
			case R.id.myBravitiaCommoditiesFragment:
				this.activity.showCommodities();
				break;
			case R.id.myBravitiaDashboardFragment:
				this.activity.showDashboard();
				break;
			default:
				break;
		}
	}
}
