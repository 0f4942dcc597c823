/*
 * Gson factory that gives one shared adapter to requests for either of two exact classes and
 * declines all others. Its toString names the second type before the first.
 */
package typeadapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class ReversedTypePairFactory implements TypeAdapterFactory {
    public final Class firstType;
    public final Class secondType;
    public final TypeAdapter adapter;

    public ReversedTypePairFactory(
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
        // Classes are compared by identity, so a subclass of either type does not match. Returning
        // null lets Gson move on to its next factory.
        if (rawType == firstType || rawType == secondType) {
            return adapter;
        }
        return null;
    }

    @Override
    public String toString() {
        return "Factory[type=" + secondType.getName() + "+" + firstType.getName() + ",adapter=" + adapter + "]";
    }
}
