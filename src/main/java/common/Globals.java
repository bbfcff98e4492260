package common;

import android.view.View;

/**
 * Process-wide state of the home screen: how many recent searches it keeps, and the views of its
 * most recent search bar.
 */
public final class Globals {

    public static int maxRecent;
    public static View searchHint;
    public static View searchResultHint;
    public static View searchEmptyView;
    public static View searchContainer;
}
