/*
 * Passes its argument to the le.k_2 constructor; ListNode.toString creates one for itself.
 */
package app.coroutine;

public final class NodeToString extends le.k_2 {

    public NodeToString(Object result) {
        super(result);
    }
}
