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

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;

/**
 * Holds the views of one of two layouts, depending on the constructor used.
 */
public final class HomeScreenBinding {
    public final ViewGroup root;

    /**
     * Holds a HeaderSectionBinding in the first layout and a TextView in the second, so it is
     * typed Object. listHolder, infoHolder and actionsHolder follow the same pattern.
     */
    public final Object counterHolder;

    public final View headerView;

    public final ImageView coverImage;

    public final View avatarView;

    public final LinearLayout statsLayout;

    public final ViewGroup balanceLayout;

    public final LinearLayout detailsLayout;

    public final ViewGroup feedLayout;

    public final View footerView;

    public final Object listHolder;

    public final Object infoHolder;

    public final Object actionsHolder;

    public final View errorView;

    public final View primaryList;

    public final View secondaryList;

    public final View refreshView;

    public final View emptyView;

    /**
     * First layout. The holder slots take nested section bindings, the lists are RecyclerViews,
     * refreshView is a SwipeRefreshLayout and emptyView is a MaterialCardView. The parameter order
     * differs from the field order, and arguments are matched to fields by name. Several
     * parameters share the LinearLayout type, so a swapped argument still compiles.
     */
    public HomeScreenBinding(
            ConstraintLayout root,
            HeaderSectionBinding counterHolder,
            LinearLayout statsLayout,
            ListSectionBinding listHolder,
            LinearLayout detailsLayout,
            InfoSectionBinding infoHolder,
            LinearLayout headerView,
            ImageView coverImage,
            ActionSectionBinding actionsHolder,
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
        this.counterHolder = counterHolder;
        this.statsLayout = statsLayout;
        this.listHolder = listHolder;
        this.detailsLayout = detailsLayout;
        this.infoHolder = infoHolder;
        this.headerView = headerView;
        this.coverImage = coverImage;
        this.actionsHolder = actionsHolder;
        this.avatarView = avatarView;
        this.balanceLayout = balanceLayout;
        this.errorView = errorView;
        this.feedLayout = feedLayout;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.refreshView = refreshView;
        this.emptyView = emptyView;
        this.footerView = footerView;
    }

    /**
     * Second layout. Every holder, list, error and empty slot is a TextView, avatarView is a
     * ShapeableImageView and root is a RelativeLayout. No field records which constructor was
     * used, so check the runtime type before casting a View or Object field.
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
        this.counterHolder = counterHolder;
        this.headerView = headerView;
        this.coverImage = coverImage;
        this.avatarView = avatarView;
        this.statsLayout = statsLayout;
        this.balanceLayout = balanceLayout;
        this.detailsLayout = detailsLayout;
        this.feedLayout = feedLayout;
        this.footerView = footerView;
        this.listHolder = listHolder;
        this.infoHolder = infoHolder;
        this.actionsHolder = actionsHolder;
        this.errorView = errorView;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.refreshView = refreshView;
        this.emptyView = emptyView;
    }

}
