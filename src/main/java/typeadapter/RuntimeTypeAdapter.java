/*
 * Wraps a declared adapter so writes can use the value's runtime class. Reads always go to the
 * declared adapter. On write, the runtime class's adapter from Gson replaces the declared one when
 * they differ, unless the runtime one is reflective and the declared one is not.
 */
package typeadapter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
    public final Gson gson;
    public final TypeAdapter<T> delegate;
    public final Type declaredType;

    public RuntimeTypeAdapter(Gson jsonMapper, TypeAdapter<T> typeAdapter, Type type) {
        this.gson = jsonMapper;
        this.delegate = typeAdapter;
        this.declaredType = type;
    }

    @Override
    public final void write(JsonWriter writer, T fileInfo) throws IOException {
        TypeAdapter typeAdapter = this.delegate;
        Type type = this.declaredType;
        // Any Class declared type qualifies, so for non-null values the runtime class is tried; a
        // null value keeps the declared type and the delegate writes it.
        if (fileInfo != null && (type == Object.class || (type instanceof TypeVariable) || (type instanceof Class))) {
            type = fileInfo.getClass();
        }
        // Reference comparison: when the value's class is the declared Class itself, no lookup
        // happens. For declared Animal and a Dog value with a custom Animal adapter, a reflective
        // Dog adapter loses and the delegate writes.
        if (type != this.declaredType) {
            TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
            typeAdapter = adapter;
            // A reflective runtime adapter only wins when the declared adapter is reflective too
            if ((adapter instanceof ReflectiveTypeAdapterFactory.Adapter) && !(this.delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                typeAdapter = this.delegate;
            }
        }

        typeAdapter.write(writer, fileInfo);
    }

    @Override
    public final T read(JsonReader jsonReader) throws IOException {
        // JSON carries no class information here, so reading cannot pick a runtime type.
        return (T) this.delegate.read(jsonReader);
    }
}
