package m8;

/**
 * Stands in for transport-runtime's SQLiteEventStore, only for its Function interface, which the
 * library keeps package-private: a step that maps one value (a cursor) to another.
 */
public final class f_2 {

    private f_2() {
    }

    /** Stands in for SQLiteEventStore.Function. */
    public interface a_2 {
        Object apply(Object arg);
    }
}
