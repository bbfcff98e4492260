/*
 * Holds references to a screen's views, most of them under two or three field names each. The
 * single constructor takes each view once and stores it in one to three fields, so fields from
 * different naming sets can be the same object; for example, titleText and btnInvoice are one
 * TextView. Nothing here finds, inflates or changes views. The class only keeps the references the
 * caller passes in.
 */
package ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daimajia.slider.library.SliderLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScreenViews {
    public final CircleImageView avatarImage;

    public final CircleImageView imgUserProfilePhoto;
    public final ImageView arrowImage;

    public final ImageView expandArrow;

    public final ImageView commodityImage;
    public final LinearLayout actionLayout;

    public final LinearLayout userCommoditiesLayout;
    public final LinearLayout bottomSheetLayout;
    public final ImageView badgeImage;

    public final ImageView instagram;

    public final RecyclerView itemList;

    public final RecyclerView userCommoditiesRecyclerView;
    public final ImageView leftIcon;

    public final ImageView website;
    public final LinearLayout firstRow;

    public final LinearLayout layoutAttributes;
    public final RelativeLayout cardLayout;

    public final RelativeLayout txtReport;
    public final TextView labelOne;

    public final TextView txtCommodityStateDesc;
    public final TextView valueOne;

    public final TextView txtTime;
    public final TextView nameText;

    public final TextView txtCommodityLongDescLine;

    public final CheckBox selectCheckBox;

    public final CheckBox cbIsShow;
    public final TextView titleText;

    public final TextView btnInvoice;
    public final CircleImageView profileAvatar;

    public final CircleImageView toolbarImgProfile;
    public final ImageView iconLeft;

    public final ImageView btnClose;
    public final ImageView iconRight;

    public final ImageView btnDescMore;
    public final ImageView backImage;

    public final ImageView annocement;

    public final ImageButton actionButton;

    public final ImageButton headerButton;

    public final ImageButton btnCall;
    public final ImageView closeImage;

    public final ImageView linkedin;
    public final LinearLayout contentLayout;

    public final LinearLayout checkboxLinear;
    public final View topDivider;

    public final View checkboxLine;
    public final LinearLayout footerLayout;

    public final LinearLayout descLayout;
    public final View bottomDivider;

    public final View cityDiv;

    public final SwipeRefreshLayout refreshLayout;

    public final SwipeRefreshLayout swipeRefresh;

    public final SwipeRefreshLayout swipeLayout;
    public final RelativeLayout headerLayout;

    public final RelativeLayout layoutContent;
    public final LinearLayout bodyLayout;

    public final LinearLayout errorLayout;

    public final RelativeLayout rootLayout;

    public final RelativeLayout rootView;

    public final ImageView rightIcon;

    public final ImageView whatsapp;
    public final SliderLayout sliderLayout;

    public final SliderLayout sliderCommodityImages;
    public final View separatorView;

    public final View whiteView;
    public final TextView captionText;

    public final TextView tagSupplyDemandText;
    public final ImageView coverImage;

    public final ImageView tell;

    public final TextView labelTwo;

    public final TextView txtError;
    public final TextView valueTwo;

    public final TextView txtUsername;

    public final TextView labelThree;

    public final TextView txtPackageType;

    public final TextView labelFour;

    public final TextView txtPayment;
    public final LinearLayout secondRow;

    public final LinearLayout layoutCommodityInvoice;


    public final TextView addressText;

    public final TextView txtCommodityName;

    public final TextView phoneText;

    public final TextView txtCommodityPrice;

    public final TextView codeText;

    public final TextView txtCommodityCriterionType;
    public final LinearLayout thirdRow;

    public final LinearLayout layoutCommodityState;
    public final TextView infoText;

    public final TextView commodityDateKey;
    public final TextView subtitleText;

    public final TextView cityTitle;
    public final TextView amountText;

    public final TextView txtCommodityLongDesc;

    public final TextView descriptionText;

    public final TextView emailText;

    public final TextView txtCommodityShortDesc;
    public final LinearLayout fourthRow;

    public final LinearLayout layoutLocations;
    public final LinearLayout filterLayout;

    public final LinearLayout relatedCommoditiesLayout;
    public final RecyclerView primaryList;

    public final RecyclerView recyclerCommodityAttributes;
    public final TextView dateText;

    public final TextView txtCommodityAmount;
    public final ImageView headerImage;

    public final ImageView btnEditTop;
    public final TextView noteText;

    public final TextView txtCommodityState;
    public final LinearLayout fifthRow;

    public final LinearLayout layoutUserContactInfo;
    public final TextView priceText;

    public final TextView descriptionTitle;
    public final TextView priceLabel;

    public final TextView tryAgain;
    public final NestedScrollView scrollView;

    public final NestedScrollView scroll;
    public final TextView dateLabel;

    public final TextView txtCommodityCategory;
    public final TextView statusText;

    public final TextView txtCommodityCriterionKind;
    public final RelativeLayout searchLayout;

    public final RelativeLayout tagSupplyDemand;
    public final ImageView thumbnailImage;

    public final ImageView btnShare;
    public final ImageView logoImage;

    public final ImageView imgCommodityStateIcon;
    public final RecyclerView secondaryList;

    public final RecyclerView recyclerCommodityCities;
    public final RecyclerView tertiaryList;

    public final RecyclerView recyclerTags;
    public final RecyclerView galleryList;

    public final RecyclerView relatedCommoditiesRecyclerView;

    /**
     * Takes each widget once, in an order that does not follow the field declarations, and assigns
     * it to all of its aliases; a null argument becomes null in every alias.
     */
    public ScreenViews(RelativeLayout rootLayout,
                        ImageView backImage,
                        ImageButton infoButton,
                        ImageView mapImage,
                        ImageView filterImage,
                        ImageView headerImage,
                        TextView titleText,
                        ImageView thumbnailImage,
                        CheckBox favoriteCheckBox,
                        View topDivider,
                        LinearLayout contentLayout,
                        View bottomDivider,
                        TextView subtitleText,
                        TextView infoText,
                        ImageView arrowImage,
                        LinearLayout footerLayout,
                        TextView priceText,
                        LinearLayout bodyLayout,
                        ImageView logoImage,
                        CircleImageView avatarImage,
                        ImageView badgeImage,
                        LinearLayout firstRow,
                        LinearLayout secondRow,
                        LinearLayout thirdRow,
                        RelativeLayout headerLayout,
                        LinearLayout fourthRow,
                        LinearLayout fifthRow,
                        ImageView menuImage,
                        RecyclerView primaryList,
                        RecyclerView secondaryList,
                        RecyclerView tertiaryList,
                        LinearLayout filterLayout,
                        RecyclerView galleryList,
                        NestedScrollView scrollView,
                        LinearLayout bottomSheetLayout,
                        SliderLayout sliderLayout,
                        SwipeRefreshLayout refreshLayout,
                        RelativeLayout searchLayout,
                        TextView captionText,
                        ImageView coverImage,
                        CircleImageView profileAvatar,
                        TextView priceLabel,
                        TextView dateText,
                        TextView dateLabel,
                        TextView statusText,
                        TextView codeText,
                        TextView amountText,
                        TextView nameText,
                        TextView addressText,
                        TextView phoneText,
                        TextView emailText,
                        TextView noteText,
                        TextView labelOne,
                        TextView labelTwo,
                        TextView labelThree,
                        TextView labelFour,
                        RelativeLayout cardLayout,
                        TextView valueOne,
                        TextView valueTwo,
                        LinearLayout actionLayout,
                        RecyclerView itemList,
                        ImageView leftIcon,
                        ImageView rightIcon,
                        View separatorView) {
        // rootLayout and rootView name the same RelativeLayout.
        this.rootLayout = rootLayout;
        this.rootView = rootLayout;
        this.backImage = backImage;
        this.annocement = backImage;
        // actionButton, headerButton and btnCall all receive infoButton. A View keeps a single
        // click listener, so setting one through any of these names replaces a listener set
        // through the others.
        this.actionButton = infoButton;
        this.headerButton = infoButton;
        this.btnCall = infoButton;
        // The parameters mapImage and filterImage are stored only under other names, iconLeft with
        // btnClose and iconRight with btnDescMore.
        this.iconLeft = mapImage;
        this.btnClose = mapImage;
        this.iconRight = filterImage;
        this.btnDescMore = filterImage;
        this.headerImage = headerImage;
        this.btnEditTop = headerImage;
        // titleText is also exposed as btnInvoice, so text or visibility changed under either name
        // changes the one view.
        this.titleText = titleText;
        this.btnInvoice = titleText;
        this.thumbnailImage = thumbnailImage;
        this.btnShare = thumbnailImage;
        // favoriteCheckBox is stored as selectCheckBox and cbIsShow; a checked-change listener set
        // through either replaces the one set through the other, since there is only one CheckBox.
        this.selectCheckBox = favoriteCheckBox;
        this.cbIsShow = favoriteCheckBox;
        this.topDivider = topDivider;
        this.checkboxLine = topDivider;
        this.contentLayout = contentLayout;
        this.checkboxLinear = contentLayout;
        this.bottomDivider = bottomDivider;
        this.cityDiv = bottomDivider;
        this.subtitleText = subtitleText;
        this.cityTitle = subtitleText;
        this.infoText = infoText;
        this.commodityDateKey = infoText;
        // arrowImage gets three names: arrowImage, expandArrow and commodityImage. An image set
        // through commodityImage also replaces what expandArrow shows.
        this.arrowImage = arrowImage;
        this.expandArrow = arrowImage;
        this.commodityImage = arrowImage;
        this.footerLayout = footerLayout;
        this.descLayout = footerLayout;
        this.priceText = priceText;
        this.descriptionTitle = priceText;
        this.logoImage = logoImage;
        this.imgCommodityStateIcon = logoImage;
        this.bodyLayout = bodyLayout;
        // bodyLayout doubles as errorLayout, so hiding the error layout hides the body as well.
        this.errorLayout = bodyLayout;
        this.avatarImage = avatarImage;
        this.imgUserProfilePhoto = avatarImage;
        this.badgeImage = badgeImage;
        this.instagram = badgeImage;
        this.firstRow = firstRow;
        this.layoutAttributes = firstRow;
        this.secondRow = secondRow;
        this.layoutCommodityInvoice = secondRow;
        this.thirdRow = thirdRow;
        this.layoutCommodityState = thirdRow;
        this.headerLayout = headerLayout;
        this.layoutContent = headerLayout;
        this.fourthRow = fourthRow;
        this.layoutLocations = fourthRow;
        this.fifthRow = fifthRow;
        this.layoutUserContactInfo = fifthRow;
        // menuImage has no field of its own name; it is reachable only as closeImage or linkedin.
        this.closeImage = menuImage;
        this.linkedin = menuImage;
        // primaryList, secondaryList and tertiaryList are also recyclerCommodityAttributes,
        // recyclerCommodityCities and recyclerTags. A RecyclerView holds one adapter, so setting
        // an adapter under either name of a pair replaces the other's.
        this.primaryList = primaryList;
        this.recyclerCommodityAttributes = primaryList;
        this.secondaryList = secondaryList;
        this.recyclerCommodityCities = secondaryList;
        this.tertiaryList = tertiaryList;
        this.recyclerTags = tertiaryList;
        this.filterLayout = filterLayout;
        this.relatedCommoditiesLayout = filterLayout;
        // galleryList and relatedCommoditiesRecyclerView share one RecyclerView, and itemList
        // pairs the same way with userCommoditiesRecyclerView.
        this.galleryList = galleryList;
        this.relatedCommoditiesRecyclerView = galleryList;
        this.scrollView = scrollView;
        this.scroll = scrollView;
        // bottomSheetLayout is the only argument kept under a single name with no alias.
        this.bottomSheetLayout = bottomSheetLayout;
        // sliderLayout and sliderCommodityImages are one slider from the daimajia slider library,
        // so anything added under either name shows in the same slider.
        this.sliderLayout = sliderLayout;
        this.sliderCommodityImages = sliderLayout;
        // refreshLayout, swipeRefresh and swipeLayout are one SwipeRefreshLayout. Stopping the
        // refresh indicator through any of them stops one started through another, and it keeps a
        // single refresh listener.
        this.refreshLayout = refreshLayout;
        this.swipeRefresh = refreshLayout;
        this.swipeLayout = refreshLayout;
        this.searchLayout = searchLayout;
        this.tagSupplyDemand = searchLayout;
        this.captionText = captionText;
        this.tagSupplyDemandText = captionText;
        this.coverImage = coverImage;
        this.tell = coverImage;
        this.profileAvatar = profileAvatar;
        this.toolbarImgProfile = profileAvatar;
        // priceLabel is also tryAgain; a click listener set on tryAgain makes the price label
        // clickable, since they are one TextView.
        this.priceLabel = priceLabel;
        this.tryAgain = priceLabel;
        this.dateText = dateText;
        this.txtCommodityAmount = dateText;
        this.dateLabel = dateLabel;
        this.txtCommodityCategory = dateLabel;
        this.statusText = statusText;
        this.txtCommodityCriterionKind = statusText;
        this.codeText = codeText;
        this.txtCommodityCriterionType = codeText;
        // amountText fills three fields: amountText, txtCommodityLongDesc and descriptionText.
        // Whichever of them is given text last decides what is shown.
        this.amountText = amountText;
        this.txtCommodityLongDesc = amountText;
        this.descriptionText = amountText;
        this.nameText = nameText;
        this.txtCommodityLongDescLine = nameText;
        this.addressText = addressText;
        this.txtCommodityName = addressText;
        this.phoneText = phoneText;
        this.txtCommodityPrice = phoneText;
        this.emailText = emailText;
        this.txtCommodityShortDesc = emailText;
        this.noteText = noteText;
        this.txtCommodityState = noteText;
        // labelOne through labelFour are stored again as txtCommodityStateDesc, txtError,
        // txtPackageType and txtPayment, in that order, so each label name and its txt name refer
        // to one TextView.
        this.labelOne = labelOne;
        this.txtCommodityStateDesc = labelOne;
        this.labelTwo = labelTwo;
        this.txtError = labelTwo;
        this.labelThree = labelThree;
        this.txtPackageType = labelThree;
        this.labelFour = labelFour;
        this.txtPayment = labelFour;
        // txtReport is typed RelativeLayout and is the same object as cardLayout, so TextView
        // methods are not available on it.
        this.cardLayout = cardLayout;
        this.txtReport = cardLayout;
        this.valueOne = valueOne;
        this.txtTime = valueOne;
        this.valueTwo = valueTwo;
        this.txtUsername = valueTwo;
        this.actionLayout = actionLayout;
        this.userCommoditiesLayout = actionLayout;
        this.itemList = itemList;
        this.userCommoditiesRecyclerView = itemList;
        this.leftIcon = leftIcon;
        this.website = leftIcon;
        this.rightIcon = rightIcon;
        this.whatsapp = rightIcon;
        // separatorView is also whiteView; both are plain Views with no widget-specific type.
        this.separatorView = separatorView;
        this.whiteView = separatorView;
    }

}
