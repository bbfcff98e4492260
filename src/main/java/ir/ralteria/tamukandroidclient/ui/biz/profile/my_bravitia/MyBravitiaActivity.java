package ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.appbar.AppBarLayout;

import aboutus.AboutUsViewModel;

import app.bravitia.R;

import app.adapter.ActionClickListener;
import app.adapter.ActionClickListener2;
import app.adapter.BravitiaClickDispatcher;
import app.adapter.DispatchingClickListener;
import app.adapter.MultiActionClickListener;
import app.adapter.ViewClickListener;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.cache2.SearchState;
import app.cache2.UserPrefs;

import app.dashboard.click.DashboardViewModel;

import app.profile.ProfileAppBarOffsetListener;
import app.profile.ProfileNavigationListener;

import base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import imaging.ImageLoader;

import network.NetworkUtils;

import org.json.JSONObject;

import ui.binding.MyBravitiaBinding;

import views.ViewFinder;

/**
 * The business's own page: a collapsing profile header over three tabs (dashboard, about us, my
 * commodities) hosted by a nav graph. The header's buttons close the page, open the "more" menu
 * (with the count of unread support messages) and open profile editing.
 */
public class MyBravitiaActivity extends BaseActivity implements ResponseListener {

    public MyBravitiaActivity activity = this;
    public MyBravitiaBinding binding;
    public NavController navController;
    /**
     * The destination the nav host shows; the tab handlers navigate only to another one.
     */
    public int currentDestinationId = R.id.myBravitiaDashboardFragment;
    /**
     * Opens profile editing; a saved edit reloads the about-us details it changes.
     */
    public final ActivityResultLauncher<Intent> editProfileLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    new ViewModelProvider(this).get(AboutUsViewModel.class).init();
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_my_bravitia, null, false);
        binding = new MyBravitiaBinding((CoordinatorLayout) root,
                (AppBarLayout) ViewFinder.requireView(root, R.id.appbar),
                (ImageView) ViewFinder.requireView(root, R.id.btn_close),
                (ImageView) ViewFinder.requireView(root, R.id.more),
                (TextView) ViewFinder.requireView(root, R.id.txt_new_message_count),
                (CircleImageView) ViewFinder.requireView(root, R.id.profile_circle),
                (TextView) ViewFinder.requireView(root, R.id.txt_name),
                (TextView) ViewFinder.requireView(root, R.id.btn_edit_profile),
                (TextView) ViewFinder.requireView(root, R.id.page_title),
                (TextView) ViewFinder.requireView(root, R.id.tab_dashboard),
                (TextView) ViewFinder.requireView(root, R.id.about_us),
                (TextView) ViewFinder.requireView(root, R.id.tab_commodities));
        setContentView(binding.root);

        binding.nameText.setText(UserPrefs.getUserName(this));
        ImageLoader.with(this).load("https://auth.company.example/downloads/" + UserPrefs.getProfileImage(this))
                .placeholder(R.drawable.ic_account_circle_24px)
                .into(binding.profileImage, null);

        // Must come after setContentView, because the nav host fragment exists only once the
        // layout is set; its view is not attached yet, so the controller is taken from the fragment.
        navController = ((NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_my_bravitia)).getNavController();
        navController.addOnDestinationChangedListener(new ProfileNavigationListener(this));
        binding.appBar.addOnOffsetChangedListener(new ProfileAppBarOffsetListener(this));

        binding.closeButton.setOnClickListener(new ViewClickListener(12, this));
        binding.moreButton.setOnClickListener(new MultiActionClickListener(12, this));
        binding.editProfileButton.setOnClickListener(new ActionClickListener2(15, this));
        binding.dashboardTab.setOnClickListener(new BravitiaClickDispatcher(20, this));
        binding.aboutUsButton.setOnClickListener(new ActionClickListener(12, this));
        binding.commoditiesTab.setOnClickListener(new DispatchingClickListener(15, this));
        new ViewModelProvider(this).get(DashboardViewModel.class).activity = this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Support pushes reach the page on top through this field and call refresh.
        SearchState.searchCallback = this;
        refresh();
    }

    /**
     * Reloads the count of unread support messages shown on the "more" button.
     */
    public void refresh() {
        if (NetworkUtils.isConnected(this)) {
            new ApiClient(this, this).getUsersUnreadSupportCount();
        }
    }

    @Override
    public void onResult(JSONObject response) {
        try {
            if (response.getString("request").equals("/v1/manage-chat/get-users-unread-support-messages-count")
                    && response.getBoolean("isSuccess")) {
                int count = response.getJSONObject("result").optInt("data");
                binding.unreadCount.setText(String.valueOf(count));
                binding.unreadCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showDashboard() {
        binding.collapsedHeader.setText(R.string.my_bravitia_dashboard);
        updateTabs();
    }

    public void showAboutUs() {
        binding.collapsedHeader.setText(R.string.my_bravitia_about_us);
        updateTabs();
    }

    public void showCommodities() {
        binding.collapsedHeader.setText(R.string.my_bravitia_commodities);
        updateTabs();
    }

    /**
     * Marks the tab of the current destination and clears the others.
     */
    public void updateTabs() {
        markTab(binding.dashboardTab, currentDestinationId == R.id.myBravitiaDashboardFragment);
        markTab(binding.aboutUsButton, currentDestinationId == R.id.myBravitiaAboutUsFragment);
        markTab(binding.commoditiesTab, currentDestinationId == R.id.myBravitiaCommoditiesFragment);
    }

    private void markTab(TextView tab, boolean selected) {
        tab.setBackgroundColor(getResources().getColor(selected ? R.color.colorGrayLight : R.color.colorWhite));
    }
}
