// Stand-in for Firebase Remote Config internals of DispatchCallback kind 6 (cache, parsed-entries listener, parser); not reached.
package configs;

import configcache.Cache;
import errors.ConfigException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ConfigStore {
    public Cache cache;
    public Listener listener;

    public interface Listener {
        void onParsed(Object parsed);
    }

    /** The array's entries, each a JSON object. */
    public static Object parseList(JSONArray array) throws JSONException, ConfigException {
        List<JSONObject> entries = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) entries.add(array.getJSONObject(i));
        return entries;
    }
}
