/*
 * Groups the SDK's shared keys and codes into static nested classes by topic: download states,
 * deep-link keys, priorities, alignment names, experience types, extra visual property keys and
 * values, javascript: URL prefixes, visual types and context event names. None of it holds logic.
 * The static final fields are compile-time constants that the compiler inlines into the classes
 * that use them, so changing one means rebuilding those classes. MAX_ITEMS and the DeepLinkKeys
 * fields are not final and can be reassigned at run time.
 */
package is.leap.android.core;

public class Constants {

    public final static String ID = "id";

    /**
     * Mutable static, unlike its neighbours; any code may reassign it, and readers get whatever
     * value was last written, with no synchronisation here.
     */
    public static int MAX_ITEMS = 240;

    /**
     * Only 0 and 2 are named, so code comparing a status should test these exact values and not
     * assume consecutive codes.
     */
    public static class DownloadStatus {
        public static final int STATUS_NOT_DOWNLOADED = 0;
        public static final int STATUS_DOWNLOADED = 2;
    }

    /**
     * Not final, so these key names can be changed at run time, and a change affects every later
     * reader.
     */
    public static class DeepLinkKeys {
        public static String deepLinkUrlKey = "deepLinkURL";
        public static String flowTitleKey = "flowTitle";
        public static String projectIdKey = "projectId";
    }

    /**
     * Values fall as the names rise in rank: HIGH is -2, MEDIUM -1 and DEFAULT 0, so sorting
     * ascending puts HIGH first.
     */
    public static class Priority{
        public static final int DEFAULT = 0;
        public static final int MEDIUM = -1;
        public static final int HIGH = -2;
    }

    /**
     * Values are lower-case snake case, for example "top_left". Most compounds name the vertical
     * part first; LEFT_CENTER and RIGHT_CENTER name the horizontal part first.
     */
    public static class Alignment {
        public static final String TOP = "top";
        public static final String BOTTOM = "bottom";
        public static final String LEFT = "left";
        public static final String RIGHT = "right";
        public static final String TOP_LEFT = "top_left";
        public static final String TOP_CENTER = "top_center";
        public static final String TOP_RIGHT = "top_right";
        public static final String LEFT_CENTER = "left_center";
        public static final String CENTER = "center";
        public static final String RIGHT_CENTER = "right_center";
        public static final String BOTTOM_LEFT = "bottom_left";
        public static final String BOTTOM_CENTER = "bottom_center";
        public static final String BOTTOM_RIGHT = "bottom_right";
        public static final String START = "start";
        public static final String END = "end";
        public static final String VERTICAL = "vertical";
    }

    public static class AUIExperienceType{
        public static final String ASSIST = "assist";
        public static final String DISCOVERY = "discovery";
        public static final String FLOW = "flow";
    }

    /**
     * Mixes property key names in camelCase, such as "highlightType", with the values those keys
     * may hold, such as "circle" or "dash_gap". WRAP_TOOLTIP_TYPE is upper case, unlike the other
     * values.
     */
    public static class ExtraProps{
        public static final String NONE = "none";
        public static final String DASH_GAP = "dash_gap";
        public static final String DASH_GAP_WITH_CIRCLE = "dash_gap_with_circle";
        public static final String SOLID = "solid";
        public static final String SOLID_WITH_CIRCLE = "solid_with_circle";
        public static final String TOOLTIP_TYPE = "tooltipType";
        public static final String WRAP_TOOLTIP_TYPE = "WRAP";
        public static final String HIGHLIGHT_TYPE = "highlightType";
        public static final String HIGHLIGHT_CONNECTOR_TYPE = "highlightConnectorType";
        public static final String HIGHLIGHT_CONNECTOR_COLOR = "highlightConnectorColor";
        public static final String HIGHLIGHT_CONNECTOR_LENGTH = "highlightConnectorLength";

        /**
         * A number held as the String "12", so it must be parsed before any arithmetic.
         */
        public static final String SPOT_FIXED_CONNECTOR_LENGTH = "12";
        public static final String ANIMATE_HIGHLIGHT = "animateHighlight";
        public static final String HIGHLIGHT_CIRCLE_TYPE = "circle";
        public static final String HIGHLIGHT_RECT_TYPE = "rect";
        public static final String HIGHLIGHT_CAPSULE_TYPE = "capsule";
        public static final String HIGHLIGHT_CORNER_RADIUS = "highlightCornerRadius";
        public static final String HIGHLIGHT_BG_SHAPE = "highlightBgShape";
        public static final String CAROUSEL_TYPE = "carouselType";
        public static final String BEACON_RIPPLE_SIZE = "beaconRippleSize";

    }

