package is.leap.android.aui.config;

import android.app.Activity;
import android.content.Context;
import android.util.SparseBooleanArray;

import is.leap.android.aui.util.DisplayUtils;
import is.leap.android.core.data.model.IconSetting;
import is.leap.android.core.util.AppUtils;
import is.leap.android.core.util.FileUtils;

/**
 * UI settings shared by the assist views: screen sizes measured from the current activity, the
 * icon setting of the loaded config, and whether discoveries may show.
 */
public class AuiConfig {
    public static final IconSetting DEFAULT_ICON_SETTING = IconSetting.createDefault();

    public static IconSetting iconSetting;

    public static int screenWidth;
    public static int screenHeight;
    public static int rootHeight;
    public static int maxDimension;
    public static int minDimension;
    public static int dialogWidth;
    public static int portraitSize;
    public static int landscapeSize;

    public static boolean discoveryEnabled = true;
    public static final SparseBooleanArray discoveryStates = new SparseBooleanArray();

    /**
     * Measures the screen of the given activity; the swipe hint area is 80% of the width.
     */
    public static void update(Activity activity) {
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        rootHeight = screenHeight;
        maxDimension = Math.max(screenWidth, screenHeight);
        minDimension = Math.min(screenWidth, screenHeight);
        dialogWidth = DisplayUtils.dpToPx(activity, 450);
        portraitSize = (int) (minDimension * 0.8f);
        landscapeSize = (int) (maxDimension * 0.8f);
    }

    public static void setDiscoveryEnabled(boolean enabled) {
        discoveryEnabled = enabled;
    }

    public static void setDiscoveryState(int discoveryId, boolean state) {
        discoveryStates.put(discoveryId, state);
    }

    /**
     * Local path of a downloaded SDK image.
     */
    public static String getImagePath(String name) {
        return FileUtils.getFileUriPath(name);
    }

    /**
     * Room kept free above the bottom edge: the icon's bottom margin.
     */
    public static int getBottomOffset(Context context) {
        int margin = iconSetting != null ? iconSetting.iconBottomMargin : IconSetting.DEFAULT_ICON_BOTTOM_MARGIN;
        return DisplayUtils.dpToPx(context, margin);
    }

    public static int getTabMargin(Activity activity) {
        return DisplayUtils.dpToPx(activity, 12);
    }

    /**
     * The system bar inset at the bottom of the current activity.
     */
    public static int getBottomInset(Context context) {
        return context instanceof Activity ? AppUtils.getInsetBottom((Activity) context) : 0;
    }
}
