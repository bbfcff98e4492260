package resumesection;

import android.view.View;

/**
 * Hides the section's form once its slide-out has run.
 */
public final class HideSectionRunnable implements Runnable {

    public final ResumeSectionFragment fragment;

    public HideSectionRunnable(ResumeSectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ((View) fragment.binding.formLayout).setVisibility(View.GONE);
    }
}
