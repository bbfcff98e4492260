/*
 * Two Robolectric tests start the app at its splash against the backend inherited from AppRun.
 * Each first publishes data through Peek, builds the splash, then polls with waitFor until the
 * splash reacts, and takes the activity it started with next. The first follows the splash to the
 * landing page's home, checks the published post and opens it in the web view; the second
 * publishes two releases in turn and checks the dialog each one raises.
 */
package app.bravitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.Peek;

import ir.ralteria.tamukandroidclient.ui.super_app.common_pages.web_view.WebViewActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.landing_page.SuperAppLandingPageActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.landing_page.home.SuperAppHomeFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.splash.SuperAppSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start: the splash and its version check, the landing page and its home */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppRun {

    /** The splash leads to the landing page, whose home lists the blog's posts; a post opens in the app. */
    @Test
    public void splashLeadsToLandingPage() throws Exception {
        Peek.publishPost(backend, "بازار فولاد در هفته گذشته", "<p>مروری بر قیمت ها</p>", "https://portal.example/blog/steel/",
                7, "2024/05/steel.jpg");
        SuperAppSplashActivity splash = Robolectric.buildActivity(SuperAppSplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        SuperAppLandingPageActivity landing = (SuperAppLandingPageActivity) next(splash);
        SuperAppHomeFragment home = (SuperAppHomeFragment) landing.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main_1).getChildFragmentManager().getPrimaryNavigationFragment();
        // The condition also needs a non-empty image URL, so the assertion below only runs once
        // the post carries its image path.
        waitFor(() -> home.posts.size() == 1 && !home.posts.get(0).imageUrl.isEmpty());
        assertEquals("2024/05/steel.jpg", home.posts.get(0).imageUrl);
        assertEquals(View.VISIBLE, home.binding.loginLayout.getVisibility());
        RecyclerView list = home.binding.postsList;
        // The list is measured and laid out by hand at 1000 by 2000 px so that position 0 has a
        // view holder; findViewHolderForAdapterPosition returns null for items not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.read_more).performClick();
        WebViewActivity page = (WebViewActivity) next(landing);
        assertEquals("https://portal.example/blog/steel/", shadowOf(page.binding.webView).getLastLoadedUrl());
    }

    /** A release the user may skip asks once; a forced one keeps the user on the splash. */
    @Test
    public void versionCheckAsksForTheUpdate() throws Exception {
        Peek.publishVersion(backend, 2, "2_only_notification", "رفع اشکال");
        SuperAppSplashActivity splash = Robolectric.buildActivity(SuperAppSplashActivity.class).setup().get();
        waitFor(() -> splash.dialog != null && splash.dialog.isShowing());
        // Declining a release the user may skip lets the splash go on to the landing page.
        splash.dialog.findViewById(R.id.btn_dialog_no).performClick();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(next(splash) instanceof SuperAppLandingPageActivity);

        // A higher version than the 2 just published, so the splash asks again, this time in the
        // forced form, whose dialog hides the decline button.
        Peek.publishVersion(backend, 3, "1_force_update", "نسخه جدید");
        SuperAppSplashActivity forced = Robolectric.buildActivity(SuperAppSplashActivity.class).setup().get();
        waitFor(() -> forced.dialog != null && forced.dialog.isShowing());
        Dialog dialog = forced.dialog;
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_dialog_no).getVisibility());
        // Back must not dismiss the forced dialog.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_dialog_ok).performClick();
        // getNextStartedActivity takes the store intent off the queue, so after the looper runs
        // its pending work, the peek below sees only activities started later, and there must be
        // none.
        assertEquals("market://details?id=app.bravitia", shadowOf(forced).getNextStartedActivity().getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(forced).peekNextStartedActivity() != null);
    }
}
