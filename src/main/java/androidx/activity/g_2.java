package androidx.activity;

import android.view.View;
import android.widget.TextView;

import app.bravitia.R;
import app.invoice.send.InvoiceStep3Fragment;
import app.invoice.send.SendInvoiceFragment;
import app.resume.editor.PersonalInformationFragment;
import ir.ralteria.tamukandroidclient.ui.biz.commodity.detail.CommodityInfoActivity;
import resume2.ResumeFragment;

/**
 * Lambdas of several screens that R8 merged into one Runnable; the id given at construction
 * selects the lambda and the captured object is its screen.
 */
public final class g_2 implements Runnable {
    public final int id;
    public final Object captured;

    public g_2(int id, Object captured) {
        this.id = id;
        this.captured = captured;
    }

    @Override
    public final void run() {
        switch (id) {
            case 3: {
                // The "more" button shows only when the description is longer than the four
                // lines shown collapsed.
                CommodityInfoActivity activity = (CommodityInfoActivity) captured;
                activity.binding.btnDescMore.setVisibility(activity.binding.txtCommodityLongDescLine.getLineCount() > 4 ? View.VISIBLE : View.GONE);
                return;
            }
            case 6:
                // Runs the place search for the text typed last.
                InvoiceStep3Fragment.runPlaceSearch((InvoiceStep3Fragment) captured);
                return;
            case 7:
                ((TextView) ((SendInvoiceFragment) captured).binding.supplierIsFactor).setText("دارم");
                return;
            case 9: {
                // First section of the resume: personal information.
                ResumeFragment fragment = (ResumeFragment) captured;
                fragment.firstPosted = true;
                fragment.getChildFragmentManager().beginTransaction()
                        .replace(R.id.personal_information_container, new PersonalInformationFragment()).commit();
                return;
            }
        }
    }
}
