/*
 * Runs JavaScript in WebViews through the main-thread executor and hands JSON results to one
 * JSListener. loadScript posts work that skips unusable WebViews, loads the given URL, then calls
 * the named function and parses its result. The result is delivered on the background executor or
 * on the thread that runs the WebView callback. evaluate runs code and discards its result. After
 * clearListener, results are still parsed but go to nobody.
 */
package is.leap.android.core.contextdetection.detector;

import android.annotation.SuppressLint;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import is.leap.android.core.AppExecutors;

import org.json.JSONException;
import org.json.JSONObject;

public class JSLoader {

	private JSListener listener;
	private final AppExecutors executors;

	public JSLoader(JSListener jsListener, AppExecutors executors) {
		this.listener = jsListener;
		this.executors = executors;
	}

	public interface JSListener {
		void onValueReceived(JSONObject obj);
	}

	public void clearListener() {
		listener = null;
	}

	public synchronized void evaluate(final WebView webView, String jsCode) {
		evaluateOnMainThread(webView, jsCode);
	}

	/**
	 * Runs on the main thread, as loadScript posts it there. A null or empty function name loads
	 * the URL and evaluates nothing.
	 */
	private void loadAndEvaluate(final WebView webView, String url, final String function, final boolean invokeInBackground) {
		webView.loadUrl(url);
		final ValueCallback<String> callback = new ValueCallback<String>() {
			@Override
			public void onReceiveValue(String value) {
				// Results that are null, empty or the literal "null" are dropped, so the listener
				// hears nothing for them.
				if (JSMaker.isValidValue(value)) {
					dispatchResult(value, invokeInBackground, webView);
				}
			}
		};
		if (function != null && !function.isEmpty()) {
			webView.evaluateJavascript(function + "();", callback);
		}
	}

	public synchronized void loadScript(final WebView webView, final String url, final String function, final boolean invokeInBackground) {
		executors.mainThread().post(new Runnable() {
			@Override
			public void run() {
				if (isAdsWebView(webView)) return;
				loadAndEvaluate(webView, url, function, invokeInBackground);
			}
		});
	}

	private void deliverJson(String value) {
		try {
			JSONObject jsonObject = new JSONObject(value);
			// The field is read once into a local, so a concurrent clearListener cannot null it
			// between the check and the call.
			JSListener jsListener = listener;
			if (jsListener != null) {
				jsListener.onValueReceived(jsonObject);
			}
		} catch (JSONException e) {
			// Text that does not parse as JSON is reported as null, so the listener still gets a
			// call.
			JSListener jsListener = listener;
			if (jsListener != null) {
				jsListener.onValueReceived(null);
			}
		}
	}

	private void dispatchResult(final String value, final boolean invokeInBackground, final WebView webView) {
		if (invokeInBackground) {
			executors.bgThread().post(new Runnable() {
				@Override
				public void run() {
					deliverJson(value);
				}
			});
			return;
		}

		deliverJson(value);
	}

	private synchronized void evaluateOnMainThread(final WebView webView, final String js) {
		executors.mainThread().post(new Runnable() {
			@Override
			@SuppressLint("NewApi")
			public void run() {
				webView.evaluateJavascript(js, null);
			}
		});
	}

	// Null WebViews, WebViews without a URL and ad WebViews are skipped.
	private static boolean isAdsWebView(WebView webView) {
		if (webView == null) return true;
		String url = webView.getUrl();
		if (url == null || url.isEmpty()) return true;
		String canonicalName = webView.getClass().getName();
		return canonicalName == null || canonicalName.startsWith("com.google.android.gms.ads.internal.webview");
	}
}
