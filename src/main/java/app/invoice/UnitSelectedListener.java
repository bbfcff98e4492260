/*
 * Writes the chosen unit key and label into the fragment. An empty key clears unitCode and puts
 * back the placeholder text in bravitia_g2.
 */
package app.invoice;

import app.bravitia.R;

import ir.ralteria.materialspinner.MaterialSpinner;

import units.UnitEntry;

public final class UnitSelectedListener implements MaterialSpinner.OnItemSelectedListener {
    public final InvoiceStep1Fragment fragment;
    public UnitSelectedListener(InvoiceStep1Fragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onItemSelected(Object item) {
        // Leaves criterionCode alone. getItem() reports a missing unit whenever a criterion is set
        // but unitCode is empty.
        if (!((UnitEntry)item).key.isEmpty()) {
            fragment.unitCode = ((UnitEntry)item).key;
            fragment.binding.spinnerCriterionKindInput.setText((CharSequence)((UnitEntry)item).label);
            fragment.binding.spinnerCriterionKindInput.setTextColor(fragment.getResources().getColor(R.color.bravitia_g3));
        } else {
            fragment.unitCode = "";
            fragment.binding.spinnerCriterionKindInput.setText((CharSequence)"واحد سنجش");
            fragment.binding.spinnerCriterionKindInput.setTextColor(fragment.getResources().getColor(R.color.bravitia_g2));
        }

    }
}
