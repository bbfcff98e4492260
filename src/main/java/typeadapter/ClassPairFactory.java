/*
 * Gson factory that returns one fixed adapter when the requested raw class is identical to either
 * of two classes and null otherwise, letting Gson try its next factory. Subclasses do not match
 * because the test is by identity.
 */
package typeadapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import helpers.UrlBuilder;

import com.google.gson.reflect.TypeToken;

public final class ClassPairFactory implements TypeAdapterFactory {

    public final TypeAdapter delegate;
    public final Class firstType;
    public final Class secondType;

    public ClassPairFactory(Class class_, Class class_1, TypeAdapter adapterClass) {
        this.firstType = class_;
        this.secondType = class_1;
        this.delegate = adapterClass;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        return rawType == this.firstType || rawType == this.secondType ? this.delegate : null;
    }

    @Override
    public final String toString() {
        // Names secondType before firstType in the description.
        return UrlBuilder.start("Factory[type=").append(this.secondType.getName()).append("+").append(this.firstType.getName()).append(",adapter=").append(this.delegate).append("]").toString();
    }
}
