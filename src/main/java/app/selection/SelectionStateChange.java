/*
 * Same shape as SelectionState but typed on itself for the controller. It adds notifyChanged so a
 * holder can signal that its selection changed.
 */
package app.selection;

import androidx.recyclerview.widget.RecyclerView;

import app.model.invoice.InvoiceModel;
import app.bravitia.model.CallbackResult;

public interface SelectionStateChange {
    void restore(InvoiceModel item,
                 boolean isReferential,
                 RecyclerView.Adapter adapter,
                 boolean ascending,
                 SelectionStateChange controller);
    void notifyChanged();
    InvoiceModel getItem();
    CallbackResult getSelectedItem();
}
