package app.factory;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.time.UptimeClock;

/**
 * Supplies a new UptimeClock on every get(); nothing is cached.
 */
public final class SecondFactoryProvider implements Factory {

    public static final class InstanceHolder {

        /**
         * Created once, when InstanceHolder is first used.
         */
        public static final SecondFactoryProvider INSTANCE = new SecondFactoryProvider();
    }

    @Override
    public final Object get() {
        return new UptimeClock();
    }
}
