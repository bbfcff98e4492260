package resume2;

import android.view.View;

/**
 * Hides the resume section's content once its fade-out has run.
 */
public final class HideSectionRunnable implements Runnable {

    public final ResumeFragment fragment;

    public HideSectionRunnable(ResumeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.binding.contentLayout.setVisibility(View.GONE);
    }
}
