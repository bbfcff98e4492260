package androidx.appcompat.widget;

import android.widget.TextView;

import app.bravitia.R;
import app.home.ui.HomeFragment;
import app.invoice.InvoiceStep3Fragment;
import app.invoice.RequestInvoiceStepFragment;
import app.invoice.send.InvoiceSummaryFragment;
import app.invoice2.CommercialDataFragment;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.sod.send.SodSendInvoiceActivity;
import resume.jobdemands.RealResumeJobDemandsFragment;
import resume2.ResumeFragment;

/**
 * Lambdas of several screens that R8 merged into one Runnable; the id given at construction
 * selects the lambda and the captured object is its screen.
 */
public final class s1 implements Runnable {
    public final int id;
    public final Object captured;

    public s1(int id, Object captured) {
        this.id = id;
        this.captured = captured;
    }

    @Override
    public final void run() {
        switch (id) {
            case 5:
                // Runs the place search for the text typed last.
                InvoiceStep3Fragment.searchPlaces((InvoiceStep3Fragment) captured);
                return;
            case 6: {
                RequestInvoiceStepFragment fragment = (RequestInvoiceStepFragment) captured;
                fragment.binding.txtApplicantNationalCode.setText(fragment.invoice.supplier.nationalCode);
                return;
            }
            case 8:
                ((TextView) ((InvoiceSummaryFragment) captured).binding.supplierIsFactor).setText("دارم");
                return;
            case 9: {
                CommercialDataFragment fragment = (CommercialDataFragment) captured;
                ((TextView) fragment.binding.edtName).setText(fragment.model.name);
                return;
            }
            case 10: {
                // Puts the step arrow on the first dot once the dots are laid out.
                SodSendInvoiceActivity activity = (SodSendInvoiceActivity) captured;
                activity.binding.arrowNextStep.setX(activity.binding.dotStep1.getX() + (float) (activity.binding.dotStep1.getMeasuredWidth() / 2));
                return;
            }
            case 11: {
                // Returns the list to the position saved when the fragment stopped.
                HomeFragment fragment = (HomeFragment) captured;
                fragment.binding.commodityRecycler.scrollToPosition(fragment.viewModel.scrollPosition.getValue());
                return;
            }
            case 14: {
                // Sixth section of the resume: job demands.
                ResumeFragment fragment = (ResumeFragment) captured;
                fragment.sixthPosted = true;
                fragment.getChildFragmentManager().beginTransaction()
                        .replace(R.id.job_demands_container, new RealResumeJobDemandsFragment()).commit();
                return;
            }
        }
    }
}
