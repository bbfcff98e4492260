/*
 * Value object pairing a name with a map of properties keyed by class. Two descriptors are equal
 * when both name and map are equal. of(name) gives one with an empty map.
 */
package app.descriptor;

import helpers.UrlBuilder;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

    public final Map<Class<?>, Object> properties;

    public final String name;

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
    }

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Prints only the map's values, not their class keys.
     */
    @Override
    public final String toString() {
        return UrlBuilder.create("FieldDescriptor{name=").append(this.name).append(", properties=").append(properties.values()).append("}").toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FieldDescriptor)) return false;
        FieldDescriptor that = (FieldDescriptor) o;
        return (this.name.equals(that.name) && this.properties.equals(that.properties));
    }

    @Override
    public final int hashCode() {
        // Example: name "id" with an empty map gives 31 * "id".hashCode() + 0, since an empty map
        // hashes to 0.
        int hash = 31 * this.name.hashCode();
        return hash + this.properties.hashCode();
    }
}
