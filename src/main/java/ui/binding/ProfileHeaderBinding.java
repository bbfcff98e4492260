/*
 * Holds the views of a profile header that exists in two layouts. One is built on
 * ConstraintLayouts and profile circles; the other uses RelativeLayouts with a circular image, a
 * loading bar, a list and a pull-to-refresh container. Unlike the other bindings here, each field
 * receives exactly one argument, with no aliases. Fields whose class differs between the layouts
 * are typed View or ViewGroup, so check the runtime class before using list, refresh or input
 * behaviour.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

/**
 * Holds the views of one of two layouts, depending on the constructor used.
 */
public final class ProfileHeaderBinding {
    public final ViewGroup headerLayout;

    public final ViewGroup sectionLayout;

    public final ViewGroup footerLayout;

    public final ImageView avatarImage;

    public final LinearLayout container;

    /**
     * A ConstraintLayout or a CircleImageView depending on the constructor; cast only after an
     * instanceof check.
     */
    public final View circleImage;

    public final View progressView;

    public final ViewGroup recyclerContainer;

    /**
     * Only the second constructor puts a SwipeRefreshLayout here.
     */
    public final View refreshView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView summaryView;

    public final View inputView;

    public final TextView footerView;

    /**
     * First layout. footerLayout and recyclerContainer are BravitiaProfileCircles, circleImage and
     * inputView are ConstraintLayouts, progressView is a LinearLayout and refreshView is a
     * TextView. Parameters follow the layout's order, not the field order.
     */
    public ProfileHeaderBinding(
            ConstraintLayout headerLayout,
            TextView titleView,
            TextView subtitleView,
            ConstraintLayout sectionLayout,
            BravitiaProfileCircle footerLayout,
            ConstraintLayout circleImage,
            LinearLayout container,
            ImageView avatarImage,
            LinearLayout progressView,
            BravitiaProfileCircle recyclerContainer,
            TextView summaryView,
            TextView footerView,
            TextView refreshView,
            ConstraintLayout inputView
    ) {
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.sectionLayout = sectionLayout;
        this.footerLayout = footerLayout;
        this.circleImage = circleImage;
        this.container = container;
        this.avatarImage = avatarImage;
        this.progressView = progressView;
        this.recyclerContainer = recyclerContainer;
        this.summaryView = summaryView;
        this.footerView = footerView;
        this.refreshView = refreshView;
        this.inputView = inputView;
    }

    /**
     * Second layout. Parameters run in field order, so headerLayout, sectionLayout and
     * footerLayout, all RelativeLayouts, can be swapped without a compile error.
     */
    public ProfileHeaderBinding(
            RelativeLayout headerLayout,
            RelativeLayout sectionLayout,
            RelativeLayout footerLayout,
            ImageView avatarImage,
            LinearLayout container,
            CircleImageView circleImage,
            ContentLoadingProgressBar progressView,
            RecyclerView recyclerContainer,
            SwipeRefreshLayout refreshView,
            TextView titleView,
            TextView subtitleView,
            TextView summaryView,
            EditText inputView,
            TextView footerView
    ) {
        this.headerLayout = headerLayout;
        this.sectionLayout = sectionLayout;
        this.footerLayout = footerLayout;
        this.avatarImage = avatarImage;
        this.container = container;
        this.circleImage = circleImage;
        this.progressView = progressView;
        this.recyclerContainer = recyclerContainer;
        this.refreshView = refreshView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.summaryView = summaryView;
        this.inputView = inputView;
        this.footerView = footerView;
    }

}
