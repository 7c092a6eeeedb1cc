/*
 * Static helpers used across the core library. They cover package and version info, JSON, date and
 * UUID formatting, screen size, rotation and inset queries, view geometry, and decoding of
 * compressed payloads. Window insets are only read on API 23 and later; below that the inset
 * getters return 0 and getDisplaySize adds nothing to the width. decompressAll chains decodeBase64
 * and decompress, so a list of Base64 gzip strings becomes plain UTF-8 text.
 */
package is.leap.android.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.webkit.WebView;

import is.leap.android.core.Logger;
import is.leap.android.core.data.model.ProjectConfig;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;

public class AppUtils {
	/**
	 * Returns null either when the context has no package manager or when its own package name
	 * cannot be found; the second case is logged quietly.
	 */
	public static PackageInfo getPackageInfo(Context context) {
		try {
			PackageManager packageManager = context.getPackageManager();
			if (packageManager == null) {
				return null;
			}
			return packageManager.getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			Logger.logCoreQuiet(e.getMessage());
			return null;
		}
	}

	/**
	 * Null or empty input gives null, not "[]"; for example, the list a, b becomes the text
	 * ["a","b"].
	 */
	public static String toJsonArray(List<String> strings) {
		if (strings == null || strings.isEmpty()) {
			return null;
		}
		JSONArray jsonArray = new JSONArray();
		for (String item : strings) {
			jsonArray.put(item);
		}
		return jsonArray.toString();
	}

	/**
	 * Any null or empty array, and the unsupported-charset path, give "" rather than null, so
	 * callers can always use the result as a string.
	 */
	public static String toUtf8String(byte[] data) {
		try {
			if (data == null || data.length == 0) {
				return "";
			}
			return new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}

	/**
	 * On API 28 and later the 64-bit long version code is read; earlier versions fall back to the
	 * int field. packageInfo must not be null.
	 */
	public static String getVersionCode(PackageInfo packageInfo) {
		return String.valueOf(
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
						? packageInfo.getLongVersionCode()
						: packageInfo.versionCode);
	}

	/**
	 * A new formatter is built on each call, so no formatter instance is shared between threads. A
	 * null date formats the current time, and epoch 0 gives "1970-01-01T00:00:00Z".
	 */
	public static String formatUtcDate(Date utcDate) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
		simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		if (utcDate == null) {
			return simpleDateFormat.format(new Date());
		}
		return simpleDateFormat.format(utcDate);
	}

	public static String generateUuid() {
		return UUID.randomUUID().toString();
	}

	/**
	 * Each element is parsed on its own, so a malformed entry or a null result is skipped and the
	 * rest are kept; the list can be shorter than the array. The array must be non-null.
	 */
	public static List<ProjectConfig> parseLeapConfigs(JSONArray array) {
		List<ProjectConfig> leapConfigs = new ArrayList<>();
		for (int i = 0; i < array.length(); ++i) {
			try {
				ProjectConfig leapConfig =
						ProjectConfig.fromJson(array.getJSONObject(i), true);
				if (leapConfig != null) {
					leapConfigs.add(leapConfig);
				}
			} catch (JSONException e) {
				Logger.logCore("Not able to build LeapConfig from preview config json array: " + e);
			}
		}
		return leapConfigs;
	}

	/**
	 * Width and height come from the app-visible display metrics. In landscape, the stable inset
	 * on the side away from the rotation is added back to the width. For example, a width of 2000
	 * at rotation 270 with a left inset of 100 gives 2100. Without a window manager the result is
	 * 0 by 0.
	 */
	public static Point getDisplaySize(Activity activity) {
		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		Point size = new Point();
		if (wm == null) {
			return size;
		}
		Display display = wm.getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		DisplayMetrics outRealMetrics = new DisplayMetrics();
		display.getRealMetrics(outRealMetrics);
		size.x = outMetrics.widthPixels;
		size.y = outMetrics.heightPixels;
		// Portrait sizes are returned unchanged, and a landscape rotation that is neither 90 nor
		// 270 adds no inset.
		if (isLandscape(activity)) {
			if (isScreenRotationOnRight(activity)) {
				size.x = size.x + getInsetLeft(activity);
			} else if (isScreenRotationOnLeft(activity)) {
				size.x = size.x + getInsetRight(activity);
			}
		}
		return size;
	}

