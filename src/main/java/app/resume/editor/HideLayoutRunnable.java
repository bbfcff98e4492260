/*
 * Hides the given fragment's content layout by setting it to GONE when run, so the hiding can be
 * handed to anything that accepts a Runnable.
 */
package app.resume.editor;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class HideLayoutRunnable implements Runnable {
    public final PersonalInformationFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        ((ConstraintLayout) this.fragment.binding.contentLayout).setVisibility(View.GONE);
    }

    public HideLayoutRunnable(PersonalInformationFragment fragment) {
        this.fragment = fragment;
    }
}
