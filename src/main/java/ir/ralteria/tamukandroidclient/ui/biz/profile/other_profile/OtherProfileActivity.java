/*
 * Reads the user id from the launch intent, then loadProfile sends two requests: one for the
 * profile header and, while resetList is set, one for the first grid page. Both replies come back
 * through onResult by request path. The header reply fills the name, username, picture and edit
 * button. Each page reply appends to commodities, which the adapter shares, moves currentPage one
 * ahead and records in canLoadMore whether more pages exist. A failed or offline page shows the
 * small list error layout instead of the full-screen error, and refreshProfile asks for
 * currentPage again.
 */
package ir.ralteria.tamukandroidclient.ui.biz.profile.other_profile;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.bravitia.R;

import app.adapter.ActionClickListener;
import app.adapter.ClickDispatcher;
import app.adapter.CommodityListAdapter;
import app.adapter.MultiActionClickListener;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.bravitia.model.WalletCardData;

import app.cache2.UserPrefs;

import app.profile.listeners.AppBarOffsetListener;
import app.profile.listeners.CallClickListener;
import app.profile.listeners.PersonnelScrollListener;
import app.profile.listeners.ProfileClickListener;

import app.state.PagedList;
import app.state.SessionState;

import base.BaseActivity;

import category.UpdateHandler;

import de.hdodenhof.circleimageview.CircleImageView;

import imaging.ImageLoader;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.layout_managers.RtlGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;

import network.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

import ui.binding.OtherProfileBinding;

import views.ViewFinder;

/**
 * Another business's profile, looked up by the "userId" extra: its header (call, link, share,
 * and profile editing when it is the user's own) over a paged grid of its commodities and posts.
 */
public class OtherProfileActivity extends BaseActivity implements ResponseListener {

