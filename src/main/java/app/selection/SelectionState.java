/*
 * Contract for restoring selection from an invoice model, two flags, an adapter and another
 * controller of the same type. It also reads back the item and the chosen result.
 */
package app.selection;

import androidx.recyclerview.widget.RecyclerView;

import app.model.invoice.InvoiceModel;
import app.bravitia.model.CallbackResult;

public interface SelectionState {
    void restore(InvoiceModel item,
                 boolean isReferential,
                 RecyclerView.Adapter adapter,
                 boolean ascending,
                 SelectionState controller);
    InvoiceModel getItem();
    CallbackResult getSelectedItem();
}
