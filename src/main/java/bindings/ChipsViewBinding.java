/*
 * Keeps references to the parts of a chips field: the RecyclerView of chips, its content layout,
 * label, hint, sub and error texts, the arrow, mandatory and try-again icons, a divider and a
 * loading bar. The constructor stores each argument in the field of the same name, one to one,
 * with no view shared between two fields.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a chips field with a bottom action sheet: label, hint, chips list, icons and the error,
 * loading and sub text views.
 */
public final class ChipsViewBinding {
    public final RecyclerView recycler;

    public final ConstraintLayout contentLayout;

    public final TextView errorText;

    public final TextView hintText;

    public final ImageView arrowLeftIcon;

    public final ImageView mandatoryIcon;

    public final ImageView tryAgainIcon;

    public final TextView labelText;

    public final View dividerLine;

    public final ProgressBar loadingBar;

    public final TextView subText;

    /**
     * Several parameters share a type (four TextViews, three ImageViews), so only the order tells
     * them apart; passing two of them swapped still compiles but binds the wrong views.
     */
    public ChipsViewBinding(RecyclerView recycler, ConstraintLayout contentLayout,
            TextView errorText, TextView hintText, ImageView arrowLeftIcon, ImageView mandatoryIcon,
            ImageView tryAgainIcon, TextView labelText, View dividerLine, ProgressBar loadingBar,
            TextView subText) {
        this.recycler = recycler;
        this.contentLayout = contentLayout;
        this.errorText = errorText;
        this.hintText = hintText;
        this.arrowLeftIcon = arrowLeftIcon;
        this.mandatoryIcon = mandatoryIcon;
        this.tryAgainIcon = tryAgainIcon;
        this.labelText = labelText;
        this.dividerLine = dividerLine;
        this.loadingBar = loadingBar;
        this.subText = subText;
    }
}
