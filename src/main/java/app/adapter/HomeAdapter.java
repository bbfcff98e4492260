/*
 * Drives a RecyclerView feed in which each SpanGroup row has a kind from 0 to 8 that chooses one
 * of nine row layouts and holders. onCreateViewHolder inflates that layout, and the holder
 * resolves its child views at once, throwing on the first absent id. onBindViewHolder casts the
 * holder by the same kind, reorders some tile lists in place, and fills each slot from the row's
 * tiles by index. Image slots load through Glide and call openLink when tapped, while card slots
 * go through four bind helpers that branch on each tile's mode. Each slot binds in its own try, so
 * a short tile list or bad data hides only that slot.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.g1_2;
import androidx.fragment.app.h1_2;
import androidx.recyclerview.widget.RecyclerView;

import app.state.SessionState;
import app.model.invoice.InvoiceModel;
import app.model.link.LinkAction;
import registration.RegistrationForm;
import app.bravitia.R;
import app.bravitia.callbacks.RowBinding;
import app.cache2.AppUtils;
import app.cache2.ViewUtils;
import units.SpanGroup;
import ui.binding.CommodityItemBinding;
import ui.binding.CompactCardBinding;
import ui.binding.CommodityCardBinding;
import ui.binding.JobFormBinding;
import ui.binding.LayoutHolder;
import databinding.PersonalInfoBinding;
import cards.TwoCardBinding;
import rows.SupplyRowBinding;
import segments.FixSegmentBinding;
import images.ImageBinding;
import helpers.ShapeUtils;
import sorting.TileComparator;
import styling.TextColorHelper;
import helpers.UrlBuilder;
import imageload.ImageRequest;
import imaging.ImageLoader;
import views.ViewFinder;
import tasks.DeferredLayoutTask;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.ralteria.tamukandroidclient.ui.biz.commodity.detail.CommodityInfoActivity;
import ir.ralteria.tamukandroidclient.ui.biz.post.add_edit.AddEditPostActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.other_profile.OtherProfileActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The kind switch in onCreateViewHolder and the one in onBindViewHolder must stay in step. Each
 * case in onBindViewHolder casts the holder to the class that the matching creation case built, so
 * adding a row layout means adding a holder class and a case to both switches.
 */
