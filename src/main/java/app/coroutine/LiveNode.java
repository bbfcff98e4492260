/*
 * A list node that never reports itself removed, whatever its _next holds.
 */
package app.coroutine;

public class LiveNode extends ListNode {

    @Override
    public final boolean isRemoved() {
        return false;
    }
}