    /**
     * Each is a javascript: URL prefix, which a WebView's loadUrl evaluates as script; the
     * function name follows the colon.
     */
    public static class JSMaker{
        public static final String JS_FUNCTION_PERFORM_CLICK = "javascript:click";
        public static final String JS_FUNCTION_GET_ASSIST_BOUNDS = "javascript:getAssistBounds";
        public static final String JS_FUNCTION_FOCUS_ELEMENT = "javascript:focus";
    }

    public static class Visual {

        // Visual Types

        public static final String VISUAL_TYPE_NONE = "NONE";
        public static final String VISUAL_TYPE_SPOT = "SPOT";
        public static final String VISUAL_TYPE_HIGHLIGHT_WITH_DESC = "HIGHLIGHT_WITH_DESC";
        public static final String VISUAL_TYPE_SLIDE_IN = "SLIDE_IN";
        public static final String VISUAL_TYPE_BOTTOMUP = "BOTTOMUP";
        public static final String VISUAL_TYPE_TOOLTIP = "TOOLTIP";
        public static final String VISUAL_TYPE_NOTIFICATION = "NOTIFICATION";
        public static final String VISUAL_TYPE_POPUP = "POPUP";
        public static final String VISUAL_TYPE_FULLSCREEN = "FULLSCREEN";
        /**
         * The four SWIPE_* visual types use the same literals as the ANIMATION_SWIPE_* constants
         * below, so a value like "SWIPE_LEFT" matches both groups and cannot be told apart by its
         * string alone.
         */
        public static final String VISUAL_TYPE_SWIPE_LEFT = "SWIPE_LEFT";
        public static final String VISUAL_TYPE_SWIPE_RIGHT = "SWIPE_RIGHT";
        public static final String VISUAL_TYPE_SWIPE_UP = "SWIPE_UP";
        public static final String VISUAL_TYPE_SWIPE_DOWN = "SWIPE_DOWN";
        public static final String VISUAL_TYPE_DRAWER = "DRAWER";
        public static final String VISUAL_TYPE_FINGER_RIPPLE = "FINGER_RIPPLE";
        public static final String VISUAL_TYPE_DELIGHT = "DELIGHT";
        public static final String VISUAL_TYPE_LABEL = "LABEL";
        public static final String VISUAL_TYPE_BEACON = "BEACON";
        public static final String VISUAL_TYPE_CAROUSEL = "CAROUSEL";
        public static final String VISUAL_TYPE_PING = "PING";

        // Others Constants

        public static final String ACTION_TYPE_CLICK = "CLICK";

        public static final String ANIMATION_SWIPE_LEFT = "SWIPE_LEFT";
        public static final String ANIMATION_SWIPE_RIGHT = "SWIPE_RIGHT";
        public static final String ANIMATION_SWIPE_UP = "SWIPE_UP";
        public static final String ANIMATION_SWIPE_DOWN = "SWIPE_DOWN";
    }

    /**
     * Event names are camelCase and mostly come in detected / not-detected pairs.
     */
    public static class LeapContextEvent{
        public static final String CONFIG_UPDATE = "configUpdate";
        public static final String SUCCESS = "onSuccess";
        public static final String RESET = "reset";
        public static final String ON_ASSIST_DETECTED = "onAssistDetected";
        public static final String ON_ASSIST_NOT_DETECTED = "onAssistNotDetected";
        public static final String ON_FLOW_MENU_START_SCREEN_DETECTED = "onFlowMenuStartScreenDetected";
        public static final String ON_FLOW_MENU_START_SCREEN_NOT_DETECTED = "onFlowMenuStartScreenNotDetected";
        public static final String ON_LEAP_CONTEXT_NOT_DETECTED = "onLeapContextNotDetected";
        public static final String ON_PLATFORM_INJECTION_CHANGED = "onPlatformInjectionChanged";
    }

}
