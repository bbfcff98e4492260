/*
 * Runnable that, when run, sets the referenced fragment binding's root ConstraintLayout to GONE,
 * hiding it and freeing its layout space.
 */
package obnelix;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HideLayoutRunnable implements Runnable {
    public final ObneLixUsFragment fragment;

    public HideLayoutRunnable(ObneLixUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ((ConstraintLayout) fragment.binding.root).setVisibility(View.GONE);
    }
}
