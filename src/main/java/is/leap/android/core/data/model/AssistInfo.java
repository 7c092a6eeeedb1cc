/*
 * Holds the description of one assist view: its type, layout, HTML content location, extra
 * properties and dismissal settings. fromJson reads a JSON object and fills absent optional keys
 * with defaults. It also forces fixed highlight properties onto SPOT assists, then builds an
 * instance with the full constructor. The four-argument constructor and
 * getLanguageOptionAssistInfo build a bottom-up language picker without JSON. Callers then query
 * the instance through isDialogType, isInlineHtml and the two dismiss checks, which read the
 * nested LayoutInfo and DismissAction and treat a missing one as not dismissible.
 */
package is.leap.android.core.data.model;

import is.leap.android.core.data.LeapCoreCache;
import is.leap.android.core.util.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AssistInfo {
    /**
     * Keys passed to JsonUtils.requireKeys before parsing; only the type is listed, and every
     * other key is optional.
     */
    private static final String[] requiredKeys = {"type"};

    public final String type;
    public       boolean anchorClickable;
    public final String identifier;
    public       boolean autoFocus;// flag to auto-focus on assist view upon display

    /**
     * determines whether this assist should be rendered as a web element or as a native one.
     */
    public final boolean isWeb;
    public final LayoutInfo layoutInfo;
    public final String htmlUrl;
    public final List<String> contentUrls;
    public final boolean highlightAnchor;
    public final ExtraProps extraProps;
    /**
     * -1 marks that no delay was given; Instruction.hasAutoDismissDelay treats only values of zero
     * or more as a delay.
     */
    public final long autoDismissDelay;
    public final String accessibilityText;
    public final boolean enableHardwareAcceleration;

    public AssistInfo(String type, boolean anchorClickable, String identifier, boolean isWeb,
                      boolean autoFocus, LayoutInfo layoutInfo, boolean highlightAnchor,
                      String htmlUrl, List<String> contentUrls, ExtraProps extraProps,
                      long autoDismissDelay, String accessibilityText, boolean enableHardwareAcceleration) {
        this.type = type;
        this.anchorClickable = anchorClickable;
        this.identifier = identifier;
        this.isWeb = isWeb;
        this.autoFocus = autoFocus;
        this.layoutInfo = layoutInfo;
        this.highlightAnchor = highlightAnchor;
        this.htmlUrl = htmlUrl;
        this.contentUrls = contentUrls;
        this.extraProps = extraProps;
        this.autoDismissDelay = autoDismissDelay;
        this.accessibilityText = accessibilityText;
        this.enableHardwareAcceleration = enableHardwareAcceleration;
    }

    /**
     * Builds an assist without JSON, as getLanguageOptionAssistInfo does; anchorClickable and
     * autoFocus keep the Java default false, and the description becomes the accessibility text.
     */
    public AssistInfo(String type, LayoutInfo layoutInfo, String htmlUrl, String description) {
        this.type = type;
        identifier = "";
        isWeb = false;
        this.layoutInfo = layoutInfo;
        this.htmlUrl = htmlUrl;
        contentUrls = null;
        highlightAnchor = false;
        extraProps = null;
        autoDismissDelay = -1;
        this.accessibilityText = description;
        enableHardwareAcceleration = false;
    }

    /**
     * Every type other than the four listed counts as a dialog, so an unknown type string returns
     * true.
     */
    public boolean isDialogType() {
        switch (this.type) {
            case "FULLSCREEN":
            case "DRAWER":
            case "POPUP":
            case "BOTTOMUP":
                return false;

            default: return true;
        }
    }

    /**
     * Indicate that any content Html is to be rendered as an inline string.
     */
    public boolean isInlineHtml() {
        // When the value comes from fromJson it is never null, because optString yields an empty
        // string for a missing key, so there the base64 prefix alone decides.
        return htmlUrl == null || htmlUrl.startsWith("base64:");
    }

    public static AssistInfo fromJson(JSONObject json) throws JSONException {
        if (json == null) return null;

        JsonUtils.requireKeys(json, requiredKeys);
        String  type = json.getString("type");
        String  identifier = json.optString("identifier");
        // The JSON key highlightClickable feeds the anchorClickable field.
        boolean anchorClickable = json.optBoolean("highlightClickable");
        boolean isWeb = json.optBoolean("isWeb", false);
        LayoutInfo layoutInfo = LayoutInfo.build(json.optJSONObject("layoutInfo"));
        String  htmlUrl = json.optString("htmlUrl");
        List<String> contentUrls = JsonUtils.getStringList(json, "contentUrls", true);
        boolean highlightAnchor = json.optBoolean("highlightAnchor", false);
        ExtraProps extraProps = ExtraProps.build(json.optJSONObject("extraProps"));
        long autoDismissDelay = json.optLong("autoDismissDelay", -1);
        // SPOT assists always get the three highlight defaults, and because withSpotDefaults puts
        // them into the parsed map, values sent in the JSON for those keys are replaced.
        if ("SPOT".equals(type)) {
            if (null == extraProps) {
                extraProps = new ExtraProps(withSpotDefaults(null));
            } else {
                extraProps = new ExtraProps(withSpotDefaults(extraProps.props));
            }
        }
        final boolean autoFocus = json.optBoolean("focus", false);
        final String accessibilityText = json.optString("accessibilityText");
        final boolean enableHardwareAcceleration = json.optBoolean("enableHardwareAcceleration");

        return new AssistInfo(type, anchorClickable, identifier, isWeb, autoFocus, layoutInfo,
                highlightAnchor, htmlUrl, contentUrls,extraProps, autoDismissDelay, accessibilityText, enableHardwareAcceleration);
    }

    /**
     * Fills the given map in place, or a new HashMap when it is null, and returns it; the
     * connector length is stored as the string 12 because the props map holds only strings.
     */
    private static Map<String, String> withSpotDefaults(Map<String, String> origin) {
        if (null == origin) origin = new HashMap<>();

        origin.put("highlightBgShape", "circle");
        origin.put("highlightConnectorType", "none");
        origin.put("highlightConnectorLength", "12");

        return origin;
    }

    public static String getHtmlUrl(String htmlUrl) {
        if (htmlUrl == null) return null;

        // Inline base64 content and bundled asset paths are returned unchanged; any other value is
        // treated as relative and prefixed with LeapCoreCache.baseUrl, so page.html becomes
        // baseUrl followed by page.html.
        return htmlUrl.startsWith("base64:") || htmlUrl.startsWith("file:///android_asset") ?
                htmlUrl :
                LeapCoreCache.baseUrl + htmlUrl;
    }

    public static AssistInfo getLanguageOptionAssistInfo(String htmlUrl, String description) {
        Style style = new Style();
        style.maxHeight = 0.8f;
        // Bottom alignment maps to bottom, horizontally centred gravity in
        // LayoutInfo.getAlignment. The no-argument DismissAction turns off both outside and
        // anchor-click dismissal.
        LayoutInfo layoutInfo = new LayoutInfo("bottom", style, new DismissAction());

        return new AssistInfo("BOTTOMUP", layoutInfo, htmlUrl, description);
    }
    /**
     * False whenever layoutInfo or its dismissAction is absent, as happens when the JSON has no
     * such object.
     */
    public boolean isDismissibleOnAnchorClick() {
        return this.layoutInfo != null && this.layoutInfo.dismissAction != null && this.layoutInfo.dismissAction.onAnchorClick;
    }

    public boolean isOutsideDismissible() {
        return this.layoutInfo != null && this.layoutInfo.dismissAction != null && this.layoutInfo.dismissAction.outsideClick;
    }
}
