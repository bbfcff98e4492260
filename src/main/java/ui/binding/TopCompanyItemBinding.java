/*
 * Holds one top-company row's root, logo, name and bio in final fields set by the constructor.
 * getRoot returns the same root as the public field, for callers that expect a getter.
 */
package ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one top company row: logo, name and bio.
 */
public final class TopCompanyItemBinding {
    public final ConstraintLayout root;

    public final TextView bioText;

    public final CircleImageView logoImage;

    public final TextView nameText;

    public TopCompanyItemBinding(ConstraintLayout root, TextView bioText, CircleImageView logoImage,
            TextView nameText, ConstraintLayout container, ConstraintLayout showMore,
            CircleImageView space) {
        this.root = root;
        this.bioText = bioText;
        this.logoImage = logoImage;
        this.nameText = nameText;
    }

    /**
     * Returns the root field unchanged; it gives the same object as reading root directly.
     */
    public final ConstraintLayout getRoot() {
        return root;
    }
}
