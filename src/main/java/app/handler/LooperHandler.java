package app.handler;

import android.os.Handler;
import android.os.Looper;

import f5.l_2;

public class LooperHandler extends Handler {

    public LooperHandler(Looper looper) {
        super(looper);
    }

    /**
     * Messages are offered to the given callback on the looper's thread.
     */
    public LooperHandler(Looper looper, l_2 callback) {
        super(looper, callback);
    }

}
