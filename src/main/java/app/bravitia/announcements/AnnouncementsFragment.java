/*
 * Shows the user's announcements page by page in a list backed by one shared ArrayList.
 * onViewCreated wires the views and a scroll listener that asks for the next page near the end. A
 * refresh handler is shared by pull-to-refresh and the try-again button. loadAnnouncements sends a
 * GET with pageNumber and limit through an ApiClient that has this fragment as its listener, and
 * the reply arrives in onResult. onResult replaces the list on a first load or appends to it
 * otherwise, then advances currentPage and sets canLoadMore. isFirstLoad, currentPage and
 * canLoadMore are shared among the scroll listener, loadAnnouncements and onResult, and together
 * they prevent duplicate or out-of-order page requests.
 */
package app.bravitia.announcements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import actions.ActionData;

import app.bravitia.R;

import app.adapter.AnnouncementAdapter;

import app.api.ApiClient;
import app.api.GetUsersNotificationMessagesCallback;
import app.api.ResponseListener;
import app.api.UiEventHandler;

import http.HttpRequest;

import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.NetworkUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import views.ViewFinder;

/**
 * The user's announcements and notifications, newest first, page by page; a tap opens one in a
 * dialog and marks it seen.
 */
public class AnnouncementsFragment extends Fragment implements ResponseListener {

    /**
     * Sent as the limit and also used to detect the last page: a reply with fewer than 20 items
     * ends paging.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * The list's bottom padding, so its end clears the main screen's bottom bar.
     */
    public int bottomSpace;
    /**
     * The next page replaces the list instead of being added below it.
     */
    public boolean isFirstLoad = true;
    /**
     * Cleared while a page is requested and once the last page has arrived.
     */
    public boolean canLoadMore = true;
    /**
     * Starts at 1 and advances only after a successful page, so a failed page is requested again
     * with the same number.
     */
    public int currentPage = 1;
    /**
     * The same list instance is handed to the adapter, so it is cleared and filled in place, never
     * replaced.
     */
    public final ArrayList<ActionData> announcements = new ArrayList<>();
    public AnnouncementAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public TextView emptyText;
    public LinearLayout errorLayout;
    public TextView errorText;

    /**
     * Used when the framework recreates the fragment; bottomSpace is not stored in arguments, so
     * it is then 0.
     */
    public AnnouncementsFragment() {
    }

