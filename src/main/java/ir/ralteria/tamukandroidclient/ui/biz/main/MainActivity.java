package ir.ralteria.tamukandroidclient.ui.biz.main;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bravitia.R;

import app.adapter.ActionClickListener;
import app.adapter.ActionClickListener2;
import app.adapter.BravitiaClickDispatcher;
import app.adapter.ClickDispatcher;
import app.adapter.DispatchingClickListener;
import app.adapter.MultiActionClickListener;
import app.adapter.ViewClickListener;

import app.api.ApiClient;
import app.api.CountSeenNotificationsListener;
import app.api.ResponseListener;

import app.cache2.AppUtils;
import app.cache2.PermissionRequester;

import app.util.Utils;

import base.BaseActivity;

import compat.ContextCompatHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import http.HttpRequest;

import marketinfo.MarketInformationFragment;

import network.NetworkUtils;

import org.json.JSONObject;

import ui.binding.MainScreenBinding;

import views.ViewFinder;

/**
 * The Biz main screen: a toolbar, a bottom bar and the content container whose page they switch
 * (home, search, categories, add, invoices, announcements, my page). The "page" extra (profile,
 * invoices, announcement, dateRate, search) opens that page over the home page. The announcements
 * button shows how many announcements are unseen.
 */
public class MainActivity extends BaseActivity implements ResponseListener {

    public MainActivity activity = this;
    public MainScreenBinding binding;
    /**
     * The toolbar title; each page sets its own title when it shows.
     */
    public TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        binding = new MainScreenBinding((RelativeLayout) root,
                (RelativeLayout) ViewFinder.requireView(root, R.id.toolbar),
                (TextView) ViewFinder.requireView(root, R.id.toolbar_txt_title),
                (ImageView) ViewFinder.requireView(root, R.id.nav_icon),
                (ImageView) ViewFinder.requireView(root, R.id.btn_notification),
                (TextView) ViewFinder.requireView(root, R.id.txt_new_message_count),
                (CircleImageView) ViewFinder.requireView(root, R.id.toolbar_img_profile),
                (FrameLayout) ViewFinder.requireView(root, R.id.layout_main_content),
                (LinearLayout) ViewFinder.requireView(root, R.id.bottom_layout),
                (ImageView) ViewFinder.requireView(root, R.id.home_icon),
                (ImageView) ViewFinder.requireView(root, R.id.search_icon),
                (ImageView) ViewFinder.requireView(root, R.id.add_icon),
                (ImageView) ViewFinder.requireView(root, R.id.invoices_icon),
                (FrameLayout) ViewFinder.requireView(root, R.id.layout_add_document));
        setContentView(binding.mainLayout);
        titleView = binding.toolbarTitle;
        // Every tab starts with the inactive tint, which the tab handlers require before they open
        // their page.
        selectTab(0);

        binding.homeIcon.setOnClickListener(new DispatchingClickListener(11, this));
        binding.searchButton.setOnClickListener(new BravitiaClickDispatcher(15, this));
        binding.navIcon.setOnClickListener(new ActionClickListener2(10, this));
        binding.addButton.setOnClickListener(new ClickDispatcher(10, this));
        binding.invoicesIcon.setOnClickListener(new ViewClickListener(9, this));
        binding.notificationButton.setOnClickListener(new ActionClickListener(9, this));
        binding.profileButton.setOnClickListener(new MultiActionClickListener(9, this));

        if (savedInstanceState == null) {
            binding.homeIcon.performClick();
            openPage(getIntent().getStringExtra("page"));
        }
        new PermissionRequester(this).run();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!Utils.isOffline(this) && NetworkUtils.isConnected(this)) {
            ApiClient apiClient = new ApiClient(this, this);
            apiClient.currentRequestName = "countSeenNotifications";
            HttpRequest.Builder builder = new HttpRequest.GetBuilder<>("https://biz.notice.example/api/v2/ManageNotifications/CountSeenNotifications");
            builder.addHeaders(apiClient.bizHeaders);
            builder.httpClient = apiClient.httpClient;
            new HttpRequest<>(builder).execute(new CountSeenNotificationsListener(apiClient));
        }
    }

    @Override
    public void onResult(JSONObject response) {
        try {
            if (response.getString("request").equals("/v2/ManageNotifications/CountSeenNotifications")
                    && response.getBoolean("isSuccess")) {
                int count = response.getJSONObject("result").optInt("data");
                binding.unseenCount.setText(String.valueOf(count));
                binding.unseenCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the page a caller asked for over the home page; an unknown or missing page leaves home.
     */
    private void openPage(String page) {
        if (page == null) {
            return;
        }
        switch (page) {
            case "search":
                binding.searchButton.performClick();
                break;
            case "invoices":
                binding.invoicesIcon.performClick();
                break;
            case "announcement":
                binding.notificationButton.performClick();
                break;
            case "profile":
                binding.profileButton.performClick();
                break;
            case "dateRate":
                AppUtils.replaceFragment(this, R.id.layout_main_content,
                        new MarketInformationFragment(binding.bottomBar.getMeasuredHeight() + 40), true, "dateRate");
                break;
        }
    }

    /**
     * Marks the bottom-bar tab of the shown page (1 home, 2 categories, 3 search, 4 invoices; any
     * other value marks none). The others get the bravitia_g2 tint their handlers look for.
     */
    public void selectTab(int tab) {
        tintTab(binding.homeIcon, tab == 1);
        tintTab(binding.navIcon, tab == 2);
        tintTab(binding.searchButton, tab == 3);
        tintTab(binding.invoicesIcon, tab == 4);
    }

    private void tintTab(ImageView icon, boolean selected) {
        icon.setImageTintList(ColorStateList.valueOf(ContextCompatHelper.getColor(context,
                selected ? R.color.colorPrimaryDark : R.color.bravitia_g2)));
    }

    /**
     * Closing a panel (categories, add document) also hides its container.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (getSupportFragmentManager().findFragmentById(R.id.layout_add_document) == null) {
            binding.addDocumentView.setVisibility(View.GONE);
        }
    }
}
