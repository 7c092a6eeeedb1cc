/*
 * Builds an immutable pair of view identification params and an optional view condition from a
 * JSON object, passing the same web view ids to both nested parsers.
 */
package is.leap.android.core.data.model;

import is.leap.android.core.util.JsonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ElementConfig {

    public final ViewIdParams idParams;
    public final ElementCondition viewProps;

    private static final String[] ID_PARAMS_KEYS = {
            "idParams",
    };

    private ElementConfig(ViewIdParams idParams, ElementCondition viewProps) {
        this.idParams = idParams;
        this.viewProps = viewProps;
    }

    public static ElementConfig parse(JSONObject object, List<String> webViewIds) throws JSONException {
        // A null or empty object yields null instead of an exception.
        if(object == null || object.length() == 0) {
            return null;
        }
        JsonUtils.requireKeys(object, ID_PARAMS_KEYS);

        ViewIdParams idParams = ViewIdParams.fromJson(object.getJSONObject("idParams"), webViewIds);

        // viewProps is optional, because optJSONObject gives null when the key is absent or not an
        // object.
        ElementCondition viewProps = ElementCondition.parse(object.optJSONObject("viewProps"), webViewIds);

        return new ElementConfig(idParams, viewProps);
    }
}
