/*
 * Gathers app and screen details through setters, then toJSON packs them into one object together
 * with the serialized view tree and viewport. The setters can run in any order, but setLayout and
 * setViewport must both have been called before toJSON.
 */
package is.leap.android.creator.model.layout;

import android.util.Base64;

import is.leap.android.creator.model.ViewPort;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientInfo {
    private ViewNode layout;
    private String clientPackageName;
    private String activityName;
    private String deviceType;
    private ViewPort viewport;
    private int screenWidth;
    private int screenHeight;

    public ClientInfo() {
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setClientPackageName(String clientPackageName) {
        this.clientPackageName = clientPackageName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Encodes the string's bytes in the platform default charset as Base64 without line breaks.
     * toJSON does not call it.
     */
    public String encodeBase64(final String str) {
        return Base64.encodeToString(str.getBytes(), Base64.NO_WRAP);
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setLayout(ViewNode layout) {
        this.layout = layout;
    }

    /**
     * put with a null value stores no key, so unset strings leave their keys out, and unset screen
     * sizes are written as 0. A JSONException from either nested toJSON is printed and the partly
     * filled object is returned. A null layout or viewport throws NullPointerException, which is
     * not caught.
     */
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("client_package_name", clientPackageName);
            json.put("activity_name", activityName);
            json.put("deviceType", deviceType);
            json.put("screen_width", screenWidth);
            json.put("screen_height", screenHeight);
            json.put("layout", layout.toJSON());
            json.put("viewport", viewport.toJSON());
            // The version string is a fixed literal, not read from the build.
            json.put("sdkVersion", "1.5.2");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public void setViewport(ViewPort viewport) {
        this.viewport = viewport;
    }
}
