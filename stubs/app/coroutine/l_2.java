package app.coroutine;

/**
 * Stands in for kotlinx.coroutines.internal.Removed for the decompiled ListNode: the mark put in a
 * removed node's next field, wrapping the node that followed it.
 */
public final class l_2 {

    public final ListNode a_5;

    public l_2(ListNode ref) {
        this.a_5 = ref;
    }

    @Override
    public String toString() {
        return "Removed[" + a_5 + ']';
    }
}
