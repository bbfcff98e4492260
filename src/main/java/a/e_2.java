package a;

import android.view.View;
import android.view.ViewGroup;

/**
 * Static helper that R8 merged into this class: the view lookup of the generated view bindings.
 */
public final class e_2 {

    /**
     * Returns the first view with the id among the descendants of the root's children, or null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T h(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
