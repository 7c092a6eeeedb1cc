/*
 * Wraps a string-to-string map of free-form assist properties and reads single entries from it as
 * a boolean, int or string.
 */
package is.leap.android.core.data.model;

import is.leap.android.core.util.JsonUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtraProps {
    public final Map<String, String> props;

    public ExtraProps(Map<String, String> properties) {
        this.props = properties;
    }

    public static ExtraProps build(JSONObject extraProps) throws JSONException {
        if (null == extraProps) return null;

        return new ExtraProps(JsonUtils.getStringMap(extraProps));
    }

    /**
     * Any value other than true, ignoring case, parses to false; only a missing key yields
     * defaultVal.
     */
    public boolean getBooleanProp(String key, boolean defaultVal) {
        String value = props.get(key);
        return value == null ?
                defaultVal : Boolean.parseBoolean(value);
    }

    public int getIntProp(String key) {
        String val = props.get(key);
        // Returns -1 for a missing key; a value that is not a whole number makes Integer.parseInt
        // throw NumberFormatException.
        return val == null ? -1 : Integer.parseInt(val);
    }

    public String getStringProp(String key) {
        return props.get(key);
    }
}
