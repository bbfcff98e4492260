/*
 * Settles a single decision for an operation shared by racing threads. The first proposal from
 * prepare to be installed in _consensus wins. Every caller of a then runs complete with that same
 * decision. prepare may run in several threads at once, but only one result is kept.
 */
package app.coroutine;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.coroutine.k_2;
import kotlinx.coroutines.internal.AtomicKt;
import kotlinx.coroutines.internal.Symbol;

public abstract class Consensus<T> extends k_2 {
    public static final AtomicReferenceFieldUpdater consensusUpdater;

    /**
     * Starts as NO_DECISION and changes at most once, only through the compare-and-set from
     * NO_DECISION.
     */
    private volatile Object _consensus = AtomicKt.NO_DECISION;

    @Override
    public final Object a(Object affected) {
        Object decision = this._consensus;
        Object undecided = AtomicKt.NO_DECISION;
        if (decision == undecided) {
            Symbol newProposal = this.prepare(affected);
            decision = this._consensus;
            // Only propose if no other thread has decided in the meantime
            if (decision == undecided) {
                AtomicReferenceFieldUpdater updater = consensusUpdater;
                boolean result;

                while (true) {
                    if (updater.compareAndSet(this, undecided, newProposal)) {
                        result = true;
                        break;
                    }

                    if (updater.get(this) != undecided) {
                        result = false;
                        break;
                    }
                }

                // Losing the race means another thread installed its proposal, so that value is
                // read back and passed on instead of this thread's own.
                if (result) {
                    decision = newProposal;
                } else {
                    decision = this._consensus;
                }
            }
        }

        this.complete((T) affected, decision);
        return decision;
    }

    public abstract Symbol prepare(Object affected);

    public abstract void complete(T affected, Object decision);

    static {
        AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(Consensus.class, Object.class, "_consensus");
        consensusUpdater = updater;
    }
}
