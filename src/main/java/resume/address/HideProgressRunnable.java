/*
 * Runnable that hides the given fragment's content layout by setting it to GONE, which also
 * removes it from layout, whenever it is run.
 */
package resume.address;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HideProgressRunnable implements Runnable {
    public final LegalResumeAddressFragment fragment;

    public HideProgressRunnable(LegalResumeAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ((ConstraintLayout) fragment.binding.contentLayout).setVisibility(View.GONE);
    }
}
