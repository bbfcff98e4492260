package app.async;

/**
 * Holder of the supplier type that yields a computed result.
 */
public interface ResultResolver {

    /** Computes and returns the result. */
    interface Supplier {
        Object get();
    }
}
