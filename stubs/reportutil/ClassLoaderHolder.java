package reportutil;

/**
 * Stands in for the ACRA class whose class loader defines the no-op proxies of unregistered
 * plugin builders.
 */
public final class ClassLoaderHolder {

    private ClassLoaderHolder() {
    }
}
