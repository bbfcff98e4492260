/*
 * Dialog button listener whose every branch, for any kind, ends by cancelling the dialog. Under
 * DialogInterface, cancelling also fires any cancel listener set on that dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import ir.ralteria.tamukandroidclient.ui.biz.post.add_edit.AddEditPostActivity;
import resume.LegalResumeBusinessInfoFragment;

public final class CancelClickListener implements DialogInterface.OnClickListener {
   public final int kind;

   public CancelClickListener(int kind) {
      this.kind = kind;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.kind) {
      case 0:
         int defaultIndex = AddEditPostActivity.DEFAULT_INDEX;
         dialog.cancel();
         break;
      case 1:
         int defaultState = LegalResumeBusinessInfoFragment.DEFAULT_STATE;
         dialog.cancel();
         break;
      default:
         dialog.cancel();
      }
   }
}
