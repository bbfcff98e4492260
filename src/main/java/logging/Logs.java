/*
 * Thin static wrappers: log writes a debug-level line through android.util.Log, and appendAndLog
 * passes its arguments to ViewInflater unchanged.
 */
package logging;

import android.util.Log;

import views.ViewInflater;

/**
 * Debug log lines of the API callbacks.
 */
public final class Logs {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void appendAndLog(boolean value, StringBuilder message, String tag) {
        ViewInflater.appendAndLog(value, message, tag);
    }
}
