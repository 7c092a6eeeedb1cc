/*
 * Parses project and deployment metadata into fixed string fields, plus priority and enabled
 * values that callers may change after parsing. isLink and isFlowMenuOrChecklist classify the
 * project by comparing deploymentType and projectType with fixed strings. toJson writes back only
 * configId, the key that readConfigId reads.
 */
package is.leap.android.core.data.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Project and deployment metadata parsed from the projectParameters object.
 */
public class ProjectParam {
    public final String projectName;
    public final String deploymentName;
    public final String projectId;
    public final String deploymentId;
    public final String deploymentVersion;
    public final String deploymentType;
    public final String projectType;
    public final String configId;
    /**
     * Null when the JSON had no priority or an explicit null; afterwards it changes only through
     * setPriority.
     */
    private Integer priority;
    public boolean selected = false;
    /**
     * Starts true for every parsed instance; only setEnabled changes it.
     */
    private boolean enabled = true;


    private ProjectParam(String projectName, String deploymentName, String projectId, String deploymentId, String deploymentVersion, String deploymentType, String projectType, String parentProjectId, String configId, Integer priority) {
        this.projectName = projectName;
        this.deploymentName = deploymentName;
        this.projectId = projectId;
        this.deploymentId = deploymentId;
        this.deploymentVersion = deploymentVersion;
        this.deploymentType = deploymentType;
        this.projectType = projectType;
        this.configId = configId;
        this.priority = priority;
    }

    /**
     * Returns null for a null object. optString yields an empty string for a missing key instead
     * of null.
     */
    public static ProjectParam fromJson(JSONObject projectParamObject) {
        if (projectParamObject == null) {
            return null;
        }
        String projectName = projectParamObject.optString("projectName");
        String deploymentName = projectParamObject.optString("deploymentName");
        String projectId = projectParamObject.optString("projectId");
        String configId = projectParamObject.optString("configId");
        String deploymentId = projectParamObject.optString("deploymentId");
        String deploymentVersion = projectParamObject.optString("deploymentVersion");
        String deploymentType = projectParamObject.optString("deploymentType");
        String projectType = projectParamObject.optString("projectType");
        String parentProjectId = projectParamObject.optString("parentProjectId");
        Object priorityObj = projectParamObject.opt("priority");
        // opt returns JSONObject.NULL for a JSON null, whose toString is "null", so both absent
        // and null priorities become null; any other value is taken as an Integer.
        Integer priority = priorityObj == null || priorityObj.toString().equals("null") ? null : (Integer) priorityObj;
        return new ProjectParam(projectName, deploymentName, projectId, deploymentId, deploymentVersion, deploymentType, projectType, parentProjectId, configId,
                priority);
    }

    /**
     * Returns null instead of throwing when the object is null or has no configId.
     */
    public static String readConfigId(final JSONObject content) {
        if (content == null) {
            return null;
        }
        try {
            return content.getString("configId");
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Writes only configId, so readConfigId can read it back from the result.
     */
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("configId", configId);
        } catch (JSONException ignored) {
        }
        return obj;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Integer getPriority() {
        return priority;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLink() {
        return "LINK".equals(deploymentType);
    }

    /**
     * True for four project types: the dynamic and static flow menus and the dynamic and static
     * flow checklists.
     */
    public boolean isFlowMenuOrChecklist() {
        return "DYNAMIC_FLOW_MENU".equals(projectType) ||
                "DYNAMIC_FLOW_CHECKLIST".equals(projectType) ||
                "STATIC_FLOW_CHECKLIST".equals(projectType) ||
                "STATIC_FLOW_MENU".equals(projectType);
    }
}
