package app.factory;

import app.factory.d_2;

/**
 * Supplies a new d_2 on every get(); nothing is cached.
 */
public final class SecondFactoryProvider implements t4.b_2 {

    public static final class InstanceHolder {

        /**
         * Created once, when InstanceHolder is first used.
         */
        public static final SecondFactoryProvider INSTANCE = new SecondFactoryProvider();
    }

    @Override
    public final Object get() {
        return new d_2();
    }
}
