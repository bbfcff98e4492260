package app.selection;

import androidx.recyclerview.widget.RecyclerView;

import app.model.invoice.InvoiceModel;
import app.bravitia.model.CallbackResult;

/**
 * Selection controller contract. restore takes the item, the ordering flag and the adapter, plus
 * another SelectionState acting as controller.
 */
public interface SelectionState {
    void restore(CallbackResult item,
                 boolean isReferential,
                 RecyclerView.e_2 adapter,
                 boolean ascending,
                 SelectionState controller);
    InvoiceModel getItem();
    CallbackResult getSelectedItem();
}
