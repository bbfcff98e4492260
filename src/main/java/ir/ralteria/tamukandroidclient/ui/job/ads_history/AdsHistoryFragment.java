/*
 * Shows a two-tab screen. onCreateView inflates the layout, checks that the tab strip and the
 * pager exist, and stores both in a binding. onViewCreated then puts the two fragments from
 * tabFragments into the pager and labels each tab with the title at the same index in tabTitles.
 * The two lists are paired by position, so they must keep the same length and order.
 */
package ir.ralteria.tamukandroidclient.ui.job.ads_history;

import views.ViewFinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.bravitia.R;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.belraro.BelraRoFragment;

import app.jobad.shared.MyAdsFragment;

import java.util.ArrayList;
import java.util.Arrays;

import pager.AdsPagerAdapter;

import holders.FragmentAdsHistoryBinding;

public class AdsHistoryFragment extends Fragment {

    public FragmentAdsHistoryBinding binding;
    /**
     * Tab labels are read by position in the mediator callback, so index 0 labels the page built
     * from tabFragments index 0.
     */
    public ArrayList<String> tabTitles = new ArrayList<String>(
            Arrays.asList("\u0622\u06af\u0647\u06cc\u200c\u0647\u0627\u06cc \u0646\u0634\u0627\u0646\u200c\u0634\u062f\u0647",
                    "\u0622\u06af\u0647\u06cc\u200c\u0647\u0627\u06cc \u0645\u0646"));
    public ArrayList<Fragment> tabFragments = new ArrayList<Fragment>(
            Arrays.asList(new BelraRoFragment(), new MyAdsFragment()));

    @Override
    public final @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_ads_history, container, false);
        // missingId always holds the view about to be looked up, so a failed lookup reports that
        // view. For example, if tab_layout is found but view_pager is not, the exception names
        // view_pager.
        int missingId = R.id.tab_layout;
        TabLayout tabLayout = (TabLayout) ViewFinder.findChild(view, R.id.tab_layout);
        if (tabLayout != null) {
            missingId = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) ViewFinder.findChild(view, R.id.view_pager);
            if (viewPager != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                binding = new FragmentAdsHistoryBinding(root, tabLayout, viewPager);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Swiping is turned off, so pages change only through the tabs. With only two pages, an
        // offscreen limit of 2 keeps both pages alive.
        super.onViewCreated(view, savedInstanceState);

        ((ViewPager2) binding.viewPager).setUserInputEnabled(false);
        ((ViewPager2) binding.viewPager).setAdapter(new AdsPagerAdapter(this, tabFragments));
        ((ViewPager2) binding.viewPager).setOffscreenPageLimit(2);
        // attach() makes one tab per pager page and keeps the selected tab and the current page in
        // step. The callback labels each tab from tabTitles, so the pager may not hold more pages
        // than there are titles.
        new TabLayoutMediator((TabLayout) binding.tabLayout, (ViewPager2) binding.viewPager, (tab, position) -> tab.setText(tabTitles.get(position)))
                .attach();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
