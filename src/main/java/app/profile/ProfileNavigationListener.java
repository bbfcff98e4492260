package app.profile;

import app.bravitia.R;

import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.MyBravitiaActivity;

import o1.i_2;
import o1.q;

public final class ProfileNavigationListener
	implements i_2.b_2 {
	public final MyBravitiaActivity activity;
	
	public ProfileNavigationListener(MyBravitiaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(i_2 controller, q destination) {
		// The id is saved before the switch so the show methods can read currentDestinationId.
		// Other destinations are recorded and nothing else happens.
		this.activity.currentDestinationId = destination.j;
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
