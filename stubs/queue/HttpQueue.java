package queue;

import http.HttpRequest;

/**
 * Stand-in for the request queue of Fast Android Networking (no registry serves the library). A
 * request added here goes out at once on OkHttp's own dispatcher and answers the listener it
 * carries.
 */
public final class HttpQueue {

    private static final HttpQueue INSTANCE = new HttpQueue();

    private HttpQueue() {
    }

    public static HttpQueue getInstance() {
        return INSTANCE;
    }

    public void add(HttpRequest request) {
        request.submit();
    }
}
