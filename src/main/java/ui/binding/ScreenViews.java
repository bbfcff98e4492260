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

/**
 * Holds one screen's views. Every field is final and set once in the constructor, so showing a
 * different view needs a new instance.
 */
public final class ScreenViews {
    public final CircleImageView avatarImage;
    public final ImageView arrowImage;
    public final LinearLayout actionLayout;
    public final LinearLayout bottomSheetLayout;
    public final ImageView badgeImage;

    public final RecyclerView itemList;
    public final ImageView leftIcon;
    public final LinearLayout firstRow;
    public final RelativeLayout cardLayout;
    public final TextView labelOne;
    public final TextView valueOne;
    public final TextView nameText;

    public final CheckBox selectCheckBox;
    public final TextView titleText;
    public final CircleImageView profileAvatar;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final ImageView backImage;

    public final ImageButton actionButton;
    public final ImageView closeImage;
    public final LinearLayout contentLayout;
    public final View topDivider;
    public final LinearLayout footerLayout;
    public final View bottomDivider;

    public final SwipeRefreshLayout refreshLayout;
    public final RelativeLayout headerLayout;
    public final LinearLayout bodyLayout;

    public final RelativeLayout rootLayout;

    public final ImageView rightIcon;
    public final SliderLayout sliderLayout;
    public final View separatorView;
    public final TextView captionText;
    public final ImageView coverImage;

    public final TextView labelTwo;
    public final TextView valueTwo;

    public final TextView labelThree;

    public final TextView labelFour;
    public final LinearLayout secondRow;


    public final TextView addressText;

    public final TextView phoneText;

    public final TextView codeText;
    public final LinearLayout thirdRow;
    public final TextView infoText;
    public final TextView subtitleText;
    public final TextView amountText;

    public final TextView emailText;
    public final LinearLayout fourthRow;
    public final LinearLayout filterLayout;
    public final RecyclerView primaryList;
    public final TextView dateText;
    public final ImageView headerImage;
    public final TextView noteText;
    public final LinearLayout fifthRow;
    public final TextView priceText;
    public final TextView priceLabel;
    public final NestedScrollView scrollView;
    public final TextView dateLabel;
    public final TextView statusText;
    public final RelativeLayout searchLayout;
    public final ImageView thumbnailImage;
    public final ImageView logoImage;
    public final RecyclerView secondaryList;
    public final RecyclerView tertiaryList;
    public final RecyclerView galleryList;

    /**
     * Arguments are taken by position, in an order that differs from the field declarations.
     * Callers must follow this parameter list, not the field list. Adding a view needs a final
     * field, a parameter and an assignment, or the class will not compile.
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
        // No argument is checked for null. A null passed here is stored and only fails when that
        // field is used.
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        // Five parameters are stored under other names: infoButton in actionButton, mapImage in
        // iconLeft, filterImage in iconRight, favoriteCheckBox in selectCheckBox and menuImage in
        // closeImage. Searching for the parameter name will not find the field.
        this.actionButton = infoButton;
        this.iconLeft = mapImage;
        this.iconRight = filterImage;
        this.headerImage = headerImage;
        this.titleText = titleText;
        this.thumbnailImage = thumbnailImage;
        this.selectCheckBox = favoriteCheckBox;
        this.topDivider = topDivider;
        this.contentLayout = contentLayout;
        this.bottomDivider = bottomDivider;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.arrowImage = arrowImage;
        this.footerLayout = footerLayout;
        this.priceText = priceText;
        this.logoImage = logoImage;
        this.bodyLayout = bodyLayout;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.headerLayout = headerLayout;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.closeImage = menuImage;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.tertiaryList = tertiaryList;
        this.filterLayout = filterLayout;
        this.galleryList = galleryList;
        this.scrollView = scrollView;
        this.bottomSheetLayout = bottomSheetLayout;
        this.sliderLayout = sliderLayout;
        this.refreshLayout = refreshLayout;
        this.searchLayout = searchLayout;
        this.captionText = captionText;
        this.coverImage = coverImage;
        this.profileAvatar = profileAvatar;
        this.priceLabel = priceLabel;
        this.dateText = dateText;
        this.dateLabel = dateLabel;
        this.statusText = statusText;
        this.codeText = codeText;
        this.amountText = amountText;
        this.nameText = nameText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.noteText = noteText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.cardLayout = cardLayout;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.actionLayout = actionLayout;
        this.itemList = itemList;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.separatorView = separatorView;
    }

}
