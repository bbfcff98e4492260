/*
 * Contract for an item that returns an Invoice and accepts a listener, a selected result and a
 * position.
 */
package app.selection;

import invoices.Invoice;
import app.bravitia.model.CallbackResult;

public interface SelectionHolder {
    Invoice getAdapter();
    void setListener(SelectionStateChange listener);
    void setSelectedItem(CallbackResult item);
    void setPosition(int position);
}
