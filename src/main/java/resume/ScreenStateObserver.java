/*
 * Turns two LiveData streams of LegalResumeBusinessInfoFragment into screen changes, chosen by
 * kind. Kind 0 puts a mainError string on the full error screen in place of the display content.
 * Any other kind treats the value as a loading flag and swaps the delete-photo icon and its
 * progress bar.
 */
package resume;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;

import ui.binding.ProfileEditBinding;
import ui.binding.ResumeBinding;

public final class ScreenStateObserver implements Observer {
    public final int kind;
    public final LegalResumeBusinessInfoFragment fragment;

    public ScreenStateObserver(LegalResumeBusinessInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object error) {
        switch (kind) {
            case 0:
                LegalResumeBusinessInfoFragment fragment = this.fragment;
                // Unlike FormEventObserver, this does not reset mainOk, so every error delivered
                // while mainOk is false is shown. bindResume hides the error screen again.
                if (!fragment.viewModel.mainOk) {
                    ((BravitiaErrorScreen) ((ProfileEditBinding) fragment.binding.displayInformation).errorScreen).setErrorMessage((String) error);
                    ((BravitiaErrorScreen) ((ProfileEditBinding) fragment.binding.displayInformation).errorScreen).setVisibility(View.VISIBLE);
                    ((LinearLayout) ((ProfileEditBinding) fragment.binding.displayInformation).contentHolder).setVisibility(View.GONE);
                    break;
                }
                break;
            default:
                LegalResumeBusinessInfoFragment fragment1 = this.fragment;
                Boolean loading = (Boolean) error;
                int i = LegalResumeBusinessInfoFragment.DEFAULT_STATE;
                // Uses INVISIBLE rather than GONE so the hidden view keeps its space, and the icon
                // and spinner trade places without shifting the surrounding layout.
                if (loading) {
                    ((ResumeBinding) fragment1.binding.editInformation).deleteIcon.setVisibility(View.INVISIBLE);
                    ((ResumeBinding) fragment1.binding.editInformation).progressDelete.setVisibility(View.VISIBLE);
                } else {
                    ((ResumeBinding) fragment1.binding.editInformation).deleteIcon.setVisibility(View.VISIBLE);
                    ((ResumeBinding) fragment1.binding.editInformation).progressDelete.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }
}
