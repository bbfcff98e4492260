/*
 * LiveData observer that switches parts of the personal-information layout, depending on the kind
 * it was built with. Kind 0 receives a String error message and, only while the view model's
 * isValid is false, shows it on the error screen and hides the form content. Any other kind
 * receives a Boolean loading flag and swaps between the info content and a progress indicator.
 */
package app.resume.editor;

import android.view.View;
import androidx.lifecycle.Observer;

import ui.binding.EditInfoBinding;
import ui.binding.ProfileEditFormBinding;

public final class ViewStateObserver implements Observer {
  public final int kind;
  public final PersonalInformationFragment fragment;

  public ViewStateObserver(PersonalInformationFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object obj) {
    switch (kind) {
      case 0:
        PersonalInformationFragment fragment = this.fragment;
        String str = (String) obj;
        // When isValid is true the message is ignored and the form stays as it is. Once shown, the
        // error screen is not hidden again by this observer.
        if (!fragment.viewModel.isValid) {
          ((ProfileEditFormBinding) fragment.binding
              .profileFormBinding)
              .errorScreen
              .setErrorMessage(str);
          ((ProfileEditFormBinding) fragment.binding
              .profileFormBinding)
              .errorScreen
              .setVisibility(View.VISIBLE);
          ((ProfileEditFormBinding) fragment.binding
              .profileFormBinding)
              .contentLayout
              .setVisibility(View.GONE);
        }
        break;
      default:
        fragment = this.fragment;
        Boolean bool = (Boolean) obj;
        int i2 = PersonalInformationFragment.defaultPosition;
        fragment.getClass();
        // INVISIBLE rather than GONE keeps the content's space in the layout, so the screen does
        // not shift while loading. Each branch puts the content and the progress view in opposite
        // states, for example true gives hidden content and visible progress.
        if (bool.booleanValue()) {
          ((EditInfoBinding) fragment.binding
              .editInfoBinding)
              .myInfoContent
              .setVisibility(View.INVISIBLE);
          ((EditInfoBinding) fragment.binding
              .editInfoBinding)
              .realInfoProgress
              .setVisibility(View.VISIBLE);
        } else {
          ((EditInfoBinding) fragment.binding
              .editInfoBinding)
              .myInfoContent
              .setVisibility(View.VISIBLE);
          ((EditInfoBinding) fragment.binding
              .editInfoBinding)
              .realInfoProgress
              .setVisibility(View.INVISIBLE);
        }
        break;
    }
  }
}
