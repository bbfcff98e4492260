/*
 * Binds a tags section. bind looks up an edit button, content area, error screen, edit icon, tags
 * list and spacer under the given root, in that order, and throws on the first one missing;
 * otherwise it hands the views to the constructor. rootView and root hold the same LinearLayout.
 * The constructor checks nothing, so bind is the path that guarantees non-null fields.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;

import views.ViewFinder;

public final class TagsSectionBinding {
    public final LinearLayout rootView;

    public final LinearLayout root;

    public final ConstraintLayout editButton;

    public final LinearLayout contentLayout;

    public final BravitiaErrorScreen errorScreen;

    public final RecyclerView tagsRecycler;

    public final Space spacer;

    public TagsSectionBinding(
            LinearLayout rootView,
            ConstraintLayout editButton,
            LinearLayout contentLayout,
            BravitiaErrorScreen errorScreen,
            RecyclerView tagsRecycler,
            Space spacer
    ) {
        this.rootView = rootView;
        this.root = rootView;
        this.editButton = editButton;
        this.contentLayout = contentLayout;
        this.errorScreen = errorScreen;
        this.tagsRecycler = tagsRecycler;
        this.spacer = spacer;
    }

    /**
     * rootView must be a LinearLayout, since it is cast at the end. Each found view must match its
     * expected class, or the cast throws ClassCastException.
     */
    public static TagsSectionBinding bind(View rootView) {
        // Holds the id of the view looked up last, reported if it is missing
        int id;
        id = R.id.btn_edit;
        ConstraintLayout editButton = (ConstraintLayout) ViewFinder.findChildView(rootView, R.id.btn_edit);
        if (editButton != null) {
            id = R.id.content_lay;
            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildView(rootView, R.id.content_lay);
            if (contentLayout != null) {
                id = R.id.error_lay;
                BravitiaErrorScreen errorScreen = (BravitiaErrorScreen) ViewFinder.findChildView(rootView, R.id.error_lay);
                if (errorScreen != null) {
                    id = R.id.ic_edit;
                    // ic_edit is required but not stored, so a layout lacking it fails here.
                    ImageView icEdit = (ImageView) ViewFinder.findChildView(rootView, R.id.ic_edit);
                    if (icEdit != null) {
                        id = R.id.recycler_tags;
                        RecyclerView tagsRecycler = (RecyclerView) ViewFinder.findChildView(rootView, R.id.recycler_tags);
                        if (tagsRecycler != null) {
                            id = R.id.space;
                            Space spacer = (Space) ViewFinder.findChildView(rootView, R.id.space);
                            if (spacer != null) {
                                return new TagsSectionBinding((LinearLayout) rootView, editButton, contentLayout, errorScreen, tagsRecycler, spacer);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id then holds that lookup's id. For
        // instance, with btn_edit and content_lay found but error_lay missing, the message names
        // error_lay's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
