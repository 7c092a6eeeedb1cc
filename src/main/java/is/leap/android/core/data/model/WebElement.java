/*
 * Describes a web page element read from JSON: its tag name, named attribute maps, and inner HTML,
 * inner text and value maps keyed by the lang passed to their getters. Each getter checks that its
 * map is non-empty and the key is non-null and non-empty before the lookup, and returns null
 * otherwise.
 */
package is.leap.android.core.data.model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import is.leap.android.core.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WebElement {

    public final String tagName;
    public final Map<String,Map<String,String>> attributes;
    public final Map<String,String> innerHtml;
    public final Map<String,String> innerText;
    public final Map<String,String> value;
    public final int index;

    public WebElement(String tagName, Map<String,Map<String,String>> attributes, boolean activeElement, Map<String,String> innerHtml, Map<String,String> innerText,  Map<String,String> value, String location, int index) {
        this.tagName = tagName;
        this.attributes = attributes;
        this.innerHtml = innerHtml;
        this.innerText = innerText;
        this.value = value;
        this.index = index;
    }

    public boolean hasAttributes() {
        return attributes != null && !attributes.isEmpty();
    }

    /**
     * Returns the map stored under the attribute name, or null when there are no attributes, the
     * name is null or empty, or nothing is stored.
     */
    public Map<String,String> getAttributeMap(String name) {
        if (hasAttributes() && name != null && !name.isEmpty()) {
            return attributes.get(name);
        } else {
            return null;
        }
    }

    public boolean hasInnerHtml() {
        return innerHtml != null && !innerHtml.isEmpty();
    }

    /**
     * For example, getInnerHtml("en") returns null when innerHtml is null, empty, or has no en
     * entry.
     */
    public String getInnerHtml(String lang) {
        if (hasInnerHtml() && lang != null && !lang.isEmpty()) {
            return innerHtml.get(lang);
        } else {
            return null;
        }
    }

    public boolean hasInnerText() {
        return innerText != null && !innerText.isEmpty();
    }

    public String getInnerText(String lang) {
        if (hasInnerText() && lang != null && !lang.isEmpty()) {
            return innerText.get(lang);
        } else {
            return null;
        }
    }

    public boolean hasValue() {
        return value != null && !value.isEmpty();
    }

    public String getValue(String lang) {
        if (hasValue() && lang != null && !lang.isEmpty()) {
            return value.get(lang);
        } else {
            return null;
        }
    }

    private static final String[] requiredKeys = new String[]{
            "tagName"
    };

    /**
     * tagName is required and enforced by requireKeys; index defaults to -1.
     */
    public static WebElement fromJson(JSONObject json) throws JSONException {
        JsonUtils.requireKeys(json, requiredKeys);
        String tagName = json.getString("tagName");
        JSONObject attributesJson = json.optJSONObject("attributes");
        // attributes is always a non-null map here, empty when the JSON has none. Each attribute
        // value must be a JSON object, or getJSONObject throws.
        Map<String,Map<String,String>> attributes = new HashMap<>();
        if (attributesJson != null) {
            for (Iterator<String> iter = attributesJson.keys(); iter.hasNext();) {
                String name = iter.next();
                JSONObject attrMapJson = attributesJson.getJSONObject(name);
                Map<String,String> attrMap = JsonUtils.getStringMap(attrMapJson);
                attributes.put(name, attrMap);
            }
        }
        boolean activeElement = json.optBoolean("activeElement", false);
        Map<String,String> innerHtml = JsonUtils.getStringMap(json.optJSONObject("innerHtml"));
        Map<String,String> innerText = JsonUtils.getStringMap(json.optJSONObject("innerText"));
        Map<String,String> value = JsonUtils.getStringMap(json.optJSONObject("value"));
        String location = json.optString("url");
        int index = json.optInt("index", -1);
        return new WebElement(tagName, attributes, activeElement, innerHtml, innerText, value, location, index);
    }
}
