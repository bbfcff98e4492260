package app.coroutine;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.coroutine.h_2;

/**
 * addLast result codes: 0 means added, 2 returns false, and 1 moves _cur to cur.e() and retries.
 */
public class LockFreeQueue<E> {

    public static final AtomicReferenceFieldUpdater curUpdater;

    private volatile Object _cur;

    public final int size() {
        // Size covers only the current h_2.
        return ((h_2) this._cur).c();
    }

    public final boolean addLast(E element) {
        while (true) {
            h_2 cur = (h_2) this._cur;
            int result = cur.a(element);
            if (result == 0) {
                return true;
            }
            if (result == 1) {
                AtomicReferenceFieldUpdater updater = curUpdater;

                h_2 next = cur.e();
                do {
                    // Stops once _cur has moved, whether by this thread or another, then retries
                    // against the new one.
                    if (updater.compareAndSet(this, cur, next)) {
                        break;
                    }
                    if (updater.get(this) != cur) {
                        break;
                    }
                }
                while (true);
            } else if (result == 2) {
                return false;
            }
        }

    }

    public final E removeFirst() {
        while (true) {
            h_2 cur = (h_2) this._cur;
            E next = (E) cur.f();
            // Any value but h_2.g, null included, goes to the caller; h_2.g moves _cur on and
            // retries.
            if (next != h_2.g) {
                return next;
            }

            AtomicReferenceFieldUpdater updater = curUpdater;

            h_2 nextCore = cur.e();
            do {
                if (updater.compareAndSet(this, cur, nextCore)) {
                    break;
                }
                if (updater.get(this) != cur) {
                    break;
                }
            }
            while (true);
        }

    }

    public final void close() {
        while (true) {
            h_2 cur = (h_2) this._cur;
            // Repeats, moving _cur on, until cur.b() returns true.
            if (cur.b()) {
                return;
            }

            AtomicReferenceFieldUpdater updater = curUpdater;

            h_2 next = cur.e();
            do {
                if (updater.compareAndSet(this, cur, next)) {
                    break;
                }
                if (updater.get(this) != cur) {
                    break;
                }
            }
            while (true);
        }

    }

    static {
        AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur");
        curUpdater = updater;
    }

    public LockFreeQueue() {
        super();
        this._cur = new h_2(8, false);
    }
}
