/*
 * Checks how the Biz main screen is reached and how it moves between its pages and panels. The
 * first test goes from the landing page's Biz tile through account selection in the login flow to
 * the main activity, then opens and closes each side panel and content page. The second starts the
 * main activity with a "page" extra and checks which page it shows. Three helpers fetch the
 * fragment now in the main content area, the one in the side-panel area, and the current page of a
 * navigation host.
 */
package app.bravitia.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import adddocument.ui.AddDocumentFragment;

import app.bravitia.AppRun;
import app.bravitia.R;
import app.bravitia.editor.SearchFragment;
import app.bravitia.model2.ServiceType;
import app.home.ui.HomeFragment;
import app.ui.invoices.InvoiceHistoryFragment;

import category.CategoriesFragment;

import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.landing_page.SuperAppLandingPageActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.landing_page.home.SuperAppHomeFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.login.LoginActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.login.select_account_to_login.SelectAccountToLoginFragment;

import marketinfo.MarketInformationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Biz main screen opens from the landing page's tile and switches between its pages. */
@RunWith(RobolectricTestRunner.class)
public class BizMainTest extends AppRun {

    /**
     * The main screen is reached through the real login flow and not started directly, so this
     * test also covers the handover from login to Biz.
     */
    @Test
    public void bizTileOpensTheMainScreenWhichSwitchesPages() {
        signIn("09121250001", ServiceType.BIZ);
        BizUi.grantPermissions();
        SuperAppLandingPageActivity landing = Robolectric.buildActivity(SuperAppLandingPageActivity.class).setup().get();
        // The landing page's home is the current page of its navigation host, which navPage reads.
        SuperAppHomeFragment home = (SuperAppHomeFragment) navPage(landing, R.id.nav_host_fragment_content_main_1);
        home.binding.bizTile.performClick();
        LoginActivity login = (LoginActivity) next(landing);
        SelectAccountToLoginFragment choice = (SelectAccountToLoginFragment) navPage(login, R.id.nav_host_fragment_content_login);
        // The signed-in business is the only account on offer, so the list has one row once it has
        // loaded.
        waitFor(() -> choice.accounts.size() == 1);
        BizUi.item(choice.binding.accountsList, 0).performClick();
        choice.binding.loginButton.performClick();
        // Login starts the main activity only after its request returns, so the test waits until a
        // started activity has been recorded.
        waitFor(() -> org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = (MainActivity) next(login);

        assertTrue(content(main) instanceof HomeFragment);
        // A new business's home has nothing in it yet, but its groups are shown.
        waitFor(() -> !((HomeFragment) content(main)).commodityObjects.isEmpty());
        assertEquals("خانه", main.titleView.getText().toString());
        main.binding.navIcon.performClick();
        // The menu icon opens categories in the side-panel container, and that container's wrapper
        // view is shown while a panel is open.
        waitFor(() -> panel(main) instanceof CategoriesFragment);
        assertEquals(View.VISIBLE, main.binding.addDocumentView.getVisibility());
        // Back closes the panel before anything else, so the content page underneath stays the
        // home page.
        main.onBackPressed();
        waitFor(() -> panel(main) == null);
        assertEquals(View.GONE, main.binding.addDocumentView.getVisibility());
        main.binding.addButton.performClick();
        waitFor(() -> panel(main) instanceof AddDocumentFragment);
        main.onBackPressed();
        waitFor(() -> panel(main) == null);
        main.binding.searchButton.performClick();
        // Search replaces the home page in the content area and sets the title.
        waitFor(() -> content(main) instanceof SearchFragment);
        assertEquals("جستجو", main.titleView.getText().toString());
        // Back from search returns to the home page instead of leaving the activity.
        main.onBackPressed();
        waitFor(() -> content(main) instanceof HomeFragment);
        main.binding.invoicesIcon.performClick();
        waitFor(() -> content(main) instanceof InvoiceHistoryFragment);
        main.binding.homeIcon.performClick();
        waitFor(() -> content(main) instanceof HomeFragment);
        assertEquals("خانه", main.titleView.getText().toString());
    }

    /** The "page" extra opens that page over the home page (a search tag, the market rates). */
    @Test
    public void pageExtraOpensItsPage() {
        // With page set to search, the search_txt extra becomes the search page's title, and
        // howCome marks the search as coming from a tag.
        MainActivity search = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainActivity.class).putExtra("page", "search").putExtra("search_txt", "گندم").putExtra("howCome", "byTag"))
                .setup().get();
        waitFor(() -> content(search) instanceof SearchFragment);
        assertEquals("گندم", ((SearchFragment) content(search)).binding.titleText.getText().toString());
        // The dateRate value opens the market information page.
        MainActivity rates = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainActivity.class).putExtra("page", "dateRate")).setup().get();
        waitFor(() -> content(rates) instanceof MarketInformationFragment);
    }

    /**
     * Returns the fragment in the main content container, or null while nothing is attached.
     */
    static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.layout_main_content);
    }

    /**
     * Returns the side-panel fragment, or null once back has removed it.
     */
    static Fragment panel(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.layout_add_document);
    }

    /**
     * Finds the navigation host fragment by id and returns its current page, which is the primary
     * navigation fragment of its child manager.
     */
    static Fragment navPage(androidx.fragment.app.FragmentActivity activity, int host) {
        return activity.getSupportFragmentManager().findFragmentById(host).getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
