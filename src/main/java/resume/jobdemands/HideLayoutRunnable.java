/*
 * Runnable that, when run, sets the fragment's top-level content ConstraintLayout to GONE, which
 * hides it and takes it out of the layout.
 */
package resume.jobdemands;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HideLayoutRunnable implements Runnable {
    public final RealResumeJobDemandsFragment fragment;

    public HideLayoutRunnable(RealResumeJobDemandsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ((ConstraintLayout) this.fragment.binding.contentLayout).setVisibility(View.GONE);
    }
}
