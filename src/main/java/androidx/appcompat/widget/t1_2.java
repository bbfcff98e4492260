package androidx.appcompat.widget;

import android.widget.EditText;
import android.widget.TextView;

import app.invoice.send.SendInvoiceFragment;
import app.invoice2.CommercialDataFragment;

/**
 * Lambdas of several screens that R8 merged into one Runnable; the id given at construction
 * selects the lambda and the captured object is its screen.
 */
public final class t1_2 implements Runnable {
    public final int id;
    public final Object captured;

    public t1_2(int id, Object captured) {
        this.id = id;
        this.captured = captured;
    }

    @Override
    public final void run() {
        switch (id) {
            case 5:
                ((TextView) ((SendInvoiceFragment) captured).binding.applicantIsFactor).setText("دارم");
                return;
            case 6: {
                CommercialDataFragment fragment = (CommercialDataFragment) captured;
                ((EditText) fragment.binding.edtMobile).setText(fragment.model.mobile);
                return;
            }
        }
    }
}
