/*
 * Holds the HTML location and accessibility text for the language picker, read from JSON;
 * contentFileUriMap starts empty and fromJson does not fill it.
 */
package is.leap.android.core.data.model;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LanguageOption {
    public final String htmlUrl;
    public final String accessibilityText;
    public Map<String, String> contentFileUriMap = new HashMap<>();

    public LanguageOption(String htmlUrl, String accessibilityText) {
        this.htmlUrl = htmlUrl;
        this.accessibilityText = accessibilityText;
    }

    public static LanguageOption fromJson(JSONObject languageOption) {
        if (languageOption == null) {
            return null;
        }
        // Missing keys become empty strings through optString, not null.
        String htmlUrl = languageOption.optString("htmlUrl");
        String accessibilityText = languageOption.optString("accessibilityText");
        return new LanguageOption(htmlUrl, accessibilityText);
    }
}
