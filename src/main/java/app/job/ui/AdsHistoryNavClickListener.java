package app.job.ui;

import android.view.View;

import ir.ralteria.tamukandroidclient.ui.job.JobActivity;

/**
 * Menu-sheet item "bookmarked" of the job section: the first tab of the ads history.
 */
public final class AdsHistoryNavClickListener implements View.OnClickListener {

    public final JobActivity activity;

    public AdsHistoryNavClickListener(JobActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AdsHistoryClickListener.showTab(activity, 0);
    }
}
