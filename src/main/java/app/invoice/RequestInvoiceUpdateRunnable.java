/*
 * Carries out one of two activity updates, chosen by the step given at construction, when run as a
 * Runnable. Step 0 records currentStep 5, passes imgStep5 and colorGreen to AppUtils.tintImage,
 * hides indicatorStep5, gives the submit button a green round background, the done-all icon and
 * _8cdp padding, enables it, and calls showStep. Any other value records currentStep 2, treats
 * step 2's image and indicator the same way, and passes the current fragment's item to setItem.
 */
package app.invoice;

import android.view.View;

import app.cache2.AppUtils;

import app.bravitia.R;

import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.request.RequestInvoiceActivity;

import androidx.core.content.ContextCompat;

public final class RequestInvoiceUpdateRunnable implements Runnable
{
    public final RequestInvoiceActivity activity;
    public final int step;

    @Override
    public final void run() {
        // Only 0 takes the first case; 1, 2 or any other int falls to default.
        switch (this.step) {
            case 0:
                RequestInvoiceActivity requestInvoiceActivity = this.activity;
                // Set before showStep, which is called with this same field.
                requestInvoiceActivity.currentStep= 5 ;
                AppUtils.tintImage(
                        requestInvoiceActivity.context,
                        requestInvoiceActivity.binding.imgStep5,
                        R.color.colorGreen
                );
                requestInvoiceActivity.binding.indicatorStep5.setVisibility(View.INVISIBLE);
                requestInvoiceActivity.binding.btnSubmit.setBackground(ContextCompat.getDrawable(requestInvoiceActivity.context, R.drawable.background_green_round));
                requestInvoiceActivity.binding.imgSubmit.setImageResource(R.drawable.ic_done_all);
                requestInvoiceActivity.binding.imgSubmit.setPadding(
                        requestInvoiceActivity.getResources().getDimensionPixelSize(R.dimen._8cdp),
                        requestInvoiceActivity.getResources().getDimensionPixelSize(R.dimen._8cdp),
                        requestInvoiceActivity.getResources().getDimensionPixelSize(R.dimen._8cdp),
                        requestInvoiceActivity.getResources().getDimensionPixelSize(R.dimen._8cdp)
                );
                requestInvoiceActivity.binding.btnSubmit.setEnabled(true);
                requestInvoiceActivity.showStep(requestInvoiceActivity.currentStep);
                return;
            default:
                RequestInvoiceActivity requestInvoiceActivity2 = this.activity;
                requestInvoiceActivity2.currentStep=
                        2 ;
                AppUtils.tintImage(
                        requestInvoiceActivity2.context,
                        requestInvoiceActivity2.binding.imgStep2,
                        R.color.colorGreen
                );
                requestInvoiceActivity2.binding.indicatorStep2.setVisibility(View.INVISIBLE);
                // currentFragment must be non-null; when it is RequestInvoiceStepFragment,
                // getItem() returns null and setItem receives null.
                requestInvoiceActivity2.setItem(requestInvoiceActivity2.currentFragment.getItem());
        }
    }

    public RequestInvoiceUpdateRunnable(RequestInvoiceActivity activity, int i2) {
        this.step = i2;
        this.activity = activity;
    }
}
