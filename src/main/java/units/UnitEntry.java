package units;

import java.io.Serializable;

public final class UnitEntry implements Serializable {
    public int position;
    public String key;
    public String label;
    /**
     * The same key and label under the names the commodity forms read.
     */
    public String code;
    public String title;

    public UnitEntry(int position, String key, String label) {
        this.position = position;
        this.key = key;
        this.label = label;
        this.code = key;
        this.title = label;
    }

    /** An empty entry, as the server's reply parser makes a model before it fills it. */
    public UnitEntry() {
        this("", "");
    }

    public UnitEntry(String key, String label) {
        this.position = 0;
        this.key = key;
        this.label = label;
        this.code = key;
        this.title = label;
    }

    /**
     * Returns the label only, so anything that shows entries through toString shows the label, not
     * the key.
     */
    @Override // java.lang.Object
    public final String toString() {
        return label;
    }
}
