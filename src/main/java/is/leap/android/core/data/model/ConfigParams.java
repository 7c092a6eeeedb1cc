/*
 * Carries app-wide configuration values, built from JSON with a per-key fallback to the defaults()
 * values and written back under the same three keys by toJson.
 */
package is.leap.android.core.data.model;

import is.leap.android.core.Constants;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParams {
    public final String defaultAppLocale;
    public final String defaultAudioLocale;
    /**
     * Falls back to Constants.MAX_ITEMS whenever the JSON does not supply it.
     */
    public final int viewAlphaIgnoreLimit;

    public ConfigParams(String defaultAppLocale, String defaultAudioLocale, int viewAlphaIgnoreLimit) {
        this.defaultAppLocale = defaultAppLocale;
        this.defaultAudioLocale = defaultAudioLocale;
        this.viewAlphaIgnoreLimit = viewAlphaIgnoreLimit;
    }

    public static ConfigParams defaults() {
        return new ConfigParams(
                "ang",
                "ang",
                Constants.MAX_ITEMS
        );
    }

    /**
     * A null object gives defaults(); otherwise each key is read on its own, so
     * {"defaultAppLocale":"fr"} yields "fr", "ang" and Constants.MAX_ITEMS.
     */
    public static ConfigParams fromJson(JSONObject configParamsJson) {
        if (configParamsJson == null) {
            return defaults();
        }

        String appLocale = configParamsJson.optString("defaultAppLocale", "ang");
        String audioLocale = configParamsJson.optString("defaultAudioLocale", "ang");
        int alphaLimit = configParamsJson.optInt("viewAlphaIgnoreLimit", Constants.MAX_ITEMS);

        return new ConfigParams(appLocale, audioLocale, alphaLimit);
    }

    /**
     * Uses the same key names that fromJson reads, so the result parses back to equal values.
     */
    public static JSONObject toJson(ConfigParams params) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("defaultAppLocale", params.defaultAppLocale);
        json.put("defaultAudioLocale", params.defaultAudioLocale);
        json.put("viewAlphaIgnoreLimit", params.viewAlphaIgnoreLimit);
        return json;
    }
}
