package units;

import java.io.Serializable;

public final class UnitEntry implements Serializable {
    public int position;
    public String key;
    public String label;

    public UnitEntry(int position, String key, String label) {
        this.position = position;
        this.key = key;
        this.label = label;
    }

    public UnitEntry(String key, String label) {
        this.position = 0;
        this.key = key;
        this.label = label;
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
