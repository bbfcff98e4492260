package app.invoice;

import android.view.View;

/**
 * The click only reads InvoiceStep3Fragment.DEFAULT_TYPE and has no other effect.
 */
public final class NoOpClickListener2 implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        int mode = InvoiceStep3Fragment.DEFAULT_TYPE;
    }
}
