package app.job.ui;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.bravitia.R;

import ir.ralteria.tamukandroidclient.ui.job.JobActivity;

/**
 * Menu-sheet item "sent and received resumes" of the job section.
 */
public final class ResumesHistoryClickListener implements View.OnClickListener {

    public final JobActivity activity;

    public ResumesHistoryClickListener(JobActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The sheet closes first; selecting the bar item then navigates through its listener.
        activity.jobMenuSheet.dismiss();
        ((BottomNavigationView) activity.binding.bottomNav).setSelectedItemId(R.id.resumesHistoryFragment);
    }
}
