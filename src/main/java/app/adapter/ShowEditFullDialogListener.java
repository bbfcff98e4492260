/*
 * Opens AddEditCommodityFragment for the InvoiceModel at the stored position of a
 * SelectedCommodityAdapter, restoring it with that invoice and a true flag. The fragment is added
 * over android.R.id.content instead of replacing it. The transaction goes on the back stack as
 * "full_dialog", so back removes the fragment and leaves the screen beneath unchanged.
 */
package app.adapter;

import android.view.View;

import app.invoice.AddEditCommodityFragment;
import app.model.invoice.InvoiceModel;

public final class ShowEditFullDialogListener implements View.OnClickListener {

    public final SelectedCommodityAdapter owner;
    public final int position;

    public ShowEditFullDialogListener(SelectedCommodityAdapter adapter, int position) {

        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

            SelectedCommodityAdapter adapter = this.owner;

            InvoiceModel invoice = adapter.commodities.get(this.position);

            // Requires the adapter's context to be a FragmentActivity, or the cast throws.
            androidx.fragment.app.FragmentManager fragmentManager = ((androidx.fragment.app.FragmentActivity) adapter.context).getSupportFragmentManager();
            AddEditCommodityFragment addEditCommodityFullInvoiceFragment = new AddEditCommodityFragment();
            addEditCommodityFullInvoiceFragment.restore(invoice, true, null,
                    false, null);

            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // 4097 is the value of FragmentTransaction.TRANSIT_FRAGMENT_OPEN, the standard open
            // animation.
            fragmentTransaction.setTransition(4097);
            fragmentTransaction.add(android.R.id.content,
                    addEditCommodityFullInvoiceFragment, null);
            fragmentTransaction.addToBackStack("full_dialog");
            fragmentTransaction.commit();
    }
}
