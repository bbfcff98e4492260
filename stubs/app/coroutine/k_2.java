package app.coroutine;

/**
 * Stands in for kotlinx.coroutines.internal.OpDescriptor as the decompiled list nodes use it: an
 * operation stored in a node's next field, which any thread that meets it performs.
 */
public abstract class k_2 {

    /** Performs the operation on the affected node and returns its decision. */
    public abstract Object a(Object affected);
}
