/*
 * Robolectric tests of the business browsing screens hosted in MainActivity. They cover the home
 * feed with its offline retry and paging, search with suggestions and paged results, the
 * categories panel leading to a category page, the market rate filters, and a strategic product
 * page. Three tests sign in with the BIZ service and seed commodities or posts through BizSeed
 * before building the activity. The tests then use waitFor on adapter counts or on the fragment in
 * layout_main_content. clickable finds the view inside a list row that holds the click listener,
 * and the row taps go through it.
 */
package app.bravitia.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.AppRun;
import app.bravitia.R;
import app.bravitia.editor.SearchFragment;
import app.bravitia.model2.ServiceType;
import app.cache2.AppUtils;
import app.home.ui.HomeFragment;
import app.melvetec.MelveTecFragment;

import category.CategoriesFragment;

import ir.ralteria.tamukandroidclient.ui.biz.commodity.detail.CommodityInfoActivity;
import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.other_profile.OtherProfileActivity;
import ir.ralteria.tamukandroidclient.ui.biz.strategics.StrategicActivity;

import marketinfo.MarketInformationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home feed, search, the categories panel, a category page, market rates, strategic products. */
@RunWith(RobolectricTestRunner.class)
public class BizBrowseTest extends AppRun {

    /**
     * Seeds 62 commodities that alternate by index parity: 0 is supply, 1 is demand. The home page
     * first loads offline and shows the error layout. After Try again it holds 20 items, scrolling
     * brings that to 21, and the first row opens CommodityInfoActivity.
     */
    @Test
    public void homeFeedRetriesWhenOfflineLoadsTheNextPageAndOpensACommodity() throws Exception {
        signIn("09121260001", ServiceType.BIZ);
        String category = BizSeed.firstCategory();
        for (int i = 0; i < 62; i++) {
            BizSeed.commodity(i % 2 == 0 ? "supply" : "demand", "کالا " + i, category, "1", "1000");
        }
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be put back after the offline start.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The network is cleared before the activity is built, so the home fragment's first load
        // already sees it missing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.layout_main_content);
        assertEquals(main.getString(R.string.internet_not_connected_error), home.binding.txtError.getText().toString());
        assertEquals(View.VISIBLE, home.binding.errorLayout.getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        home.binding.tryAgainView.performClick();
        waitFor(() -> home.commodityObjects.size() == 20);
        assertEquals(View.GONE, home.binding.errorLayout.getVisibility());
        BizUi.later(300);
        // Each waitFor round scrolls 12000 pixels further and repeats until the list holds 21
        // entries.
        waitFor(() -> {
            home.binding.commodityRecycler.scrollBy(0, 12000);
            return home.commodityObjects.size() == 21;
        });

        // Back at the top, child 0 is the first row, and clickable finds the part of it that takes
        // the tap.
        home.binding.commodityRecycler.scrollToPosition(0);
        BizUi.later(100);
        clickable(home.binding.commodityRecycler.getChildAt(0)).performClick();
        assertTrue(next(main) instanceof CommodityInfoActivity);
    }

    /**
     * Seeds 55 commodities with a shared title prefix. The first results page holds 50, and
     * scrolling loads the other 5, for 50 + 5 = 55.
     */
    @Test
    public void searchSuggestsBusinessesRemembersThemAndPagesResults() throws Exception {
        signIn("09121260002", ServiceType.BIZ);
        String category = BizSeed.firstCategory();
        for (int i = 0; i < 55; i++) {
            BizSeed.commodity("supply", "برنج " + i, category, "1", "1000");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.searchButton.performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.layout_main_content) instanceof SearchFragment);
        SearchFragment search = (SearchFragment) main.getSupportFragmentManager().findFragmentById(R.id.layout_main_content);
        // The page's own first search (empty text) lands first, so its reply can't later be taken
        // for the search below or be appended to its results.
        waitFor(() -> !search.isFirstPage);
        EditText box = (EditText) search.binding.titleText;
        // The query "0002" must give exactly one suggestion in thirdRecycler, and tapping it
        // starts OtherProfileActivity.
        box.setText("0002");
        BizUi.later(150);
        waitFor(() -> search.binding.thirdRecycler.getAdapter() != null);
        RecyclerView suggestions = search.binding.thirdRecycler;
        assertEquals(1, suggestions.getAdapter().getItemCount());
        BizUi.item(suggestions, 0).performClick();
        assertEquals(OtherProfileActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // After that profile was opened, the shorter "000" shows labelFour and one entry in
        // secondRecycler.
        box.setText("000");
        BizUi.later(150);
        waitFor(() -> search.binding.secondRecycler.getAdapter() != null);
        assertEquals(View.VISIBLE, search.binding.labelFour.getVisibility());
        assertEquals(1, search.binding.secondRecycler.getAdapter().getItemCount());

        box.setText("برنج");
        // onEditorAction with IME_ACTION_SEARCH starts the search the way the keyboard's search
        // key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> !search.isFirstPage && search.resultAdapter.getItemCount() == 50);
        waitFor(() -> {
            search.binding.listRecycler.scrollBy(0, 20000);
            return search.resultAdapter.getItemCount() == 55;
        });
        clickable(BizUi.item(search.binding.listRecycler, 0)).performClick();
        assertTrue(next(main) instanceof CommodityInfoActivity);
    }

    /**
     * Seeds one supply, one demand and one post in the category at index 3 of the user's category
     * list. It then taps that row in the panel, which must list 8 categories.
     */
    @Test
    public void categoriesPanelOpensACategoryPage() throws Exception {
        signIn("09121260003", ServiceType.BIZ);
        String category = BizUi.get("/api/v1/manage-categories/search-in-categories-by-user").getJSONArray("items")
                .getJSONObject(3).getString("id");
        BizSeed.commodity("supply", "ذرت", category, "1", "1000");
        BizSeed.commodity("demand", "کود", category, "1", "1000");
        BizSeed.post("برداشت ذرت", category);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.navIcon.performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.layout_add_document) instanceof CategoriesFragment);
        CategoriesFragment panel = (CategoriesFragment) main.getSupportFragmentManager().findFragmentById(R.id.layout_add_document);
        RecyclerView list = panel.binding.categoriesList;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8);
        // Row 3 of the panel uses the same index as the category seeded above.
        clickable(BizUi.item(list, 3)).performClick();
        BizUi.later(300);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.layout_main_content) instanceof MelveTecFragment);
        MelveTecFragment page = (MelveTecFragment) main.getSupportFragmentManager().findFragmentById(R.id.layout_main_content);
        assertEquals(View.GONE, main.binding.addDocumentView.getVisibility());
        waitFor(() -> page.binding.recyclerSupply.getAdapter() != null && page.binding.recyclerPost.getAdapter() != null
                && page.binding.recyclerDemand.getAdapter() != null);
        assertEquals(1, page.binding.recyclerSupply.getAdapter().getItemCount());
        assertEquals(1, page.binding.recyclerPost.getAdapter().getItemCount());
        assertEquals(1, page.binding.recyclerDemand.getAdapter().getItemCount());
        assertEquals("مواد شیمیایی و پتروشیمی", main.binding.toolbarTitle.getText().toString());

        // Market rates, then back to the category page: its rows are shown again.
        page.binding.layoutImportantRate.performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.layout_main_content) instanceof MarketInformationFragment);
        // Going back from market rates returns to the category page, whose three lists must fill
        // again with the seeded rows.
        main.onBackPressed();
        waitFor(() -> page.binding.recyclerSupply.getAdapter() != null && page.binding.recyclerPost.getAdapter() != null
                && page.binding.recyclerDemand.getAdapter() != null);
        assertEquals(1, page.binding.recyclerSupply.getAdapter().getItemCount());
        assertEquals("مواد شیمیایی و پتروشیمی", main.binding.toolbarTitle.getText().toString());
    }

    @Test
    public void marketRatesFilterByCategoryAndName() {
        // The page extra set to dateRate opens market rates directly, and no sign-in is made
        // first.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainActivity.class).putExtra("page", "dateRate")).setup().get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.layout_main_content) instanceof MarketInformationFragment);
        MarketInformationFragment rates = (MarketInformationFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.layout_main_content);
        waitFor(() -> rates.binding.recyclerRateList.getAdapter() != null && rates.binding.recyclerCategory.getAdapter() != null);
        // There are 5 rates and 5 category chips at first. Chip 1 narrows the rates to 2, a name
        // query narrows them to 1, and a name that matches nothing leaves only the error text.
        assertEquals(5, rates.binding.recyclerRateList.getAdapter().getItemCount());
        RecyclerView chips = rates.binding.recyclerCategory;
        assertEquals(5, chips.getAdapter().getItemCount());
        BizUi.item(chips, 1).performClick();
        waitFor(() -> rates.binding.recyclerRateList.getAdapter().getItemCount() == 2);
        rates.binding.edtSearch.setText("مس");
        rates.binding.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rates.binding.recyclerRateList.getAdapter().getItemCount() == 1);
        rates.binding.edtSearch.setText("طلا");
        rates.binding.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rates.binding.txtError.length() > 0);
        assertEquals("موردی یافت نشد.", rates.binding.txtError.getText().toString());
    }

    @Test
    public void strategicProductShowsItsDetailsAndRelatedProducts() throws Exception {
        // Builds MainActivity without signing in. It shows a category page for item 0 of the
        // category list, keyed by that item's code rather than its id.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String category = BizUi.get("/api/v1/manage-categories/search-in-categories-by-user").getJSONArray("items")
                .getJSONObject(0).getString("code");
        Bundle arguments = new Bundle();
        arguments.putString("categoryId", category);
        MelveTecFragment page = new MelveTecFragment();
        page.setArguments(arguments);
        AppUtils.replaceFragment(main, R.id.layout_main_content, page, true, "category");
        // binding is checked for null before its strategic recycler is read.
        waitFor(() -> page.binding != null && page.binding.recyclerStrategic.getAdapter() != null);
        RecyclerView strategic = page.binding.recyclerStrategic;
        assertEquals(2, strategic.getAdapter().getItemCount());
        clickable(BizUi.item(strategic, 0)).performClick();
        StrategicActivity product = (StrategicActivity) next(main);
        waitFor(() -> product.binding.txtCommodityName.length() > 0 && product.binding.relatedPostRecyclerView.getAdapter() != null);
        assertEquals(1, product.binding.relatedPostRecyclerView.getAdapter().getItemCount());
        // Try again reloads the related products from their first page, in a new list.
        RecyclerView.Adapter<?> related = product.binding.relatedPostRecyclerView.getAdapter();
        product.binding.tryAgain.performClick();
        waitFor(() -> product.binding.relatedPostRecyclerView.getAdapter() != related);
        assertEquals(1, product.binding.relatedPostRecyclerView.getAdapter().getItemCount());
        product.binding.txtCommodityLink.performClick();
        // The link button starts an activity whose link_key extra must begin with the portal's
        // strategic path.
        assertTrue(shadowOf(product).getNextStartedActivity().getStringExtra("link_key").startsWith("https://biz.portal.example/strategic/"));
    }

    /** The first view under the given one that reacts to a tap. */
    static View clickable(View view) {
        // A view that has a listener is returned as it is, before any of its children are looked
        // at.
        if (view.hasOnClickListeners()) {
            return view;
        }
        // Children are searched in order, depth first. The instanceof test in the loop condition
        // skips the loop for a plain View.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // null means neither the view nor anything under it has a click listener.
        return null;
    }
}
