package personnel;

import android.view.View;

/**
 * Hides the container with GONE, so it also stops taking space. Once the fragment's view is
 * destroyed, it does nothing.
 */
public final class HideProgressRunnable implements Runnable {
    public final PersonnelFragment fragment;

    public HideProgressRunnable(PersonnelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {

        PersonnelFragment currentFragment = this.fragment;
        if (currentFragment.binding == null) {
            return;
        }

        currentFragment.binding.container.setVisibility(View.GONE);
    }
}
