package is.leap.android.creator.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import is.leap.android.creator.Logger;
import is.leap.android.creator.R;
import is.leap.android.creator.Sdk;
import is.leap.android.creator.SdkConfig;
import is.leap.android.creator.Storage;
import is.leap.android.creator.listeners.ScreenCaptureListener;
import is.leap.android.creator.listeners.ServiceListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers for display metrics, device info, handler threads and blocking device API calls.
 */
public class AppUtils {

    private static final Map<String, Handler> sharedHandlers = new HashMap<>();

    // Calculates the height of the navigation bar
    private static int getNavigationBarHeight(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int usableHeight = displayMetrics.heightPixels;
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        int realHeight = displayMetrics.heightPixels;

        // Real minus usable height; for example 2400 minus 2280 gives 120 pixels. abs keeps the
        // result non-negative.
        return Math.abs(realHeight - usableHeight);
    }

    // Retrieves the display dimensions for the given activity
    public static Rect getDisplayRect(Activity activity) {
        Rect rectangle = new Rect();

        // A null activity yields an empty rect, so width and bottom are 0.
        if (activity == null) {
            return rectangle;
        }

        activity.getWindowManager().getDefaultDisplay().getRectSize(rectangle);

        return rectangle;
    }


    // Calculates the total full height of the current activity including the navigation bar
    public static int getCurrentFullHeight() {
        Activity currentActivity = Sdk.getCurrentActivity();
        return getFullHeight(currentActivity);
    }

    // Calculates the total screen width for the current activity
    public static int getCurrentWidth() {
        Activity currentActivity = Sdk.getCurrentActivity();
        return getWidth(currentActivity);
    }

