package com.ixtelin.androidsdk.plugins.wysiwyg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.utils.Logger;
import com.ixtelin.androidsdk.plugins.realtimeui.R;

import java.io.File;

/**
 * Floating overlay icon that can be dragged around the screen and, when released, offers to
 * capture the current screen or to stop tracking. It must be added through addOverlay before any
 * touch arrives, because onTouch reads layoutParams, which is only assigned there.
 */
public class FloatingPreviewIcon extends RelativeLayout implements View.OnTouchListener{

  //dimensions are in pixels

  private float touchDownRawY;
  private float touchDownRawX;
  private int startY;
  private int startX;
  private WindowManager.LayoutParams layoutParams;

  public FloatingPreviewIcon(Context context) {
    super(context);
  }

  /**
   * Uses the application context, so the view does not hold on to the activity that created it.
   */
  public FloatingPreviewIcon(Activity activity){
    this(activity.getApplicationContext());
  }

  @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
  @Override
  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    Drawable drawable = getContext().getResources().getDrawable(R.drawable.apx_o_icon);
    // The bounds are in pixels and fixed at 150 by 150, whatever the screen density.
    drawable.setBounds(0, 0, 150, 150);
    setBackground(drawable);

    //set up move and select actions on icon press
    setOnTouchListener(this);

    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
      // Elevation only exists from Lollipop on; older versions skip it.
      setElevation(20);
    }

    //load the html pages through webview, once; the hidden child stays across re-attach
    if (getChildCount() > 0) return;
    WebView webView = new WebView(getContext());
    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setAppCacheEnabled(true);
    webSettings.setAppCachePath(getCachePath(getContext()));
    webSettings.setAllowFileAccess(true);
    webSettings.setDomStorageEnabled(true);
    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    // File URLs may reach other origins, so the bundled asset page can load and call out freely.
    webSettings.setAllowUniversalAccessFromFileURLs(true);
    webSettings.setAllowFileAccessFromFileURLs(true);
    webView.setHorizontalScrollBarEnabled(false);
    webView.setVerticalScrollBarEnabled(false);
    webView.setHorizontalFadingEdgeEnabled(false);
    webView.setVerticalFadingEdgeEnabled(false);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
      webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
    // Scripts in the page reach the Java side under the name "AWV".
    webView.addJavascriptInterface(new ApxJavascriptInterface(), "AWV");//JavaScript Interface to communicate with JS running in webView
    webView.loadUrl("file:///android_asset/ixtelin_.html");
    // The web view is kept hidden. It is added as a child so it lives and dies with this icon.
    webView.setVisibility(GONE);
    addView(webView);
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {

    // The hit rect is in parent coordinates, while event.getX and getY are relative to this view.
    // The test therefore only lines up when the view sits at its parent's origin.
    Rect rect = new Rect();
    int[] thisLoc = new int[2];

    getHitRect(rect);//gets the rectangle area of this view
    getLocationOnScreen(thisLoc);//gets the location coordinates of this view

    //if event coordinates doesn't lie within this view no need of consuming it
    if (!rect.contains((int) event.getX(), (int) event.getY()))
      return false;

    //now we are sure that event coordinates lie within this view
    int action = event.getAction();
    switch (action) {

      case MotionEvent.ACTION_DOWN:
        // Raw coordinates are measured on the screen, so the drag distance stays correct while the
        // view itself moves.
        touchDownRawX = event.getRawX();
        touchDownRawY = event.getRawY();
        // The window position at touch down is the base that every later move is added to.
        startX = layoutParams.x;
        startY = layoutParams.y;
        break;


      case MotionEvent.ACTION_MOVE:

        //offset the start position by how far the touch has moved
        int diffX = (int) (event.getRawX() - touchDownRawX);
        int diffY = (int) (event.getRawY() - touchDownRawY);

        //update the view to its new position
        WindowManager wm = (WindowManager) v.getContext().getSystemService(Context.WINDOW_SERVICE);
        // Example: start x 40, touch down at raw x 100, now at raw x 160, so the new x is 100.
        layoutParams.x = startX + diffX;
        layoutParams.y = startY + diffY;
        wm.updateViewLayout(this, layoutParams);

        break;

      // Every release opens the menu, including the end of a drag.
      case MotionEvent.ACTION_UP:
        //show a dialog with a list of options
        try {
          //need an instance of activity to show dialog
          Activity activity = LayoutCapture.getInstance().getActivityTracker().getCurrentActivity();

          // With no tracked activity there is nothing to show the dialog on, so the release is
          // consumed silently.
          if (activity == null) break;

          AlertDialog.Builder builder = new AlertDialog.Builder(activity);
          ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, android.R.layout.select_dialog_item);

          //add text to item lists
          arrayAdapter.add(getResources().getString(R.string.apx_select_this_screen));
          arrayAdapter.add(getResources().getString(R.string.apx_remove));

          //set adapter to builder
          builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // The index follows the order the items were added to the adapter: 0 is select, 1 is
              // remove.
              if (which == 0) {//select this screen option is chosen
                // Waits 500 ms so the dialog has time to close before the screen is captured.
                SDKController.getInstance().dispatchToMainThread(new Runnable() {
                  @Override
                  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                  //capture the activity layout and send it to server
                  public void run() {
                    //This view is removed from the window while the layout is captured
                    LayoutCapture.getInstance().captureLayout(FloatingPreviewIcon.this,layoutParams);
                  }
                }, 500);
              }
              else {
                // The remove option only turns tracking off. The icon stays on screen.
                LayoutCapture.getInstance().setTrackingEnabled(false);
              }
              dialog.dismiss();
            }
          });
          builder.show();//show the dialog
        } catch (Exception e) {
          //failures while showing the dialog are logged
          Logger.e("FloatingPreviewIcon", "Could not show the option dialog", e);
        }
        break;
    }
    // Every touch inside the icon is consumed, including ones whose action is not handled above.
    return true;
  }

  //Purpose of addOverlay: It will try to place above all the windows in the tree
  //var -> activity(to get window manager service of that specific activity)
  public void addOverlay(final Activity var){


    //need few things to run on UI thread
    SDKController.getInstance().dispatchToMainThread(new Runnable() {
      @Override
      public void run() {
        WindowManager wm = (WindowManager)var.getSystemService(Context.WINDOW_SERVICE);

        layoutParams = new WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT   /*width*/,
            WindowManager.LayoutParams.WRAP_CONTENT   /*height*/,
            0                                         /*type*/,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSPARENT);

        //overlay window type depends on the API level
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          // API 26 and later reject TYPE_PHONE for overlays, so the overlay type has to be chosen
          // by version.
          layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
          layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        //anchor the view to the top and add it
        layoutParams.gravity = Gravity.TOP;
        layoutParams.x = 0;
        layoutParams.y = 0;//dimensions are in pixels

        wm.addView(FloatingPreviewIcon.this,layoutParams);
      }
    },0);
  }

  /**
   * Returns the "ixtelin" folder under the cache directory. If mkdirs fails, the path is still
   * returned.
   */
  private String getCachePath(Context context) {

    //Creates a file in app cache directory and returns its absolute path as string
    File cacheFile = new File(context.getCacheDir(), "ixtelin");

    //Create cache directory
    if (!cacheFile.exists()) {
      cacheFile.mkdirs();
    }
    return cacheFile.getAbsolutePath();
  }
}
