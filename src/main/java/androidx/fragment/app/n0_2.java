package androidx.fragment.app;

/**
 * View bindings of two layouts that R8 merged into one class of four untyped fields: the root
 * view first, then the child views or bindings in the order the layout lists them.
 */
public final class n0_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public n0_2(Object a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
