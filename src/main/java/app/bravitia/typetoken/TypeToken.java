/*
 * Holds a generic Type at runtime together with its raw class and a hash cached from the
 * canonicalized type. The no-argument constructor reads the type argument of an anonymous
 * subclass, as in new TypeToken<List<String>>() {}; the other constructor takes a Type directly.
 * Equality uses TypeUtils.typesEqual on the stored types.
 */
package app.bravitia.typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

@SuppressWarnings("unchecked")
public class TypeToken<T> {
    public final Type type;
    public final Class<? super T> rawType;
    public final int hash;

    public TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        // A direct new TypeToken<X>() or a subclass without a type argument has a plain Class
        // superclass, so it fails here.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        this.type = typeutil.TypeUtils.canonicalize(parameterized.getActualTypeArguments()[0]);
        this.rawType = (Class<? super T>) typeutil.TypeUtils.getRawType(type);
        this.hash = type.hashCode();
    }

    public TypeToken(Type type) {
        this.type = typeutil.TypeUtils.canonicalize(Objects.requireNonNull(type));
        this.rawType = (Class<? super T>) typeutil.TypeUtils.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken<?>
                && typeutil.TypeUtils.typesEqual(type, ((TypeToken<?>) o).type);
    }

    @Override
    public final String toString() {
        return typeutil.TypeUtils.typeToString(type);
    }
}
