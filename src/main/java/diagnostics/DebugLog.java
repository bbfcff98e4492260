package diagnostics;

import views.ViewInflater;

/**
 * The debug log line of the API client.
 */
public final class DebugLog {

    public static void appendAndLog(boolean value, StringBuilder message, String tag) {
        ViewInflater.appendAndLog(value, message, tag);
    }
}