    public OtherProfileBinding binding;
    /**
     * Empty when the intent has no "userId"; the requests are still sent with it.
     */
    public String profileId = "";
    /**
     * An empty instance until the profile reply replaces it.
     */
    public WalletCardData profile = new WalletCardData();
    /**
     * The extras the login dialog hands back, so this profile reopens after logging in.
     */
    public Bundle loginPrompt;
    /**
     * Set by a reload; the page error screen is cleared when it starts.
     */
    public boolean refreshRequested;
    /**
     * The next loadProfile also reloads the grid from its first page, which then replaces it.
     */
    public boolean resetList = true;
    /**
     * The same list object backs the adapter, so it is cleared and appended in place and never
     * replaced.
     */
    public ArrayList<SessionState> commodities = new ArrayList<>();
    public CommodityListAdapter adapter;
    /**
     * The page the scroll listener asks for next.
     */
    public int currentPage = 1;
    /**
     * Set from each successful page reply's hasMore flag.
     */
    public boolean canLoadMore;
    public int visibleItemCount;
    public int totalItemCount;
    public int firstVisibleItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_other_profile, null, false);
        binding = new OtherProfileBinding((CoordinatorLayout) root,
                (AppBarLayout) ViewFinder.requireView(root, R.id.appbar),
                (ImageView) ViewFinder.requireView(root, R.id.btn_close),
                (ImageView) ViewFinder.requireView(root, R.id.ic_try_again),
                (TextView) ViewFinder.requireView(root, R.id.toolbar_txt_title),
                (CircleImageView) ViewFinder.requireView(root, R.id.profile_circle),
                (TextView) ViewFinder.requireView(root, R.id.txt_name),
                (TextView) ViewFinder.requireView(root, R.id.txt_username),
                (TextView) ViewFinder.requireView(root, R.id.btn_call),
                (TextView) ViewFinder.requireView(root, R.id.link),
                (TextView) ViewFinder.requireView(root, R.id.btn_share),
                (TextView) ViewFinder.requireView(root, R.id.btn_edit_profile),
                (RecyclerView) ViewFinder.requireView(root, R.id.recycler_commodity_list),
                (LinearLayout) ViewFinder.requireView(root, R.id.commodities_error_layout),
                (TextView) ViewFinder.requireView(root, R.id.commodities_try_again),
                (BravitiaErrorScreen) ViewFinder.requireView(root, R.id.error_lay));
        setContentView(binding.root);

        String userId = getIntent().getStringExtra("userId");
        profileId = userId == null ? "" : userId;
        loginPrompt = getIntent().getExtras();

        // Two columns.
        RtlGridLayoutManager layoutManager = new RtlGridLayoutManager(2);
        adapter = new CommodityListAdapter(this, commodities);
        binding.commoditiesList.setLayoutManager(layoutManager);
        binding.commoditiesList.setAdapter(adapter);
        binding.commoditiesList.addOnScrollListener(new PersonnelScrollListener(this, layoutManager));

        binding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        binding.closeButton.setOnClickListener(new CallClickListener(this, 1));
        binding.callButton.setOnClickListener(new CallClickListener(this, 0));
        binding.linkButton.setOnClickListener(new ProfileClickListener(this, 0));
        binding.editButton.setOnClickListener(new ProfileClickListener(this, 1));
        binding.shareButton.setOnClickListener(new ClickDispatcher(15, this));
        binding.retryButton.setOnClickListener(new ActionClickListener(15, this));
        binding.listTryAgain.setOnClickListener(new MultiActionClickListener(15, this));
        binding.errorScreen.setOnClickListener(new UpdateHandler(0, this));

        loadProfile(profileId);
    }

    /**
     * Requests the profile and, when resetList is set, the first page of its grid.
     */
    public void loadProfile(String id) {
        // Offline, the full-screen error shows and neither request is sent, leaving resetList and
        // currentPage unchanged.
        if (!NetworkUtils.isConnected(this)) {
            showError(getString(R.string.internet_not_connected_error));
            return;
        }
        // A requested reload hides the previous full-screen error; refreshRequested is cleared
        // when the profile reply arrives.
        if (refreshRequested) {
            binding.errorScreen.setVisibility(View.GONE);
        }
        new ApiClient(this, this).getUserProfileInfo(id);
        // currentPage goes back to 1 so this request fetches the first page. The page branch in
        // onResult then uses that reply to replace the list.
        if (resetList) {
            currentPage = 1;
            loadPage(currentPage);
        }
    }

    /**
     * Asks again for the grid page that failed.
     */
    public void refreshProfile() {
        // The list error is hidden first; loadPage shows it again if the device is still offline.
        binding.listErrorLayout.setVisibility(View.GONE);
        // currentPage only advances on a successful page. After a failed page 3 it is still 3, so
        // that page is requested again.
        loadPage(currentPage);
    }

    public void loadPage(int page) {
        if (NetworkUtils.isConnected(this)) {
            HashMap<String, String> params = new HashMap<>();
            // Both values are sent as strings, and each page asks for 20 items.
            params.put("pageNumber", String.valueOf(page));
            params.put("limit", "20");
            new ApiClient(this, this).getUserProfileData(profileId, params);
        } else {
            // Offline, only the list error shows, and the header and the items already loaded
            // stay.
            binding.listErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showProfile() {
        // A display name that is empty or only spaces falls back to the account name.
        String name = profile.displayName.trim().isEmpty() ? profile.name : profile.displayName;
        binding.nameText.setText(name);
        binding.collapsedTitle.setText(name);
        binding.usernameText.setText(profile.username);
        // The picture path is appended to a fixed download address, and the account icon shows
        // until it loads.
        ImageLoader.with(this).load("https://files.example/downloads/" + profile.profile.filePath)
                .placeholder(R.drawable.ic_account_circle_24px)
                .into(binding.profileImage, null);
        // The user's own profile offers editing.
        binding.editButton.setVisibility(profileId.equals(UserPrefs.getProfileAccountId(this)) ? View.VISIBLE : View.GONE);
    }

    private void showError(String message) {
        binding.errorScreen.setErrorMessage(message);
        // Only the error screen is made visible; nothing else is hidden.
        binding.errorScreen.setVisibility(View.VISIBLE);
    }

    /**
     * A failed reply carries the server's text under "result", or its whole reply.
     */
    private String errorOf(JSONObject response) throws JSONException {
        int code = response.getInt("code");
        // Code 0 and codes of 500 or more give the generic message whatever the reply holds; a
        // code such as 404 uses the reply's "result".
        if (code == 0 || code >= 500) {
            return getString(R.string.api_response_error);
        }
        Object result = response.get("result");
        // An object result gives its "message", or "" if it has none; a string or any other value
        // gives its text.
        return result instanceof JSONObject ? ((JSONObject) result).optString("message") : result.toString();
    }

    @Override
    public void onResult(JSONObject response) {
        try {
            switch (response.getString("request")) {
                case "/v2/ManageUsers/GetUserProfile/":
                    // Cleared on success and failure alike, since the reload has been answered.
                    refreshRequested = false;
                    if (response.getBoolean("isSuccess")) {
                        profile = NetworkUtils.parseWallet(response.getJSONObject("result").getJSONObject("data"));
                        showProfile();
                    } else {
                        showError(errorOf(response));
                    }
                    break;
                case "/v2/ManageUsers/GetUserProfileData":
                    if (response.getBoolean("isSuccess")) {
                        PagedList page = NetworkUtils.parseUserCommodities(response.getJSONObject("result").getJSONObject("data"));
                        // Only the first successful page after a reset clears the list. resetList
                        // then stays false, so later pages append.
                        if (resetList) {
                            commodities.clear();
                            resetList = false;
                        }
                        commodities.addAll(page.getItems());
                        // The whole list is redrawn after every page.
                        adapter.notifyDataSetChanged();
                        // After page 1 arrives, currentPage becomes 2, the next page to ask for.
                        currentPage++;
                        canLoadMore = page.hasMore();
                    } else {
                        // A failed page leaves currentPage, canLoadMore and the list unchanged, so
                        // a retry asks for the same page.
                        binding.listErrorLayout.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        } catch (Exception e) {
            // A malformed reply is logged, and the rest of its branch is skipped.
            e.printStackTrace();
        }
    }
}
