package clicks;

import android.view.View;

import app.ui.common.WorkExperienceFragment;

/**
 * Cancel of the work experience form (legal resume): the form is emptied and the list shown again.
 */
public final class SelectorClickListener implements View.OnClickListener {

    public final int kind;
    public final WorkExperienceFragment fragment;

    public SelectorClickListener(int kind, WorkExperienceFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.clearForm();
        fragment.showList();
    }
}
