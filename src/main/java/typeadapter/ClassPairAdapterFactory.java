package typeadapter;

import json.JsonMapper;
import json.TypeAdapter;
import json.TypeAdapterFactory;

import textutil.UrlBuilder;

import app.bravitia.typetoken.TypeToken;

/**
 * Like ClassPairFactory, but the constructor accepts only a BuiltinAdapters.PairTypeAdapter.
 * Subclasses of either type get null.
 */
public final class ClassPairAdapterFactory implements TypeAdapterFactory {

    public final TypeAdapter delegate;
    public final Class firstType;
    public final Class secondType;

    public ClassPairAdapterFactory(Class class_, Class class_1, BuiltinAdapters.PairTypeAdapter adapterClass) {
        this.firstType = class_;
        this.secondType = class_1;
        this.delegate = adapterClass;
    }

    @Override
    public final <T> TypeAdapter<T> create(JsonMapper gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.rawType;
        return rawType == this.firstType || rawType == this.secondType ? this.delegate : null;
    }

    @Override
    public final String toString() {
        // Lists the first type before the second, e.g. "Factory[type=A+B,adapter=...]" for
        // firstType A and secondType B.
        return UrlBuilder.start("Factory[type=").append(this.firstType.getName()).append("+").append(this.secondType.getName()).append(",adapter=").append(this.delegate).append("]").toString();
    }
}
