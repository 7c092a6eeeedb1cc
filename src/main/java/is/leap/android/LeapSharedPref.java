/*
 * Holds the SDK's stored state in two SharedPreferences files, created together by init and
 * reached afterwards through getInstance and getAnalyticsSharedPref. Scalar values sit under fixed
 * keys. Per-id values use a key prefix followed by the id, so the prefix helpers can rebuild a
 * whole map by scanning every key. Writes go through apply, so later reads in the same process see
 * them at once while the disk write finishes in the background. Typed getters return null, 0 or -1
 * for keys never written.
 */
package is.leap.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Persists the SDK's keys, saved configs, response headers, counters and flags. Analytics events
 * are kept apart in their own preferences file, one entry per event id.
 */
public class LeapSharedPref {
    /**
     * Created once by init. getInstance returns null until then, so init must run before any other
     * access.
     */
    private static LeapSharedPref instance;
    /**
     * Static, but assigned in the constructor, so it is also null until init has run once.
     */
    private static SharedPreferences analyticsPref;
    private final SharedPreferences pref;

    /**
     * Keeping events in a second file also keeps them out of the getAll scans used by the prefix
     * helpers.
     */
    private LeapSharedPref(Context context) {
        pref = context.getSharedPreferences("leap_shared_pref", Context.MODE_PRIVATE);
        analyticsPref = context.getSharedPreferences("leap_analytics_events", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        if (instance == null) {
            // The application context lets the singleton outlive any Activity. A later call to
            // init with another context changes nothing.
            instance = new LeapSharedPref(context.getApplicationContext());
        }
    }

    public static LeapSharedPref getInstance() {
        return instance;
    }

    public static SharedPreferences getAnalyticsSharedPref() {
        return analyticsPref;
    }

    /**
     * apply updates the in-memory map at once and writes to disk asynchronously, so no write
     * result is reported.
     */
    private void put(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    private void put(String key, long value) {
        pref.edit().putLong(key, value).apply();
    }

    private void remove(String key) {
        pref.edit().remove(key).apply();
    }

    /**
     * Returns null both for a missing key and for text that does not parse as a JSON object, so
     * callers cannot tell the two apart.
     */
    private JSONObject getJson(String key) {
        String value = pref.getString(key, null);
        if (value == null) return null;
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Ids stored as boolean flags under prefix + id are read back into one array.
     */
    private SparseBooleanArray getIdFlags(String prefix) {
        SparseBooleanArray flags = new SparseBooleanArray();
        // getAll reads every entry in the file, so each call costs a full scan.
        for (Map.Entry<String, ?> entry : pref.getAll().entrySet()) {
            if (!entry.getKey().startsWith(prefix)) continue;
            try {
                // With prefix "flowCompleted_", the key "flowCompleted_42" holding true gives 42
                // mapped to true. "flowCompleted_abc" throws NumberFormatException and is skipped,
                // and a non-Boolean value maps to false.
                flags.put(Integer.parseInt(entry.getKey().substring(prefix.length())), Boolean.TRUE.equals(entry.getValue()));
            } catch (NumberFormatException ignored) {
            }
        }
        return flags;
    }

    private Set<String> getKeysWithPrefix(String prefix) {
        Set<String> ids = new HashSet<>();
        for (String key : pref.getAll().keySet()) {
            // With prefix "disabledExp_", the key "disabledExp_p1" adds "p1". The stored value
            // plays no part.
            if (key.startsWith(prefix)) ids.add(key.substring(prefix.length()));
        }
        return ids;
    }

    // keys and ids

    public void setAPIKey(String apiKey) {
        put("apiKey", apiKey);
    }

    public String getLeapApiKey() {
        return pref.getString("apiKey", null);
    }

    public void saveLeapUniqueID(String leapId) {
        put("leapId", leapId);
    }

    public String getLeapUID() {
        return pref.getString("leapId", null);
    }

    public void setLanguageSelected(String localeCode) {
        put("languageSelected", localeCode);
    }

    public String getLanguageSelected() {
        return pref.getString("languageSelected", null);
    }

    // configs

    public void saveLeapConfiguration(String config) {
        put("config", config);
    }

    public JSONObject getLeapConfiguration() {
        return getJson("config");
    }

    public void clearLeapConfig() {
        remove("config");
    }

    public void saveLeapProjectConfiguration(String projectId, String config) {
        // Each project's config has its own key, apart from the single global "config" entry.
        put("config_" + projectId, config);
    }

    public JSONObject getLeapProjectConfiguration(String projectId) {
        return getJson("config_" + projectId);
    }

    public void clearProjectIdConfig(String projectId) {
        remove("config_" + projectId);
    }

    public void saveConfigResponseHeaders(JSONObject headers) {
        put("configHeaders", headers.toString());
    }

    public JSONObject getConfigResponseHeaders() {
        return getJson("configHeaders");
    }

    public void saveProjectConfigResponseHeaders(String projectId, JSONObject headers) {
        put("configHeaders_" + projectId, headers.toString());
    }

    public JSONObject getProjectConfigResponseHeaders(String projectId) {
        return getJson("configHeaders_" + projectId);
    }

    public void saveOfflineProjectConfigResponseHeaders(JSONObject headers) {
        put("offlineConfigHeaders", headers.toString());
    }

    /**
     * Never null: an empty object stands for no saved headers.
     */
    public JSONObject getOfflineProjectConfigResponseHeaders() {
        JSONObject headers = getJson("offlineConfigHeaders");
        return headers == null ? new JSONObject() : headers;
    }

    public void saveOfflineSyncList(List<String> projectIds) {
        put("offlineSyncList", new JSONArray(projectIds).toString());
    }

    public List<String> getOfflineSyncList() {
        List<String> projectIds = new ArrayList<>();
        try {
            // The "[]" default turns a missing key into an empty list. Stored text that fails to
            // parse also ends in an empty list through the catch.
            JSONArray array = new JSONArray(pref.getString("offlineSyncList", "[]"));
            for (int i = 0; i < array.length(); i++) projectIds.add(array.getString(i));
        } catch (JSONException ignored) {
        }
        return projectIds;
    }

    public void resetOfflineProjectList() {
        remove("offlineSyncList");
    }

    public void saveDeploymentProjectParam(String deploymentId, JSONObject param) {
        put("deployment_" + deploymentId, param.toString());
    }

    public JSONObject getDeploymentProjectParam(String deploymentId) {
        return getJson("deployment_" + deploymentId);
    }

    public void removeDeploymentProjectParams(List<String> deploymentIds) {
        // Each id gets its own editor and apply, one write per id.
        for (String deploymentId : deploymentIds) remove("deployment_" + deploymentId);
    }

    // user properties

    public void saveCustomProps(String props) {
        put("customProps", props);
    }

    public String getLeapCustomProperties() {
        return pref.getString("customProps", null);
    }

    public void clearProperties() {
        remove("customProps");
    }

    // counters, 0 when never stored

    public void setNDismissByUserFrequency(int discoveryId, int frequency) {
        // Written with putInt because put has only String and long overloads. The getter must also
        // read an int, since SharedPreferences throws ClassCastException when a key is read as a
        // different type from the one stored.
        pref.edit().putInt("discoveryDismiss_" + discoveryId, frequency).apply();
    }

    public int getNDismissByUserFrequency(int discoveryId) {
        return pref.getInt("discoveryDismiss_" + discoveryId, 0);
    }

    public void setNSessionFrequency(int discoveryId, int frequency) {
        pref.edit().putInt("discoverySession_" + discoveryId, frequency).apply();
    }

    public int getNSessionFrequency(int discoveryId) {
        return pref.getInt("discoverySession_" + discoveryId, 0);
    }

    public void setPerAppFrequencyForDiscovery(int discoveryId, int frequency) {
        pref.edit().putInt("discoveryPerApp_" + discoveryId, frequency).apply();
    }

    public int getDiscoveryPerAppFrequency(int discoveryId) {
        return pref.getInt("discoveryPerApp_" + discoveryId, 0);
    }

    public void setNDismissByUserAssistFreq(int assistId, int frequency) {
        pref.edit().putInt("assistDismiss_" + assistId, frequency).apply();
    }

    public int getNDismissByUserAssistFreq(int assistId) {
        return pref.getInt("assistDismiss_" + assistId, 0);
    }

    public void setNSessionAssistFreq(int assistId, int frequency) {
        pref.edit().putInt("assistSession_" + assistId, frequency).apply();
    }

    public int getNSessionAssistFreq(int assistId) {
        return pref.getInt("assistSession_" + assistId, 0);
    }

    // flags

    public void setDiscoveryDismissByUser(int discoveryId) {
        // Only true is ever written, so an absent key is the only way to read as not dismissed.
        pref.edit().putBoolean("dismissedByUser_" + discoveryId, true).apply();
    }

    public SparseBooleanArray getDiscoveryDismissByUserMap() {
        return getIdFlags("dismissedByUser_");
    }

    public void setFlowCompleted(int flowId) {
        pref.edit().putBoolean("flowCompleted_" + flowId, true).apply();
    }

    public SparseBooleanArray getFlowCompletedMap() {
        return getIdFlags("flowCompleted_");
    }

    public void setProjectCompleted(String projectId) {
        pref.edit().putBoolean("projectCompleted_" + projectId, true).apply();
    }

    public Map<String, Boolean> getProjectCompletedMap() {
        Map<String, Boolean> completed = new HashMap<>();
        // Each matching key counts as true without reading its value, since setProjectCompleted
        // stores nothing else.
        for (String projectId : getKeysWithPrefix("projectCompleted_")) completed.put(projectId, true);
        return completed;
    }

    public void clearFlowProjectCompleted() {
        // One editor collects every removal, so all of them land in a single apply.
        SharedPreferences.Editor editor = pref.edit();
        for (String projectId : getKeysWithPrefix("projectCompleted_")) editor.remove("projectCompleted_" + projectId);
        editor.apply();
    }

    public boolean isProjectTerminationWithSessionEventNotSent(String projectId) {
        // The false default makes a project never marked read as not sent, which returns true.
        return !pref.getBoolean("terminationSent_" + projectId, false);
    }

    public void setProjectTerminationWithSessionEvent(String projectId) {
        pref.edit().putBoolean("terminationSent_" + projectId, true).apply();
    }

    /**
     * The index is the project's position when it was disabled; only the key decides later reads.
     */
    public void setDisabledAssistantExperience(String projectKey, int index) {
        pref.edit().putInt("disabledExp_" + projectKey, index).apply();
    }

    public Set<String> getDisabledExpProjectIDs() {
        return getKeysWithPrefix("disabledExp_");
    }

    public void clearDisabledExpProject(String projectId) {
        remove("disabledExp_" + projectId);
    }

    // session timings

    public void saveFirstInstallTimeStamp(String timeStamp) {
        put("firstInstallTimeStamp", timeStamp);
    }

    public void saveLastUpdateTimeStamp(String timeStamp) {
        put("lastUpdateTimeStamp", timeStamp);
    }

    public void saveTimeElapsedSinceFirstInstall(long seconds) {
        // Stored as a long through put(String, long), so any reader must use getLong.
        put("timeElapsedSinceFirstInstall", seconds);
    }

    public void saveTimeElapsedSinceLastUpdate(long seconds) {
        put("timeElapsedSinceLastUpdate", seconds);
    }

    public void saveFirstSessionTimeStamp(long time) {
        put("firstSessionTime", time);
    }

    /**
     * -1 when no first session is saved yet.
     */
    public long getFirstSessionTime() {
        return pref.getLong("firstSessionTime", -1);
    }

    public void saveTotalTimeSpentOnApp(long time) {
        put("totalTimeSpentOnApp", time);
    }

    public long getTotalTimeSpentOnApp() {
        // Defaults to 0, unlike the -1 of the two timestamp getters, so a total can be added to
        // without a check.
        return pref.getLong("totalTimeSpentOnApp", 0);
    }

    public void saveSessionCount(int count) {
        // Stored as an int to match getSessionCount's getInt. Reading it with getLong would throw
        // ClassCastException.
        pref.edit().putInt("sessionCount", count).apply();
    }

    public int getSessionCount() {
        return pref.getInt("sessionCount", 0);
    }

    public void saveDeviceLanguage(String language) {
        put("deviceLanguage", language);
    }

    public String getDeviceLanguage() {
        return pref.getString("deviceLanguage", null);
    }

    public void saveDeviceLanguageCode(String languageCode) {
        put("deviceLanguageCode", languageCode);
    }

    public String getDeviceLanguageCode() {
        return pref.getString("deviceLanguageCode", null);
    }

    public void saveLastSessionOnPauseTime(long time) {
        put("lastSessionOnPauseTime", time);
    }

    /**
     * -1 when no pause is saved yet.
     */
    public long getLastSessionOnPauseTime() {
        return pref.getLong("lastSessionOnPauseTime", -1);
    }
}
