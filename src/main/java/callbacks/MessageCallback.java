package callbacks;

import android.os.Handler;

/**
 * Sees each message of a MessageHandler before its handleMessage does.
 */
public interface MessageCallback extends Handler.Callback {
}
