/*
 * Handler bound to a given Looper, optionally routing messages through a MessageCallback.
 */
package remoting;

import android.os.Handler;
import android.os.Looper;

import callbacks.MessageCallback;

public class MessageHandler extends Handler {
    public MessageHandler(Looper looper, MessageCallback msgCallback) {
        super(looper, msgCallback);
    }

    public MessageHandler(Looper looper) {
        super(looper);
    }
}
