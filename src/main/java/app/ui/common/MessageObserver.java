package app.ui.common;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * Type 0 expects a String error message. Any other type expects a Boolean that drives the forms
 * header's loading state.
 */
public final class MessageObserver implements Observer {

    public final int type;
    public final WorkExperienceFragment fragment;

    @Override
    public final void onChanged(Object message) {

        switch (type) {

            case 0:

                String errorMessage = (String) message;

                // The error view replaces the list only while listValid is false.
                if (!fragment.viewModel.listValid) {

                    fragment.binding.errorView.setErrorMessage(errorMessage);
                    fragment.binding.errorView.setVisibility(View.VISIBLE);
                   fragment.binding.listView.setVisibility(View.GONE);
                }

                break;

            default:

                // Observes listLoading: the forms header shows the list's loading state, as in the
                // other resume sections.
                Boolean showProgress = (Boolean) message;
                fragment.binding.header.setLoading(showProgress);

                break;
        }

    }

    public MessageObserver(WorkExperienceFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
