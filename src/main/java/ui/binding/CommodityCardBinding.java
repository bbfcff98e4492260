/*
 * Collects the views of a commodity card into one object of public final fields, from the regular
 * card through bind or from the disabled card through bindDisabled. Each factory looks up eleven
 * required children by ID, throws a NullPointerException naming the first ID that returns null,
 * casts the root to RelativeLayout and hands the views to a constructor. The static types of the
 * arguments decide which of the two constructors runs. Most views sit under two field names, and a
 * few names reach different views depending on which factory built the object.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bravitia.R;

import views.ViewFinder;

import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the commodity card layouts: {@link #bind} reads the regular card,
 * {@link #bindDisabled} the card that has a disabled-commodity section.
 */
public final class CommodityCardBinding {
    /**
     * The txt_commodity_name view in both factories; primaryText holds the same reference.
     */
    public final TextView commodityName;

    public final TextView primaryText;
    /**
     * The txt_username view in both factories; ownerNameText holds the same reference.
     */
    public final TextView username;

    public final TextView ownerNameText;
    /**
     * The txt_commodity_place view in both factories; cityText holds the same reference.
     */
    public final TextView commodityPlace;

    public final TextView cityText;
    /**
     * The txt_commodity_short_desc view in both factories; secondaryText holds the same reference.
     */
    public final TextView commodityShortDesc;

    public final TextView secondaryText;

    /**
     * After bind this is the awli view, which requestedLayout also holds.
     */
    public final LinearLayout infoLayout;

    /**
     * Differs by factory: it is the awli view after bind, but the layout_disable_commodity view
     * after bindDisabled, where it is the same object as tagSupplyDemandLayout.
     */
    public final LinearLayout requestedLayout;
    public final LinearLayout bottomLayout;
    /**
     * The img_commodity_photo view in both factories; commodityImage holds the same reference.
     */
    public final ShapeableImageView commodityPhoto;

    public final ShapeableImageView commodityImage;
    /**
     * The img_user_profile_photo view in both factories; avatarImage holds the same reference.
     */
    public final CircleImageView userProfilePhoto;

    public final CircleImageView avatarImage;
    /**
     * Holds the khoob view after bind. bindDisabled looks up no khoob view and passes the card
     * root in this slot, so after that factory it is the root.
     */
    public final RelativeLayout khoobLayout;
    /**
     * The card root after bind, but the tag_supply_demand view after bindDisabled.
     */
    public final RelativeLayout containerLayout;

    /**
     * The card root after either factory: bind passes root as containerLayout, and the disabled
     * constructor copies rootView here.
     */
    public final RelativeLayout cardLayout;

    /**
     * Declared ViewGroup because bind supplies the tag_supply_demand RelativeLayout and
     * bindDisabled supplies the layout_disable_commodity LinearLayout.
     */
    public final ViewGroup tagSupplyDemandLayout;

    /**
     * Holds the tag_supply_demand view after either factory. Code that must reach that tag on both
     * cards can use this field, which tagSupplyDemandLayout does not allow.
     */
    public final ViewGroup tagLayout;
    /**
     * The tag_supply_demand_text view in both factories; tagText holds the same reference.
     */
    public final TextView tagSupplyDemandText;

    public final TextView tagText;
    /**
     * The card root, cast to RelativeLayout by each factory before the constructor runs.
     */
    public final RelativeLayout rootLayout;

    // Normal variant constructor
    public CommodityCardBinding(RelativeLayout rootView,
                                LinearLayout infoLayout,
                                LinearLayout bottomLayout,
                                ShapeableImageView commodityPhoto,
                                CircleImageView userProfilePhoto,
                                RelativeLayout khoobLayout,
                                RelativeLayout containerLayout,
                                RelativeLayout tagSupplyDemandLayout,
                                TextView tagSupplyDemandText,
                                TextView commodityName,
                                TextView commodityPlace,
                                TextView commodityShortDesc,
                                TextView username) {
        // Only reference assignment happens here, with no null checks. Each alias pair shares one
        // object, so a change made through either name reaches the same view.
        this.rootLayout = rootView;
        this.infoLayout = infoLayout;
        this.requestedLayout = infoLayout;
        this.bottomLayout = bottomLayout;
        this.commodityPhoto = commodityPhoto;
        this.commodityImage = commodityPhoto;
        this.userProfilePhoto = userProfilePhoto;
        this.avatarImage = userProfilePhoto;
        this.khoobLayout = khoobLayout;
        this.containerLayout = containerLayout;
        // cardLayout follows containerLayout here, and bind passes the root for both.
        this.cardLayout = containerLayout;
        this.tagSupplyDemandLayout = tagSupplyDemandLayout;
        this.tagLayout = tagSupplyDemandLayout;
        this.tagSupplyDemandText = tagSupplyDemandText;
        this.tagText = tagSupplyDemandText;
        this.commodityName = commodityName;
        this.primaryText = commodityName;
        this.commodityPlace = commodityPlace;
        this.cityText = commodityPlace;
        this.commodityShortDesc = commodityShortDesc;
        this.secondaryText = commodityShortDesc;
        this.username = username;
        this.ownerNameText = username;
    }

