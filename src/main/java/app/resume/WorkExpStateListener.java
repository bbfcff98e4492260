/*
 * Retries the page load from the error screen and shows toast errors. onRetry marks page errors as
 * shown before reloading. onChanged shows a message only while showToast is false and then sets
 * it, so a value replayed to a re-created view is not shown again.
 */
package app.resume;

import androidx.lifecycle.Observer;

import app.callback2.ErrorRetryListener;

public final class WorkExpStateListener implements Observer, ErrorRetryListener {
    public final WorkExperienceFragment fragment;

    public WorkExpStateListener(WorkExperienceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRetry() {
        WorkExperienceViewModel viewModel = fragment.viewModel;
        viewModel.showPageError = true;
        viewModel.loadExperiences();
    }

    @Override
    public final void onChanged(Object o) {
        String message = (String) o;
        WorkExperienceViewModel viewModel = fragment.viewModel;
        if (!viewModel.showToast) {
            viewModel.showToast = true;
            fragment.showMessage(message);
        }
    }
}
