/*
 * Shows an HTML in-app message for a config, either as a PopupWindow pinned to the top or bottom
 * edge of the current activity or, for any other position, by starting HtmlActivity. show checks
 * the network first, then launchPopup picks the route. The popup route builds the window only
 * inside the success callback of ViewStyleUtils.prepareWebView. The popupWindow field is shared by
 * that callback, the dismiss listener, the auto-dismiss runnable and the lifecycle hooks, and
 * non-null means a popup is on screen. Each failure or dismissal path reports the IN_APP display
 * state as false to UIManager.
 */
package com.ixtelin.androidsdk.plugins.realtimeui.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.transition.Slide;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.utils.Logger;
import com.ixtelin.androidsdk.core.utils.application.ActivityChangeListener;
import com.ixtelin.androidsdk.plugins.realtimeui.InAppConfig;
import com.ixtelin.androidsdk.plugins.realtimeui.UIManager;
import com.ixtelin.androidsdk.plugins.realtimeui.inapp.activities.HtmlActivity;
import com.ixtelin.androidsdk.plugins.realtimeui.popup.web.HtmlWebView;
import com.ixtelin.androidsdk.plugins.realtimeui.popup.web.HtmlWebViewClient;
import com.ixtelin.androidsdk.plugins.realtimeui.utils.ViewStyleUtils;

public class InAppPopupController extends ActivityChangeListener {

    private static final String TAG = InAppPopupController.class.getSimpleName();
    /**
     * Starts at -1, so a pause before any resume always counts as an orientation change; each
     * resume overwrites it.
     */
    private int lastOrientation = -1;

