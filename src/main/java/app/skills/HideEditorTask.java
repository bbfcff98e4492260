/*
 * Runnable that hides the skills fragment's content layout with GONE, so the layout also gives up
 * its space.
 */
package app.skills;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HideEditorTask implements Runnable {
   public final SkillsFragment fragment;

   public HideEditorTask(SkillsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      ((ConstraintLayout)this.fragment.binding.contentLayout).setVisibility(View.GONE);
   }
}
