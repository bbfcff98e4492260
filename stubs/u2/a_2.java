package u2;

/**
 * Stand-in for the networking library's request error (Fast Android Networking, R8-renamed), which
 * that library is not served from any registry. It carries what the app's error handlers read: the
 * reply body, the HTTP status and a short description of what went wrong.
 */
public class a_2 extends Exception {

    /** The reply body as text, or null when no reply arrived. */
    public String c;

    /** The HTTP status of the reply, or 0 when no reply arrived. */
    public int d;

    /** What went wrong, in a few words. */
    public String e;

    public a_2(int errorCode, String errorBody, String errorDetail, Throwable cause) {
        super(errorDetail, cause);
        this.d = errorCode;
        this.c = errorBody;
        this.e = errorDetail;
    }
}
