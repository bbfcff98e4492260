/*
 * Observes either page errors or the entries list, as chosen by kind. Kind 0 shows a snackbar; any
 * other kind refreshes the list and returns the screen to it.
 */
package app.resume.education;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import model.EducationItem;

public final class ErrorAndListObserver implements Observer {
    public final int kind;
    public final EducationBackgroundFragment fragment;

    public ErrorAndListObserver(EducationBackgroundFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * For kind 0, showPageError is raised back to true before the message is shown, so the same
     * message replayed to a new observer does not pop up again.
     */
    @Override
    public final void onChanged(final Object o) {
        switch(kind) {
        case 0: {
            final String message = (String)o;
            final EducationViewModel viewModel = fragment.viewModel;
            if (!viewModel.showPageError) {
                viewModel.showPageError = true;
                fragment.showMessage(message);
            }
            return;
        }
        default: {
            // Copies into the fragment's own list rather than swapping it, because the adapter
            // holds that exact instance.
            final ArrayList<EducationItem> list = (ArrayList<EducationItem>) o;
            fragment.items.clear();
            fragment.items.addAll(list);
            fragment.adapter.notifyDataSetChanged();
            // The first delivery only fills the list; later ones leave the form and go back to the list.
            if (fragment.skipNextUpdate) {
                fragment.skipNextUpdate = false;
            }
            else {
                // Undoes what the form-error branch of ErrorAndBusyObserver did, then leaves the
                // form through showList.
                fragment.binding.errorScreen.setVisibility(View.GONE);
                ((LinearLayout) fragment.binding.secondPanel).setVisibility(View.VISIBLE);;
                fragment.showList();
            }
            return;
        }
        }
    }
}
