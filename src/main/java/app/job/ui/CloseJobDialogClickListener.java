package app.job.ui;

import android.view.View;

import ir.ralteria.tamukandroidclient.ui.job.JobActivity;

/**
 * Menu-sheet item "back" of the job section: closes the sheet.
 */
public final class CloseJobDialogClickListener implements View.OnClickListener {

    public final JobActivity activity;

    public CloseJobDialogClickListener(JobActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.jobMenuSheet.dismiss();
    }
}
