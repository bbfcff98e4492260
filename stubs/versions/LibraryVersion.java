package versions;

/**
 * Stands in for Firebase's platform-info LibraryVersion (package-private in firebase-common): the
 * name and version of one library, published in the user agent.
 */
public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }
}
