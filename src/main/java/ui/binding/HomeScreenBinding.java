/*
 * Gathers the views of an inflated screen into public final fields so callers reach them without
 * repeated lookups. Two constructors serve two different layouts. The first takes nested section
 * bindings plus lists and a refresh container, and derives three more sections from them; the
 * second takes plain text, image and layout widgets. Each argument is copied into one or more
 * fields, so many fields are aliases of the same object, and a field's runtime class depends on
 * which constructor ran. Nothing is looked up or checked after construction.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.bravitia.R;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;

/**
 * Holds the views of one of two layouts, depending on the constructor used.
 */
public final class HomeScreenBinding {
    /**
     * Same object as rootLayout under both constructors. It is a ConstraintLayout from the first
     * and a RelativeLayout from the second, hence the ViewGroup type.
     */
    public final ViewGroup root;

    public final ViewGroup rootLayout;

    /**
     * Typed Object because the first constructor stores the about-us section binding here while
     * the second stores a TextView; test with instanceof before casting.
     */
    public final Object counterHolder;

    /**
     * Null with the first constructor and a TextView with the second, so guard against null before
     * use.
     */
    public final View navigator;

    public final Object profileInfoLay;

    public final Object profileSection;

    public final View headerView;

    public final View statsCard;

    public final ImageView coverImage;

    public final ImageView avatarImage;

    /**
     * A LinearLayout from the first constructor and a ShapeableImageView from the second;
     * contactsLayout always holds the same object.
     */
    public final View avatarView;

    public final View contactsLayout;

    public final Object contactUsLay;

    public final LinearLayout statsLayout;

    public final ViewGroup balanceLayout;

    /**
     * Always the same object as balanceLayout: a LinearLayout from the first constructor, a
     * RelativeLayout from the second.
     */
    public final ViewGroup contentLayout;

    public final LinearLayout detailsLayout;

    public final LinearLayout nameLayout;

    public final LinearLayout postCard;

    public final Object addressLay;

    /**
     * feedLayout and attachmentsLayout always hold one object, a LinearLayout or a RelativeLayout
     * depending on the constructor.
     */
    public final ViewGroup feedLayout;

    public final ViewGroup attachmentsLayout;

    public final View footerView;

    public final View commentsLayout;

    public final Object listHolder;

    public final Object statusLabel;

    public final Object postSection;

    public final Object infoHolder;

    public final Object thirdLabel;

    public final Object journalCounterButtonGroup;

    public final Object statsSection;

    public final Object actionsHolder;

    public final Object contactsSection;

    /**
     * The error screen view in the first layout and a TextView in the second; errorScreen and
     * errorLay always hold the same object as this field.
     */
    public final View errorView;

    public final View badgeHolder;

    public final View errorScreen;

    public final View errorLay;

    /**
     * A RecyclerView from the first constructor and a TextView from the second; fourthLabel and
     * attachmentsList always alias it.
     */
    public final View primaryList;

    public final View fourthLabel;

    public final View attachmentsList;

    public final View secondaryList;

    public final View commentsList;

    /**
     * A SwipeRefreshLayout in the first layout and a TextView in the second; refreshLayout always
     * holds the same object.
     */
    public final View refreshView;

    public final View fifthLabel;

    public final View refreshLayout;

    public final View emptyView;

    public final View secondLabel;

    public final View infoCard;

    public final View warningLay;

