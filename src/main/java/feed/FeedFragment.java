/*
 * Loads the business's own items from the server and shows them in a two-column staggered grid.
 * onCreateView binds the views, then onViewCreated builds the adapter over the items list and
 * starts the first load with the progress bar showing. loadItems sends a single page request, and
 * onResult either shows an error or adds the parsed items to the list and redraws the grid. The
 * flags isRefreshing and clearOnLoad carry state from a request to its reply.
 */
package feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.bravitia.R;

import app.adapter.FeedAdapter;
import app.adapter.MultiActionClickListener;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.state.PagedList;
import app.state.SessionState;

import java.util.ArrayList;
import java.util.HashMap;

import network.NetworkUtils;

import org.json.JSONObject;

import ui.binding.FeedBinding;

import views.ViewFinder;

/**
 * The business's own items (commodities and posts) as a two-column feed, optionally of one
 * category.
 */
public class FeedFragment extends Fragment implements ResponseListener {

    /**
     * Set in onCreateView; onViewCreated and every later method read it, so they depend on that
     * call order.
     */
    public FeedBinding binding;
    public final ArrayList<SessionState> items = new ArrayList<>();
    public FeedAdapter adapter;
    /**
     * Set by a retry; the load it starts shows the progress bar until its reply.
     */
    public boolean isRefreshing;
    /**
     * The next reply replaces the shown items.
     */
    public boolean clearOnLoad = true;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feed, container, false);
        binding = new FeedBinding((FrameLayout) view,
                (RecyclerView) ViewFinder.requireView(view, R.id.recycler),
                (ContentLoadingProgressBar) ViewFinder.requireView(view, R.id.progress_bar),
                (LinearLayout) ViewFinder.requireView(view, R.id.error_layout),
                (TextView) ViewFinder.requireView(view, R.id.txt_error),
                (TextView) ViewFinder.requireView(view, R.id.try_again));
        return binding.root;
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new FeedAdapter(requireContext(), items);
        binding.list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.list.setAdapter(adapter);
        binding.tryAgain.setOnClickListener(new MultiActionClickListener(5, this));
        // Set before the first load so that the progress bar shows until the reply arrives.
        isRefreshing = true;
        // "-1" leaves out the Categories parameter, so items of all categories are requested.
        loadItems("-1");
    }

    /**
     * Requests the items of the given category; "-1" asks for every category.
     */
    public final void loadItems(String category) {
        // With no connection nothing is sent, and the error layout shows the no-internet message
        // instead.
        if (NetworkUtils.isConnected(requireContext())) {
            if (isRefreshing) {
                binding.progressBar.setVisibility(View.VISIBLE);
            }
            HashMap<String, String> params = new HashMap<>();
            // Always page 1 with at most 50 items; this code never asks for a later page.
            params.put("pageNumber", "1");
            params.put("limit", "50");
            if (!category.equals("-1")) {
                params.put("Categories", category);
            }
            new ApiClient(requireContext(), this).getMyCommodityList(params);
        } else {
            showError(getString(R.string.internet_not_connected_error));
        }
    }

    private void showError(String message) {
        isRefreshing = false;
        binding.progressBar.setVisibility(View.GONE);
        binding.errorText.setText(message);
        binding.errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResult(JSONObject response) {
        // The reply can arrive after the fragment has left its activity. getString would then
        // throw, so such a reply is dropped.
        if (!isAdded()) {
            return;
        }
        try {
            // Only a reply whose request field equals this path is handled; any other reply is
            // ignored.
            if (!response.getString("request").equals("/v2/ManageUsers/GetMyProfileData")) {
                return;
            }
            if (!response.getBoolean("isSuccess")) {
                // Codes 1 to 499 show the server's own result text, for example code 400. Code 0,
                // or any code of 500 and above, shows the generic API error.
                showError(response.getInt("code") != 0 && response.getInt("code") < 500
                        ? response.getString("result") : getString(R.string.api_response_error));
                return;
            }
            isRefreshing = false;
            binding.progressBar.setVisibility(View.GONE);
            // The page lies under result.data in the reply.
            PagedList page = NetworkUtils.parsePageState(response.getJSONObject("result").getJSONObject("data"));
            // The first successful reply replaces whatever the list held; every later reply
            // appends to it.
            if (clearOnLoad) {
                items.clear();
                clearOnLoad = false;
            }
            items.addAll(page.getItems());
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
