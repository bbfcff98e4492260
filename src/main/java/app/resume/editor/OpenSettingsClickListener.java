/*
 * Dialog button handler that closes the dialog and opens the system app-details settings page for
 * this app.
 */
package app.resume.editor;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
  public final PersonalInformationFragment fragment;
  public OpenSettingsClickListener(PersonalInformationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    PersonalInformationFragment fragment = this.fragment;
    int i2 = PersonalInformationFragment.defaultPosition;
    fragment.getClass();
    dialogInterface.cancel();
    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
    // The package: URI built from this app's own package name selects which app's details page
    // opens.
    intent.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
    // Request code 101 lets the fragment recognise the return from the settings screen in its
    // activity-result handling.
    fragment.startActivityForResult(intent, 101);
  }
}
