/*
 * Marks step four of the request activity as done: it sets currentStep to 4, tints the step-four
 * icon green and hides its progress view. It then passes the current fragment's getSelectedItem
 * result to setSelectedItem; for a BusinessAccountFragment that call runs validateForm and yields
 * null when validation fails.
 */
package app.invoice;

import android.view.View;
import app.cache2.AppUtils;
import app.bravitia.R;

import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.request.RequestInvoiceActivity;

public final class InvoiceCompleteUpdater implements Runnable {
    public final RequestInvoiceActivity activity;

    public InvoiceCompleteUpdater(RequestInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.currentStep = 4;
        AppUtils.tintImage(this.activity.context, this.activity.binding.stepFourIcon, R.color.colorGreen);
        this.activity.binding.stepFourProgress.setVisibility(View.INVISIBLE);
        this.activity.setSelectedItem(this.activity.currentFragment.getSelectedItem());
    }
}
