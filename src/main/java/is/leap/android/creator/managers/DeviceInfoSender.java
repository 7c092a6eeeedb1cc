/*
 * Answers a DEVICE_INFO command by sending a device description to the room over the shared
 * socket. buildDeviceInfo serialises product, model, SDK level, screen size and app version into a
 * JSON string. sendDeviceInfo nests that string, not an object, as dataPacket beside commandType.
 */
package is.leap.android.creator.managers;

import android.os.Build;

import is.leap.android.creator.Logger;
import is.leap.android.creator.SdkConfig;
import is.leap.android.creator.networking.WebSocketService;
import is.leap.android.creator.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoSender {
  private static final String LOG_TAG = "is.leap.android.creator.managers.c";
  private final WebSocketService socket;

  public DeviceInfoSender(WebSocketService socket) {
    this.socket = socket;
  }

  /**
   * CreatorSession passes its roomId without checking it, so roomId is null here if clearRoomId
   * has run.
   */
  public void sendDeviceInfo(String roomId) {
    String deviceInfo = buildDeviceInfo();
    JSONObject jsonContent = new JSONObject();
    try {
      // dataPacket holds a JSON string, so a receiver decodes the outer message and then this
      // field.
      jsonContent.put("dataPacket", deviceInfo);
      jsonContent.put("commandType", "DEVICE_INFO");

      this.socket.send(roomId, "message", jsonContent);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Holds the same fields as the beacon payload except id, appApiKey, deviceType and status. The
   * values are read at call time.
   */
  private String buildDeviceInfo() {
    JSONObject deviceInfoRequest = new JSONObject();
    try {
      deviceInfoRequest.put("name", Build.PRODUCT);
      deviceInfoRequest.put("type", "ANDROID");
      deviceInfoRequest.put("model", Build.MODEL);
      deviceInfoRequest.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
      deviceInfoRequest.put("height", AppUtils.getCurrentFullHeight());
      deviceInfoRequest.put("width", AppUtils.getCurrentWidth());
      deviceInfoRequest.put("appVersionCode", SdkConfig.appSignature);
      deviceInfoRequest.put("appVersionName", SdkConfig.versionName);
      deviceInfoRequest.put("authToolVersionCode", 1);
      deviceInfoRequest.put("authToolVersionName", "1.5.2");
    } catch (JSONException e) {
      // The keys added before the failure are still returned.
      e.printStackTrace();
      Logger.log(LOG_TAG + e.getMessage());
    }
    return deviceInfoRequest.toString();
  }
}
