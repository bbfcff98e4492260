package te;

import java.util.ArrayDeque;

/**
 * Stands in for kotlinx.coroutines.EventLoop (its use count and unconfined queue are internal to
 * the library): tasks resumed while another resume runs on this thread are queued here and run
 * one by one instead of nesting.
 */
public class a0_2 {

    /** Use count; an unconfined use adds 2^32, so the low 32 bits count the other uses. */
    public long d;

    private final ArrayDeque<w_2<?>> unconfinedQueue = new ArrayDeque<>();

    /** Queues a task to run when the running resume returns. */
    public final void T(w_2<?> task) {
        unconfinedQueue.addLast(task);
    }

    /** Runs one queued task; false when the queue is empty. */
    public final boolean U() {
        w_2<?> task = unconfinedQueue.pollFirst();
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }

    /** Ends one unconfined use. */
    public final void S() {
        d -= 4294967296L;
    }
}
