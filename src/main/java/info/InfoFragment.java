/*
 * Builds the view of the information page: it inflates fragment_info and hands taps on its close
 * button to a MultiActionClickListener created with 10 and this fragment.
 */
package info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.bravitia.R;

import app.adapter.MultiActionClickListener;

/**
 * An information page whose back button returns to the previous page.
 */
public class InfoFragment extends Fragment {

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        view.findViewById(R.id.btn_close).setOnClickListener(new MultiActionClickListener(10, this));
        return view;
    }
}
