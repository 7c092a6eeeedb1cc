/*
 * Parses one project's configuration JSON into a fixed bundle of assists, flows, languages,
 * discoveries, sounds, element identifiers, web views, icon settings and parameters, and merges
 * several such bundles into one. fromJson reads projectParameters first because assists and
 * discoveries are parsed against the resulting ProjectParam. It parses connected projects before
 * discoveries for the same reason, and icon settings after discoveries so each setting can be told
 * whether its discovery is multilingual. merge concatenates lists, deduplicates languages and web
 * views, lets later configs overwrite map entries with equal keys, and hands sounds and web
 * bundles to their own merge methods.
 */
package is.leap.android.core.data.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import is.leap.android.core.util.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProjectConfig {

    public final List<LeapAssist> assists;
    public final List<Flow> flows;
    public final List<LeapLanguage> languages;
    public final List<LeapFlowDiscovery> discoveries;
    public final LocaleSounds localeSounds;
    /**
     * Keyed by the identifier names used in the JSON nativeIdentifiers object.
     */
    public final Map<String, ViewQuery> nativeIdentifiers;
    public final Map<String, WebElement> webIdentifiers;
    public final List<ActivityIdParams> webViews;
    public final Map<String, IconSetting> iconSettings;
    public final WebBundle auiContent;
    public final List<String> supportedLocales;
    /**
     * Maps a prefixed id such as "assist_5" to the project's parameters; built by
     * buildParameterMap for one config and combined by key in merge.
     */
    public final Map<String, ProjectParam> projectParametersMap;
    public final Map<String, String> accessibilityTexts;
    public final List<ConfigLink> connectedProjects;

    private ProjectConfig(List<LeapAssist> assists, List<Flow> flows,
                          List<LeapLanguage> languages, List<String> supportedLocales,
                          LocaleSounds localeSounds,
                          List<LeapFlowDiscovery> discoveries,
                          Map<String, ViewQuery> nativeIdentifiers,
                          Map<String, WebElement> webIdentifiers,
                          List<ActivityIdParams> webViews,
                          WebBundle auiContent,
                          Map<String, IconSetting> iconSettings,
                          Map<String, ProjectParam> projectParameters,
                          Map<String, String> accessibilityTexts,
                          List<ConfigLink> connectedProjects) {
        this.assists = assists;
        this.flows = flows;
        this.languages = languages;
        this.supportedLocales = supportedLocales;
        this.localeSounds = localeSounds;
        this.discoveries = discoveries;
        this.nativeIdentifiers = nativeIdentifiers;
        this.webIdentifiers = webIdentifiers;
        this.webViews = webViews;
        this.auiContent = auiContent;
        this.iconSettings = iconSettings;
        this.projectParametersMap = projectParameters;
        this.accessibilityTexts = accessibilityTexts;
        this.connectedProjects = connectedProjects;
    }

    /**
     * Returns null for a null or empty list. Every list and map in the result is non-null even
     * when no input supplied one, while localeSounds is null when no input had sounds.
     */
    public static ProjectConfig merge(List<ProjectConfig> projectConfigs) {

        if (projectConfigs == null || projectConfigs.isEmpty()) {
            return null;
        }

        List<LeapAssist> aggregatedAssists = new ArrayList<>();
        List<Flow> aggregatedFlows = new ArrayList<>();
        List<LeapLanguage> aggregatedLanguages = new ArrayList<>();
        List<String> aggregatedSupportedLocales = new ArrayList<>();
        List<LocaleSounds> aggregatedSounds = new ArrayList<>();
        List<LeapFlowDiscovery> aggregatedDiscoveries = new ArrayList<>();
        Map<String, ViewQuery> aggregatedNativeIdentifiers = new HashMap<>();
        Map<String, WebElement> aggregatedWebIdentifiers = new HashMap<>();
        List<ActivityIdParams> aggregatedWebViews = new ArrayList<>();
        List<WebBundle> aggregatedWebbundles = new ArrayList<>();
        Map<String, IconSetting> aggregatedIconSettings = new HashMap<>();
        Map<String, ProjectParam> aggregatedProjectParametersMap = new HashMap<>();
        Map<String, String> aggregatedAccessibilityTexts = new HashMap<>();
        Map<String, ProjectParam> aggregatedConnectedProjects = new HashMap<>();
        List<ConfigLink> aggregatedConnectedProjectList = new ArrayList<>();

        // Configs are processed in list order, which decides precedence: the first language per
        // locale and the first equal web view are kept, while for map entries the last config
        // holding a key wins.
        for (ProjectConfig projectConfig : projectConfigs) {
            if (projectConfig.assists != null && !projectConfig.assists.isEmpty()) {
                aggregatedAssists.addAll(projectConfig.assists);
            }
            if (projectConfig.flows != null && !projectConfig.flows.isEmpty()) {
                aggregatedFlows.addAll(projectConfig.flows);
            }
            // Languages are matched by locale string: if an earlier config already has "hi", a
            // second config's "hi" entry is dropped, but a new "ta" is appended.
            if (projectConfig.languages != null && projectConfig.languages.size() != 0) {
                if (aggregatedLanguages.isEmpty()) {
                    aggregatedLanguages.addAll(projectConfig.languages);
                } else {
                    for (LeapLanguage language : projectConfig.languages) {
                        boolean contains = false;
                        for (LeapLanguage existingLang : aggregatedLanguages) {
                            if (existingLang.locale.equals(language.locale)) {
                                contains = true;
                                break;
                            }
                        }
                        if (!contains) {
                            aggregatedLanguages.add(language);
                        }
                    }
                }
            }
            // Locales are appended without removing repeats, so two configs that each list "ang"
            // give it twice.
            if (projectConfig.supportedLocales != null && !projectConfig.supportedLocales.isEmpty()) {
                aggregatedSupportedLocales.addAll(projectConfig.supportedLocales);
            }
            if (projectConfig.discoveries != null && !projectConfig.discoveries.isEmpty()) {
                aggregatedDiscoveries.addAll(projectConfig.discoveries);
            }

            if (projectConfig.webViews != null && !projectConfig.webViews.isEmpty()) {
                if (aggregatedWebViews.isEmpty()) {
                    aggregatedWebViews.addAll(projectConfig.webViews);
                } else {
                    for (ActivityIdParams params : projectConfig.webViews) {
                        boolean contains = false;
                        for (ActivityIdParams params2 : aggregatedWebViews) {
                            // Relies on ActivityIdParams.equals to decide what counts as a
                            // duplicate.
                            if (params2.equals(params)) {
                                contains = true;
                                break;
                            }
                        }
                        if (!contains) {
                            aggregatedWebViews.add(params);
                        }
                    }
                }
            }
            if (projectConfig.nativeIdentifiers != null && !projectConfig.nativeIdentifiers.isEmpty()) {
                aggregatedNativeIdentifiers.putAll(projectConfig.nativeIdentifiers);
            }
            if (projectConfig.webIdentifiers != null && !projectConfig.webIdentifiers.isEmpty()) {
                aggregatedWebIdentifiers.putAll(projectConfig.webIdentifiers);
            }
            // Sound sets are collected here and combined once after the loop, so each config's own
            // URL resolution is kept.
            if (projectConfig.localeSounds != null) {
                aggregatedSounds.add(projectConfig.localeSounds);
            }

            if (projectConfig.auiContent != null) {
                aggregatedWebbundles.add(projectConfig.auiContent);
            }

            if (projectConfig.iconSettings != null) {
                aggregatedIconSettings.putAll(projectConfig.iconSettings);
            }
            if (projectConfig.projectParametersMap != null) {
                aggregatedProjectParametersMap.putAll(projectConfig.projectParametersMap);
            }
            if (projectConfig.accessibilityTexts != null && !projectConfig.accessibilityTexts.isEmpty()) {
                aggregatedAccessibilityTexts.putAll(projectConfig.accessibilityTexts);
            }
            if (projectConfig.connectedProjects != null && !projectConfig.connectedProjects.isEmpty()) {
                aggregatedConnectedProjectList.addAll(projectConfig.connectedProjects);
            }
        }

        //Merge LocaleSounds list and create a single locale sounds
        LocaleSounds finalLocaleSounds = LocaleSounds.merge(aggregatedSounds);
        // Combined after the loop, like the sounds, from every config that had an auiContent.
        WebBundle finalWebBundle = WebBundle.merge(aggregatedWebbundles);

        return new ProjectConfig(aggregatedAssists, aggregatedFlows, aggregatedLanguages,
                aggregatedSupportedLocales, finalLocaleSounds, aggregatedDiscoveries, aggregatedNativeIdentifiers, aggregatedWebIdentifiers, aggregatedWebViews, finalWebBundle,
                aggregatedIconSettings, aggregatedProjectParametersMap, aggregatedAccessibilityTexts, aggregatedConnectedProjectList);
    }

    /**
     * Parses with preview mode off.
     */
    public static ProjectConfig fromJson(JSONObject jo) throws JSONException {
        return fromJson(jo, false);
    }

    private static final String[] REQUIRED_FIELDS = {"projectParameters"};
    
    /**
     * Returns null for a null object and throws JSONException when projectParameters is missing.
     * Absent list and map sections such as assists, flows, languages or webViewList come back as
     * null fields rather than empty ones, while supportedLocales falls back to a single "ang"
     * entry.
     */
    public static ProjectConfig fromJson(JSONObject projectConfigObj, boolean isPreviewMode) throws JSONException {
        if (projectConfigObj == null) return null;

        // Validate required fields
        JsonUtils.requireKeys(projectConfigObj, REQUIRED_FIELDS);

        List<String> supportedLocales = parseSupportedLocales(projectConfigObj);

        JSONObject projectParamObj = projectConfigObj.getJSONObject("projectParameters");
        ProjectParam projectParam = null;
        // Parsed before assists and discoveries because each of them is built with this
        // ProjectParam.
        projectParam = ProjectParam.fromJson(projectParamObj);

        List<LeapAssist> assists = null;
        JSONArray assistsArray = projectConfigObj.optJSONArray("assists");
        if (assistsArray != null) {
            assists = new ArrayList<>();
            for (int i = 0; i < assistsArray.length(); i++) {
                // Preview mode and the project parameters are passed to every assist parser.
                assists.add(LeapAssist.parse((JSONObject) assistsArray.get(i), isPreviewMode, projectParam));
            }
        }

        List<Flow> flows = parseFlows(projectConfigObj);
        List<LeapLanguage> languages = parseLanguages(projectConfigObj);

        // Discoveries are parsed against the connected projects
        List<ConfigLink> connectedProjects = null;
        JSONArray cpArr = projectConfigObj.optJSONArray("connectedProjects");
        // An empty connectedProjects array is treated like a missing one and leaves the field
        // null.
        if (cpArr != null && cpArr.length() > 0) {
            connectedProjects = new ArrayList<>();
            for (int i = 0; i < cpArr.length(); i++) {
                final ConfigLink configLink = ConfigLink.fromJson((JSONObject) cpArr.get(i));
                connectedProjects.add(configLink);
            }
        }

        List<LeapFlowDiscovery> discoveries = parseDiscoveries(projectConfigObj, connectedProjects, isPreviewMode, projectParam);
        LocaleSounds localeSounds = parseLocaleSounds(projectConfigObj);
        Map<String, ViewQuery> nativeIdentifiers = parseNativeIdentifiers(projectConfigObj, supportedLocales);
        Map<String, WebElement> webIdentifiers = parseWebIdentifiers(projectConfigObj);

        // webViewList entries become ActivityIdParams in array order; an absent array leaves the
        // field null.
        List<ActivityIdParams> webViewList = null;
        JSONArray webViewArray = projectConfigObj.optJSONArray("webViewList");
        if (webViewArray != null) {
            webViewList = new ArrayList<>();
            for (int i = 0; i < webViewArray.length(); i++) {
                webViewList.add(ActivityIdParams.fromJson((JSONObject) webViewArray.get(i)));
            }
        }

        final JSONObject webBundleObj = projectConfigObj.optJSONObject("auiContent");
        WebBundle webBundle = WebBundle.parse(webBundleObj);

        Map<String, IconSetting> iconSettings = parseIconSettings(projectConfigObj);

        // Links icon settings to discoveries by the discovery id as a string. A discovery with id
        // 12 updates the setting stored under key "12", and discoveries without a matching key are
        // skipped.
        if (discoveries != null && !discoveries.isEmpty() && iconSettings != null) {
            for (LeapFlowDiscovery discovery : discoveries) {
                IconSetting iconSetting = iconSettings.get(String.valueOf(discovery.id));
                if (iconSetting != null) {
                    iconSetting.setShowLanguageOption(discovery.isMultiLingual());
                }
            }
        }

        // Must run after assists, discoveries and flows are parsed, since the map keys come from
        // their first ids.
        Map<String, ProjectParam> projectParametersMap = buildParameterMap(projectParam, assists, discoveries, flows);
        Map<String, String> accessibilityTexts = JsonUtils.getStringMap(projectConfigObj.optJSONObject("defaultAccessibilityText"));

        return new ProjectConfig(assists, flows, languages, supportedLocales, localeSounds, discoveries, nativeIdentifiers, webIdentifiers, webViewList, webBundle, iconSettings, projectParametersMap, accessibilityTexts, connectedProjects);
    }

    /**
     * Plain concatenation; for example, ("12", "flow_") gives "flow_12".
     */
    public static String prependPrefix(String objectId, String prefix) {
        return prefix + objectId;
    }

    /**
     * Each discovery is parsed with the connected projects, the preview flag and the project
     * parameters; an absent discoveryList gives null.
     */
    private static List<LeapFlowDiscovery> parseDiscoveries(JSONObject projectConfigObj, List<ConfigLink> connectedProjects, boolean isPreviewMode, ProjectParam projectParam) throws JSONException {
        List<LeapFlowDiscovery> discoveries = null;
        JSONArray discoveryArray = projectConfigObj.optJSONArray("discoveryList");
        if (discoveryArray != null) {
            discoveries = new ArrayList<>();
            for (int i = 0; i < discoveryArray.length(); i++) {
                discoveries.add(LeapFlowDiscovery.parse((JSONObject) discoveryArray.get(i), connectedProjects, isPreviewMode, projectParam));
            }
        }
        return discoveries;
    }

    /**
     * Holds at most three entries, all pointing at the same ProjectParam. If any assist exists,
     * the map is only "assist_" plus the first assist id. Otherwise it gets "discovery_" and
     * "flow_" keys built from the first id of whichever of those lists is non-empty. For example,
     * no assists, discoveries 7 and 8, and flow 9 give the keys "discovery_7" and "flow_9".
     */
    private static Map<String, ProjectParam> buildParameterMap(ProjectParam projectParam, List<LeapAssist> assists, List<LeapFlowDiscovery> discoveries, List<Flow> flows) {
        Map<String, ProjectParam> projectParametersMap = new HashMap<>();
        putParameters(projectParam, assists, projectParametersMap, "assist_");
        // This early return is what keeps discovery and flow keys out of a project that has
        // assists.
        if (!projectParametersMap.isEmpty()) return projectParametersMap;
        putParameters(projectParam, discoveries, projectParametersMap, "discovery_");
        putFlowParameters(projectParam, flows, projectParametersMap);
        return projectParametersMap;
    }

    /**
     * Each value under nativeIdentifiers must be an object, otherwise getJSONObject throws; every
     * view query gets the supported locales.
     */
    private static Map<String, ViewQuery> parseNativeIdentifiers(JSONObject projectConfigObj, List<String> supportedLocales) throws JSONException {
        Map<String, ViewQuery> nativeIdMap = null;
        JSONObject nativeIdObj = projectConfigObj.optJSONObject("nativeIdentifiers");
        if (nativeIdObj != null) {
            nativeIdMap = new HashMap<>();
            Iterator<String> nativeIdKeys = nativeIdObj.keys();
            while (nativeIdKeys.hasNext()) {
                String nativeIdKey = nativeIdKeys.next();
                ViewQuery element = ViewQuery.fromJson(nativeIdObj.getJSONObject(nativeIdKey), supportedLocales);
                nativeIdMap.put(nativeIdKey, element);
            }
        }
        return nativeIdMap;
    }

    private static void putFlowParameters(ProjectParam projectParam, List<Flow> flows, Map<String, ProjectParam> projectParametersMap) {
        if (flows != null && !flows.isEmpty()) {
            // Only the first flow's id is used; later flows get no entry.
            projectParametersMap.put(prependPrefix(String.valueOf(flows.get(0).id), "flow_"), projectParam);
        }
    }

    /**
     * Works like putFlowParameters but for any LeapContext list, keyed by the prefix plus the
     * first element's id.
     */
    private static void putParameters(ProjectParam projectParam, List<? extends LeapContext> leapContextList, Map<String, ProjectParam> projectParametersMap, String prefix) {
        if (leapContextList != null && !leapContextList.isEmpty()) {
            projectParametersMap.put(prependPrefix(String.valueOf(leapContextList.get(0).id), prefix), projectParam);
        }
    }

    /**
     * An absent flows array gives null; entries are parsed in array order.
     */
    private static List<Flow> parseFlows(JSONObject projectConfigObj) throws JSONException {
        List<Flow> flows = null;
        JSONArray flowsArray = projectConfigObj.optJSONArray("flows");
        if (flowsArray != null) {
            flows = new ArrayList<>();
            for (int i = 0; i < flowsArray.length(); i++) {
                flows.add(Flow.fromJson((JSONObject) flowsArray.get(i)));
            }
        }
        return flows;
    }

    /**
     * Each key of iconSetting maps to one IconSetting; fromJson matches these keys against
     * discovery ids.
     */
    private static Map<String, IconSetting> parseIconSettings(JSONObject projectConfigObj) throws JSONException {
        Map<String, IconSetting> iconSettings = null;
        final JSONObject iconsSettingObj = projectConfigObj != null ? projectConfigObj.optJSONObject("iconSetting") : null;
        if (iconsSettingObj != null) {
            iconSettings = new HashMap<>();
            Iterator<String> keys = iconsSettingObj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                IconSetting icSetting = IconSetting.build(iconsSettingObj.getJSONObject(key));
                iconSettings.put(key, icSetting);
            }
        }
        return iconSettings;
    }

    private static List<LeapLanguage> parseLanguages(JSONObject projectConfigObj) throws JSONException {
        List<LeapLanguage> languages = null;
        JSONArray languagesArray = projectConfigObj.optJSONArray("languages");
        if (languagesArray != null) {
            languages = new ArrayList<>();
            for (int i = 0; i < languagesArray.length(); i++) {
                languages.add(LeapLanguage.build(languagesArray.getJSONObject(i)));
            }
        }
        return languages;
    }

    /**
     * An absent localeSounds object gives null; a present one must contain baseUrl and sounds, or
     * LocaleSounds.fromJson throws.
     */
    private static LocaleSounds parseLocaleSounds(JSONObject projectConfigObj) throws JSONException {
        LocaleSounds localeSounds = null;
        JSONObject localeSoundsObj = projectConfigObj.optJSONObject("localeSounds");
        if (localeSoundsObj != null) {
            localeSounds = LocaleSounds.fromJson(localeSoundsObj);
        }
        return localeSounds;
    }

    /**
     * An absent or empty supportedAppLocales list falls back to a single "ang" locale, so the
     * later parsers always receive at least one locale.
     */
    private static List<String> parseSupportedLocales(JSONObject projectConfigObj) throws JSONException {
        List<String> supportedLocales = JsonUtils.getStringList(projectConfigObj, "supportedAppLocales", true);
        if (supportedLocales == null || supportedLocales.isEmpty()) {
            supportedLocales = new ArrayList<>();
            supportedLocales.add("ang");
        }
        return supportedLocales;
    }

    /**
     * Works like parseNativeIdentifiers but takes no locale list.
     */
    private static Map<String, WebElement> parseWebIdentifiers(JSONObject projectConfigObj) throws JSONException {
        Map<String, WebElement> webIdMap = null;
        JSONObject webIdObj = projectConfigObj.optJSONObject("webIdentifiers");
        if (webIdObj != null) {
            webIdMap = new HashMap<>();
            Iterator<String> webIdKeys = webIdObj.keys();
            while (webIdKeys.hasNext()) {
                String webIdKey = webIdKeys.next();
                WebElement element = WebElement.fromJson(webIdObj.getJSONObject(webIdKey));
                webIdMap.put(webIdKey, element);
            }
        }
        return webIdMap;
    }

    /**
     * Returns a new empty map when there are no locale sounds, so changes to that map are not
     * kept; otherwise it returns the live map.
     */
    public Map<String, List<SoundInfo>> getSounds() {
        return localeSounds != null ? localeSounds.sounds : new HashMap<>();
    }

    /**
     * Checks the first value the HashMap yields. In a config built by fromJson every value is the
     * same ProjectParam, so this gives that project's isLink. After merge, which value is checked
     * depends on HashMap iteration order.
     */
    public boolean isLink() {
        return projectParametersMap != null && !projectParametersMap.isEmpty() && ((ProjectParam) projectParametersMap.values().toArray()[0]).isLink();
    }
}
