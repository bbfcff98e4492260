/*
 * Dialog button handler that only cancels the dialog, so any cancel listener on that dialog also
 * runs.
 */
package app.resume.editor;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    int i2 = PersonalInformationFragment.defaultPosition;
    dialogInterface.cancel();
  }
}
