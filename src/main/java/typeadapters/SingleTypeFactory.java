/*
 * Gson factory that returns one fixed adapter only when the requested raw class is exactly the
 * given type, and null otherwise so Gson keeps searching its other factories.
 */
package typeadapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class SingleTypeFactory implements TypeAdapterFactory {
    public final Class type;
    public final TypeAdapter adapter;

    public SingleTypeFactory(
        Class type,
        TypeAdapter adapter
    ) {
        this.type = type;
        this.adapter = adapter;
    }

    @SuppressWarnings({"rawtypes","unchecked"}) // Need to get rid of raw type warnings
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Identity match only: a subclass or an implementation of the type gets null here.
        return typeToken.getRawType() == type ? adapter : null;
    }

    @Override
    public String toString() {
        return "Factory[type=" + type.getName() + ",adapter=" + adapter + "]";
    }
}
