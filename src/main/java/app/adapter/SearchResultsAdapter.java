/*
 * Lays out search results in a staggered grid as two card kinds: a compact 2x1 card when an item's
 * isLoading flag is set, and a full 3x2 card otherwise. getItemViewType maps that flag to view
 * type 1 or 0. onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * switches on the same type to cast it. Inside each card the item's mode picks the data: mode 1
 * reads an InvoiceModel commodity from profile, mode 6 reads a RegistrationForm post from
 * settings, and other modes bind nothing.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.g1_2;
import androidx.fragment.app.h1_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.bravitia.R;
import app.cache2.ViewUtils;
import app.model.invoice.InvoiceModel;
import app.state.SessionState;
import registration.RegistrationForm;

import helpers.UrlBuilder;
import views.ViewFinder;
import views.ViewInflater;
import helpers.ShapeUtils;
import ui.binding.Card2x1Binding;
import ui.binding.Card3x2Binding;
import imaging.ImageLoader;
import imageload.ImageRequest;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public final class SearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holder for the compact card: it finds each required view in order and keeps them together in
     * a Card2x1Binding.
     */
    public final class CardViewHolder extends RecyclerView.ViewHolder {

        public Card2x1Binding binding;

        /**
         * Each lookup first records its id in missingId, so when a lookup returns null the
         * exception names that view. For example, if txt_commodity_place is absent, the message
         * ends with that resource name. The root itself must be a RelativeLayout, or the cast
         * fails.
         */
        public CardViewHolder(View view) {
            super(view);
            int missingId = R.id.img_user_profile_photo;
            CircleImageView profileImage = (CircleImageView) ViewFinder.find(view, R.id.img_user_profile_photo);
            if (profileImage != null) {
                missingId = R.id.layout;
                LinearLayout searchLayout = (LinearLayout) ViewFinder.find(view, R.id.layout);
                if (searchLayout != null) {
                    RelativeLayout root = (RelativeLayout) view;
                    missingId = R.id.tag_supply_demand;
                    RelativeLayout tag = (RelativeLayout) ViewFinder.find(view, R.id.tag_supply_demand);
                    if (tag != null) {
                        missingId = R.id.tag_supply_demand_text;
                        TextView tagText = (TextView) ViewFinder.find(view, R.id.tag_supply_demand_text);
                        if (tagText != null) {
                            missingId = R.id.txt_commodity_name;
                            TextView commodityName = (TextView) ViewFinder.find(view, R.id.txt_commodity_name);
                            if (commodityName != null) {
                                missingId = R.id.txt_commodity_place;
                                TextView place = (TextView) ViewFinder.find(view, R.id.txt_commodity_place);
                                if (place != null) {
                                    missingId = R.id.txt_username;
                                    TextView username = (TextView) ViewFinder.find(view, R.id.txt_username);
                                    if (username != null) {
                                        binding = new Card2x1Binding(profileImage, searchLayout, root, tag, tagText,
                                                commodityName, place, username);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Holder for the full card, built the same way with the longer chain of views that
     * Card3x2Binding needs. The root RelativeLayout is passed both as the first and as the third
     * argument.
     */
    public final class FullViewHolder extends RecyclerView.ViewHolder {

        public Card3x2Binding binding;

        public FullViewHolder(View itemView) {
            super(itemView);
            int missingId = R.id.bottom_layout;
            LinearLayout searchLayout = (LinearLayout) ViewFinder.find(itemView, R.id.bottom_layout);
            if (searchLayout != null) {
                RelativeLayout root = (RelativeLayout) itemView;
                missingId = R.id.img_commodity_photo;
                ShapeableImageView commodityPhoto = (ShapeableImageView) ViewFinder.find(itemView, R.id.img_commodity_photo);
                if (commodityPhoto != null) {
                    missingId = R.id.img_user_profile_photo;
                    CircleImageView profileImage = (CircleImageView) ViewFinder.find(itemView, R.id.img_user_profile_photo);
                    if (profileImage != null) {
                        missingId = R.id.layout_commodity_info;
                        LinearLayout commodityInfo = (LinearLayout) ViewFinder.find(itemView, R.id.layout_commodity_info);
                        if (commodityInfo != null) {
                            missingId = R.id.layout_disable_commodity;
                            LinearLayout disableLayout = (LinearLayout) ViewFinder.find(itemView, R.id.layout_disable_commodity);
                            if (disableLayout != null) {
                                missingId = R.id.tag_supply_demand;
                                RelativeLayout tag = (RelativeLayout) ViewFinder.find(itemView, R.id.tag_supply_demand);
                                if (tag != null) {
                                    missingId = R.id.tag_supply_demand_text;
                                    TextView tagText = (TextView) ViewFinder.find(itemView, R.id.tag_supply_demand_text);
                                    if (tagText != null) {
                                        missingId = R.id.txt_commodity_name;
                                        TextView commodityName = (TextView) ViewFinder.find(itemView, R.id.txt_commodity_name);
                                        if (commodityName != null) {
                                            missingId = R.id.txt_commodity_place;
                                            TextView place = (TextView) ViewFinder.find(itemView, R.id.txt_commodity_place);
                                            if (place != null) {
                                                missingId = R.id.txt_commodity_short_desc;
                                                TextView description = (TextView) ViewFinder.find(itemView,
                                                        R.id.txt_commodity_short_desc);
                                                if (description != null) {
                                                    missingId = R.id.txt_username;
                                                    TextView commodityUsername = (TextView) ViewFinder.find(itemView, R.id.txt_username);
                                                    if (commodityUsername != null) {
                                                        missingId = R.id.txt_username_post;
                                                        TextView postUsername = (TextView) ViewFinder.find(itemView,
                                                                R.id.txt_username_post);
                                                        if (postUsername != null) {
                                                            binding = new Card3x2Binding(root, searchLayout, root,
                                                                    commodityPhoto, profileImage, commodityInfo,
                                                                    disableLayout, tag, tagText, commodityName, place,
                                                                    description, commodityUsername, postUsername);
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
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    }


    /**
     * The list is shared with the caller, not copied. Each element's isLoading picks the card
     * type, and its mode picks the data shown.
     */
    public ArrayList<SessionState> items;
    /**
     * This is replaced by the parent's context in onCreateViewHolder, so binds use the context of
     * the RecyclerView that created the holders.
     */
    public Context context;
    /**
     * cardWidth is set once in the constructor. cardHeight is recomputed each time a compact card
     * is created and kept in this field.
     */
    public int cardWidth, cardHeight;

    /**
     * The constructor does no view work: it stores the list and context and derives cardWidth.
     */
    public SearchResultsAdapter(Context context, ArrayList<SessionState> items) {
        this.items = items;
        this.context = context;

        // Example: a 1080 px wide screen gives 1080 / 2.5 = 432.0, cast to 432.
        cardWidth = (int) (ViewUtils.getScreenWidth(context) / 2.5);
    }

    @Override
    public int getItemViewType(int position) {
        // isLoading true selects the compact card (type 1); false selects the full card (type 0).
        if (items.get(position).isLoading) {
            return 1;
        }
        return 0;
    }

    /**
     * @noinspection ConstantConditions
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflate your layout and pass it to view holder
        context = parent.getContext();


        // The context is first refreshed from the parent, then each view type inflates its own
        // layout. Only type 1 gets explicit StaggeredGridLayoutManager params.
        View view;
        switch (viewType) {

            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.card_2x1_search, null);

                // The height is halved only when the card is wider than half the current screen
                // width. With the 1080 px example, 432 > 540 is false, so cardHeight = 432 and the
                // card is square.
                if (cardWidth > ViewUtils.getScreenWidth(context) / 2) {
                    cardHeight = cardWidth / 2;
                } else {
                    cardHeight = cardWidth;
                }

                // -1 is MATCH_PARENT, so the width follows the grid span and only the height is
                // fixed.
                StaggeredGridLayoutManager.LayoutParams layoutParams =
                        new StaggeredGridLayoutManager.LayoutParams(-1, cardHeight);

                // The same _4cdp pixel size is used on all four sides.
                layoutParams.setMargins(
                        context.getResources().getDimensionPixelSize(R.dimen._4cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._4cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._4cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._4cdp)
                );

                view.setLayoutParams(layoutParams);

                return new CardViewHolder(view);

            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.card_3x2_search, null);
                return new FullViewHolder(view);
        }

        return new FullViewHolder(null);
    }

    /**
     * The holder is cast by getItemViewType(i), the value RecyclerView used to create it, so full
     * cards get a FullViewHolder and compact cards a CardViewHolder. Modes other than 1 and 6
     * leave the card's views unchanged.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        //bind your data here

        SessionState item = items.get(i);

        switch (getItemViewType(i)) {
            case 0: {

                FullViewHolder holder1 = (FullViewHolder) holder;

                // Queues a UiRunnable built with kind 0 and this holder on the item view. It then
                // runs on the UI thread after this bind returns, not inside it.
                holder1.itemView.post(new UiRunnable(0, this, holder));

                Card3x2Binding binding = holder1.binding;
                //set info from item to card

                switch (item.mode) {

                    case 1: {

                        InvoiceModel commodity = items.get(i).profile;

                        ((TextView) binding.postUsername).setVisibility(View.GONE);
                        ((TextView) binding.commodityUsername).setVisibility(View.VISIBLE);
                        // Mode 1 shows the commodity username and place and hides the post
                        // username with GONE. All three are set on every bind, so a holder reused
                        // from a mode 6 item returns to this layout.
                        binding.place.setVisibility(View.VISIBLE);

                        // The first line item's toString() is shown as the place. An empty list
                        // shows a fixed label covering all cities instead.
                        if (commodity.lineItems.size() > 0) {
                            binding.place.setText(commodity.lineItems.get(0).toString());
                        } else {
                            binding.place.setText("همه شهرها");
                        }

                        ((LinearLayout) binding.actionLayout).setOnClickListener(new ViewClickListener(0, this));

                        // The avatar is requested only when location.avatar is non-null. It is
                        // resized to 100 x 100, with ic_account_circle_24px as the placeholder.
                        // With a null avatar, the profile image is not touched in this bind.
                        if (commodity.location.avatar != null) {

                            ImageLoader loader = ImageLoader.from(context);
                            ImageRequest request = ServiceRegistrar.buildImageRequestWithPlaceholder(
                                    UrlBuilder.of("https://cdn.example/downloads/"),
                                    commodity.location.avatar.url, loader,
                                    R.drawable.ic_account_circle_24px);
                            request.options.resize(100, 100);
                            request.into((CircleImageView) binding.profileImage, null);
                        }

                        ShapeableImageView imageView = (ShapeableImageView) binding.commodityPhoto;

                        // ShapeUtils.toBuilder turns the photo's current ShapeAppearanceModel into
                        // a builder. That builder is passed, with the _2cdp dimension and the
                        // image view, to ShapeUtils.applyCorners.
                        ShapeAppearanceModel shapeAppearanceModel = imageView.getShapeAppearanceModel();
                        ShapeAppearanceModel.Builder shapeAppearanceBuilder = ShapeUtils.toBuilder(shapeAppearanceModel, shapeAppearanceModel);

                        ShapeUtils.applyCorners(context,
                                R.dimen._2cdp,
                                shapeAppearanceBuilder,
                                shapeAppearanceBuilder,
                                imageView);

                        // The commodity photo URL is appended to the same base URL, with
                        // ic_placeholder shown until it loads.
                        ImageLoader photoLoader = ImageLoader.from(context);
                        ServiceRegistrar.buildImageRequestWithPlaceholder(UrlBuilder.of("https://cdn.example/downloads/"),
                                        commodity.photo.url, photoLoader, R.drawable.ic_placeholder)
                                .into((ShapeableImageView) binding.commodityPhoto, null);

                        // customerPhone fills the name line and customerEmail the short
                        // description.
                        binding.commodityName.setText(commodity.customerPhone);
                        binding.description.setText(commodity.customerEmail);

                        // The username uses location.displayName unless it is exactly the empty
                        // string; there is no trim here, so a display name of spaces is shown as
                        // is. The action layout then gets a NavigationClickListener carrying the
                        // commodity. Because a view holds one click listener, this replaces the
                        // ViewClickListener set earlier in this branch.
                        if (commodity.location.displayName.equals("")) {
                            ((TextView) binding.commodityUsername).setText(commodity.location.username);
                        } else {
                            ((TextView) binding.commodityUsername).setText(commodity.location.displayName);
                        }

                        ((LinearLayout) binding.actionLayout).setOnClickListener(new NavigationClickListener(0, this, commodity));

                        // Only a customerName of exactly "supply" selects the red drawables. Any
                        // other non-null value takes the default primary and blue set, and a null
                        // value throws NullPointerException from the string switch.
                        switch (commodity.customerName) {
                            case "supply":


                                h1_2.k(context, R.drawable.background_round_rectangle_red, (RelativeLayout) binding.tag);

                                // Tag text is white in both branches; only the drawables and the
                                // label differ.
                                ViewInflater.setTextColor(context, R.color.colorWhite, binding.tagText);
                                binding.tagText.setText("عرضه");


                                g1_2.i(context, R.drawable.background_red_for_supply, (LinearLayout) binding.actionLayout);

                                g1_2.i(context, R.drawable.background_red_for_supply_search_layout, binding.searchLayout);
                                break;

                            default:


                                h1_2.k(context, R.drawable.background_round_rectangle_primary, (RelativeLayout) binding.tag);

                                // The default branch always shows the demand label, whatever value
                                // customerName holds.
                                ViewInflater.setTextColor(context, R.color.colorWhite, binding.tagText);
                                binding.tagText.setText("تقاضا");


                                g1_2.i(context, R.drawable.background_primary_for_demand, (LinearLayout) binding.actionLayout);

                                g1_2.i(context, R.drawable.background_blue_for_demand_search_layout, binding.searchLayout);
                                break;
                        }

                        break;
                    }

                    case 6: {

                        // Mode 6 is a post card built from the RegistrationForm in settings. The
                        // post username takes the place of the commodity username and the place.
                        RegistrationForm customer = items.get(i).settings;

                        // The disable overlay is hidden when either name or nationalCode is the
                        // empty string. Otherwise its visibility stays as the layout or an earlier
                        // bind left it.
                        if (customer.name.equals("") || customer.nationalCode.equals("")) {
                            binding.disableLayout.setVisibility(View.GONE);
                        }

                        ((TextView) binding.commodityUsername).setVisibility(View.INVISIBLE);
                        // INVISIBLE keeps the space of the hidden views, unlike the GONE used for
                        // the post username in mode 1.
                        binding.place.setVisibility(View.INVISIBLE);
                        ((TextView) binding.postUsername).setVisibility(View.VISIBLE);


                        // Avatar loading is the same as in mode 1, but it reads from
                        // address.avatar.
                        if (customer.address.avatar != null) {

                            ImageLoader loader = ImageLoader.from(context);
                            ImageRequest request = ServiceRegistrar.buildImageRequestWithPlaceholder(
                                    UrlBuilder.of("https://cdn.example/downloads/"),
                                    customer.address.avatar.url, loader,
                                    R.drawable.ic_account_circle_24px);
                            request.options.resize(100, 100);
                            request.into((CircleImageView) binding.profileImage, null);
                        }

                        ShapeableImageView imageView = (ShapeableImageView) binding.commodityPhoto;

                        ShapeAppearanceModel shapeAppearanceModel = imageView.getShapeAppearanceModel();
                        ShapeAppearanceModel.Builder shapeAppearanceBuilder = ShapeUtils.toBuilder(shapeAppearanceModel, shapeAppearanceModel);

                        ShapeUtils.applyCorners(context,
                                R.dimen._2cdp,
                                shapeAppearanceBuilder,
                                shapeAppearanceBuilder,
                                imageView);

                        ImageLoader photoLoader = ImageLoader.from(context);
                        // Here the photo URL comes from the form's location field.
                        ServiceRegistrar.buildImageRequestWithPlaceholder(UrlBuilder.of("https://cdn.example/downloads/"),
                                        customer.location.url, photoLoader, R.drawable.ic_placeholder)
                                .into((ShapeableImageView) binding.commodityPhoto, null);

                        // nationalCode fills the name line and birthDate the description.
                        binding.commodityName.setText(customer.nationalCode);
                        binding.description.setText(customer.birthDate);

                        // displayName is used unless it is exactly empty, and address.username
                        // otherwise. The ClickActionListener below uses kind 0, which opens the
                        // post detail screen with this form.
                        if (customer.address.displayName.equals("")) {
                            ((TextView) binding.postUsername).setText(customer.address.username);
                        } else {
                            ((TextView) binding.postUsername).setText(customer.address.displayName);
                        }

                        ((LinearLayout) binding.actionLayout)
                                .setOnClickListener(new ClickActionListener(0, this, customer));

                        // Post cards always use the gray drawable set; there is no supply or
                        // demand check.
                        h1_2.k(context, R.drawable.background_gray_round_rectangle, (RelativeLayout) binding.tag);

                        ViewInflater.setTextColor(context, R.color.colorWhite, binding.tagText);
                        binding.tagText.setText("پست");


                        g1_2.i(context, R.drawable.background_gray_for_post, (LinearLayout) binding.actionLayout);

                        g1_2.i(context, R.drawable.background_gray_for_post_search_layout, binding.searchLayout);

                        break;
                    }

                }


                break;
            }
            // Type 1 (isLoading true) is the compact card. Unlike type 0, no UiRunnable is posted
            // for it.
            case 1: {
                // The compact card mirrors the full card's modes with fewer views: it has no
                // description, photo or disable overlay.
                CardViewHolder holder1 = (CardViewHolder) holder;
                Card2x1Binding binding = holder1.binding;

                //set info from item to card

                switch (item.mode) {

                    // Mode 1 reads the same InvoiceModel source as the full card and uses
                    // customerPhone as the name line.
                    case 1: {

                        InvoiceModel commodity = items.get(i).profile;


                        // Avatar loading matches the full card, including the 100 x 100 resize.
                        if (commodity.location.avatar != null) {

                            ImageLoader loader = ImageLoader.from(context);
                            ImageRequest request = ServiceRegistrar.buildImageRequestWithPlaceholder(
                                    UrlBuilder.of("https://cdn.example/downloads/"),
                                    commodity.location.avatar.url, loader,
                                    R.drawable.ic_account_circle_24px);
                            request.options.resize(100, 100);
                            request.into((CircleImageView) binding.profileImage, null);
                        }

                        // Unlike the full card, the display name is trimmed before the empty
                        // check, so "  " falls back to location.username.
                        if (commodity.location.displayName.trim().equals("")) {
                            binding.username.setText(commodity.location.username);
                        } else {
                            binding.username.setText(commodity.location.displayName);
                        }

                        // The place follows the same first-line-item rule. The root ends up with
                        // an ActionClickListener5 carrying the commodity, which replaces the
                        // ViewClickListener set just before it.
                        if (commodity.lineItems.size() > 0) {
                            ((TextView) binding.place).setText(commodity.lineItems.get(0).toString());
                        } else {
                            ((TextView) binding.place).setText("همه شهرها");
                        }

                        ((RelativeLayout) binding.root).setOnClickListener(new ViewClickListener(0, this));
                        ((TextView) binding.commodityName).setText(commodity.customerPhone);
                        ((RelativeLayout) binding.root).setOnClickListener(new ActionClickListener5(1, this, commodity));

                        // This is the same "supply" test as the full card, but the red or primary
                        // background goes to the root instead of an action layout.
                        switch (commodity.customerName) {
                            case "supply":


                                h1_2.k(context, R.drawable.background_round_rectangle_red, (RelativeLayout) binding.tag);

                                ViewInflater.setTextColor(context, R.color.colorWhite, binding.tagText);
                                binding.tagText.setText("عرضه");


                                h1_2.k(context, R.drawable.background_red_for_supply, (RelativeLayout) binding.root);

                                g1_2.i(context, R.drawable.background_red_for_supply_search_layout, binding.searchLayout);
                                break;

                            default:


                                h1_2.k(context, R.drawable.background_round_rectangle_primary, (RelativeLayout) binding.tag);

                                ViewInflater.setTextColor(context, R.color.colorWhite, binding.tagText);
                                binding.tagText.setText("تقاضا");


                                h1_2.k(context, R.drawable.background_primary_for_demand, (RelativeLayout) binding.root);

                                g1_2.i(context, R.drawable.background_blue_for_demand_search_layout, binding.searchLayout);
                                break;
                        }

                        break;
                    }

                    case 6: {

                        // Mode 6 reads the post form from settings. The root's final listener is
                        // the DispatchClickListener carrying this form, since it replaces the
                        // MultiActionClickListener set first.
                        RegistrationForm customer = items.get(i).settings;


                        if (customer.address.avatar != null) {

                            ImageLoader loader = ImageLoader.from(context);
                            ImageRequest request = ServiceRegistrar.buildImageRequestWithPlaceholder(
                                    UrlBuilder.of("https://cdn.example/downloads/"),
                                    customer.address.avatar.url, loader,
                                    R.drawable.ic_account_circle_24px);
                            request.options.resize(100, 100);
                            request.into((CircleImageView) binding.profileImage, null);
                        }

                        // The empty check is trimmed here, as in mode 1 of this card.
                        if (customer.address.displayName.trim().equals("")) {
                            binding.username.setText(customer.address.username);
                        } else {
                            binding.username.setText(customer.address.displayName);
                        }

                        ((RelativeLayout) binding.root).setOnClickListener(new MultiActionClickListener(0, this));
                        ((TextView) binding.commodityName).setText(customer.nationalCode);
                        ((RelativeLayout) binding.root).setOnClickListener(new DispatchClickListener(0, this, customer));

                        // The tag, the root and the search layout are restyled in this branch.
                        h1_2.k(context, R.drawable.background_gray_round_rectangle, (RelativeLayout) binding.tag);

                        ViewInflater.setTextColor(context, R.color.colorWhite, binding.tagText);
                        binding.tagText.setText("پست");


                        h1_2.k(context, R.drawable.background_gray_for_post, (RelativeLayout) binding.root);

                        g1_2.i(context, R.drawable.background_gray_for_post_search_layout, binding.searchLayout);

                        break;
                    }

                }

                break;
            }

        }

    }

    /**
     * Counts every item, loading or not, since each one is shown as a single card.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

}
