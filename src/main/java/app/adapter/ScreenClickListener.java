/*
 * Handles clicks for several screens with one listener class: the kind given at construction picks
 * the branch, and that branch casts target to its own screen type. Any kind not listed falls
 * through to the personal-information branch, so a mismatched target throws ClassCastException
 * there. The two header branches share one toggle pattern. The current visibility picks the
 * direction, expanding shows the section before animating it in, and collapsing animates it out
 * and hides it through a runnable posted 300 ms later. The try-again branch resets paging state
 * before it reloads.
 */
package app.adapter;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.invoice.InvoiceStep2Fragment;
import app.melvetec.MelveTecFragment;
import app.resume.WorkExperienceFragment;
import app.resume.editor.HideLayoutRunnable;
import app.resume.editor.PersonalInformationFragment;
import bottomsheet.FilterBottomSheet;
import jobsearch.SearchFragment;
import personnel.HideProgressRunnable;
import personnel.PersonnelFragment;
import resume2.ResumeFragment;

import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;

/**
 * Click handling of several screens; kind selects the branch and the type target is cast to.
 */
public final class ScreenClickListener implements View.OnClickListener {

    /**
     * Handled values are 2, 5, 10, 20, 23 and 24; any other value reaches the default branch.
     */
    public final int kind;
    public final Object target;

    public ScreenClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                // The close icon of the filter sheet.
                ((FilterBottomSheet) target).dismiss();
                break;
            case 5: {
                // Try again after the commodity list failed: page one of the current category is
                // requested again.
                InvoiceStep2Fragment fragment = (InvoiceStep2Fragment) target;
                // The progress bar replaces the header while the reload runs.
                fragment.binding.progressBar.setVisibility(View.VISIBLE);
                fragment.binding.headerLayout.setVisibility(View.GONE);
                // Both flags are set before loadCommodities runs, so the reload reads them as a
                // fresh first page.
                fragment.firstPage = true;
                fragment.hasMore = true;
                fragment.loadCommodities(fragment.categoryId);
                break;
            }
            case 10:
                // Closing the category page goes back to the previous page.
                ((MelveTecFragment) target).requireActivity().onBackPressed();
                break;
            case 20:
                ((SearchFragment) target).refreshAds();
                break;
            case 23: {
                // The header collapses or expands the personnel section; hiding waits for the
                // fade-out to play.
                PersonnelFragment fragment = (PersonnelFragment) target;
                // Visibility decides the direction, so repeated taps alternate between collapsing
                // and expanding.
                if (fragment.binding.container.getVisibility() == View.VISIBLE) {
                    fragment.binding.header.collapse();
                    fragment.binding.container.setAnimation(fragment.fadeOutAnimation);
                    fragment.binding.container.startAnimation(fragment.fadeOutAnimation);
                    // The container is not hidden here; the posted runnable hides it after 300 ms
                    // so the fade-out can be seen. The Handler uses the looper of the click's main
                    // thread.
                    new Handler().postDelayed(new HideProgressRunnable(fragment), 300L);
                } else {
                    // The container is made visible before the fade-in starts, since an animation
                    // on a hidden view is not drawn.
                    fragment.binding.container.setVisibility(View.VISIBLE);
                    fragment.binding.container.setAnimation(fragment.fadeInAnimation);
                    fragment.binding.container.startAnimation(fragment.fadeInAnimation);
                    fragment.binding.header.expand();
                }
                break;
            }
            case 24:
                // Cancel closes the work-experience form and drops the draft.
                ((WorkExperienceFragment) target).showList();
                break;
            // Also receives every unlisted kind, so target must then be a
            // PersonalInformationFragment.
            default: {
                // The header collapses or expands the personal-information section.
                PersonalInformationFragment fragment = (PersonalInformationFragment) target;
                if (((ConstraintLayout) fragment.binding.contentLayout).getVisibility() == View.VISIBLE) {
                    ((BravitiaFormsHeader) fragment.binding.header).collapse();
                    ((ConstraintLayout) fragment.binding.contentLayout).setAnimation(fragment.slideOutAnimation);
                    ((ConstraintLayout) fragment.binding.contentLayout).startAnimation(fragment.slideOutAnimation);
                    // Hiding is delayed by the same 300 ms as the personnel branch so the
                    // slide-out can play.
                    new Handler().postDelayed(new HideLayoutRunnable(fragment), 300L);
                } else {
                    ((ConstraintLayout) fragment.binding.contentLayout).setVisibility(View.VISIBLE);
                    ((ConstraintLayout) fragment.binding.contentLayout).setAnimation(fragment.slideInAnimation);
                    ((ConstraintLayout) fragment.binding.contentLayout).startAnimation(fragment.slideInAnimation);
                    ((BravitiaFormsHeader) fragment.binding.header).expand();
                    // Expanding also reveals the parent resume screen's second container;
                    // collapsing leaves it as it is.
                    ResumeFragment host = fragment.parentHost;
                    host.revealSecondContainer((FrameLayout) host.binding.secondContainer);
                }
                break;
            }
        }
    }
}
