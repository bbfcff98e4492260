/*
 * Gson factory that serves one adapter for a base type and every subtype of it. create matches by
 * isAssignableFrom and wraps the delegate so reads are checked against the exact class requested.
 * Writes pass straight through.
 */
package typeadapter;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import helpers.UrlBuilder;

import com.google.gson.reflect.TypeToken;

import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class HierarchyTypeFactory
  implements TypeAdapterFactory{

  public final TypeAdapter delegate;
  public final Class baseType;

  public HierarchyTypeFactory(Class class_, TypeAdapter adapterClass) {
    this.baseType = class_;
    this.delegate = adapterClass;
  }

  @Override
  public final <T2> TypeAdapter<T2> create(Gson gson, TypeToken<T2> typeToken) {
    Class<? super T2> rawType = typeToken.getRawType();
    // Example: with baseType Number, a request for Integer matches and gets a wrapper, while a
    // request for String gets null.
    return !this.baseType.isAssignableFrom(rawType) ? null : (TypeAdapter<T2>) new TypeAdapter<Object>() {

      @Override
      public final Object read(JsonReader jsonReader) throws IOException {
        Object obj = (Object) HierarchyTypeFactory.this.delegate.read(jsonReader);
        // A null result passes; otherwise, if the delegate yields a Double when Integer was
        // requested, this throws "Expected a java.lang.Integer but was java.lang.Double".
        if (obj != null && !rawType.isInstance(obj)) {
          StringBuilder stringBuilder = UrlBuilder.start("Expected a ");
          stringBuilder.append(rawType.getName()).append(" but was ");
          stringBuilder.append(obj.getClass().getName());
          throw new JsonSyntaxException(stringBuilder.toString());
        } else {
          return obj;
        }
      }

      @Override
      public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        HierarchyTypeFactory.this.delegate.write(jsonWriter, value);
      }
    };
  }

  @Override
  public final String toString() {
    return UrlBuilder.start("Factory[typeHierarchy=").append(this.baseType.getName()).append(",adapter=").append(this.delegate).append("]").toString();
  }
}
