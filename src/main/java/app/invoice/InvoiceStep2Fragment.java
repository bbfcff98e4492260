/*
 * Shows a paged two-column grid of a user's supply commodities, optionally filtered by category,
 * above a list of items already chosen in the host activity. onCreateView binds the views and,
 * when online, requests the first page and the user profile; both replies arrive in onResult,
 * which dispatches on the "request" field. Paging is driven by pageState, firstPage, hasMore and
 * categoryId, which the scroll listener, loadCommodities, the delayed runnable in onResult and
 * onError read and reset. onAttach must run before onCreateView, because the host it stores
 * supplies the user id and the selected items.
 */
package app.invoice;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import app.adapter.ChipsAdapter;
import app.adapter.CommodityAdapter;
import app.adapter.MultiActionClickListener;
import app.adapter.SelectedCommodityAdapter;
import app.api.ResponseListener;
import app.api.BravitiaApiClient;
import app.model.invoice.InvoiceModel;
import app.model.invoice.PagingState;
import app.selection.SelectionCallback;
import app.selection.SelectionState;
import app.selection.SelectionView;
import app.bravitia.R;
import app.bravitia.model.CallbackResult;
import app.bravitia.model.WalletCardData;

import com.google.android.material.appbar.AppBarLayout;

import ir.ralteria.tamukandroidclient.gui.layout_managers.RtlGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;

import models.TitledItem;

import org.json.JSONException;
import org.json.JSONObject;

import ui.binding.ListScreenBinding;

import network.NetworkUtils;

public class InvoiceStep2Fragment extends Fragment implements SelectionState, ResponseListener, SelectionCallback {

    /**
     * Created in onCreateView; every other method dereferences it, so none of them may run before
     * the view exists.
     */
    public ListScreenBinding binding;

    /**
     * getContext() during construction returns null because the fragment has no host yet; onAttach
     * stores the real context here.
     */
    public Context context = getContext();
    /**
     * Height in pixels given to view_bottom in onCreateView; the no-argument constructor leaves it
     * 0.
     */
    public int height = 0;

    /**
     * Despite their names, the scroll listener stores the layout's child count here, the adapter's
     * total item count in lastVisiblePosition and the first visible adapter position in
     * visibleItemCount.
     */
    public int firstVisiblePosition;
    public int visibleItemCount;
    public int lastVisiblePosition;
    /**
     * Its items list backs the grid adapter, so later pages appended to that same list appear
     * after notifyDataSetChanged.
     */
    public PagingState pageState = new PagingState(0);
    public CommodityAdapter commodityAdapter;
    public SelectedCommodityAdapter selectedAdapter;
    public SelectionView host;
    /**
     * Stays true until the delayed runnable in onResult builds the grid adapter; while true,
     * loadCommodities restarts at page 1 and onResult replaces the items instead of appending.
     */
    public boolean firstPage = true;
    /**
     * Blocks duplicate page requests: the scroll listener clears it before requesting, and it
     * becomes true again only after a later page is shown or onError resets it.
     */
    public boolean hasMore = true;
    /**
     * "-1" means no category filter, so loadCommodities omits the "Categories" parameter.
     */
    public String categoryId = "-1";

    public InvoiceStep2Fragment(int height) {
        this.height = height;
    }

