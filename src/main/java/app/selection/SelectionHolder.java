package app.selection;

import billing.Invoice;
import app.model.invoice.InvoiceModel;

/**
 * Like SelectionView, but its listener is a SelectionStateChange and it selects an InvoiceModel
 * directly.
 */
public interface SelectionHolder {
    Invoice getAdapter();
    void setListener(SelectionStateChange listener);
    void setSelectedItem(InvoiceModel item);
    void setPosition(int position);
}
