/*
 * Describes a sound clip by name, optional URL suffix, optional text and a text-to-speech flag,
 * parsed from JSON. fileUriPath and fullUrl are not touched by parse and are filled later through
 * their setters.
 */
package is.leap.android.core.data.model;

import is.leap.android.core.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SoundInfo {

    public final String name;
    public final  String postFixUrl;
    public final boolean isTTSEnabled;
    public final String text;

    public String fileUriPath;
    public String fullUrl;
    public static final String URL_NOT_AVAILABLE = "URL_NOT_AVAILABLE";

    public static SoundInfo parse(JSONObject jsonObject) throws JSONException {
        // A missing url and the literal string null both end up as a null postFixUrl, using the
        // sentinel as the default. name is required and throws when absent, and isTTSEnabled
        // defaults to false.
        String soundPath = jsonObject.optString("url", URL_NOT_AVAILABLE);
        soundPath = "null".equals(soundPath) || URL_NOT_AVAILABLE.equals(soundPath) ? null : soundPath;
        String name = jsonObject.getString("name");
        String text = JsonUtils.getString(jsonObject, "text");
        boolean isTTSEnabled = jsonObject.optBoolean("isTTSEnabled", false);
        return new SoundInfo(soundPath, name, text, isTTSEnabled);
    }

    public SoundInfo(String postFixUrl, String name, String text, boolean isTTSEnabled) {
        this.postFixUrl = postFixUrl;
        this.name = name;
        this.text = text;
        this.isTTSEnabled = isTTSEnabled;
    }

    public void setFileUriPath(String fileUriPath) {
        this.fileUriPath = fileUriPath;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }
}
