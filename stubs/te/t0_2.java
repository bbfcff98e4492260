package te;

/**
 * Stands in for kotlinx.coroutines.ThreadLocalEventLoop (its thread-local is internal to the
 * library): each thread's event loop.
 */
public final class t0_2 {

    public static final ThreadLocal<a0_2> a = new ThreadLocal<>();

    private t0_2() {
    }
}
