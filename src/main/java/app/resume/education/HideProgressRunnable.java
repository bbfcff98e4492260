/*
 * A Runnable that hides the fragment's first panel by setting it to GONE when run.
 */
package app.resume.education;

import android.view.View;
import android.widget.LinearLayout;

public final class HideProgressRunnable implements Runnable {
    public final EducationBackgroundFragment fragment;

    public HideProgressRunnable(EducationBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ((LinearLayout) fragment.binding.firstPanel).setVisibility(View.GONE);
    }
}
