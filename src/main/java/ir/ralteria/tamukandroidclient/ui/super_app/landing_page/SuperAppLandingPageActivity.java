package ir.ralteria.tamukandroidclient.ui.super_app.landing_page;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.adapter.ViewClickListener;
import app.api.ResponseListener;
import app.bravitia.R;
import app.cache2.UserPrefs;
import app.util.Utils;

import base.BaseActivity;

import landing.AdsClickListener;
import landing.BizClickListener;
import landing.DestinationChangeListener;
import landing.EduClickListener;
import landing.JobClickListener;
import landing.ShopClickListener;

import org.json.JSONException;
import org.json.JSONObject;

import ui.binding.SuperAppLandingPageBinding;

import views.ViewFinder;

/**
 * The super-app's main screen: a nav host with the home (sub-app tiles, blog posts) and the user
 * account area, a header, a menu of site links and the home and account tabs. It receives the
 * log-out reply.
 */
public class SuperAppLandingPageActivity extends BaseActivity implements ResponseListener {

    public static final int REQUEST_CODE = 0;

    public SuperAppLandingPageBinding binding;
    public NavController navController;
    /**
     * Kept by DestinationChangeListener; the tab and back actions branch on it.
     */
    public int currentDestinationId = R.id.myBravitiaHomeFragment;
    /**
     * Whether the home page or the account page is the one shown, set by updateNavVisibility.
     */
    public boolean hasHomeTab = true;
    public boolean hasSecondTab;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_super_app_landing_page, null, false);
        ImageView homeIcon = ViewFinder.requireView(root, R.id.home_icon);
        TextView homeLabel = ViewFinder.requireView(root, R.id.home_label);
        TextView firstAction = ViewFinder.requireView(root, R.id.first_action);
        TextView secondAction = ViewFinder.requireView(root, R.id.second_action);
        TextView menuButton = ViewFinder.requireView(root, R.id.menu_button);
        LinearLayout menuLayout = ViewFinder.requireView(root, R.id.menu_layout);
        TextView aboutItem = ViewFinder.requireView(root, R.id.about_item);
        TextView contactItem = ViewFinder.requireView(root, R.id.contact_item);
        TextView blogItem = ViewFinder.requireView(root, R.id.blog_item);
        TextView closeMenuItem = ViewFinder.requireView(root, R.id.close_menu_item);
        FrameLayout contentView = ViewFinder.requireView(root, R.id.content_view);
        ProgressBar progressBar = ViewFinder.requireView(root, R.id.progress_bar);
        LinearLayout bottomNav = ViewFinder.requireView(root, R.id.bottom_nav);
        TextView homeTab = ViewFinder.requireView(root, R.id.home_tab);
        TextView secondTab = ViewFinder.requireView(root, R.id.second_tab);
        binding = new SuperAppLandingPageBinding((RelativeLayout) root, homeIcon, homeLabel, firstAction,
                secondAction, menuButton, menuLayout, aboutItem, contactItem, blogItem, closeMenuItem, contentView,
                progressBar, bottomNav, homeTab, secondTab);
        setContentView(binding.root);

        // The nav host exists once the layout is set.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main_1);
        navController.addOnDestinationChangedListener(new DestinationChangeListener(0, this));

        binding.firstAction.setOnClickListener(new ShopClickListener(this, 1));
        binding.secondAction.setOnClickListener(new EduClickListener(this, 2));
        binding.menuButton.setOnClickListener(new BizClickListener(this, 1));
        binding.aboutItem.setOnClickListener(new JobClickListener(this, 2));
        binding.contactItem.setOnClickListener(new BizClickListener(this, 2));
        binding.blogItem.setOnClickListener(new ViewClickListener(21, this));
        binding.closeMenuItem.setOnClickListener(new JobClickListener(this, 1));
        binding.homeTab.setOnClickListener(new ShopClickListener(this, 1));
        binding.secondTab.setOnClickListener(new AdsClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A login or log-out in another screen changes whether the account tab is offered.
        updateNavVisibility();
    }

    /**
     * The log-out reply: on success the user's data and tokens are dropped and the home page is
     * shown.
     */
    @Override
    public final void onResult(JSONObject result) {
        binding.progressBar.setVisibility(View.GONE);
        binding.contentView.setVisibility(View.VISIBLE);
        try {
            if (result.getString("request").equals("/authentication/v1/logout")) {
                if (result.getBoolean("isSuccess")) {
                    UserPrefs.clearBizAccount(context);
                    UserPrefs.clearUser(context);
                    navController.popBackStack(R.id.myBravitiaHomeFragment, false);
                    updateNavVisibility();
                } else if (result.getInt("code") == 0 || result.getInt("code") >= 500) {
                    Toast.makeText(context, R.string.api_response_error, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, result.getString("result"), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a site page in the browser.
     */
    public final void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Highlights one tab or menu item and closes the menu.
     */
    public final void selectNavItem(View item) {
        binding.homeTab.setSelected(item == binding.homeTab);
        binding.secondTab.setSelected(item == binding.secondTab);
        binding.blogItem.setSelected(item == binding.blogItem);
        binding.menuLayout.setVisibility(View.GONE);
    }

    /**
     * The account tab is offered only to a signed-in user; the tab of the page shown is
     * highlighted.
     */
    public final void updateNavVisibility() {
        hasHomeTab = currentDestinationId == R.id.myBravitiaHomeFragment;
        hasSecondTab = currentDestinationId == R.id.userAccountFragment;
        binding.secondTab.setVisibility(Utils.isOffline(context) ? View.GONE : View.VISIBLE);
        selectNavItem(hasSecondTab ? binding.secondTab : binding.homeTab);
    }

    /**
     * The home page's account button: the same as the account tab.
     */
    public final void onButtonClick() {
        binding.secondTab.performClick();
    }

    /**
     * Opens or closes the menu of site links.
     */
    public static void showNavigationMenu(SuperAppLandingPageActivity activity) {
        boolean shown = activity.binding.menuLayout.getVisibility() == View.VISIBLE;
        activity.binding.menuLayout.setVisibility(shown ? View.GONE : View.VISIBLE);
    }
}
