/*
 * Logs each key/value pair of a Firebase data map under one tag, casting both to String.
 */
package ir.ralteria.tamukandroidclient.utils.notification;

import android.util.Log;

import java.util.function.BiConsumer;

public final class LogPairConsumer implements BiConsumer {
    @Override
    public final void accept(Object key, Object value) {
        Log.i("FirebaseTesting", (String) key + ":" + (String) value);
    }
}
