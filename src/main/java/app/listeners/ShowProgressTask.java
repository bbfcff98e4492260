/*
 * Runnable that puts the activity's submit area into its busy look. The progress bar appears, the
 * submit text turns INVISIBLE so it keeps its layout space, and the tags adapter redraws its rows.
 */
package app.listeners;

import android.view.View;

import ir.ralteria.tamukandroidclient.ui.biz.post.add_edit.AddEditPostActivity;

public final class ShowProgressTask implements Runnable {
   public final AddEditPostActivity activity;

   public ShowProgressTask(AddEditPostActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      this.activity.binding.progressBar.setVisibility(View.VISIBLE);
      this.activity.tagsAdapter.notifyDataSetChanged();
      this.activity.binding.submitText.setVisibility(View.INVISIBLE);
   }
}
