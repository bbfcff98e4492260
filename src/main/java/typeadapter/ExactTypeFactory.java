/*
 * Gson factory that supplies its adapter only when the requested raw class is identical to type.
 * Subclasses and every other type get null, so Gson tries its next factory.
 */
package typeadapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import helpers.UrlBuilder;

import com.google.gson.reflect.TypeToken;

public final class ExactTypeFactory
  implements TypeAdapterFactory{

  public final TypeAdapter delegate;
  public final Class type;

  public ExactTypeFactory(Class class_, TypeAdapter adapterClass) {
    this.type = class_;
    this.delegate = adapterClass;
  }

  @Override
  public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
    // Generic arguments are dropped by getRawType, so every parameterization of type matches.
    return typeToken.getRawType() == type ? delegate : null;
  }

  @Override
  public final String toString() {
    return UrlBuilder.start("Factory[type=").append(this.type.getName()).append(",adapter=").append(this.delegate).append("]").toString();
  }
}
