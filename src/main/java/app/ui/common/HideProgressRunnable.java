/*
 * Runnable that sets the WorkExperienceFragment's progress view to GONE. As it touches a view, it
 * must run on the main thread.
 */
package app.ui.common;

import android.view.View;

public final class HideProgressRunnable implements Runnable {

    public final WorkExperienceFragment fragment;

    @Override
    public final void run() {

        fragment.binding.progressView.setVisibility(View.GONE);

    }

    public HideProgressRunnable(WorkExperienceFragment fragment) {
        this.fragment = fragment;
    }
}
