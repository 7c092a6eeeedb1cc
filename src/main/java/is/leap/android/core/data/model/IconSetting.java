/*
 * Holds the display settings of the floating icon: dismissibility, side, background colour, HTML
 * content and bottom margin. It also carries enable and language-option flags that change only
 * through their setters. build parses JSON and falls back to createDefault when the object is
 * null. The copy constructor duplicates an existing setting field by field.
 */
package is.leap.android.core.data.model;

import is.leap.android.core.util.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IconSetting {

    public static final int DEFAULT_ICON_BOTTOM_MARGIN = 40;

    public boolean dismissible;
    public boolean leftAlign;
    public String bgColor;
    public String htmlUrl;
    public List<String> contentUrls;
    public Map<String, String> contentFileUriMap = new HashMap<>();
    // flag indicating if the icon is enabled.
    private boolean enable;
    public int iconBottomMargin;
    // flag indicating if the language option should be shown.
    private boolean showLanguageOption;

    /**
     * Defaults used by createDefault: left-aligned, red background, disabled and a margin of 40;
     * showLanguageOption keeps the Java default false.
     */
    private IconSetting() {
        dismissible = false;
        leftAlign = true;
        bgColor = "#FF0000";
        htmlUrl = null;
        contentUrls = null;
        enable = false;
        iconBottomMargin = DEFAULT_ICON_BOTTOM_MARGIN;
    }

    public IconSetting(IconSetting iconSetting) {
        // A null source leaves the Java defaults, so the result is not left-aligned, has no
        // colour, is disabled and has a margin of 0, unlike createDefault; only contentFileUriMap
        // is non-null, from its field initializer.
        if (iconSetting == null) return;

        this.dismissible = iconSetting.dismissible;
        this.leftAlign = iconSetting.leftAlign;
        this.bgColor = iconSetting.bgColor;
        this.htmlUrl = iconSetting.htmlUrl;
        this.enable = iconSetting.enable;
        // The list and the map are assigned, not copied, so both settings share them and a change
        // made through one is seen by the other.
        this.contentUrls = iconSetting.contentUrls;
        this.iconBottomMargin = iconSetting.iconBottomMargin;
        this.contentFileUriMap = iconSetting.contentFileUriMap;
        this.showLanguageOption = iconSetting.showLanguageOption;
    }

    /**
     * enable and showLanguageOption are not parameters and stay false until their setters are
     * called.
     */
    public IconSetting(boolean dismissible, boolean leftAlign, String bgColor, String htmlUrl, List<String> contentUrls, int iconBottomMargin) {
        this.dismissible = dismissible;
        this.leftAlign = leftAlign;
        this.bgColor = bgColor;
        this.htmlUrl = htmlUrl;
        this.contentUrls = contentUrls;
        this.iconBottomMargin = iconBottomMargin;
    }

    public static IconSetting build(JSONObject iconSetting) throws JSONException {
        if (iconSetting == null) {
            return createDefault();
        }

        boolean dismissible = iconSetting.optBoolean("dismissible");
        // Absent keys read as false here, so a parsed setting is not left-aligned unless leftAlign
        // is true, while createDefault is left-aligned.
        boolean leftAlign = iconSetting.optBoolean("leftAlign");
        String bgColor = iconSetting.optString("bgColor", "#FF0000");
        String htmlUrl = iconSetting.optString("htmlUrl");
        List<String> contentUrls = JsonUtils.getStringList(iconSetting, "contentUrls", true);
        int iconBottomMargin = iconSetting.optInt("iconBottomMargin", DEFAULT_ICON_BOTTOM_MARGIN);

        return new IconSetting(dismissible, leftAlign, bgColor, htmlUrl, contentUrls, iconBottomMargin);
    }

    public static IconSetting createDefault() {
        return new IconSetting();
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isShowLanguageOption() {
        return showLanguageOption;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setShowLanguageOption(boolean showLanguageOption) {
        this.showLanguageOption = showLanguageOption;
    }
}