    /**
     * First layout. The section parameters are binding objects, not views, and the constructor
     * reads their root, editButton and contentLayout fields, so each must already be fully bound.
     * Arguments must follow this parameter order exactly, because neighbouring LinearLayout
     * parameters accept one another's views without a compile error.
     */
    public HomeScreenBinding(
            ConstraintLayout root,
            AboutUsBinding counterHolder,
            LinearLayout statsLayout,
            AddressBinding listHolder,
            LinearLayout detailsLayout,
            BusinessInfoBinding infoHolder,
            LinearLayout headerView,
            ImageView coverImage,
            ContactUsBinding actionsHolder,
            LinearLayout avatarView,
            LinearLayout balanceLayout,
            BravitiaErrorScreen errorView,
            LinearLayout feedLayout,
            RecyclerView primaryList,
            RecyclerView secondaryList,
            SwipeRefreshLayout refreshView,
            MaterialCardView emptyView,
            LinearLayout footerView
    ) {
        this.root = root;
        this.rootLayout = root;
        this.counterHolder = counterHolder;
        // This layout has no delete button.
        this.navigator = null;
        this.profileInfoLay = counterHolder;
        // The dispatcher (ViewStateDispatcher case 26) fills the business info as a profile form,
        // the about text as the post, and the address as the stats.
        this.profileSection = ProfileEditBinding.bind(infoHolder.contentLayout);
        this.statsLayout = statsLayout;
        this.listHolder = listHolder;
        this.statusLabel = listHolder;
        // postSection is a new address-style binding over the about-us root, its edit button and
        // the view with id about_me_field. The root is cast to LinearLayout, so any other root
        // class throws ClassCastException here. findViewById yields null when the id is absent,
        // and that null is passed on to the new binding.
        this.postSection = new AddressBinding((LinearLayout) counterHolder.root, counterHolder.editButton,
                (BravitiaTextField) counterHolder.root.findViewById(R.id.about_me_field));
        this.detailsLayout = detailsLayout;
        this.nameLayout = detailsLayout;
        this.postCard = statsLayout;
        this.addressLay = listHolder;
        this.infoHolder = infoHolder;
        this.thirdLabel = infoHolder;
        this.journalCounterButtonGroup = infoHolder;
        // statsSection is bound from the address section's root, so its views are found inside the
        // address layout, not at the screen root.
        this.statsSection = CommodityItemBinding3.bind(listHolder.root);
        this.headerView = headerView;
        this.statsCard = detailsLayout;
        this.coverImage = coverImage;
        this.avatarImage = coverImage;
        this.actionsHolder = actionsHolder;
        this.contactsSection = actionsHolder;
        this.avatarView = avatarView;
        this.contactsLayout = avatarView;
        this.contactUsLay = actionsHolder;
        this.balanceLayout = balanceLayout;
        this.contentLayout = balanceLayout;
        // In this layout the error screen fills four fields, and any of them reaches the same
        // view.
        this.errorView = errorView;
        this.badgeHolder = errorView;
        this.errorScreen = errorView;
        this.errorLay = errorView;
        this.feedLayout = feedLayout;
        this.attachmentsLayout = feedLayout;
        this.primaryList = primaryList;
        this.fourthLabel = primaryList;
        this.attachmentsList = primaryList;
        this.secondaryList = secondaryList;
        this.commentsList = secondaryList;
        this.refreshView = refreshView;
        this.fifthLabel = refreshView;
        this.refreshLayout = refreshView;
        this.emptyView = emptyView;
        this.secondLabel = emptyView;
        this.infoCard = emptyView;
        this.warningLay = emptyView;
        this.footerView = footerView;
        this.commentsLayout = footerView;
    }

    /**
     * Second layout. Every holder, list, error and empty slot is a TextView, avatarView is a
     * ShapeableImageView and root is a RelativeLayout. No field records which constructor was
     * used, so check the runtime type before casting a View or Object field. Its one user, the
     * invoice commodity row, reads the amount, photo, name and criterion texts from counterHolder,
     * coverImage, emptyView and listHolder.
     */
    public HomeScreenBinding(
            RelativeLayout root,
            TextView counterHolder,
            TextView headerView,
            ImageView coverImage,
            ShapeableImageView avatarView,
            LinearLayout statsLayout,
            RelativeLayout balanceLayout,
            LinearLayout detailsLayout,
            RelativeLayout feedLayout,
            TextView footerView,
            TextView listHolder,
            TextView infoHolder,
            TextView actionsHolder,
            TextView errorView,
            TextView primaryList,
            TextView secondaryList,
            TextView refreshView,
            TextView emptyView
    ) {
        this.root = root;
        this.rootLayout = root;
        this.counterHolder = infoHolder;
        this.navigator = counterHolder;
        this.profileInfoLay = counterHolder;
        this.profileSection = counterHolder;
        this.headerView = headerView;
        this.statsCard = headerView;
        this.coverImage = avatarView;
        this.avatarImage = coverImage;
        this.avatarView = avatarView;
        this.contactsLayout = avatarView;
        this.contactUsLay = actionsHolder;
        this.statsLayout = statsLayout;
        this.balanceLayout = balanceLayout;
        this.contentLayout = balanceLayout;
        this.detailsLayout = detailsLayout;
        this.nameLayout = statsLayout;
        this.postCard = detailsLayout;
        this.addressLay = listHolder;
        this.feedLayout = feedLayout;
        this.attachmentsLayout = feedLayout;
        this.footerView = footerView;
        this.commentsLayout = footerView;
        this.listHolder = errorView;
        this.statusLabel = listHolder;
        this.postSection = listHolder;
        this.infoHolder = infoHolder;
        this.thirdLabel = secondaryList;
        this.journalCounterButtonGroup = infoHolder;
        this.statsSection = infoHolder;
        this.actionsHolder = actionsHolder;
        this.contactsSection = actionsHolder;
        this.errorView = errorView;
        this.badgeHolder = actionsHolder;
        this.errorScreen = errorView;
        this.errorLay = errorView;
        this.primaryList = primaryList;
        this.fourthLabel = primaryList;
        this.attachmentsList = primaryList;
        this.secondaryList = secondaryList;
        this.commentsList = secondaryList;
        this.refreshView = refreshView;
        this.fifthLabel = emptyView;
        this.refreshLayout = refreshView;
        this.emptyView = footerView;
        this.secondLabel = refreshView;
        this.infoCard = emptyView;
        this.warningLay = emptyView;
    }

}
