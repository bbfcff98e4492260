/*
 * Mutable holder for a single name string set at construction.
 */
package units;

public final class NameHolder {
    public String name;

    public NameHolder(String name) {
        this.name = name;
    }
}
