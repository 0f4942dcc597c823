package typeadapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Writes with the adapter for the value's runtime class when the declared type is Object, a type
 * variable or a plain class. Reads always use the declared delegate.
 */
public final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
  public final Gson gson;
  public final Type type;
  public final TypeAdapter<T> delegate;

  public RuntimeTypeAdapter(Gson gson, TypeAdapter<T> delegate, Type type) {
    this.gson = gson;
    this.delegate = delegate;
    this.type = type;
  }

  @SuppressWarnings({"rawtypes","unchecked"}) // Need to get rid of raw type warnings
  @Override
  public void write(JsonWriter out, T value) throws IOException {
      TypeAdapter chosen = delegate;
      Type runtimeType = type;
      // Runtime type unknown, see if we can get it better
      if (value != null
              && (runtimeType == Object.class
              || runtimeType instanceof TypeVariable
              || runtimeType instanceof Class
      )) {
          runtimeType = value.getClass();
      }
      // Reached only when the value's class differs from the declared type. A null value or a
      // parameterized declared type keeps the delegate without a lookup.
      if (runtimeType != type) {
          TypeToken<?> runtimeTypeToken = TypeToken.get(runtimeType);
          chosen = gson.getAdapter(runtimeTypeToken);
          // Prefer the declared type's adapter over a reflective one for the runtime type
          if(chosen instanceof ReflectiveTypeAdapterFactory.Adapter
                  && !(delegate instanceof ReflectiveTypeAdapterFactory.Adapter)
          ) {
          // The declared type's adapter is not reflective, so use it
          chosen = delegate;
      }
      }
    chosen.write(out, value);
  }

  @Override
  public T read(JsonReader in) throws IOException {
      // No value exists yet when reading, so the declared type decides.
      return delegate.read(in);
  }
}
