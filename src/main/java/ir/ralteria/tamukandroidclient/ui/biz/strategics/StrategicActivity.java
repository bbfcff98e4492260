/*
 * Shows one strategic product, fetched by the "id" intent extra, above a horizontally scrolling,
 * paged list of related products. onCreate builds the binding by hand from the inflated layout and
 * then starts both requests at once. Both responses come back through onResult, which picks a
 * branch from the response's "request" path. The fields productId, pagedProducts, isFirstPage and
 * canLoadMore carry paging state between the scroll listener, loadRelatedProducts and onResult.
 * Network and server failures go to showError, which swaps the content for the error layout.
 */
package ir.ralteria.tamukandroidclient.ui.biz.strategics;

import views.ViewFinder;
import util.StringUtils;
import helpers.UrlBuilder;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bravitia.R;

import app.state.PagedList;

import network.NetworkUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

import app.adapter.ActionClickListener2;
import app.adapter.ChipListAdapter;
import app.adapter.DispatchingClickListener;
import app.adapter.DispatchingClickListener;
import app.adapter.MultiActionClickListener;
import app.adapter.ScreenClickListener;
import app.adapter.SearchAdapter2;
import app.adapter.ViewClickListener;

import app.api.ApiClient;
import app.api.GetStrategicProductByUserCallback;
import app.api.ResponseListener;
import app.api.SearchRelatedStrategicProductsCallback;

import org.json.JSONException;
import org.json.JSONObject;

import binding.ActivityStrategicBinding;
import ui.binding.ScreenStateHolder;

import base.BaseActivity;

import app.bravitia.callbacks.CallbackDispatcher;

import imaging.ImageLoader;
import imageload.ImageRequest;

import app.cache2.SearchState;
import app.cache2.UserPrefs;

import app.home.model.ImageInfo;

import compat.ContextCompatHelper;

import http.HttpRequest;

public class StrategicActivity extends BaseActivity implements ResponseListener {

    /**
     * The first related-products request sends INITIAL_VALUE + 1, so page numbering starts at 1.
     */
    public static final int INITIAL_VALUE = 0;
    /**
     * Self reference passed wherever a Context or listener owner is needed, including inside
     * lambdas.
     */
    public StrategicActivity activity = this;
    /**
     * Placeholder until a successful product response replaces it with the parsed product.
     */
    public ScreenStateHolder product = new ScreenStateHolder();
    /**
     * Accumulates related items across pages; the adapter is built on its items list, so later
     * appends show up after notifyDataSetChanged.
     */
    public PagedList pagedProducts = new PagedList(0);
    /**
     * Empty until onCreate reads the intent extra; it is appended to both request URLs, so both
     * loads must run after that.
     */
    public String productId = "";
    public ActivityStrategicBinding binding;
    /**
     * Stays true until a related page with items arrives; it decides between replacing and
     * appending items and whether the list and adapter still need to be built.
     */
    public boolean isFirstPage;
    /**
     * Guard against overlapping page requests: the scroll listener clears it before loading, and
     * onResult sets it again only after a later page adds items.
     */
    public boolean canLoadMore;
    public SearchAdapter2 relatedAdapter;
    /**
     * These three are overwritten on every scroll event and hold only the latest measurements.
     */
    public int lastVisibleItem;
    public int firstVisibleItem;
    public int totalItemCount;

    public StrategicActivity() {
        isFirstPage = true;
        canLoadMore = true;
    }

    /**
     * Starts the product request for productId, or shows the no-connection error instead; the
     * result is handled in onResult under the product path.
     */
    public final void loadProduct() {
        if (NetworkUtils.isConnected(activity)) {
            // Shows the refresh spinner while loading; a successful response turns both the
            // spinner and pull-to-refresh off again.
            binding.swipeLayout.setEnabled(true);
            binding.swipeLayout.setRefreshing(true);

            ApiClient apiClient = new ApiClient(activity, this);
            apiClient.currentRequestName = "getAStrategicProductWithId";
            HttpRequest.Builder requestBuilder = new HttpRequest.Builder<>(StringUtils.concat(
                    "https://biz.company.example/api/v1/manage-strategic-products/get-a-strategic-product-with-id-by-user/",
                    productId));
            requestBuilder.httpClient = apiClient.httpClient;
            new HttpRequest<>(requestBuilder).responseHandler = apiClient.responseHandler;
            new HttpRequest<>(requestBuilder).execute(new GetStrategicProductByUserCallback(apiClient));
        } else {
            showError(getString(R.string.internet_not_connected_error));
        }
    }

