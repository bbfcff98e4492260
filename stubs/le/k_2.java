package le;

import kotlinx.coroutines.DebugStringsKt;

/**
 * Stands in for kotlin.jvm.internal.PropertyReference0Impl as ListNode.toString uses it (the bound
 * reference receiver::classSimpleName): its text is the receiver's simple class name.
 */
public class k_2 {

    public final Object receiver;

    public k_2(Object receiver) {
        this.receiver = receiver;
    }

    @Override
    public String toString() {
        return DebugStringsKt.getClassSimpleName(receiver);
    }
}
