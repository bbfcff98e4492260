/*
 * Click handler that expands the host InvoiceStep1Fragment's spinner and then hides the soft
 * keyboard for that fragment through AppUtils.
 */
package app.invoice;

import android.view.View;

import app.cache2.AppUtils;

public final class HostButtonClickListener implements View.OnClickListener {
    public final InvoiceStep1Fragment host;

    public HostButtonClickListener(InvoiceStep1Fragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        this.host.binding.spinner.expand();
        AppUtils.hideFragmentKeyboard(this.host);
    }
}
