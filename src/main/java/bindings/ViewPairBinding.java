package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds two text views side by side, such as an attribute name and its value.
 */
public final class ViewPairBinding {
    public final TextView firstView;

    public final TextView secondView;

    public ViewPairBinding(LinearLayout rootView, TextView txtAttributeName,
            TextView txtAttributeValue) {
        this.firstView = txtAttributeName;
        this.secondView = txtAttributeValue;
    }
}
