/*
 * Hides the fragment's collapsible container when run; it is posted with a delay after the
 * container's fade-out starts.
 */
package app.resume;

import android.view.View;

public final class HideAnimationRunnable implements Runnable {
    public final WorkExperienceFragment fragment;

    public HideAnimationRunnable(WorkExperienceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.binding.container.setVisibility(View.GONE);
    }
}
