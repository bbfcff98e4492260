/*
 * Builds an immutable holder for one commodity card by looking up fifteen child views by resource
 * id, with several fields exposing the same view under two names. bind walks the ids in a fixed
 * order, remembering the current id, and stops at the first lookup that returns null. It then
 * throws with that id's resource name instead of returning a partly filled holder. Only when all
 * lookups succeed does it call the constructor, whose arguments follow the lookup order.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import app.bravitia.R;
import de.hdodenhof.circleimageview.CircleImageView;
import views.ViewFinder;

/**
 * Holds one commodity card: photo, owner, name, place, price, descriptions, validity and the
 * supply/demand tag.
 */
public final class CommodityItemBinding {
    public final ViewGroup bottomLayout;

    public final ShapeableImageView commodityPhoto;

    /**
     * Same object as commodityPhoto. Likewise commodityInfoLayout equals infoLayout, nameText
     * equals commodityName and shortDescText equals commodityShortDesc.
     */
    public final ShapeableImageView photoImage;

    public final CircleImageView userProfilePhoto;

    public final RelativeLayout infoLayout;

    public final RelativeLayout commodityInfoLayout;

    public final TextView priceText;

    /**
     * tagStatusLayout and tagSupplyDemandLayout are one ViewGroup, and tagStatusText and
     * tagSupplyDemandText are one TextView, so changing the status tag also changes the
     * supply/demand tag.
     */
    public final ViewGroup tagStatusLayout;

    public final ViewGroup tagSupplyDemandLayout;

    public final TextView tagSupplyDemandText;

    public final TextView tagStatusText;

    public final TextView commodityName;

    public final TextView nameText;

    public final TextView commodityPlace;

    public final TextView commodityPrice;

    public final TextView commodityShortDesc;

    public final TextView shortDescText;

    public final TextView validateText;

    public final TextView validateTitleText;

    public final TextView longDescText;

    public final TextView usernameText;

    /**
     * Takes views that are already found and does no lookup or null check, so a holder made here
     * directly may hold nulls, unlike one from bind.
     */
    public CommodityItemBinding(ViewGroup bottomLayout, ShapeableImageView commodityPhoto,
            CircleImageView userProfilePhoto, RelativeLayout infoLayout, TextView priceText,
            ViewGroup tagSupplyDemand, TextView tagSupplyDemandText, TextView commodityName,
            TextView commodityPlace, TextView commodityPrice, TextView txtCommodityShortDesc,
            TextView txtCommodityValidate, TextView txtCommodityValidateTitle, TextView txtLongDesc,
            TextView txtUsername) {
        this.bottomLayout = bottomLayout;
        this.commodityPhoto = commodityPhoto;
        this.photoImage = commodityPhoto;
        this.userProfilePhoto = userProfilePhoto;
        this.infoLayout = infoLayout;
        this.commodityInfoLayout = infoLayout;
        this.priceText = priceText;
        this.tagStatusLayout = tagSupplyDemand;
        this.tagSupplyDemandLayout = tagSupplyDemand;
        this.tagSupplyDemandText = tagSupplyDemandText;
        this.tagStatusText = tagSupplyDemandText;
        this.commodityName = commodityName;
        this.nameText = commodityName;
        this.commodityPlace = commodityPlace;
        this.commodityPrice = commodityPrice;
        this.commodityShortDesc = txtCommodityShortDesc;
        this.shortDescText = txtCommodityShortDesc;
        this.validateText = txtCommodityValidate;
        this.validateTitleText = txtCommodityValidateTitle;
        this.longDescText = txtLongDesc;
        this.usernameText = txtUsername;
    }

    /**
     * Looks each view up by id. The first one missing is named in the thrown NullPointerException.
     */
    public static CommodityItemBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw
        // below, so the block gives every missing view a single exit.
        missingId: {
            id = R.id.bottom_layout;
            // Each result is cast to the type its field needs. A view found under the id but of
            // another type fails here with ClassCastException rather than with the
            // NullPointerException below.
            ViewGroup bottomLayout = (ViewGroup) ViewFinder.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.img_commodity_photo;
            ShapeableImageView commodityPhoto = (ShapeableImageView) ViewFinder.findChildViewById(rootView, id);
            if (commodityPhoto == null) {
                break missingId;
            }

            id = R.id.img_user_profile_photo;
            CircleImageView userProfilePhoto = (CircleImageView) ViewFinder.findChildViewById(rootView, id);
            if (userProfilePhoto == null) {
                break missingId;
            }

            id = R.id.layoutInfo;
            RelativeLayout infoLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            // Example: if bottom_layout through layoutInfo are found but price_text is not, id
            // holds R.id.price_text at the break. The message then names price_text even if later
            // views are missing too.
            id = R.id.price_text;
            TextView priceText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.tag_supply_demand;
            ViewGroup tagSupplyDemand = (ViewGroup) ViewFinder.findChildViewById(rootView, id);
            if (tagSupplyDemand == null) {
                break missingId;
            }

            id = R.id.tag_supply_demand_text;
            TextView tagSupplyDemandText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tagSupplyDemandText == null) {
                break missingId;
            }

            id = R.id.txt_commodity_name;
            TextView commodityName = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (commodityName == null) {
                break missingId;
            }

            id = R.id.txt_commodity_place;
            TextView commodityPlace = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (commodityPlace == null) {
                break missingId;
            }

            id = R.id.txt_commodity_price;
            TextView commodityPrice = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (commodityPrice == null) {
                break missingId;
            }

            id = R.id.txt_commodity_short_desc;
            TextView txtCommodityShortDesc = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtCommodityShortDesc == null) {
                break missingId;
            }

            id = R.id.txt_commodity_validate;
            TextView txtCommodityValidate = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtCommodityValidate == null) {
                break missingId;
            }

            id = R.id.txt_commodity_validate_title;
            TextView txtCommodityValidateTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtCommodityValidateTitle == null) {
                break missingId;
            }

            id = R.id.txt_long_desc;
            TextView txtLongDesc = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtLongDesc == null) {
                break missingId;
            }

            id = R.id.txt_username;
            TextView txtUsername = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtUsername == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups are non-null, so every field of the result is
            // non-null.
            return new CommodityItemBinding(bottomLayout,
                    commodityPhoto, userProfilePhoto, infoLayout, priceText, tagSupplyDemand,
                    tagSupplyDemandText, commodityName, commodityPlace, commodityPrice,
                    txtCommodityShortDesc, txtCommodityValidate, txtCommodityValidateTitle,
                    txtLongDesc, txtUsername);
        }
        // getResourceName turns the int id into its full resource name for a readable message, and
        // it throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
