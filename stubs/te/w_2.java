package te;

import java.util.concurrent.CancellationException;

import app.coroutine.DispatchedContinuation;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutinesInternalError;
import kotlinx.coroutines.Job;

/**
 * Stands in for kotlinx.coroutines.DispatchedTask, whose members are internal to the library: a
 * task that, when run, takes its state and resumes the continuation it wraps with it.
 */
public abstract class w_2<T> implements Runnable {

    /** Resume mode: 0 and 1 are the cancellable modes, which check the job before resuming. */
    public int e;

    public w_2() {
    }

    /** Called when the job is cancelled after a state was stored; nothing to release by default. */
    public void a(Object state, CancellationException cause) {
    }

    /** The continuation this task resumes (the dispatched continuation itself). */
    public abstract Continuation<T> c();

    /** Takes the stored state; a second call gives the empty marker. */
    public abstract Object i();

    @Override
    public final void run() {
        Continuation<T> delegate = c();
        if (delegate instanceof DispatchedContinuation) {
            delegate = ((DispatchedContinuation<T>) delegate).continuation;
        }
        Throwable fatal = null;
        try {
            Object state = i();
            Throwable exception = state instanceof CompletedExceptionally ? ((CompletedExceptionally) state).cause : null;
            Job job = exception == null && (e == 0 || e == 1) ? delegate.getContext().get(Job.Key) : null;
            if (job != null && !job.isActive()) {
                CancellationException cause = job.getCancellationException();
                a(state, cause);
                delegate.resumeWith(ResultKt.createFailure(cause));
            } else {
                delegate.resumeWith(exception != null ? ResultKt.createFailure(exception) : state);
            }
        } catch (Throwable t) {
            fatal = t;
        }
        h(fatal, null);
    }

    /** Reports an exception thrown by the machinery itself (not by the resumed code's result). */
    public final void h(Throwable exception, Throwable finallyException) {
        if (exception == null && finallyException == null) {
            return;
        }
        if (exception != null && finallyException != null) {
            exception.addSuppressed(finallyException);
        }
        Throwable cause = exception != null ? exception : finallyException;
        CoroutineExceptionHandlerKt.handleCoroutineException(c().getContext(),
                new CoroutinesInternalError("Fatal exception in coroutines machinery for " + this, cause));
    }
}