    /**
     * Requests the next page of related products for productId, 20 items at a time.
     */
    public final void loadRelatedProducts(){
        if (isFirstPage) {
            // On the first call the loaded flag is forced on so the request below can go out; on
            // later calls it holds whatever the previous response reported.
            pagedProducts.setLoaded(true);
        }

        // If the last response reported the list as not loaded, no request is sent and canLoadMore
        // stays false.
        if (pagedProducts.isLoaded()) {
            if (isFirstPage) {
                // The page number sent is the value kept by setPageSize: 1 on the first page, and
                // on later pages whatever onResult copied from the previous response.
                pagedProducts.setPageSize(INITIAL_VALUE + 1);
            }

            HashMap<String, String> params = new HashMap<>();
            params.put("pageNumber", "" + pagedProducts.getPageSize());
            params.put("limit", "20");

            if (NetworkUtils.isConnected(activity)) {
                ApiClient apiClient = new ApiClient(activity, this);
                apiClient.currentRequestName = "getRelatedStrategicProducts";
                HttpRequest.Builder requestBuilder = new HttpRequest.Builder<>(StringUtils.concat(
                        "https://biz.company.example/api/v1/manage-search/search-related-strategic-products/",
                        productId));
                requestBuilder.addQueryParameters(params);
                requestBuilder.httpClient = apiClient.httpClient;
                new HttpRequest<>(requestBuilder).responseHandler = apiClient.responseHandler;
                new HttpRequest<>(requestBuilder).execute(new SearchRelatedStrategicProductsCallback(apiClient));
            } else {
                showError(getString(R.string.internet_not_connected_error));
            }
        }
    }

    /**
     * Shows the related section and builds its adapter on the given list's items.
     */
    public final void setupRelatedList(PagedList pagedList) {
        binding.relatedPostRecyclerView.setVisibility(View.VISIBLE);
        binding.relatedPostLayout.setVisibility(View.VISIBLE);

        relatedAdapter = new SearchAdapter2(activity, pagedList.items);
        binding.relatedPostRecyclerView.setAdapter(relatedAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(StrategicActivity.this, LinearLayoutManager.HORIZONTAL, false);
        // The horizontal list is laid out in reverse, so item 0 sits at the far end from a
        // left-to-right start.
        layoutManager.setReverseLayout(true);
        binding.relatedPostRecyclerView.setLayoutManager(layoutManager);
        binding.relatedPostRecyclerView.setHasFixedSize(true);
        // View.setOnScrollChangeListener exists only from API 23, so on older devices only the
        // first page is ever loaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Loads the next page once a third of the loaded items has been reached
            binding.relatedPostRecyclerView.setOnScrollChangeListener((View.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // Despite its name, firstVisibleItem stores the number of attached child views,
                // while lastVisibleItem stores the first visible position.
                firstVisibleItem = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                // Nothing happens until the previous horizontal scroll offset is positive.
                if (oldScrollX > 0) {
                    lastVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    // Example: with 20 items, 20 / 3 = 6; 4 children plus a first visible position
                    // of 2 gives 6, which triggers a load if no request is pending.
                    if (firstVisibleItem + lastVisibleItem >= (totalItemCount / 3) && canLoadMore) {
                        canLoadMore = false;
                        loadRelatedProducts();
                    }
                }
            });
        }
    }

