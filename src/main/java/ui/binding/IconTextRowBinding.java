/*
 * Holds the root ConstraintLayout of a row with its ImageView and TextView exactly as passed in;
 * nothing is looked up or checked.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconTextRowBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ImageView iconView;

    /**
     * Arguments come icon first, then text, the reverse of the field declarations.
     */
    public IconTextRowBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ImageView iconView,
                              @NonNull TextView textView) {
        this.rootLayout = rootView;
        this.iconView = iconView;
        this.textView = textView;
    }
}
