package app.job.ui;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.bravitia.R;

import ir.ralteria.tamukandroidclient.ui.job.JobActivity;

/**
 * Menu-sheet items "my advertisements" and "bookmarked" of the job section; both are tabs of the ads
 * history.
 */
public final class AdsHistoryClickListener implements View.OnClickListener {

    public final JobActivity activity;

    public AdsHistoryClickListener(JobActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The sheet closes first; selecting the bar item then navigates through its listener.
        activity.jobMenuSheet.dismiss();
        ((BottomNavigationView) activity.binding.bottomNav).setSelectedItemId(R.id.adsHistoryFragment);
    }
}