    /**
     * Re-enables pull-to-refresh so the user can retry, and hides the scroll content in favour of
     * the error text.
     */
    public final void showError(String message) {
        binding.swipeLayout.setRefreshing(false);
        binding.swipeLayout.setEnabled(true);
        binding.txtError.setText(message);
        binding.scroll.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.VISIBLE);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onResult(JSONObject response) {
        try {
            switch (response.getString("request")) {
                case "/v1/manage-strategic-products/get-a-strategic-product-with-id-by-user/": {
                    if (response.getBoolean("isSuccess")) {
                        // After a successful product load, pull-to-refresh is switched off.
                        binding.swipeLayout.setEnabled(false);
                        binding.swipeLayout.setRefreshing(false);
                        binding.scroll.setVisibility(View.VISIBLE);
                        binding.errorLayout.setVisibility(View.GONE);

                        try {
                            binding.dividerTitle.setVisibility(View.VISIBLE);
                            binding.descTitle.setVisibility(View.VISIBLE);
                            binding.layoutContent.setVisibility(View.VISIBLE);
                            binding.scroll.setVisibility(View.VISIBLE);
                            binding.errorLayout.setVisibility(View.GONE);
                            // Parses result.data into the holder whose fields are read below by
                            // cast.
                            product = NetworkUtils.parseStrategicProduct(response.getJSONObject("result").getJSONObject("data"));

                            binding.swipeLayout.setRefreshing(false);
                            binding.swipeLayout.setEnabled(false);

                            // The image URL is built from the first image entry's description; an
                            // empty image list throws here, and the catch below then shows an
                            // error in place of the content.
                            ImageLoader.with(activity)
                                    .load("https://company.example/downloads/" +
                                            ((ArrayList<ImageInfo>) product.blurView).get(0).description)
                                    .into(binding.commodityImage, null);

                            binding.txtCommodityName.setText(((String)product.contentLayout));
                            binding.txtCommodityShortDesc.setText(((String)product.bottomLayout));
                            // The long description is trimmed of surrounding whitespace before it
                            // is shown.
                            binding.txtCommodityLongDesc.setText(((String)product.appBar).trim());

                            // The link row is filled and made clickable only when the pager string
                            // is non-empty; its text comes from the scrollView field.
                            if (!((String)product.pager).isEmpty()) {
                                binding.txtCommodityLink.setText(((String)product.scrollView));
                                binding.txtCommodityLink.setOnClickListener(new ViewClickListener(14, this));
                            }

                            // The tag chips are set up only when the tag list has entries; the
                            // tags are copied into a new list before being handed to the adapter.
                            if (((ArrayList<String>)product.cardView).size() != 0) {
                                LinearLayoutManager manager = new LinearLayoutManager(StrategicActivity.this, LinearLayoutManager.HORIZONTAL, true);
                                binding.recyclerTags.setLayoutManager(manager);

                                ArrayList<String> tags = new ArrayList<>();
                                tags.addAll((ArrayList<String>)product.cardView);

                                ChipListAdapter chipListAdapter = new ChipListAdapter(tags, activity);
                                binding.recyclerTags.setAdapter(chipListAdapter);
                            }
                        } catch (Exception ex) {
                            try {
                                // A non-zero code below 500, e.g. 404, shows the server's "result"
                                // text; a code of 0 or 500 and above shows the generic API error
                                // string.
                                showError(response.getInt("code") != 0 && response.getInt("code") < 500 ?
                                        response.getString("result") : getString(R.string.api_response_error));
                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                            }
                        }

                    } else {
                        // Same code rule as above for an unsuccessful product response.
                        showError(response.getInt("code") != 0 && response.getInt("code") < 500 ?
                                response.getString("result") : getString(R.string.api_response_error));
                    }
                    break;
                }
                case "/v1/manage-search/search-related-strategic-products/":

                    // An unsuccessful related-products response is dropped without any message.
                    if (response.getBoolean("isSuccess")) {
                        try {
                            JSONObject data =
                                    response.getJSONObject("result").getJSONObject("data");

                            PagedList pagedList = NetworkUtils.parsePagedList(data);

                            // The first page replaces the items outright; later pages are appended
                            // to the existing list.
                            if (isFirstPage) {
                                pagedProducts.items = pagedList.items;
                            }
                            else {
                                pagedProducts.addItems(pagedList.items);
                            }

                            // All paging metadata is copied from the latest response, including
                            // the loaded flag and page size that the next loadRelatedProducts call
                            // depends on.
                            pagedProducts.setHasMore(pagedList.hasMore());
                            pagedProducts.setLoaded(pagedList.isLoaded());
                            pagedProducts.setPage(pagedList.getPage());
                            pagedProducts.setPageSize(pagedList.getPageSize());
                            pagedProducts.setFirst(pagedList.getFirst());
                            pagedProducts.setLimit(pagedList.getLimit());
                            pagedProducts.setCount(pagedList.getCount());
                            pagedProducts.offset = pagedList.offset;
                            pagedProducts.setLast(pagedList.getLast());

                            // An empty page changes nothing: on the first page the section stays
                            // hidden and isFirstPage stays true, and on later pages canLoadMore
                            // stays false, so scrolling will not request again.
                            if (pagedProducts.items.size() > 0) {
                                if (isFirstPage) {
                                    // The list and its scroll listener are created only once;
                                    // isFirstPage is cleared only after that has happened.
                                    setupRelatedList(pagedProducts);
                                    isFirstPage = false;
                                } else {
                                    // Later pages only refresh the existing adapter and then allow
                                    // the next scroll-triggered load.
                                    relatedAdapter.notifyDataSetChanged();
                                    canLoadMore = true;
                                }
                            }
                        }
                        catch (Exception ex) {
                            // Parse failures here are only printed, and canLoadMore is left false.
                            ex.printStackTrace();
                        }
                    }
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Looks up every view the binding needs; requireView throws on any missing id, so a layout
        // mismatch fails here at startup.
        View root = getLayoutInflater().inflate(R.layout.activity_strategic, null, false);
        ImageView btnClose = (ImageView) requireView(root, R.id.btn_close);
        ImageView btnShare = (ImageView) requireView(root, R.id.btn_share);
        ImageView commodityImage = (ImageView) requireView(root, R.id.commodity_image);
        RelativeLayout descTitle = (RelativeLayout) requireView(root, R.id.desc_title);
        // Views looked up without storing the result are only checked for presence.
        requireView(root, R.id.description_title);
        requireView(root, R.id.divider);
        View dividerTitle = requireView(root, R.id.divider_title);
        LinearLayout errorLayout = (LinearLayout) requireView(root, R.id.error_layout);
        requireView(root, R.id.layout_commodity_header);
        RelativeLayout layoutContent = (RelativeLayout) requireView(root, R.id.layout_content);
        LinearLayout layoutImportantRate = (LinearLayout) requireView(root, R.id.layout_important_rate);
        requireView(root, R.id.layout_tags);
        RecyclerView recyclerTags = (RecyclerView) requireView(root, R.id.recycler_tags);
        LinearLayout relatedPostLayout = (LinearLayout) requireView(root, R.id.related_post_layout);
        RecyclerView relatedPostRecyclerView = (RecyclerView) requireView(root, R.id.related_post_recyclerView);
        NestedScrollView scroll = (NestedScrollView) requireView(root, R.id.scroll);
        requireView(root, R.id.scroll_content);
        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) requireView(root, R.id.swipe_layout);
        requireView(root, R.id.toolbar);
        requireView(root, R.id.toolbar_child);
        CircleImageView toolbarImgProfile = (CircleImageView) requireView(root, R.id.toolbar_img_profile);
        requireView(root, R.id.toolbar_txt_title);
        TextView tryAgain = (TextView) requireView(root, R.id.try_again);
        requireView(root, R.id.txt_commodity_category);
        TextView txtCommodityLink = (TextView) requireView(root, R.id.txt_commodity_link);
        TextView txtCommodityLongDesc = (TextView) requireView(root, R.id.txt_commodity_long_desc);
        TextView txtCommodityName = (TextView) requireView(root, R.id.txt_commodity_name);
        TextView txtCommodityShortDesc = (TextView) requireView(root, R.id.txt_commodity_short_desc);
        TextView txtDifference = (TextView) requireView(root, R.id.txt_difference);
        TextView txtError = (TextView) requireView(root, R.id.txt_error);
        TextView txtTitle = (TextView) requireView(root, R.id.txt_title);
        TextView txtValue = (TextView) requireView(root, R.id.txt_value);
        binding = new ActivityStrategicBinding((RelativeLayout) root, btnClose, btnShare, commodityImage, descTitle,
                dividerTitle, errorLayout, layoutContent, layoutImportantRate, recyclerTags, relatedPostLayout,
                relatedPostRecyclerView, scroll, swipeLayout, toolbarImgProfile, tryAgain, txtCommodityLink,
                txtCommodityLongDesc, txtCommodityName, txtCommodityShortDesc, txtDifference, txtError, txtTitle,
                txtValue);
        // The binding is built before super.onCreate, and setContentView follows it.
        super.onCreate(savedInstanceState);
        setContentView(binding.root);

        binding.swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark),
                getResources().getColor(R.color.colorRedDark));

