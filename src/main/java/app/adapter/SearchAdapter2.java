/*
 * Binds search results to two card layouts in a RecyclerView. Each item's isLoading flag picks the
 * view type: false gives the photo card and true gives the card without a photo.
 * onCreateViewHolder builds the matching holder, whose constructor looks up every required child
 * view and bundles them into a binding object. onBindViewHolder then reads the item's mode and
 * fills that binding from one of three data objects, setting its texts, images, click listeners
 * and colour set. The item list and the context are shared by all four overridden methods, and the
 * context is replaced each time a holder is created.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.g1_2;
import androidx.fragment.app.h1_2;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import ui.binding.FragmentBinding3;
import ui.binding.PhotoCardBinding;
import ui.binding.ScreenStateHolder;

import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import imaging.ImageLoader;
import imageload.ImageRequest;

import app.model.invoice.InvoiceModel;

import java.util.ArrayList;

import com.google.android.material.shape.ShapeAppearanceModel;

import app.home.model.ImageInfo;

import registration.RegistrationForm;

import helpers.ShapeUtils;

import app.state.SessionState;

import app.bravitia.model.WalletCardData;

import helpers.UrlBuilder;
import views.ViewFinder;

import views.ViewInflater;

public final class SearchAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by position in getItemViewType, onBindViewHolder and getItemCount. The constructor
     * stores the caller's list reference, so changes the caller makes to that list appear here.
     * This adapter makes no notify calls itself.
     */
    public ArrayList<SessionState> items;
    /**
     * Set by the constructor, then replaced by the parent's context in onCreateViewHolder. Every
     * bind uses it for image loading, resource lookups and drawables, so the latest value is the
     * one used.
     */
    public Context context;

    /**
     * Keeps both references as given, with no copy and no check.
     */
    public SearchAdapter2(Context context, ArrayList items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getItemViewType(int position) {
        // isLoading true maps to type 1, the card without a photo; false maps to type 0, the photo
        // card. onCreateViewHolder and onBindViewHolder both depend on this same 0/1 mapping.
        SessionState item = this.items.get(position);
        int viewType = item.isLoading ? 1 : 0;
        return viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The item's mode decides which sub-object is read: profile for mode 1, settings for mode
        // 6, and navigator for any other value. For example, mode 3 takes the navigator path.
        SessionState data = this.items.get(position);
        // Recomputed from the same item so that the holder cast below matches the holder type
        // RecyclerView created for this position's type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                PhotoCardBinding binding = ((PhotoCardHolder) viewHolder).binding;
                // Holders are reused across positions. An earlier bind may have set the root, the
                // avatar row or the tag text to GONE (the navigator path hides the last two), so
                // all three are made visible again before any branch runs.
                binding.root.setVisibility(View.VISIBLE);
                binding.userProfile.setVisibility(View.VISIBLE);
                binding.tagSupplyDemandText.setVisibility(View.VISIBLE);
                int mode = data.mode;
                // mode 1 is a supply/demand listing, mode 6 a post, anything else the navigator item
                if (mode == 1) {
                    InvoiceModel profile = data.profile;
                    // The photo card has two username slots. txtUsername serves listings and
                    // navigator items, and txtUsernamePost serves posts. This branch shows the
                    // first and removes the second.
                    binding.txtUsernamePost.setVisibility(View.GONE);
                    binding.txtUsername.setVisibility(View.VISIBLE);
                    binding.txtCommodityPlace.setVisibility(View.VISIBLE);
                    // An empty trackingCode or customerPhone hides the whole card. The steps below
                    // still run, so the hidden card is bound as usual. A null field here throws
                    // NullPointerException from equals.
                    if (profile.trackingCode.equals("") || profile.customerPhone.equals("")) {
                        binding.root.setVisibility(View.GONE);
                    }
                    // Shows the first line item's toString, or a fixed fallback label when the
                    // list is empty. For example, lineItems [A, B] shows A's text.
                    if (profile.lineItems.size() > 0) {
                        binding.txtCommodityPlace.setText(profile.lineItems.get(0).toString());
                    } else {
                        binding.txtCommodityPlace.setText("همه شهرها");
                    }
                    binding.layoutCommodityInfo.setOnClickListener(new BravitiaClickDispatcher(1, this));
                    // The avatar loads only when location.profile exists. Its description is the
                    // path appended to the download base, the generic account icon stands in while
                    // loading, and a 100 by 100 size is set on the request before it targets the
                    // circular view.
                    if (profile.location.profile != null) {
                        ImageLoader loader = ImageLoader.get(this.context);
                        ImageRequest request = ServiceRegistrar.buildImageRequestWithPlaceholder(
                                UrlBuilder.of("https://files.example/downloads/"), profile.location.profile.description,
                                loader, R.drawable.ic_account_circle_24px);
                        request.options.resize(100, 100);
                        request.into(binding.imgUserProfilePhoto, null);
                    }
                    // This shape setup starts from the image's current shape model and the _2cdp
                    // dimension resource. All three photo-card branches repeat it before loading
                    // the commodity photo.
                    ShapeableImageView shapeableImageView = binding.imgCommodityPhoto;
                    ShapeAppearanceModel model = shapeableImageView.getShapeAppearanceModel();
                    ShapeAppearanceModel.Builder builder = ShapeUtils.builderOf(model, model);
                    ShapeUtils.applyCornerSize(this.context, R.dimen._2cdp, builder, builder, shapeableImageView);
                    ImageLoader photoLoader = ImageLoader.get(this.context);
                    // The commodity photo comes from statusInfo.description, with the generic
                    // placeholder drawable.
                    ImageRequest photoRequest = ServiceRegistrar.buildImageRequestWithPlaceholder(
                            UrlBuilder.of("https://files.example/downloads/"), profile.statusInfo.description,
                            photoLoader, R.drawable.ic_placeholder);
                    photoRequest.into(binding.imgCommodityPhoto, null);
                    // In this mode the name slot shows customerPhone and the short description
                    // slot shows customerEmail.
                    binding.txtCommodityName.setText(profile.customerPhone);
                    binding.txtCommodityShortDesc.setText(profile.customerEmail);
                    // Prefers location.url and falls back to location.subtitle only when url is
                    // empty. For example, url "" with subtitle S shows S.
                    if (profile.location.url.equals("")) {
                        binding.txtUsername.setText(profile.location.subtitle);
                    } else {
                        binding.txtUsername.setText(profile.location.url);
                    }
                    binding.layoutCommodityInfo.setOnClickListener(new ClickActionListener(1, this, profile));
                    // Only the exact value "supply" selects the red set. Any other customerName,
                    // including an empty one, selects the primary/blue set. Both sets style the
                    // same four things: tag background, tag text colour and label, info layout
                    // background and bottom layout background. Because both set all four, a reused
                    // card never keeps the other set's colours.
                    if (profile.customerName.equals("supply")) {
                        RelativeLayout tagLayout = binding.tagSupplyDemand;
                        h1_2.k(this.context, R.drawable.background_round_rectangle_red, tagLayout);
                        TextView tagText = binding.tagSupplyDemandText;
                        ViewInflater.setTextColor(this.context, R.color.colorWhite, tagText);
                        binding.tagSupplyDemandText.setText("عرضه");
                        LinearLayout infoLayout = binding.layoutCommodityInfo;
                        g1_2.i(this.context, R.drawable.background_red_for_supply, infoLayout);
                        LinearLayout bottomLayout = binding.bottomLayout;
                        g1_2.i(this.context, R.drawable.background_red_for_supply_search_layout, bottomLayout);
                    } else {
                        RelativeLayout tagLayout = binding.tagSupplyDemand;
                        h1_2.k(this.context, R.drawable.background_round_rectangle_primary, tagLayout);
                        TextView tagText = binding.tagSupplyDemandText;
                        ViewInflater.setTextColor(this.context, R.color.colorWhite, tagText);
                        binding.tagSupplyDemandText.setText("تقاضا");
                        LinearLayout infoLayout = binding.layoutCommodityInfo;
                        g1_2.i(this.context, R.drawable.background_primary_for_demand, infoLayout);
                        LinearLayout bottomLayout = binding.bottomLayout;
                        g1_2.i(this.context, R.drawable.background_blue_for_demand_search_layout, bottomLayout);
                    }
                } else if (mode == 6) {
                    // Posts read the RegistrationForm held in settings.
                    RegistrationForm form = data.settings;
                    // INVISIBLE keeps the space of the listing username and place text while the
                    // post username slot takes over.
                    binding.txtUsername.setVisibility(View.INVISIBLE);
                    binding.txtCommodityPlace.setVisibility(View.INVISIBLE);
                    binding.txtUsernamePost.setVisibility(View.VISIBLE);

                    // An empty name or nationalCode hides the card, and binding continues as in
                    // the listing path.
                    if (form.name.equals("") || form.nationalCode.equals("")) {
                        binding.root.setVisibility(View.GONE);
                    }

                    // The avatar is taken from form.address.profile when present, loaded the same
                    // way as in the listing path.
                    if (form.address.profile != null) {
                        ImageLoader loader = ImageLoader.get(this.context);
                        ImageRequest request = ServiceRegistrar.buildImageRequestWithPlaceholder(
                                UrlBuilder.of("https://files.example/downloads/"), form.address.profile.description,
                                loader, R.drawable.ic_account_circle_24px);
                        request.options.resize(100, 100);
                        request.into(binding.imgUserProfilePhoto, null);
                    }
                    ShapeableImageView shapeableImageView = binding.imgCommodityPhoto;
                    ShapeAppearanceModel model = shapeableImageView.getShapeAppearanceModel();
                    ShapeAppearanceModel.Builder builder = ShapeUtils.builderOf(model, model);
                    ShapeUtils.applyCornerSize(this.context, R.dimen._2cdp, builder, builder, shapeableImageView);
                    ImageLoader photoLoader = ImageLoader.get(this.context);
                    // The commodity photo path comes from form.location, while the avatar and
                    // username come from form.address.
                    ImageRequest photoRequest = ServiceRegistrar.buildImageRequestWithPlaceholder(
                            UrlBuilder.of("https://files.example/downloads/"), form.location.description,
                            photoLoader, R.drawable.ic_placeholder);
                    photoRequest.into(binding.imgCommodityPhoto, null);
                    // The name slot shows nationalCode and the short description slot shows
                    // birthDate.
                    binding.txtCommodityName.setText(form.nationalCode);
                    binding.txtCommodityShortDesc.setText(form.birthDate);
                    // Same url-then-subtitle choice as for listings, but written into
                    // txtUsernamePost.
                    if (form.address.url.equals("")) {
                        binding.txtUsernamePost.setText(form.address.subtitle);
                    } else {
                        binding.txtUsernamePost.setText(form.address.url);
                    }
                    // The listener receives the form, so a tap can act on this post's data.
                    binding.layoutCommodityInfo.setOnClickListener(new ActionClickListener4(0, this, form));
                    // Posts always use the gray set with a fixed label; the value of no field
                    // changes it.
                    RelativeLayout tagLayout = binding.tagSupplyDemand;
                    h1_2.k(this.context, R.drawable.background_gray_round_rectangle, tagLayout);
                    TextView tagText = binding.tagSupplyDemandText;
                    ViewInflater.setTextColor(this.context, R.color.colorWhite, tagText);
                    binding.tagSupplyDemandText.setText("پست");
                    LinearLayout infoLayout = binding.layoutCommodityInfo;
                    g1_2.i(this.context, R.drawable.background_gray_for_post, infoLayout);
                    LinearLayout bottomLayout = binding.bottomLayout;
                    g1_2.i(this.context, R.drawable.background_gray_for_post_search_layout, bottomLayout);
                } else {
                    // The navigator's fields are cast at each use: toolbarLayout, contentLayout
                    // and appBar to String, blurView to a list of ImageInfo, tabs to
                    // WalletCardData. A field holding another type throws ClassCastException here.
                    ScreenStateHolder visible = data.navigator;
                    // An empty toolbarLayout or contentLayout hides the card.
                    if (((String) visible.toolbarLayout).equals("") || ((String) visible.contentLayout).equals("")) {
                        binding.root.setVisibility(View.GONE);
                    }
                    binding.txtCommodityPlace.setVisibility(View.INVISIBLE);
                    binding.layoutCommodityInfo.setOnClickListener(new ActionClickListener2(1, this));
                    // Navigator items show no avatar row. This is why the start of the photo-card
                    // bind makes it visible again for other modes.
                    binding.userProfile.setVisibility(View.GONE);
                    ShapeableImageView shapeableImageView = binding.imgCommodityPhoto;
                    ShapeAppearanceModel model = shapeableImageView.getShapeAppearanceModel();
                    ShapeAppearanceModel.Builder builder = ShapeUtils.builderOf(model, model);
                    ShapeUtils.applyCornerSize(this.context, R.dimen._2cdp, builder, builder, shapeableImageView);
                    ImageLoader photoLoader = ImageLoader.get(this.context);
                    // Uses the first ImageInfo in blurView. An empty list throws
                    // IndexOutOfBoundsException, so at least one entry is required.
                    ImageRequest photoRequest = ServiceRegistrar.buildImageRequestWithPlaceholder(
                            UrlBuilder.of("https://files.example/downloads/"),
                            ((ImageInfo) ((ArrayList) visible.blurView).get(0)).description,
                            photoLoader, R.drawable.ic_placeholder);
                    photoRequest.into(binding.imgCommodityPhoto, null);
                    // contentLayout is both part of the hide rule above and the text shown as the
                    // name.
                    binding.txtCommodityName.setText((String) visible.contentLayout);
                    // Sets the description to five lines. No other branch sets a line count here.
                    binding.txtCommodityShortDesc.setLines(5);
                    // appBar is trimmed before display. The no-photo card shows it untrimmed.
                    binding.txtCommodityShortDesc.setText(((String) visible.appBar).trim());
                    // Same url-then-subtitle choice, taken from the tabs object.
                    if (((WalletCardData) visible.tabs).url.equals("")) {
                        binding.txtUsername.setText(((WalletCardData) visible.tabs).subtitle);
                    } else {
                        binding.txtUsername.setText(((WalletCardData) visible.tabs).url);
                    }
                    // The listener receives the whole navigator holder.
                    binding.layoutCommodityInfo.setOnClickListener(new ActionClickListener4(1, this, visible));
                    RelativeLayout tagLayout = binding.tagSupplyDemand;
                    h1_2.k(this.context, R.drawable.background_gray_round_rectangle, tagLayout);
                    // The tag keeps its gray background but its text is hidden, so navigator cards
                    // carry no label.
                    binding.tagSupplyDemandText.setVisibility(View.GONE);
                    LinearLayout infoLayout = binding.layoutCommodityInfo;
                    g1_2.i(this.context, R.drawable.background_gray_for_post, infoLayout);
                }
                break;
            case 1:
                // The no-photo binding's fields are cast to concrete view types at each use. A
                // layout whose views differ in type fails with ClassCastException here.
                FragmentBinding3 noPhotoBinding = ((NoPhotoCardHolder) viewHolder).binding;
                // Resets the visibility a previous bind may have removed, for the same reuse
                // reason as in the photo card.
                noPhotoBinding.root.setVisibility(View.VISIBLE);
                ((TextView) noPhotoBinding.tagSupplyDemandText).setVisibility(View.VISIBLE);
                int itemMode = data.mode;
                if (itemMode == 1) {
                    // Same listing data as the photo card's mode 1, shown without a commodity
                    // photo and with an extra long description.
                    InvoiceModel listing = data.profile;
                    ((TextView) noPhotoBinding.txtCommodityPlace).setVisibility(View.VISIBLE);
                    // The same hide rule as in the photo card, which hides the whole card.
                    if (listing.trackingCode.equals("") || listing.customerPhone.equals("")) {
                        noPhotoBinding.root.setVisibility(View.GONE);
                    }
                    // Same first-line-item rule with the fixed fallback label.
                    if (listing.lineItems.size() > 0) {
                        ((TextView) noPhotoBinding.txtCommodityPlace).setText(listing.lineItems.get(0).toString());
                    } else {
                        ((TextView) noPhotoBinding.txtCommodityPlace).setText("همه شهرها");
                    }
                    noPhotoBinding.root.setOnClickListener(new ActionClickListener(1, this));
                    // The avatar loads only when location.profile exists, with the same
                    // placeholder and 100 by 100 size.
                    if (listing.location.profile != null) {
                        ImageLoader loader = ImageLoader.get(this.context);
                        ImageRequest request = ServiceRegistrar.buildImageRequestWithPlaceholder(
                                UrlBuilder.of("https://files.example/downloads/"), listing.location.profile.description,
                                loader, R.drawable.ic_account_circle_24px);
                        request.options.resize(100, 100);
                        request.into((CircleImageView) noPhotoBinding.imgUserProfilePhoto, null);
                    }
                    ((TextView) noPhotoBinding.txtCommodityName).setText(listing.customerPhone);
                    ((TextView) noPhotoBinding.txtCommodityShortDesc).setText(listing.customerEmail);
                    ((TextView) noPhotoBinding.longDesc).setText(listing.customerAddress);
                    // url wins over subtitle unless url is empty.
                    if (listing.location.url.equals("")) {
                        ((TextView) noPhotoBinding.txtUsername).setText(listing.location.subtitle);
                    } else {
                        ((TextView) noPhotoBinding.txtUsername).setText(listing.location.url);
                    }
                    // The listener receives the listing.
                    noPhotoBinding.root.setOnClickListener(new ActionClickListener(3, this, listing));
                    // Exactly "supply" selects red, and anything else selects primary/blue. Unlike
                    // the photo card, the supply or demand background goes on the root view
                    // itself, and the bottom layout gets its own background.
                    if (listing.customerName.equals("supply")) {
                        RelativeLayout tagLayout = (RelativeLayout) noPhotoBinding.tagSupplyDemand;
                        h1_2.k(this.context, R.drawable.background_round_rectangle_red, tagLayout);
                        TextView tagText = (TextView) noPhotoBinding.tagSupplyDemandText;
                        ViewInflater.setTextColor(this.context, R.color.colorWhite, tagText);
                        ((TextView) noPhotoBinding.tagSupplyDemandText).setText("عرضه");
                        noPhotoBinding.root.setBackground(this.context.getResources().getDrawable(R.drawable.background_red_for_supply));
                        LinearLayout bottomLayout = (LinearLayout) noPhotoBinding.bottomLayout;
                        g1_2.i(this.context, R.drawable.background_red_for_supply_search_layout, bottomLayout);
                    } else {
                        RelativeLayout tagLayout = (RelativeLayout) noPhotoBinding.tagSupplyDemand;
                        h1_2.k(this.context, R.drawable.background_round_rectangle_primary, tagLayout);
                        TextView tagText = (TextView) noPhotoBinding.tagSupplyDemandText;
                        ViewInflater.setTextColor(this.context, R.color.colorWhite, tagText);
                        ((TextView) noPhotoBinding.tagSupplyDemandText).setText("تقاضا");
                        noPhotoBinding.root.setBackground(this.context.getResources().getDrawable(R.drawable.background_primary_for_demand));
                        LinearLayout bottomLayout = (LinearLayout) noPhotoBinding.bottomLayout;
                        g1_2.i(this.context, R.drawable.background_blue_for_demand_search_layout, bottomLayout);
                    }
                } else if (itemMode == 6) {
                    // Posts read settings, as in the photo card.
                    RegistrationForm form = data.settings;
                    // An empty name or nationalCode hides the card.
                    if (form.name.equals("") || form.nationalCode.equals("")) {
                        noPhotoBinding.root.setVisibility(View.GONE);
                    }
                    ((TextView) noPhotoBinding.txtCommodityPlace).setVisibility(View.GONE);
                    // The avatar is taken from form.address.profile when present.
                    if (form.address.profile != null) {
                        ImageLoader loader = ImageLoader.get(this.context);
                        ImageRequest request = ServiceRegistrar.buildImageRequestWithPlaceholder(
                                UrlBuilder.of("https://files.example/downloads/"), form.address.profile.description,
                                loader, R.drawable.ic_account_circle_24px);
                        request.options.resize(100, 100);
                        request.into((CircleImageView) noPhotoBinding.imgUserProfilePhoto, null);
                    }
                    ((TextView) noPhotoBinding.txtCommodityName).setText(form.nationalCode);
                    ((TextView) noPhotoBinding.txtCommodityShortDesc).setText(form.birthDate);
                    // Prefers address.url, falling back to address.subtitle when it is empty.
                    if (form.address.url.equals("")) {
                        ((TextView) noPhotoBinding.txtUsername).setText(form.address.subtitle);
                    } else {
                        ((TextView) noPhotoBinding.txtUsername).setText(form.address.url);
                    }
                    // The listener receives the form.
                    noPhotoBinding.root.setOnClickListener(new NavigationClickListener(3, this, form));
                    // Gray set with the fixed label, and the root view gets the gray post
                    // background.
                    RelativeLayout tagLayout = (RelativeLayout) noPhotoBinding.tagSupplyDemand;
                    h1_2.k(this.context, R.drawable.background_gray_round_rectangle, tagLayout);
                    TextView tagText = (TextView) noPhotoBinding.tagSupplyDemandText;
                    ViewInflater.setTextColor(this.context, R.color.colorWhite, tagText);
                    ((TextView) noPhotoBinding.tagSupplyDemandText).setText("پست");
                    noPhotoBinding.root.setBackground(this.context.getResources().getDrawable(R.drawable.background_gray_for_post));
                    LinearLayout bottomLayout = (LinearLayout) noPhotoBinding.bottomLayout;
                    g1_2.i(this.context, R.drawable.background_gray_for_post_search_layout, bottomLayout);
                } else {
                    // The navigator fields are cast at use here as well. Unlike the photo card,
                    // blurView is never read, so an empty list does not fail in this path.
                    ScreenStateHolder visible = data.navigator;
                    // An empty toolbarLayout or contentLayout hides the card.
                    if (((String) visible.toolbarLayout).equals("") || ((String) visible.contentLayout).equals("")) {
                        noPhotoBinding.root.setVisibility(View.GONE);
                    }
                    ((TextView) noPhotoBinding.txtCommodityPlace).setVisibility(View.INVISIBLE);
                    noPhotoBinding.root.setOnClickListener(new ClickDispatcher(0, this));
                    // The avatar comes from the tabs object's profile and loads only when that
                    // profile exists.
                    if (((WalletCardData) visible.tabs).profile != null) {
                        ImageLoader loader = ImageLoader.get(this.context);
                        ImageRequest request = ServiceRegistrar.buildImageRequestWithPlaceholder(
                                UrlBuilder.of("https://files.example/downloads/"),
                                ((WalletCardData) visible.tabs).profile.description,
                                loader, R.drawable.ic_account_circle_24px);
                        request.options.resize(100, 100);
                        request.into((CircleImageView) noPhotoBinding.imgUserProfilePhoto, null);
                    }
                    ((TextView) noPhotoBinding.txtCommodityName).setText((String) visible.contentLayout);
                    ((TextView) noPhotoBinding.txtCommodityShortDesc).setText((String) visible.appBar);
                    // Prefers tabs.url, falling back to tabs.subtitle when it is empty.
                    if (((WalletCardData) visible.tabs).url.equals("")) {
                        ((TextView) noPhotoBinding.txtUsername).setText(((WalletCardData) visible.tabs).subtitle);
                    } else {
                        ((TextView) noPhotoBinding.txtUsername).setText(((WalletCardData) visible.tabs).url);
                    }
                    // The listener receives the whole navigator holder.
                    noPhotoBinding.root.setOnClickListener(new MultiActionClickListener2(1, this, visible));
                    // Gray tag background with the text hidden, and the root view gets the gray
                    // post background.
                    RelativeLayout tagLayout = (RelativeLayout) noPhotoBinding.tagSupplyDemand;
                    h1_2.k(this.context, R.drawable.background_gray_round_rectangle, tagLayout);
                    ((TextView) noPhotoBinding.tagSupplyDemandText).setVisibility(View.GONE);
                    noPhotoBinding.root.setBackground(this.context.getResources().getDrawable(R.drawable.background_gray_for_post));
                }
            // Case 1 reaches this label without its own break. default only breaks, so the
            // fall-through ends the switch with no further work.
            default:
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Takes the RecyclerView's context so later binds load images and resources through it.
        this.context = viewGroup.getContext();
        // Type 0 gets the photo card layout and type 1 gets the
        // card_3x2_search_horizontal_without_photo layout. These are the two values
        // getItemViewType returns.
        if (viewType != 0) {
            if (viewType == 1) {
                View inflatedView = h1_2.h(viewGroup, R.layout.card_3x2_search_horizontal_without_photo, null);
                return new NoPhotoCardHolder(inflatedView);
            } else {
                return new PhotoCardHolder(null);
            }
        } else {
            View inflatedView = h1_2.h(viewGroup, R.layout.card_3x2_search_horizontal, null);
            return new PhotoCardHolder(inflatedView);
        }
    }

    @Override
    public final int getItemCount() {
        // Every position in the range zero to size minus one is valid for the get calls in the
        // other methods.
        return this.items.size();
    }

    /**
     * Holds the photo card's views. Building it fails fast if the layout lacks any required child,
     * so a bad layout is caught when the holder is created rather than during a bind.
     */
    public final class PhotoCardHolder extends RecyclerView.ViewHolder {
        public PhotoCardBinding binding;

        public PhotoCardHolder(View view) {
            super(view);
            // id always holds the view id being looked up, so the exception at the end can name
            // the first missing view.
            int id = R.id.bottom_layout;
            LinearLayout bottomLayout = (LinearLayout) ViewFinder.findChild(view, R.id.bottom_layout);
            if (bottomLayout != null) {
                // The item view itself must be a LinearLayout, because it is cast and stored as
                // the binding's root.
                LinearLayout root = (LinearLayout) view;
                id = R.id.img_commodity_photo;
                ShapeableImageView imgCommodityPhoto = (ShapeableImageView) ViewFinder.findChild(view, R.id.img_commodity_photo);
                if (imgCommodityPhoto != null) {
                    id = R.id.img_user_profile_photo;
                    CircleImageView imgUserProfilePhoto = (CircleImageView) ViewFinder.findChild(view, R.id.img_user_profile_photo);
                    if (imgUserProfilePhoto != null) {
                        id = R.id.layout_commodity_info;
                        LinearLayout layoutCommodityInfo = (LinearLayout) ViewFinder.findChild(view, R.id.layout_commodity_info);
                        if (layoutCommodityInfo != null) {
                            id = R.id.layout_disable_commodity;
                            // layout_disable_commodity must exist even though it is not kept in
                            // the binding. A layout without it still fails here.
                            LinearLayout layoutDisableCommodity = (LinearLayout) ViewFinder.findChild(view, R.id.layout_disable_commodity);
                            if (layoutDisableCommodity != null) {
                                id = R.id.tag_supply_demand;
                                RelativeLayout tagSupplyDemand = (RelativeLayout) ViewFinder.findChild(view, R.id.tag_supply_demand);
                                if (tagSupplyDemand != null) {
                                    id = R.id.tag_supply_demand_text;
                                    TextView tagSupplyDemandText = (TextView) ViewFinder.findChild(view, R.id.tag_supply_demand_text);
                                    if (tagSupplyDemandText != null) {
                                        id = R.id.txt_commodity_name;
                                        TextView txtCommodityName = (TextView) ViewFinder.findChild(view, R.id.txt_commodity_name);
                                        if (txtCommodityName != null) {
                                            id = R.id.txt_commodity_place;
                                            TextView txtCommodityPlace = (TextView) ViewFinder.findChild(view, R.id.txt_commodity_place);
                                            if (txtCommodityPlace != null) {
                                                id = R.id.txt_commodity_short_desc;
                                                TextView txtCommodityShortDesc = (TextView) ViewFinder.findChild(view, R.id.txt_commodity_short_desc);
                                                if (txtCommodityShortDesc != null) {
                                                    id = R.id.txt_username;
                                                    TextView txtUsername = (TextView) ViewFinder.findChild(view, R.id.txt_username);
                                                    if (txtUsername != null) {
                                                        id = R.id.txt_username_post;
                                                        TextView txtUsernamePost = (TextView) ViewFinder.findChild(view, R.id.txt_username_post);
                                                        if (txtUsernamePost != null) {
                                                            id = R.id.user_profile;
                                                            LinearLayout userProfile = (LinearLayout) ViewFinder.findChild(view, R.id.user_profile);
                                                            if (userProfile != null) {
                                                                // Reached only when every lookup returned a view.
                                                                // The return skips the exception below.
                                                                this.binding = new PhotoCardBinding(
                                                                        bottomLayout,
                                                                        root,
                                                                        imgCommodityPhoto,
                                                                        imgUserProfilePhoto,
                                                                        layoutCommodityInfo,
                                                                        tagSupplyDemand,
                                                                        tagSupplyDemandText,
                                                                        txtCommodityName,
                                                                        txtCommodityPlace,
                                                                        txtCommodityShortDesc,
                                                                        txtUsername,
                                                                        txtUsernamePost,
                                                                        userProfile);
                                                                return;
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

            // Reached only when a lookup returned null. For example, if tag_supply_demand is
            // missing, the chain stops with id set to that view's id, and getResourceName gives
            // its full package:id/entry name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(
                    (view.getResources().getResourceName(id))));
        }
    }

    /**
     * Holds the no-photo card's views, including a second set of views whose ids end in invisible.
     * It uses the same fail-fast lookup chain as the photo holder.
     */
    public final class NoPhotoCardHolder extends RecyclerView.ViewHolder {
        public FragmentBinding3 binding;

        public NoPhotoCardHolder(View view) {
            super(view);
            // id tracks the lookup in progress, exactly as in the photo holder.
            int id = R.id.bottom_layout;
            LinearLayout bottomLayout = (LinearLayout) ViewFinder.findChild(view, R.id.bottom_layout);
            if (bottomLayout != null) {
                // The item view must be a LinearLayout, because it is cast and used as the root.
                LinearLayout root = (LinearLayout) view;
                id = R.id.img_commodity_photo;
                ShapeableImageView imgCommodityPhoto = (ShapeableImageView) ViewFinder.findChild(view, R.id.img_commodity_photo);
                if (imgCommodityPhoto != null) {
                    id = R.id.img_user_profile_photo;
                    CircleImageView imgUserProfilePhoto = (CircleImageView) ViewFinder.findChild(view, R.id.img_user_profile_photo);
                    if (imgUserProfilePhoto != null) {
                        id = R.id.img_user_profile_photo_invisible;
                        CircleImageView imgUserProfilePhotoInvisible = (CircleImageView) ViewFinder.findChild(view, R.id.img_user_profile_photo_invisible);
                        if (imgUserProfilePhotoInvisible != null) {
                            id = R.id.layout_commodity_info;
                            // Here layout_commodity_info must be a ConstraintLayout, while the
                            // photo card expects a LinearLayout. A mismatch throws
                            // ClassCastException rather than the missing-view message.
                            ConstraintLayout layoutCommodityInfo = (ConstraintLayout) ViewFinder.findChild(view, R.id.layout_commodity_info);
                            if (layoutCommodityInfo != null) {
                                id = R.id.layout_commodity_info_invisible;
                                LinearLayout layoutCommodityInfoInvisible = (LinearLayout) ViewFinder.findChild(view, R.id.layout_commodity_info_invisible);
                                if (layoutCommodityInfoInvisible != null) {
                                    id = R.id.layout_disable_commodity;
                                    LinearLayout layoutDisableCommodity = (LinearLayout) ViewFinder.findChild(view, R.id.layout_disable_commodity);
                                    if (layoutDisableCommodity != null) {
                                        id = R.id.long_desc;
                                        TextView longDesc = (TextView) ViewFinder.findChild(view, R.id.long_desc);
                                        if (longDesc != null) {
                                            id = R.id.tag_supply_demand;
                                            RelativeLayout tagSupplyDemand = (RelativeLayout) ViewFinder.findChild(view, R.id.tag_supply_demand);
                                            if (tagSupplyDemand != null) {
                                                id = R.id.tag_supply_demand_invisible;
                                                RelativeLayout tagSupplyDemandInvisible = (RelativeLayout) ViewFinder.findChild(view, R.id.tag_supply_demand_invisible);
                                                if (tagSupplyDemandInvisible != null) {
                                                    id = R.id.tag_supply_demand_text;
                                                    TextView tagSupplyDemandText = (TextView) ViewFinder.findChild(view, R.id.tag_supply_demand_text);
                                                    if (tagSupplyDemandText != null) {
                                                        id = R.id.tag_supply_demand_text_invisible;
                                                        TextView tagSupplyDemandTextInvisible = (TextView) ViewFinder.findChild(view, R.id.tag_supply_demand_text_invisible);
                                                        if (tagSupplyDemandTextInvisible != null) {
                                                            id = R.id.txt_commodity_name;
                                                            TextView txtCommodityName = (TextView) ViewFinder.findChild(view, R.id.txt_commodity_name);
                                                            if (txtCommodityName != null) {
                                                                id = R.id.txt_commodity_name_invisible;
                                                                TextView txtCommodityNameInvisible = (TextView) ViewFinder.findChild(view, R.id.txt_commodity_name_invisible);
                                                                if (txtCommodityNameInvisible != null) {
                                                                    id = R.id.txt_commodity_place;
                                                                    TextView txtCommodityPlace = (TextView) ViewFinder.findChild(view, R.id.txt_commodity_place);
                                                                    if (txtCommodityPlace != null) {
                                                                        id = R.id.txt_commodity_place_invisible;
                                                                        TextView txtCommodityPlaceInvisible = (TextView) ViewFinder.findChild(view, R.id.txt_commodity_place_invisible);
                                                                        if (txtCommodityPlaceInvisible != null) {
                                                                            id = R.id.txt_commodity_short_desc;
                                                                            TextView txtCommodityShortDesc = (TextView) ViewFinder.findChild(view, R.id.txt_commodity_short_desc);
                                                                            if (txtCommodityShortDesc != null) {
                                                                                id = R.id.txt_commodity_short_desc_invisible;
                                                                                TextView txtCommodityShortDescInvisible = (TextView) ViewFinder.findChild(view, R.id.txt_commodity_short_desc_invisible);
                                                                                if (txtCommodityShortDescInvisible != null) {
                                                                                    id = R.id.txt_username;
                                                                                    TextView txtUsername = (TextView) ViewFinder.findChild(view, R.id.txt_username);
                                                                                    if (txtUsername != null) {
                                                                                        id = R.id.txt_username_invisible;
                                                                                        TextView txtUsernameInvisible = (TextView) ViewFinder.findChild(view, R.id.txt_username_invisible);
                                                                                        if (txtUsernameInvisible != null) {
                                                                                            id = R.id.txt_username_post;
                                                                                            TextView txtUsernamePost = (TextView) ViewFinder.findChild(view, R.id.txt_username_post);
                                                                                            if (txtUsernamePost != null) {
                                                                                                id = R.id.user_profile_layout;
                                                                                                LinearLayout userProfileLayout = (LinearLayout) ViewFinder.findChild(view, R.id.user_profile_layout);
                                                                                                if (userProfileLayout != null) {
                                                                                                    // Reached only when every lookup succeeded. root is
                                                                                                    // passed in both its positions in the binding.
                                                                                                    this.binding = new FragmentBinding3(
                                                                                                            root,
                                                                                                            bottomLayout,
                                                                                                            root,
                                                                                                            imgCommodityPhoto,
                                                                                                            imgUserProfilePhoto,
                                                                                                            imgUserProfilePhotoInvisible,
                                                                                                            layoutCommodityInfo,
                                                                                                            layoutCommodityInfoInvisible,
                                                                                                            layoutDisableCommodity,
                                                                                                            longDesc,
                                                                                                            tagSupplyDemand,
                                                                                                            tagSupplyDemandInvisible,
                                                                                                            tagSupplyDemandText,
                                                                                                            tagSupplyDemandTextInvisible,
                                                                                                            txtCommodityName,
                                                                                                            txtCommodityNameInvisible,
                                                                                                            txtCommodityPlace,
                                                                                                            txtCommodityPlaceInvisible,
                                                                                                            txtCommodityShortDesc,
                                                                                                            txtCommodityShortDescInvisible,
                                                                                                            txtUsername,
                                                                                                            txtUsernameInvisible,
                                                                                                            txtUsernamePost,
                                                                                                            userProfileLayout);
                                                                                                    return;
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
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Names the first child view whose lookup returned null, using the id recorded just
            // before that lookup.
            throw new NullPointerException("Missing required view with ID: ".concat(
                    (view.getResources().getResourceName(id))));
        }
    }
}