    public AnnouncementsFragment(int bottomSpace) {
        this.bottomSpace = bottomSpace;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_announcements, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefresh = (SwipeRefreshLayout) ViewFinder.requireView(view, R.id.refresh_lay);
        emptyText = (TextView) ViewFinder.requireView(view, R.id.txt_not_found);
        errorLayout = (LinearLayout) ViewFinder.requireView(view, R.id.error_layout);
        errorText = (TextView) ViewFinder.requireView(view, R.id.txt_error);
        RecyclerView list = (RecyclerView) ViewFinder.requireView(view, R.id.recycler);

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        adapter = new AnnouncementAdapter(requireContext(), announcements);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        list.setPadding(0, 0, 0, bottomSpace);
        // The next page is asked for when the last three rows come into view.
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls count. With 20 rows, a last visible index of 17 (20 - 3)
                // triggers the request. canLoadMore is cleared first so later scroll events send
                // no duplicate request before the reply.
                if (dy > 0 && canLoadMore && layoutManager.findLastVisibleItemPosition() >= announcements.size() - 3) {
                    canLoadMore = false;
                    loadAnnouncements();
                }
            }
        });

        // One handler serves both the swipe gesture and the try-again button, so both take the
        // same refresh path.
        UiEventHandler refresh = new UiEventHandler(0, this);
        swipeRefresh.setOnRefreshListener(refresh);
        ViewFinder.requireView(view, R.id.try_again).setOnClickListener(v -> refresh.onRefresh());

        // isFirstLoad starts true, so this first call asks for page 1 and replaces the list.
        loadAnnouncements();
    }

    @Override
    public final void onResume() {
        // Runs on every resume so the main screen's title and tab match this page; the host
        // activity must be a MainActivity.
        super.onResume();
        ((MainActivity) requireActivity()).titleView.setText(R.string.biz_main_announcements);
        ((MainActivity) requireActivity()).selectTab(0);
    }

    /**
     * Requests the first page when isFirstLoad is set, else the page after the shown ones.
     */
    public final void loadAnnouncements() {
        // The page number is reset only for a first load; otherwise the next page after those
        // shown is requested.
        if (isFirstLoad) {
            currentPage = 1;
        }
        if (NetworkUtils.isConnected(requireContext())) {
            // The spinner shows for every page request, including those started by scrolling.
            swipeRefresh.setRefreshing(true);
            HashMap<String, String> params = new HashMap<>();
            params.put("pageNumber", String.valueOf(currentPage));
            params.put("limit", String.valueOf(PAGE_SIZE));
            ApiClient apiClient = new ApiClient(requireContext(), this);
            apiClient.currentRequestName = "getUsersNotificationMessages";
            HttpRequest.Builder builder = new HttpRequest.GetBuilder<>("https://biz.notice.example/api/v2/ManageNotifications/GetUsersNotificationMessages");
            builder.addHeaders(apiClient.bizHeaders);
            builder.addQueryParameters(params);
            builder.httpClient = apiClient.httpClient;
            new HttpRequest<>(builder).execute(new GetUsersNotificationMessagesCallback(apiClient));
        } else {
            showError(getString(R.string.internet_not_connected_error));
        }
    }

    /**
     * An error screen appears only when nothing is listed yet; with rows shown, the list stays and
     * scrolling may retry.
     */
    private void showError(String message) {
        swipeRefresh.setRefreshing(false);
        if (announcements.isEmpty()) {
            errorText.setText(message);
            errorLayout.setVisibility(View.VISIBLE);
        } else {
            // The failed page can be asked for again by scrolling.
            canLoadMore = true;
        }
    }

    @Override
    public final void onResult(JSONObject response) {
        // A reply arriving after the fragment is detached is dropped, since getString and the
        // views need an attached fragment.
        if (!isAdded()) {
            return;
        }
        try {
            if (!response.getString("request").equals("/v2/ManageNotifications/GetUsersNotificationMessages")) {
                return;
            }
            if (!response.getBoolean("isSuccess")) {
                // Code 0 or 500 and above shows the generic message; a code such as 403 shows the
                // server's result text.
                showError(response.getInt("code") != 0 && response.getInt("code") < 500
                        ? response.getString("result") : getString(R.string.api_response_error));
                return;
            }
            swipeRefresh.setRefreshing(false);
            errorLayout.setVisibility(View.GONE);
            // optJSONArray yields null for a missing or non-array items field, which counts as an
            // empty page.
            JSONArray items = response.getJSONObject("result").getJSONObject("data").optJSONArray("items");
            // The old rows are cleared only after a successful reply, so a failed refresh keeps
            // them on screen.
            if (isFirstLoad) {
                announcements.clear();
                isFirstLoad = false;
            }
            int count = items == null ? 0 : items.length();
            for (int i = 0; i < count; i++) {
                JSONObject item = items.getJSONObject(i);
                ActionData announcement = new ActionData();
                // Missing fields become empty strings, and a missing seen flag becomes false.
                announcement.id = item.optString("id");
                announcement.title = item.optString("title");
                announcement.description = item.optString("description");
                announcement.date = item.optString("date");
                announcement.seen = item.optBoolean("seen");
                announcement.targetType = item.optString("targetType");
                announcement.url = item.optString("url");
                announcement.link = item.optString("link");
                announcement.payload = item.optString("payload");
                announcements.add(announcement);
            }
            adapter.notifyDataSetChanged();
            currentPage++;
            // A page of 20 items allows another request, but a page of 7 stops paging; an exactly
            // full last page leads to one more request that returns 0 items.
            canLoadMore = count >= PAGE_SIZE;
            emptyText.setVisibility(announcements.isEmpty() ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
