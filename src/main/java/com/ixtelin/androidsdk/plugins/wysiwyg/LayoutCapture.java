package com.ixtelin.androidsdk.plugins.wysiwyg;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.RequiresApi;

import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.ce.models.MessageEvent;
import com.ixtelin.androidsdk.core.utils.Logger;
import com.ixtelin.androidsdk.core.utils.network.IxtelinNetworkCallback;
import com.ixtelin.androidsdk.core.utils.network.NetworkResponse;
import com.ixtelin.androidsdk.plugins.realtimeui.UIManager;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lazily created singleton. getInstance has no synchronization, so it relies on being called from
 * a single thread.
 */
class LayoutCapture {

  private static final String TAG = LayoutCapture.class.getSimpleName();
  private static LayoutCapture instance = null;
  private ActivityTracker activityTracker;
  private WindowRegistry windowRegistry;
  private long lastCaptureTime;

  private LayoutCapture()
  {
    this.activityTracker = new ActivityTracker();
    this.windowRegistry  = new WindowRegistry();
    this.lastCaptureTime = 0;
  }

  static LayoutCapture getInstance()
  {
    if(instance == null) instance = new LayoutCapture();
    return instance;
  }

  public ActivityTracker getActivityTracker() {
    return activityTracker;
  }

  void resetTracking(){ this.activityTracker.reset(); }

  void setTrackingEnabled(boolean to_value){this.activityTracker.setEnabled(to_value);}

