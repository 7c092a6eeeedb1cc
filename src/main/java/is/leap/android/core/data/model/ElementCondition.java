/*
 * Holds the element-state conditions read from a JSON object. These are optional selection,
 * enabled, focus, checked and error flags, per-language text and hint maps, a text match mode, a
 * background color and a class name. The flags are boxed Booleans, so each can be null as well as
 * true or false. parse builds the instance in one pass and drops text entries whose language key
 * is not in the supported list before constructing it.
 */
package is.leap.android.core.data.model;

import is.leap.android.core.util.JsonUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ElementCondition {

    public final Boolean isSelected;
    public final Boolean isEnabled;
    public final Boolean isFocused;
    public final Boolean isChecked;
    public final Boolean checkError;
    public final Map<String, String> text;
    public final Map<String, String> hint;
    public final String textMatchType;
    public final BackgroundColor bgColor;
    public final String className;

    public ElementCondition(Boolean isSelected, Boolean isEnabled, Boolean isFocused, Boolean isChecked, Boolean checkError, Map<String, String> text, Map<String, String> hint, String textMatchType, Integer alphaGte, BackgroundColor bgColor, String className) {
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.isFocused = isFocused;
        this.isChecked = isChecked;
        this.checkError = checkError;
        this.text = text;
        this.hint = hint;
        this.textMatchType = textMatchType;
        this.bgColor = bgColor;
        this.className = className;
    }

    /**
     * Null input returns null instead of throwing. The JSON reads below are the steps that can
     * raise the declared JSONException.
     */
    public static ElementCondition parse(JSONObject jsonObject, List<String> supportedLanguages) throws JSONException {
        if(jsonObject == null) {
            return null;
        }

        Boolean isSelected = JsonUtils.getBoolean(jsonObject, "isSelected");
        Boolean isEnabled = JsonUtils.getBoolean(jsonObject, "isEnabled");
        Boolean isFocused = JsonUtils.getBoolean(jsonObject, "isFocused");
        Boolean isChecked = JsonUtils.getBoolean(jsonObject, "isChecked");
        Boolean checkError = JsonUtils.getBoolean(jsonObject, "checkError");

        String textMatchType = JsonUtils.getString(jsonObject, "textRegex");
        // A missing or empty textRegex value falls back to textEquals, so textMatchType is never
        // null or empty after this line.
        textMatchType = textMatchType == null || textMatchType.isEmpty() ? "textEquals" : textMatchType;

        BackgroundColor bgColor = BackgroundColor.fromJson(jsonObject.optJSONObject("bgColor"));
        String className = JsonUtils.getString( jsonObject, "className");
        Integer alphaGte = JsonUtils.getInteger(jsonObject, "alphaGte");

        Map<String, String> text = JsonUtils.getStringMapForKey(jsonObject, "text");
        Map<String, String> hint = JsonUtils.getStringMapForKey(jsonObject, "hint");

        // remove unsupported languages
        if(text != null && supportedLanguages != null) {
            // The iterator's remove lets keys be dropped while walking the key set without a
            // ConcurrentModificationException. With supported languages [en] and text {en, hi},
            // only en remains. Filtering changes the map returned by JsonUtils in place and runs
            // only when both text and the language list are non-null.
            for(Iterator<String> iterator = text.keySet().iterator(); iterator.hasNext(); ) {
                String key = iterator.next();
                if(supportedLanguages.contains(key)) {
                    continue;
                }

                iterator.remove();
            }
        }

        return new ElementCondition(isSelected, isEnabled, isFocused, isChecked, checkError, text, hint, textMatchType, alphaGte, bgColor, className);
    }
}
