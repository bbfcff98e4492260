/*
 * Inflates the close-only layout and gives its close button a multi-action click listener built
 * with this sheet, so that listener decides what a tap does.
 */
package sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.adapter.MultiActionClickListener;
import app.bravitia.R;

/**
 * Bottom sheet of actions; its button closes it.
 */
public class ActionsBottomSheet extends BottomSheetDialogFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_close, container, false);
        // The view is inflated with attachToRoot false, because the dialog fragment adds the
        // returned view itself.
        view.findViewById(R.id.btn_sheet_close).setOnClickListener(new MultiActionClickListener(2, this));
        return view;
    }
}
