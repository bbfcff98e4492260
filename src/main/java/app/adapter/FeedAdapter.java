/*
 * Binds a list of SessionState entries into two layouts: a full commodity row when an entry's
 * isLoading is false and a compact fixed-height card when it is true. In each layout, mode 1 takes
 * its data from the entry's InvoiceModel profile and uses the red or primary drawables depending
 * on whether customerName equals "supply". Any other mode takes its data from the RegistrationForm
 * settings and uses gray drawables. onCreateViewHolder replaces the context field with the
 * parent's context before binding uses it, and both card sizes derive from cardWidth, which the
 * constructor sets from the screen width.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.g1_2;
import androidx.fragment.app.h1_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewbinding.ViewBindings;

import app.cache2.ViewUtils;
import app.model.invoice.InvoiceModel;
import app.state.SessionState;
import app.bravitia.R;
import registration.RegistrationForm;
import ui.binding.CommodityItemBinding;
import ui.binding.MyCardBinding;

import compat.ContextCompatHelper;
import imaging.ImageLoader;
import helpers.ShapeUtils;
import helpers.UrlBuilder;
import views.ViewInflater;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.ArrayList;

public final class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backs every position; getItemCount and getItemViewType read it directly, so whoever changes
     * the list must notify the adapter.
     */
    public ArrayList<SessionState> items;
    /**
     * Set in the constructor, then replaced by the parent's context on each onCreateViewHolder
     * call; drawables, colours, image loading and preferences all go through it.
     */
    public Context context;
    /**
     * Height in pixels of a compact card, written only in onCreateViewHolder and always equal to
     * cardWidth there.
     */
    public int cardHeight;
    /**
     * Width in pixels, three eighths of the screen width.
     */
    public int cardWidth;

    // 1 = compact card, 0 = full commodity row
    @Override
    public final int getItemViewType(int pos) {
        // Throws if pos is outside items; the type depends only on isLoading, never on mode.
        return items.get(pos).isLoading ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        MyCardBinding cardInfoBinding1;
        TextView tagText;
        View tagLayout; // only handed to g1_2.i as a background target; its layout class varies by binding
        // Looked up once; each branch below picks either its profile or its settings depending on
        // mode.
        SessionState obj = items.get(pos);
        // Switches on the view type, so the holder that onCreateViewHolder made for that type is
        // the one each cast below expects.
        switch (getItemViewType(pos)) {
            case 0:
                Holder cardViewHolder1 = (Holder) viewHolder;

                // Measures the row at exactly cardWidth wide with unbounded height; on a
                // 1080-pixel-wide screen that is 405 pixels.
                viewHolder.itemView.measure(View.MeasureSpec.makeMeasureSpec(cardWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                CommodityItemBinding cardBinding1 = cardViewHolder1.binding;
                // Mode 1 shows the InvoiceModel; every other mode value, 0 included, falls to the
                // RegistrationForm branch.
                if (obj.mode == 1) {
                    InvoiceModel biz = obj.profile;
                    // showStatus calls equals on description, so a null description throws here,
                    // before the image or texts are set.
                    showStatus(cardBinding1.tagStatusText, cardBinding1.tagStatusLayout, biz.description);
                    cardBinding1.commodityInfoLayout.setOnClickListener(new ProfileOrPostClickListener(this, pos, 0));
                    ShapeableImageView cardPostImage = cardBinding1.photoImage;
                    ShapeAppearanceModel shapeAppearanceModel = cardPostImage.getShapeAppearanceModel();
                    // Starts from the image's current shape appearance and applies the _2cdp
                    // corner size before the picture is loaded.
                    ShapeAppearanceModel.Builder builder = ShapeUtils.toBuilder(shapeAppearanceModel, shapeAppearanceModel);
                    ShapeUtils.applyCornerSize(context, R.dimen._2cdp, builder, builder, cardPostImage);
                    ImageLoader loader = ImageLoader.with(context);
                    // Loads the image from the download base plus the summary path, with
                    // ic_placeholder shown as the placeholder drawable.
                    ServiceRegistrar.buildImageRequestWithPlaceholder(UrlBuilder.of("https://cdn.example/downloads/"), biz.summary.path, loader, R.drawable.ic_placeholder)
                            .into(cardBinding1.photoImage, null);
                    // Replaces the ProfileOrPostClickListener set above on the same view, so taps
                    // on the info layout reach this listener, which also receives the model.
                    cardBinding1.commodityInfoLayout.setOnClickListener(new CommodityItemClickListener(pos, 1, this, biz));

                    cardBinding1.nameText.setText(biz.customerPhone);
                    cardBinding1.shortDescText.setText(biz.customerEmail);
                    // Only an exact, case-sensitive "supply" gets the red drawables; any other
                    // customerName gets the primary ones, and a null customerName throws.
                    if (biz.customerName.equals("supply")) {
                        tagLayout = cardBinding1.tagSupplyDemandLayout;
                        // The tag, the info layout and the bottom layout each get a red drawable,
                        // and the tag text is set to the supply label in white.
                        g1_2.i(context, R.drawable.background_round_rectangle_red, tagLayout);
                        tagText = cardBinding1.tagSupplyDemandText;
                        ViewInflater.setTextColor(context, R.color.colorWhite, tagText);
                        cardBinding1.tagSupplyDemandText.setText("عرضه");

                        // tagLayout is reused as a scratch variable; each assignment is followed
                        // at once by its own background call.
                        tagLayout = cardBinding1.commodityInfoLayout;
                        g1_2.i(context, R.drawable.background_red_for_supply, tagLayout);
                        tagLayout = cardBinding1.bottomLayout;
                        g1_2.i(context, R.drawable.background_red_for_supply_search_layout, tagLayout);
                    } else {
                        tagLayout = cardBinding1.tagSupplyDemandLayout;
                        g1_2.i(context, R.drawable.background_round_rectangle_primary, tagLayout);
                        tagText = cardBinding1.tagSupplyDemandText;
                        ViewInflater.setTextColor(context, R.color.colorWhite, tagText);
                        cardBinding1.tagSupplyDemandText.setText("تقاضا");

                        tagLayout = cardBinding1.commodityInfoLayout;
                        g1_2.i(context, R.drawable.background_primary_for_demand, tagLayout);
                        tagLayout = cardBinding1.bottomLayout;
                        g1_2.i(context, R.drawable.background_blue_for_demand_search_layout, tagLayout);
                    }
                } else {
                    // Post branch: the texts come from nationalCode and birthDate, the status from
                    // note, and all three backgrounds use gray drawables.
                    RegistrationForm post = obj.settings;
                    ShapeableImageView postImage = cardBinding1.photoImage;
                    ShapeAppearanceModel shapeAppearanceModel = postImage.getShapeAppearanceModel();
                    ShapeAppearanceModel.Builder builder = ShapeUtils.toBuilder(shapeAppearanceModel, shapeAppearanceModel);
                    ShapeUtils.applyCornerSize(context, R.dimen._2cdp, builder, builder, postImage);
                    ImageLoader loader = ImageLoader.with(context);
                    ServiceRegistrar.buildImageRequestWithPlaceholder(UrlBuilder.of("https://cdn.example/downloads/"), post.location.path, loader, R.drawable.ic_placeholder)
                            .into(cardBinding1.photoImage, null);
                    cardBinding1.nameText.setText(post.nationalCode);
                    cardBinding1.shortDescText.setText(post.birthDate);
                    showStatus(cardBinding1.tagStatusText, cardBinding1.tagStatusLayout, post.note);
                    // PostCardClickListener receives the form bound at this time along with the
                    // position.
                    cardBinding1.commodityInfoLayout.setOnClickListener(new PostCardClickListener(pos, 1, this, post));
                    tagLayout = cardBinding1.tagSupplyDemandLayout;
                    g1_2.i(context, R.drawable.background_gray_round_rectangle, tagLayout);
                    tagText = cardBinding1.tagSupplyDemandText;
                    ViewInflater.setTextColor(context, R.color.colorWhite, tagText);
                    cardBinding1.tagSupplyDemandText.setText("پست");

                    tagLayout = cardBinding1.commodityInfoLayout;
                    g1_2.i(context, R.drawable.background_gray_for_post, tagLayout);
                    tagLayout = cardBinding1.bottomLayout;
                    g1_2.i(context, R.drawable.background_gray_for_post_search_layout, tagLayout);
                }
                // Returns instead of breaking; nothing follows the switch, so both end the method.
                return;
            case 1:
                // The compact card reaches its views through casts on MyCardBinding fields, which
                // FeedTagHolder fills from the inflated layout.
                cardInfoBinding1 = ((FeedTagHolder) viewHolder).binding;
                if (obj.mode == 1) {
                    InvoiceModel biz = obj.profile;
                    ((LinearLayout) cardInfoBinding1.cardLayout).setOnClickListener(new NavigationClickListener2(this, pos, 0));
                    ((TextView) cardInfoBinding1.txtCommodityName).setText(biz.customerPhone);
                    ((LinearLayout) cardInfoBinding1.cardLayout).setOnClickListener(new CommodityOpenClickListener(pos, 1, this, biz));

                    // Same supply or demand choice as in the full row, applied to the compact
                    // card's tag, card layout and inner layout.
                    if (biz.customerName.equals("supply")) {
                        tagLayout = (LinearLayout) cardInfoBinding1.tagSupplyDemand;
                        g1_2.i(context, R.drawable.background_round_rectangle_red, tagLayout);
                        tagText = (TextView) cardInfoBinding1.tagSupplyDemandText;
                        ViewInflater.setTextColor(context, R.color.colorWhite, tagText);
                        ((TextView) cardInfoBinding1.tagSupplyDemandText).setText("عرضه");

                        tagLayout = (LinearLayout) cardInfoBinding1.cardLayout;
                        g1_2.i(context, R.drawable.background_red_for_supply, tagLayout);
                        tagLayout = (LinearLayout) cardInfoBinding1.layout;
                        g1_2.i(context, R.drawable.background_red_for_supply_search_layout, tagLayout);
                    } else {
                        tagLayout = (LinearLayout) cardInfoBinding1.tagSupplyDemand;
                        g1_2.i(context, R.drawable.background_round_rectangle_primary, tagLayout);
                        tagText = (TextView) cardInfoBinding1.tagSupplyDemandText;
                        ViewInflater.setTextColor(context, R.color.colorWhite, tagText);
                        ((TextView) cardInfoBinding1.tagSupplyDemandText).setText("تقاضا");

                        tagLayout = (LinearLayout) cardInfoBinding1.cardLayout;
                        g1_2.i(context, R.drawable.background_primary_for_demand, tagLayout);
                        tagLayout = (LinearLayout) cardInfoBinding1.layout;
                        g1_2.i(context, R.drawable.background_blue_for_demand_search_layout, tagLayout);
                    }

                    // Styled after the colour scheme, where the full row styles it first; the
                    // order has no effect because showStatus touches only the status tag and its
                    // text.
                    showStatus((TextView) cardInfoBinding1.tagStatusText, (LinearLayout) cardInfoBinding1.tagStatus, biz.description);
                } else {
                    // Post branch of the compact card: its click listener also receives the
                    // binding, and its gray drawables match those of the full row.
                    RegistrationForm post = obj.settings;
                    ((TextView) cardInfoBinding1.txtCommodityName).setText(post.nationalCode);
                    showStatus((TextView) cardInfoBinding1.tagStatusText, (LinearLayout) cardInfoBinding1.tagStatus, post.note);
                    ((LinearLayout) cardInfoBinding1.cardLayout).setOnClickListener(new PostItemClickListener(this, pos, post, cardInfoBinding1));
                    tagLayout = (LinearLayout) cardInfoBinding1.tagSupplyDemand;
                    g1_2.i(context, R.drawable.background_gray_round_rectangle, tagLayout);
                    tagText = (TextView) cardInfoBinding1.tagSupplyDemandText;
                    ViewInflater.setTextColor(context, R.color.colorWhite, tagText);
                    ((TextView) cardInfoBinding1.tagSupplyDemandText).setText("پست");

                    tagLayout = (LinearLayout) cardInfoBinding1.cardLayout;
                    g1_2.i(context, R.drawable.background_gray_for_post, tagLayout);
                    tagLayout = (LinearLayout) cardInfoBinding1.layout;
                    g1_2.i(context, R.drawable.background_gray_for_post_search_layout, tagLayout);
                }
                break;
        }
    }

    /**
     * Styles a card's status tag: "pending" and "rejected" get their own text, colour and border;
     * any other status, an unexpected one included, shows as approved. A null status throws.
     */
    private void showStatus(TextView statusText, View statusLayout, String status) {
        if (status.equals("pending")) {
            statusText.setText("در انتظار بررسی");
            statusLayout.setBackground(ContextCompatHelper.getDrawable(context, R.drawable.border_gray_round_rectangle));
            ViewInflater.setTextColor(context, R.color.bravitia_g3, statusText);
        } else if (status.equals("rejected")) {
            statusText.setText("رد شده");
            ViewInflater.setTextColor(context, R.color.colorRed, statusText);
            statusLayout.setBackground(ContextCompatHelper.getDrawable(context, R.drawable.border_red_round_rectangle));
        } else {
            statusText.setText("تایید شده");
            ViewInflater.setTextColor(context, R.color.colorPrimary, statusText);
            statusLayout.setBackground(ContextCompatHelper.getDrawable(context, R.drawable.background_white_with_primary_border_round_rectangle2));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Holder cardViewHolder;
        RecyclerView.ViewHolder feedHolder;
        // Overwrites the context given to the constructor with the parent's, so later binding and
        // savePosition use the RecyclerView's context.
        context = viewGroup.getContext();
        switch (viewType) {
            case 0:
                // Type 0 inflates the full commodity row and keeps the layout params it was
                // inflated with.
                cardViewHolder = new Holder(h1_2.h(viewGroup, R.layout.activity_mycommodiity, null));
                return cardViewHolder;
            case 1:
                View view2 = h1_2.h(viewGroup, R.layout.mycard_2x1, null);
                // Both branches assign cardWidth, so on a 1080-pixel-wide screen the compact card
                // is 405 pixels high, while its width wraps its content.
                if (cardWidth < ViewUtils.getScreenWidth(context) / 2) {
                    cardHeight = cardWidth;
                } else {
                    cardHeight = cardWidth;
                }
                StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT, cardHeight);
                // Adds a _4cdp margin on all four sides of each compact card.
                lp.setMargins(context.getResources().getDimensionPixelSize(R.dimen._4cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._4cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._4cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._4cdp));

                view2.setLayoutParams(lp);
                feedHolder = new FeedTagHolder(view2);
                return feedHolder;
        }
        // Reached only for a viewType other than 0 or 1, which getItemViewType never returns.
        return new Holder(null);
    }

    /**
     * Stores the position in the private SaveLastPosition preferences under the key position;
     * apply writes in the background, so the value may not be on disk when this returns.
     */
    public final void savePosition(int position) {
        SharedPreferences.Editor edit = context.getSharedPreferences("SaveLastPosition", Context.MODE_PRIVATE).edit();
        edit.putInt("position", position);
        edit.apply();
    }

    @Override
    public final int getItemCount() {
        // The list must not shrink between this count and binding, or items.get throws.
        return items.size();
    }

    public FeedAdapter(Context ctx, ArrayList<SessionState> mes) {
        items = mes;
        context = ctx;
        // Multiplies before dividing in integer maths: a 1080-pixel screen gives 3240 / 8 = 405.
        cardWidth = (ViewUtils.getScreenWidth(context) * 3) / 8;
    }

    /**
     * Full-row holder; the binding is created from the view at construction, so the view must be
     * the inflated commodity row.
     */
    public final class Holder extends RecyclerView.ViewHolder {
        public CommodityItemBinding binding;

        public Holder(View view) {
            super(view);
            binding = CommodityItemBinding.bind(view);
        }
    }

    /**
     * Compact-card holder that builds MyCardBinding by hand, looking up each required child in
     * turn.
     */
    public final class FeedTagHolder extends RecyclerView.ViewHolder {
        public MyCardBinding binding;

        public FeedTagHolder(View view) {
            super(view);
            // id of the view that is checked next, reported if it is missing
            int missingId = R.id.layout;
            LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout);
            if (layout != null) {
                // The root view serves both as the binding root and as cardLayout, so it must be a
                // LinearLayout or this cast throws.
                LinearLayout rootLayout = (LinearLayout) view;
                missingId = R.id.tag_status;
                LinearLayout tagStatus = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tag_status);
                if (tagStatus != null) {
                    missingId = R.id.tag_status_text;
                    TextView tagStatusText = (TextView) ViewBindings.findChildViewById(view, R.id.tag_status_text);
                    if (tagStatusText != null) {
                        missingId = R.id.tag_supply_demand;
                        LinearLayout tagSupplyDemand = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tag_supply_demand);
                        if (tagSupplyDemand != null) {
                            missingId = R.id.tag_supply_demand_text;
                            TextView tagSupplyDemandText = (TextView) ViewBindings.findChildViewById(view, R.id.tag_supply_demand_text);
                            if (tagSupplyDemandText != null) {
                                missingId = R.id.txt_commodity_name;
                                TextView txtCommodityName = (TextView) ViewBindings.findChildViewById(view, R.id.txt_commodity_name);
                                if (txtCommodityName != null) {
                                    // Reached only when all six children are found; the argument
                                    // order must match MyCardBinding's constructor.
                                    binding = new MyCardBinding(rootLayout, layout, rootLayout, tagStatus, tagStatusText, tagSupplyDemand, tagSupplyDemandText, txtCommodityName);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            // Names the first missing child: if tag_status is absent, missingId still holds
            // R.id.tag_status and the message ends with its resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }
}
