/*
 * Node of a lock-free doubly linked list whose _next and _prev start by pointing at the node
 * itself. A node is marked removed by replacing its _next with an l_2 built around its successor.
 * remove installs that mark; findAlive, run on the successor, then walks back over removed nodes,
 * unlinks them and repairs _prev. A k_2 met in _next is completed through its a method before
 * reading on. RemoveOperation is a Consensus whose outcome swings a predecessor's _next.
 */
package app.coroutine;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.DebugStringsKt;

import app.coroutine.k_2;
import app.coroutine.l_2;

public class ListNode {

    /**
     * Cached l_2 built around this node, set with lazySet the first time its predecessor is
     * removed and reused afterwards.
     */
    private volatile Object _removedRef = null;

    public static final AtomicReferenceFieldUpdater nextUpdater;

    public static final AtomicReferenceFieldUpdater removedRefUpdater;

    public static final AtomicReferenceFieldUpdater prevUpdater;

    /**
     * Never returns a k_2: each one met gets a(this) and the field is read again.
     */
    public final Object getNext() {
        while (true) {
            Object next = this._next;
            if (!(next instanceof k_2)) {
                return next;
            }

            ((k_2) next).a(this);
        }

    }

    /**
     * Points node._prev at this, but only while this._next is still node; it stops as soon as that
     * no longer holds.
     */
    public final void linkPrev(ListNode node) {
        while (true) {
            ListNode prev = (ListNode) node._prev;
            if (this.getNext() != node) {
                return;
            }

            AtomicReferenceFieldUpdater updater = prevUpdater;
            boolean casResult = false;

            // Retries only while node._prev still holds the value read; another writer sends the
            // outer loop round again.
            do {
                if (updater.compareAndSet(node, prev, this)) {
                    casResult = true;
                    break;
                }
            } while (updater.get(node) == prev);

            if (casResult) {
                // If this node was removed during linking, node._prev now names a removed node, so
                // node.findAlive repairs it.
                if (this.isRemoved()) {
                    node.findAlive();
                }
                return;
            }
        }

    }

    /**
     * Returns the node whose _next is this, setting this._prev to it, or null if this node is
     * removed. Example with A→B→C and B marked: C starts at B, sees the mark, steps back to A,
     * moves forward to B, then sets A._next to C, and finally sets C._prev to A and returns A.
     */
    public final ListNode findAlive() {
        outer:
        while (true) {
            ListNode prevOld = (ListNode) this._prev;
            ListNode prev = prevOld;

            while (true) {
                ListNode last = null;

                while (true) {
                    Object next = prev._next;
                    boolean casResult = false;
                    AtomicReferenceFieldUpdater updater;
                    if (next == this) {
                        if (prevOld == prev) {
                            return prev;
                        }

                        updater = prevUpdater;

                        do {
                            if (updater.compareAndSet(this, prevOld, prev)) {
                                casResult = true;
                                break;
                            }
                        } while (updater.get(this) == prevOld);

                        if (!casResult) {
                            continue outer;
                        }
                        return prev;
                    }

                    if (this.isRemoved()) {
                        return null;
                    }

                    if (next == null) {
                        return prev;
                    }

                    // After helping the k_2 the whole walk restarts, since links may have changed.
                    if (next instanceof k_2) {
                        ((k_2) next).a(prev);
                        continue outer;
                    }

                    if (next instanceof l_2) {
                        if (last != null) {
                            // Unlink the removed node from its predecessor
                            updater = nextUpdater;
                            ListNode removedNode = ((l_2) next).a_5;

                            do {
                                if (updater.compareAndSet(last, prev, removedNode)) {
                                    casResult = true;
                                    break;
                                }
                            } while (updater.get(last) == prev);

                            if (!casResult) {
                                continue outer;
                            }

                            prev = last;
                            break;
                        }
                        prev = (ListNode) prev._prev;
                        continue;
                    }

                    // Step forward, remembering the node before so a marked one can be unlinked
                    // from it.
                    last = prev;
                    prev = (ListNode) next;
                }
            }
        }
    }

    /**
     * Returns the successor; for a removed node it looks through the l_2 to the node it holds.
     */
    public final ListNode nextLive() {
        Object next = this.getNext();
        l_2 ref;
        if (next instanceof l_2) {
            ref = (l_2) next;
        } else {
            ref = null;
        }

        ListNode removedNode = null;
        if (ref != null) {
            removedNode = ref.a_5;
        }

        return removedNode == null ? (ListNode) next : removedNode;
    }

    /**
     * Returns with no change if the node is already marked, or if _next is the node itself.
     */
    public final void remove() {
        while (true) {
            Object next = this.getNext();
            if (next instanceof l_2) {
                ListNode removedNode = ((l_2) next).a_5;
                return;
            }

            if (next == this) {
                return;
            }

            // Builds the mark around the successor, reusing its cached l_2 when present; a lost
            // race reads _next again.
            ListNode nextNode = (ListNode) next;
            l_2 removed = (l_2) nextNode._removedRef;
            if (removed == null) {
                removed = new l_2(nextNode);
                removedRefUpdater.lazySet(nextNode, removed);
            }

            AtomicReferenceFieldUpdater updater = nextUpdater;
            boolean casResult = false;

            do {
                if (updater.compareAndSet(this, next, removed)) {
                    casResult = true;
                    break;
                }
            } while (updater.get(this) == next);

            if (casResult) {
                // Once the mark is in, the successor's findAlive unlinks this node and fixes the
                // successor's _prev.
                nextNode.findAlive();
                break;
            }
        }

    }

    @Override
    public String toString() {
        String description = String.valueOf(new NodeToString(this));
        return description + '@' + DebugStringsKt.getHexAddress(this);
    }

    public volatile Object _next = this;

    public volatile Object _prev = this;

    public boolean isRemoved() {
        Object next = this.getNext();
        return next instanceof l_2;
    }

    static {
        AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "_next");
        nextUpdater = updater;
        updater = AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "_prev");
        prevUpdater = updater;
        updater = AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "_removedRef");
        removedRefUpdater = updater;
    }

    /**
     * A null decision from prepare swings the affected node's _next from this operation to node;
     * any other decision swings it to next.
     */
    public abstract static class RemoveOperation extends Consensus {

        public final ListNode node;

        public ListNode next;

        @Override
        public final void complete(Object affected, Object failure) {
            AtomicReferenceFieldUpdater updater = ListNode.nextUpdater;
            boolean casResult = false;
            ListNode affect = (ListNode) affected;
            boolean success = failure == null;
            ListNode update = success ? this.node : this.next;
            if (update != null) {
                do {
                    if (updater.compareAndSet(affect, this, update)) {
                        casResult = true;
                        break;
                    }
                } while (updater.get(affect) == this);

                // Only the thread whose compare-and-set succeeded sets next._prev to node through
                // linkPrev; next must be set by then, or checkNotNull throws.
                if (casResult && success) {
                    ListNode target = this.node;
                    ListNode nextNode = this.next;
                    Intrinsics.checkNotNull(nextNode);
                    target.linkPrev(nextNode);
                }

            }
        }

        public RemoveOperation(ListNode node) {
            this.node = node;
        }
    }
}
