/*
 * Handles two clicks on the work-experience screen, chosen by the action passed at construction.
 * Action 0 toggles the list container with fade animations, and any other value opens a blank form
 * for a new entry. The fragment registers action 0 on its header and 1 on its plus button. Both
 * branches read and change the fragment's shared views and the view model's draft.
 */
package app.resume;

import android.os.Handler;
import android.view.View;

import model.SearchResult;

public final class WorkExpClickListener implements View.OnClickListener {
    public final int action;
    public final WorkExperienceFragment fragment;

    public WorkExpClickListener(WorkExperienceFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Toggle the collapsible section below the header
                if (fragment.binding.container.getVisibility() == View.VISIBLE) {
                    fragment.binding.header.collapse();
                    fragment.binding.container.setAnimation(fragment.fadeOutAnimation);
                    fragment.binding.container.startAnimation(fragment.fadeOutAnimation);
                    // The container stays visible for 300 ms so the fade-out can play, then the
                    // posted runnable sets it to GONE.
                    new Handler().postDelayed(new HideAnimationRunnable(fragment), 300L);
                } else {
                    fragment.binding.container.setVisibility(View.VISIBLE);
                    fragment.binding.container.setAnimation(fragment.fadeInAnimation);
                    fragment.binding.container.startAnimation(fragment.fadeInAnimation);
                    fragment.binding.header.expand();
                    fragment.parentNavigator.revealContainer(fragment.parentNavigator.binding.contentLay);
                }
                return;
            }
            default: {
                // Open an empty form for a new entry
                fragment.viewModel.draft = new SearchResult();
                fragment.resetForm();
                fragment.binding.editLay.setVisibility(View.VISIBLE);
                fragment.binding.btnPlus.setVisibility(View.GONE);
                fragment.parentNavigator.revealContainer(fragment.parentNavigator.binding.contentLay);
                return;
            }
        }
    }
}
