/*
 * Runnable that hides the about-me fragment's content layout, the ConstraintLayout held as
 * binding.first, by setting it to GONE when run.
 */
package app.resume.aboutme;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HideContentRunnable implements Runnable {
    public final ResumeAboutMeFragment fragment;

    @Override
    public final void run() {
        ((ConstraintLayout) fragment.binding.first).setVisibility(View.GONE);
    }

    public HideContentRunnable(ResumeAboutMeFragment fragment) {
        this.fragment = fragment;
    }

}
