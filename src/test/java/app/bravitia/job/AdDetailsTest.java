/*
 * Drives the job section end to end under Robolectric, with two users sharing the backend set up
 * by JobRun. The first user posts two ready-to-work ads and saves an about-me resume, and the
 * second user posts one ad. The test then checks that the second user's suggested tab lists only
 * the first poster's first ad. Through that card it checks the resume tab, the dial intent and the
 * bookmark, removes the bookmark from the history screen, and reopens the card after the activity
 * is recreated. row() climbs from a matched text view to its RecyclerView item, and JobAdsTest
 * reuses it.
 */
package app.bravitia.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters.FilterAdapter;

import app.bravitia.R;
import app.bravitia.model2.ServiceType;
import app.resume.ui.RealResumeFragment;

import backend.Peek;

import ir.ralteria.tamukandroidclient.ui.job.JobActivity;
import ir.ralteria.tamukandroidclient.ui.job.ads_history.AdsHistoryFragment;
import ir.ralteria.tamukandroidclient.ui.job.home.JobHomeFragment;
import ir.ralteria.tamukandroidclient.ui.job.show_job_card_details.JobCardDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import sylafen.SylaFenDetailFragment;

/** Suggested ads, bookmarks, a job card and a job seeker's ad */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class AdDetailsTest extends JobRun {

    @Test
    public void suggestedAdIsOpenedBookmarkedAndListed() {
        splash();
        signIn("09120000021", ServiceType.JOB);
        postReadyAd("برنامه نویس اندروید", "تهران", "خدمات");
        postReadyAd("طراح گرافیک", "مشهد", "مواد غذایی");
        // The poster's resume has only "about me": no gender, marital or military status is chosen.
        JobActivity poster = job();
        saveAboutMe(poster, "ده سال سابقه");
        signIn("09120000022", ServiceType.JOB);
        postReadyAd("تست نرم افزار", "کرج", "خدمات");
        JobActivity job = job();
        // Tab 0 of the home screen is the suggested list used for the rest of this block.
        JobHomeFragment home = (JobHomeFragment) shown(job);
        View suggested = home.tabFragments.get(0).requireView();
        // The positive wait comes first so that the two null checks below run against a loaded
        // list, not one that is still empty.
        waitFor(() -> text(suggested, "برنامه نویس اندروید") != null);
        assertNull(text(suggested, "طراح گرافیک"));
        assertNull(text(suggested, "تست نرم افزار"));

        // Clicking the whole row rather than the text view is what opens the card, so the row is
        // found through row().
        click(row(suggested, "برنامه نویس اندروید"));
        JobCardDetailFragment card = (JobCardDetailFragment) shown(job);
        // The expected name ends with the last four digits of the first poster's login number,
        // 0021.
        assertEquals("کاربر 0021", card.binding.txtName.getText().toString());
        // Exact match, so the zero-width non-joiner inside the title and the trailing space both
        // have to be present.
        assertEquals("پیشه\u200cنامه فردی ", card.binding.tabLayout.getTabAt(1).getText().toString());
        card.binding.tabLayout.getTabAt(1).select();
        waitFor(() -> text(card.tabFragments.get(1).requireView(), "ده سال سابقه") != null);
        card.binding.tabLayout.getTabAt(0).select();
        // Tab 0 of the card holds the SylaFenDetailFragment, which shows the ad itself; the resume
        // lives in tab 1.
        SylaFenDetailFragment ad = (SylaFenDetailFragment) card.tabFragments.get(0);
        View v = ad.requireView();
        waitFor(() -> text(v, "برنامه نویس اندروید") != null);
        assertNotNull(text(v, "تهران"));
        assertNotNull(text(v, "خدمات"));
        assertNotNull(text(v, "آماده همکاری"));
        tap(v.findViewById(R.id.btn_call));
        // getNextStartedActivity removes the intent it returns, so later checks in this test do
        // not see this dial request again.
        Intent dial = shadowOf(job).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number is the ad's contact number, which differs from either user's login
        // number.
        assertEquals("tel:09121234567", dial.getData().toString());
        click(v.findViewById(R.id.bookmark));
        // The filled icon is checked straight after the click, before any wait, so it must change
        // without a server reply.
        assertEquals(View.VISIBLE, v.findViewById(R.id.bookmark_fill).getVisibility());
        waitFor(() -> true);

        AdsHistoryFragment history = (AdsHistoryFragment) menu(job, R.id.item_bookmarked);
        // The bookmarks menu item opens history on tab 0, while the my-ads item in JobAdsTest
        // opens it on tab 1.
        assertEquals(0, history.binding.tabLayout.getSelectedTabPosition());
        waitFor(() -> text(history.requireView(), "برنامه نویس اندروید") != null);
        View r = row(history.requireView(), "برنامه نویس اندروید");
        // The row's tag view comes from the FilterAdapter holder's binding; tapping it
        // unbookmarks, which the backend count confirms once it reaches 0.
        click(((FilterAdapter.CardViewHolder) ((RecyclerView) r.getParent()).getChildViewHolder(r)).binding.tag);
        waitFor(() -> Peek.bookmarks(backend, "برنامه نویس اندروید") == 0);
        // The list is refreshed by a pull before the row is expected to vanish.
        pull(history.tabFragments.get(0).requireView().findViewById(R.id.refresh_lay));
        waitFor(() -> text(history.requireView(), "برنامه نویس اندروید") == null);
        assertNotNull(text(history.tabFragments.get(0).requireView(), "آگهی‌ای یافت نشد"));

        // Recreated as after a rotation, the card's restored tabs show the same ad and resume.
        job.onBackPressed();
        View list = ((JobHomeFragment) shown(job)).tabFragments.get(0).requireView();
        waitFor(() -> text(list, "برنامه نویس اندروید") != null);
        click(row(list, "برنامه نویس اندروید"));
        // recreate() rebuilds the activity, and the card must still be the shown fragment
        // afterwards.
        JobCardDetailFragment again = (JobCardDetailFragment) shown(jobController.recreate().get());
        // Restored child fragments are looked up by class in the child FragmentManager instead of
        // through the recreated card's tabFragments.
        waitFor(() -> text(fragment(again.getChildFragmentManager(), SylaFenDetailFragment.class).requireView(), "برنامه نویس اندروید") != null);
        again.binding.tabLayout.getTabAt(1).select();
        waitFor(() -> text(fragment(again.getChildFragmentManager(), RealResumeFragment.class).requireView(), "ده سال سابقه") != null);
    }

    /** The card (list row) that shows the title. */
    static View row(View list, String title) {
        // The title must be on screen, because a null result fails on the first getParent call.
        View view = text(list, title);
        // Stops at the direct child of the RecyclerView, which is the item view the adapter binds;
        // text outside any list climbs off the view tree and fails.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
