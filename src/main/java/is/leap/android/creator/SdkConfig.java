/*
 * Process-wide static configuration: app details read from the package info, an enabled switch
 * checked when lifecycle events are forwarded, session and retry settings, and the current WebView
 * with its scale. setWebView keeps a weak reference to the view and reads its scale on the main
 * thread.
 */
package is.leap.android.creator;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import is.leap.android.creator.utils.AppUtils;

import java.lang.ref.WeakReference;

public class SdkConfig {
    public static String platform;
    public static String sdkVersion;
    public static String locale;
    public static String osVersion;
    public static String deviceModel;
    public static String packageName;
    public static String versionName;
    public static String appSignature;

    public static boolean enabled = true;
    public static int pendingCount;
    public static int bufferSize;
    public static String buildId;

    /**
     * 3 * 1000 = 3000 milliseconds.
     */
    public static Integer sessionTimeoutMs = 3 * 1000;
    public static String sessionTimeoutMessage = "Session Timed Out, try to re-connect";
    public static boolean reconnectPending;
    public static Integer retryCount;
    public static Integer retryIntervalMs;

    //webview
    public static WeakReference<WebView> webView;
    public static float webViewScale;

    public static void loadAppInfo(Application application) {
        PackageInfo packageInfo = AppUtils.getPackageInfo(application);
        // When package info can't be read, the fields keep their previous values, which are null
        // at first.
        if (null == packageInfo) {
            return;
        }

        packageName = packageInfo.packageName;
        appSignature = AppUtils.getVersionCodeString(packageInfo);
        versionName = packageInfo.versionName;
    }

    public static void setWebViewScale(float scale) {
        webViewScale = scale;
    }

    public static void setWebView(final WebView view) {
        if (view == null) {
            return;
        }
        if (null != webView) {
            // If this is the view already held, return without posting another scale read.
            if (view.equals(webView.get())) {
                return;
            }
            webView.clear();
        }
        webView = new WeakReference<>(view);

        // Posted to the main looper because WebView methods must be called on the UI thread, so
        // the scale is captured after this method returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setWebViewScale(view.getScale());
            }
        });
    }

    public static boolean isSampleApp() {
        // A null package name counts as not the sample app.
        return (packageName == null) ? false : packageName.startsWith("is.leap.android.sample");
    }
}
