/*
 * Hides the fragment's loading overlay when run; GONE also makes it take no layout space, unlike
 * INVISIBLE.
 */
package resume;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HideViewRunnable implements Runnable {

    public final LegalResumeBusinessInfoFragment fragment;

    @Override
    public final void run() {
        ((ConstraintLayout) fragment.binding.loadingLayout).setVisibility(View.GONE);
    }

    public HideViewRunnable(LegalResumeBusinessInfoFragment fragment) {
        this.fragment = fragment;
    }
}
