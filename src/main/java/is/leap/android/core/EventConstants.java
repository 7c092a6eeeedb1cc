/*
 * Holds string names for UI interaction events and the sources that trigger them.
 */
package is.leap.android.core;

/**
 * Fields declared in an interface are implicitly public static final, so the explicit public on
 * some fields and its absence on others make no difference.
 */
public interface EventConstants {
    public String CHANGE_LANG_CLICKED_EVENT = "changeLangClickedEvent";
    public String LANG_SELECTED_FROM_SETTING_EVENT= "langSelectedFromSettingEvent";
    public String LANG_OPTION_DISMISSED ="langOptionDismissed";
    public String OUTSIDE_CLICK = "outsideClick";
    public String OUTSIDE_ANCHOR_CLICK = "outsideAnchorClick";
    public String ANCHOR_CLICK = "anchorClick";
    public String FROM_OPTIONS_MENU = "fromIconOptions";
    public String DISABLE_PANEL_CLICK_EVENT = "disableAssistantClickEvent";
    public String DISABLE_PANEL_VISIBLE = "disableAssistantVisible";
    public String FROM_ICON_CLICK = "fromIconClick";
    public String ON_SWIPE_TO_DISMISS = "swipeToDismiss";

    public String CROSS_CLICK = "crossClick";
    String FROM_AUTO_DISCOVERY = "fromAutoDiscovery";
    String FROM_FLOW_MENU = "fromFlowMenu";

}
