/*
 * Keeps the tab row and the pager of the ads history screen so the screen can reach them without
 * looking them up again.
 */
package holders;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the ads history screen: its tabs and pager.
 */
public final class FragmentAdsHistoryBinding {
    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public FragmentAdsHistoryBinding(ConstraintLayout rootView, TabLayout tabLayout,
            ViewPager2 viewPager) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
