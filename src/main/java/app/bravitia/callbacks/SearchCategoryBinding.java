package app.bravitia.callbacks;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds one search category item: its icon and label inside a clickable container.
 */
public final class SearchCategoryBinding {
    public final ImageView icon;

    public final LinearLayout container;

    public final TextView label;

    public SearchCategoryBinding(LinearLayout rootView, ImageView icon, LinearLayout container,
            TextView label) {
        this.icon = icon;
        this.container = container;
        this.label = label;
    }
}