    // Disabled variant constructor
    public CommodityCardBinding(RelativeLayout rootView,
                                LinearLayout infoLayout,
                                RelativeLayout khoobLayout,
                                ShapeableImageView commodityPhoto,
                                CircleImageView userProfilePhoto,
                                LinearLayout bottomLayout,
                                LinearLayout tagSupplyDemandLayout,
                                RelativeLayout containerLayout,
                                TextView tagSupplyDemandText,
                                TextView commodityName,
                                TextView commodityPlace,
                                TextView commodityShortDesc,
                                TextView username) {
        // Each field gets the view at its parameter position, whatever the caller's local variable
        // is called. Check the bindDisabled call site to see which view ends up in which field.
        // The invoice step lists tap the whole card and show the "requested" badge
        // (tagSupplyDemandLayout) over the cards already chosen.
        this.rootLayout = rootView;
        this.infoLayout = infoLayout;
        // requestedLayout takes the layout_disable_commodity view that bindDisabled passes in the
        // tagSupplyDemandLayout slot.
        this.requestedLayout = tagSupplyDemandLayout;
        this.khoobLayout = khoobLayout;
        this.commodityPhoto = commodityPhoto;
        this.commodityImage = commodityPhoto;
        this.userProfilePhoto = userProfilePhoto;
        this.avatarImage = userProfilePhoto;
        this.bottomLayout = bottomLayout;
        this.tagSupplyDemandLayout = tagSupplyDemandLayout;
        // tagLayout comes from containerLayout here, which bindDisabled fills with
        // tag_supply_demand. The regular constructor sets tagLayout from tagSupplyDemandLayout
        // instead.
        this.tagLayout = containerLayout;
        this.containerLayout = containerLayout;
        this.cardLayout = rootView;
        this.tagSupplyDemandText = tagSupplyDemandText;
        this.tagText = tagSupplyDemandText;
        this.commodityName = commodityName;
        this.primaryText = commodityName;
        this.commodityPlace = commodityPlace;
        this.cityText = commodityPlace;
        this.commodityShortDesc = commodityShortDesc;
        this.secondaryText = commodityShortDesc;
        this.username = username;
        this.ownerNameText = username;
    }

