package typeadapter;

import json.JsonMapper;
import json.TypeAdapter;
import json.TypeAdapterFactory;

import textutil.UrlBuilder;

import app.bravitia.typetoken.TypeToken;

/**
 * Offers its one adapter only to a token whose raw type is exactly this class.
 */
public final class ExactTypeFactory
  implements TypeAdapterFactory{

  public final TypeAdapter delegate;
  public final Class type;

  public ExactTypeFactory(Class class_, TypeAdapter adapterClass) {
    this.type = class_;
    this.delegate = adapterClass;
  }

  @Override
  public final <T> TypeAdapter<T> create(JsonMapper gson, TypeToken<T> typeToken) {
    // Identity comparison: subclasses and interfaces of the type get null.
    return typeToken.rawType == type ? delegate : null;
  }

  @Override
  public final String toString() {
    return UrlBuilder.start("Factory[type=").append(this.type.getName()).append(",adapter=").append(this.delegate).append("]").toString();
  }
}
