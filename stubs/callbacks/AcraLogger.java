package callbacks;

import android.app.Application;

import org.acra.ACRA;
import org.acra.ErrorReporter;
import org.acra.config.CoreConfiguration;

/**
 * Stands in for org.acra.ACRA under the name the app uses: its log, its tag, init, and the error
 * reporter that init installs. The work is done by ACRA 5.7.
 */
public final class AcraLogger {

    public static final AcraLogger INSTANCE = new AcraLogger();

    public static final String LOG_TAG = ACRA.LOG_TAG;

    public static final Log log = new Log();

    /** The reporter of the last init; ACRA's no-op reporter before it. */
    public static ErrorReporter errorReporter = ACRA.getErrorReporter();

    private AcraLogger() {
    }

    /** Starts ACRA for the application with this configuration. */
    public static void init(Application app, CoreConfiguration config, boolean checkReportsOnApplicationStart) {
        ACRA.init(app, config, checkReportsOnApplicationStart);
        errorReporter = ACRA.getErrorReporter();
    }

    /** ACRA's log, with the level names the app calls. */
    public static final class Log {

        public void warn(String tag, String message) {
            ACRA.log.w(tag, message);
        }

        public void error(String tag, String message, Throwable error) {
            ACRA.log.e(tag, message, error);
        }
    }
}
