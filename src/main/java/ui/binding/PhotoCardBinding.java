/*
 * Holds the views of one card in a photo list: a shaped commodity image, the owner's round photo
 * and name, text lines for name, place and short description, and a tag with its label. The
 * constructor stores its thirteen arguments in the same-named fields, with no lookup and no
 * aliases.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds a photo search card: commodity photo, owner, names, place and the supply/demand tag.
 */
public final class PhotoCardBinding {
    /**
     * Comes before root in the constructor's parameters, so the first argument is bottomLayout,
     * not the card's root.
     */
    public final LinearLayout bottomLayout;

    public final LinearLayout root;

    /**
     * A Material Components ShapeableImageView, whose outline can be given rounded or cut corners
     * through a shape appearance.
     */
    public final ShapeableImageView imgCommodityPhoto;

    public final CircleImageView imgUserProfilePhoto;

    public final LinearLayout layoutCommodityInfo;

    /**
     * A RelativeLayout here, unlike the LinearLayout tag in MyCardBinding, so code shared between
     * the two cards cannot type this tag as one class.
     */
    public final RelativeLayout tagSupplyDemand;

    public final TextView tagSupplyDemandText;

    public final TextView txtCommodityName;

    public final TextView txtCommodityPlace;

    public final TextView txtCommodityShortDesc;

    public final TextView txtUsername;

    public final TextView txtUsernamePost;

    public final LinearLayout userProfile;

    public PhotoCardBinding(LinearLayout bottomLayout, LinearLayout root,
            ShapeableImageView imgCommodityPhoto, CircleImageView imgUserProfilePhoto,
            LinearLayout layoutCommodityInfo, RelativeLayout tagSupplyDemand,
            TextView tagSupplyDemandText, TextView txtCommodityName, TextView txtCommodityPlace,
            TextView txtCommodityShortDesc, TextView txtUsername, TextView txtUsernamePost,
            LinearLayout userProfile) {
        this.bottomLayout = bottomLayout;
        this.root = root;
        this.imgCommodityPhoto = imgCommodityPhoto;
        this.imgUserProfilePhoto = imgUserProfilePhoto;
        this.layoutCommodityInfo = layoutCommodityInfo;
        this.tagSupplyDemand = tagSupplyDemand;
        this.tagSupplyDemandText = tagSupplyDemandText;
        this.txtCommodityName = txtCommodityName;
        this.txtCommodityPlace = txtCommodityPlace;
        this.txtCommodityShortDesc = txtCommodityShortDesc;
        this.txtUsername = txtUsername;
        this.txtUsernamePost = txtUsernamePost;
        this.userProfile = userProfile;
    }
}
