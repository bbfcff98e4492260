package personnel;

import android.view.View;

/**
 * Hides the container with GONE, so it also stops taking space. It must run while the fragment's
 * view and binding still exist.
 */
public final class HideProgressRunnable implements Runnable {
    public final PersonnelFragment fragment;

    public HideProgressRunnable(PersonnelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {

        PersonnelFragment currentFragment = this.fragment;

        currentFragment.binding.container.setVisibility(View.GONE);
    }
}
