package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.firebase.events.Publisher;

public class DataCollectionConfig {

    /** Whether data collection is enabled by default. */
    public boolean dataCollectionEnabled;

    /** Shared preferences that may hold the persisted toggle. */
    public final SharedPreferences prefs;

    /**
     * Underlying context.
     *
     * <p>From Android N on, a device protected storage context is used.
     */
    public final Context context;

    public final Publisher listener;

    public DataCollectionConfig(
            Context context,
            String persistenceName,
            Publisher listener) {

        // From N on, preferences live in device-protected storage, so they can be read before the
        // user unlocks the device.
        this.context =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? ContextCompat.createDeviceProtectedStorageContext(context) : context;
        this.prefs =
                this.context.getSharedPreferences(
                        "com.google.firebase.common.prefs:" + persistenceName, Context.MODE_PRIVATE);
        this.listener = listener;

        // Read once here. Later changes to preferences or meta-data are not seen by this field.
        dataCollectionEnabled = readAutoDataCollectionEnabled();
    }

    static final String FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED =
            "firebase_data_collection_default_enabled";

    private boolean readAutoDataCollectionEnabled() {

        // A stored value overrides the manifest. The true default is never used, because contains
        // was checked first.
        if (prefs.contains(FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED)) {
            return prefs.getBoolean(FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED, true);
        }

        // No stored value: fall back to the manifest meta-data.
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {

                ApplicationInfo appInfo =
                        packageManager.getApplicationInfo(
                                context.getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo != null
                        && appInfo.metaData != null
                        // 设置了一个元数据
                        && appInfo.metaData.containsKey(FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED)) {
                    // Bundle.getBoolean returns false when the meta-data value is not a boolean.
                    return appInfo.metaData.getBoolean(FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Fall through to the default.
        }

        // Default when neither preferences nor meta-data set the flag.
        return true;
    }
}
