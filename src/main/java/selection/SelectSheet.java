/*
 * Inflates a radio-group layout and gives its close button a multi-action click listener built
 * with this sheet. resetSelection and close are public so that listener or other callers can clear
 * the group and dismiss the sheet.
 */
package selection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.adapter.MultiActionClickListener;
import app.bravitia.R;

/**
 * Bottom sheet for choosing one option; its button clears the choice and closes it.
 */
public class SelectSheet extends BottomSheetDialogFragment {
    /**
     * Set only in onCreateView, so calling resetSelection before the view exists fails on a null
     * group.
     */
    public RadioGroup options;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_select, container, false);
        options = (RadioGroup) view.findViewById(R.id.radio_group_select);
        view.findViewById(R.id.btn_sheet_close).setOnClickListener(new MultiActionClickListener(24, this));
        return view;
    }

    public final void resetSelection() {
        // After clearCheck, no option is checked and the group's getCheckedRadioButtonId returns
        // -1.
        options.clearCheck();
    }

    public final void close() {
        // dismiss closes the dialog and removes the fragment.
        dismiss();
    }
}
