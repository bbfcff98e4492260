package versions;

import java.util.HashSet;
import java.util.Set;

/**
 * Stands in for Firebase's GlobalLibraryVersionRegistrar (its constructor and instance are not
 * public in firebase-common): the process-wide set of library versions registered outside the
 * component container.
 */
public final class VersionRegistrar {
    public static volatile VersionRegistrar instance;

    public final Set<LibraryVersion> versions = new HashSet<>();
}
