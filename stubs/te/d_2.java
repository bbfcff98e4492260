package te;

import kotlinx.coroutines.DisposableHandle;

/**
 * Stands in for kotlinx.coroutines.CancellableContinuationImpl, whose parent handle is private to
 * the library: the handle that ties the continuation to its parent job.
 */
public class d_2 {

    /** Parent handle; NonDisposableHandle once detached. */
    public DisposableHandle f;
}