        binding.btnShare.setColorFilter(ContextCompatHelper.getColor(activity, R.color.bravitia_g3));

        // getExtras returns null when the intent has no extras, which would throw here; a missing
        // "id" key gives an empty productId.
        productId = getIntent().getExtras().getString("id", "");

        // Unless maxRecent is 1, four of this screen's views are handed to SearchState; onDestroy
        // releases them.
        if(SearchState.maxRecent != 1){
            SearchState.searchHint = binding.txtTitle;
            SearchState.searchResultHint = binding.txtDifference;
            SearchState.searchEmptyView = binding.txtValue;
            SearchState.searchContainer = binding.layoutImportantRate;
        }

        ImageRequest profileRequest = ImageLoader.with(this)
                .load(UrlBuilder.from("https://auth.company.example/downloads/")
                        .append(UserPrefs.getProfileImage(activity)).toString());
        // The profile image is resized to 100 by 100 and shows the account placeholder until it
        // loads.
        profileRequest.options.resize(100, 100);
        profileRequest.placeholder(R.drawable.ic_account_circle_24px);
        profileRequest.into(binding.toolbarImgProfile, null);

        //Get screen width to make image a square
        DisplayMetrics metrics = new DisplayMetrics();
        // The commodity image height is set to the screen width in pixels; on a 1080-pixel-wide
        // screen it becomes 1080 pixels tall.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float imgVolume = ((float)metrics.widthPixels);
        ViewGroup.LayoutParams layoutParams  = binding.commodityImage.getLayoutParams();
        layoutParams.height = (int) imgVolume;
        binding.commodityImage.getLayoutParams().height = (int) imgVolume;

