/*
 * Runs tasks on an underlying CoroutineDispatcher while keeping at most parallelism workers
 * active. dispatch queues each task and, if a worker slot is free, reserves it under lock and
 * dispatches this object itself. run drains the shared queue and gives its slot back once the
 * queue stays empty. It re-dispatches itself after batches of 16 tasks. Delays go to the
 * underlying dispatcher when it implements Delay, else to the default delay.
 */
package app.coroutine;

import app.util.Utils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;

public final class LimitedDispatcher extends CoroutineDispatcher implements Runnable, Delay {

    /**
     * Reserved worker slots; changed only under lock, read unlocked in dispatch as a quick test.
     */
    private volatile int runningWorkers;

    public final CoroutineDispatcher dispatcher;

    public final Object lock;

    public final int parallelism;

    public final LockFreeQueue<Runnable> queue;

    public final Delay fallbackDispatcher;

    public LimitedDispatcher(CoroutineDispatcher dispatcher, int parallelism) {
        super();

        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
        Object candidate = dispatcher;
        Delay delay = (Delay) (candidate instanceof Delay ? candidate : null);
        if (delay == null) {
            delay = DefaultExecutorKt.getDefaultDelay();
        }

        this.fallbackDispatcher = delay;
        this.queue = new LockFreeQueue<>();
        this.lock = new Object();
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        this.queue.addLast(block);
        // The locked re-check stops racing callers from overfilling. Example: parallelism 2, one
        // worker running, and two callers pass this test; the first raises the count to 2, and the
        // second sees 2 and leaves its task to running workers.
        if (this.runningWorkers < this.parallelism) {
            boolean result = false;
            synchronized (this.lock) {
                result = true;
                if (this.runningWorkers >= this.parallelism) {
                    result = false;
                } else {
                    ++this.runningWorkers;
                }
            }

            if (result) {
                this.dispatcher.dispatch(this, (Runnable) this);
            }

        }
    }

    @Override
    public final void run() {
        int fairnessCounter = 0;

        while (true) {
            while (true) {
                Runnable task = this.queue.removeFirst();
                if (task == null) {
                    synchronized (this.lock) {
                        // The queue is checked again under the lock after the slot is released, so
                        // a task added after removeFirst returned null, whose dispatch found no
                        // free slot, still gets a worker.
                        --this.runningWorkers;
                        if (this.queue.size() == 0) {
                            return;
                        }

                        ++this.runningWorkers;
                    }
                    fairnessCounter = 0;
                } else {
                    try {
                        task.run();
                    } catch (Throwable e) {
                        // A failing task is reported and the worker moves on to the next one.
                        Utils.handleCoroutineException(EmptyCoroutineContext.INSTANCE, e);
                    }

                    ++fairnessCounter;
                    // Yield the thread to other work after a batch of tasks
                    if (fairnessCounter >= 16 && this.dispatcher.isDispatchNeeded(this)) {
                        // The slot is kept, not decremented, because the re-dispatched run carries
                        // on as the same worker.
                        this.dispatcher.dispatch(this, (Runnable) this);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final Object delay(long time, Continuation<? super Unit> continuation) {
        return this.fallbackDispatcher.delay(time, continuation);
    }

    @Override
    public final void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation) {
        this.fallbackDispatcher.scheduleResumeAfterDelay(timeMillis, continuation);
    }

    @Override
    public final DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        return this.fallbackDispatcher.invokeOnTimeout(timeMillis, block, context);
    }
}
