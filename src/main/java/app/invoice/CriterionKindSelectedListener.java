/*
 * Applies a pick from the criterion spinner to the fragment. It stores the code and label and
 * reloads the unit spinner with that criterion's units. When the criterion changes, it clears the
 * unit.
 */
package app.invoice;

import app.bravitia.R;

import common.CriterionRepository;

import ir.ralteria.materialspinner.MaterialSpinner;

import java.util.LinkedList;

import units.UnitEntry;

public final class CriterionKindSelectedListener implements MaterialSpinner.OnItemSelectedListener {
    public final InvoiceStep1Fragment fragment;
    public CriterionKindSelectedListener(InvoiceStep1Fragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onItemSelected(Object item) {
        // An empty key resets criterion and unit together. It also empties the unit list and greys
        // the unit row with the bravitia_g1 background.
        if (!((UnitEntry)item).key.isEmpty()) {
            // Units are loaded per criterion, so switching to a different code clears unitCode and
            // puts back the unit placeholder. Picking the same criterion again keeps the unit
            // already chosen.
            if (!fragment.criterionCode.equals(((UnitEntry)item).key)) {
                fragment.unitCode = "";
                fragment.binding.spinnerCriterionKindInput.setText((CharSequence)"واحد سنجش");
                fragment.binding.spinnerCriterionKindInput.setTextColor(fragment.getResources().getColor(R.color.bravitia_g2));
                fragment.binding.layoutCriterionKind.setBackgroundColor(fragment.getResources().getColor(R.color.bravitia_g1));
            }

            fragment.criterionCode = ((UnitEntry)item).key;
            fragment.binding.spinnerCriterionInput.setText((CharSequence)((UnitEntry)item).label);
            fragment.binding.spinnerCriterionInput.setTextColor(fragment.getResources().getColor(R.color.bravitia_g3));
            // The unit list is reloaded even when the criterion is unchanged.
            fragment.binding.spinnerCriterionKindItems.setItems(CriterionRepository.getInstance().getUnitSource(fragment.criterionCode).getItems());
            fragment.binding.layoutCriterionKind.setBackground(null);
        } else {
            fragment.criterionCode = "";
            fragment.binding.spinnerCriterionInput.setText((CharSequence)"معیار");
            fragment.binding.spinnerCriterionInput.setTextColor(fragment.getResources().getColor(R.color.bravitia_g2));
            fragment.unitCode = "";
            fragment.binding.spinnerCriterionKindInput.setText((CharSequence)"واحد سنجش");
            fragment.binding.spinnerCriterionKindInput.setTextColor(fragment.getResources().getColor(R.color.bravitia_g2));
            fragment.binding.layoutCriterionKind.setBackgroundColor(fragment.getResources().getColor(R.color.bravitia_g1));
            fragment.binding.spinnerCriterionKindItems.setItems(new LinkedList());
        }

    }
}
