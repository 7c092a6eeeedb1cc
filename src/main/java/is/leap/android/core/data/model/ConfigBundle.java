/*
 * Holds a list of project config JSON strings, optionally compressed, together with ConfigParams,
 * and turns them into one ProjectConfig. fromJson and toJson round-trip the bundle and its
 * compressed flag, and merge appends the strings of another bundle to an existing one. getConfig
 * decompresses the strings when the flag is set, parses each one, moves a config whose first
 * parameter is enabled in LeapCoreCache.flowStatusMap to the front, and hands the list to
 * ProjectConfig.merge. findConfigChain follows connectedProjects links to collect the stored
 * strings that a project depends on.
 */
package is.leap.android.core.data.model;

import is.leap.android.core.Logger;
import is.leap.android.core.data.LeapCoreCache;
import is.leap.android.core.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigBundle {

    private List<String> configJsons;
    /**
     * Defaults to true; fromJson overwrites it from isCompressed, which also defaults to true.
     */
    private boolean compressed = true;
    public final ConfigParams params;

    public ConfigBundle(List<String> projectConfigJsons, ConfigParams params) {
        this.configJsons = projectConfigJsons;
        this.params = params;
    }

    /**
     * Mutates and returns mainBundle rather than building a new bundle, and a null mainBundle
     * returns config itself. When mainBundle already has strings, the new ones are appended only
     * if none of them is present yet, so a single repeated string drops the whole batch. The
     * compressed flag and params of config are not carried over.
     */
    public static ConfigBundle merge(ConfigBundle mainBundle, ConfigBundle config) {

        if (mainBundle == null) {
            return config;
        }

        List<String> list = mainBundle.getConfigJsons();
        List<String> jsonsToAdd = config.getConfigJsons();
        boolean newConfigEquals = false;

        if (list == null || list.isEmpty()) {
            if (list == null) list = new ArrayList<>();
            list.addAll(jsonsToAdd);
            mainBundle.setConfigJsons(list);
            return mainBundle;
        } else {
            for (String jsonToAdd : jsonsToAdd) {
                if (list.contains(jsonToAdd)) {
                    newConfigEquals = true;
                    break;
                }
            }

            if (!newConfigEquals) list.addAll(jsonsToAdd);

            return mainBundle;
        }
    }

    /**
     * data is read as text and reparsed as an array, and isCompressed defaults to true when
     * absent. A missing params object is passed on to ConfigParams.fromJson as null.
     */
    public static ConfigBundle fromJson(JSONObject json) throws JSONException {
        String data = json.optString("data");
        JSONArray array = new JSONArray(data);

        JSONObject params = json.optJSONObject("params");
        ConfigParams configParams = ConfigParams.fromJson(params);

        List<String> projectConfigJsons = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            projectConfigJsons.add(array.getString(i));
        }
        ConfigBundle bundle = new ConfigBundle(projectConfigJsons, configParams);
        bundle.setCompressed(json.optBoolean("isCompressed", true));
        return bundle;
    }

    public static JSONObject toJson(ConfigBundle configBundle) throws JSONException {
        JSONObject json = new JSONObject();

        // The compressed flag is written so fromJson can restore it; a bundle saved without
        // the flag defaults to compressed.
        json.put("isCompressed", configBundle.compressed);

        json.put("data", AppUtils.toJsonArray(configBundle.configJsons));

        json.put("params", ConfigParams.toJson(configBundle.params));

        return json;
    }

    /**
     * Returns true only when the cache holds an enabled param under paramKey and the project also
     * has a param under that key, which it then marks enabled.
     */
    private boolean markParamEnabled(ProjectConfig project, String paramKey) {
        if (!LeapCoreCache.flowStatusMap.containsKey(paramKey)) return false;

        ProjectParam cachedParam = LeapCoreCache.flowStatusMap.get(paramKey);
        if (cachedParam != null && cachedParam.isEnabled()) {
            ProjectParam param = project.projectParametersMap.get(paramKey);
            if (param == null) {
                return false;
            } else {
                param.setEnabled(true);
                project.projectParametersMap.put(paramKey, param);
                return true;
            }
        }
        return false;
    }

    /**
     * If no project matches, the original list is returned unchanged. Otherwise the first matching
     * project moves to index 0 and the rest keep their order; for example [A, B, C] with B
     * matching gives [B, A, C]. Only each project's first parameter key is checked.
     */
    private List<ProjectConfig> prioritizeConfigs(List<ProjectConfig> projects) {
        if (LeapCoreCache.flowStatusMap == null || LeapCoreCache.flowStatusMap.isEmpty()) {
            Logger.log("Project Param map not set Config pulled for the first time");
            return projects;
        }
        ProjectConfig enabled = null;
        for (ProjectConfig project: projects) {
            String paramKey = firstKey(project.projectParametersMap);

            if (paramKey != null && markParamEnabled(project, paramKey)) {
                enabled = project;
                break;
            }
        }
        if (enabled == null) {
            return projects;
        }
        projects.remove(enabled);
        List<ProjectConfig> newList = new ArrayList<>();
        newList.add(enabled);
        newList.addAll(projects);
        return newList;
    }

    /**
     * Strings that fail to parse are logged with their index and skipped, so the result can be
     * shorter than the input or empty.
     */
    private List<ProjectConfig> parseConfigs(List<String> configJsons) {
        List<ProjectConfig> configs = new ArrayList<>();
        for (int i = 0; i < configJsons.size(); i++) {
            try {
                String configJson = configJsons.get(i);
                ProjectConfig projectConfig = ProjectConfig.fromJson(new JSONObject(configJson));
                configs.add(projectConfig);
            } catch (JSONException e) {
                Logger.log("Invalid Config at index "+i+
                        " , check logs : "+e.getMessage());
            }
        }
        return configs;
    }

    /**
     * Returns the first key in the map's iteration order, or null for a null or empty map.
     */
    public String firstKey(Map<String, ProjectParam> params) {
        String key = null;
        if (params == null || params.isEmpty()) return null;
        for (Map.Entry<String, ProjectParam> entry : params.entrySet()) {
            key = entry.getKey();
            break;
        }
        return key;
    }

    public List<String> getConfigJsons() {
        return configJsons;
    }

    /**
     * Returns the matching string first, followed by the chains of each linked project in link
     * order; for example A linking to B gives [A, B]. Links with no match add nothing, and null
     * means no config names projectId. Returned strings stay in their stored, possibly compressed
     * form.
     */
    public List<String> findConfigChain(String projectId) {
        for (String configJson : getConfigJsons()) {

            String decodedJson = configJson;
            if (isCompressed()) decodedJson = AppUtils.decompress(AppUtils.decodeBase64(configJson));

            ProjectConfig projectConfig = null;
            try {
                JSONObject json = new JSONObject(decodedJson);
                projectConfig = ProjectConfig.fromJson(json);
            } catch (JSONException e) {} // ignore
            if (projectConfig == null) continue;

            Set<String> keySet = projectConfig.projectParametersMap.keySet();
            for (String key : keySet) {
                if (projectId.equals(projectConfig.projectParametersMap.get(key).projectId)) {
                    List<ConfigLink> links = projectConfig.connectedProjects;
                    // check in links
                    List<String> jsons = new ArrayList<>();
                    jsons.add(configJson);
                    if (links == null || links.isEmpty()) {
                        return jsons;
                    } else {
                        for (ConfigLink link : links) {
                            List<String> match = findConfigChain(link.key);
                            if (match != null) {
                                jsons.addAll(match);
                            }
                        }
                    }

                    return jsons;
                }
            }
        }
        return null;
    }

    public void setConfigJsons(List<String> configJsons) {
        this.configJsons = configJsons;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    /**
     * Returns null when there are no strings or when none of them parses.
     */
    public ProjectConfig getConfig() {
        List<String> configJsons;
        if (isCompressed()) {
            configJsons = AppUtils.decompressAll(getConfigJsons());
        } else {
            configJsons = getConfigJsons();
        }
        if (configJsons == null || configJsons.isEmpty()) return null;
        List<ProjectConfig> projectConfigs = parseConfigs(configJsons);
        if (projectConfigs.isEmpty()) return null;
        return ProjectConfig.merge(prioritizeConfigs(projectConfigs));
    }

    public ConfigParams getParams() {
        return params;
    }

    public boolean isCompressed() {
        return compressed;
    }
}
