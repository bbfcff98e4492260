/*
 * Stores a radio button's new state in its item and, on a check, clears every other item in the
 * adapter's list and redraws all rows.
 */
package accounts.ui;

import android.widget.CompoundButton;

public class RadioCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final RadioButtonAdapter adapter;
    public final int position;

    public RadioCheckedListener(RadioButtonAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        adapter.items.get(position).isSelected = isChecked;
        // Only a check clears the others; an uncheck changes just this item. Checking position 2
        // of four sets positions 0, 1 and 3 to false before the redraw.
        if (isChecked) {
            try {
                for (int i = 0; i < adapter.items.size(); i++) {
                    if (i != position)
                        adapter.items.get(i).isSelected = false;
                }
                adapter.notifyDataSetChanged();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
