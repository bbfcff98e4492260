package app.factory;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.time.WallTimeClock;

/**
 * Supplies a new WallTimeClock on every get(); nothing is cached.
 */
public final class FactoryProvider implements Factory {

    public static final class InstanceHolder {

        /**
         * Created once, when InstanceHolder is first used.
         */
        public static final FactoryProvider INSTANCE = new FactoryProvider();
    }

    @Override
    public final Object get() {
        return new WallTimeClock();
    }
}
