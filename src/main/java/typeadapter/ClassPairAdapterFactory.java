/*
 * Gson factory that hands out one fixed adapter for exactly two raw classes. create compares the
 * requested raw type by identity, so subclasses and all other types get null and Gson moves on to
 * its next factory.
 */
package typeadapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import helpers.UrlBuilder;

import com.google.gson.reflect.TypeToken;

public final class ClassPairAdapterFactory implements TypeAdapterFactory {

    public final TypeAdapter delegate;
    public final Class firstType;
    public final Class secondType;

    public ClassPairAdapterFactory(Class class_, Class class_1, TypeAdapter adapterClass) {
        this.firstType = class_;
        this.secondType = class_1;
        this.delegate = adapterClass;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        // Generic arguments are ignored: List<String> and List<Integer> share the raw type List.
        return rawType == this.firstType || rawType == this.secondType ? this.delegate : null;
    }

    @Override
    public final String toString() {
        return UrlBuilder.start("Factory[type=").append(this.firstType.getName()).append("+").append(this.secondType.getName()).append(",adapter=").append(this.delegate).append("]").toString();
    }
}
