package reportconfig;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Stands in for the handler ACRA gives the proxy of a plugin builder that is not registered: every
 * call is ignored and returns the proxy, so chained setter calls go on.
 */
public final class NoOpInvocationHandler implements InvocationHandler {

    public final int kind;

    public NoOpInvocationHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        return proxy;
    }
}
