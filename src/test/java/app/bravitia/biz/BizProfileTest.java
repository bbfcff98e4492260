/*
 * Checks the business dashboard counts and links and the about-us page. The test seeds two
 * supplies, one demand and one post, opens the business's own profile activity and waits for the
 * dashboard counts to match. It then follows the dashboard's links one at a time, checking each
 * started intent, and switches pages through the activity's navigation host, which the shown
 * helper reads.
 */
package app.bravitia.biz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.bravitia.AppRun;
import app.bravitia.R;
import app.bravitia.model2.ServiceType;

import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.MyBravitiaActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.about_us.MyBravitiaAboutUsFragment;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.dashboard.MyBravitiaDashboardFragment;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.my_commodities.MyBravitiaCommoditiesFragment;
import ir.ralteria.tamukandroidclient.ui.biz.profile.other_profile.OtherProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The business dashboard's counts and links, and the about-us details. */
@RunWith(RobolectricTestRunner.class)
public class BizProfileTest extends AppRun {

    /**
     * The seeded items come through the API before the activity opens, so the dashboard counts
     * them on its first load.
     */
    @Test
    public void dashboardCountsWhatTheBusinessPublishedAndAboutUsShowsItsDetails() throws Exception {
        String me = signIn("09121280001", ServiceType.BIZ);
        String category = BizSeed.firstCategory();
        BizSeed.commodity("supply", "پسته", category, "1", "1000");
        BizSeed.commodity("supply", "بادام", category, "1", "1000");
        BizSeed.commodity("demand", "گردو", category, "1", "1000");
        BizSeed.post("پسته تازه", category);
        MyBravitiaActivity page = Robolectric.buildActivity(MyBravitiaActivity.class).setup().get();
        // The dashboard is the first page of the navigation host when the activity opens.
        MyBravitiaDashboardFragment dashboard = (MyBravitiaDashboardFragment) shown(page);
        // Counts load asynchronously, so the test waits on the supply count before reading the
        // others.
        waitFor(() -> dashboard.binding.txtSupply.getText().toString().equals("2"));
        assertEquals("1", dashboard.binding.txtDemand.getText().toString());
        assertEquals("1", dashboard.binding.txtPost.getText().toString());
        dashboard.binding.btnInvoiceCount.performClick();
        // The invoice count button starts the main screen on its invoices page, and the intent is
        // recorded on the application's shadow, not the activity's.
        Intent invoices = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), invoices.getComponent().getClassName());
        assertEquals("invoices", invoices.getStringExtra("page"));
        dashboard.binding.shareMyPage.performClick();
        // Sharing starts a chooser whose EXTRA_INTENT carries the page link, built from the
        // signed-in user's id.
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals("https://biz.shop.example/user/" + me,
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        dashboard.binding.myPage.performClick();
        // The my-page link opens the public profile screen for the signed-in user.
        Intent mine = shadowOf(page).getNextStartedActivity();
        assertEquals(OtherProfileActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals(me, mine.getStringExtra("userId"));
        // The post row switches the host to the commodities list, filtered so that only the single
        // seeded post appears.
        dashboard.binding.postRow.performClick();
        MyBravitiaCommoditiesFragment commodities = (MyBravitiaCommoditiesFragment) shown(page);
        waitFor(() -> commodities.commodities.size() == 1);

        page.binding.aboutUsButton.performClick();
        waitFor(() -> shown(page) instanceof MyBravitiaAboutUsFragment);
        MyBravitiaAboutUsFragment about = (MyBravitiaAboutUsFragment) shown(page);
        // The places field is filled after a load, so its non-empty text marks the page as ready.
        waitFor(() -> about.binding.placesField.getText().length() > 0);
        assertEquals("تهران", about.binding.placesField.getText());
        // One chip is expected for the fields of activity, and the email row stays hidden.
        assertEquals(1, about.binding.fieldsOfActivityField.binding.chipsRecycler.getAdapter().getItemCount());
        assertEquals(View.GONE, about.binding.emailField.getVisibility());
    }

    /**
     * Returns the current page of the profile's navigation host, taken from the host's child
     * fragment manager.
     */
    static Fragment shown(MyBravitiaActivity page) {
        return page.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_my_bravitia)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