        // Both requests start together, and neither waits for the other's response.
        loadProduct();
        loadRelatedProducts();

        //Listeners
        binding.btnClose.setOnClickListener(new ActionClickListener2(18, this));

        binding.btnShare.setOnClickListener(new MultiActionClickListener(16, this));

        binding.toolbarImgProfile.setOnClickListener(new app.adapter.ActionClickListener(16, this));

        binding.layoutImportantRate.setOnClickListener(new DispatchingClickListener(17, this));

        binding.tryAgain.setOnClickListener(new app.adapter.BravitiaClickDispatcher(23, this));

        // Pull-to-refresh is routed through the callback dispatcher with code 4.
        binding.swipeLayout.setOnRefreshListener(new CallbackDispatcher(4, this));
    }

    @Override
    protected void onDestroy() {
        // Releases the views given to SearchState in onCreate before the activity is torn down.
        SearchState.releaseViews(binding.txtTitle, binding.txtDifference, binding.txtValue, binding.layoutImportantRate);
        super.onDestroy();
    }

    // Finds a required child of the inflated layout and fails with its resource name when it is missing
    private static View requireView(View root, int id) {
        View view = ViewFinder.findChildViewById(root, id);
        if (view == null) {
            // The resource name of the missing id is looked up and included in the exception
            // message.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }
}
