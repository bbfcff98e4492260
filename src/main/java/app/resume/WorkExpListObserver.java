/*
 * Observes two view model streams, picked by mode: mode 0 gets page error text, and any other mode
 * gets the experience list. An error fills the error screen only while showPageError is false,
 * which the view model sets when it posts one. A list replaces the adapter's backing list in
 * place. The first delivery after the fragment is created only fills the list, while later ones,
 * after a save, edit, delete or retry, also close the form and show the list.
 */
package app.resume;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import model.SearchResult;

public final class WorkExpListObserver implements Observer {
    public final int mode;
    public final WorkExperienceFragment fragment;

    public WorkExpListObserver(WorkExperienceFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (mode) {
            case 0: {
                String message = (String) o;
                if (!fragment.viewModel.showPageError) {
                    fragment.binding.errorLay.setErrorMessage(message);
                    fragment.binding.errorLay.setVisibility(View.VISIBLE);
                    fragment.binding.contentLay.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                ArrayList<SearchResult> experiences = (ArrayList<SearchResult>) o;
                fragment.experiences.clear();
                fragment.experiences.addAll(experiences);
                fragment.adapter.notifyDataSetChanged();
                if (fragment.firstLoad) {
                    fragment.firstLoad = false;
                } else {
                    fragment.binding.errorLay.setVisibility(View.GONE);
                    fragment.binding.contentLay.setVisibility(View.VISIBLE);
                    fragment.showList();
                }
                return;
            }
        }
    }
}
