/*
 * Dialog button listener that cancels the dialog and opens the system app-details settings screen
 * for this app. It uses an APPLICATION_DETAILS_SETTINGS intent with a package URI built from the
 * target's package name. kind picks how target is cast: 0 as an AddEditPostActivity, 1 as a
 * LegalResumeBusinessInfoFragment, anything else as a plain Activity. A target that does not match
 * its kind throws ClassCastException when the button is pressed.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import ir.ralteria.tamukandroidclient.ui.biz.post.add_edit.AddEditPostActivity;
import resume.LegalResumeBusinessInfoFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
   public final Object target;
   public final int kind;

   public DialogClickListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.kind) {
      case 0: {
         AddEditPostActivity activity = (AddEditPostActivity)this.target;
         int defaultIndex = AddEditPostActivity.DEFAULT_INDEX;
         dialog.cancel();
         Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
         Uri uri = Uri.fromParts("package", activity.getPackageName(), (String)null);
         intent.setData(uri);
         // Kinds 0 and 1 both use request code 101; the default branch uses 102, so the result
         // handler can tell them apart.
         activity.startActivityForResult(intent, 101);
         break;
      }
      case 1: {
         LegalResumeBusinessInfoFragment f = (LegalResumeBusinessInfoFragment)this.target;
         int defaultState = LegalResumeBusinessInfoFragment.DEFAULT_STATE;
         dialog.cancel();
         Intent i = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
         // requireContext throws IllegalStateException if the fragment is no longer attached when
         // the button is pressed.
         Uri uri = Uri.fromParts("package", f.requireContext().getPackageName(), (String)null);
         i.setData(uri);
         // Started through the fragment, so the result is delivered to the fragment's
         // onActivityResult.
         f.startActivityForResult(i, 101);
         break;
      }
      default: {
         Activity a = (Activity)this.target;
         dialog.cancel();
         Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
         Uri uri = Uri.fromParts("package", a.getPackageName(), (String)null);
         intent.setData(uri);
         a.startActivityForResult(intent, 102);
      }
      }
   }
}
