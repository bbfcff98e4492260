/*
 * Item callback that holds the ads fragment and declares no methods of its own.
 */
package app.jobad.shared;

import listeners.ItemCallback;

public final class CallbackBinder implements ItemCallback {
    public final MyAdsFragment fragment;

    public CallbackBinder(MyAdsFragment p) {
        this.fragment = p;
    }
}
