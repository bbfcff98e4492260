/*
 * Contract for a view that lists items and takes an invoice model, listener, position and selected
 * result. It also returns an Invoice.
 */
package app.selection;

import invoices.Invoice;
import app.model.invoice.InvoiceModel;
import app.bravitia.model.CallbackResult;

import java.util.ArrayList;

public interface SelectionView {
    ArrayList getItems();
    void setItem(InvoiceModel item);
    void setListener(SelectionState listener);
    void setPosition(int position);
    Invoice getAdapter();
    void setSelectedItem(CallbackResult data);
}
