/*
 * Checks, on a tall screen, the second tab of the job home against ads stored on the test backend:
 * searching by keyword, filtering by place, paging while scrolling, and recovering from an offline
 * start. Each test runs the splash and signs in one account, which posts ads through postReadyAd
 * (saved by the ad form's view model and paid from a charged wallet). It then signs in a second
 * account and opens the job section, so the list shows ads the viewer did not post. The tests see
 * results only through the texts of the rows shown (text) and wait on them with waitFor, settle
 * and type from JobRun.
 */
package app.bravitia.job;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import app.bravitia.R;
import app.bravitia.model2.ServiceType;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaSelectFiltersView;
import ir.ralteria.tamukandroidclient.ui.job.JobActivity;
import ir.ralteria.tamukandroidclient.ui.job.home.JobHomeFragment;
import ir.ralteria.tamukandroidclient.ui.job.home.search_filters.SearchFiltersFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;

/** The job home, its search by keyword and filters, and the filters page */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class SearchAdsTest extends JobRun {

    @Test
    public void adsAreFoundByKeywordAndFilters() {
        // The poster's two ads differ in title, place and category, so the keyword and the place
        // filter can each be seen to drop exactly one of them.
        splash();
        signIn("09120000011", ServiceType.JOB);
        postReadyAd("برنامه نویس اندروید", "تهران", "خدمات");
        postReadyAd("طراح گرافیک", "مشهد", "مواد غذایی");
        signIn("09120000012", ServiceType.JOB);
        JobActivity job = job();
        // settle runs the main looper past delayed tasks, such as the home's delayed tab choice,
        // before the tabs are read.
        settle(300);
        JobHomeFragment home = (JobHomeFragment) shown(job);
        // The second tab's fragment is the search list (the paging test casts it to the search
        // fragment); its view holds the search box, the filter button and the cards.
        View all = home.tabFragments.get(1).requireView();
        waitFor(() -> text(all, "برنامه نویس اندروید") != null && text(all, "طراح گرافیک") != null);

        // type waits out the search box's debounce; the update-results button then reloads, and
        // only the ad whose title contains the keyword should stay.
        type(all.findViewById(R.id.edt_search), "طراح");
        click(text(all, "به‌روزرسانی نتایج"));
        waitFor(() -> text(all, "برنامه نویس اندروید") == null && text(all, "طراح گرافیک") != null);

        click(all.findViewById(R.id.btn_filter));
        SearchFiltersFragment filters = (SearchFiltersFragment) shown(job);
        View f = filters.requireView();
        click(f.findViewById(R.id.ic_cancel));
        click(((BravitiaSelectFiltersView) f.findViewById(R.id.select_places)).binding.serviceTitle);
        // pickShown checks the place row in the sheet opened by the place field and confirms
        // through the sheet's content layout.
        pickShown(job, "تهران");
        tap(f.findViewById(R.id.btn_filter));
        settle(300);
        // Applying the filters returns to the home, so the tab's view is read again rather than
        // reusing the earlier one.
        View again = ((JobHomeFragment) shown(job)).tabFragments.get(1).requireView();
        click(text(again, "به‌روزرسانی نتایج"));
        waitFor(() -> text(again, "برنامه نویس اندروید") != null && text(again, "طراح گرافیک") == null);
        // Removing the filters should bring both ads back.
        click(again.findViewById(R.id.remove_filters));
        waitFor(() -> text(again, "برنامه نویس اندروید") != null && text(again, "طراح گرافیک") != null);
    }

    @Test
    public void scrollingLoadsTheNextPage() {
        splash();
        signIn("09120000013", ServiceType.JOB);
        // 55 ads is more than one page: the first load shows 50, and scrolling should load the
        // remaining 5, giving 50 + 5 = 55.
        for (int i = 1; i <= 55; i++) {
            postReadyAd("آگهی " + i, "تهران", "خدمات");
        }
        signIn("09120000014", ServiceType.JOB);
        JobActivity job = job();
        settle(300);
        jobsearch.SearchFragment search = (jobsearch.SearchFragment) ((JobHomeFragment) shown(job)).tabFragments.get(1);
        androidx.recyclerview.widget.RecyclerView list = search.requireView().findViewById(R.id.cards_recycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 50);
        // Scrolling 20000 pixels down moves past the last of the 50 rows, which should make the
        // list ask for the next page.
        list.scrollBy(0, 20000);
        waitFor(() -> list.getAdapter().getItemCount() == 55);
    }

    @Test
    public void offlineSearchShowsTheErrorAndRetries() {
        splash();
        signIn("09120000015", ServiceType.JOB);
        postReadyAd("برنامه نویس اندروید", "تهران", "خدمات");
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        // The current network info is kept before going offline, so that it can be restored for
        // the retry.
        NetworkInfo online = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        // The job section opens with no active network, so the list should show the internet error
        // instead of ads.
        JobActivity job = job();
        settle(300);
        View all = ((JobHomeFragment) shown(job)).tabFragments.get(1).requireView();
        waitFor(() -> text(all, job.getString(R.string.internet_not_connected_error)) != null);

        network.setActiveNetworkInfo(online);
        // With the network back, the error layout's try-again button reloads the list.
        click(all.findViewById(R.id.error_lay).findViewById(R.id.btn_try_again));
        waitFor(() -> text(all, "برنامه نویس اندروید") != null);
        // After a successful reload the error text must no longer be shown.
        assertNull(text(all, job.getString(R.string.internet_not_connected_error)));
    }
}
