// Stand-in for Firebase Remote Config internals of DispatchCallback kind 6 (cache, parsed-entries listener, parser); not reached.
package configs;

import configcache.Cache;
import errors.ConfigException;

import org.json.JSONArray;
import org.json.JSONException;

public class ConfigStore {
    public Cache cache;
    public Listener listener;

    public interface Listener {
        void onParsed(Object parsed);
    }

    public static Object parseList(JSONArray array) throws JSONException, ConfigException {
        throw new UnsupportedOperationException();
    }
}
