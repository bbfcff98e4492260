/*
 * A Handler bound to the given Looper, optionally with a Callback for its messages.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;


public class LooperHandler extends Handler {

    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }

}
