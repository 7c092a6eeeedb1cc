/*
 * Builds request URLs and header maps for the config, analytics and exception endpoints, stores
 * the "x-jiny" response headers of config fetches, and checks whether a config bundle's files and
 * sounds already exist on disk. Header values come from static fields in LeapCoreCache and
 * RouterConfig and from LeapSharedPref, so results depend on what those hold at call time. Values
 * written by the save methods are read back by getSavedConfigHeaders and mergeOfflineLastUpdated.
 * The class is abstract, and its protected helpers are meant for subclasses.
 */
package is.leap.android.core.networking;

import is.leap.android.LeapSharedPref;
import is.leap.android.core.Logger;
import is.leap.android.core.analytics.DeviceInfo;
import is.leap.android.core.data.LeapCoreCache;
import is.leap.android.core.data.RouterConfig;
import is.leap.android.core.data.model.ConfigBundle;
import is.leap.android.core.data.model.LeapLanguage;
import is.leap.android.core.data.model.ProjectConfig;
import is.leap.android.core.data.model.ProjectParam;
import is.leap.android.core.data.model.SoundInfo;
import is.leap.android.core.util.FileUtils;
import is.leap.android.core.util.JsonUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class NetworkSender {

  /**
   * Returns only the first value of a multi-valued header, or null when the key is absent or its
   * list is empty; the lookup is by exact key, so case must match.
   */
  private String getFirstHeaderValue(Map<String, List<String>> headers, String headerKey) {
    List<String> values = headers.get(headerKey);
    if (values == null || values.size() < 1) return null;
    return values.get(0);
  }

  /**
   * Returns false whenever the Leap folder is missing, even for an empty list; otherwise a null or
   * empty list counts as cached. Null entries and entries with a null or empty path are skipped,
   * so only sounds with a real path can fail the check.
   */
  private boolean allSoundFilesExist(String leapFolder, List<SoundInfo> list) {
    if (!new File(leapFolder).exists()) return false;
    if (list == null || list.isEmpty()) return true;
    for (SoundInfo soundInfo : list) {
      if (soundInfo == null) continue;
      String filePath = soundInfo.fileUriPath;
      boolean fileExists = filePath == null || filePath.isEmpty() || new File(filePath).exists();
      if (!fileExists) return false;
    }
    return true;
  }

  /**
   * The router base URL is used only when the router is active and allowed to override it. The
   * endpoint is appended with no separator, so either base must end in a slash for a well-formed
   * path.
   */
  private String buildUrl(String endpoint) {
    if (RouterConfig.isActive && RouterConfig.overrideBaseUrl) {
      String baseUrl = RouterConfig.baseUrl;
      Logger.logCore("Router Active : BaseUrl: " + baseUrl + " :API: " + endpoint);
      return baseUrl + endpoint;
    }
    // The leap.base.url system property points the SDK at another server, e.g. a local stub.
    return System.getProperty("leap.base.url", "https://api.service.example/") + endpoint;
  }

  /**
   * Content type, client id and SDK version are always set; device, user, Leap uid and session
   * values are added only when non-null and non-empty, so an absent value drops its header rather
   * than sending an empty string.
   */
  private Map<String, String> buildCommonHeaders() {
    Map<String, String> headers = new HashMap<>();
    headers.put("Content-Type", "application/json");
    headers.put("x-jiny-client-id", LeapCoreCache.apiKey);

    DeviceInfo deviceInfo = LeapCoreCache.deviceInfo;
    if (deviceInfo != null) {
      String apiLevel = deviceInfo.apiLevel;
      String locale = deviceInfo.locale;

      if (apiLevel != null && !apiLevel.isEmpty()) headers.put("x-app-version-code", apiLevel);
      if (locale != null && !locale.isEmpty()) headers.put("x-app-version-name", locale);
    }

    headers.put("x-jiny-sdk-version-name", "1.5.2");

    String userId = LeapCoreCache.userId;
    if (userId != null && !userId.isEmpty())
      headers.put("x-pilot-config-version", userId);

    String leapUid = LeapCoreCache.leapUid;
    if (leapUid != null && !leapUid.isEmpty()) {
      headers.put("x-leap-id", leapUid);
    }
    String sessionId = LeapCoreCache.sessionId;
    if (sessionId != null && !sessionId.isEmpty()) {
      headers.put("x-session-id", sessionId);
    }
    return headers;
  }

  /**
   * With no cached device info the result is an empty map, not null; each value is added only when
   * non-empty.
   */
  private Map<String, String> buildDeviceHeaders() {
    Map<String, String> headers = new HashMap<>();
    DeviceInfo deviceInfo = LeapCoreCache.deviceInfo;
    if (deviceInfo == null) return headers;
    String model = deviceInfo.model;
    String osVersion = deviceInfo.osVersion;
    if (model != null && !model.isEmpty()) headers.put("x-device", model);
    if (osVersion != null && !osVersion.isEmpty()) headers.put("x-api-level", osVersion);
    return headers;
  }

  protected String getAnalyticsUrl() {
    return buildUrl("odin/api/v1/analytics");
  }

  /**
   * Sends all given ids as one JSON array, and for each id whose stored project param yields a
   * config id, copies that config's timestamp out of the last-updated-at JSON in
   * lastUpdatedAtHeaders. A JSON failure for one id, such as a missing header or key, skips only
   * that id's timestamp. Example: ids [a, b], only a mapping to config "c1", header {"c1":"t1"}
   * gives deployment ids ["a","b"] and last-updated-at {"c1":"t1"}. An empty id list gives an
   * empty map.
   */
  public Map<String, String> buildDeploymentHeaders(List<String> deploymentIds, JSONObject lastUpdatedAtHeaders) {
    JSONArray deploymentJson = new JSONArray();
    JSONObject lastUpdatedAtJson = new JSONObject();
    Map<String, String> headers = new HashMap<>();

    LeapSharedPref sharedPref = LeapSharedPref.getInstance();
    for (String deploymentId : deploymentIds) {
      deploymentJson.put(deploymentId);
      JSONObject deploymentProject = sharedPref.getDeploymentProjectParam(deploymentId);
      if (deploymentProject != null && lastUpdatedAtHeaders != null) {
        try {
          String language = ProjectParam.readConfigId(deploymentProject);

          if (language != null) {
            // The header value is itself a JSON object string keyed by config id, so it is parsed
            // again for each deployment.
            JSONObject lastUpdatedAtWithMap = new JSONObject(lastUpdatedAtHeaders.getString("x-jiny-last-updated-at"));
            lastUpdatedAtJson.put(language, lastUpdatedAtWithMap.getString(language));
          }
        } catch (JSONException ignored) {
        }
      }

      // Rewritten on each pass, so after the loop it holds the array of every id.
      headers.put("x-jiny-deployment-ids", deploymentJson.toString());
      if (lastUpdatedAtJson.keys().hasNext()) {
        headers.put("x-jiny-last-updated-at", lastUpdatedAtJson.toString());
      }
    }
    return headers;
  }

  /**
   * Unlike buildCommonHeaders, uses the caller's client and Leap ids instead of the cached ones.
   */
  protected Map<String, String> buildHeaders(String xJinyClientId, String xLeapId) {
    Map<String, String> headers = new HashMap<>();
    headers.put("Content-Type", "application/json");
    headers.put("x-jiny-client-id", xJinyClientId);
    headers.put("x-leap-id", xLeapId);
    return headers;
  }

  /**
   * The putAll order decides which value wins on a key clash: device headers first, then the
   * caller's last-updated headers, then common headers, so a common header overrides a caller
   * header of the same name. Only the first cached language's locale is sent as the user language.
   */
  public Map<String, String> buildConfigHeaders(Map<String, String> lastUpdatedArgHeaders) {

    Map<String, String> headers = new HashMap<>();
    // isConfigCompressed reads the matching header on the response.
    headers.put("x-config-compressed", "true");

    List<LeapLanguage> languageList = LeapCoreCache.languages;

    //  adding new custom header
    if (languageList != null && !languageList.isEmpty()) {
      LeapLanguage leapLanguage = languageList.get(0);
      String userLanguageCode = leapLanguage.locale;
      if (userLanguageCode != null && !userLanguageCode.isEmpty()) {
        headers.put("x-jiny-user-language", userLanguageCode);
      }
    }

    Map<String, String> deviceHeaders = buildDeviceHeaders();

    headers.putAll(deviceHeaders);

    if (lastUpdatedArgHeaders != null) headers.putAll(lastUpdatedArgHeaders);
    Map<String, String> commonHeaders = buildCommonHeaders();
    headers.putAll(commonHeaders);
    return headers;
  }

  /**
   * Stores the project's x-jiny response headers under its project id; nothing is saved when the
   * response had no headers at all.
   */
  protected void saveProjectConfigHeaders(String projectId, Map<String, List<String>> configResponseHeaders) {
    JSONObject configHeaders = extractXJinyHeaders(configResponseHeaders);
    if (configHeaders == null) return;
    LeapSharedPref.getInstance().saveProjectConfigResponseHeaders(projectId, configHeaders);
  }

  /**
   * Keeps only keys starting with "x-jiny" (case-sensitive) and only their first value. Null or
   * empty input gives null, but headers with no matching key give an empty object, which callers
   * then save.
   */
  public JSONObject extractXJinyHeaders(Map<String, List<String>> headers) {
    if (headers == null || headers.isEmpty()) {
      return null;
    }

    JSONObject json = new JSONObject();
    for (String key : headers.keySet()) {
      if (key.startsWith("x-jiny")) {
        String value = getFirstHeaderValue(headers, key);
        try {
          json.put(key, value);
        } catch (JSONException ignored) {
        }
      }
    }
    return json;
  }

  /**
   * Merges per-config timestamps from a fresh response into the stored offline last-updated-at
   * object: configs in the response are replaced, others keep their old value. Example: stored
   * {"c1":"t1","c2":"t2"} and response {"c2":"t3"} give {"c1":"t1","c2":"t3"}. If either JSON
   * fails to parse or the stored header is missing, the merge is skipped but the offline headers
   * are still saved back unchanged.
   */
  protected void mergeOfflineLastUpdated(Map<String, List<String>> configResponseHeaders) {
    LeapSharedPref sharedPref = LeapSharedPref.getInstance();
    // Get offline headers
    JSONObject offlineHeaders = sharedPref.getOfflineProjectConfigResponseHeaders();
    try {
      String currentLastUpdatedAtStr = getFirstHeaderValue(configResponseHeaders, "x-jiny-last-updated-at");
      if (currentLastUpdatedAtStr != null) {
        JSONObject currentLastUpdatedAt = new JSONObject(currentLastUpdatedAtStr);
        JSONObject offlineLastUpdatedAt = new JSONObject(offlineHeaders.getString("x-jiny-last-updated-at"));
        for (Iterator<String> it = currentLastUpdatedAt.keys(); it.hasNext(); ) {
          String configId = it.next();
          String newLastUpdatedAt = currentLastUpdatedAt.getString(configId);
          offlineLastUpdatedAt.put(configId, newLastUpdatedAt);
        }
        offlineHeaders.put("x-jiny-last-updated-at", offlineLastUpdatedAt);
      }
    } catch (JSONException ignored) {
    }

    sharedPref.saveOfflineProjectConfigResponseHeaders(offlineHeaders);
  }

  /**
   * A bundle counts as cached only if every local file mapped from its AUI content exists and
   * every language's sound list passes the sound check; a null bundle is never cached.
   */
  protected boolean isBundleCached(ConfigBundle configBundle) {
    if (configBundle == null) return false;
    ProjectConfig projectConfig = configBundle.getConfig();

    Map<String, String> fileUrlMap = LeapCoreCache.buildFileUrlMap(projectConfig.auiContent);
    boolean filesExist = filesExist(fileUrlMap);
    if (!filesExist) return false;

    Map<String, List<SoundInfo>> sounds = projectConfig.getSounds();
    return areAllSoundsCached(sounds.keySet(), sounds);
  }

  protected boolean areSoundsCached(List<SoundInfo> soundsList) {
    String leapFolder = FileUtils.getLeapFolder();
    return allSoundFilesExist(leapFolder, soundsList);
  }

  /**
   * A language missing from the map yields a null list, which passes whenever the Leap folder
   * exists.
   */
  protected boolean areAllSoundsCached(Set<String> languages, Map<String, List<SoundInfo>> sounds) {
    for (String languageCode : languages) {
      List<SoundInfo> soundList = sounds.get(languageCode);
      if (!areSoundsCached(soundList)) return false;
    }
    return true;
  }

  /**
   * When the router is active and overrides it, its config URL replaces the whole URL, not just
   * the base.
   */
  protected String getConfigUrl() {
    String configUrl = RouterConfig.configUrl;
    if (RouterConfig.isActive && RouterConfig.overrideConfigUrl) {
      Logger.logCore("Router Active: Config Url: " + configUrl);
      return configUrl;
    }
    return buildUrl("odin/api/v1/config/fetch");
  }

  /**
   * Returns the saved config response headers as a string map, or an empty map when nothing is
   * saved or conversion throws.
   */
  protected Map<String, String> getSavedConfigHeaders() {
    Map<String, String> headers = new HashMap<>();

    JSONObject savedHeaders = LeapSharedPref.getInstance().getConfigResponseHeaders();
    if (savedHeaders != null) {
      try {
        headers = JsonUtils.getStringMap(savedHeaders);
      } catch (JSONException ignored) {
      }
    }

    return headers;
  }

  /**
   * True only when the header is present with a value Boolean.parseBoolean accepts, which is
   * "true" in any case; a missing, empty or other value gives false.
   */
  protected boolean isConfigCompressed(Map<String, List<String>> headers) {
    if (headers == null || headers.isEmpty()) return false;
    boolean isConfigCompressed = headers.containsKey("x-config-compressed");
    if (!isConfigCompressed) return false;
    String isConfigCompressedStr = getFirstHeaderValue(headers, "x-config-compressed");
    if (isConfigCompressedStr != null && !isConfigCompressedStr.isEmpty())
      return Boolean.parseBoolean(isConfigCompressedStr);
    else return false;
  }

  protected String getExceptionUrl() {
    return buildUrl("odin/api/v1/exception");
  }

  /**
   * Each map value is treated as a local file path and keys are ignored; a null or empty map
   * passes.
   */
  protected boolean filesExist(Map<String, String> fileUrls) {
    if (fileUrls == null || fileUrls.isEmpty()) {
      return true;
    }
    for (Map.Entry<String, String> entry : fileUrls.entrySet()) {
      String localUrl = entry.getValue();
      if (!new File(localUrl).exists()) {
        return false;
      }
    }

    return true;
  }

  /**
   * Offline headers are kept apart from the regular config headers saved below; both keep only
   * x-jiny headers and skip saving when the response had no headers.
   */
  protected void saveOfflineConfigHeaders(Map<String, List<String>> headers) {
    JSONObject finalizedHeaders = extractXJinyHeaders(headers);
    if (finalizedHeaders == null) return;

    LeapSharedPref.getInstance().saveOfflineProjectConfigResponseHeaders(finalizedHeaders);
  }

  protected void saveConfigHeaders(Map<String, List<String>> headers) {
    JSONObject finalizedHeaders = extractXJinyHeaders(headers);
    if (finalizedHeaders == null) return;
    LeapSharedPref.getInstance().saveConfigResponseHeaders(finalizedHeaders);
  }
}
