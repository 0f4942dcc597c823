// Stand-in for FirebaseRemoteConfig (firebase-config is not served). Defaults are put by the
// app; fetchAndActivate() reads a JSON object of key -> value from the URL in the setting
// "remote.config.url" (a system property) and activates it over the defaults.
package remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import config.ConfigEvent;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;

public class RemoteConfig {
    public final Context context;
    public final DefaultsCache defaultsCache = new DefaultsCache();
    private volatile JSONObject activated = new JSONObject();

    public RemoteConfig(Context context) {
        this.context = context;
    }

    /** The defaults the app put. */
    public static class DefaultsCache {
        volatile JSONObject configs = new JSONObject();

        public Task<ConfigEvent> put(ConfigEvent event) {
            configs = event.configs;
            return Tasks.forResult(event);
        }
    }

    /**
     * Unlike FirebaseRemoteConfig, which fetches from Firebase and yields false when the fetched
     * values were already active, this stub reads the remote.config.url system property on a new
     * thread and yields true after any successful read, failing when the property is unset.
     */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("remote.config.url", "")).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    JSONObject fetched = new JSONObject(out.toString("UTF-8"));
                    JSONObject values = new JSONObject();
                    for (Iterator<String> keys = fetched.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        values.put(key, String.valueOf(fetched.get(key)));
                    }
                    activated = values;
                } finally {
                    connection.disconnect();
                }
                source.setResult(true);
            } catch (Exception e) {
                source.setException(e);
            }
        }).start();
        return source.getTask();
    }

    public String getString(String key) {
        String value = activated.optString(key, null);
        return value != null ? value : defaultsCache.configs.optString(key, "");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
