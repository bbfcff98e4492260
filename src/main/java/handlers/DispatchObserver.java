package handlers;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.common.WorkExperienceFragment;

/**
 * Work experiences (legal resume): while an entry is deleted, the delete button gives way to the
 * progress bar.
 */
public final class DispatchObserver implements Observer {

    public final int kind;
    public final WorkExperienceFragment fragment;

    public DispatchObserver(int kind, WorkExperienceFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        boolean deleting = (Boolean) value;
        fragment.binding.btnDelete.setVisibility(deleting ? View.GONE : View.VISIBLE);
        fragment.binding.progressBar.setVisibility(deleting ? View.VISIBLE : View.INVISIBLE);
    }
}
