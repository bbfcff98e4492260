/*
 * Wraps a continuation so that resuming it goes through a CoroutineDispatcher. When the dispatcher
 * needs a dispatch, resumeWith parks the converted result in state for i to take and hands this
 * object to the dispatcher as a Runnable. Otherwise it resumes the inner continuation on the
 * current thread, using that thread's event loop from t0_2.a. Thread-context elements captured at
 * construction are installed around each direct resume and restored afterwards.
 */
package app.coroutine;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.util.Utils;
import helpers.UrlBuilder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CompletedWithCancellation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.NonDisposableHandle;
import kotlinx.coroutines.internal.ThreadContextKt;
import te.a0_2;
import te.t0_2;
import te.w_2;

public final class DispatchedContinuation<T> extends w_2<T> implements CoroutineStackFrame, Continuation<T> {

    /**
     * Captured once from the inner continuation's context; checkNotNull in the constructor rejects
     * a null value.
     */
    public final Object threadContextValue;

    /**
     * Pending result for i; UNDEFINED_MARKER after construction and after i has taken it.
     */
    public Object state;

    public final CoroutineDispatcher dispatcher;

    public final Continuation<T> continuation;

    private volatile Object _reusableCancellableContinuation;

    public DispatchedContinuation(CoroutineDispatcher dispatcher, ContinuationImpl continuation) {
        super();
        this.dispatcher = dispatcher;
        this.continuation = (Continuation<T>) continuation;
        this.state = Utils.UNDEFINED_MARKER;
        Object contextValue = ThreadContextKt.threadContextElements(this.getContext());
        Intrinsics.checkNotNull(contextValue);
        this.threadContextValue = contextValue;
        this._reusableCancellableContinuation = null;
    }

    @Override
    public final void a(Object state, CancellationException cause) {
        if (state instanceof CompletedWithCancellation) {
            ((CompletedWithCancellation) state).getClass();
            throw null;
        }
    }

    /**
     * Returns the parked state and resets the field, so each stored state is handed out once and a
     * second call gives UNDEFINED_MARKER.
     */
    @Override
    public final Object i() {
        Object result = this.state;
        this.state = Utils.UNDEFINED_MARKER;
        return result;
    }

    @Override
    public final void resumeWith(Object result) {
        CoroutineContext context = this.continuation.getContext();
        // A non-null throwable from ae.d_2.a(result) is wrapped in CompletedExceptionally for the
        // parked state; the direct path passes the raw result on.
        Throwable exception = ae.d_2.a(result);
        Object state;
        if (exception != null) {
            state = new CompletedExceptionally(exception, false);
        } else {
            state = result;
        }

        // The state is stored before dispatch because the dispatcher may run this object at once
        // on another thread.
        if (this.dispatcher.isDispatchNeeded(context)) {
            this.state = state;
            this.e = 0;
            this.dispatcher.dispatch(context, (Runnable) this);
        } else {
            ThreadLocal<a0_2> eventLoops = t0_2.a;
            a0_2 eventLoop = eventLoops.get();
            // The first direct resume on a thread creates that thread's event loop, a te.b_2 bound
            // to it, and stores it.
            if (eventLoop == null) {
                eventLoop = new te.b_2(Thread.currentThread());
                eventLoops.set(eventLoop);
            }

            long useCount = eventLoop.d;
            // Nested resumes are queued on the event loop instead of running directly
            if (useCount >= 4294967296L) {
                this.state = state;
                this.e = 0;
                eventLoop.T((w_2) this);
            } else {
                // Example: with d at 0 it becomes 2^32 while the inner continuation runs, so a
                // resume started inside it finds d at or above 2^32 and goes to T instead of
                // nesting. Every way out of this branch calls S.
                eventLoop.d = useCount + 4294967296L;
                try {
                    CoroutineContext currentContext = this.getContext();
                    Object oldValue = ThreadContextKt.updateThreadContext(currentContext, this.threadContextValue);
                    try {
                        this.continuation.resumeWith(result);
                    } finally {
                        ThreadContextKt.restoreThreadContext(currentContext, oldValue);
                    }

                    // Calls U repeatedly until it returns false, while d still carries the added
                    // 2^32.
                    do {
                    } while (eventLoop.U());
                } catch (Throwable error) {
                    // Throwables from the resume or the U loop go to h; if h itself throws, S
                    // still runs before the rethrow.
                    try {
                        this.h(error, null);
                    } catch (Throwable fatal) {
                        eventLoop.S();
                        throw fatal;
                    }
                }

                eventLoop.S();
            }
        }

    }

    public final void release() {
        Object current = this._reusableCancellableContinuation;
        te.d_2 cancellable;
        if (current instanceof te.d_2) {
            cancellable = (te.d_2) current;
        } else {
            cancellable = null;
        }
        // Only a te.d_2 whose f is set gets f disposed and replaced with the non-disposable
        // handle; anything else is left as is.
        if (cancellable != null && cancellable.f != null) {
            ((DisposableHandle) cancellable.f).dispose();
            cancellable.f = NonDisposableHandle.INSTANCE;
        }
    }

    /**
     * The context always comes from the inner continuation, the same one whose elements the
     * constructor captured.
     */
    @Override
    public final CoroutineContext getContext() {
        return this.continuation.getContext();
    }

    @Override
    public final Continuation<T> c() {
        return this;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation<T> current = this.continuation;
        return current instanceof CoroutineStackFrame ? (CoroutineStackFrame) current : null;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    public final String toString() {
        return UrlBuilder.create("DispatchedContinuation[").append(this.dispatcher).append(", ").append(DebugStringsKt.toDebugString(this.continuation)).append(']').toString();
    }

    static {
        AtomicReferenceFieldUpdater.newUpdater(DispatchedContinuation.class, Object.class, "_reusableCancellableContinuation");
    }
}
