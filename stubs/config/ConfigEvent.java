// Stand-in for Firebase Remote Config's config container: the config values with their fetch
// time, experiments and personalization metadata.
package config;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;

public class ConfigEvent {
    /** The fetch time that marks a container of defaults. */
    public static final Date TYPE_SOURCE = new Date(0L);

    public final JSONObject configs;

    public ConfigEvent(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata) {
        this.configs = configs;
    }
}
