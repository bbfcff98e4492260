/*
 * Shows the invoices exchanged with one user, loaded page by page from the invoices API.
 * loadInvoices sends a GET for currentPage, and the response comes back to onResult, which either
 * replaces the list (first page) or appends to it, advances the page and sets canLoadMore from the
 * page. isFirstPage, currentPage and canLoadMore are the shared paging state: reload and
 * swipe-to-refresh set isFirstPage so the next request restarts at page 1, and the scroll listener
 * clears canLoadMore before each request so scrolling does not send the same page twice.
 */
package catalog;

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

import app.bravitia.R;

import app.adapter.DispatchingClickListener;
import app.adapter.InvoiceHistoryAdapter;

import app.api.ApiClient;
import app.api.InvoicesRequest;
import app.api.ResponseListener;

import app.cache2.UserPrefs;

import app.state.PagedList;

import de.hdodenhof.circleimageview.CircleImageView;

import http.HttpRequest;

import imaging.ImageLoader;

import invoices.Invoice;

import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.NetworkUtils;

import org.json.JSONObject;

import views.ViewFinder;

/**
 * The invoices exchanged with one user of the invoice history, named by the arguments "id",
 * "picture" and "name", page by page.
 */
public class CategoryFragment extends Fragment implements ResponseListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * The list's bottom padding, so its end clears the main screen's bottom bar.
     */
    public int bottomSpace;
    /**
     * Filled from the "id" argument and sent as the userId query parameter; empty if the argument
     * is missing.
     */
    public String userId = "";
    /**
     * Owned by this fragment and handed to the adapter, which reads it directly, so every change
     * must be followed by a notify call.
     */
    public final ArrayList<Invoice> invoices = new ArrayList<>();
    public InvoiceHistoryAdapter adapter;
    /**
     * While true, loadInvoices restarts at page 1 and the next successful result replaces the rows
     * instead of appending; a successful response sets it false.
     */
    public boolean isFirstPage = true;
    /**
     * Starts false, so scrolling fetches nothing until the first page reports that more exist.
     */
    public boolean canLoadMore;
    /**
     * The page to request next; it advances only after a successful response, so a failed page is
     * asked for again.
     */
    public int currentPage = 1;
    public SwipeRefreshLayout swipeRefresh;
    public TextView emptyText;
    public LinearLayout errorLayout;
    public TextView errorText;

    public CategoryFragment() {
    }

    /**
     * A fragment recreated by the system goes through the no-argument constructor, leaving
     * bottomSpace at 0.
     */
    public CategoryFragment(int bottomSpace) {
        this.bottomSpace = bottomSpace;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefresh = (SwipeRefreshLayout) ViewFinder.requireView(view, R.id.refresh_lay);
        emptyText = (TextView) ViewFinder.requireView(view, R.id.txt_not_found);
        errorLayout = (LinearLayout) ViewFinder.requireView(view, R.id.error_layout);
        errorText = (TextView) ViewFinder.requireView(view, R.id.txt_error);
        RecyclerView list = (RecyclerView) ViewFinder.requireView(view, R.id.recycler_invoices_list);

        Bundle arguments = requireArguments();
        // requireArguments throws if the fragment was created without a Bundle; missing keys fall
        // back to empty strings.
        userId = arguments.getString("id", "");
        ((TextView) ViewFinder.requireView(view, R.id.txt_name)).setText(arguments.getString("name", ""));
        // The "picture" argument is joined to the download path, and the account icon shows while
        // the image loads.
        ImageLoader.with(requireContext()).load("https://service.example/downloads/" + arguments.getString("picture", ""))
                .placeholder(R.drawable.ic_account_circle_24px)
                .into((CircleImageView) ViewFinder.requireView(view, R.id.profile_circle), null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        adapter = new InvoiceHistoryAdapter(invoices);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        // Only bottom padding is set, so the last rows can scroll clear of whatever sits below the
        // list.
        list.setPadding(0, 0, 0, bottomSpace);
        // The next page is asked for when the last three rows come into view.
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls count; with 20 invoices loaded, a load starts once the
                // last visible position reaches 17 (20 minus 3).
                if (dy > 0 && canLoadMore && layoutManager.findLastVisibleItemPosition() >= invoices.size() - 3) {
                    // Cleared before the request so later scroll events don't send the same page
                    // again; onResult or showError sets it back.
                    canLoadMore = false;
                    loadInvoices();
                }
            }
        });

        // Refresh and try again both go through reload, which resets to page 1; the old rows stay
        // on screen until the new page arrives.
        swipeRefresh.setOnRefreshListener(this::reload);
        ViewFinder.requireView(view, R.id.try_again).setOnClickListener(v -> reload());
        ViewFinder.requireView(view, R.id.btn_close).setOnClickListener(new DispatchingClickListener(8, this));

        // On a new fragment this fetches page 1, since isFirstPage starts true.
        loadInvoices();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((MainActivity) requireActivity()).titleView.setText(requireArguments().getString("name", ""));
        ((MainActivity) requireActivity()).selectTab(4);
    }

    private void reload() {
        isFirstPage = true;
        loadInvoices();
    }

    /**
     * Sends one page request, or shows the offline error without changing the paging state; the
     * result arrives later through onResult.
     */
    public final void loadInvoices() {
        if (isFirstPage) {
            currentPage = 1;
        }
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            // The spinner stays on until onResult or showError turns it off.
            swipeRefresh.setRefreshing(true);
            HashMap<String, String> params = new HashMap<>();
            // The query carries pagination=app, the page number and the user id, for example
            // page=2 for the second request of a list.
            params.put("pagination", "app");
            params.put("page", String.valueOf(currentPage));
            params.put("userId", userId);
            // The ApiClient is built with this fragment as its listener, which is how responses
            // reach onResult.
            ApiClient apiClient = new ApiClient(requireContext(), this);
            apiClient.currentRequestName = "getInvoicesList";
            HttpRequest.Builder builder = new HttpRequest.GetBuilder<>("https://service.example/api/v1/invoices");
            builder.addHeaders(apiClient.bizHeaders);
            builder.addQueryParameters(params);
            builder.httpClient = apiClient.httpClient;
            new HttpRequest<>(builder).execute(new InvoicesRequest(apiClient));
        } else {
            showError(getString(R.string.internet_not_connected_error));
        }
    }

    /**
     * With no rows yet, the error panel shows the message; with rows already shown the error stays
     * silent and only re-enables paging.
     */
    private void showError(String message) {
        swipeRefresh.setRefreshing(false);
        if (invoices.isEmpty()) {
            errorText.setText(message);
            errorLayout.setVisibility(View.VISIBLE);
        } else {
            // The failed page can be asked for again by scrolling.
            canLoadMore = true;
        }
    }

    @Override
    public final void onResult(JSONObject response) {
        // A response can arrive after the fragment is detached, when requireContext and getString
        // would throw, so it is dropped.
        if (!isAdded()) {
            return;
        }
        try {
            // Responses for other paths that reach this listener are ignored.
            if (!response.getString("request").equals("/v1/invoices")) {
                return;
            }
            if (!response.getBoolean("isSuccess")) {
                // Codes from 1 to 499 show the server's own result text, while 0 and codes of 500
                // or more show the generic error; code 404 shows the result text, code 503 the
                // generic message.
                showError(response.getInt("code") != 0 && response.getInt("code") < 500
                        ? response.getString("result") : getString(R.string.api_response_error));
                return;
            }
            swipeRefresh.setRefreshing(false);
            errorLayout.setVisibility(View.GONE);
            // The current account id is given to the parser together with the page's data object.
            PagedList page = NetworkUtils.parseInvoices(UserPrefs.getProfileAccountId(requireContext()),
                    response.getJSONObject("result").getJSONObject("data"));
            // On the first page the old rows are dropped only here, after success, so a failed
            // refresh keeps them.
            if (isFirstPage) {
                invoices.clear();
                isFirstPage = false;
            }
            invoices.addAll(page.items);
            adapter.notifyDataSetChanged();
            currentPage++;
            // page.hasMore decides whether scrolling may ask for the next page.
            canLoadMore = page.hasMore();
            // The empty message depends on the whole list, not just this page, so an empty later
            // page leaves it hidden.
            emptyText.setVisibility(invoices.isEmpty() ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            showError(getString(R.string.api_response_error));
        }
    }
}
