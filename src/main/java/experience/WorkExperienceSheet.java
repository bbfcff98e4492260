package experience;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.adapter.ActionClickListener;
import app.bravitia.R;

/**
 * Bottom sheet of a work experience; its button closes it and tells the page that opened it.
 */
public class WorkExperienceSheet extends BottomSheetDialogFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_close, container, false);
        view.findViewById(R.id.btn_sheet_close).setOnClickListener(new ActionClickListener(22, this));
        return view;
    }

    /** The page that opened the sheet hears of its closing as the fragment result "workExperienceSheet". */
    public final void notifyClosed() {
        getParentFragmentManager().setFragmentResult("workExperienceSheet", new Bundle());
    }
}
