package app.coroutine;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.util.Utils;
import common.UrlBuilder;
import te.a0_2;
import te.p0_2;
import te.t0_2;
import te.w_2;
import app.coroutine.q;
import ye.q$a;

/**
 * Wraps a continuation with its dispatcher; a resume is either handed to the dispatcher or run on
 * this thread's event loop.
 */
public final class DispatchedContinuation<T> extends w_2<T> implements fe.d_2, de.d_2<T> {

    public final Object threadContextValue;

    public Object state;

    public final te.m_2 dispatcher;

    public final de.d_2<T> continuation;

    private volatile Object _reusableCancellableContinuation;

    public DispatchedContinuation(te.m_2 dispatcher, fe.c_2 continuation) {
        super();
        this.dispatcher = dispatcher;
        this.continuation = (de.d_2<T>) continuation;
        // state holds a result only while a dispatch is pending; UNDEFINED_MARKER means none.
        this.state = Utils.UNDEFINED_MARKER;
        // Computed once here and reused on every inline resume.
        Object contextValue = this.b().fold(0, q$a.d);
        le.h_2.c(contextValue);
        this.threadContextValue = contextValue;
        this._reusableCancellableContinuation = null;
    }

    @Override
    public final void a(Object state, CancellationException cause) {
        if (state instanceof te.k_2) {
            ((te.k_2) state).getClass();
            throw null;
        }
    }

    @Override
    public final Object i() {
        Object result = this.state;
        // Reading clears the state, so a stored result is taken at most once.
        this.state = Utils.UNDEFINED_MARKER;
        return result;
    }

    @Override
    public final void e(Object result) {
        de.f_2 context = this.continuation.b();
        // Only the dispatched path stores the te.j_2-wrapped failure; the inline path resumes with
        // the raw result.
        Throwable exception = ae.d_2.a(result);
        Object state;
        if (exception != null) {
            state = new te.j_2(exception);
        } else {
            state = result;
        }

        // When R() is true the result is stored and this is handed to the dispatcher; otherwise it
        // runs inline on this thread.
        if (this.dispatcher.R()) {
            this.state = state;
            this.e = 0;
            this.dispatcher.b(context, (Runnable) this);
        } else {
            ThreadLocal<a0_2> eventLoops = t0_2.a;
            a0_2 eventLoop = eventLoops.get();
            // One event loop per thread, created on first use and kept in the thread-local.
            if (eventLoop == null) {
                eventLoop = new te.b_2(Thread.currentThread());
                eventLoops.set(eventLoop);
            }

            // The count is kept above the low 32 bits: adding 4294967296 (2^32) raises it by one,
            // so one running resume reads 4294967296 and the low 32 bits stay untouched.
            long useCount = eventLoop.d;
            // Nested resumes are queued on the event loop instead of running directly
            if (useCount >= 4294967296L) {
                this.state = state;
                this.e = 0;
                eventLoop.T((w_2) this);
            } else {
                eventLoop.d = useCount + 4294967296L;
                try {
                    de.f_2 currentContext = this.b();
                    // The thread context is set for the resume and restored in finally, even if
                    // the continuation throws.
                    Object oldValue = q.b(currentContext, this.threadContextValue);
                    try {
                        this.continuation.e(result);
                    } finally {
                        q.a(currentContext, oldValue);
                    }

                    do {
                    } while (eventLoop.U());
                } catch (Throwable error) {
                    try {
                        this.h(error, null);
                    } catch (Throwable fatal) {
                        // S() is called on every exit path, including when h rethrows.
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
        // Only a te.d_2 whose f is set gets f replaced with p0_2.c; anything else is left as is.
        if (cancellable != null && cancellable.f != null) {
            cancellable.f = p0_2.c;
        }
    }

    @Override
    public final de.f_2 b() {
        return this.continuation.b();
    }

    @Override
    public final de.d_2<T> c() {
        return this;
    }

    @Override
    public final fe.d_2 d() {
        de.d_2<T> current = this.continuation;
        // Null when the wrapped continuation is not a fe.d_2.
        return current instanceof fe.d_2 ? (fe.d_2) current : null;
    }

    @Override
    public final String toString() {
        return UrlBuilder.create("DispatchedContinuation[").append(this.dispatcher).append(", ").append(te.q.c(this.continuation)).append(']').toString();
    }

    static {
        AtomicReferenceFieldUpdater.newUpdater(DispatchedContinuation.class, Object.class, "_reusableCancellableContinuation");
    }
}
