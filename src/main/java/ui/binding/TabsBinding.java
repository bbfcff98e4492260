/*
 * Holds a tab layout, a pager and a title view for a tabbed screen, built from one of two widget
 * sets; each field is typed as View so either set fits.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabsBinding {
    @NonNull
    public final View tabLayout;

    @NonNull
    public final View viewPager;

    @NonNull
    public final View titleText;

    /**
     * In this form, tabLayout and viewPager hold ImageViews and titleText holds a
     * ConstraintLayout, so none of them is a TabLayout or ViewPager2.
     */
    public TabsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgTitleName,
            @NonNull ImageView imgPresentLogo,
            @NonNull ConstraintLayout headerTabLayout) {
      tabLayout = imgTitleName;
      viewPager = imgPresentLogo;
      titleText = headerTabLayout;
    }

    /**
     * Only this form stores a TabLayout and a ViewPager2, so casts to those types succeed only for
     * instances built here.
     */
    public TabsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView filterTitle,
            @NonNull TabLayout tabLayout, @NonNull ViewPager2 vpTabs) {
      titleText = filterTitle;
      this.tabLayout = tabLayout;
      viewPager = vpTabs;
    }

}
