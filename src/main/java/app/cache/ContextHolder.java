/*
 * Wraps one Android Context in a holder whose reference is fixed when the holder is constructed.
 */
package app.cache;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

/**
 * 持有一个Context的简单容器
 */
public final class ContextHolder {
    @RecentlyNonNull
    public final Context context;

    public ContextHolder(@RecentlyNonNull Context context) {
        this.context = context;
    }
}
