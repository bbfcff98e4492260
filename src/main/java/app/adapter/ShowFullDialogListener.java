/*
 * Opens InvoiceRequestFragment for the InvoiceModel at the stored position of an
 * InvoiceCommodityAdapter3, restored with that invoice and a true flag. The fragment is added on
 * top of android.R.id.content with the open transition (4097). It is pushed to the back stack
 * under "full_dialog", so the list stays underneath and back pops the fragment.
 */
package app.adapter;

import android.view.View;

import app.invoice2.InvoiceRequestFragment;
import app.model.invoice.InvoiceModel;

public final class ShowFullDialogListener implements View.OnClickListener {

    public final int position;
    public final InvoiceCommodityAdapter3 owner;

    public ShowFullDialogListener(InvoiceCommodityAdapter3 adapter, int position) {

        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

            InvoiceCommodityAdapter3 adapter = this.owner;

            InvoiceModel invoice = adapter.items.get(this.position);

            // Requires the adapter's context to be a FragmentActivity, or the cast throws.
            androidx.fragment.app.FragmentManager fragmentManager = ((androidx.fragment.app.FragmentActivity) adapter.context).getSupportFragmentManager();
            InvoiceRequestFragment addEditCommodityFullInvoiceFragment = new InvoiceRequestFragment();
            addEditCommodityFullInvoiceFragment.restore(invoice, true, null,
                    false, null);

            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setTransition(4097);
            fragmentTransaction.add(android.R.id.content,
                    addEditCommodityFullInvoiceFragment, null);
            fragmentTransaction.addToBackStack("full_dialog");
            fragmentTransaction.commit();
    }
}
