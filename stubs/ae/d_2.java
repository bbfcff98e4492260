package ae;

import kotlin.Result;

/**
 * Stands in for kotlin.Result's exceptionOrNull (compiled under a name Java cannot call).
 */
public final class d_2 {

    private d_2() {
    }

    /** The exception of a failed result, null for a successful one. */
    public static Throwable a(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
