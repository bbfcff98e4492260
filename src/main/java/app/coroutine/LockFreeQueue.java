/*
 * Lock-free queue built over kotlinx's LockFreeTaskQueueCore. _cur holds the current core, which
 * starts at capacity 8. Each operation moves on to a newer core when the current one reports being
 * frozen. addLast returns false when the core reports closed, removeFirst returns null when empty,
 * and size counts only the current core.
 */
package app.coroutine;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.internal.LockFreeTaskQueueCore;

public class LockFreeQueue<E> {

    public static final AtomicReferenceFieldUpdater curUpdater;

    private volatile Object _cur;

    public final int size() {
        return ((LockFreeTaskQueueCore) this._cur).getSize();
    }

    public final boolean addLast(E element) {
        while (true) {
            LockFreeTaskQueueCore cur = (LockFreeTaskQueueCore) this._cur;
            int result = cur.addLast(element);
            // 0 means added; 1 means frozen, so _cur moves on to cur.next() and the add is
            // retried; 2 means closed.
            if (result == 0) {
                return true;
            }
            if (result == 1) {
                AtomicReferenceFieldUpdater updater = curUpdater;

                LockFreeTaskQueueCore next = cur.next();
                // Ends when this thread swapped in next or another thread already replaced cur;
                // either way the operation then retries on the newer core.
                do {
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
            LockFreeTaskQueueCore cur = (LockFreeTaskQueueCore) this._cur;
            E next = (E) cur.removeFirstOrNull();
            // Any value but REMOVE_FROZEN is returned, including null for an empty queue.
            if (next != LockFreeTaskQueueCore.REMOVE_FROZEN) {
                return next;
            }

            AtomicReferenceFieldUpdater updater = curUpdater;

            LockFreeTaskQueueCore nextCore = cur.next();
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
            LockFreeTaskQueueCore cur = (LockFreeTaskQueueCore) this._cur;
            // A false result moves on to the next core and tries again.
            if (cur.close()) {
                return;
            }

            AtomicReferenceFieldUpdater updater = curUpdater;

            LockFreeTaskQueueCore next = cur.next();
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
        // The core is not single-consumer, so several threads may call removeFirst.
        this._cur = new LockFreeTaskQueueCore(8, false);
    }
}
