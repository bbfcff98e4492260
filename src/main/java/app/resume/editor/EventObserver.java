/*
 * LiveData observer used for two kinds of event on the personal-information screen, picked by the
 * kind given to the constructor. Kind 0 receives a String message and passes it to showErrorToast
 * at most once, using the view model's isDialogEnabled flag as a latch. Any other kind receives a
 * Boolean: true shows an upload snackbar over the binding root and stores it on the fragment, and
 * false dismisses that stored snackbar.
 */
package app.resume.editor;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.cache2.SnackbarHelper;
import databinding.PersonalInfoBinding;

public final class EventObserver implements Observer {
  public final int kind;
  public final PersonalInformationFragment fragment;

  public EventObserver(PersonalInformationFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object obj) {
    switch (kind) {
      case 0:
        PersonalInformationFragment fragment = this.fragment;
        String str = (String) obj;
        ResumeViewModel viewModel = fragment.viewModel;
        // The flag is set before the message is shown and is never cleared here, so later messages
        // are dropped until other code resets it.
        if (!viewModel.isDialogEnabled) {
          viewModel.isDialogEnabled = true;
          fragment.showErrorToast(str);
        }
        break;
      default:
        fragment = this.fragment;
        Boolean bool = (Boolean) obj;
        int i2 = PersonalInformationFragment.defaultPosition;
        fragment.getClass();
        if (bool.booleanValue()) {
          Context requireContext = fragment.requireContext();
          PersonalInfoBinding profileEditLayoutBinding = fragment.binding;
          fragment.snackbar = SnackbarHelper.showUploadSnackbar(requireContext, profileEditLayoutBinding.getRoot());
        } else {
          BaseTransientBottomBar baseTransientBottomBar = fragment.snackbar;
          // Null until a true value has shown a snackbar, so a false that arrives first does
          // nothing.
          if (baseTransientBottomBar != null) {
            baseTransientBottomBar.dismiss();
          }
        }
        break;
    }
  }
}
