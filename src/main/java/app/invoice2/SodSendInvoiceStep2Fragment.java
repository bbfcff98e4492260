/*
 * Shows the invoices already selected in the host's shared adapter and, below them, pages through
 * the user's "demand" commodities from the API in a two-column grid that can be filtered by
 * category chips. The host activity must implement SelectionHolder: onAttach casts it and
 * registers this fragment as its listener, and later code reads the selected items and the user
 * from its adapter. onCreateView binds the views and starts the first load with category "-1" (no
 * filter). Scrolling near the end requests the next page, and onResult merges each page into
 * pagingState before creating or refreshing the grid adapter. notifyChanged flags grid items that
 * match a selected invoice.
 */
package app.invoice2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;
import app.bravitia.model.CallbackResult;
import app.model.invoice.InvoiceModel;
import app.model.invoice.PagingState;
import app.adapter.ChipsAdapter;
import app.adapter.CommodityListAdapter2;
import app.adapter.InvoiceCommodityAdapter3;
import app.adapter.BravitiaClickDispatcher;
import app.api.ResponseListener;
import app.api.BravitiaApiClient;
import app.cache2.UserPrefs;
import app.selection.SelectionCallback;
import app.selection.SelectionHolder;
import app.selection.SelectionStateChange;
import network.NetworkUtils;
import views.ViewFinder;

import com.google.android.material.appbar.AppBarLayout;

import ir.ralteria.tamukandroidclient.gui.layout_managers.RtlGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;

import models.TitledItem;

import org.json.JSONException;
import org.json.JSONObject;

import ui.binding.SodSendInvoiceStep2Binding;

public class SodSendInvoiceStep2Fragment extends Fragment implements SelectionStateChange, ResponseListener, SelectionCallback
{
    /**
     * Set in onAttach from the host context; shared source of the selected items, the current user
     * and navigation via setPosition.
     */
    public SelectionHolder holder;

    public SodSendInvoiceStep2Binding binding;
    /**
     * Lists the host's selectedItems; its data observer keeps the count header and the grid flags
     * in sync.
     */
    public InvoiceCommodityAdapter3 adapter;
    /**
     * Grid adapter, null until the first non-empty page arrives, so notifyChanged checks it before
     * use.
     */
    public CommodityListAdapter2 recyclerAdapter;
    /**
     * Holds the accumulated items of every loaded page plus the paging fields copied from the
     * latest response.
     */
    public PagingState pagingState = new PagingState(0);
    ArrayList<InvoiceModel> products = new ArrayList<>();
    /**
     * True until the first non-empty page has been shown; onError sets it back. While true, a
     * response replaces the items instead of appending.
     */
    public boolean isFirstLoad = true;
    /**
     * Guards scroll-triggered loads: cleared when a scroll load starts and set again after a later
     * page arrives or in onError, so one scroll burst sends at most one request.
     */
    public boolean canLoadMore = true;
    /**
     * Category used by scroll loads and by the empty-result branch; only onError changes it, and
     * "-1" means no Categories parameter is sent.
     */
    public String categoryId = "-1";
    /**
     * Height given to view_bottom; stays 0 when the no-argument constructor is used.
     */
    public int bottomViewHeight;

    public SodSendInvoiceStep2Fragment(int paddingHeight) {
        this.bottomViewHeight = paddingHeight;
    }

    /**
     * Android re-creates fragments through the no-argument constructor, which leaves
     * bottomViewHeight at 0.
     */
    public SodSendInvoiceStep2Fragment() {
    }

    /**
     * Despite the names, the scroll listener stores the child count here, the total item count in
     * lastVisiblePosition, and the first visible position in visibleItemCount.
     */
    public int firstVisiblePosition;
    public int lastVisiblePosition;
    public int visibleItemCount;

