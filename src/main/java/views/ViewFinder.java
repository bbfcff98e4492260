package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Looks up the child views of an inflated layout for the view bindings. Every lookup returns
 * null when no view under the root has the id, so a binding can name the first missing one.
 */
public final class ViewFinder {

    /**
     * Searches each child of the root (and that child's subtree) for the id; the root itself is
     * not matched. A root that is not a ViewGroup has no children, so the result is null.
     */
    public static View findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static View find(View root, int id) {
        return findChildViewById(root, id);
    }

    public static View findById(View root, int id) {
        return findChildViewById(root, id);
    }

    public static View findChild(View root, int id) {
        return findChildViewById(root, id);
    }

    public static View findChildView(View root, int id) {
        return findChildViewById(root, id);
    }

    public static View findOptionalView(View root, int id) {
        return findChildViewById(root, id);
    }

    public static View findView(View root, int id) {
        return findChildViewById(root, id);
    }

    /**
     * The child with the id, for a screen whose layout must hold it; a missing one fails with its
     * resource name, as a generated view binding does.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T requireView(View root, int id) {
        T child = (T) findChildViewById(root, id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }
}
