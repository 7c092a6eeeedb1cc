/*
 * Describes how to find a native view: id parameters, the activity name, conditions on view
 * properties, a target configuration and the relation from the matched view to the target. All of
 * these are parsed from one JSON object against the project's supported locales.
 */
package is.leap.android.core.data.model;

import java.util.List;

import is.leap.android.core.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewQuery {
    public final ViewIdParams idParams;
    public final String activityName;
    public final ElementConfig target;
    public final ElementCondition viewProps;
    public final List<String> relationToTarget;
    public final boolean anchorSameAsTarget;

    /**
     * The className argument is stored as activityName.
     */
    public ViewQuery(ViewIdParams idParams, String className, String nesting, ElementCondition viewProps, List<String> relationToTarget, boolean anchorSameAsTarget, ElementConfig target) {
        this.idParams = idParams;
        this.activityName = className;
        this.viewProps = viewProps;
        this.relationToTarget = relationToTarget;
        this.anchorSameAsTarget = anchorSameAsTarget;
        this.target = target;
    }

    /**
     * A missing idParams, viewProps or target object is passed as null to its own parser, and
     * supportedLocales is forwarded to each of those nested parsers.
     */
    public static ViewQuery fromJson(JSONObject taskObj, List<String> supportedLocales) throws JSONException {

        final JSONObject idParamsObject = taskObj.optJSONObject("idParams");
        final ViewIdParams idParams = ViewIdParams.fromJson(idParamsObject, supportedLocales);

        String className = taskObj.optString("activityName");
        String nesting = JsonUtils.getString(taskObj, "nesting");
        // Defaults to true, so the anchor is the target unless the JSON says otherwise.
        boolean isAnchorSameAsTarget = taskObj.optBoolean("isAnchorSameAsTarget", true);

        List<String> relationToTarget = JsonUtils.getStringList(taskObj, "relationToTarget", true);

        JSONObject viewPropsObject = taskObj.optJSONObject("viewProps");
        ElementCondition viewProps = ElementCondition.parse(viewPropsObject, supportedLocales);
        JSONObject targetObject = taskObj.optJSONObject("target");
        ElementConfig target = ElementConfig.parse(targetObject, supportedLocales);

        return new ViewQuery(idParams, className, nesting, viewProps, relationToTarget, isAnchorSameAsTarget, target);
    }
}
