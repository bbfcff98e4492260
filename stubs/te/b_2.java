package te;

/**
 * Stands in for kotlinx.coroutines.BlockingEventLoop: the event loop made for a thread that has
 * none yet.
 */
public final class b_2 extends a0_2 {

    public final Thread thread;

    public b_2(Thread thread) {
        this.thread = thread;
    }
}
