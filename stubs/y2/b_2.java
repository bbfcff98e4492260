package y2;

/**
 * Stand-in for the networking library's request-queue initialiser (Fast Android Networking,
 * R8-renamed; not served from any registry). The stand-in queues every request on the OkHttp
 * dispatcher of the client that sends it, so there is no queue of its own to set up.
 */
public final class b_2 {

    private b_2() {
    }

    public static void b() {
    }
}