    /**
     * Fragment.getContext() returns null before attachment, so this is null until onAttach
     * overwrites it.
     */
    public Context context = getContext();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) { // executes 2nd
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) { // executes 1st
        super.onAttach(context);
        this.context = context;

        // Throws ClassCastException if the host does not implement SelectionHolder.
        holder = (SelectionHolder) context;
        holder.setListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {

        View view = inflater.inflate(R.layout.fragment_sod_send_invoice_step2, parent, false);

        // every view of the layout is required, checked in layout order
        AppBarLayout appBarLayout = (AppBarLayout) requireChild(view, R.id.appbar);
        TextView registerInfoButton = (TextView) requireChild(view, R.id.btn_register_info);
        LinearLayout commoditiesErrorLayout = (LinearLayout) requireChild(view, R.id.commodities_error_layout);
        TextView commoditiesTryAgain = (TextView) requireChild(view, R.id.commodities_try_again);
        TextView commoditiesTxtError = (TextView) requireChild(view, R.id.commodities_txt_error);
        requireChild(view, R.id.coordinator);
        LinearLayout otherCommodityBody = (LinearLayout) requireChild(view, R.id.layout_other_commodity_body);
        LinearLayout otherCommodityHeader = (LinearLayout) requireChild(view, R.id.layout_other_commodity_header);
        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) requireChild(view, R.id.progress_circular);
        RecyclerView categoryRecycler = (RecyclerView) requireChild(view, R.id.recycler_category);
        RecyclerView otherCommodityList = (RecyclerView) requireChild(view, R.id.recycler_other_commodity_list);
        RecyclerView selectedCommodityRecycler = (RecyclerView) requireChild(view, R.id.recyler_selected_commodity);
        requireChild(view, R.id.txt_hint_1);
        TextView selectedCommodityCount = (TextView) requireChild(view, R.id.txt_selected_commodity_count);
        requireChild(view, R.id.txt_selected_commodity_hint);
        requireChild(view, R.id.txt_welcome);
        View viewBottom = requireChild(view, R.id.view_bottom);

        binding = new SodSendInvoiceStep2Binding((RelativeLayout) view, appBarLayout, registerInfoButton,
                commoditiesErrorLayout, commoditiesTryAgain, commoditiesTxtError, otherCommodityBody,
                otherCommodityHeader, progressBar, categoryRecycler, otherCommodityList,
                selectedCommodityRecycler, selectedCommodityCount, viewBottom);

        // A bottomViewHeight of 0 gives view_bottom no height.
        binding.viewBottom.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomViewHeight));

        // Must come after binding is built and after onAttach has set holder, because
        // loadCommodities uses both.
        loadCommodities("-1");

        // Passes the holder's selectedItems list itself, so items added in restore go into that
        // list.
        adapter = new InvoiceCommodityAdapter3(holder.getAdapter().selectedItems, holder);
        // Header text is the selected count followed by a fixed label, for example "3 " plus the
        // label.
        String headerTitle = holder.getAdapter().selectedItems.size() + " پیش فاکتور" ;
        binding.selectedCommodityCount.setText(headerTitle);
        binding.selectedCommodityRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.selectedCommodityRecycler.setAdapter(adapter);

        // Only onChanged is overridden, so the header and grid flags update on
        // notifyDataSetChanged (as in restore) but not on item-range notifications.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                String headerTitle = holder.getAdapter().selectedItems.size() + " پیش فاکتور";
                binding.selectedCommodityCount.setText(headerTitle);

                notifyChanged();
            }
        });

        RtlGridLayoutManager layoutManager = new RtlGridLayoutManager(2);
        binding.otherCommodityList.setLayoutManager(layoutManager);

        binding.otherCommodityList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
            {

                // If all items fit on screen, for example 6 children attached and 6 items, the two
                // values are equal and the bottom view is shown.
                firstVisiblePosition = layoutManager.getChildCount();
                lastVisiblePosition = layoutManager.getItemCount();

                if(firstVisiblePosition == lastVisiblePosition)
                {
                    binding.viewBottom.setVisibility(View.VISIBLE);
                }
                else
                {
                    if(dy > 0)
                    { // scroll down
                        visibleItemCount = layoutManager.findFirstVisibleItemPosition();
                        // Loads when fewer than 30 items remain past the visible ones: 8 children
                        // with first visible 25 of 60 items gives 33 >= 30, so the next page is
                        // requested.
                        if(firstVisiblePosition + visibleItemCount >= lastVisiblePosition - 30)
                        {
                            binding.viewBottom.setVisibility(View.VISIBLE);

                            // Cleared before the request so further scroll events do not send
                            // duplicates; onResult sets it again once a later page has been shown.
                            if(canLoadMore)
                            {
                                canLoadMore = false;
                                loadCommodities(categoryId);
                            }
                        }
                        else
                        {
                            binding.viewBottom.setVisibility(View.GONE);
                        }
                    }
                    else
                    { // scroll up
                        // Any upward or zero-dy scroll hides the bottom view.
                        binding.viewBottom.setVisibility(View.GONE);
                    }
                }

            }});

        // Chips appear only when the user has stored fields; otherwise the category row is left
        // without an adapter.
        ArrayList<TitledItem> fields = UserPrefs.getBizFieldsOfActivity(context);
        if(fields.size() != 0)
        {
            // Horizontal with reverseLayout true, so chips run from the right edge.
            LinearLayoutManager lm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
            binding.categoryRecycler.setLayoutManager(lm);

            ArrayList<TitledItem> chips = new ArrayList<>();
            // The leading "-1" chip matches the value that makes loadCommodities omit the
            // Categories filter.
            chips.add(new TitledItem("-1", "همه"));
            chips.addAll(fields);

            binding.categoryRecycler.setAdapter(new ChipsAdapter(chips, this));
        }

        binding.registerInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Asks the host to move to position 3.
                holder.setPosition(3);
            }
        });

        binding.commoditiesTryAgain.setOnClickListener(new BravitiaClickDispatcher(13, this));

        binding.selectedCommodityCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative top means the app bar is at least partly collapsed, so a tap expands
                // it; otherwise the tap collapses it.
                if(binding.appBarLayout.getTop() < 0)
                {
                    binding.appBarLayout.setExpanded(true);
                }
                else
                {
                    binding.appBarLayout.setExpanded(false);
                }
            }
        });


        return binding.root;
    }

    /**
     * Looks up a child view by id and throws NullPointerException naming the resource when it is
     * absent, so a layout missing any listed view fails at inflation rather than later.
     */
    private static View requireChild(View root, int id)
    {
        View child = ViewFinder.findChildViewById(root, id);
        if(child == null)
        {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }


//==================================================================================================
//
// Load Commodities
//
//==================================================================================================


    public void loadCommodities(String categoryId)
    {
        // A first load forces canLoadMore back on, so a false value left by an earlier category
        // cannot block the new request.
        if(isFirstLoad)
        {
            pagingState.setCanLoadMore(true);
        }

        // Reflects the last response; when false, nothing is requested and the progress bar is
        // left as it was.
        if(pagingState.canLoadMore)
        {
            binding.progressBar.setVisibility(View.VISIBLE);

            HashMap<String, String> map = new HashMap<>();
            if(isFirstLoad)
            {
                // Later loads send whatever page number the previous response stored through
                // setPage; this method never increments it.
                pagingState.setPage(1);
            }

            String userId = holder.getAdapter().user.id;
            map.put("UserId" , userId);
            map.put("PageNumber" , String.valueOf(pagingState.getPage()));
            map.put("Type" , "demand");
            if(!categoryId.equals("-1"))
            {
                map.put("Categories" , categoryId);
            }

            // When offline, no request is sent and the section is replaced by the error text, with
            // the retry view available.
            if(NetworkUtils.isNetworkAvailable(context))
            {
                // A new client per request; its result arrives in onResult with this fragment as
                // listener.
                BravitiaApiClient client = new BravitiaApiClient(context, this);
                client.getUserCommodities(map);
            }
            else
            {
                binding.otherCommodityBody.setVisibility(View.GONE);
                binding.otherCommodityHeader.setVisibility(View.GONE);
                String error = "برای مشاهده دیگر عرضه های این عرضه کننده، اتصال اینترنت خود را متصل کنید.";
                binding.commoditiesTxtError.setText(error);
                binding.commoditiesErrorLayout.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void notifyChanged() {

        if(pagingState != null)
        {
            // Unchecked cast of the raw items list; a null trackingCode on a grid item would throw
            // in the comparison below.
            for(InvoiceModel p : (ArrayList<InvoiceModel>) pagingState.items)
            {
                // isRefreshing serves as a "selected" mark: reset, then set true when any selected
                // invoice has the same tracking code. The cost grows with grid size times
                // selection size.
                p.isRefreshing = false;
                for(InvoiceModel selectedItem:holder.getAdapter().selectedItems)
                {
                    if(p.trackingCode.equals(selectedItem.trackingCode))
                    {
                        p.isRefreshing = true;
                        break;
                    }
                }
            }
        }

        if(recyclerAdapter != null)
        {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResult(JSONObject obj) {
        try
        {
            // Responses are dispatched on their "request" field; any other path is ignored.
            String request = obj.getString("request");
            switch (request)
            {
                case "/v2/ManageCommodities/GetUserCommodities" :
                    if(obj.getBoolean("isSuccess"))
                    {
                        PagingState paging = NetworkUtils.parseCommodities(obj.getJSONObject("result").getJSONObject("data"));

                        // The first page replaces the list; later pages are appended to the
                        // existing list object.
                        if(isFirstLoad)
                        {
                            pagingState.items = paging.items;
                        }
                        else
                        {
                            pagingState.items.addAll(paging.items);
                        }

                        // Every paging field, including the page number the next load will send,
                        // is taken from the latest response.
                        pagingState.setFinished(paging.isFinished());
                        pagingState.setCanLoadMore(paging.canLoadMore);
                        pagingState.setConsumed(paging.consumed);
                        pagingState.setPage(paging.getPage());
                        pagingState.setOffset(paging.getOffset());
                        pagingState.setTotal(paging.getTotal());
                        pagingState.setLastIndex(paging.getLastIndex());
                        pagingState.setPageCount(paging.getPageCount());

                        // Only a page with at least one item is shown. An empty page takes the
                        // empty branch.
                        if(paging.items.size() > 0)
                        {
                            binding.otherCommodityHeader.setVisibility(View.VISIBLE);
                            binding.otherCommodityBody.setVisibility(View.VISIBLE);
                            binding.commoditiesErrorLayout.setVisibility(View.GONE);
                            binding.categoryRecycler.setVisibility(View.VISIBLE);

                            // Flags are refreshed before the delayed block runs; on the first load
                            // recyclerAdapter is still null here, so only the flags change.
                            notifyChanged();

                            // Adapter setup and display run 200 ms later on the current thread's
                            // looper; isFirstLoad stays true during that gap.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if(isFirstLoad)
                                    {
                                        recyclerAdapter = new CommodityListAdapter2(pagingState.items, SodSendInvoiceStep2Fragment.this);
                                        binding.otherCommodityList.setAdapter(recyclerAdapter);
                                        isFirstLoad = false;
                                    }
                                    else
                                    {
                                        recyclerAdapter.notifyDataSetChanged();
                                        // Re-enables scroll loading only for appended pages; after
                                        // the first page the field keeps its earlier value.
                                        canLoadMore = true;
                                    }

                                    binding.otherCommodityList.setVisibility(View.VISIBLE);
                                    binding.progressBar.setVisibility(View.GONE);
                                }
                            }, 200);
                        }
                        else
                        {
                            // An empty first page with no filter hides the whole section; an empty
                            // result in any other case shows a message with no retry button.
                            if(categoryId.equals("-1") && isFirstLoad)
                            {
                                binding.otherCommodityHeader.setVisibility(View.GONE);
                                binding.otherCommodityBody.setVisibility(View.GONE);
                            }
                            else
                            {
                                binding.otherCommodityList.setVisibility(View.GONE);
                                binding.commoditiesErrorLayout.setVisibility(View.VISIBLE);
                                binding.commoditiesTryAgain.setVisibility(View.GONE);
                                binding.commoditiesTxtError.setText("در حال حاضر کاربر تقاضایی در این زمینه ثبت نکرده است.");
                            }

                            binding.progressBar.setVisibility(View.GONE);
                        }
                    }
                    else
                    {
                        binding.progressBar.setVisibility(View.INVISIBLE);
                        binding.commoditiesErrorLayout.setVisibility(View.VISIBLE);
                        binding.otherCommodityBody.setVisibility(View.VISIBLE);
                        binding.otherCommodityHeader.setVisibility(View.VISIBLE);

                        try // representing and showing the error message which comes from the backend.
                        {
                            String errorMsg;
                            // Codes from 1 to 499 show the backend's "result" text (a code of 400
                            // shows it); 0 or 500 and above show the default string.
                            if(obj.getInt("code") != 0 && obj.getInt("code") < 500)
                            {
                                errorMsg = obj.getString("result");
                            }
                            else // default error message
                            {
                                errorMsg = context.getString(R.string.api_response_error);
                            }
                            binding.commoditiesTxtError.setText(errorMsg);
                        }
                        catch (JSONException ex)
                        {
                            // Thrown when "code" or "result" is missing or of the wrong type.
                            binding.commoditiesTxtError.setText(context.getString(R.string.api_response_error));
                        }
                    }
            }
        }
        catch (Exception ex)
        {
            // Any exception while reading the response, such as a missing "request", shows the
            // default error and hides the spinner.
            binding.progressBar.setVisibility(View.INVISIBLE);
            binding.commoditiesErrorLayout.setVisibility(View.VISIBLE);
            binding.commoditiesTxtError.setText(context.getString(R.string.api_response_error));
        }
    }

    @Override
    public void onError(String catId) {
        // Restarts paging for the given category: the next response replaces the list and scroll
        // loading is re-enabled.
        isFirstLoad = true;
        canLoadMore = true;
        categoryId = catId;

        loadCommodities(catId);
        // Hides the grid after starting the request; it is shown again once a non-empty page
        // arrives.
        binding.otherCommodityList.setVisibility(View.GONE);
    }

    @Override
    public void restore(InvoiceModel p, boolean refreshing, RecyclerView.Adapter adapter, boolean itemsIsEmpty, SelectionStateChange listener) {
        // Adds the invoice back to the shared selected list; the data-set change triggers the
        // observer, which updates the header count and the grid flags.
        this.adapter.items.add(p);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onDismiss() {

    }

    /**
     * Always returns null.
     */
    @Override
    public CallbackResult getSelectedItem() {
        return null;
    }

    /**
     * Always returns null.
     */
    @Override
    public InvoiceModel getItem() {
        return null;
    }
}
