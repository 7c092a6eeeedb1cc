/*
 * Parses one link to a connected project; ConfigBundle.findConfigChain follows its key to look up
 * that project's config.
 */
package is.leap.android.core.data.model;

import is.leap.android.core.Constants;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigLink {
    public String label;
    public final String key;
    public String detail;

    public ConfigLink(String label, String key, String detail) {
        this.label = label;
        this.key = key;
        this.detail = detail;
    }

    /**
     * key is required and throws when absent; label and detail become empty strings when missing.
     */
    public static ConfigLink fromJson(JSONObject json) throws JSONException {
        if (json == null) return null;
        String label = json.optString(Constants.DeepLinkKeys.flowTitleKey);
        String key = json.getString(Constants.DeepLinkKeys.projectIdKey);
        String detail = json.optString(Constants.DeepLinkKeys.deepLinkUrlKey);
        return new ConfigLink(label, key, detail);
    }
}
