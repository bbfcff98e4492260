/*
 * Shows the detail screen for one commodity listing: it binds the layout's views, reads the
 * commodity id from the launching intent, and fetches data through ApiClient, whose replies come
 * back to onResult keyed by their "request" path. With an account present the chain runs profile,
 * then commodity, then two branches at once: the owner's other commodities, and an advertising
 * search whose reply triggers the related-commodities request; with no account the chain starts at
 * the commodity. A successful commodity reply fills every section and picks the supply wording or
 * the other wording. It also picks an owner view with state and visibility controls, or a visitor
 * view with invoice and contact buttons. The two horizontal lists each keep their own PagedList,
 * first-page flag and can-load flag, and offline or failed replies switch the screen to its error
 * layout.
 */
package ir.ralteria.tamukandroidclient.ui.biz.commodity.detail;

import helpers.UrlBuilder;
import views.ViewFinder;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.g_2;
import androidx.activity.k_2;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ActionClickListener2;
import app.adapter.ActionClickListener4;
import app.adapter.AttributeAdapter2;
import app.adapter.ChipListAdapter;
import app.adapter.CityAdapter;
import app.adapter.SearchAdapter2;
import app.api.ApiClient;
import app.api.ResponseListener;
import app.cache2.AppUtils;
import app.cache2.UserPrefs;
import app.home.model.ImageInfo;
import app.model.invoice.InvoiceModel;
import app.state.PagedList;
import app.state.SessionState;
import app.bravitia.R;
import app.util.Utils;

import base.BaseActivity;

import com.daimajia.slider.library.SliderLayout;

import commodity.listeners.ActivationToggleListener;
import commodity.listeners.AnnouncementClickListener;
import commodity.listeners.CommodityScrollListener;
import commodity.listeners.DialPhoneClickListener;
import commodity.listeners.EditCommodityClickListener;
import commodity.listeners.OpenProfileClickListener;
import commodity.listeners.ProfileNavClickListener;
import commodity.listeners.RulesDialogClickListener;
import commodity.listeners.ViewOrInvoiceClickListener;

import compat.ContextCompatHelper;

import common.CriterionRepository;

import de.hdodenhof.circleimageview.CircleImageView;

import imaging.ImageLoader;
import imageload.ImageRequest;

import ir.ralteria.tamukandroidclient.gui.layout_managers.RtlGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;

import network.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

import slider.ImageSlider;

import tasks.PostAction;

import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import ui.binding.ScreenViews;

import units.MixedUnitSource;

public class CommodityInfoActivity extends BaseActivity implements ResponseListener {

    public static final int INITIAL_VALUE = 0;

    /**
     * Alias of this instance that listeners and anonymous callbacks use as their Context and to
     * reach the binding and the loading flags.
     */
    public CommodityInfoActivity activity = this;

    /**
     * Assigned in onCreate before any listener is set; the methods below reach their views through
     * it, so none of them may run before onCreate has bound the layout.
     */
    public ScreenViews binding;

    /**
     * Each adapter is created by the matching show method when the first non-empty page arrives;
     * later pages only notify it, so the adapter and the PagedList share one item list.
     */
    public SearchAdapter2 relatedAdapter, userAdapter;
    /**
     * Starts as an empty model and is replaced by the parsed commodity on a successful reply; the
     * owner-list and advertising requests read the location id and the summary id from it, so they
     * are started only after that parse.
     */
    public InvoiceModel commodityInfo = new InvoiceModel();

    /**
     * Empty until onCreate reads it from the intent extra or from the last segment of the data
     * URI.
     */
    public String commodityId = "";
    /**
     * Both are set each time the report link opens its dialog; the abuse reply handler hides the
     * progress bar and dismisses the dialog through them, so that reply must not arrive before the
     * dialog exists.
     */
    public Dialog reportDialog;
    public ProgressBar reportProgress;

    /**
     * Paging state of the owner's other commodities; the value held by its page-size setter is the
     * one sent to the server as pageNumber.
     */
    public PagedList userPagingState = new PagedList(0);
    public PagedList relatedPagingState = new PagedList(0);

    /**
     * isUserFirstPage stays true until a non-empty page has been shown; canLoadMoreUser is cleared
     * when scrolling asks for another page and set again when a later page with items comes back,
     * so one scroll request runs at a time.
     */
    public boolean isUserFirstPage = true;
    public boolean canLoadMoreUser = true;

    /**
     * Same pair of flags for the related list; they switch from first-page to later-page handling
     * once a non-empty related page has been shown.
     */
    public boolean isRelatedFirstPage = true;
    public boolean canLoadMoreRelated = true;

    /**
     * Written by the owner list's scroll listener: firstVisiblePosition receives the child count,
     * visibleCount the first visible adapter position, and totalItemCount the adapter size.
     */
    public int firstVisiblePosition, visibleCount, totalItemCount;
    public boolean isFirstLoad = true;
    public String reportTitle;
    /**
     * Filled with the page name and the commodity id in onCreate and handed to Utils.requireLogin
     * when the report link is tapped.
     */
    public Bundle analyticsBundle = new Bundle();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent because the root becomes the activity's content view right
        // after the lookups succeed.
        View root = getLayoutInflater().inflate(R.layout.activity_commodity_info, null, false);

