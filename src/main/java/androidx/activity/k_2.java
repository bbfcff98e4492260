package androidx.activity;

import app.bravitia.R;
import app.invoice.RequestInvoiceStepFragment;
import app.resume.education.EducationBackgroundFragment;
import ir.ralteria.tamukandroidclient.ui.biz.commodity.detail.CommodityInfoActivity;
import resume2.ResumeFragment;

/**
 * Lambdas of several screens that R8 merged into one Runnable; the id given at construction
 * selects the lambda and the captured object is its screen.
 */
public final class k_2 implements Runnable {
    public final int id;
    public final Object captured;

    public k_2(int id, Object captured) {
        this.id = id;
        this.captured = captured;
    }

    @Override
    public final void run() {
        switch (id) {
            case 6: {
                // Keeps the end of the page clear of the owner's state bar shown over it.
                CommodityInfoActivity activity = (CommodityInfoActivity) captured;
                activity.binding.scroll.setPadding(0, 0, 0, activity.binding.layoutCommodityState.getHeight());
                return;
            }
            case 7: {
                RequestInvoiceStepFragment fragment = (RequestInvoiceStepFragment) captured;
                fragment.binding.txtApplicantAddress.setText(fragment.invoice.supplier.address);
                return;
            }
            case 12: {
                // Fourth section of the resume: educational background.
                ResumeFragment fragment = (ResumeFragment) captured;
                fragment.fourthPosted = true;
                fragment.getChildFragmentManager().beginTransaction()
                        .replace(R.id.educational_background_container, new EducationBackgroundFragment()).commit();
                return;
            }
        }
    }
}
