/*
 * Runnable that switches the commodity screen's submit control into its loading look. It shows the
 * progress bar, starts the loading animator and hides the submit label.
 */
package app.dialog;

import android.view.View;

import ir.ralteria.tamukandroidclient.ui.biz.commodity.add_edit.AddEditCommodityActivity;

public final class ShowLoadingRunnable implements Runnable {
    public final AddEditCommodityActivity activity;

    @Override
    public void run() {
        activity.binding.progressBar.setVisibility(View.VISIBLE);
        activity.loadingAnimator.start();
        // INVISIBLE keeps the label's space, so the surrounding layout does not shift.
        activity.binding.submitLabel.setVisibility(View.INVISIBLE);
    }

    public ShowLoadingRunnable(AddEditCommodityActivity activity) {
        this.activity = activity;
    }
}