    /**
     * Looks up the regular card's children one by one. The first null result throws with the
     * resource name of that ID, and no later lookup runs.
     */
    public static CommodityCardBinding bind(View rootView) {
        // id is reassigned before each lookup so that the exception message names the view that
        // was just missing.
        int id = R.id.awli;
        LinearLayout infoLayout = (LinearLayout) ViewFinder.findOptionalView(rootView, R.id.awli);
        if (infoLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.bottom_layout;
        LinearLayout bottomLayout = (LinearLayout) ViewFinder.findOptionalView(rootView, R.id.bottom_layout);
        if (bottomLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.img_commodity_photo;
        ShapeableImageView commodityPhoto = (ShapeableImageView) ViewFinder.findOptionalView(rootView, R.id.img_commodity_photo);
        if (commodityPhoto == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.img_user_profile_photo;
        CircleImageView userProfilePhoto = (CircleImageView) ViewFinder.findOptionalView(rootView, R.id.img_user_profile_photo);
        if (userProfilePhoto == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.khoob;
        RelativeLayout khoobLayout = (RelativeLayout) ViewFinder.findOptionalView(rootView, R.id.khoob);
        if (khoobLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root cast comes after five successful lookups. A root that is not a RelativeLayout
        // therefore fails with ClassCastException only at this point.
        RelativeLayout root = (RelativeLayout) rootView;
        id = R.id.tag_supply_demand;
        RelativeLayout tagSupplyDemandLayout = (RelativeLayout) ViewFinder.findOptionalView(rootView, R.id.tag_supply_demand);
        if (tagSupplyDemandLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tag_supply_demand_text;
        TextView tagSupplyDemandText = (TextView) ViewFinder.findOptionalView(rootView, R.id.tag_supply_demand_text);
        if (tagSupplyDemandText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.txt_commodity_name;
        TextView commodityName = (TextView) ViewFinder.findOptionalView(rootView, R.id.txt_commodity_name);
        if (commodityName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.txt_commodity_place;
        TextView commodityPlace = (TextView) ViewFinder.findOptionalView(rootView, R.id.txt_commodity_place);
        if (commodityPlace == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.txt_commodity_short_desc;
        TextView commodityShortDesc = (TextView) ViewFinder.findOptionalView(rootView, R.id.txt_commodity_short_desc);
        if (commodityShortDesc == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.txt_username;
        TextView username = (TextView) ViewFinder.findOptionalView(rootView, R.id.txt_username);
        if (username == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // LinearLayout in slots two and three and RelativeLayout in slots six to eight select the
        // regular constructor. root goes in twice, as rootView and as containerLayout.
        return new CommodityCardBinding(
                root,
                infoLayout,
                bottomLayout,
                commodityPhoto,
                userProfilePhoto,
                khoobLayout,
                root,
                tagSupplyDemandLayout,
                tagSupplyDemandText,
                commodityName,
                commodityPlace,
                commodityShortDesc,
                username
        );
    }

    /**
     * Follows the same fail-fast pattern as bind over eleven IDs, with layout_commodity_info and
     * layout_disable_commodity in place of awli and khoob.
     */
    public static CommodityCardBinding bindDisabled(View rootView) {
        int id = R.id.bottom_layout;
        LinearLayout bottomLayout = (LinearLayout) ViewFinder.findOptionalView(rootView, R.id.bottom_layout);
        if (bottomLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Here the root is cast right after the bottom_layout lookup, before the other ten
        // lookups.
        RelativeLayout root = (RelativeLayout) rootView;
        id = R.id.img_commodity_photo;
        ShapeableImageView commodityPhoto = (ShapeableImageView) ViewFinder.findOptionalView(rootView, R.id.img_commodity_photo);
        if (commodityPhoto == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.img_user_profile_photo;
        CircleImageView userProfilePhoto = (CircleImageView) ViewFinder.findOptionalView(rootView, R.id.img_user_profile_photo);
        if (userProfilePhoto == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.layout_commodity_info;
        LinearLayout infoLayout = (LinearLayout) ViewFinder.findOptionalView(rootView, R.id.layout_commodity_info);
        if (infoLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.layout_disable_commodity;
        // The disabled-section view travels in a local named tagSupplyDemandLayout and fills the
        // constructor slot of that name.
        LinearLayout tagSupplyDemandLayout = (LinearLayout) ViewFinder.findOptionalView(rootView, R.id.layout_disable_commodity);
        if (tagSupplyDemandLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tag_supply_demand;
        // The tag_supply_demand view travels in a local named containerLayout, so the disabled
        // constructor stores it both as containerLayout and as tagLayout.
        RelativeLayout containerLayout = (RelativeLayout) ViewFinder.findOptionalView(rootView, R.id.tag_supply_demand);
        if (containerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tag_supply_demand_text;
        TextView tagSupplyDemandText = (TextView) ViewFinder.findOptionalView(rootView, R.id.tag_supply_demand_text);
        if (tagSupplyDemandText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.txt_commodity_name;
        TextView commodityName = (TextView) ViewFinder.findOptionalView(rootView, R.id.txt_commodity_name);
        if (commodityName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.txt_commodity_place;
        TextView commodityPlace = (TextView) ViewFinder.findOptionalView(rootView, R.id.txt_commodity_place);
        if (commodityPlace == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.txt_commodity_short_desc;
        TextView commodityShortDesc = (TextView) ViewFinder.findOptionalView(rootView, R.id.txt_commodity_short_desc);
        if (commodityShortDesc == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.txt_username;
        TextView username = (TextView) ViewFinder.findOptionalView(rootView, R.id.txt_username);
        if (username == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // RelativeLayout in slot three and LinearLayout in slots six and seven select the disabled
        // constructor, and root in slot three becomes khoobLayout. Changing a local's declared
        // type can switch this call to the other constructor or stop it compiling.
        return new CommodityCardBinding(
                root,
                bottomLayout,
                root,
                commodityPhoto,
                userProfilePhoto,
                infoLayout,
                tagSupplyDemandLayout,
                containerLayout,
                tagSupplyDemandText,
                commodityName,
                commodityPlace,
                commodityShortDesc,
                username
        );
    }
}
