package app.storage;

/**
 * A value the server keeps under a numbered version, such as a blog media file's address under
 * its media id.
 */
public final class StoredValue {

    public int version;
    public String value = "";
}