    public InvoiceStep2Fragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Throws ClassCastException if the host activity does not implement SelectionView;
        // registering this fragment lets the host call back into it.
        host = (SelectionView) context;
        host.setListener(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    // Looks up a required child view and fails with its resource name when it is absent.
    private static View findRequiredView(View root, int id) {
        View found = ViewBindings.findChildViewById(root, id);
        if (found == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return found;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the root is cast to RelativeLayout when the
        // binding is built.
        View v = inflater.inflate(R.layout.fragment_dos_request_invoice_step2, container, false);

        AppBarLayout appBar = (AppBarLayout) findRequiredView(v, R.id.appbar);
        TextView registerInfoButton = (TextView) findRequiredView(v, R.id.btn_register_info);
        LinearLayout errorLayout = (LinearLayout) findRequiredView(v, R.id.commodities_error_layout);
        TextView tryAgainText = (TextView) findRequiredView(v, R.id.commodities_try_again);
        TextView errorText = (TextView) findRequiredView(v, R.id.commodities_txt_error);
        CoordinatorLayout coordinator = (CoordinatorLayout) findRequiredView(v, R.id.coordinator);
        LinearLayout otherCommodityBody = (LinearLayout) findRequiredView(v, R.id.layout_other_commodity_body);
        LinearLayout otherCommodityHeader = (LinearLayout) findRequiredView(v, R.id.layout_other_commodity_header);
        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) findRequiredView(v, R.id.progress_circular);
        RecyclerView categoryRecycler = (RecyclerView) findRequiredView(v, R.id.recycler_category);
        RecyclerView otherCommodityRecycler = (RecyclerView) findRequiredView(v, R.id.recycler_other_commodity_list);
        RecyclerView selectedCommodityRecycler = (RecyclerView) findRequiredView(v, R.id.recyler_selected_commodity);
        TextView hintText = (TextView) findRequiredView(v, R.id.txt_hint_1);
        TextView selectedCountText = (TextView) findRequiredView(v, R.id.txt_selected_commodity_count);
        // These two views are looked up only so that a missing one fails here; the results are not
        // kept.
        findRequiredView(v, R.id.txt_selected_commodity_hint);
        findRequiredView(v, R.id.txt_welcome);
        View bottomView = findRequiredView(v, R.id.view_bottom);

        // The argument order must match ListScreenBinding's constructor.
        binding = new ListScreenBinding((RelativeLayout) v, appBar, registerInfoButton, errorLayout, tryAgainText,
                errorText, coordinator, otherCommodityBody, otherCommodityHeader, progressBar, categoryRecycler,
                otherCommodityRecycler, selectedCommodityRecycler, hintText, selectedCountText, bottomView);


        // Makes the bottom spacer full width and `height` pixels tall.
        bottomView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        // Online, this requests the unfiltered first page and the profile whose tags become
        // category chips. Offline, it hides the list areas, shows the header with a message and
        // hides the progress bar.
        if (NetworkUtils.isNetworkAvailable(context)) {
            loadCommodities("-1");
            new BravitiaApiClient(context, this).getUserProfileInfo(this.host.getAdapter().user.userId);
        } else {
            this.binding.bodyLayout.setVisibility(View.GONE);
            this.binding.contentLayout.setVisibility(View.GONE);
            this.binding.labelThree.setText("برای مشاهده دیگر عرضه های این عرضه کننده، اتصال اینترنت خود را متصل کنید.");
            this.binding.headerLayout.setVisibility(View.VISIBLE);
            this.binding.progressBar.setVisibility(View.INVISIBLE);
        }


        // Built over the host's own selected-items list, so the host and this adapter share the
        // same data.
        selectedAdapter = new SelectedCommodityAdapter(this.host.getItems(), this.host, true);
        // The count label is the number of selected items followed by a fixed word, e.g. "3
        // درخواست" for three items.
        binding.titleText.setText(host.getItems().size() + " درخواست");
        binding.thirdRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.thirdRecycler.setAdapter(selectedAdapter);

        // Each call to onChanged() rewrites the count label and re-marks which grid items are already
        // selected.
        selectedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                binding.titleText.setText(host.getItems().size() + " درخواست");
                refreshSelection();
            }
        });


        //enable pagination
        RtlGridLayoutManager layoutManager = new RtlGridLayoutManager(2);
        // Worked example for the listener below: with 10 children laid out, 40 items in total and
        // first visible position 1, scrolling down gives 10 + 1 = 11 >= 40 - 30 = 10. The footer
        // is shown, and the next page is requested if hasMore is set, so loading starts within
        // about 30 items of the end. When every item is laid out, only the footer is shown, and
        // scrolling up hides it.
        binding.secondRecycler.setLayoutManager(layoutManager);
        binding.secondRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                firstVisiblePosition = layoutManager.getChildCount();
                lastVisiblePosition = layoutManager.getItemCount();
                if (firstVisiblePosition == lastVisiblePosition) {
                    binding.footerView.setVisibility(View.VISIBLE);
                } else {
                    if (dy > 0) {
                        visibleItemCount = layoutManager.findFirstVisibleItemPosition();
                        if (firstVisiblePosition + visibleItemCount >= lastVisiblePosition - 30) {
                            binding.footerView.setVisibility(View.VISIBLE);
                            if (hasMore) {
                                // Cleared before the request so that scroll events arriving while
                                // it runs do not send more requests.
                                hasMore = false;
                                loadCommodities(categoryId);
                            }
                        } else {
                            binding.footerView.setVisibility(View.GONE);

                        }
                    } else {
                        binding.footerView.setVisibility(View.GONE);
                    }
                }
            }

        });


        binding.labelOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the host to position 3.
                host.setPosition(3);
            }
        });

        binding.labelTwo.setOnClickListener(new app.adapter.ScreenClickListener(5, this));
        // Toggles the app bar: a negative top means it is at least partly collapsed, so it is
        // expanded; otherwise it is collapsed.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((AppBarLayout) binding.appBar).getTop() < 0) {
                    ((AppBarLayout) binding.appBar).setExpanded(true);
                } else {
                    ((AppBarLayout) binding.appBar).setExpanded(false);
                }
            }

        });

        return v;
    }


    /**
     * Sends a commodity page request whose reply is handled in onResult's GetUserCommodities case.
     * On the first page it forces canLoadMore on and the page to 1, so a new category starts
     * fresh. Later pages are requested only while canLoadMore, copied from the last reply, is
     * true; otherwise nothing happens and the progress bar is not shown.
     */
    public final void loadCommodities(String category) {
        if (this.firstPage) this.pageState.setCanLoadMore(true);

        if (this.pageState.canLoadMore) {
            this.binding.progressBar.setVisibility(View.VISIBLE);
            HashMap<String, String> params = new HashMap<>();
            if (this.firstPage) this.pageState.setPage(1);

            params.put("UserId", this.host.getAdapter().user.userId);
            // The page number is sent as a string, taken from whatever page the last reply stored
            // in pageState.
            params.put("PageNumber", "" + this.pageState.getPage());
            params.put("Type", "supply");

            if (!category.equals("-1"))
                params.put("Categories", category);

            if (NetworkUtils.isNetworkAvailable(context)) {
                new BravitiaApiClient(context, this).getUserCommodities(params);
            } else {
                this.binding.bodyLayout.setVisibility(View.GONE);
                this.binding.contentLayout.setVisibility(View.GONE);
                this.binding.labelThree.setText("برای مشاهده دیگر عرضه های این عرضه کننده، اتصال اینترنت خود را متصل کنید.");
                this.binding.headerLayout.setVisibility(View.VISIBLE);
                this.binding.progressBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Any exception, such as a JSONException for a missing key, hides the progress bar and prints
     * the stack trace; unknown request paths are ignored.
     */
    @Override
    public final void onResult(JSONObject result) {
        try {
            switch (result.getString("request")) {

                // On success with tags, shows a reversed horizontal chip list whose first entry
                // has id "-1", the unfiltered choice, followed by the profile tags. On failure the
                // chips are hidden; success with no tags leaves their visibility unchanged.
                case "/v2/ManageUsers/GetUserProfile/":
                    if (result.getBoolean("isSuccess")) {
                        JSONObject data = result.getJSONObject("result").getJSONObject("data");

                        //map json to wallet object
                        WalletCardData wallet = NetworkUtils.parseWallet(data);

                        //if has tags
                        if (wallet.tags.size() != 0) {

                            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
                            this.binding.listRecycler.setLayoutManager(layoutManager);

                            ArrayList<TitledItem> dataSet = new ArrayList<>();
                            dataSet.add(new TitledItem("-1", "همه"));
                            dataSet.addAll(wallet.tags);
                            this.binding.listRecycler.setAdapter(new ChipsAdapter(dataSet, this));

                            this.binding.listRecycler.setVisibility(View.VISIBLE);
                        }
                    } else {
                        this.binding.listRecycler.setVisibility(View.GONE);
                    }

                    break;


                case "/v2/ManageCommodities/GetUserCommodities":

                    if (result.getBoolean("isSuccess")) {

                        JSONObject dataObj = result.getJSONObject("result").getJSONObject("data");

                        //map json to pagination object
                        PagingState states = NetworkUtils.parseCommodities(dataObj);

                        // The first page replaces the list; later pages are appended to the list
                        // the adapter already holds.
                        if (this.firstPage) {
                            this.pageState.items = states.items;
                        } else {
                            this.pageState.items.addAll(states.items);
                        }

                        //update info
                        this.pageState.setFinished(states.isFinished());
                        this.pageState.setCanLoadMore(states.canLoadMore);
                        this.pageState.setConsumed(states.consumed);
                        this.pageState.setPage(states.getPage());
                        this.pageState.setOffset(states.getOffset());
                        this.pageState.setTotal(states.getTotal());
                        this.pageState.setLastIndex(states.getLastIndex());
                        this.pageState.setPageCount(states.getPageCount());

                        // Shown when this page has items, and always for a later page so paging
                        // state and the progress bar are updated.
                        if (states.items.size() > 0 || !this.firstPage) {
                            this.binding.contentLayout.setVisibility(View.VISIBLE);
                            this.binding.bodyLayout.setVisibility(View.VISIBLE);
                            this.binding.headerLayout.setVisibility(View.GONE);


                            // Marks the already-selected items among the new data before the grid
                            // shows it.
                            this.refreshSelection();

                            // The no-argument Handler posts to the current thread's looper. After
                            // 200 ms the runnable either builds the adapter and ends first-page
                            // mode, or notifies the existing adapter and re-enables paging.
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (firstPage) {
                                        commodityAdapter = new CommodityAdapter(pageState.items, InvoiceStep2Fragment.this);
                                        binding.secondRecycler.setAdapter(commodityAdapter);
                                        firstPage = false;
                                    } else {
                                        commodityAdapter.notifyDataSetChanged();
                                        hasMore = true;
                                    }

                                    binding.secondRecycler.setVisibility(View.VISIBLE);
                                    binding.progressBar.setVisibility(View.GONE);

                                }
                            }, 200);


                        } else if (this.categoryId.equals("-1") && firstPage) {
                            this.binding.contentLayout.setVisibility(View.GONE);
                            this.binding.bodyLayout.setVisibility(View.GONE);
                        }

                    } else {
                        // A failed reply shows the header with an error text: code 0 or any code
                        // of 500 or above gives the generic string resource, and other codes show
                        // the server's "result" text. A missing "code" or a non-string result
                        // falls back to the generic text.
                        this.binding.progressBar.setVisibility(View.INVISIBLE);
                        this.binding.headerLayout.setVisibility(View.VISIBLE);
                        this.binding.bodyLayout.setVisibility(View.VISIBLE);
                        this.binding.contentLayout.setVisibility(View.VISIBLE);

                        try {
                            if (result.getInt("code") == 0 || result.getInt("code") >= 500)
                                this.binding.labelThree.setText(context.getString(R.string.api_response_error));
                            else
                                this.binding.labelThree.setText(result.getString("result"));
                        } catch (JSONException e) {
                            this.binding.labelThree.setText(context.getString(R.string.api_response_error));
                        }

                    }

                    break;
                default:
                    break;
            }


        } catch (Exception e) {
            this.binding.progressBar.setVisibility(View.INVISIBLE);
            e.printStackTrace();
        }

    }

    @Override
    public final void onDismiss() {

    }

    @Override
    public final void restore(InvoiceModel invoice, boolean activate, RecyclerView.Adapter adapter, boolean selectionMode, SelectionState state) {
        // Appends the restored invoice and notifies the adapter, which fires the observer in
        // onCreateView to update the count label and selection marks; the other parameters are
        // unused.
        selectedAdapter.commodities.add(invoice);
        selectedAdapter.notifyDataSetChanged();
    }

    /**
     * Sets isRefreshing on each loaded item to true only when some selected item has an equal
     * trackingCode. For example, with page items A, B and C and only B selected, just B is marked;
     * the cost is items times selections.
     */
    public final void refreshSelection() {
        if (this.pageState != null)
            for (InvoiceModel commodity : (ArrayList<InvoiceModel>) this.pageState.items) {
                commodity.isRefreshing = false;
                boolean exist = false;
                for (InvoiceModel model : (ArrayList<InvoiceModel>) this.host.getItems()) {
                    if (commodity.trackingCode.equals(model.trackingCode)) {
                        exist = true;
                        break;
                    }
                }
                if (exist)
                    commodity.isRefreshing = true;
            }

        // Stays null until the first page has been shown, so there is nothing to redraw before
        // then.
        if (this.commodityAdapter != null)
            this.commodityAdapter.notifyDataSetChanged();
    }

    @Override
    public final CallbackResult getSelectedItem() {
        return null;
    }

    @Override
    public final InvoiceModel getItem() {
        return null;
    }


    /**
     * Restarts paging for the given category: with firstPage set, loadCommodities requests page 1,
     * and the reply replaces the items and builds a new adapter. The grid stays hidden until the
     * delayed runnable shows it again.
     */
    @Override
    public final void onError(String category) {
        this.firstPage = true;
        this.hasMore = true;
        this.categoryId = category;
        loadCommodities(category);
        this.binding.secondRecycler.setVisibility(View.GONE);
    }
}
