package typeadapter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

import app.bravitia.typetoken.TypeToken;

import json.JsonMapper;
import json.TypeAdapter;

import jsonstream.JsonReader;
import jsonstream.JsonWriter;
import jsonstream.JsonParseException;

/**
 * Wraps the declared adapter and chooses the adapter for a value's runtime class when writing.
 * Reading always uses the declared adapter.
 */
public final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
    public final JsonMapper gson;
    public final TypeAdapter<T> delegate;
    public final Type declaredType;

    public RuntimeTypeAdapter(JsonMapper jsonMapper, TypeAdapter<T> typeAdapter, Type type) {
        this.gson = jsonMapper;
        this.delegate = typeAdapter;
        this.declaredType = type;
    }

    @Override
    public final void write(JsonWriter writer, T fileInfo) throws IOException {
        TypeAdapter typeAdapter = this.delegate;
        Type type = this.declaredType;
        // A null value always keeps the declared type and goes through the declared adapter.
        if (fileInfo != null && (type == Object.class || (type instanceof TypeVariable) || (type instanceof Class))) {
            type = fileInfo.getClass();
        }
        // This is a reference comparison, so a lookup happens only when the type was replaced
        // above.
        if (type != this.declaredType) {
            TypeAdapter adapter = this.gson.getAdapter(new TypeToken<>(type));
            typeAdapter = adapter;
            // A reflective runtime adapter only wins when the declared adapter is reflective too
            if ((adapter instanceof ReflectiveAdapterFactory.ReflectiveTypeAdapter) && !(this.delegate instanceof ReflectiveAdapterFactory.ReflectiveTypeAdapter)) {
                typeAdapter = this.delegate;
            }
        }

        typeAdapter.write(writer, fileInfo);
    }

    @Override
    public final T read(JsonReader jsonReader) throws MalformedURLException, UnknownHostException, JsonParseException {
        // Reading has no value whose class could be inspected, so only the declared adapter can be
        // used.
        return (T) this.delegate.read(jsonReader);
    }
}
