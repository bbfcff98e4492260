package app.factory;

import app.factory.e_2;

/**
 * Supplies a new e_2 on every get(); nothing is cached.
 */
public final class FactoryProvider implements t4.b_2 {

    public static final class InstanceHolder {

        /**
         * Created once, when InstanceHolder is first used.
         */
        public static final FactoryProvider INSTANCE = new FactoryProvider();
    }

    @Override
    public final Object get() {
        return new e_2();
    }
}