    private void launchPopup(final Activity activity, final InAppConfig config, final String position) {
        if(activity == null) {
            UIManager.getInstance().updateDisplayState("IN_APP", false);
            return;
        }
        // TOP and BOTTOM are shown in a popup window, everything else in a separate activity
        if(position.equals("TOP") || position.equals("BOTTOM")) {
            showInPopupWindow(activity, config);
        }
        else {
            Intent intent = new Intent(activity, HtmlActivity.class);
            intent.putExtra("config_id", config.getConfigId());
            intent.putExtra("message_name", config.getMessageName());
            // The masked comparison is true only when the FLAG_FULLSCREEN bit is set on the
            // current window, so HtmlActivity can match the host's fullscreen mode.
            intent.putExtra("is_full", (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.startActivity(intent);
        }

    }

    /**
     * Null when no popup is showing; the dismiss listener clears it, so it is non-null only
     * between show and dismiss.
     */
    PopupWindow popupWindow;

    private void showInPopupWindow(final Activity activity, final InAppConfig config) {
        // These are captured as finals because the callbacks and the dismiss listener read them
        // after this method returns.
        final boolean isTop = config.getPosition().equals("TOP");
        final String configId = config.getConfigId();
        final String messageName = config.getMessageName();
        ViewStyleUtils.prepareWebView(activity, config, new com.ixtelin.androidsdk.plugins.realtimeui.utils.WebViewListener() {
            @Override
            public void onFailure(WebView webView) {
                UIManager.getInstance().updateDisplayState("IN_APP", false);
                // Tears down any popup left from an earlier attempt so the display state and the
                // window agree.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }

            @Override
            public void onSuccess(final WebView webView) {
                try {
                    // A popup already showing wins; a second success callback is ignored, so at
                    // most one popup exists at a time.
                    if (popupWindow != null)
                        return;
                    webView.setVisibility(View.VISIBLE);
                    webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    popupWindow = new PopupWindow(activity);
                    ((HtmlWebViewClient) ((HtmlWebView) webView).getWebViewClient()).setPopupWindow(popupWindow);
                    popupWindow.setContentView(webView);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        popupWindow.setElevation(5.0f);
                    }
                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // PopupWindow enter and exit transitions exist only from API 23, so older
                    // devices show the popup without animation.
                    if (config.isAnimationEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Slide slideanim = new Slide(isTop ? Gravity.TOP : Gravity.BOTTOM);
                        slideanim.setDuration(config.getAnimationDuration());
                        popupWindow.setEnterTransition(slideanim);
                        popupWindow.setExitTransition(slideanim);
                    }
                    if (config.isDismissOnOutsideTouch()) {
                        popupWindow.setOutsideTouchable(true);
                        // Focus is needed as well, or touches outside the window would not dismiss
                        // it.
                        popupWindow.setFocusable(true);
                    }
                    // Every dismissal, whether by the user, the timer or a lifecycle hook, goes
                    // through here, logging the event and freeing the single popup slot.
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        public void onDismiss() {
                            UIManager.getInstance().logInternalEvent("inapp_dismissed", configId, messageName);
                            popupWindow = null;
                            UIManager.getInstance().updateDisplayState("IN_APP", false);
                        }
                    });
                    popupWindow.showAtLocation(webView, (isTop ? Gravity.TOP : Gravity.BOTTOM), 0, 0);
                    // The size is applied after showing and then pushed with update(); the params
                    // were set to MATCH_PARENT above, so the popup fills the width.
                    popupWindow.setHeight(webView.getLayoutParams().height);
                    popupWindow.setWidth(webView.getLayoutParams().width);

                    if (config.isDimBackground()) {
                        // The popup's window exists only after showAtLocation, so its root view's
                        // WindowManager params can be changed only here to add the dim flag.
                        View container = popupWindow.getContentView().getRootView();
                        WindowManager wm = (WindowManager) popupWindow.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);
                        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
                        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                        // WindowManager treats dimAmount as 0 (no dim) to 1 (fully dark).
                        p.dimAmount = (float) config.getDimAmount();
                        wm.updateViewLayout(container, p);
                    }
                    popupWindow.update();
                    if (config.getAutoDismissDelay() > 0) {
                        // Keeps a reference to this exact popup so a late timer cannot close a
                        // newer one; for example, popup A is dismissed at 2s and popup B opens at
                        // 3s, then A's 5s timer finds popupWindow equal to B and does nothing.
                        final PopupWindow shownPopup = popupWindow;
                        SDKController.getInstance().dispatchToMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // the popup may already have been dismissed by the user
                                if (popupWindow != null && popupWindow == shownPopup) {
                                    popupWindow.dismiss();
                                }
                            }
                        }, config.getAutoDismissDelay());
                    }
                } catch (Exception e) {
                    // Any failure while building or showing logs the exception, reports the
                    // message as not displayed and dismisses a half-built window.
                    SDKController.getInstance().logException("pW_f", e);
                    UIManager.getInstance().updateDisplayState("IN_APP", false);
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            }

        });
    }

    public InAppPopupController() {
    }

    /**
     * The pause and resume hooks below run only after this registration.
     */
    public void registerCallbacks() {
        SDKController.getInstance().registerForActivityCallbacks(this);
    }

    public void show(Activity activity, InAppConfig config) {
        // Without a network the HTML cannot load, so the message is reported as not displayed
        // instead.
        if (SDKController.getInstance().isNetworkAvailable()) {
            launchPopup(activity, config, config.getPosition());
        } else {
            Logger.e(TAG, "HTML content could not be displayed due to no Network", null);
            UIManager.getInstance().updateDisplayState("IN_APP", false);
        }

    }


    public void unregisterCallbacks() {
        SDKController.getInstance().deregisterFromActivityCallbacks(this);
    }

    @Override
    public void onActivityPaused(final Activity activity) {
                // A different orientation than the one seen at resume means the activity is
                // rotating, so the popup is closed rather than left attached to a window being
                // recreated; for example, resumed at 1 (portrait) and paused at 2 (landscape).
                if(lastOrientation != activity.getResources().getConfiguration().orientation) {
                    if(popupWindow != null) {
                        UIManager.getInstance().updateDisplayState("IN_APP", false);
                        popupWindow.dismiss();
                    }

                }
    }

    /**
     * Empty until the first resume, which makes that first resume skip the activity-change check.
     */
    private String lastActivityName = "";

    @Override
    public void onActivityResumed(final Activity activity) {
                lastOrientation = activity.getResources().getConfiguration().orientation;
                // Resuming a different activity class than the last one closes the popup, which
                // was shown over the previous activity.
                if(popupWindow != null && !TextUtils.isEmpty(lastActivityName) && !activity.getClass().getName().equals(lastActivityName)) {
                    UIManager.getInstance().updateDisplayState("IN_APP", false);
                    popupWindow.dismiss();

                }
                // Recorded after the check so the comparison always uses the previously resumed
                // activity.
                lastActivityName = activity.getClass().getName();

    }
}
