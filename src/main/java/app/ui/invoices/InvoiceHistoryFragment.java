/*
 * Shows one of two lists in a single RecyclerView, chosen by showingUsers: the users the account
 * has dealt with, or its paged invoice history. Loads start from onViewCreated, the try-again
 * button, swipe refresh, onResume and HistoryScrollListener. Each calls loadUsers or loadInvoices,
 * which send a request with this fragment as listener, and onResult dispatches the reply by its
 * request path to fill the list or show an error. Paging state lives in invoiceData and in the
 * firstPage, readyToLoad and firstLoad flags, which the scroll listener also writes, so every
 * caller that restarts the invoice list sets firstPage and readyToLoad first.
 */
package app.ui.invoices;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ClickDispatcher;
import app.adapter.BravitiaClickDispatcher;
import app.adapter.InvoiceHistoryAdapter;
import app.adapter.UserHistoryAdapter;
import app.api.ApiClient;
import app.api.InvoicesRequest;
import app.api.InvoicesUsersRequest;
import app.api.ResponseListener;
import app.bravitia.R;
import app.cache2.AppUtils;
import app.cache2.SearchState;
import app.cache2.UserPrefs;
import ui.binding.HistoryFragmentBinding;
import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;
import marketinfo.MarketInformationFragment;
import app.state.PagedList;
import network.NetworkUtils;
import views.ViewFinder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceHistoryFragment extends Fragment implements ResponseListener {

    /**
     * The invoice adapter; it is replaced whenever a first page arrives, because onResult then
     * swaps in a new items list.
     */
    public InvoiceHistoryAdapter mAdapter;
    public int headerHeight;
    public HistoryFragmentBinding binding;

    /**
     * Starts in users mode; while this is false, onResult drops users replies.
     */
    public boolean showingUsers = true;

    /**
     * Written by HistoryScrollListener on every scroll; nothing else in this class reads them.
     */
    public int visibleItemCount, totalItemCount, firstVisibleItem;

    /**
     * Holds the invoice items and the paging metadata copied from the latest parsed response.
     */
    public PagedList invoiceData = new PagedList(1);
    public Context context;
    /**
     * firstPage makes the next invoice load restart at page 1 and replace the list; readyToLoad
     * gates scroll-triggered loads; firstLoad stays true until the first successful invoice reply.
     */
    public boolean firstPage = true;
    public boolean readyToLoad = true;
    public boolean firstLoad = true;
    /**
     * True from onViewCreated until the next onResume, which then skips its reload.
     */
    private boolean skipResumeReload = false;

    /**
     * headerHeight sets the bottom view's height and, plus 40, is passed to
     * MarketInformationFragment.
     */
    public InvoiceHistoryFragment(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    /**
     * Used when the framework recreates the fragment; headerHeight is not saved, so it is then 0.
     */
    public InvoiceHistoryFragment() {
        headerHeight = 0;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the network checks, the API client, string lookups and tinting.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invoices_user_history, container, false);

        // Id of the view looked up last, reported when it is missing
        int id = R.id.btn_show_invoices;
        // All fifteen lookups must succeed before the binding is built; the first missing view
        // makes the method throw with that view's resource name instead of returning.
        ImageView btnShowInvoices = (ImageView) ViewFinder.findChildViewById(view, R.id.btn_show_invoices);
        if (btnShowInvoices != null) {
            id = R.id.btn_show_users;
            ImageView btnShowUsers = (ImageView) ViewFinder.findChildViewById(view, R.id.btn_show_users);
            if (btnShowUsers != null) {
                id = R.id.error_layout;
                LinearLayout errorLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.error_layout);
                if (errorLayout != null) {
                    id = R.id.khoob;
                    RelativeLayout khoob = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.khoob);
                    if (khoob != null) {
                        id = R.id.layout_important_rate;
                        LinearLayout layoutImportantRate = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_important_rate);
                        if (layoutImportantRate != null) {
                            id = R.id.layout_sort_filter;
                            LinearLayout layoutSortFilter = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_sort_filter);
                            if (layoutSortFilter != null) {
                                id = R.id.recycler_invoices_list;
                                RecyclerView recyclerInvoicesList = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler_invoices_list);
                                if (recyclerInvoicesList != null) {
                                    id = R.id.swipe_layout;
                                    SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.swipe_layout);
                                    if (swipeLayout != null) {
                                        id = R.id.try_again;
                                        TextView tryAgain = (TextView) ViewFinder.findChildViewById(view, R.id.try_again);
                                        if (tryAgain != null) {
                                            id = R.id.txt_difference;
                                            TextView txtDifference = (TextView) ViewFinder.findChildViewById(view, R.id.txt_difference);
                                            if (txtDifference != null) {
                                                id = R.id.txt_error;
                                                TextView txtError = (TextView) ViewFinder.findChildViewById(view, R.id.txt_error);
                                                if (txtError != null) {
                                                    id = R.id.txt_not_found;
                                                    TextView txtNotFound = (TextView) ViewFinder.findChildViewById(view, R.id.txt_not_found);
                                                    if (txtNotFound != null) {
                                                        id = R.id.txt_title;
                                                        TextView txtTitle = (TextView) ViewFinder.findChildViewById(view, R.id.txt_title);
                                                        if (txtTitle != null) {
                                                            id = R.id.txt_value;
                                                            TextView txtValue = (TextView) ViewFinder.findChildViewById(view, R.id.txt_value);
                                                            if (txtValue != null) {
                                                                id = R.id.view_bottom;
                                                                TextView viewBottom = (TextView) ViewFinder.findChildViewById(view, R.id.view_bottom);
                                                                if (viewBottom != null) {
                                                                    // The root must be a LinearLayout, or this cast
                                                                    // throws ClassCastException.
                                                                    binding = new HistoryFragmentBinding((LinearLayout) view,
                                                                            btnShowInvoices, btnShowUsers, errorLayout, khoob,
                                                                            layoutImportantRate, recyclerInvoicesList, swipeLayout,
                                                                            tryAgain, txtDifference, txtError, txtNotFound,
                                                                            txtTitle, txtValue, viewBottom);
                                                                    return (LinearLayout) view;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                                                                                    .getResourceName(id)));
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) requireActivity()).titleView
                .setText("فهرست مراودات");
        ((MainActivity) requireActivity()).selectTab(4);

        // There is no reload on the resume that directly follows onViewCreated, which already
        // starts a load, nor before a successful invoice reply. firstLoad clears only there, so
        // while only the users list has been shown, resuming never reloads.
        if (!firstLoad && !skipResumeReload)
            if (showingUsers)
                loadUsers();
            else {
                firstPage = true;
                readyToLoad = true;
                loadInvoices();
            }
        // Cleared on every resume, so only the first resume after view creation is skipped.
        skipResumeReload = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        skipResumeReload = true;

        binding.swipeLayout.setColorSchemeColors(
                getResources().getColor(R.color.colorPrimaryDark),
                getResources().getColor(R.color.colorRedDark)
        );

        // Shows the spinner at once; the reply and error paths turn it off.
        binding.swipeLayout.setRefreshing(true);

        // The parent of view_bottom must be a RelativeLayout for this cast to work; the view's
        // height becomes headerHeight.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.viewBottom.getLayoutParams();
        layoutParams.height = headerHeight;
        binding.viewBottom.setLayoutParams(layoutParams);

        // Unless SearchState.maxRecent is 1, these views are stored in SearchState's static
        // fields; onDestroyView passes them to SearchState.releaseViews.
        if (SearchState.maxRecent != 1) {

            SearchState.searchHint = binding.txtTitle;
            SearchState.searchResultHint = binding.txtDifference;
            SearchState.searchEmptyView = binding.txtValue;
            SearchState.searchContainer = (LinearLayout) binding.layoutImportantRate;

        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerInvoicesList.setLayoutManager(mLayoutManager);

        // This adapter wraps the initial items list; a first-page reply replaces both the list and
        // the adapter.
        mAdapter = new InvoiceHistoryAdapter(invoiceData.items);
        binding.recyclerInvoicesList.setAdapter(mAdapter);

        // The scroll listener shares this layout manager and reads and writes this fragment's
        // fields directly.
        binding.recyclerInvoicesList.addOnScrollListener(new HistoryScrollListener(this, mLayoutManager));

        binding.tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the error layout back for the list and retries the current mode,
                // restarting invoices from page 1.
                binding.swipeLayout.setRefreshing(true);
                binding.swipeLayout.setVisibility(View.VISIBLE);
                binding.errorLayout.setVisibility(View.GONE);
                if (showingUsers)
                    loadUsers();
                else {
                    firstPage = true;
                    readyToLoad = true;
                    loadInvoices();
                }
            }
        });

        binding.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // After 500 ms, hides the error layout and reloads the current mode, again
                // restarting invoices from page 1.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.swipeLayout.setRefreshing(true);
                        binding.errorLayout.setVisibility(View.GONE);
                        if (showingUsers)
                            loadUsers();
                        else {
                            firstPage = true;
                            readyToLoad = true;
                            loadInvoices();
                        }
                    }
                }, 500L);
            }
        });

        ((ImageView) binding.btnShowUsers).setOnClickListener(new BravitiaClickDispatcher(11, this));

        ((LinearLayout) binding.layoutImportantRate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the market information screen in layout_main_content under the tag "frag",
                // offset by 40 more than this fragment's header height.
                AppUtils.replaceFragment(
                        getActivity(),
                        R.id.layout_main_content,
                        new MarketInformationFragment(headerHeight + 40),
                        true,
                        "frag");
            }
        });
        binding.btnShowInvoices.setOnClickListener(new ClickDispatcher(7, this));

        // getArguments() must be non-null, so the fragment needs an arguments Bundle. With
        // "showInvoices", the initial load is left to the invoices button's listener, fired
        // through performClick.
        if (getArguments().getString("frag", "").equals("showInvoices")) {
            binding.btnShowInvoices.performClick();
        } else {

            // The active list's button gets gray_circle with a white tint; the other gets
            // border_gray_circle with bravitia_g3.
            if (showingUsers) {
                loadUsers();
                binding.btnShowInvoices.setBackgroundResource(R.drawable.border_gray_circle);
                AppUtils.tintImage(context, binding.btnShowInvoices, R.color.bravitia_g3);
                ((ImageView) binding.btnShowUsers).setBackgroundResource(R.drawable.gray_circle);
                AppUtils.tintImage(context, (ImageView) binding.btnShowUsers, R.color.colorWhite);
            } else {
                firstPage = true;
                readyToLoad = true;
                loadInvoices();
                ((ImageView) binding.btnShowUsers).setBackgroundResource(R.drawable.border_gray_circle);
                AppUtils.tintImage(context, (ImageView) binding.btnShowUsers, R.color.bravitia_g3);
                binding.btnShowInvoices.setBackgroundResource(R.drawable.gray_circle);
                AppUtils.tintImage(context, binding.btnShowInvoices, R.color.colorWhite);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding stays null when onCreateView threw before building it.
        if (binding != null) {
            SearchState.releaseViews(binding.txtTitle, binding.txtDifference, binding.txtValue, binding.layoutImportantRate);
        }
    }

    public void loadInvoices() {
        // Until the first successful invoice reply the spinner is forced on here; when online it
        // is turned on again below regardless.
        if (firstLoad)
            binding.swipeLayout.setRefreshing(true);

        // A first page forces the loaded flag on so the request goes out. Later pages proceed only
        // if the last parsed response left isLoaded() true; otherwise nothing is sent, and
        // readyToLoad, already cleared by the scroll listener, stays false until a refresh resets
        // it.
        if (firstPage) {
            invoiceData.setLoaded(true);
        }

        if (invoiceData.isLoaded()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("pagination", "app");
            // The page parameter is read from getPageSize(): it is forced to 1 for a first page,
            // and otherwise holds the value onResult last copied from the parsed response.
            if (firstPage)
                invoiceData.setPageSize(1);
            params.put("page", invoiceData.getPageSize() + "");

            if (NetworkUtils.isNetworkAvailable(context)) {
                binding.swipeLayout.setRefreshing(true);

                // ApiClient receives this fragment as its listener; the reply comes back through
                // onResult, keyed by its request path.
                ApiClient apiClient = new ApiClient(context, this);
                apiClient.currentRequestName = "getInvoicesList";
                s2.c_2.b_2 builder = new s2.c_2.b_2<>("https://service.example/api/v1/invoices");
                builder.a(apiClient.bizHeaders);
                builder.f = apiClient.httpClient;
                builder.b(params);
                s2.c_2 request = new s2.c_2<>(builder);
                request.q = apiClient.httpClient;
                request.b(new InvoicesRequest(apiClient));
            } else {
                // When offline, the list is swapped for the error layout with the no-connection
                // message and the spinner stops; the try-again button retries.
                binding.txtError.setText(R.string.internet_not_connected_error);
                binding.swipeLayout.setVisibility(View.GONE);
                binding.errorLayout.setVisibility(View.VISIBLE);
                binding.swipeLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Fetches the whole users list in one request with no paging parameters.
     */
    public void loadUsers() {

        if (NetworkUtils.isNetworkAvailable(context)) {
            binding.swipeLayout.setRefreshing(true);

            ApiClient apiClient = new ApiClient(context, this);
            apiClient.currentRequestName = "getUsersInInteractionsList";
            s2.c_2.b_2 builder = new s2.c_2.b_2<>("https://service.example/api/v1/invoices/users");
            builder.a(apiClient.bizHeaders);
            builder.f = apiClient.httpClient;
            s2.c_2 request = new s2.c_2<>(builder);
            request.q = apiClient.httpClient;
            request.b(new InvoicesUsersRequest(apiClient));
        } else {
            binding.txtError.setText(R.string.internet_not_connected_error);
            binding.swipeLayout.setVisibility(View.GONE);
            binding.errorLayout.setVisibility(View.VISIBLE);
            binding.swipeLayout.setRefreshing(false);
        }
    }

    /**
     * Replaces the list with the error layout before choosing the text, so the layout still shows
     * if the JSON lacks a field and only the stack trace is printed.
     */
    public void showError(JSONObject result) {
        binding.swipeLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.swipeLayout.setRefreshing(false);

        // Example: code 404 shows the server's result text, while 500 or 0 shows
        // api_response_error; negative codes also count as below 500.
        try {
            // Client errors carry a readable message; other codes get the generic one
            if (result.getInt("code") != 0 && result.getInt("code") < 500)
                binding.txtError.setText(result.getString("result"));
            else
                binding.txtError.setText(context.getString(R.string.api_response_error));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(JSONObject result) {
        try {

            // Dispatches on the request path echoed in the reply. Other paths are ignored, and any
            // exception, a missing field included, is only printed.
            switch (result.getString("request")) {
                case "/v1/invoices":

                    if (result.getBoolean("isSuccess")) {

                        JSONObject data = result.getJSONObject("result").getJSONObject("data");

                        PagedList newData = NetworkUtils.parseInvoices(UserPrefs.getProfileAccountId(context), data);
                        // A first page replaces the items list object, so the old adapter no
                        // longer holds invoiceData's list; later pages append to the current list
                        // in place.
                        if (firstPage)
                            invoiceData.items = newData.items;
                        else
                            invoiceData.items.addAll(newData.items);

                        // Copies every paging field, so the next loadInvoices reads its page value
                        // and loaded flag from this reply.
                        invoiceData.setHasMore(newData.hasMore());
                        invoiceData.setLoaded(newData.isLoaded());
                        invoiceData.setPage(newData.getPage());
                        invoiceData.setPageSize(newData.getPageSize());
                        invoiceData.setFirst(newData.getFirst());
                        invoiceData.setLimit(newData.getLimit());
                        invoiceData.setCount(newData.getCount());
                        invoiceData.offset = newData.offset;
                        invoiceData.setLast(newData.getLast());

                        // With no items at all, the not-found text replaces the list; firstPage
                        // then stays true, so the next load still restarts from page 1.
                        if (invoiceData.items.size() == 0) {
                            binding.recyclerInvoicesList.setVisibility(View.GONE);
                            binding.txtNotFound.setVisibility(View.VISIBLE);
                        } else {
                            binding.recyclerInvoicesList.setVisibility(View.VISIBLE);
                            binding.txtNotFound.setVisibility(View.GONE);
                            if (firstPage) {

                                // A new adapter is needed because the list object changed;
                                // firstPage is cleared only here, after a non-empty first page.
                                mAdapter = new InvoiceHistoryAdapter(invoiceData.items);
                                binding.recyclerInvoicesList.setAdapter(mAdapter);
                                binding.swipeLayout.setRefreshing(false);

                                firstPage = false;
                            } else {

                                // readyToLoad reopens only here, after a later page arrives, which
                                // lets the scroll listener request the next one.
                                mAdapter.notifyDataSetChanged();
                                binding.swipeLayout.setRefreshing(false);
                                readyToLoad = true;
                            }
                        }
                        // Marks the first successful invoice reply, which lets onResume reload
                        // from now on.
                        firstLoad = false;
                        // Restores the list container in case an earlier error or offline state
                        // hid it.
                        binding.swipeLayout.setVisibility(View.VISIBLE);
                        binding.errorLayout.setVisibility(View.GONE);
                        binding.swipeLayout.setRefreshing(false);
                    } else {

                        showError(result);
                    }
                    break;
                case "/v1/invoices/users":

                    // A users reply that arrives after a switch to invoices is dropped, so it
                    // cannot replace the invoice list.
                    if (!showingUsers)
                        break;
                    if (result.getBoolean("isSuccess")) {
                        // Reads the users array under result.data; a missing key throws
                        // JSONException, which the outer catch only prints.
                        ArrayList users = NetworkUtils.parseUsers(result.getJSONObject("result").getJSONObject("data")
                                .getJSONArray("users"));

                        // A new local adapter on each reply; the mAdapter field keeps pointing at
                        // the invoice adapter.
                        UserHistoryAdapter mAdapter = new UserHistoryAdapter(users, getActivity(), headerHeight);
                        binding.recyclerInvoicesList.setAdapter(mAdapter);
                        if (users.size() == 0) {
                            binding.recyclerInvoicesList.setVisibility(View.GONE);
                            binding.txtNotFound.setVisibility(View.VISIBLE);
                        }
                        if (users.size() > 0) {
                            binding.recyclerInvoicesList.setVisibility(View.VISIBLE);
                            binding.txtNotFound.setVisibility(View.GONE);
                        }
                        binding.swipeLayout.setVisibility(View.VISIBLE);
                        binding.errorLayout.setVisibility(View.GONE);
                        binding.swipeLayout.setRefreshing(false);
                    } else {

                        showError(result);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
