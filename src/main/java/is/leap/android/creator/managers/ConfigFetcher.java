package is.leap.android.creator.managers;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import is.leap.android.creator.Bootstrap;
import is.leap.android.creator.Logger;
import is.leap.android.creator.SdkConfig;
import is.leap.android.creator.listeners.ServiceListener;
import is.leap.android.creator.utils.AppUtils;

/**
 * Fetches the creator config with a blocking GET and stores its values into SdkConfig.
 */
public class ConfigFetcher implements ServiceListener {
  private final ConfigListener listener;
  private OkHttpClient restClient;

  public ConfigFetcher(ConfigListener listener) {
    this.listener = listener;
  }

  /**
   * Blocking; call it off the main thread. Without a REST client nothing happens and no callback
   * fires. A non-200 response, IOException, malformed body or missing required key calls
   * onConfigFailed.
   */
  public void fetchConfig(String installId) {
    if (restClient == null) {
      return;
    }
    String baseUrl = resolveBaseUrl();
    Request request =
        new Request.Builder()
            .url(baseUrl + "alfred/api/v1/apps/creator")
            .addHeader("x-auth-id", AppUtils.getDeviceId())
            .addHeader("x-leap-id", installId)
            .build();

    try {
      Response response =
          FirebasePerfOkHttpClient.execute(restClient.newCall(request));
      Logger.logMessage("Acme Creator Configuration : Response : " + response.toString());
      if (HttpURLConnection.HTTP_OK == response.code()) {
        Logger.logMessage("Acme Creator Configuration: ResponseCode :: 200 ");
        try {
          String body = response.body().string();
          JSONObject object = new JSONObject(body);
          // Parsing runs before onConfigFetched, so the beacon interval is set before
          // MasterManager starts beacons.
          parseConfig(object);
          this.listener.onConfigFetched();
          Logger.logMessage("Acme Creator Configuration: onConfigFetched() ");
        } catch (JSONException | NumberFormatException ignored) {
          this.listener.onConfigFailed();
        }
      } else {
        Logger.logMessage("Acme Creator Configuration: Config couldnt be downloaded  ");
        response.close();
        this.listener.onConfigFailed();
      }
    } catch (IOException e) {
      this.listener.onConfigFailed();
    }
  }

  @Override
  public void setRESTClient(OkHttpClient client) {
    this.restClient = client;
  }

  // Uses the router base URL when both router flags are set, otherwise the default host
  private String resolveBaseUrl() {
    // leap.creator.api.url points the creator at another server, e.g. a local stub.
    String baseUrl = System.getProperty("leap.creator.api.url", "https://api.example/");
    if (Bootstrap.loggingEnabled && Bootstrap.debugBuild) {
      String lastError = Bootstrap.lastError;

      Logger.logMessage("Acme - Creator Config : Router Active : BaseUrl: " + lastError);
      return lastError;
    }
    return baseUrl;
  }

  /**
   * The keys data, beacon.interval, permission, streaming and documentation are required; a
   * missing one throws JSONException. Fields assigned before the throw keep their new values.
   * interval arrives as a string. A non-numeric value throws NumberFormatException, which
   * fetchConfig reports as a failed fetch.
   */
  private void parseConfig(JSONObject jsonResponse) throws JSONException {
    JSONObject jsonData = jsonResponse.getJSONObject("data");

    // Cache config
    SdkConfig.bufferSize = jsonData.optInt("viewAlphaIgnoreLimit", 240);
    SdkConfig.sessionTimeoutMs = Integer.parseInt(jsonData.getJSONObject("beacon").getString("interval"));
    SdkConfig.pendingCount = jsonData.getJSONObject("permission").optInt("timeOutDuration", 15000);

    JSONObject jsonMessage = jsonData.optJSONObject("message");
    if (jsonMessage != null) {
      // Without a message object, the previous timeout message stays. With one, a missing key
      // yields an empty string.
      SdkConfig.sessionTimeoutMessage = jsonMessage.optString("sessionTimeOut");
    }

    JSONObject jsonStreaming = jsonData.getJSONObject("streaming");
    SdkConfig.retryCount = jsonStreaming.getInt("frameRate");
    SdkConfig.retryIntervalMs = jsonStreaming.getInt("quality");
    SdkConfig.reconnectPending = jsonStreaming.getBoolean("shouldResize");
    SdkConfig.buildId = jsonData.optString("appName");

    JSONObject jsonDocumentation = jsonData.getJSONObject("documentation");
    SdkConfig.osVersion = jsonDocumentation.optString("previewDevice");
    SdkConfig.sdkVersion = jsonDocumentation.optString("connectSampleApp");
    SdkConfig.locale = jsonDocumentation.optString("generateQrHelp");
  }

  public interface ConfigListener {
    void onConfigFailed();

    void onConfigFetched();
  }
}