	/**
	 * A null context counts as not landscape.
	 */
	public static boolean isLandscape(Context context) {
		return context != null && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	/**
	 * Rotation 90 counts as "left" and rotation 270 as "right", matching the inset chosen in
	 * getDisplaySize.
	 */
	public static boolean isScreenRotationOnLeft(Context context) {
		return isRotation90(getScreenRotation(context));
	}

	public static boolean isScreenRotationOnRight(Context context) {
		return isRotation270(getScreenRotation(context));
	}

	/**
	 * True only for the four pairs that are 180 degrees apart, in either order: 90 to 270 is true,
	 * while 0 to 90 and 90 to 90 are false.
	 */
	public static boolean areOppositeRotations(int oldRotation, int newRotation) {
		return (oldRotation == Surface.ROTATION_0 && newRotation == Surface.ROTATION_180) ||
				(oldRotation == Surface.ROTATION_180 && newRotation == Surface.ROTATION_0) ||
				(oldRotation == Surface.ROTATION_90 && newRotation == Surface.ROTATION_270) ||
				(oldRotation == Surface.ROTATION_270 && newRotation == Surface.ROTATION_90);
	}

	private static boolean isRotation270(int rotation) {
		return Surface.ROTATION_270 == rotation;
	}

	private static boolean isRotation90(int rotation) {
		return Surface.ROTATION_90 == rotation;
	}

	/**
	 * A null context yields 0, the value of Surface.ROTATION_0.
	 */
	public static int getScreenRotation(Context context) {
		if (context == null) {
			return 0;
		}
		WindowManager windowManager =
				(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		return windowManager.getDefaultDisplay().getRotation();
	}

	/**
	 * Returns 0 before API 23, when the activity or its window is null, or when the decor view has
	 * no root insets. The inset is looked up a second time after that check.
	 */
	public static int getInsetLeft(Activity activity) {
		if (hasNoWindowInsets(activity)) {
			return 0;
		}
		WindowInsets windowInsets = getRootWindowInsets(activity);
		return null == windowInsets ? 0 : windowInsets.getStableInsetLeft();
	}

	public static int getInsetRight(Activity activity) {
		if (hasNoWindowInsets(activity)) {
			return 0;
		}
		WindowInsets windowInsets = getRootWindowInsets(activity);
		return null == windowInsets ? 0 : windowInsets.getStableInsetRight();
	}

	public static int getInsetBottom(Activity activity) {
		if (hasNoWindowInsets(activity)) {
			return 0;
		}
		WindowInsets windowInsets = getRootWindowInsets(activity);
		return null == windowInsets ? 0 : windowInsets.getStableInsetBottom();
	}

	public static WindowInsets getRootWindowInsets(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return activity.getWindow().getDecorView().getRootWindowInsets();
		} else {
			return null;
		}
	}

	private static boolean hasNoWindowInsets(Activity activity) {
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
				|| activity == null
				|| activity.getWindow() == null
				|| getRootWindowInsets(activity) == null;
	}

	/**
	 * The size is scaled by the view's scale factors and placed at its screen location. For
	 * example, a view at (10, 20) that is 100 by 50 with scaleX 2 gives Rect(10, 20, 210, 70). If
	 * the location lookup fails, the origin stays at (0, 0).
	 */
	public static Rect getViewBounds(View view) {
		int[] viewLocation = new int[2];
		getLocationOnScreen(view, viewLocation);
		return new Rect(
				viewLocation[0],
				viewLocation[1],
				viewLocation[0] + (int) (view.getWidth() * view.getScaleX()),
				viewLocation[1] + (int) (view.getHeight() * view.getScaleY()));
	}

	/**
	 * A NullPointerException is swallowed, and the array is then left with whatever it held
	 * before.
	 */
	public static void getLocationOnScreen(View view, int[] viewLocation) {
		try {
			view.getLocationOnScreen(viewLocation);
		} catch (NullPointerException ignore) {
		}
	}

	public static View getReferencedView(WeakReference<View> weakReference) {
		return null == weakReference ? null : weakReference.get();
	}

	public static WebView getReferencedWebView(WeakReference<WebView> weakReference) {
		return null == weakReference ? null : weakReference.get();
	}

	/**
	 * Any exception, such as a null activity or window, makes this return null.
	 */
	public static View getDecorView(Activity currentActivity) {
		try {
			return currentActivity.getWindow().getDecorView();
		} catch (Exception ignored) {
		}
		return null;
	}

	/**
	 * Null or empty input gives null; otherwise decoding uses Android's default Base64 flags.
	 */
	public static byte[] decodeBase64(String base64PayloadString) {
		if (base64PayloadString == null || base64PayloadString.isEmpty()) {
			return null;
		}
		return Base64.decode(base64PayloadString, Base64.DEFAULT);
	}

	public static boolean isDebuggable(Context context) {
		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	/**
	 * Gunzips the bytes and reads them as UTF-8 text in chunks of 1024 chars. Null input, an
	 * IOException or an IllegalArgumentException all give null. The streams are closed on the
	 * success path and again in finally.
	 */
	public static String decompress(byte[] bytes) {
		if (bytes == null) {
			return null;
		}
		ByteArrayInputStream byteArrayInputStream = null;
		GZIPInputStream gZIPInputStream = null;
		InputStreamReader reader = null;
		StringWriter writer = null;
		try {
			// Stream to input compressed bytes
			byteArrayInputStream = new ByteArrayInputStream(bytes);
			gZIPInputStream = new GZIPInputStream(byteArrayInputStream);
			reader = new InputStreamReader(gZIPInputStream, StandardCharsets.UTF_8);
			writer = new StringWriter();
			// copies the decompressed bytes to the writer
			char[] buffer = new char[1024];
			int length;
			// read returns -1 at end of stream, which ends the loop.
			while ((length = reader.read(buffer)) > 0) {
				writer.write(buffer, 0, length);
			}
			byteArrayInputStream.close();
			gZIPInputStream.close();
			reader.close();
			writer.close();
			return writer.toString();
		} catch (IOException io) {
			Logger.logCoreQuiet("AppUtils : decompress() : IOException : " + io.getMessage());
		} catch (IllegalArgumentException io) {
			Logger.logCoreQuiet("AppUtils : decompress() : IllegalArgumentException : " + io.getMessage());
		} finally {
			try {
				if (byteArrayInputStream != null)
					byteArrayInputStream.close();
				if (gZIPInputStream != null)
					gZIPInputStream.close();
				if (reader != null)
					reader.close();
				if (writer != null)
					writer.close();
			} catch (IOException e) {
				Logger.logCoreQuiet("AppUtils : decompress() : IOException(while closing stream) : " + e.getMessage());
			}
		}
		return null;
	}

	/**
	 * Each input string maps to exactly one entry, and a failed decompress leaves null in its
	 * slot, so output index i matches input index i. Null or empty input gives null.
	 */
	public static List<String> decompressAll(List<String> encodedStrings) {
		if (encodedStrings == null || encodedStrings.isEmpty()) {
			return null;
		}
		List<String> decodedStrings = new ArrayList<>();
		for (String string : encodedStrings) {
			decodedStrings.add(
					decompress(
							decodeBase64(string)));
		}
		return decodedStrings;
	}
}
