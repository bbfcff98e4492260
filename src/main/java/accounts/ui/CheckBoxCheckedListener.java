/*
 * Writes a checkbox's new state into isSelected of the item at its fixed position in the adapter's
 * list; no redraw is requested because the box already shows that state.
 */
package accounts.ui;

import android.widget.CompoundButton;

public class CheckBoxCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckBoxAdapter adapter;
    public final int position;

    public CheckBoxCheckedListener(CheckBoxAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        adapter.items.get(position).isSelected = isChecked;
    }
}
