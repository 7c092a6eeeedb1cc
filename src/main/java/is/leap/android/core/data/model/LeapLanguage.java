/*
 * Holds a language entry: its locale, display name and script, the UI texts for assist, mute,
 * repeat and change-language, and a text-to-speech locale and region. build reads these from one
 * JSON object. getLanguageJSONArray writes a reduced form of a list back out, and getTTSLocaleId
 * joins the speech locale and region into a single id.
 */
package is.leap.android.core.data.model;

import is.leap.android.core.util.JsonUtils;
import is.leap.android.core.util.StringUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeapLanguage {

    public final String locale;
    public final String localeName;
    public final String localeScript;
    public final String assistText;
    public final String muteText;
    public final String repeatText;
    public final String changeLanguageText;
    public final String ttsLocale;
    public final String ttsRegion;

    public LeapLanguage(String locale,
                         String localeName,
                         String localeScript,
                         String assistText,
                         String muteText,
                         String repeatText,
                         String changeLanguageText,
                         String ttsLocale,
                         String ttsRegion) {
        this.locale = locale;
        this.localeName = localeName;
        this.localeScript = localeScript;
        this.assistText = assistText;
        this.muteText = muteText;
        this.repeatText = repeatText;
        this.changeLanguageText = changeLanguageText;
        this.ttsLocale = ttsLocale;
        this.ttsRegion = ttsRegion;
    }

    /**
     * localeId, localeName, localeScript, muteText, repeatText and changeLanguageText are
     * required, and each throws JSONException when missing. assistText falls back to an empty
     * string.
     */
    public static LeapLanguage build(JSONObject languageJSON) throws JSONException {
        String locale = languageJSON.getString("localeId");
        String localeName = languageJSON.getString("localeName");
        String localeScript = languageJSON.getString("localeScript");
        String muteText = languageJSON.getString("muteText");
        String repeatText = languageJSON.getString("repeatText");
        String changeLanguageText = languageJSON.getString("changeLanguageText");
        String assistText = languageJSON.optString("assistText");

        // Without ttsInfo, or without its ttsLocale key, the speech locale stays null, which
        // getTTSLocaleId turns into a null id. The region defaults to empty.
        String ttsLocale = null;
        String ttsRegion = "";
        Map<String, String> ttsInfo = JsonUtils.getStringMap(languageJSON.optJSONObject("ttsInfo"));
        if (ttsInfo != null) {
            if (ttsInfo.containsKey("ttsLocale")) {
                ttsLocale = ttsInfo.get("ttsLocale");
            }
            if (ttsInfo.containsKey("ttsRegion")) {
                ttsRegion = ttsInfo.get("ttsRegion");
            }
        }
        return new LeapLanguage(locale, localeName, localeScript, assistText, muteText, repeatText, changeLanguageText, ttsLocale, ttsRegion);
    }

    /**
     * Writes only localeId, localeName and localeScript for each language, in list order. Any
     * JSONException makes the whole result null rather than a partial array, and the input list
     * must not be null.
     */
    public static JSONArray getLanguageJSONArray(List<LeapLanguage> leapLanguages){
        try {
            JSONArray temp = new JSONArray();
            for(LeapLanguage leapLanguage:leapLanguages){
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("localeId", leapLanguage.locale);
                jsonObject.put("localeName", leapLanguage.localeName);
                jsonObject.put("localeScript", leapLanguage.localeScript);
                temp.put(jsonObject);
            }
            return temp;
        }catch(JSONException jsonException){
            return null;
        }
    }

    /**
     * Joins locale and region with an underscore: ttsLocale hi and ttsRegion IN give hi_IN, and an
     * empty region gives hi_. A null or empty ttsLocale gives null.
     */
    public String getTTSLocaleId() {
        return StringUtils.isNullOrEmpty(ttsLocale) ? null : ttsLocale + "_" + ttsRegion;
    }
}
