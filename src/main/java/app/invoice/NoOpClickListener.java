/*
 * Click handler whose only statement stores MODE_DEFAULT in a local, so a click changes no state.
 */
package app.invoice;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int nextMode = BusinessAccountFragment.MODE_DEFAULT;
    }
}
