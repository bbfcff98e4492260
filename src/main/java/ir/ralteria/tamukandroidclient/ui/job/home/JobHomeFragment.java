/*
 * Builds the job home screen from one view holder that every later method reads. onCreateView
 * looks up nine views in order and keeps eight of them, with the root, in a ScreenStateHolder.
 * onViewCreated takes views from that holder to set up a blurred, clickable banner and a two-page
 * pager tied to the tab layout. onResume selects the last tab after a short delay the first time
 * it runs. Because binding is set only when every view exists, onViewCreated and onResume depend
 * on onCreateView having succeeded.
 */
package ir.ralteria.tamukandroidclient.ui.job.home;

import views.ViewFinder;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.bravitia.R;

import app.util.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import blur.BlurAlgorithm;
import blur.BlurViewController;

import eightbitlab.com.blurview.BlurView;

import jobsearch.SearchFragment;

import app.velleren.VelleRenFragment;

import ir.ralteria.tamukandroidclient.ui.job.JobActivity;

import java.util.ArrayList;
import java.util.Arrays;

import pager.AdsPagerAdapter;

import app.api.UiEventHandler;

import ui.binding.ScreenStateHolder;

public class JobHomeFragment extends Fragment {

    public ScreenStateHolder binding;

    /**
     * onResume uses the size of this list to choose a tab: with two entries, the last index is 1.
     */
    public final ArrayList<String> tabTitles = new ArrayList<>(Arrays.asList(
            "\u0622\u06af\u0647\u06cc\u200c\u0647\u0627\u06cc \u067e\u06cc\u0634\u0646\u0647\u0627\u062f\u06cc",
            "\u0647\u0645\u0647 \u0622\u06af\u0647\u06cc\u200c\u0647\u0627"));
    /**
     * The pages of the pager in tab order: VelleRenFragment at position 0 and SearchFragment at
     * position 1.
     */
    public final ArrayList<Fragment> tabFragments = new ArrayList<>(Arrays.asList(new VelleRenFragment(), new SearchFragment()));
    /**
     * Only the delayed runnable in onResume sets this to false, so the automatic tab switch is
     * scheduled again if onResume runs a second time before that runnable has fired.
     */
    public boolean firstResume = true;

    @Override
    public final @Nullable View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_job_home, container, false);
        // Each successful lookup moves missingId on to the next view, so the exception below names
        // the first view the layout lacks. For example, a missing tabs_parent leaves missingId at
        // R.id.tabs_parent.
        int missingId = R.id.appbar;
        AppBarLayout appBar = (AppBarLayout) ViewFinder.findChild(view, R.id.appbar);
        if (appBar != null) {
            missingId = R.id.banner;
            ConstraintLayout banner = (ConstraintLayout) ViewFinder.findChild(view, R.id.banner);
            if (banner != null) {
                missingId = R.id.blurView;
                BlurView blurView = (BlurView) ViewFinder.findChild(view, R.id.blurView);
                if (blurView != null) {
                    missingId = R.id.btn_build_resume;
                    MaterialCardView buildResumeButton = (MaterialCardView) ViewFinder.findChild(view, R.id.btn_build_resume);
                    if (buildResumeButton != null) {
                        missingId = R.id.content_lay;
                        ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChild(view, R.id.content_lay);
                        if (contentLayout != null) {
                            missingId = R.id.coordinator;
                            // The coordinator must exist, but it is only checked and is not kept
                            // in the holder.
                            if ((CoordinatorLayout) ViewFinder.findChild(view, R.id.coordinator) != null) {
                                missingId = R.id.tab_layout;
                                TabLayout tabLayout = (TabLayout) ViewFinder.findChild(view, R.id.tab_layout);
                                if (tabLayout != null) {
                                    missingId = R.id.tabs_parent;
                                    NestedScrollView tabsParent = (NestedScrollView) ViewFinder.findChild(view, R.id.tabs_parent);
                                    if (tabsParent != null) {
                                        missingId = R.id.view_pager;
                                        ViewPager2 viewPager = (ViewPager2) ViewFinder.findChild(view, R.id.view_pager);
                                        if (viewPager != null) {
                                            binding = new ScreenStateHolder((ConstraintLayout) view, appBar,
                                                    banner, blurView, buildResumeButton, contentLayout, tabLayout, tabsParent, viewPager);
                                            return (ConstraintLayout) binding.root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (firstResume) {
            // The no-argument Handler posts to the current thread's looper, so the tab is selected
            // 200 ms after onResume rather than at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // With two titles, newPosition is 1, so the second tab is selected. If
                    // getTabAt finds no tab at that index it returns null and nothing is selected,
                    // but firstResume is still cleared.
                    int newPosition = tabTitles.size() - 1;
                    TabLayout.Tab tab = ((TabLayout) binding.tabLayout).getTabAt(newPosition);
                    if (tab != null) {
                        tab.select();
                    }

                    firstResume = false;
                }
            }, 200);
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // handle header banner (blurView in binding)
        BlurView blurView = (BlurView) binding.blurView;
        ConstraintLayout root = (ConstraintLayout) binding.root;
        BlurAlgorithm algorithm = new BlurAlgorithm(requireContext());
        // The controller the view already holds is destroyed before the new one replaces it. The
        // new controller blurs what root draws, using the view's own overlayColor, and gets its
        // 5.0 blur radius only after it is installed on the view.
        blurView.blurController.destroy();
        BlurViewController controller = new BlurViewController(blurView, root, blurView.overlayColor, algorithm);
        blurView.blurController = controller;
        controller.blurRadius = 5.0F;

        // On API 21 and later the banner is clipped to the outline of its background, so the
        // blurred content takes the background's shape.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((BlurView) binding.blurView).setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            ((BlurView) binding.blurView).setClipToOutline(true);
        }

        ((BlurView) binding.blurView).setOnClickListener(c -> {
            JobActivity activity = (JobActivity) requireActivity();
            // The cast assumes this fragment is hosted by JobActivity; any other host throws
            // ClassCastException. The tab switch happens only when Utils.requireJobAccount allows it.
            if (Utils.requireJobAccount(activity)) {
                ((BottomNavigationView) activity.binding.bottomNavigation).setSelectedItemId(R.id.jobResumeFragment);
            }
        });


        // handle search tabs
        ((ViewPager2) binding.viewPager).setUserInputEnabled(false);
        ((ViewPager2) binding.viewPager).setAdapter(new AdsPagerAdapter(this, tabFragments));
        ((ViewPager2) binding.viewPager).setOffscreenPageLimit(3);
        // Swiping is disabled, so only tab selection changes pages. An offscreen limit of 3 is
        // more than the two pages, so both stay created. Tab setup is handed to a UiEventHandler
        // built with this fragment and the number 6.
        new TabLayoutMediator((TabLayout) binding.tabLayout, (ViewPager2) binding.viewPager, new UiEventHandler(6, this))
                .attach();
    }

}
