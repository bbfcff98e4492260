/*
 * Stores the chosen date type key in the fragment and shows its label. An entry with an empty key
 * is ignored, so dateType keeps its previous value, which onCreateView starts at "days".
 */
package app.invoice;

import ir.ralteria.materialspinner.MaterialSpinner;

import units.UnitEntry;

public final class DateTypeSelectedListener implements MaterialSpinner.OnItemSelectedListener {
    public final InvoiceStep1Fragment fragment;
    public DateTypeSelectedListener(InvoiceStep1Fragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onItemSelected(Object item) {
        if (!((UnitEntry)item).key.isEmpty()) {
            fragment.dateType = ((UnitEntry)item).key;
            fragment.binding.spinnerOrderDateInput.setText((CharSequence)((UnitEntry)item).label);
        }

    }
}