    // Checks whether the AUI component is present or not
    public static boolean isLeapAuiPresent() {
        try {
            // Detects whether the optional AUI module is on the classpath without linking against
            // it.
            Class.forName("is.leap.android.aui.Leap");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    // Calculates the full height of the given activity
    @TargetApi(Build.VERSION_CODES.M)
    public static int getFullHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        int fullHeight = 0;
        int naviHeight = 0;

        // Retrieve the height of the navigation bar
        naviHeight = getNavigationBarHeight(activity);

        // Retrieve the display rectangle
        Rect displayRectangle = getDisplayRect(activity);

        // Calculate the full height
        fullHeight = displayRectangle.bottom + naviHeight;
        return fullHeight;
    }

    // Calculates the width of the given activity
    public static int getWidth(Activity activity) {
        if (activity == null) {
            return 0;
        }
        int width = 0;

        // Retrieve the display rectangle
        Rect displayRectangle = getDisplayRect(activity);

        // The width of the display rectangle corresponds to the width of the activity
        width = displayRectangle.width();

        return width;
    }

    // Checks if the Context is running on a tablet device
    public static boolean isTablet(Context context) {
        if (context == null) {
            return false;
        }
        // The value comes from a resource qualifier, so the result follows resource selection for
        // the current configuration.
        return context.getResources().getBoolean(R.bool.leapTabletCheck);
    }

    // Retrieves the package information for the given context
    public static PackageInfo getPackageInfo(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return null;
            }
            return packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.log(e.getMessage());
            return null;
        }
    }

    // Checks if the application is debuggable
    public static boolean isDebuggable(Context context) {
        // Checks the flag of the installed app itself, not whether this code is a debug build.
        return (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    // Check if the current orientation is landscape
    public static boolean isLandscape(Context context) {
        if (context == null) {
            return false;
        }
        // Get the default display
        @SuppressWarnings("ConstantConditions")
        Display display =
                ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        if (display == null) {
            return false;
        }

        // Get the width and height of the display
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        // Checks if width is greater than or equal to height
        return width >= height;
    }


    // Builds (once) a long random key used as the speed check payload
    private static String getSessionId() {
        // Generated once and cached in SdkConfig.platform; 301 UUID strings of 36 characters each
        // make about 10.8 KB, which becomes the upload size in the speed check.
        if (SdkConfig.platform == null || SdkConfig.platform.isEmpty()) {

            SdkConfig.platform = "" + UUID.randomUUID();
            for (int i = 0; i < 300; i++) {
                SdkConfig.platform = SdkConfig.platform.concat("" + UUID.randomUUID());
            }
        }

        return SdkConfig.platform;
    }

    // Creates a Handler object associated with the provided HandlerThread.
    public static Handler createHandler(HandlerThread thread) {
        // The thread must already be started, or getLooper does not return a usable looper.
        return new Handler(thread.getLooper());
    }

    // Starts a new HandlerThread with the given name and returns it
    public static HandlerThread startHandlerThread(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return thread;
    }

    // Returns the handler of the one HandlerThread with the given name, started on first use and
    // shared by every caller that asks for that name
    public static synchronized Handler sharedHandler(String name) {
        Handler handler = sharedHandlers.get(name);
        if (handler == null) {
            handler = createHandler(startHandlerThread(name));
            sharedHandlers.put(name, handler);
        }
        return handler;
    }

    // Retrieves the version code string from the provided PackageInfo
    public static String getVersionCodeString(PackageInfo packageInfo) {
        if (null == packageInfo) {
            return "NULL";
        }
        // On API 28 and later, the long version code includes the major version bits.
        return String.valueOf(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? packageInfo.getLongVersionCode() : packageInfo.versionCode);
    }

    // Converts pixel value to density-independent pixel (dp) value.
    public static float pxToDp(float px, Context context) {
        // Dividing by densityDpi over 160 gives dp; for example 300 px at 480 dpi is 300 / 3 = 100
        // dp.
        return px / (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    // Retrieves the API key of the device.
    public static String getDeviceId() {
        // Cached in Sdk.apiKey after the first storage read; an empty stored value is read again
        // on every call.
        String apiKey = Sdk.apiKey;
        if (apiKey == null || apiKey.isEmpty()) {
            Storage storage = Storage.getInstance();
            apiKey = storage.getApiKey();
            Sdk.apiKey = apiKey;
        }
        return apiKey;
    }

    // Opens the provided URL in a web browser
    public static void openUrl(Activity activity, String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        activity.startActivity(i);
    }

    // Sets the visibility of a view.
    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }


    // Uploads a screen capture
    public static void uploadScreenCapture(OkHttpClient client, String baseUrl, JSONObject payload, ScreenCaptureListener screenCaptureListener) {
        if (client == null) {
            return;
        }

        // Blocking call; results go to the listener on the calling thread.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), payload.toString());
        Request request = buildPostRequest(baseUrl, requestBody, "alfred/api/v1/device/screen-capture");
        JSONObject response = new JSONObject();
        try {
            okhttp3.Response clientResponse = FirebasePerfOkHttpClient.execute(client.newCall(request));
            ResponseBody responseBody = clientResponse.body();
            if (responseBody != null) {
                String jsonString = responseBody.string();
                response = new JSONObject(jsonString);
            }
            if (200 == clientResponse.code()) {
                screenCaptureListener.onUploadSuccess(response.getString("screenCaptureId"));
            } else {
                // A non-200 response without a "message" field throws and is reported as bad JSON.
                String message = response.getString("message");
                screenCaptureListener.onUploadFailure(message);
            }
        } catch (JSONException | IOException e) {
            Logger.logMessage(e.getMessage());
            screenCaptureListener.onUploadFailure("Bad JSON received from rest api");
        }
    }

    // Runs a speed check to measure the upload speed
    public static void runSpeedCheck(OkHttpClient client, String baseUrl, ServiceListener.SpeedCheckListener speedCheckListener) {
        if (client == null) {
            return;
        }

        long netWorkStartTime = System.currentTimeMillis();
        // The key is the large cached session string, so the request body size is what gets
        // measured.
        String jsonString = "{ \"key\" : \"" + getSessionId() + "\"}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonString);
        Request request = buildPostRequest(baseUrl, requestBody, "alfred/api/v1/device/speedCheck");
        measureUpload(client, speedCheckListener, netWorkStartTime, jsonString, request);

    }

    private static void measureUpload(OkHttpClient client, ServiceListener.SpeedCheckListener speedCheckListener, long netWorkStartTime, String jsonString, Request request) {

        try {
            Response clientResponse = FirebasePerfOkHttpClient.execute(client.newCall(request));
            if (200 == clientResponse.code()) {
                String timestamp = null;
                if (clientResponse.body() != null) {
                    timestamp = readTimestamp(clientResponse.body());
                }
                if (timestamp != null) {
                    // Server timestamp minus local start time, so clock skew between device and
                    // server is included; a missing field reads as the text "null" and parseLong
                    // throws.
                    long netWorkResponseTime = Long.parseLong(timestamp) - netWorkStartTime;
                    Logger.logMessage("Upload Payload Size: " + jsonString.length() / 1024F);
                    Logger.logMessage("Upload Response Time: " + (netWorkResponseTime) / 1000F);
                    // Reports size in KB and time in seconds; for example 11059 chars and 2500 ms
                    // give about 10.8 and 2.5.
                    speedCheckListener.onSpeedMeasured(jsonString.length() / 1024F, netWorkResponseTime / 1000F);
                    return;
                }
            }
            if (clientResponse.body() != null) {
                clientResponse.body().close();
            }
            speedCheckListener.onSpeedCheckFailed();
        } catch (JSONException | IOException | NumberFormatException e) {
            e.printStackTrace();
            speedCheckListener.onSpeedCheckFailed();
        }
    }

    private static Request buildPostRequest(String baseUrl, RequestBody requestBody, String path) {
        // Every device API request carries the device id as the x-auth-id header.
        return new Request.Builder().post(requestBody).addHeader("x-auth-id", getDeviceId()).url(baseUrl + path).build();
    }

    private static String readTimestamp(ResponseBody responseBody) throws IOException, JSONException {
        String result = responseBody.string();
        if (result.isEmpty()) {
            return null;
        }

        // String.valueOf turns a missing field into "null".
        result = String.valueOf(new JSONObject(result).opt("requestTimeStamp"));
        return result;
    }

    // Returns the type of the device
    public static String getDeviceType(Context mContext) {
        return AppUtils.isTablet(mContext) ? "TABLET" : "PHONE";
    }
}