public final class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by getItemCount, getItemViewType and onBindViewHolder. The constructor keeps the
     * caller's list itself, so the tile lists sorted during binding are the caller's own
     * SpanGroups, and the caller must notify the adapter after changing it.
     */
    public ArrayList<SpanGroup> items;
    /**
     * Used for Glide, image loading, resources, toasts and starting activities. It starts as the
     * constructor argument and is replaced by the parent's context each time onCreateViewHolder
     * runs, so later binds and taps use that context.
     */
    public Context context;

    /**
     * Stores both arguments as given without checks, so a null list fails with a
     * NullPointerException at the first getItemCount call.
     */
    public HomeAdapter(Context context, ArrayList<SpanGroup> items) {
        this.items = items;
        this.context = context;
    }

    /**
     * Holder for kind 1: two JobFormBinding cards under a LinearLayout root, filled from tiles 0
     * and 1.
     */
    public final class PostPairHolder extends RecyclerView.ViewHolder {
        /**
         * Built once in the constructor and reused on every bind. It is never null once
         * construction returns, because the constructor either assigns it or throws.
         */
        public RowBinding binding;

        // Looks the cards up like a generated view binding and fails on the first missing id.
        public PostPairHolder(View itemView) {
            super(itemView);
            // Tracks the id being looked up so the exception at the end can name it. It starts at
            // card1 because that lookup runs first.
            int missingId = R.id.card1;
            View card1View = ViewFinder.findChildViewById(itemView, R.id.card1);
            if (card1View != null) {
                JobFormBinding card1 = JobFormBinding.bind(card1View);
                View card2View = ViewFinder.findChildViewById(itemView, R.id.card2);
                if (card2View != null) {
                    JobFormBinding card2 = JobFormBinding.bind(card2View);
                    // The cast assumes the inflated root is a LinearLayout; any other root throws
                    // ClassCastException here instead of the NullPointerException below.
                    binding = new RowBinding((LinearLayout) itemView, card1, card2, 3);
                    return;
                }
                // Only reached when card1 was found and card2 was not, so the message names card2.
                missingId = R.id.card2;
            }
            // Turns the numeric id into its resource name, so the failure message shows the
            // layout's id name rather than a raw integer.
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Holder for kind 2: two image slots, card1 and card2, plus a JobFormBinding card3.
     * onBindViewHolder fills card3 from tile 0 and the images from tiles 1 and 2, after sorting.
     */
    public final class ImagePostHolder extends RecyclerView.ViewHolder {
        public LayoutHolder binding;

        public ImagePostHolder(View itemView) {
            super(itemView);
            // Unlike PostPairHolder, the tracked id moves forward before each lookup, so whichever
            // lookup returns null is the one named.
            int missingId = R.id.card1;
            View card1View = ViewFinder.findChildViewById(itemView, R.id.card1);
            if (card1View != null) {
                // card1 must itself be a ShapeableImageView, or the cast throws
                // ClassCastException. The same view is passed as both ImageBinding arguments.
                ShapeableImageView card1Image = (ShapeableImageView) card1View;
                ImageBinding card1 = new ImageBinding(card1Image, card1Image);
                missingId = R.id.card2;
                View card2View = ViewFinder.findChildViewById(itemView, R.id.card2);
                if (card2View != null) {
                    ShapeableImageView card2Image = (ShapeableImageView) card2View;
                    ImageBinding card2 = new ImageBinding(card2Image, card2Image);
                    missingId = R.id.card3;
                    View card3View = ViewFinder.findChildViewById(itemView, R.id.card3);
                    if (card3View != null) {
                        JobFormBinding card3 = JobFormBinding.bind(card3View);
                        LinearLayout rootLayout = (LinearLayout) itemView;
                        // Construction succeeds only when all three ids exist. Any missing one
                        // skips to the throw below without assigning binding.
                        binding = new LayoutHolder(rootLayout, card1, card2, card3, rootLayout, 2);
                        return;
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Holder for kind 3, built like ImagePostHolder but bound in a different order: images card1
     * and card2 take tiles 0 and 1, and JobFormBinding card3 takes tile 2.
     */
    public final class ImageThreeHolder extends RecyclerView.ViewHolder {
        public SupplyRowBinding binding;

        public ImageThreeHolder(View itemView) {
            super(itemView);
            int missingId = R.id.card1;
            View card1View = ViewFinder.findChildViewById(itemView, R.id.card1);
            if (card1View != null) {
                ShapeableImageView card1Image = (ShapeableImageView) card1View;
                ImageBinding card1 = new ImageBinding(card1Image, card1Image);
                missingId = R.id.card2;
                View card2View = ViewFinder.findChildViewById(itemView, R.id.card2);
                if (card2View != null) {
                    ShapeableImageView card2Image = (ShapeableImageView) card2View;
                    ImageBinding card2 = new ImageBinding(card2Image, card2Image);
                    missingId = R.id.card3;
                    View card3View = ViewFinder.findChildViewById(itemView, R.id.card3);
                    if (card3View != null) {
                        JobFormBinding card3 = JobFormBinding.bind(card3View);
                        LinearLayout rootLayout = (LinearLayout) itemView;
                        // Same lookup chain as ImagePostHolder, but the result is a
                        // SupplyRowBinding, which takes no trailing extra argument.
                        binding = new SupplyRowBinding(rootLayout, card1, card2, card3, rootLayout);
                        return;
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Holder for kind 4: four ShapeableImageView slots, card1 to card4, each wrapped in its own
     * ImageBinding and filled from tiles 0 to 3 in order.
     */
    public final class FourImageHolder extends RecyclerView.ViewHolder {
        public FixSegmentBinding binding;

        public FourImageHolder(View itemView) {
            super(itemView);
            // Four nested lookups. The tracked id moves forward just before each one, so a layout
            // missing card3 fails naming card3 even though card1 and card2 were found.
            int missingId = R.id.card1;
            View card1View = ViewFinder.findChildViewById(itemView, R.id.card1);
            if (card1View != null) {
                ShapeableImageView card1Image = (ShapeableImageView) card1View;
                ImageBinding card1 = new ImageBinding(card1Image, card1Image);
                missingId = R.id.card2;
                View card2View = ViewFinder.findChildViewById(itemView, R.id.card2);
                if (card2View != null) {
                    ShapeableImageView card2Image = (ShapeableImageView) card2View;
                    ImageBinding card2 = new ImageBinding(card2Image, card2Image);
                    missingId = R.id.card3;
                    View card3View = ViewFinder.findChildViewById(itemView, R.id.card3);
                    if (card3View != null) {
                        ShapeableImageView card3Image = (ShapeableImageView) card3View;
                        ImageBinding card3 = new ImageBinding(card3Image, card3Image);
                        missingId = R.id.card4;
                        View card4View = ViewFinder.findChildViewById(itemView, R.id.card4);
                        if (card4View != null) {
                            ShapeableImageView card4Image = (ShapeableImageView) card4View;
                            ImageBinding card4 = new ImageBinding(card4Image, card4Image);
                            LinearLayout rootLayout = (LinearLayout) itemView;
                            // Reached only when all four slots exist. Every cast above also
                            // requires each slot to be a ShapeableImageView.
                            binding = new FixSegmentBinding(rootLayout, card1, card2, card3, card4, rootLayout);
                            return;
                        }
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Holder for kind 5: three CompactCardBinding cards, filled through bindCompactCard from tiles
     * 0, 1 and 2.
     */
    public final class ThreeCardHolder extends RecyclerView.ViewHolder {
        public PersonalInfoBinding binding;

        public ThreeCardHolder(View itemView) {
            super(itemView);
            int missingId = R.id.card1;
            View card1View = ViewFinder.findChildViewById(itemView, R.id.card1);
            if (card1View != null) {
                CompactCardBinding card1 = CompactCardBinding.bind(card1View);
                missingId = R.id.card2;
                View card2View = ViewFinder.findChildViewById(itemView, R.id.card2);
                if (card2View != null) {
                    CompactCardBinding card2 = CompactCardBinding.bind(card2View);
                    missingId = R.id.card3;
                    View card3View = ViewFinder.findChildViewById(itemView, R.id.card3);
                    if (card3View != null) {
                        CompactCardBinding card3 = CompactCardBinding.bind(card3View);
                        LinearLayout rootLayout = (LinearLayout) itemView;
                        // All three cards are compact, so onBindViewHolder shows and hides each
                        // card through its secondaryContainer.
                        binding = new PersonalInfoBinding(rootLayout, card1, card2, card3, rootLayout, 3);
                        return;
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Holder for kind 0: a single full commodity card. It requires sixteen ids and hands fifteen
     * of the views it finds to CommodityItemBinding.
     */
    public final class CommodityHolder extends RecyclerView.ViewHolder {
        public CommodityItemBinding binding;

        public CommodityHolder(View itemView) {
            super(itemView);
            // Each lookup below first sets this to its own id, so the throw names exactly the
            // first id that the layout lacks.
            int missingId = R.id.bottom_layout;
            RelativeLayout bottomLayout = (RelativeLayout) ViewFinder.findChildViewById(itemView, R.id.bottom_layout);
            if (bottomLayout != null) {
                missingId = R.id.ch1;
                // ch1 only has to exist. The view is checked and then dropped, not kept in the
                // binding.
                if ((LinearLayout) ViewFinder.findChildViewById(itemView, R.id.ch1) != null) {
                    RelativeLayout rootLayout = (RelativeLayout) itemView;
                    missingId = R.id.img_commodity_photo;
                    ShapeableImageView commodityPhoto = (ShapeableImageView) ViewFinder.findChildViewById(itemView,
                            R.id.img_commodity_photo);
                    if (commodityPhoto != null) {
                        missingId = R.id.img_user_profile_photo;
                        CircleImageView userProfilePhoto = (CircleImageView) ViewFinder.findChildViewById(itemView,
                                R.id.img_user_profile_photo);
                        if (userProfilePhoto != null) {
                            missingId = R.id.layoutInfo;
                            RelativeLayout infoLayout = (RelativeLayout) ViewFinder.findChildViewById(itemView,
                                    R.id.layoutInfo);
                            if (infoLayout != null) {
                                missingId = R.id.price_text;
                                TextView priceText = (TextView) ViewFinder.findChildViewById(itemView, R.id.price_text);
                                if (priceText != null) {
                                    missingId = R.id.tag_supply_demand;
                                    RelativeLayout tagLayout = (RelativeLayout) ViewFinder.findChildViewById(itemView,
                                            R.id.tag_supply_demand);
                                    if (tagLayout != null) {
                                        missingId = R.id.tag_supply_demand_text;
                                        TextView tagText = (TextView) ViewFinder.findChildViewById(itemView,
                                                R.id.tag_supply_demand_text);
                                        if (tagText != null) {
                                            missingId = R.id.txt_commodity_name;
                                            TextView commodityName = (TextView) ViewFinder.findChildViewById(itemView,
                                                    R.id.txt_commodity_name);
                                            if (commodityName != null) {
                                                missingId = R.id.txt_commodity_place;
                                                TextView commodityPlace = (TextView) ViewFinder.findChildViewById(
                                                        itemView, R.id.txt_commodity_place);
                                                if (commodityPlace != null) {
                                                    missingId = R.id.txt_commodity_price;
                                                    TextView commodityPrice = (TextView) ViewFinder.findChildViewById(
                                                            itemView, R.id.txt_commodity_price);
                                                    if (commodityPrice != null) {
                                                        missingId = R.id.txt_commodity_short_desc;
                                                        TextView shortDesc = (TextView) ViewFinder.findChildViewById(
                                                                itemView, R.id.txt_commodity_short_desc);
                                                        if (shortDesc != null) {
                                                            missingId = R.id.txt_commodity_validate;
                                                            TextView validate = (TextView) ViewFinder.findChildViewById(
                                                                    itemView, R.id.txt_commodity_validate);
                                                            if (validate != null) {
                                                                missingId = R.id.txt_commodity_validate_title;
                                                                TextView validateTitle = (TextView) ViewFinder
                                                                        .findChildViewById(itemView,
                                                                                R.id.txt_commodity_validate_title);
                                                                if (validateTitle != null) {
                                                                    missingId = R.id.txt_long_desc;
                                                                    TextView longDesc = (TextView) ViewFinder
                                                                            .findChildViewById(itemView,
                                                                                    R.id.txt_long_desc);
                                                                    if (longDesc != null) {
                                                                        missingId = R.id.txt_username;
                                                                        TextView username = (TextView) ViewFinder
                                                                                .findChildViewById(itemView,
                                                                                        R.id.txt_username);
                                                                        if (username != null) {
                                                                            // Reached only after all sixteen lookups succeed.
                                                                            // The argument order must match
                                                                            // CommodityItemBinding's constructor, because many
                                                                            // neighbouring arguments share the TextView type and
                                                                            // a swapped pair would still compile.
                                                                            binding = new CommodityItemBinding(
                                                                                    bottomLayout, commodityPhoto,
                                                                                    userProfilePhoto, infoLayout,
                                                                                    priceText, tagLayout, tagText,
                                                                                    commodityName, commodityPlace,
                                                                                    commodityPrice, shortDesc,
                                                                                    validate, validateTitle, longDesc,
                                                                                    username);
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
            // Every failed check above falls through to here, with missingId holding the id that
            // was absent.
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Holder for kind 7: a wide CommodityCardBinding in card1 and a CompactCardBinding in card2.
     */
    public final class TwoCardHolder extends RecyclerView.ViewHolder {
        public TwoCardBinding binding;

        public TwoCardHolder(View itemView) {
            super(itemView);
            // Same two-step pattern as PostPairHolder: the id changes to card2 only after card1 is
            // found and card2 is not.
            int missingId = R.id.card1;
            View card1View = ViewFinder.findChildViewById(itemView, R.id.card1);
            if (card1View != null) {
                CommodityCardBinding card1 = CommodityCardBinding.bind(card1View);
                View card2View = ViewFinder.findChildViewById(itemView, R.id.card2);
                if (card2View != null) {
                    CompactCardBinding card2 = CompactCardBinding.bind(card2View);
                    LinearLayout rootLayout = (LinearLayout) itemView;
                    // onBindViewHolder reads these as cardOne and cardTwo and fills them from
                    // tiles 0 and 1, after sorting the tiles with TileComparator(1).
                    binding = new TwoCardBinding(rootLayout, card1, card2, rootLayout);
                    return;
                }
                missingId = R.id.card2;
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Holder for kind 6: the mirror of TwoCardHolder, with the compact card in card1 and the wide
     * card in card2.
     */
    public final class MixedCardHolder extends RecyclerView.ViewHolder {
        public androidx.fragment.app.n0_2 binding;

        public MixedCardHolder(View itemView) {
            super(itemView);
            int missingId = R.id.card1;
            View card1View = ViewFinder.findChildViewById(itemView, R.id.card1);
            if (card1View != null) {
                CompactCardBinding card1 = CompactCardBinding.bind(card1View);
                View card2View = ViewFinder.findChildViewById(itemView, R.id.card2);
                if (card2View != null) {
                    CommodityCardBinding card2 = CommodityCardBinding.bind(card2View);
                    LinearLayout rootLayout = (LinearLayout) itemView;
                    binding = new androidx.fragment.app.n0_2(rootLayout, card1, card2, rootLayout);
                    return;
                }
                missingId = R.id.card2;
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Holder for kind 8, the only holder that hands the lookup to RowBinding.bind instead of
     * walking ids itself. onBindViewHolder treats its card1 as the tappable RelativeLayout and its
     * card2 as the ShapeableImageView.
     */
    public final class SingleImageHolder extends RecyclerView.ViewHolder {
        public RowBinding binding;

        public SingleImageHolder(View itemView) {
            super(itemView);
            binding = RowBinding.bind(itemView);
        }
    }


    /**
     * Binds one row by casting the holder to the class chosen by the same kind. In each slot's
     * try, the slot is first made VISIBLE so that a recycled holder hidden in an earlier row shows
     * again. Any exception then makes the slot INVISIBLE, which keeps its space so the row does
     * not reflow. Such an exception can be an IndexOutOfBoundsException when the row has fewer
     * tiles than slots, or a NullPointerException from missing data.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Final so the click listeners created below can use it. Those listeners read the tile
        // list at tap time, not at bind time.
        final SpanGroup spanGroup = items.get(position);
        switch (getItemViewType(position)) {
            // Kind 1: two JobFormBinding cards from tiles 0 and 1. A row with one tile binds
            // card1, and card2 is left invisible when tiles.get(1) throws.
            case 1:
                PostPairHolder postPairHolder = (PostPairHolder) holder;
                try {
                    ((LinearLayout) ((JobFormBinding) postPairHolder.binding.card1).contentLayout).setVisibility(View.VISIBLE);
                    // If bindCardItem throws partway, the views it already filled keep their new
                    // values, but the catch hides the whole contentLayout, so the partial state is
                    // not seen.
                    bindCardItem((JobFormBinding) postPairHolder.binding.card1, spanGroup.tiles.get(0));
                } catch (Exception e) {
                    ((LinearLayout) ((JobFormBinding) postPairHolder.binding.card1).contentLayout).setVisibility(View.INVISIBLE);
                }
                try {
                    ((LinearLayout) ((JobFormBinding) postPairHolder.binding.card2).contentLayout).setVisibility(View.VISIBLE);
                    bindCardItem((JobFormBinding) postPairHolder.binding.card2, spanGroup.tiles.get(1));
                } catch (Exception e) {
                    ((LinearLayout) ((JobFormBinding) postPairHolder.binding.card2).contentLayout).setVisibility(View.INVISIBLE);
                }
                break;
            case 2:
                // Type2FirstComparator moves tiles whose pageNumber is 2 to the front.
                // Collections.sort is stable, so the other tiles keep their order: pageNumbers [1,
                // 2, 1] become [2, 1, 1]. The sort changes the SpanGroup's own list, so binding
                // the same row again sorts an already sorted list and gives the same order.
                Collections.sort(spanGroup.tiles, new Type2FirstComparator());
                final ImagePostHolder imagePostHolder = (ImagePostHolder) holder;
                try {
                    ((LinearLayout) ((JobFormBinding) imagePostHolder.binding.card3).contentLayout).setVisibility(View.VISIBLE);
                    bindCardItem((JobFormBinding) imagePostHolder.binding.card3, spanGroup.tiles.get(0));
                } catch (Exception e) {
                    ((LinearLayout) ((JobFormBinding) imagePostHolder.binding.card3).contentLayout).setVisibility(View.INVISIBLE);
                }
                // Image slot: the tile's session.image.path is appended to the fixed download base
                // URL and loaded by Glide into the card's image view.
                try {
                    ((ShapeableImageView) ((ImageBinding) imagePostHolder.binding.card1).image).setVisibility(View.VISIBLE);
                    Glide.with(context).load("https://media.example/downloads/" + spanGroup.tiles.get(1).session.image.path)
                            .into((ShapeableImageView) ((ImageBinding) imagePostHolder.binding.card1).image);
                    ShapeableImageView image = (ShapeableImageView) ((ImageBinding) imagePostHolder.binding.card1).image;
                    // Copies the view's current ShapeAppearanceModel, sets every corner to the
                    // R.dimen._2cdp size and applies it back. The other shape settings carry over
                    // from the copied model.
                    com.google.android.material.shape.ShapeAppearanceModel shapeAppearanceModel = image.getShapeAppearanceModel();
                    com.google.android.material.shape.ShapeAppearanceModel.Builder shapeAppearanceBuilder = new com.google.android.material.shape.ShapeAppearanceModel.Builder(shapeAppearanceModel);
                    shapeAppearanceBuilder.setAllCornerSizes(context.getResources().getDimension(R.dimen._2cdp));
                    image.setShapeAppearanceModel(shapeAppearanceBuilder.build());
                    // A session kind of "nothing" marks a tile with no link. Its listener is
                    // cleared so that a recycled view does not keep opening the link of the row it
                    // showed before. Every other kind gets a listener, including kinds that
                    // openLink does not handle.
                    if (!spanGroup.tiles.get(1).session.kind.equals("nothing")) {
                        ((ShapeableImageView) ((ImageBinding) imagePostHolder.binding.card1).image).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Looks the tile up again at tap time. Re-sorting by this method
                                // keeps the same order, so the index still points at the tile
                                // shown here.
                                openLink(spanGroup.tiles.get(1).session);
                            }
                        });
                    } else {
                        ((ShapeableImageView) ((ImageBinding) imagePostHolder.binding.card1).image).setOnClickListener(null);
                    }
                } catch (Exception e) {
                    ((ShapeableImageView) ((ImageBinding) imagePostHolder.binding.card1).image).setVisibility(View.INVISIBLE);
                }
                // Same steps as card1, but tile 2 goes into card2. In a row with only two tiles,
                // this slot is hidden through the IndexOutOfBoundsException.
                try {
                    ((ShapeableImageView) ((ImageBinding) imagePostHolder.binding.card2).image).setVisibility(View.VISIBLE);
                    Glide.with(context).load("https://media.example/downloads/" + spanGroup.tiles.get(2).session.image.path)
                            .into((ShapeableImageView) ((ImageBinding) imagePostHolder.binding.card2).image);
                    ShapeableImageView image = (ShapeableImageView) ((ImageBinding) imagePostHolder.binding.card2).image;
                    com.google.android.material.shape.ShapeAppearanceModel shapeAppearanceModel = image.getShapeAppearanceModel();
                    com.google.android.material.shape.ShapeAppearanceModel.Builder shapeAppearanceBuilder = new com.google.android.material.shape.ShapeAppearanceModel.Builder(shapeAppearanceModel);
                    shapeAppearanceBuilder.setAllCornerSizes(context.getResources().getDimension(R.dimen._2cdp));
                    image.setShapeAppearanceModel(shapeAppearanceBuilder.build());
                    if (!spanGroup.tiles.get(2).session.kind.equals("nothing")) {
                        ((ShapeableImageView) ((ImageBinding) imagePostHolder.binding.card2).image).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openLink(spanGroup.tiles.get(2).session);
                            }
                        });
                    } else {
                        ((ShapeableImageView) ((ImageBinding) imagePostHolder.binding.card2).image).setOnClickListener(null);
                    }
                } catch (Exception e) {
                    ((ShapeableImageView) ((ImageBinding) imagePostHolder.binding.card2).image).setVisibility(View.INVISIBLE);
                }

                break;
            // Kind 3 mirrors kind 2 with the roles swapped. Tiles with pageNumber 3 move to the
            // front, tiles 0 and 1 fill the two images, and tile 2 fills the JobFormBinding card3.
            // For pageNumbers [3, 1, 3] the stable sort gives [3, 3, 1], so both pageNumber 3
            // tiles become images.
            case 3:
                Collections.sort(spanGroup.tiles, new Type3FirstComparator());
                final ImageThreeHolder imageThreeHolder = (ImageThreeHolder) holder;
                try {
                    ((ShapeableImageView) ((ImageBinding) imageThreeHolder.binding.card1).image).setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load("https://media.example/downloads/" + spanGroup.tiles.get(0).session.image.path)
                            .into((ShapeableImageView) ((ImageBinding) imageThreeHolder.binding.card1).image);
                    ShapeableImageView image = (ShapeableImageView) ((ImageBinding) imageThreeHolder.binding.card1).image;
                    com.google.android.material.shape.ShapeAppearanceModel shapeAppearanceModel = image.getShapeAppearanceModel();
                    com.google.android.material.shape.ShapeAppearanceModel.Builder shapeAppearanceBuilder = new com.google.android.material.shape.ShapeAppearanceModel.Builder(shapeAppearanceModel);
                    shapeAppearanceBuilder.setAllCornerSizes(context.getResources().getDimension(R.dimen._2cdp));
                    image.setShapeAppearanceModel(shapeAppearanceBuilder.build());
                    if (!spanGroup.tiles.get(0).session.kind.equals("nothing")) {
                        ((ShapeableImageView) ((ImageBinding) imageThreeHolder.binding.card1).image).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openLink(spanGroup.tiles.get(0).session);
                            }
                        });
                    } else {
                        ((ShapeableImageView) ((ImageBinding) imageThreeHolder.binding.card1).image).setOnClickListener(null);
                    }
                } catch (Exception e) {
                    ((ShapeableImageView) ((ImageBinding) imageThreeHolder.binding.card1).image).setVisibility(View.INVISIBLE);
                }
                try {
                    ((ShapeableImageView) ((ImageBinding) imageThreeHolder.binding.card2).image).setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load("https://media.example/downloads/" + spanGroup.tiles.get(1).session.image.path)
                            .into((ShapeableImageView) ((ImageBinding) imageThreeHolder.binding.card2).image);
                    ShapeableImageView image = (ShapeableImageView) ((ImageBinding) imageThreeHolder.binding.card2).image;
                    com.google.android.material.shape.ShapeAppearanceModel shapeAppearanceModel = image.getShapeAppearanceModel();
                    com.google.android.material.shape.ShapeAppearanceModel.Builder shapeAppearanceBuilder = new com.google.android.material.shape.ShapeAppearanceModel.Builder(shapeAppearanceModel);
                    shapeAppearanceBuilder.setAllCornerSizes(context.getResources().getDimension(R.dimen._2cdp));
                    image.setShapeAppearanceModel(shapeAppearanceBuilder.build());
                    if (!spanGroup.tiles.get(1).session.kind.equals("nothing")) {
                        ((ShapeableImageView) ((ImageBinding) imageThreeHolder.binding.card2).image).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openLink(spanGroup.tiles.get(1).session);
                            }
                        });
                    } else {
                        ((ShapeableImageView) ((ImageBinding) imageThreeHolder.binding.card2).image).setOnClickListener(null);
                    }
                } catch (Exception e) {
                    ((ShapeableImageView) ((ImageBinding) imageThreeHolder.binding.card2).image).setVisibility(View.INVISIBLE);
                }
                // card3 takes the third tile. With a two-tile row this throws and the card is
                // hidden, while both images still show.
                try {
                    ((LinearLayout) ((JobFormBinding) imageThreeHolder.binding.card3).contentLayout).setVisibility(View.VISIBLE);
                    bindCardItem((JobFormBinding) imageThreeHolder.binding.card3, spanGroup.tiles.get(2));
                } catch (Exception e) {
                    ((LinearLayout) ((JobFormBinding) imageThreeHolder.binding.card3).contentLayout).setVisibility(View.INVISIBLE);
                }
                break;
            // Kind 4: four images from tiles 0 to 3 in list order. There is no sort and no corner
            // reshaping, so each view keeps the shape its layout gives it.
            case 4:
                final FourImageHolder fourImageHolder = (FourImageHolder) holder;
                try {
                    // Here the load starts before the slot is made visible. An exception from the
                    // URL expression, such as a missing tile, skips both steps, and the catch
                    // hides the slot.
                    Glide.with(context)
                            .load("https://media.example/downloads/" + spanGroup.tiles.get(0).session.image.path)
                            .into((ShapeableImageView) ((ImageBinding) fourImageHolder.binding.card1).image);
                    ((ShapeableImageView) ((ImageBinding) fourImageHolder.binding.card1).image).setVisibility(View.VISIBLE);
                    if (!spanGroup.tiles.get(0).session.kind.equals("nothing")) {
                        ((ShapeableImageView) ((ImageBinding) fourImageHolder.binding.card1).image).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openLink(spanGroup.tiles.get(0).session);
                            }
                        });
                    } else {
                        ((ShapeableImageView) ((ImageBinding) fourImageHolder.binding.card1).image).setOnClickListener(null);
                    }
                } catch (Exception e) {
                    ((ShapeableImageView) ((ImageBinding) fourImageHolder.binding.card1).image).setVisibility(View.INVISIBLE);
                }
                try {
                    Glide.with(context)
                            .load("https://media.example/downloads/" + spanGroup.tiles.get(1).session.image.path)
                            .into((ShapeableImageView) ((ImageBinding) fourImageHolder.binding.card2).image);
                    ((ShapeableImageView) ((ImageBinding) fourImageHolder.binding.card2).image).setVisibility(View.VISIBLE);
                    if (!spanGroup.tiles.get(1).session.kind.equals("nothing")) {
                        ((ShapeableImageView) ((ImageBinding) fourImageHolder.binding.card2).image).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openLink(spanGroup.tiles.get(1).session);
                            }
                        });
                    } else {
                        ((ShapeableImageView) ((ImageBinding) fourImageHolder.binding.card2).image).setOnClickListener(null);
                    }
                } catch (Exception e) {
                    ((ShapeableImageView) ((ImageBinding) fourImageHolder.binding.card2).image).setVisibility(View.INVISIBLE);
                }
                try {
                    Glide.with(context)
                            .load("https://media.example/downloads/" + spanGroup.tiles.get(2).session.image.path)
                            .into((ShapeableImageView) ((ImageBinding) fourImageHolder.binding.card3).image);
                    ((ShapeableImageView) ((ImageBinding) fourImageHolder.binding.card3).image).setVisibility(View.VISIBLE);
                    if (!spanGroup.tiles.get(2).session.kind.equals("nothing")) {
                        ((ShapeableImageView) ((ImageBinding) fourImageHolder.binding.card3).image).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openLink(spanGroup.tiles.get(2).session);
                            }
                        });
                    } else {
                        ((ShapeableImageView) ((ImageBinding) fourImageHolder.binding.card3).image).setOnClickListener(null);
                    }
                } catch (Exception e) {
                    ((ShapeableImageView) ((ImageBinding) fourImageHolder.binding.card3).image).setVisibility(View.INVISIBLE);
                }
                // The fourth slot: a row with three tiles shows three images and an invisible
                // fourth slot.
                try {
                    Glide.with(context)
                            .load("https://media.example/downloads/" + spanGroup.tiles.get(3).session.image.path)
                            .into((ShapeableImageView) ((ImageBinding) fourImageHolder.binding.card4).image);
                    ((ShapeableImageView) ((ImageBinding) fourImageHolder.binding.card4).image).setVisibility(View.VISIBLE);
                    if (!spanGroup.tiles.get(3).session.kind.equals("nothing")) {
                        ((ShapeableImageView) ((ImageBinding) fourImageHolder.binding.card4).image).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openLink(spanGroup.tiles.get(3).session);
                            }
                        });
                    } else {
                        ((ShapeableImageView) ((ImageBinding) fourImageHolder.binding.card4).image).setOnClickListener(null);
                    }
                } catch (Exception e) {
                    ((ShapeableImageView) ((ImageBinding) fourImageHolder.binding.card4).image).setVisibility(View.INVISIBLE);
                }
                break;
            // Kind 5: three compact cards from tiles 0, 1 and 2 through bindCompactCard.
            // Visibility is toggled on each card's secondaryContainer.
            case 5:
                final ThreeCardHolder threeCardHolder = (ThreeCardHolder) holder;
                try {
                    ((RelativeLayout) ((CompactCardBinding) threeCardHolder.binding.card1).secondaryContainer).setVisibility(View.VISIBLE);
                    bindCompactCard((CompactCardBinding) threeCardHolder.binding.card1, spanGroup.tiles.get(0));
                } catch (Exception e) {
                    ((RelativeLayout) ((CompactCardBinding) threeCardHolder.binding.card1).secondaryContainer).setVisibility(View.INVISIBLE);
                }
                try {
                    ((RelativeLayout) ((CompactCardBinding) threeCardHolder.binding.card2).secondaryContainer).setVisibility(View.VISIBLE);
                    bindCompactCard((CompactCardBinding) threeCardHolder.binding.card2, spanGroup.tiles.get(1));
                } catch (Exception e) {
                    ((RelativeLayout) ((CompactCardBinding) threeCardHolder.binding.card2).secondaryContainer).setVisibility(View.INVISIBLE);
                }
                try {
                    ((RelativeLayout) ((CompactCardBinding) threeCardHolder.binding.card3).secondaryContainer).setVisibility(View.VISIBLE);
                    bindCompactCard((CompactCardBinding) threeCardHolder.binding.card3, spanGroup.tiles.get(2));
                } catch (Exception e) {
                    ((RelativeLayout) ((CompactCardBinding) threeCardHolder.binding.card3).secondaryContainer).setVisibility(View.INVISIBLE);
                }

                break;
            // Kind 6: the tiles are sorted in place with Type1FirstComparator. Tile 0 then goes
            // through bindCompactCard and tile 1 through bindWideCard.
            case 6:
                Collections.sort(spanGroup.tiles, new Type1FirstComparator());
                final MixedCardHolder mixedCardHolder = (MixedCardHolder) holder;
                try {
                    ((RelativeLayout) ((CompactCardBinding) mixedCardHolder.binding.b).secondaryContainer).setVisibility(View.VISIBLE);
                    bindCompactCard((CompactCardBinding) mixedCardHolder.binding.b, spanGroup.tiles.get(0));
                } catch (Exception e) {
                    ((RelativeLayout) ((CompactCardBinding) mixedCardHolder.binding.b).secondaryContainer).setVisibility(View.INVISIBLE);
                }
                // The wide card's containerLayout is both the view shown here and the view hidden
                // on failure.
                try {
                    ((CommodityCardBinding) mixedCardHolder.binding.c).containerLayout.setVisibility(View.VISIBLE);
                    bindWideCard((CommodityCardBinding) mixedCardHolder.binding.c, spanGroup.tiles.get(1));
                } catch (Exception e) {
                    ((CommodityCardBinding) mixedCardHolder.binding.c).containerLayout.setVisibility(View.INVISIBLE);
                }
                break;
            // Kind 7: the tiles are sorted in place with TileComparator(1). Tile 0 then fills the
            // wide cardOne through bindWideCard, and tile 1 fills the compact cardTwo through
            // bindCompactCard.
            case 7:
                Collections.sort(spanGroup.tiles, new TileComparator(1));
                final TwoCardHolder twoCardHolder = (TwoCardHolder) holder;
                try {
                    ((CommodityCardBinding) twoCardHolder.binding.cardOne).containerLayout.setVisibility(View.VISIBLE);
                    bindWideCard((CommodityCardBinding) twoCardHolder.binding.cardOne, spanGroup.tiles.get(0));
                } catch (Exception e) {
                    ((CommodityCardBinding) twoCardHolder.binding.cardOne).rootLayout.setVisibility(View.INVISIBLE);
                }
                // For this compact card, the view shown and hidden is primaryField, not the
                // secondaryContainer used in kinds 5 and 6.
                try {
                    ((RelativeLayout) ((CompactCardBinding) twoCardHolder.binding.cardTwo).primaryField).setVisibility(View.VISIBLE);
                    bindCompactCard((CompactCardBinding) twoCardHolder.binding.cardTwo, spanGroup.tiles.get(1));
                } catch (Exception e) {
                    ((RelativeLayout) ((CompactCardBinding) twoCardHolder.binding.cardTwo).primaryField).setVisibility(View.INVISIBLE);
                }
                break;
            // Kind 0: a single tile in the full commodity card. Only infoLayout is shown or
            // hidden, and tiles after the first are ignored.
            case 0:
                CommodityHolder commodityHolder = (CommodityHolder) holder;
                try {
                    commodityHolder.binding.infoLayout.setVisibility(View.VISIBLE);
                    bindCommodityCard(commodityHolder.binding, spanGroup.tiles.get(0));
                } catch (Exception e) {
                    commodityHolder.binding.infoLayout.setVisibility(View.INVISIBLE);
                }
                break;
            // Kind 8: one image from tile 0. Unlike the other image slots, the tap listener sits
            // on the surrounding card1 layout, so a tap anywhere on the card opens the link. card1
            // is also the view hidden on failure.
            case 8:
                SingleImageHolder singleImageHolder = (SingleImageHolder) holder;
                try {
                    ((RelativeLayout) singleImageHolder.binding.card1).setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load("https://media.example/downloads/" + spanGroup.tiles.get(0).session.image.path)
                            .into((ShapeableImageView) singleImageHolder.binding.card2);
                    ShapeableImageView image = (ShapeableImageView) singleImageHolder.binding.card2;
                    com.google.android.material.shape.ShapeAppearanceModel shapeAppearanceModel = image.getShapeAppearanceModel();
                    com.google.android.material.shape.ShapeAppearanceModel.Builder shapeAppearanceBuilder = new com.google.android.material.shape.ShapeAppearanceModel.Builder(shapeAppearanceModel);
                    shapeAppearanceBuilder.setAllCornerSizes(context.getResources().getDimension(R.dimen._2cdp));
                    image.setShapeAppearanceModel(shapeAppearanceBuilder.build());
                    if (!spanGroup.tiles.get(0).session.kind.equals("nothing")) {
                        ((RelativeLayout) singleImageHolder.binding.card1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openLink(spanGroup.tiles.get(0).session);
                            }
                        });
                    } else {
                        ((RelativeLayout) singleImageHolder.binding.card1).setOnClickListener(null);
                    }
                } catch (Exception e) {
                    ((RelativeLayout) singleImageHolder.binding.card1).setVisibility(View.INVISIBLE);
                }
                break;

        }
    }

    /**
     * Maps each view type to a layout and the holder that reads it. The holder constructors throw
     * if the inflated layout lacks an id they need, so a broken layout shows up the first time its
     * kind is created.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter's context is replaced by the parent's on every creation, and all later binds
        // and openLink calls use it.
        context = parent.getContext();
        // The cases must cover the kinds returned by getItemViewType, 0 to 8, each paired with the
        // row_item_home layout of the same number.
        switch (viewType) {
            case 1:
                View view = h1_2.h(parent, R.layout.row_item_home_1, null);
                return new PostPairHolder(view);
            case 2:
                View layoutHolder = h1_2.h(parent, R.layout.row_item_home_2, null);
                return new ImagePostHolder(layoutHolder);
            case 3:
                View rowPage3 = h1_2.h(parent, R.layout.row_item_home_3, null);
                return new ImageThreeHolder(rowPage3);
            case 4:
                View fixSegmentBinding = h1_2.h(parent, R.layout.row_item_home_4, null);
                return new FourImageHolder(fixSegmentBinding);
            case 5:
                View rowThreeCard = h1_2.h(parent, R.layout.row_item_home_5, null);
                return new ThreeCardHolder(rowThreeCard);
            case 6:
                View rowMixed = h1_2.h(parent, R.layout.row_item_home_6, null);
                return new MixedCardHolder(rowMixed);
            case 7:
                View rowTwoCard = h1_2.h(parent, R.layout.row_item_home_7, null);
                return new TwoCardHolder(rowTwoCard);
            case 0:
                View rowItemHome0 = h1_2.h(parent, R.layout.row_item_home_0, null);
                return new CommodityHolder(rowItemHome0);
            case 8:
                View singleImageBinding = h1_2.h(parent, R.layout.row_item_home_8, null);
                return new SingleImageHolder(singleImageBinding);

        }
        return new CommodityHolder(null);
    }

    /**
     * Returns the row's SpanGroup.kind unchanged, without any check. A kind must be 0 to 8 to
     * match a case in both switches.
     */
    @Override
    public final int getItemViewType(int position) {
        return items.get(position).kind;
    }

    /**
     * Counts rows, not tiles: a SpanGroup with four tiles is one item.
     */
    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Builds an Intent from a tile's LinkAction according to its kind and starts it. In-app kinds
     * open the profile, commodity or post screens with value as the id extra. External kinds open
     * value as a URI with ACTION_VIEW. An unmatched kind leaves intent null, so the tap does
     * nothing.
     */
    public final void openLink(LinkAction linkAction) {
        Intent intent = null;
        // A switch on a String calls hashCode, so a null kind throws NullPointerException here,
        // outside every try. Matching is exact and case-sensitive.
        switch (linkAction.kind) {
            case "profile":
                try {
                    // Opens OtherProfileActivity with value as the userId extra. Unlike the
                    // external-link intents below, this intent has no FLAG_ACTIVITY_NEW_TASK.
                    intent = new Intent(context, OtherProfileActivity.class);
                    intent.putExtra("userId", linkAction.value);
                } catch (Exception e) {
                    Toast.makeText(context, "خطایی رخ داده است", Toast.LENGTH_SHORT).show();
                }
                break;
            // Same pattern for CommodityInfoActivity with the commodityId extra. This branch has
            // no try of its own, so a failure while building the intent leaves openLink.
            case "commodity":
                intent = new Intent(context, CommodityInfoActivity.class);
                intent.putExtra("commodityId", linkAction.value);
                break;
            // Opens AddEditPostActivity in edit mode, passing isEdit as true and value as postId.
            case "post":
                intent = new Intent(context, AddEditPostActivity.class);
                intent.putExtra("isEdit", true);
                intent.putExtra("postId", linkAction.value);
                break;
            // Opens value with ACTION_VIEW. The instagram package is pinned only when it is
            // installed; otherwise any app that handles the URI may open it.
            case "instagram":
                try {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(linkAction.value));
                    if (ViewUtils.isPackageInstalled(context, "com.instagram.android")) {
                        intent.setPackage("com.instagram.android");
                    }
                    // NEW_TASK lets the external app start from the adapter's context even when
                    // that context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } catch (Exception e) {
                    Toast.makeText(context, "خطایی رخ داده است", Toast.LENGTH_SHORT).show();
                }
                break;
            case "telegram ":
                try {
                    // Same steps as the instagram branch, with the telegram package pinned when it
                    // is installed.
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(linkAction.value));
                    if (ViewUtils.isPackageInstalled(context, "org.telegram.messenger")) {
                        intent.setPackage("org.telegram.messenger");
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } catch (Exception e) {
                    Toast.makeText(context, "خطایی رخ داده است", Toast.LENGTH_SHORT).show();
                }
                break;
            // Five kinds share one branch. It opens value in whatever app handles the URI, with no
            // package pinned.
            case "googlePlay":
            case "cafeBazaar":
            case "webSite":
            case "twitter":
            case "linkedIn":
                try {
                    intent = new Intent(Intent.ACTION_VIEW);
                    if (!linkAction.value.startsWith("http")) {
                        // The prefix is written back into the LinkAction, so the tile keeps the
                        // prefixed value for later taps, and the check above stops it from being
                        // added twice.
                        linkAction.value = "http://" + linkAction.value;
                    }
                    intent.setData(Uri.parse(linkAction.value));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } catch (Exception e) {
                    Toast.makeText(context, "خطایی رخ داده است", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        // A start no app can handle shows the error toast.
        if (intent != null) {
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(context, "خطایی رخ داده است", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Fills a CompactCardBinding from one tile. Mode 1 takes data.profile as an InvoiceModel and
     * uses the supply or demand colors. Any other mode takes data.settings as a RegistrationForm
     * and uses the gray post colors. Exceptions are not caught here, so a null field such as a
     * missing nickname reaches onBindViewHolder's catch, which hides the card.
     */
    public final void bindCompactCard(CompactCardBinding binding, SessionState data) {

        if (data.mode == 1) {
            InvoiceModel commodity = data.profile;
            // The avatar is requested at 100 by 100 with the account-circle placeholder, and only
            // when a photo exists. With no photo, no request is made.
            if (commodity.location.photo != null) {
                ImageLoader imageLoader = ImageLoader.with(context);
                ImageRequest request = ServiceRegistrar.buildImageRequestWithPlaceholder(UrlBuilder.start("https://media.example/downloads/"),
                        commodity.location.photo.path, imageLoader, R.drawable.ic_account_circle_24px);
                request.options.resize(100, 100);
                request.into((CircleImageView) binding.secondaryView, null);
            }
            // The nickname is trimmed first, so a nickname that is empty or only spaces falls back
            // to the name.
            if (commodity.location.nickname.trim().equals("")) {
                ((TextView) binding.userNameText).setText(commodity.location.name);
            } else {
                ((TextView) binding.userNameText).setText(commodity.location.nickname);
            }
            ((TextView) binding.valueText).setVisibility(View.VISIBLE);
            // Shows the first line item's toString, or a fixed label when the list is empty. Items
            // after the first are not shown.
            if (commodity.lineItems.size() > 0) {
                ((TextView) binding.valueText).setText(commodity.lineItems.get(0).toString());
            } else {
                ((TextView) binding.valueText).setText("همه شهرها");
            }
            ((RelativeLayout) binding.secondaryContainer).setOnClickListener(new BravitiaClickDispatcher(0, this));
            ((TextView) binding.detailText).setText(commodity.customerPhone);
            ((RelativeLayout) binding.secondaryContainer).setOnClickListener(new CommodityInfoClickListener(this, commodity, 1));
            // Only the exact string "supply" picks the red supply colors and tag text. Every other
            // customerName, including an empty one, gets the primary demand colors.
            if (commodity.customerName.equals("supply")) {
                h1_2.k(context, R.drawable.background_round_rectangle_red, (RelativeLayout) binding.tagContainer);
                TextColorHelper.setTextColor(context, R.color.colorWhite, (TextView) binding.statusText);
                ((TextView) binding.statusText).setText("عرضه");
                h1_2.k(context, R.drawable.background_red_for_supply, (RelativeLayout) binding.secondaryContainer);
                g1_2.i(context, R.drawable.background_red_for_supply_search_layout, binding.contentLayout);
            } else {
                h1_2.k(context, R.drawable.background_round_rectangle_primary, (RelativeLayout) binding.tagContainer);
                TextColorHelper.setTextColor(context, R.color.colorWhite, (TextView) binding.statusText);
                ((TextView) binding.statusText).setText("تقاضا");
                h1_2.k(context, R.drawable.background_primary_for_demand, (RelativeLayout) binding.secondaryContainer);
                g1_2.i(context, R.drawable.background_blue_for_demand_search_layout, binding.contentLayout);
            }
        } else {
            // Post branch: valueText is set INVISIBLE, so it keeps its space in the card.
            RegistrationForm post = data.settings;
            if (post.address.photo != null) {
                ImageLoader imageLoader = ImageLoader.with(context);
                ImageRequest request = ServiceRegistrar.buildImageRequestWithPlaceholder(UrlBuilder.start("https://media.example/downloads/"),
                        post.address.photo.path, imageLoader, R.drawable.ic_account_circle_24px);
                request.options.resize(100, 100);
                request.into((CircleImageView) binding.secondaryView, null);
            }

            if (post.address.nickname.trim().equals("")) {
                ((TextView) binding.userNameText).setText(post.address.name);
            } else {
                ((TextView) binding.userNameText).setText(post.address.nickname);
            }
            ((TextView) binding.detailText).setText(post.nationalCode);
            ((TextView) binding.valueText).setVisibility(View.INVISIBLE);
            ((RelativeLayout) binding.secondaryContainer).setOnClickListener(new PostInfoClickListener(this, post, 1));
            // Post cards always get the gray tag, white tag text and gray backgrounds, with no
            // supply or demand check.
            h1_2.k(context, R.drawable.background_gray_round_rectangle, (RelativeLayout) binding.tagContainer);
            TextColorHelper.setTextColor(context, R.color.colorWhite, (TextView) binding.statusText);
            ((TextView) binding.statusText).setText("پست");
            h1_2.k(context, R.drawable.background_gray_for_post, (RelativeLayout) binding.secondaryContainer);
            g1_2.i(context, R.drawable.background_gray_for_post_search_layout, binding.contentLayout);
        }

    }

    /**
     * Fills a JobFormBinding card with the same two branches as bindCompactCard. It also loads the
     * tile's main photo into commodityPhoto with reshaped corners. That photo comes from
     * statusInfo.path in the mode 1 branch and from location.path in the other branch.
     */
    public final void bindCardItem(JobFormBinding binding, SessionState data) {
        if (data.mode == 1) {
            InvoiceModel commodity = data.profile;
            if (commodity.location.photo != null) {
                ImageLoader imageLoader = ImageLoader.with(context);
                ImageRequest request = ServiceRegistrar.buildImageRequestWithPlaceholder(UrlBuilder.start("https://media.example/downloads/"),
                        commodity.location.photo.path, imageLoader, R.drawable.ic_account_circle_24px);
                request.options.resize(100, 100);
                request.into((CircleImageView) binding.userProfilePhoto, null);
            }
            if (commodity.location.nickname.trim().equals("")) {
                ((TextView) binding.userName).setText(commodity.location.name);
            } else {
                ((TextView) binding.userName).setText(commodity.location.nickname);
            }
            ((TextView) binding.commodityPlace).setVisibility(View.VISIBLE);
            if (commodity.lineItems.size() > 0) {
                ((TextView) binding.commodityPlace).setText(commodity.lineItems.get(0).toString());
            } else {
                ((TextView) binding.commodityPlace).setText("همه شهرها");
            }
            ((LinearLayout) binding.contentLayout).setOnClickListener(new ActionClickListener(0, this));
            // Builds a shape builder from the photo's current model and passes it with the view to
            // ShapeUtils.applyCornerRadius, along with the R.dimen._2cdp size. This happens before
            // the photo request below starts.
            ShapeableImageView commodityPhoto = (ShapeableImageView) binding.commodityPhoto;
            com.google.android.material.shape.ShapeAppearanceModel shapeAppearanceModel = commodityPhoto.getShapeAppearanceModel();
            com.google.android.material.shape.ShapeAppearanceModel.Builder shapeAppearanceBuilder = ShapeUtils.createBuilder(shapeAppearanceModel, shapeAppearanceModel);
            ShapeUtils.applyCornerRadius(context, R.dimen._2cdp, shapeAppearanceBuilder,
                    shapeAppearanceBuilder, commodityPhoto);
            ImageLoader imageLoader = ImageLoader.with(context);
            // Unlike the avatar, this request always runs and is not resized, with ic_placeholder
            // passed as its placeholder drawable.
            ServiceRegistrar.buildImageRequestWithPlaceholder(UrlBuilder.start("https://media.example/downloads/"), commodity.statusInfo.path,
                    imageLoader, R.drawable.ic_placeholder)
                    .into((ShapeableImageView) binding.commodityPhoto, null);
            ((TextView) binding.commodityName).setText(commodity.customerPhone);
            ((TextView) binding.commodityShortDesc).setText(commodity.customerEmail);
            ((LinearLayout) binding.contentLayout).setOnClickListener(new ActionClickListener(1, this, commodity));
            // Same rule as bindCompactCard: only the exact string "supply" gets red, and anything
            // else gets the primary demand colors.
            if (commodity.customerName.equals("supply")) {
                h1_2.k(context, R.drawable.background_round_rectangle_red, (RelativeLayout) binding.tagContainer);
                TextColorHelper.setTextColor(context, R.color.colorWhite, (TextView) binding.tagText);
                ((TextView) binding.tagText).setText("عرضه");
                g1_2.i(context, R.drawable.background_red_for_supply, (LinearLayout) binding.contentLayout);
                g1_2.i(context, R.drawable.background_red_for_supply_search_layout, binding.bottomLayout);
            } else {
                h1_2.k(context, R.drawable.background_round_rectangle_primary, (RelativeLayout) binding.tagContainer);
                TextColorHelper.setTextColor(context, R.color.colorWhite, (TextView) binding.tagText);
                ((TextView) binding.tagText).setText("تقاضا");
                g1_2.i(context, R.drawable.background_primary_for_demand, (LinearLayout) binding.contentLayout);
                g1_2.i(context, R.drawable.background_blue_for_demand_search_layout, binding.bottomLayout);
            }
        } else {
            // Post branch: the place text is set INVISIBLE, and the tag and backgrounds are forced
            // to the gray post style.
            RegistrationForm post = data.settings;
            if (post.address.photo != null) {
                ImageLoader imageLoader = ImageLoader.with(context);
                ImageRequest request = ServiceRegistrar.buildImageRequestWithPlaceholder(UrlBuilder.start("https://media.example/downloads/"),
                        post.address.photo.path, imageLoader, R.drawable.ic_account_circle_24px);
                request.options.resize(100, 100);
                request.into((CircleImageView) binding.userProfilePhoto, null);
            }
            if (post.address.nickname.trim().equals("")) {
                ((TextView) binding.userName).setText(post.address.name);
            } else {
                ((TextView) binding.userName).setText(post.address.nickname);
            }
            ShapeableImageView commodityPhoto = (ShapeableImageView) binding.commodityPhoto;
            com.google.android.material.shape.ShapeAppearanceModel shapeAppearanceModel = commodityPhoto.getShapeAppearanceModel();
            com.google.android.material.shape.ShapeAppearanceModel.Builder shapeAppearanceBuilder = ShapeUtils.createBuilder(shapeAppearanceModel, shapeAppearanceModel);
            ShapeUtils.applyCornerRadius(context, R.dimen._2cdp, shapeAppearanceBuilder,
                    shapeAppearanceBuilder, commodityPhoto);
            ImageLoader imageLoader = ImageLoader.with(context);
            ServiceRegistrar.buildImageRequestWithPlaceholder(UrlBuilder.start("https://media.example/downloads/"), post.location.path,
                    imageLoader, R.drawable.ic_placeholder)
                    .into((ShapeableImageView) binding.commodityPhoto, null);
            ((TextView) binding.commodityName).setText(post.nationalCode);
            ((TextView) binding.commodityShortDesc).setText(post.birthDate);
            ((TextView) binding.commodityPlace).setVisibility(View.INVISIBLE);
            ((LinearLayout) binding.contentLayout).setOnClickListener(new NavigationClickListener(2, this, post));
            h1_2.k(context, R.drawable.background_gray_round_rectangle, (RelativeLayout) binding.tagContainer);
            TextColorHelper.setTextColor(context, R.color.colorWhite, (TextView) binding.tagText);
            ((TextView) binding.tagText).setText("پست");
            g1_2.i(context, R.drawable.background_gray_for_post, (LinearLayout) binding.contentLayout);
            g1_2.i(context, R.drawable.background_gray_for_post_search_layout, binding.bottomLayout);
        }


    }

    /**
     * Fills the wide CommodityCardBinding with the same branches and field choices as
     * bindCardItem. The mode 1 branch also posts a deferred task on khoobLayout.
     */
    public final void bindWideCard(CommodityCardBinding binding, SessionState data) {
        if (data.mode == 1) {
            InvoiceModel commodity = data.profile;
            if (commodity.location.photo != null) {
                ImageLoader imageLoader = ImageLoader.with(context);
                ImageRequest request = ServiceRegistrar.buildImageRequestWithPlaceholder(UrlBuilder.start("https://media.example/downloads/"),
                        commodity.location.photo.path, imageLoader, R.drawable.ic_account_circle_24px);
                request.options.resize(100, 100);
                request.into(binding.userProfilePhoto, null);
            }

            if (commodity.location.nickname.trim().equals("")) {
                binding.username.setText(commodity.location.name);
            } else {
                binding.username.setText(commodity.location.nickname);
            }
            binding.commodityPlace.setVisibility(View.VISIBLE);
            if (commodity.lineItems.size() > 0) {
                binding.commodityPlace.setText(commodity.lineItems.get(0).toString());
            } else {
                binding.commodityPlace.setText("همه شهرها");
            }
            binding.containerLayout.setOnClickListener(new ActionClickListener2(0, this));
            ShapeableImageView commodityPhoto = binding.commodityPhoto;
            com.google.android.material.shape.ShapeAppearanceModel shapeAppearanceModel = commodityPhoto.getShapeAppearanceModel();
            com.google.android.material.shape.ShapeAppearanceModel.Builder shapeAppearanceBuilder = ShapeUtils.createBuilder(shapeAppearanceModel, shapeAppearanceModel);
            ShapeUtils.applyCornerRadius(context, R.dimen._2cdp, shapeAppearanceBuilder,
                    shapeAppearanceBuilder, commodityPhoto);
            // View.post queues the task on the UI thread, to run once the view is attached, so it
            // runs after this bind call rather than inside it.
            binding.khoobLayout.post(new DeferredLayoutTask(1, binding));
            ImageLoader imageLoader = ImageLoader.with(context);
            ServiceRegistrar.buildImageRequestWithPlaceholder(UrlBuilder.start("https://media.example/downloads/"), commodity.statusInfo.path,
                    imageLoader, R.drawable.ic_placeholder)
                    .into(binding.commodityPhoto, null);
            binding.commodityName.setText(commodity.customerPhone);
            binding.commodityShortDesc.setText(commodity.customerEmail);
            binding.containerLayout.setOnClickListener(new DispatchClickListener(1, this, commodity));
            if (commodity.customerName.equals("supply")) {
                h1_2.k(context, R.drawable.background_round_rectangle_red, (RelativeLayout) binding.tagSupplyDemandLayout);
                TextColorHelper.setTextColor(context, R.color.colorWhite, binding.tagSupplyDemandText);
                binding.tagSupplyDemandText.setText("عرضه");
                h1_2.k(context, R.drawable.background_red_for_supply, binding.containerLayout);
                g1_2.i(context, R.drawable.background_red_for_supply_search_layout, binding.bottomLayout);

            } else {
                h1_2.k(context, R.drawable.background_round_rectangle_primary, (RelativeLayout) binding.tagSupplyDemandLayout);
                TextColorHelper.setTextColor(context, R.color.colorWhite, binding.tagSupplyDemandText);
                binding.tagSupplyDemandText.setText("تقاضا");
                h1_2.k(context, R.drawable.background_primary_for_demand, binding.containerLayout);
                g1_2.i(context, R.drawable.background_blue_for_demand_search_layout, binding.bottomLayout);

            }
        } else {
            // Post branch: as in bindCardItem, post.nationalCode and post.birthDate fill the name
            // and short-description lines, and the place line is hidden.
            RegistrationForm post = data.settings;
            if (post.address.photo != null) {
                ImageLoader imageLoader = ImageLoader.with(context);
                ImageRequest request = ServiceRegistrar.buildImageRequestWithPlaceholder(UrlBuilder.start("https://media.example/downloads/"),
                        post.address.photo.path, imageLoader, R.drawable.ic_account_circle_24px);
                request.options.resize(100, 100);
                request.into(binding.userProfilePhoto, null);
            }

            if (post.address.nickname.trim().equals("")) {
                binding.username.setText(post.address.name);
            } else {
                binding.username.setText(post.address.nickname);
            }
            ShapeableImageView commodityPhoto = binding.commodityPhoto;
            com.google.android.material.shape.ShapeAppearanceModel shapeAppearanceModel = commodityPhoto.getShapeAppearanceModel();
            com.google.android.material.shape.ShapeAppearanceModel.Builder shapeAppearanceBuilder = ShapeUtils.createBuilder(shapeAppearanceModel, shapeAppearanceModel);
            ShapeUtils.applyCornerRadius(context, R.dimen._2cdp, shapeAppearanceBuilder,
                    shapeAppearanceBuilder, commodityPhoto);
            ImageLoader imageLoader = ImageLoader.with(context);
            ServiceRegistrar.buildImageRequestWithPlaceholder(UrlBuilder.start("https://media.example/downloads/"), post.location.path,
                    imageLoader, R.drawable.ic_placeholder)
                    .into(binding.commodityPhoto, null);
            binding.commodityName.setText(post.nationalCode);
            binding.commodityShortDesc.setText(post.birthDate);
            binding.commodityPlace.setVisibility(View.INVISIBLE);
            binding.containerLayout.setOnClickListener(new ActionClickListener(2, this, post));
            h1_2.k(context, R.drawable.background_gray_round_rectangle, (RelativeLayout) binding.tagSupplyDemandLayout);
            TextColorHelper.setTextColor(context, R.color.colorWhite, binding.tagSupplyDemandText);
            binding.tagSupplyDemandText.setText("پست");
            h1_2.k(context, R.drawable.background_gray_for_post, binding.containerLayout);
            g1_2.i(context, R.drawable.background_gray_for_post_search_layout, binding.bottomLayout);
        }

    }

    /**
     * Fills the full kind 0 card. This is the only helper that also fills a price, a validity line
     * and a long description.
     */
    public final void bindCommodityCard(CommodityItemBinding binding, SessionState data) {


        if (data.mode == 1) {
            InvoiceModel commodity = data.profile;
            if (commodity.location.photo != null) {
                ImageLoader imageLoader = ImageLoader.with(context);
                ImageRequest request = ServiceRegistrar.buildImageRequestWithPlaceholder(UrlBuilder.start("https://media.example/downloads/"),
                        commodity.location.photo.path, imageLoader, R.drawable.ic_account_circle_24px);
                request.options.resize(100, 100);
                request.into(binding.userProfilePhoto, null);
            }
            if (commodity.location.nickname.trim().equals("")) {
                binding.usernameText.setText(commodity.location.name);
            } else {
                binding.usernameText.setText(commodity.location.nickname);
            }
            // Made VISIBLE again because the post branch sets it INVISIBLE, and holders are reused
            // between rows.
            binding.commodityPlace.setVisibility(View.VISIBLE);
            if (commodity.lineItems.size() > 0) {
                binding.commodityPlace.setText(commodity.lineItems.get(0).toString());
            } else {
                binding.commodityPlace.setText("همه شهرها");
            }
            ShapeableImageView commodityPhoto = binding.commodityPhoto;
            com.google.android.material.shape.ShapeAppearanceModel shapeAppearanceModel = commodityPhoto.getShapeAppearanceModel();
            com.google.android.material.shape.ShapeAppearanceModel.Builder shapeAppearanceBuilder = ShapeUtils.createBuilder(shapeAppearanceModel, shapeAppearanceModel);
            ShapeUtils.applyCornerRadius(context, R.dimen._2cdp, shapeAppearanceBuilder,
                    shapeAppearanceBuilder, commodityPhoto);
            ImageLoader imageLoader = ImageLoader.with(context);
            ServiceRegistrar.buildImageRequestWithPlaceholder(UrlBuilder.start("https://media.example/downloads/"), commodity.statusInfo.path,
                    imageLoader, R.drawable.ic_placeholder)
                    .into(binding.commodityPhoto, null);
            binding.commodityName.setText(commodity.customerPhone);
            binding.commodityShortDesc.setText(commodity.customerEmail);
            // priceText is restored here because the post branch collapses it with GONE.
            binding.priceText.setVisibility(View.VISIBLE);
            // displayPrice must parse as a long; it is then formatted by AppUtils.formatThousands
            // and followed by the currency label. A null, empty or non-numeric value, or one
            // beyond the long range, throws NumberFormatException, and "---" is shown instead.
            try {
                binding.commodityPrice.setText(AppUtils.formatThousands(Long.parseLong(commodity.displayPrice)) + " ریال ");
            } catch (Exception e) {
                binding.commodityPrice.setText("---");
            }
            // A non-empty currency shows the validity title and puts the currency in validateText.
            // An empty currency hides the title with GONE and clears the text. The title's wording
            // is set further down, in the supply or demand branch.
            if (!commodity.currency.equals("")) {
                binding.validateTitleText.setVisibility(View.VISIBLE);
                binding.validateText.setText(commodity.currency);
            } else {
                binding.validateTitleText.setVisibility(View.GONE);
                binding.validateText.setText("");
            }
            binding.longDescText.setText(commodity.customerAddress);
            binding.infoLayout.setOnClickListener(new CommodityInfoClickListener(this, commodity, 0));
            // Besides the colors, this branch also sets the validity title text, with separate
            // wording for supply and demand.
            if (commodity.customerName.equals("supply")) {
                h1_2.k(context, R.drawable.background_round_rectangle_red, binding.tagSupplyDemandLayout);
                TextColorHelper.setTextColor(context, R.color.colorWhite, binding.tagSupplyDemandText);
                binding.tagSupplyDemandText.setText("عرضه");
                h1_2.k(context, R.drawable.background_red_for_supply, binding.infoLayout);
                h1_2.k(context, R.drawable.background_red_for_supply_search_layout, binding.bottomLayout);
                binding.validateTitleText.setText("اعتبار عرضه تا : ");
            } else {
                h1_2.k(context, R.drawable.background_round_rectangle_primary, binding.tagSupplyDemandLayout);
                TextColorHelper.setTextColor(context, R.color.colorWhite, binding.tagSupplyDemandText);
                binding.tagSupplyDemandText.setText("تقاضا");
                h1_2.k(context, R.drawable.background_primary_for_demand, binding.infoLayout);
                h1_2.k(context, R.drawable.background_blue_for_demand_search_layout, binding.bottomLayout);
                binding.validateTitleText.setText("اعتبار تقاضا تا : ");
            }
        } else {
            // Post branch: the price and validity title are collapsed with GONE, postalCode fills
            // the long description, and the place line is hidden with INVISIBLE.
            RegistrationForm post = data.settings;
            if (post.address.photo != null) {
                ImageLoader imageLoader = ImageLoader.with(context);
                ImageRequest request = ServiceRegistrar.buildImageRequestWithPlaceholder(UrlBuilder.start("https://media.example/downloads/"),
                        post.address.photo.path, imageLoader, R.drawable.ic_account_circle_24px);
                request.options.resize(100, 100);
                request.into(binding.userProfilePhoto, null);
            }
            if (post.address.nickname.trim().equals("")) {
                binding.usernameText.setText(post.address.name);
            } else {
                binding.usernameText.setText(post.address.nickname);
            }
            ShapeableImageView commodityPhoto = binding.commodityPhoto;
            com.google.android.material.shape.ShapeAppearanceModel shapeAppearanceModel = commodityPhoto.getShapeAppearanceModel();
            com.google.android.material.shape.ShapeAppearanceModel.Builder shapeAppearanceBuilder = ShapeUtils.createBuilder(shapeAppearanceModel, shapeAppearanceModel);
            ShapeUtils.applyCornerRadius(context, R.dimen._2cdp, shapeAppearanceBuilder,
                    shapeAppearanceBuilder, commodityPhoto);
            ImageLoader imageLoader = ImageLoader.with(context);
            ServiceRegistrar.buildImageRequestWithPlaceholder(UrlBuilder.start("https://media.example/downloads/"), post.location.path,
                    imageLoader, R.drawable.ic_placeholder)
                    .into(binding.commodityPhoto, null);
            binding.commodityName.setText(post.nationalCode);
            binding.commodityShortDesc.setText(post.birthDate);
            binding.priceText.setVisibility(View.GONE);
            binding.validateTitleText.setVisibility(View.GONE);
            binding.longDescText.setText(post.postalCode);
            binding.commodityPlace.setVisibility(View.INVISIBLE);
            binding.infoLayout.setOnClickListener(new PostInfoClickListener(this, post, 0));
            h1_2.k(context, R.drawable.background_gray_round_rectangle, binding.tagSupplyDemandLayout);
            TextColorHelper.setTextColor(context, R.color.colorWhite, binding.tagSupplyDemandText);
            binding.tagSupplyDemandText.setText("پست");
            h1_2.k(context, R.drawable.background_gray_for_post, binding.infoLayout);
            h1_2.k(context, R.drawable.background_gray_for_post_search_layout, binding.bottomLayout);
        }

    }


}