  //To serialize the visual layout information

  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
  void captureLayout(FloatingPreviewIcon previewIcon, WindowManager.LayoutParams layoutParams) {
    try {

      Activity activity = activityTracker.getCurrentActivity();
      if (activity == null) {
        Logger.e(TAG, "Activity is null", null);
        return;
      }

      String activityClassName = activity.getClass().getName();

      WindowManager wm = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
      if (wm == null) {
        Logger.e(TAG, "WM is null", null);
        return;
      }

      //remove this view from windows as it will affect rendering the whole layout
      wm.removeView(previewIcon);

      //record the screen orientation; it is sent along with the layout
      int originalOrientation = activity.getResources().getConfiguration().orientation;

      //whether the window is already fullscreen; if not, the flag is set for the capture and cleared afterwards
      boolean shouldResetFullscreen =
          (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
              == WindowManager.LayoutParams.FLAG_FULLSCREEN;

      //set the fullscreen flag to hide the statusbar, this initial undoing is to retrieve image without statusbar
      if (!shouldResetFullscreen) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
      }

      try {
      List<WindowRegistry.WindowEntry> windowEntries = windowRegistry.getWindows();

      // Returning here still restores the icon and the fullscreen flag.
      if (windowEntries == null) return;//no windows

      String jsonToSend = null;
      int totalWindows = windowEntries.size();
      View decorView = activity.getWindow().getDecorView();
      // The bitmap matches the decor view size. A decor view that has not been laid out has width
      // or height 0, and createBitmap throws on that.
      Bitmap b = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas c = new Canvas(b);

      //also get the device dimensions; needed for doing atleast rough percentage calculations for view dimensions and coords
      DisplayMetrics displayMetrics = new DisplayMetrics();
      Display disp = decorView.getDisplay();
      disp.getMetrics(displayMetrics);
      int deviceWidthPixels = displayMetrics.widthPixels;
      int deviceHeightPixels = displayMetrics.heightPixels;

      //serialize and draw each registered window in order
      for (int i = 0; i < totalWindows; ++i) {
        WindowRegistry.WindowEntry entry = windowEntries.get(i);
        WindowManager.LayoutParams windowParams = entry.params;
        View windowView = entry.view;

        // Assumes every registered window has a content view. If it does not, layoutView is null.
        View layoutView = windowView.findViewById(android.R.id.content);

        //if dim is present in this window flags handle it
        if ((windowParams.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) == WindowManager.LayoutParams.FLAG_DIM_BEHIND) {
          Canvas dimCanvas = new Canvas(b);
          // Example: a dimAmount of 0.6 gives an alpha of 153, drawn over everything painted so
          // far.
          int alpha = (int)(255 * windowParams.dimAmount);
          dimCanvas.drawARGB(alpha, 0,  0,  0);
        }

        //serialize the view hierarchy of this window to json

        String currentWindowJsonToSend = ViewTreeSerializer.serialize(layoutView, deviceWidthPixels, deviceHeightPixels);
        // The layout sent is the last window that serialized to something other than an empty
        // array, so later windows win.
        if(!currentWindowJsonToSend.equals("[]")) jsonToSend = currentWindowJsonToSend;//make sure we are not setting it back to empty,

        //now onto drawing the views into canvas
        Rect windowFrame = null;

        {
          //get the exact location of this window on the screen
          AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
          windowView.onInitializeAccessibilityNodeInfo(info);

          windowFrame = new Rect();
          info.getBoundsInScreen(windowFrame);//get the positions of this layer relative to device screen
          info.recycle();
        }
        //now windowFrame.left and windowFrame.top has position for this window
        c.save();
        c.translate(windowFrame.left, windowFrame.top);
        //draw this layer onto the canvas
        windowView.draw(c);
        c.restore();
      }

      //compress the screenshot as WEBP and encode it as base64
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
      // Quality 50 keeps the base64 payload small.
      b.compress(Bitmap.CompressFormat.WEBP, 50, outputStream);
      String bmpToSend = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);

      outputStream.close();

      //POST the data to server
      if (jsonToSend != null)
        postLayout(bmpToSend, jsonToSend, activityClassName, originalOrientation, decorView.getWidth(), decorView.getHeight());
      } finally {

      //unset the FullScreen flag if it wasn't present originally
      if (!shouldResetFullscreen)
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

      //add the preview again to activity window
      wm.addView(previewIcon, layoutParams);
      previewIcon.setVisibility(View.VISIBLE);
      }

    } catch (Exception e) {
      e.printStackTrace();
      SDKController.getInstance().logException("wygP",e);
    }
  }

  //To post the data to server and get the response
  private void postLayout(String screenshot, String layout, String screenName, int screenOrientation, int screenWidth, int screenHeight)
      throws JSONException {
    SDKController sdkController = SDKController.getInstance();
    // The Java system property "ixtelin.sse.url" replaces the preview server host.
    String url = (System.getProperty("ixtelin.sse.url", "https://sse.sdk.example") + "/v1/api/layout?appId=<app-id>")
        .replace("<app-id>", sdkController.getApplicationID());

    JSONObject previewMessage = new JSONObject();
    JSONObject deviceInfo = sdkController.getDeviceInfoJson();
    //remove extra value from objects which are not needed this data
    deviceInfo.remove("dimensions");
    deviceInfo.remove("platform");
    deviceInfo.remove("device_registration_token");
    deviceInfo.remove("dpi");
    deviceInfo.remove("dimensions_in_pixels");

    //put the decor view dimensions into the device info
    deviceInfo.put("width", screenWidth);
    deviceInfo.put("height", screenHeight);
    previewMessage.put("device_info", deviceInfo);

    JSONObject screenObject = new JSONObject();
    screenObject.put("image", screenshot);
    screenObject.put("navigation", screenName);
    screenObject.put("orientation", orientationName(screenOrientation));
    previewMessage.put("screen", screenObject);

    previewMessage.put("layout", new JSONArray(layout));

    sdkController.postDataToServer(previewMessage.toString(), url, new IxtelinNetworkCallback() {
      @Override
      public void onComplete(NetworkResponse t) {
        if (t.getCode() != 200) {
          Logger.e(TAG, "Failed to post data to server");
          return;
        }

        Logger.i(TAG, "Posted captured information to server");
      }
    });

  }

  private long diff_in_seconds(long val1, long val2) {
    return (val1 - val2) / 1000l;
  }

  private static final int MIN_TIME_FOR_PREV_CAPTURE = 1; //in seconds
  void showPreview(String serverResponse) {

    long currentTime = System.currentTimeMillis();
    // Whole seconds by integer division. Example: 1999 ms gives 1, 999 ms gives 0.
    long diff = diff_in_seconds(currentTime, this.lastCaptureTime);
    // A second call within one second of the last accepted one is dropped.
    if (diff < MIN_TIME_FOR_PREV_CAPTURE)
      return;

    // The time is stamped before parsing, so a malformed response still counts toward the limit.
    this.lastCaptureTime = currentTime;

    try {
      JSONObject transD = new JSONObject(serverResponse);

      if (!transD.has("ui")) {
        Logger.e(TAG,"Invalid response from server");
        return;
      }

      JSONObject wysiwygTransformation = new JSONObject();
      JSONArray configs = new JSONArray();

      String id = UUID.randomUUID().toString();
      // A fresh id each time, so every preview shows up as a new config.
      transD.put("_id", id); //putting the random ID
      transD.put("enabled", true);

      //setting the terminate info
      JSONObject t_info = new JSONObject();
      t_info.put("auto_dismiss", false);
      t_info.put("duration", 5000);
      transD.put("terminate_info", t_info);

      //setting the meta info
      JSONObject m_info = new JSONObject();
      m_info.put("name", "P");
      // Throws if "type" is missing, and the catch only prints the error.
      m_info.put("type", transD.getString("type"));
      transD.put("meta", m_info);

      configs.put(transD);

      wysiwygTransformation.put("configs", configs);

      UIManager.getInstance().parseConfig(wysiwygTransformation);

      //dispatch a preview event for this config
      MessageEvent messageEvent = new MessageEvent(transD.getString("type"), id, "Preview");
      SDKController.getInstance().dispatchEvent(messageEvent);

    } catch (JSONException e) {
      e.printStackTrace();
    }

  }

  private String orientationName(int screenOrientation) {

    // Any value other than landscape, including undefined, is sent as portrait.
    String orientation_val = "portrait";
    if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE)
      orientation_val = "landscape";

    return orientation_val;
  }

}
