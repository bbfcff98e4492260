/*
 * Turns two LiveData streams of LegalResumeBusinessInfoFragment into UI feedback, chosen by kind.
 * Kind 0 shows an error string once as an error snackbar. Any other kind treats the value as a
 * loading flag and shows or dismisses the upload snackbar.
 */
package resume;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.cache2.SnackbarHelper;

public final class FormEventObserver implements Observer {
    public final int kind;
    public final LegalResumeBusinessInfoFragment fragment;

    public FormEventObserver(LegalResumeBusinessInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object error) {
        switch (kind) {
            case 0:
                LegalResumeBusinessInfoFragment fragment = this.fragment;
                String errorMessage = (String) error;
                ResumeViewModel resumeViewModel = fragment.viewModel;
                // legalOk acts as a one-shot gate. Senders set it to false before posting, and it
                // is set back to true here before showing. That way a value LiveData redelivers to
                // a new observer is not shown a second time.
                if (!resumeViewModel.legalOk) {
                    resumeViewModel.legalOk = true;
                    fragment.showError(errorMessage);
                    break;
                }
                break;
            default:
                LegalResumeBusinessInfoFragment fragment1 = this.fragment;
                Boolean loading = (Boolean) error;
                int i = LegalResumeBusinessInfoFragment.DEFAULT_STATE;
                if (loading) {
                    // The snackbar is kept on the fragment so a later false value can dismiss it.
                    fragment1.snackbar = SnackbarHelper.showUploadSnackbar(fragment1.requireContext(), fragment1.binding.getRoot());
                } else {
                    BaseTransientBottomBar baseTransientBottomBar = fragment1.snackbar;
                    if (baseTransientBottomBar != null) {
                        baseTransientBottomBar.dismiss();
                    }
                }
                break;
        }
    }
}
