package app.coroutine;

import app.util.Utils;

/**
 * Runs at most parallelism tasks at once by starting up to that many copies of itself as workers
 * on the underlying dispatcher.
 */
public final class LimitedDispatcher extends te.m_2 implements Runnable, te.t_2 {

    private volatile int runningWorkers;

    public final te.m_2 dispatcher;

    public final Object lock;

    public final int parallelism;

    public final LockFreeQueue<Runnable> queue;

    public final te.t_2 fallbackDispatcher;

    public LimitedDispatcher(ze.k_2 dispatcher, int parallelism) {
        super();

        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
        Object candidate = dispatcher;
        // Delay support comes from the wrapped dispatcher if it has it, otherwise from te.s_2.a.
        te.t_2 delay = (te.t_2) (candidate instanceof te.t_2 ? candidate : null);
        if (delay == null) {
            delay = te.s_2.a;
        }

        this.fallbackDispatcher = delay;
        this.queue = new LockFreeQueue<>();
        this.lock = new Object();
    }

    @Override
    public final void b(de.f_2 context, Runnable block) {
        // The task is queued before the worker check, so a worker that is about to exit still sees
        // it under the lock.
        this.queue.addLast(block);
        // The unlocked read is only a fast path; the count is checked again under the lock before
        // a worker starts.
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
                this.dispatcher.b(this, (Runnable) this);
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
                    // The decrement and the empty check share the lock with worker start, so a
                    // task added meanwhile either gets a new worker or keeps this one running.
                    synchronized (this.lock) {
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
                        // A failing task is reported and does not stop the worker.
                        Utils.handleCoroutineException(de.g_2.c, e);
                    }

                    ++fairnessCounter;
                    // Yield the thread to other work after a batch of tasks
                    if (fairnessCounter >= 16 && this.dispatcher.R()) {
                        this.dispatcher.b(this, (Runnable) this);
                        return;
                    }
                }
            }
        }
    }
}
