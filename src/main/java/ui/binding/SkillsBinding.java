/*
 * Binds the skills section's views from an inflated layout. bind looks up four children by id in a
 * fixed order and stops at the first one it does not find, then throws with that id's resource
 * name. Otherwise it wraps the root and the four views in a new instance. The root is cast rather
 * than looked up, so it must be a LinearLayout. progressBar and loadingView name the same
 * ProgressBar.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;
import views.ViewFinder;

/**
 * Holds the skills section of a resume: its tags list, edit button and loading view; as
 * {@link bindings.EditSectionBinding}, the skills editor with its add button, buttons row and
 * save progress.
 */
public class SkillsBinding {
    public final LinearLayout rootLayout;

    public final LinearLayout contentLayout;

    public final ConstraintLayout editButton;

    public final ProgressBar progressBar;

    public final ProgressBar loadingView;

    public final RecyclerView tagsList;

    public SkillsBinding(LinearLayout rootLayout, LinearLayout contentLayout,
            ConstraintLayout editButton, ProgressBar progressBar, RecyclerView tagsList) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.editButton = editButton;
        this.progressBar = progressBar;
        this.loadingView = progressBar;
        this.tagsList = tagsList;
    }

    /**
     * Looks each view up by id. The first one missing is named in the thrown NullPointerException.
     */
    public static SkillsBinding bind(View rootView) {
        // Holds the id currently being looked up. When a break leaves the block, it still holds
        // the id that failed, and the code after the block reports that id.
        int id;
        // Each successful lookup falls through to the return inside this block, so control reaches
        // the code after it only through a break.
        missingId: {
            id = R.id.content_lay;
            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.btn_edit;
            ConstraintLayout editButton = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tags_list;
            RecyclerView tagsList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (tagsList == null) {
                break missingId;
            }

            // The rootView cast throws ClassCastException if the layout root is not a
            // LinearLayout. It runs only after all four lookups have succeeded.
            return new SkillsBinding((LinearLayout) rootView,
                    contentLayout, editButton, progressBar, tagsList);
        }
        // getResourceName returns the full package:type/entry name. A missing tags list, for
        // example, is reported by its tags_list entry rather than by a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