        // Every required view is looked up in turn; the first missing one stops the lookup and is reported.
        ScreenViews views = null;
        // Holds the id of the view currently being looked up, so that after a break it names
        // exactly the view that was missing.
        int missingId;
        // The labelled block lets any failed lookup jump straight past the constructor call, which
        // leaves views null and hands control to the check after the block.
        bind:
        {
            missingId = R.id.amount;
            // Some views are only checked for presence and are not passed to ScreenViews; a layout
            // without them still fails here.
            if (ViewFinder.find(root, R.id.amount) == null) break bind;
            missingId = R.id.annocement;
            ImageView annocement = (ImageView) ViewFinder.find(root, R.id.annocement);
            if (annocement == null) break bind;
            missingId = R.id.attributes_line;
            if (ViewFinder.find(root, R.id.attributes_line) == null) break bind;
            missingId = R.id.btn_call;
            ImageButton btnCall = (ImageButton) ViewFinder.find(root, R.id.btn_call);
            if (btnCall == null) break bind;
            missingId = R.id.btn_close;
            ImageView btnClose = (ImageView) ViewFinder.find(root, R.id.btn_close);
            if (btnClose == null) break bind;
            missingId = R.id.btn_desc_more;
            ImageView btnDescMore = (ImageView) ViewFinder.find(root, R.id.btn_desc_more);
            if (btnDescMore == null) break bind;
            missingId = R.id.btn_edit_top;
            ImageView btnEditTop = (ImageView) ViewFinder.find(root, R.id.btn_edit_top);
            if (btnEditTop == null) break bind;
            missingId = R.id.btn_invoice;
            TextView btnInvoice = (TextView) ViewFinder.find(root, R.id.btn_invoice);
            if (btnInvoice == null) break bind;
            missingId = R.id.btn_share;
            ImageView btnShare = (ImageView) ViewFinder.find(root, R.id.btn_share);
            if (btnShare == null) break bind;
            missingId = R.id.cb_is_show;
            CheckBox cbIsShow = (CheckBox) ViewFinder.find(root, R.id.cb_is_show);
            if (cbIsShow == null) break bind;
            missingId = R.id.checkbox_line;
            View checkboxLine = ViewFinder.find(root, R.id.checkbox_line);
            if (checkboxLine == null) break bind;
            missingId = R.id.checkbox_linear;
            LinearLayout checkboxLinear = (LinearLayout) ViewFinder.find(root, R.id.checkbox_linear);
            if (checkboxLinear == null) break bind;
            missingId = R.id.city_div;
            View cityDiv = ViewFinder.find(root, R.id.city_div);
            if (cityDiv == null) break bind;
            missingId = R.id.city_title;
            TextView cityTitle = (TextView) ViewFinder.find(root, R.id.city_title);
            if (cityTitle == null) break bind;
            missingId = R.id.commodity_date_key;
            TextView commodityDateKey = (TextView) ViewFinder.find(root, R.id.commodity_date_key);
            if (commodityDateKey == null) break bind;
            missingId = R.id.commodity_image;
            ImageView commodityImage = (ImageView) ViewFinder.find(root, R.id.commodity_image);
            if (commodityImage == null) break bind;
            missingId = R.id.criterion;
            if (ViewFinder.find(root, R.id.criterion) == null) break bind;
            missingId = R.id.custom_indicator;
            if (ViewFinder.find(root, R.id.custom_indicator) == null) break bind;
            missingId = R.id.desc_layout;
            LinearLayout descLayout = (LinearLayout) ViewFinder.find(root, R.id.desc_layout);
            if (descLayout == null) break bind;
            missingId = R.id.desc_line;
            if (ViewFinder.find(root, R.id.desc_line) == null) break bind;
            missingId = R.id.description_title;
            TextView descriptionTitle = (TextView) ViewFinder.find(root, R.id.description_title);
            if (descriptionTitle == null) break bind;
            missingId = R.id.divider;
            if (ViewFinder.find(root, R.id.divider) == null) break bind;
            missingId = R.id.error_layout;
            LinearLayout errorLayout = (LinearLayout) ViewFinder.find(root, R.id.error_layout);
            if (errorLayout == null) break bind;
            missingId = R.id.img_commodity_state_icon;
            ImageView imgCommodityStateIcon = (ImageView) ViewFinder.find(root, R.id.img_commodity_state_icon);
            if (imgCommodityStateIcon == null) break bind;
            missingId = R.id.img_user_profile_photo;
            CircleImageView imgUserProfilePhoto = (CircleImageView) ViewFinder.find(root, R.id.img_user_profile_photo);
            if (imgUserProfilePhoto == null) break bind;
            missingId = R.id.instagram;
            ImageView instagram = (ImageView) ViewFinder.find(root, R.id.instagram);
            if (instagram == null) break bind;
            missingId = R.id.kind;
            if (ViewFinder.find(root, R.id.kind) == null) break bind;
            missingId = R.id.layout_attributes;
            LinearLayout layoutAttributes = (LinearLayout) ViewFinder.find(root, R.id.layout_attributes);
            if (layoutAttributes == null) break bind;
            missingId = R.id.layout_commodity_header;
            if (ViewFinder.find(root, R.id.layout_commodity_header) == null) break bind;
            missingId = R.id.layout_commodity_invoice;
            LinearLayout layoutCommodityInvoice = (LinearLayout) ViewFinder.find(root, R.id.layout_commodity_invoice);
            if (layoutCommodityInvoice == null) break bind;
            missingId = R.id.layout_commodity_state;
            LinearLayout layoutCommodityState = (LinearLayout) ViewFinder.find(root, R.id.layout_commodity_state);
            if (layoutCommodityState == null) break bind;
            missingId = R.id.layout_content;
            RelativeLayout layoutContent = (RelativeLayout) ViewFinder.find(root, R.id.layout_content);
            if (layoutContent == null) break bind;
            missingId = R.id.layout_description;
            if (ViewFinder.find(root, R.id.layout_description) == null) break bind;
            missingId = R.id.layout_locations;
            LinearLayout layoutLocations = (LinearLayout) ViewFinder.find(root, R.id.layout_locations);
            if (layoutLocations == null) break bind;
            missingId = R.id.layout_sort_filter;
            if (ViewFinder.find(root, R.id.layout_sort_filter) == null) break bind;
            missingId = R.id.layout_tags;
            if (ViewFinder.find(root, R.id.layout_tags) == null) break bind;
            missingId = R.id.layout_user_contact_info;
            LinearLayout layoutUserContactInfo = (LinearLayout) ViewFinder.find(root, R.id.layout_user_contact_info);
            if (layoutUserContactInfo == null) break bind;
            missingId = R.id.linkedin;
            ImageView linkedin = (ImageView) ViewFinder.find(root, R.id.linkedin);
            if (linkedin == null) break bind;
            missingId = R.id.packing;
            if (ViewFinder.find(root, R.id.packing) == null) break bind;
            missingId = R.id.payment;
            if (ViewFinder.find(root, R.id.payment) == null) break bind;
            missingId = R.id.price;
            if (ViewFinder.find(root, R.id.price) == null) break bind;
            missingId = R.id.recycler_commodity_attributes;
            RecyclerView recyclerCommodityAttributes = (RecyclerView) ViewFinder.find(root, R.id.recycler_commodity_attributes);
            if (recyclerCommodityAttributes == null) break bind;
            missingId = R.id.recycler_commodity_cities;
            RecyclerView recyclerCommodityCities = (RecyclerView) ViewFinder.find(root, R.id.recycler_commodity_cities);
            if (recyclerCommodityCities == null) break bind;
            missingId = R.id.recycler_tags;
            RecyclerView recyclerTags = (RecyclerView) ViewFinder.find(root, R.id.recycler_tags);
            if (recyclerTags == null) break bind;
            missingId = R.id.related_commodities_layout;
            LinearLayout relatedCommoditiesLayout = (LinearLayout) ViewFinder.find(root, R.id.related_commodities_layout);
            if (relatedCommoditiesLayout == null) break bind;
            missingId = R.id.related_commodities_line;
            if (ViewFinder.find(root, R.id.related_commodities_line) == null) break bind;
            missingId = R.id.related_commodities_recyclerView;
            RecyclerView relatedCommoditiesRecyclerView = (RecyclerView) ViewFinder.find(root, R.id.related_commodities_recyclerView);
            if (relatedCommoditiesRecyclerView == null) break bind;
            missingId = R.id.scroll;
            NestedScrollView scroll = (NestedScrollView) ViewFinder.find(root, R.id.scroll);
            if (scroll == null) break bind;
            missingId = R.id.scroll_content;
            LinearLayout scrollContent = (LinearLayout) ViewFinder.find(root, R.id.scroll_content);
            if (scrollContent == null) break bind;
            missingId = R.id.slider_commodity_images;
            SliderLayout sliderCommodityImages = (SliderLayout) ViewFinder.find(root, R.id.slider_commodity_images);
            if (sliderCommodityImages == null) break bind;
            missingId = R.id.swipe_layout;
            SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewFinder.find(root, R.id.swipe_layout);
            if (swipeLayout == null) break bind;
            missingId = R.id.tag_supply_demand;
            RelativeLayout tagSupplyDemand = (RelativeLayout) ViewFinder.find(root, R.id.tag_supply_demand);
            if (tagSupplyDemand == null) break bind;
            missingId = R.id.tag_supply_demand_text;
            TextView tagSupplyDemandText = (TextView) ViewFinder.find(root, R.id.tag_supply_demand_text);
            if (tagSupplyDemandText == null) break bind;
            missingId = R.id.tell;
            ImageView tell = (ImageView) ViewFinder.find(root, R.id.tell);
            if (tell == null) break bind;
            missingId = R.id.toolbar;
            if (ViewFinder.find(root, R.id.toolbar) == null) break bind;
            missingId = R.id.toolbar_child;
            if (ViewFinder.find(root, R.id.toolbar_child) == null) break bind;
            missingId = R.id.toolbar_img_profile;
            CircleImageView toolbarImgProfile = (CircleImageView) ViewFinder.find(root, R.id.toolbar_img_profile);
            if (toolbarImgProfile == null) break bind;
            missingId = R.id.toolbar_txt_title;
            if (ViewFinder.find(root, R.id.toolbar_txt_title) == null) break bind;
            missingId = R.id.try_again;
            TextView tryAgain = (TextView) ViewFinder.find(root, R.id.try_again);
            if (tryAgain == null) break bind;
            missingId = R.id.txt_commodity_amount;
            TextView txtCommodityAmount = (TextView) ViewFinder.find(root, R.id.txt_commodity_amount);
            if (txtCommodityAmount == null) break bind;
            missingId = R.id.txt_commodity_category;
            TextView txtCommodityCategory = (TextView) ViewFinder.find(root, R.id.txt_commodity_category);
            if (txtCommodityCategory == null) break bind;
            missingId = R.id.txt_commodity_criterion_kind;
            TextView txtCommodityCriterionKind = (TextView) ViewFinder.find(root, R.id.txt_commodity_criterion_kind);
            if (txtCommodityCriterionKind == null) break bind;
            missingId = R.id.txt_commodity_criterion_type;
            TextView txtCommodityCriterionType = (TextView) ViewFinder.find(root, R.id.txt_commodity_criterion_type);
            if (txtCommodityCriterionType == null) break bind;
            missingId = R.id.txt_commodity_long_desc;
            TextView txtCommodityLongDesc = (TextView) ViewFinder.find(root, R.id.txt_commodity_long_desc);
            if (txtCommodityLongDesc == null) break bind;
            missingId = R.id.txt_commodity_long_desc_line;
            TextView txtCommodityLongDescLine = (TextView) ViewFinder.find(root, R.id.txt_commodity_long_desc_line);
            if (txtCommodityLongDescLine == null) break bind;
            missingId = R.id.txt_commodity_name;
            TextView txtCommodityName = (TextView) ViewFinder.find(root, R.id.txt_commodity_name);
            if (txtCommodityName == null) break bind;
            missingId = R.id.txt_commodity_price;
            TextView txtCommodityPrice = (TextView) ViewFinder.find(root, R.id.txt_commodity_price);
            if (txtCommodityPrice == null) break bind;
            missingId = R.id.txt_commodity_short_desc;
            TextView txtCommodityShortDesc = (TextView) ViewFinder.find(root, R.id.txt_commodity_short_desc);
            if (txtCommodityShortDesc == null) break bind;
            missingId = R.id.txt_commodity_state;
            TextView txtCommodityState = (TextView) ViewFinder.find(root, R.id.txt_commodity_state);
            if (txtCommodityState == null) break bind;
            missingId = R.id.txt_commodity_state_desc;
            TextView txtCommodityStateDesc = (TextView) ViewFinder.find(root, R.id.txt_commodity_state_desc);
            if (txtCommodityStateDesc == null) break bind;
            missingId = R.id.txt_error;
            TextView txtError = (TextView) ViewFinder.find(root, R.id.txt_error);
            if (txtError == null) break bind;
            missingId = R.id.txt_package_type;
            TextView txtPackageType = (TextView) ViewFinder.find(root, R.id.txt_package_type);
            if (txtPackageType == null) break bind;
            missingId = R.id.txt_payment;
            TextView txtPayment = (TextView) ViewFinder.find(root, R.id.txt_payment);
            if (txtPayment == null) break bind;
            missingId = R.id.txt_report;
            RelativeLayout txtReport = (RelativeLayout) ViewFinder.find(root, R.id.txt_report);
            if (txtReport == null) break bind;
            missingId = R.id.txt_time;
            TextView txtTime = (TextView) ViewFinder.find(root, R.id.txt_time);
            if (txtTime == null) break bind;
            missingId = R.id.txt_username;
            TextView txtUsername = (TextView) ViewFinder.find(root, R.id.txt_username);
            if (txtUsername == null) break bind;
            missingId = R.id.user_commodities_layout;
            LinearLayout userCommoditiesLayout = (LinearLayout) ViewFinder.find(root, R.id.user_commodities_layout);
            if (userCommoditiesLayout == null) break bind;
            missingId = R.id.user_commodities_line;
            if (ViewFinder.find(root, R.id.user_commodities_line) == null) break bind;
            missingId = R.id.user_commodities_recyclerView;
            RecyclerView userCommoditiesRecyclerView = (RecyclerView) ViewFinder.find(root, R.id.user_commodities_recyclerView);
            if (userCommoditiesRecyclerView == null) break bind;
            missingId = R.id.user_commodities_title;
            if (ViewFinder.find(root, R.id.user_commodities_title) == null) break bind;
            missingId = R.id.website;
            ImageView website = (ImageView) ViewFinder.find(root, R.id.website);
            if (website == null) break bind;
            missingId = R.id.whatsapp;
            ImageView whatsapp = (ImageView) ViewFinder.find(root, R.id.whatsapp);
            if (whatsapp == null) break bind;
            missingId = R.id.white_view;
            View whiteView = ViewFinder.find(root, R.id.white_view);
            if (whiteView == null) break bind;

            // Reached only when all lookups above found their view; the root is cast to
            // RelativeLayout, so the layout's top element has to be one.
            views = new ScreenViews((RelativeLayout) root, annocement, btnCall, btnClose, btnDescMore, btnEditTop,
                    btnInvoice, btnShare, cbIsShow, checkboxLine, checkboxLinear, cityDiv, cityTitle,
                    commodityDateKey, commodityImage, descLayout, descriptionTitle, errorLayout,
                    imgCommodityStateIcon, imgUserProfilePhoto, instagram, layoutAttributes,
                    layoutCommodityInvoice, layoutCommodityState, layoutContent, layoutLocations,
                    layoutUserContactInfo, linkedin, recyclerCommodityAttributes, recyclerCommodityCities,
                    recyclerTags, relatedCommoditiesLayout, relatedCommoditiesRecyclerView, scroll,
                    scrollContent, sliderCommodityImages, swipeLayout, tagSupplyDemand, tagSupplyDemandText,
                    tell, toolbarImgProfile, tryAgain, txtCommodityAmount, txtCommodityCategory,
                    txtCommodityCriterionKind, txtCommodityCriterionType, txtCommodityLongDesc,
                    txtCommodityLongDescLine, txtCommodityName, txtCommodityPrice, txtCommodityShortDesc,
                    txtCommodityState, txtCommodityStateDesc, txtError, txtPackageType, txtPayment,
                    txtReport, txtTime, txtUsername, userCommoditiesLayout, userCommoditiesRecyclerView,
                    website, whatsapp, whiteView);
        }
        if (views == null) {
            // For example, if the layout lacks txt_error the loop breaks with missingId set to
            // that id, and the exception message carries its full resource name.
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = views;
        // The content view is set from the bound root so the same inflated tree is both shown and
        // referenced by the binding.
        setContentView(binding.rootView);

        // Two colours for the refresh spinner, which is started at once and keeps spinning until a
        // reply or an offline branch stops it.
        int colorPrimaryDark = getResources().getColor(R.color.colorPrimaryDark);
        int colorRed = getResources().getColor(R.color.colorRedDark);
        activity.binding.swipeLayout.setColorSchemeColors(colorPrimaryDark, colorRed);
        activity.binding.swipeLayout.setRefreshing(true);
        activity.binding.swipeLayout.setEnabled(true);

        // The id comes from the "commodityId" extra when present; otherwise from the text after
        // the last slash of the data URI, e.g. ".../commodity/abc123" gives "abc123". A data
        // string without a slash gives the whole string, and an intent with neither extra nor data
        // throws here.
        if (getIntent().hasExtra("commodityId")) {
            commodityId = getIntent().getStringExtra("commodityId");
        } else {
            int idx = getIntent().getDataString().lastIndexOf("/");
            commodityId = getIntent().getDataString().substring(idx + 1);
        }

        // These two entries identify this page and commodity to requireLogin when a logged-out
        // user taps the report link.
        analyticsBundle.putString("page","commodity");
        analyticsBundle.putString("data",commodityId);

        // With an account present, the profile is loaded first and its successful reply starts the
        // commodity request; without one the commodity is requested directly.
        if (!Utils.isAccountMissing(activity)) {
            callLoadProfileData();
        } else {
            callGetCommodityData();
        }

        // The toolbar avatar URL is the downloads base plus the stored profile image name; it is
        // scaled to 100 by 100 and shows the account placeholder until loaded.
        ImageLoader av = ImageLoader.with(this);
        ImageRequest cab = av.load(UrlBuilder.of("https://auth.market.example/downloads/")
                .append(UserPrefs.getProfileImage(this)).toString());
        cab.options.resize(100, 100);
        cab.placeholder(R.drawable.ic_account_circle_24px);
        cab.into(binding.toolbarImgProfile, null);

        // Provisional name from the intent; a successful commodity reply replaces it with the
        // company name, or the full name when the company name is blank.
        activity.binding.txtUsername.setText(getIntent().getStringExtra("username"));
        activity.binding.toolbarImgProfile.setOnClickListener(new ProfileNavClickListener(this, 0));
        // The edit button is shown again only when the loaded commodity belongs to the stored
        // account.
        activity.binding.btnEditTop.setVisibility(View.GONE);
        // INVISIBLE rather than GONE, so the first toggleVisibility call during the commodity
        // reply makes the tag visible.
        activity.binding.tagSupplyDemand.setVisibility(View.INVISIBLE);
        activity.binding.annocement.setOnClickListener(new AnnouncementClickListener(this, 0));
        activity.binding.imgUserProfilePhoto.setOnClickListener(new OpenProfileClickListener(this, 0));
        activity.binding.txtUsername.setOnClickListener(new ProfileNavClickListener(this, 1));

        // A pull repeats the same start chain as onCreate; the swipe layout is disabled after a
        // successful commodity load, so refreshing works only until then.
        activity.binding.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!Utils.isAccountMissing(CommodityInfoActivity.this.activity)) {
                    CommodityInfoActivity.this.callLoadProfileData();
                } else {
                    CommodityInfoActivity.this.callGetCommodityData();
                }
            }
        });

        activity.binding.tryAgain.setOnClickListener(new ViewOrInvoiceClickListener(this, 1));

        // The image area is made square: its height is set to the screen width, e.g. a
        // 1080-pixel-wide screen gives a 1080-pixel-tall slider and fallback image.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.widthPixels;
        activity.binding.sliderCommodityImages.getLayoutParams().height = height;
        activity.binding.commodityImage.getLayoutParams().height = height;
        activity.binding.sliderCommodityImages.requestLayout();
        activity.binding.commodityImage.requestLayout();


        // Toggling the checkbox goes to ActivationToggleListener; if the change-activation reply
        // reports failure, onResult flips the checkbox back.
        activity.binding.cbIsShow.setOnCheckedChangeListener(new ActivationToggleListener(this));
        activity.binding.btnEditTop.setOnClickListener(new EditCommodityClickListener(this, 1));
        activity.binding.btnClose.setOnClickListener(new DialPhoneClickListener(this, 1));
        activity.binding.btnShare.setOnClickListener(new AnnouncementClickListener(this, 1));
        activity.binding.txtReport.setOnClickListener(new ReportClickListener() {
            @Override
            public void onClick(View param1View) {
                // The dialog is built only when requireLogin returns true; otherwise nothing here
                // opens.
                if (Utils.requireLogin(CommodityInfoActivity.this.activity,CommodityInfoActivity.this.analyticsBundle)) {
                    // A fresh dialog is created on every tap and stored in the field, replacing
                    // any earlier one that the abuse reply would otherwise dismiss.
                    CommodityInfoActivity.this.reportDialog = new Dialog(CommodityInfoActivity.this);
                    // Feature id 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
                    // setContentView for the dialog to drop its title bar.
                    CommodityInfoActivity.this.reportDialog.requestWindowFeature(1);
                    CommodityInfoActivity.this.reportDialog.setContentView(R.layout.layout_report_abuse);
                    ImageView imageView = (ImageView) CommodityInfoActivity.this.reportDialog.findViewById(R.id.ic_dialog_title);
                    // Kept in a field so the abuse reply can hide it whether the report succeeded
                    // or failed.
                    CommodityInfoActivity.this.reportProgress = (ProgressBar) CommodityInfoActivity.this.reportDialog.findViewById(R.id.progress_report);
                    TextView textView1 = (TextView) CommodityInfoActivity.this.reportDialog.findViewById(R.id.txt_dialog_title_report);
                    final EditText reportDescription = (EditText) CommodityInfoActivity.this.reportDialog.findViewById(R.id.edt_dialog_title_report);
                    final TextView cancel = (TextView) CommodityInfoActivity.this.reportDialog.findViewById(R.id.btn_dialog_cancel);
                    TextView textView4 = (TextView) CommodityInfoActivity.this.reportDialog.findViewById(R.id.btn_dialog_submit);
                    imageView.setColorFilter(ContextCompatHelper.getColor(CommodityInfoActivity.this.activity, R.color.bravitia_g3), PorterDuff.Mode.SRC_IN);
                    // The submit listener gets this click listener, through which it reaches the
                    // activity, plus the description field to read the report text from.
                    textView4.setOnClickListener(new ActionClickListener4(3, this, reportDescription));
                    cancel.setOnClickListener(new ActionClickListener2(7, this));
                    CommodityInfoActivity.this.reportDialog.show();
                }
            }
        });
        activity.binding.btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View param1View) {
                // 8 is View.GONE; a hidden panel is shown, and a visible or invisible one is set
                // to GONE.
                if (CommodityInfoActivity.this.binding.layoutUserContactInfo.getVisibility() == 8) {
                    CommodityInfoActivity.this.binding.layoutUserContactInfo.setVisibility(View.VISIBLE);
                } else {
                    CommodityInfoActivity.this.binding.layoutUserContactInfo.setVisibility(View.GONE);
                }
            }
        });

        activity.binding.instagram.setOnClickListener(new OpenProfileClickListener(this, 1));

        activity.binding.whatsapp.setOnClickListener(new ViewOrInvoiceClickListener(this, 0));
        activity.binding.linkedin.setOnClickListener(new RulesDialogClickListener(this, 0));
        activity.binding.website.setOnClickListener(new EditCommodityClickListener(this, 0));
        activity.binding.tell.setOnClickListener(new DialPhoneClickListener(this, 0));
        // A tap on the root background closes the contact panel that the call button opens.
        activity.binding.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View param1View) {
                CommodityInfoActivity.this.binding.layoutUserContactInfo.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Asks for advertising items at the product page position for the commodity's category id; the
     * reply stores them as the related list and then requests related commodities. Offline,
     * nothing is sent and no message is shown, so the related section stays hidden.
     */
    public final void callLoadRelatedAdvertisementsData() {
        HashMap<String, String> params = new HashMap<>();
        // commodityInfo.summary has to be filled, which is why this runs only after the commodity
        // reply was parsed.
        params.put("category", commodityInfo.summary.id);
        params.put("position", "product_page");

        if (NetworkUtils.isConnected(this.activity)) {
            ApiClient apiClient = new ApiClient(activity, this);
            apiClient.searchInAdvertise(params);
        }
    }

    /**
     * Requests the commodity by the id taken from the intent; the reply lands in onResult under
     * the commodity-by-user path.
     */
    public final void callGetCommodityData() {
        if (NetworkUtils.isConnected(activity)) {
            ApiClient apiClient = new ApiClient(activity, this);
            apiClient.getCommodityInfo(commodityId);
        } else {
            // Offline: the placeholder cover is removed and the content area shows the error
            // layout with the no-connection text, while the scroll content is hidden and the
            // spinner stopped; the same block appears in the profile and related loaders.
            binding.whiteView.setVisibility(View.GONE);
            binding.btnEditTop.setVisibility(View.GONE);
            binding.layoutContent.setVisibility(View.VISIBLE);
            binding.errorLayout.setVisibility(View.VISIBLE);
            binding.txtError.setText(this.activity.getString(R.string.internet_not_connected_error));
            binding.scroll.setVisibility(View.GONE);
            binding.swipeLayout.setRefreshing(false);
        }
    }

    /**
     * Loads one page of the commodity owner's other listings; the first call comes from the
     * commodity reply, later ones from the owner list's scroll listener.
     */
    public final void callLoadUserCommodities() {
        // Marking the first page as loaded lets it pass the gate below even before any response
        // has set that flag.
        if (isUserFirstPage) {
            userPagingState.setLoaded(true);
        }

        // Later pages are requested only while the last parsed response left isLoaded true.
        if (userPagingState.isLoaded()) {
            if (isUserFirstPage) {
                // The first page asks for pageNumber 1; later calls send whatever value the
                // previous response stored through setPageSize.
                userPagingState.setPageSize(1);
            }
            HashMap<String, String> map_filter = new HashMap<>();
            map_filter.put("pageNumber", "" + userPagingState.getPageSize());

            if (NetworkUtils.isConnected(activity)) {
                ApiClient apiClient = new ApiClient(activity, this);
                // Keyed by the owner's location id from the parsed commodity, so it needs the
                // commodity reply first.
                apiClient.getUserProfileData(commodityInfo.location.id, map_filter);
            } else {
                // Offline only shows a short toast; no request goes out and the list stays as it
                // is.
                Toast.makeText(activity, "اتصال اینترنت خود را بررسی کنید.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Fetches the signed-in profile; its successful reply starts the commodity request, and a
     * failed one switches to the error layout.
     */
    public final void callLoadProfileData() {
        if (NetworkUtils.isConnected(activity)) {
            ApiClient apiClient = new ApiClient(activity, this);
            apiClient.getProfileInfo();
        } else {
            binding.whiteView.setVisibility(View.GONE);
            binding.btnEditTop.setVisibility(View.GONE);
            binding.layoutContent.setVisibility(View.VISIBLE);
            binding.errorLayout.setVisibility(View.VISIBLE);
            binding.txtError.setText(this.activity.getString(R.string.internet_not_connected_error));
            binding.scroll.setVisibility(View.GONE);
            binding.swipeLayout.setRefreshing(false);
        }
    }

    /**
     * Requests related commodities after the advertising reply has put its items into
     * relatedPagingState; the related reply then appends to those items.
     */
    public final void callLoadAdvertisementsData() {
        if (isRelatedFirstPage) {
            relatedPagingState.setLoaded(true);
        }

        if (relatedPagingState.isLoaded()) {
            String commodityId;
            // The id is worked out from the intent exactly as in onCreate, into a local that
            // shadows the field of the same name.
            if (getIntent().hasExtra("commodityId")) {
                commodityId = getIntent().getStringExtra("commodityId");
            } else {
                int idx = getIntent().getDataString().lastIndexOf("/");
                commodityId = getIntent().getDataString().substring(idx + 1);
            }

            if (isRelatedFirstPage) {
                // As with the owner list, the first page asks for pageNumber 1 and later pages
                // send the page-size value the last reply stored.
                relatedPagingState.setPageSize(1);
            }

            HashMap<String, String> map_filter = new HashMap<>();
            // The type entry narrows the related search to commodities; the page number rides
            // alongside it in the same map.
            map_filter.put("type", "commodity");
            map_filter.put("pageNumber", "" + relatedPagingState.getPageSize());

            if (NetworkUtils.isConnected(activity)) {
                ApiClient apiClient = new ApiClient(activity, this);
                apiClient.getRelatedCommodities(commodityId, map_filter);
            } else {
                // Offline here replaces the whole screen with the error layout, even though the
                // commodity itself may already be shown.
                binding.whiteView.setVisibility(View.GONE);
                binding.btnEditTop.setVisibility(View.GONE);
                binding.layoutContent.setVisibility(View.VISIBLE);
                binding.errorLayout.setVisibility(View.VISIBLE);
                binding.txtError.setText(this.activity.getString(R.string.internet_not_connected_error));
                binding.scroll.setVisibility(View.GONE);
                binding.swipeLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Switches to the error layout and stops the spinner before reading the reply, so the screen
     * changes even when the code field is missing.
     */
    public final void showErrorMessage(JSONObject result) {
        binding.whiteView.setVisibility(View.GONE);
        binding.layoutContent.setVisibility(View.VISIBLE);
        binding.scroll.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.swipeLayout.setRefreshing(false);
        try {
            // A code of 0 or 500 and above shows the generic API error text, e.g. 503; any other
            // code, e.g. 404, shows the server's own "result" string.
            if (result.getInt("code") == 0 || result.getInt("code") >= 500) {
                binding.txtError.setText(this.activity.getString(R.string.api_response_error));
            } else {
                binding.txtError.setText(result.getString("result"));
            }

        } catch (JSONException e) {
            // A missing or non-numeric code lands here, leaving the error layout up with whatever
            // text it had before.
            e.printStackTrace();
        }
    }

    /**
     * Called once, for the first non-empty related page; later pages only notify relatedAdapter,
     * which shares the list passed in.
     */
    public final void showRelatedCommodities(ArrayList<SessionState> res) {
        relatedAdapter = new SearchAdapter2(activity, res);
        binding.relatedCommoditiesRecyclerView.setAdapter(relatedAdapter);
        // A horizontal list laid out in reverse so it starts from the right edge.
        final LinearLayoutManager manager = new LinearLayoutManager(CommodityInfoActivity.this, RecyclerView.HORIZONTAL, false);
        manager.setReverseLayout(true);
        binding.relatedCommoditiesRecyclerView.setLayoutManager(manager);
        binding.relatedCommoditiesRecyclerView.setHasFixedSize(true);
        // View.setOnScrollChangeListener exists from API 23, so on older devices the related list
        // never asks for more pages while scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.relatedCommoditiesRecyclerView.setOnScrollChangeListener(new CommodityScrollListener(this, manager));
        }
        binding.relatedCommoditiesLayout.setVisibility(View.VISIBLE);
        binding.relatedCommoditiesRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Called once, for the first non-empty owner page; later pages only notify userAdapter, which
     * shares the list passed in.
     */
    public final void showUserCommodities(ArrayList<SessionState> res) {
        userAdapter = new SearchAdapter2(activity, res);
        binding.userCommoditiesRecyclerView.setAdapter(userAdapter);
        final LinearLayoutManager manager = new LinearLayoutManager(CommodityInfoActivity.this, RecyclerView.HORIZONTAL, false);
        manager.setReverseLayout(true);
        binding.userCommoditiesRecyclerView.setLayoutManager(manager);
        binding.userCommoditiesRecyclerView.setHasFixedSize(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above this listener asks for the next owner page while the user
            // scrolls; older devices only get the first page.
            binding.userCommoditiesRecyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    CommodityInfoActivity.this.firstVisiblePosition = manager.getChildCount();
                    CommodityInfoActivity.this.totalItemCount = manager.getItemCount();
                    // The fourth argument is the previous horizontal scroll offset; when it is
                    // zero or negative the listener returns before checking for more pages.
                    if (i2 <= 0) {
                        return;
                    }
                    CommodityInfoActivity.this.visibleCount = manager.findFirstVisibleItemPosition();
                    // More is requested once child count plus first visible position reaches a
                    // third of the item count, e.g. 4 children plus position 6 gives 10, which
                    // meets 30 / 3 = 10.
                    if (CommodityInfoActivity.this.firstVisiblePosition + CommodityInfoActivity.this.visibleCount >= CommodityInfoActivity.this.totalItemCount / 3) {
                        CommodityInfoActivity activity = CommodityInfoActivity.this;

                        // Clearing the flag before the call keeps further scroll events from
                        // sending a second request; it is set again only when a later page with
                        // items comes back.
                        if (activity.canLoadMoreUser) {
                            activity.canLoadMoreUser = false;
                            activity.callLoadUserCommodities();
                        }
                    }
                }
            });
        }
        binding.userCommoditiesLayout.setVisibility(View.VISIBLE);
        binding.userCommoditiesRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Every ApiClient reply arrives here and is dispatched on its "request" path; a JSON error or
     * any other exception inside a branch is printed and stops that branch, leaving the screen as
     * far as it got.
     */
    @Override
    public final void onResult(JSONObject result) {
        try {
            switch (result.getString("request")) {
                case "/v2/ManageUsers/GetMyProfile": {
                    if (result.getBoolean("isSuccess")) {
                        // A successful profile reply continues the start chain with the commodity
                        // request.
                        callGetCommodityData();
                    } else {
                        showErrorMessage(result);
                    }
                }
                break;

                case "/v3/manage-commodities/get-commodity-with-id-by-user/": {
                    if (result.getBoolean("isSuccess")) {
                        // Success drops the placeholder cover and shows the scrolling content in
                        // place of any earlier error layout.
                        binding.whiteView.setVisibility(View.GONE);
                        binding.layoutContent.setVisibility(View.VISIBLE);
                        binding.scroll.setVisibility(View.VISIBLE);
                        binding.errorLayout.setVisibility(View.GONE);

                        commodityInfo = NetworkUtils.parseCommodity(result.getJSONObject("result").getJSONObject("data"));

                        // Tags appear only when present, in a horizontal list laid out in reverse;
                        // the tags are copied into a new list for the adapter.
                        if (commodityInfo.getTags().size() != 0) {
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CommodityInfoActivity.this, LinearLayoutManager.HORIZONTAL, true);
                            binding.recyclerTags.setLayoutManager(linearLayoutManager);
                            ArrayList<String> tags = new ArrayList<>();
                            tags.addAll(commodityInfo.getTags());
                            ChipListAdapter secondaryCategoryAdapter = new ChipListAdapter(tags, this.activity);
                            binding.recyclerTags.setAdapter(secondaryCategoryAdapter);
                        }

                        // A company name that is empty or only spaces falls back to the owner's
                        // full name.
                        if (commodityInfo.getLocation().getCompanyName().trim().equals("")) {
                            binding.txtUsername.setText(commodityInfo.getLocation().getFullName());
                        } else {
                            binding.txtUsername.setText(commodityInfo.getLocation().getCompanyName());
                        }

                        // Both lists can start only now, because they need the owner's location id
                        // and the category id from the commodity just parsed.
                        callLoadUserCommodities();
                        callLoadRelatedAdvertisementsData();

                        ImageLoader av = ImageLoader.with(this.activity);
                        // The owner's photo URL is the downloads base plus the photo's description
                        // string, scaled to 100 by 100 with the account placeholder.
                        ImageRequest cab = av.load("https://auth.market.example/downloads/" + commodityInfo.getLocation().getPhoto().getDescription());
                        cab.options.resize(100, 100);
                        cab.placeholder(R.drawable.ic_account_circle_24px);
                        cab.into(binding.imgUserProfilePhoto);

                        // The exact value "supply" selects the supply wording, colours and invoice
                        // button style; any other value, including an empty one, takes the other
                        // branch.
                        if (commodityInfo.getCustomerName().equals("supply")) {
                            activity.binding.commodityDateKey.setText("اعتبار عرضه تا");
                            // Toggling, not plain showing: it relies on onCreate having set the
                            // tag INVISIBLE, so this call makes it visible.
                            toggleVisibility(activity.binding.tagSupplyDemand);
                            binding.tagSupplyDemand.setBackground(getResources().getDrawable(R.drawable.background_round_rectangle_red));
                            binding.tagSupplyDemandText.setTextColor(getResources().getColor(R.color.colorWhite));
                            binding.tagSupplyDemandText.setText("عرضه");
                            binding.btnInvoice.setText("درخواست پیش فاکتور");
                            binding.descriptionTitle.setText("درباره این عرضه");
                            binding.btnInvoice.setBackground(getResources().getDrawable(R.drawable.background_blue_round_rect_with_white_border));
                            binding.cbIsShow.setText("این عرضه در سامانه دیده شود");
                        } else {
                            activity.binding.commodityDateKey.setText("دریافت سفارش تا");
                            activity.binding.btnInvoice.setText("ارسال پیش فاکتور");
                            toggleVisibility(activity.binding.tagSupplyDemand);
                            binding.tagSupplyDemand.setBackground(getResources().getDrawable(R.drawable.background_round_rectangle_primary));
                            binding.tagSupplyDemandText.setTextColor(getResources().getColor(R.color.colorWhite));
                            binding.tagSupplyDemandText.setText("تقاضا");
                            binding.descriptionTitle.setText("درباره این تقاضا");
                            binding.btnInvoice.setBackground(getResources().getDrawable(R.drawable.background_red_dark_with_white_border_top_bottom_circle));
                            binding.cbIsShow.setText("این تقاضا در سامانه دیده شود");
                        }

                        // The visibility checkbox is checked when the commodity reports
                        // isArchived, and cleared otherwise.
                        if (commodityInfo.isArchived()) {
                            binding.cbIsShow.setChecked(true);
                        } else {
                            binding.cbIsShow.setChecked(false);
                        }

                        isFirstLoad = false;


                        // The first slide comes from the status-info description and one more is
                        // added per attachment, so three attachments give four slides.
                        ImageSlider textSliderView1 = new ImageSlider(activity);
                        if (commodityInfo.getAttachments().size() != 0) {
                            binding.commodityImage.setVisibility(View.GONE);
                            binding.sliderCommodityImages.setVisibility(View.VISIBLE);
                            textSliderView1.image("https://market.example/downloads/" + commodityInfo.getStatusInfo().getDescription());
                            textSliderView1.prepare();
                            binding.sliderCommodityImages.addSlider(textSliderView1);

                            for (ImageInfo url_maps : commodityInfo.getAttachments()) {
                                ImageSlider textSliderView = new ImageSlider(CommodityInfoActivity.this);
                                textSliderView.image("https://market.example/downloads/" + url_maps.getDescription());
                                textSliderView.prepare();
                                binding.sliderCommodityImages.addSlider(textSliderView);
                                // The transformer and indicator are set on each pass with the same
                                // values, so the result matches setting them once after the loop.
                                binding.sliderCommodityImages.setPresetTransformer(SliderLayout.Transformer.Default);
                                binding.sliderCommodityImages.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                            }
                        } else {
                            // With no attachments, an editable commodity shows no image at all;
                            // otherwise a single image from the status-info description replaces
                            // the slider.
                            if (commodityInfo.isEditable()) {
                                binding.commodityImage.setVisibility(View.GONE);
                                binding.sliderCommodityImages.setVisibility(View.GONE);
                            } else {
                                binding.commodityImage.setVisibility(View.VISIBLE);
                                binding.sliderCommodityImages.setVisibility(View.GONE);
                                ImageLoader av2 = ImageLoader.with(activity);
                                ImageRequest c = av2.load("https://biz.market.example/downloads/" + commodityInfo.getStatusInfo().getDescription());
                                c.into(binding.commodityImage);
                            }

                        }


                        binding.txtCommodityName.setText(commodityInfo.getCustomerPhone());

                        // An empty short text hides its view rather than leaving a blank line.
                        if (commodityInfo.getCustomerEmail().length() != 0) {
                            binding.txtCommodityShortDesc.setText(commodityInfo.getCustomerEmail());
                        } else {
                            binding.txtCommodityShortDesc.setVisibility(View.GONE);
                        }

                        binding.txtCommodityCategory.setText(commodityInfo.getSummary().getTitle());

                        if (commodityInfo.getCustomerAddress().length() != 0) {
                            binding.txtCommodityLongDesc.setText(commodityInfo.getCustomerAddress().trim());
                            binding.txtCommodityLongDescLine.setText(commodityInfo.getCustomerAddress().trim());
                            // The posted action is queued on the line view's thread, so it runs
                            // after the text set here has been applied.
                            binding.txtCommodityLongDescLine.post(new g_2(3, this));
                        } else {
                            // With no long text, the whole description block and its text view are
                            // hidden.
                            binding.descLayout.setVisibility(View.GONE);
                            binding.txtCommodityLongDesc.setVisibility(View.GONE);
                        }

                        if (commodityInfo.getLineItems().size() != 0) {
                            // Cities appear in a reverse horizontal list; their heading uses the
                            // same supply test as above.
                            CityAdapter secondaryCategoryAdapter = new CityAdapter(commodityInfo.getLineItems());
                            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CommodityInfoActivity.this, LinearLayoutManager.HORIZONTAL, true);
                            binding.recyclerCommodityCities.setLayoutManager(linearLayoutManager);
                            binding.recyclerCommodityCities.setAdapter(secondaryCategoryAdapter);

                            if (commodityInfo.getCustomerName().equals("supply")) {
                                binding.cityTitle.setText("در این شهرها عرضه میشود");
                            } else {
                                binding.cityTitle.setText("برای این شهرها تقاضا میشود");
                            }
                        } else {
                            // With no cities, the locations block and its divider are hidden
                            // together.
                            binding.layoutLocations.setVisibility(View.GONE);
                            binding.cityDiv.setVisibility(View.GONE);
                        }

                        // The invoice button gets a different listener for supply than for the
                        // other kind, matching the label set earlier.
                        if (commodityInfo.getCustomerName().equals("supply")) {
                            binding.btnInvoice.setOnClickListener(new ViewOrInvoiceClickListener(activity, 2));
                        } else {
                            binding.btnInvoice.setOnClickListener(new RulesDialogClickListener(activity, 1));
                        }

                        // Attributes are listed only when the history list has entries; otherwise
                        // the whole attributes block is hidden.
                        if (commodityInfo.getHistory().size() != 0) {
                            AttributeAdapter2 secondaryCategoryAdapter = new AttributeAdapter2(commodityInfo.getHistory());
                            RtlGridLayoutManager m = new RtlGridLayoutManager(1);
                            binding.recyclerCommodityAttributes.setLayoutManager(m);
                            binding.recyclerCommodityAttributes.setAdapter(secondaryCategoryAdapter);

                        } else {
                            binding.layoutAttributes.setVisibility(View.GONE);
                        }


                        try {
                            // Commas are stripped before parsing, e.g. "12,500" becomes 12500 and
                            // is shown through formatThousands; a null value or any non-numeric
                            // text shows "---".
                            long amount = Long.parseLong(commodityInfo.getAmount().getValue().replace(",", ""));
                            binding.txtCommodityAmount.setText(AppUtils.formatThousands(amount));
                        } catch (Exception e) {
                            binding.txtCommodityAmount.setText("---");
                        }

                        try {
                            // The price is parsed without stripping commas, so a value such as
                            // "1,000" fails to parse and shows "---", like a missing one.
                            long price = Long.parseLong(commodityInfo.getDisplayPrice());
                            binding.txtCommodityPrice.setText(AppUtils.formatThousands(price) + " ریال ");
                        } catch (Exception e) {
                            binding.txtCommodityPrice.setText("---");
                        }

                        // The criterion type title is looked up only for a non-empty type, and the
                        // kind title only when both type and kind are non-empty, since the kind is
                        // looked up inside its type.
                        if (!commodityInfo.getAmount().getCriterionType().equals("")) {
                            binding.txtCommodityCriterionType.setText(CriterionRepository.getInstance().getTitle(commodityInfo.getAmount().getCriterionType()));
                        }

                        if (!commodityInfo.getAmount().getCriterionType().equals("") && !commodityInfo.getAmount().getCriterionKind().equals("")) {
                            binding.txtCommodityCriterionKind.setText(CriterionRepository.getInstance().getCriterion(commodityInfo.getAmount().getCriterionType()).getKindTitle(commodityInfo.getAmount().getCriterionKind()));
                        }

                        // Each of these optional fields replaces its placeholder text only when
                        // non-empty; empty ones keep whatever the layout shows.
                        if (!commodityInfo.getCurrency().equals("")) {
                            binding.txtTime.setText(commodityInfo.getCurrency());
                        }

                        if (!commodityInfo.getStatus().equals("")) {
                            binding.txtPackageType.setText(commodityInfo.getStatus());
                        }

                        if (!commodityInfo.getReference().equals("")) {
                            binding.txtPayment.setText(MixedUnitSource.create().translate(commodityInfo.getReference()));
                        }

                        // The listing belongs to the viewer when the owner's location id equals
                        // the stored account id; only then are the visibility toggle, edit button
                        // and state panel shown and the report link hidden.
                        if (commodityInfo.getLocation().getId().equals(UserPrefs.getProfileAccountId(this))) {
                            binding.checkboxLinear.setVisibility(View.VISIBLE);
                            binding.checkboxLine.setVisibility(View.VISIBLE);
                            binding.txtReport.setVisibility(View.GONE);
                            binding.btnEditTop.setVisibility(View.VISIBLE);
                            binding.layoutCommodityInvoice.setVisibility(View.GONE);
                            binding.layoutCommodityState.setVisibility(View.VISIBLE);

                            binding.layoutCommodityState.post(new k_2(6, this));
                            // The review state picks the label: "pending" and "rejected" get their
                            // own text, and any other value is shown as approved with a
                            // green-tinted icon.
                            if (commodityInfo.getDescription().equals("pending")) {
                                binding.txtCommodityState.setText("در حال بررسی");
                                binding.txtCommodityState.setTextColor(getResources().getColor(R.color.bravitia_g3));
                                binding.imgCommodityStateIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_info));
                            } else if (commodityInfo.getDescription().equals("rejected")) {
                                binding.txtCommodityState.setText("رد شده");
                                // For a rejected listing the reason comes from the due-date field;
                                // it starts visible and tapping the state label toggles it.
                                binding.txtCommodityStateDesc.setText(commodityInfo.getDueDate());


                                binding.txtCommodityStateDesc.setVisibility(View.VISIBLE);
                                binding.txtCommodityState.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (binding.txtCommodityStateDesc.getVisibility() == View.VISIBLE) {
                                            binding.txtCommodityStateDesc.setVisibility(View.GONE);
                                        } else {
                                            binding.txtCommodityStateDesc.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });


                            } else {
                                binding.txtCommodityState.setText("تایید شده");
                                binding.txtCommodityState.setTextColor(getResources().getColor(R.color.colorPrimary));
                                binding.imgCommodityStateIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_update_warning));
                                AppUtils.tintImage(this.activity, binding.imgCommodityStateIcon, R.color.colorGreen);
                            }
                        } else {
                            // Visitors see the invoice panel in place of the state panel, with no
                            // edit button.
                            binding.btnEditTop.setVisibility(View.GONE);
                            binding.layoutCommodityInvoice.setVisibility(View.VISIBLE);
                            binding.layoutCommodityState.setVisibility(View.GONE);

                            binding.layoutCommodityInvoice.post(new PostAction(3, this));

                            // Each contact icon is tinted white only when the owner has a
                            // non-empty value for that channel; icons for empty ones keep their
                            // layout colour.
                            if (commodityInfo.getLocation().getPhone().length() > 0) {
                                AppUtils.tintImage(this.activity, binding.tell, R.color.colorWhite);
                            }

                            if (commodityInfo.getLocation().getInstagram().length() > 0) {
                                AppUtils.tintImage(this.activity, binding.instagram, R.color.colorWhite);
                            }

                            if (commodityInfo.getLocation().getLinkedin().length() > 0) {
                                AppUtils.tintImage(this.activity, binding.linkedin, R.color.colorWhite);
                            }

                            if (commodityInfo.getLocation().getWebsite().length() > 0) {
                                AppUtils.tintImage(this.activity, binding.website, R.color.colorWhite);
                            }

                            if (commodityInfo.getLocation().getWhatsapp().length() > 0) {
                                AppUtils.tintImage(this.activity, binding.whatsapp, R.color.colorWhite);
                            }

                        }
                        // Stopping and disabling the swipe layout after a successful load means
                        // the page cannot be pulled to refresh any more.
                        binding.swipeLayout.setRefreshing(false);
                        binding.swipeLayout.setEnabled(false);
                    } else {
                        showErrorMessage(result);
                    }
                }
                break;

                case "/v1/manage-commodities/change-commodity-activition":
                    if (!result.getBoolean("isSuccess")) {
                        // A failed activation change flips the checkbox back to its state before
                        // the user's tap.
                        binding.cbIsShow.setChecked(!binding.cbIsShow.isChecked());
                    }
                    break;

                case "/v2/ManageUsers/GetUserProfileData":
                    if (result.getBoolean("isSuccess")) {
                        // The owner list page is parsed from the reply; the first page replaces
                        // the stored items and later pages are appended, and every paging field is
                        // copied over.
                        PagedList ad = NetworkUtils.parseUserCommodities(result.getJSONObject("result").getJSONObject("data"));

                        if (isUserFirstPage) {
                            userPagingState.setItems(ad.getItems());
                        } else {
                            userPagingState.addItems(ad.getItems());
                        }
                        userPagingState.setHasMore(ad.hasMore());
                        userPagingState.setLoaded(ad.isLoaded());
                        userPagingState.setPage(ad.getPage());
                        userPagingState.setPageSize(ad.getPageSize());
                        userPagingState.setFirst(ad.getFirst());
                        userPagingState.setLimit(ad.getLimit());
                        userPagingState.setCount(ad.getCount());
                        userPagingState.setOffset(ad.getOffset());
                        userPagingState.setLast(ad.getLast());

                        // The commodity on this page is left out of the owner's list.
                        if (userPagingState.getItems().size() > 0) {
                            // Only the first item matching this commodity's tracking code is
                            // removed, and items without a profile are skipped.
                            for (int i = 0; i < userPagingState.getItems().size(); i++)
                                if (userPagingState.getItems().get(i).getProfile() != null && commodityInfo.getTrackingCode().equals(userPagingState.getItems().get(i).getProfile().getTrackingCode())) {
                                    userPagingState.getItems().remove(i);
                                    break;
                                }
                        }

                        // When nothing is left after removal, the section stays hidden and
                        // isUserFirstPage stays true, so the next call asks for page 1 again.
                        if (userPagingState.getItems().size() > 0)
                            if (isUserFirstPage) {
                                showUserCommodities(userPagingState.getItems());
                                isUserFirstPage = false;
                            } else {
                                // Later pages go into the list the adapter already holds, so a
                                // notify is enough; loading is then allowed again for the scroll
                                // listener.
                                userAdapter.notifyDataSetChanged();
                                canLoadMoreUser = true;
                            }
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.api_response_error), Toast.LENGTH_SHORT).show();
                    }
                    break;

                case "/v1/manage-search/search-relateds/":
                    if (result.getBoolean("isSuccess")) {
                        PagedList ad = NetworkUtils.parseRelatedCommodities(result.getJSONObject("result").getJSONObject("data"));

                        // Related items are appended after the advertised ones already set.
                        if (isRelatedFirstPage) {
                            relatedPagingState.addItems(ad.getItems());
                        } else {
                            relatedPagingState.addItems(ad.getItems());
                        }
                        relatedPagingState.setHasMore(ad.hasMore());
                        relatedPagingState.setLoaded(ad.isLoaded());
                        relatedPagingState.setPage(ad.getPage());
                        relatedPagingState.setPageSize(ad.getPageSize());
                        relatedPagingState.setFirst(ad.getFirst());
                        relatedPagingState.setLimit(ad.getLimit());
                        relatedPagingState.setCount(ad.getCount());
                        relatedPagingState.setOffset(ad.getOffset());
                        relatedPagingState.setLast(ad.getLast());

                        // As in the owner list, the first item with this commodity's tracking code
                        // is taken out, so the page never lists itself as related.
                        if (relatedPagingState.getItems().size() > 0) {
                            for (int i = 0; i < relatedPagingState.getItems().size(); i++)
                                if (relatedPagingState.getItems().get(i).getProfile() != null && commodityInfo.getTrackingCode().equals(relatedPagingState.getItems().get(i).getProfile().getTrackingCode())) {
                                    relatedPagingState.getItems().remove(i);
                                    break;
                                }
                        }

                        // Nothing is shown if both ads and related items are empty after removal,
                        // and the first-page flag stays set.
                        if (relatedPagingState.getItems().size() > 0)
                            if (isRelatedFirstPage) {
                                showRelatedCommodities(relatedPagingState.getItems());
                                isRelatedFirstPage = false;
                            } else {
                                relatedAdapter.notifyDataSetChanged();
                                canLoadMoreRelated = true;
                            }
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.api_response_error), Toast.LENGTH_SHORT).show();
                    }
                    break;

                // A failed advertising search shows a short message, and related commodities are
                // then never requested.
                case "/v1/manage-advertising/search-in-advertising":
                    if (result.getBoolean("isSuccess")) {
                        PagedList ad = NetworkUtils.parseAdvertising(result.getJSONObject("result").getJSONObject("data"));
                        // Advertising items replace whatever the related list held, and the
                        // related request then appends to them.
                        relatedPagingState.setItems(ad.getItems());
                        callLoadAdvertisementsData();
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.api_response_error), Toast.LENGTH_SHORT).show();
                    }
                    break;

                case "/v1/abuse/Insert":
                    if (result.getBoolean("isSuccess")) {
                        // On success the dialog closes; on failure only the progress bar is hidden
                        // and the dialog stays open with the typed text, so the user can submit
                        // again.
                        Toast.makeText(this, "گزارش شما با موفقیت ثبت شد", Toast.LENGTH_LONG).show();
                        reportProgress.setVisibility(View.GONE);
                        reportDialog.dismiss();
                    } else {
                        Toast.makeText(this, "پاسخی از سرور دریافت نشد", Toast.LENGTH_LONG).show();
                        reportProgress.setVisibility(View.GONE);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fades the view in or out over 300 ms; the view itself is passed as the transition root, so
     * it has to be a ViewGroup or the cast throws.
     */
    public final void toggleVisibility(View v) {
        Transition fade = new Fade();
        fade.setDuration(300L);
        fade.addTarget(v);
        TransitionManager.beginDelayedTransition((ViewGroup) v, fade);

        // GONE and INVISIBLE both become VISIBLE, while a visible view becomes INVISIBLE, so it
        // keeps its space in the layout.
        if (v.getVisibility() == View.GONE || v.getVisibility() == View.INVISIBLE) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Click listener of the report link; the buttons of its report dialog reach this activity
     * through outer2.
     */
    public abstract class ReportClickListener implements View.OnClickListener {
        public final CommodityInfoActivity outer2 = CommodityInfoActivity.this;
    }
}
