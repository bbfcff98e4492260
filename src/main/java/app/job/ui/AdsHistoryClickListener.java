package app.job.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.bravitia.R;

import ir.ralteria.tamukandroidclient.ui.job.JobActivity;
import ir.ralteria.tamukandroidclient.ui.job.ads_history.AdsHistoryFragment;

/**
 * Menu-sheet item "my advertisements" of the job section: the second tab of the ads history.
 */
public final class AdsHistoryClickListener implements View.OnClickListener {

    public final JobActivity activity;

    public AdsHistoryClickListener(JobActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        showTab(activity, 1);
    }

    /** Shows the ads history with the given tab (0 bookmarked ads, 1 my ads) selected. */
    static void showTab(JobActivity activity, int tab) {
        // The sheet closes first; selecting the bar item then navigates through its listener.
        activity.jobMenuSheet.dismiss();
        ((BottomNavigationView) activity.binding.bottomNav).setSelectedItemId(R.id.adsHistoryFragment);
        // The page is made by the navigation's transaction, run here so that its tab can be chosen.
        FragmentManager pages = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_job)
                .getChildFragmentManager();
        pages.executePendingTransactions();
        ((AdsHistoryFragment) pages.getPrimaryNavigationFragment()).binding.viewPager.setCurrentItem(tab, false);
    }
}
