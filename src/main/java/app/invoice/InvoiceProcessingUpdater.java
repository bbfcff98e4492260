/*
 * Marks step three of the request activity as done: it sets currentStep to 3, tints the step-three
 * icon green, hides its progress view and then calls showStep. currentStep is written first
 * because showStep receives it as its argument.
 */
package app.invoice;

import android.view.View;
import app.cache2.AppUtils;
import app.bravitia.R;

import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.request.RequestInvoiceActivity;

public final class InvoiceProcessingUpdater implements Runnable {
    public final RequestInvoiceActivity activity;

    public InvoiceProcessingUpdater(RequestInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.currentStep = 3;
        AppUtils.tintImage(this.activity.context, this.activity.binding.stepThreeIcon, R.color.colorGreen);
        this.activity.binding.stepThreeProgress.setVisibility(View.INVISIBLE);
        this.activity.showStep(this.activity.currentStep);
    }
}
