package util;

import android.view.View;

import views.ViewFinder;

/**
 * Looks up the child views of an inflated layout for the view bindings (null when absent).
 */
public final class ViewLookup {

    public static View findChildViewById(View root, int id) {
        return ViewFinder.findChildViewById(root, id);
    }
}
