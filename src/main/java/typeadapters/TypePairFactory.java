/*
 * Gson factory that gives one shared adapter to requests for either of two exact classes and null
 * for all others, so Gson falls through to its remaining factories.
 */
package typeadapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class TypePairFactory implements TypeAdapterFactory {
    public final Class firstType;
    public final Class secondType;
    public final TypeAdapter adapter;

    public TypePairFactory(
        Class firstType,
        Class secondType,
        TypeAdapter adapter
    ) {
        this.firstType = firstType;
        this.secondType = secondType;
        this.adapter = adapter;
    }

    @SuppressWarnings({"rawtypes","unchecked"}) // Need to get rid of raw type warnings
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        // Classes are compared by identity, so subclasses of either type do not match. If both
        // fields hold the same class, this behaves like a single-type factory.
        if (rawType == firstType || rawType == secondType) {
            return adapter;
        }
        return null;
    }

    @Override
    public String toString() {
        return "Factory[type=" + firstType.getName() + "+" + secondType.getName() + ",adapter=" + adapter + "]";
    }
}
