/*
 * Represents an action reported by web content, parsed from a JSON message with a type and an
 * optional body. Without a body only the name is kept. With a body, the action is always named
 * actionTaken, and the body supplies close, opt-in and end-flow flags, links, labels and ids.
 * getActionEventAndValuePair maps the action to an event name and value, and the remaining checks
 * test the links, the click type and the action type.
 */
package is.leap.android.core.data.model;

import android.util.Pair;

import is.leap.android.core.util.StringUtils;

import org.json.JSONObject;

public class WebContentAction {
    public final String actionName;

    private final String actionType;
    public final boolean isDismissed;
    public final boolean isOptIn;
    public final boolean endFlow;
    public final String externalUrl;
    public final String actionTag;
    public final String localeCode;
    private final String buttonLabel;
    public final String projectId;
    public final String deepLink;
    public final String flowTitle;
    private final String clickType;

    /**
     * Body-less action: every flag is false and every field other than the name is null.
     */
    public WebContentAction(String actionName) {
        this.actionName = actionName;
        this.isDismissed = false;
        this.isOptIn = false;
        this.endFlow = false;
        this.externalUrl = null;
        this.actionTag = null;
        this.localeCode = null;
        this.actionType = null;
        this.buttonLabel = null;
        this.projectId = null;
        this.deepLink = null;
        this.flowTitle = null;
        this.clickType = null;
    }

    private WebContentAction(String actionName, boolean isDismissed, boolean isOptIn, boolean endFlow, String externalUrl, String actionType,
                             String actionTag, String localeCode, final String buttonLabel, final String projectId, final String deepLink, final String flowTitle, final String clickType) {
        this.actionName = actionName;
        this.isDismissed = isDismissed;
        this.isOptIn = isOptIn;
        this.endFlow = endFlow;
        this.externalUrl = externalUrl;
        this.actionType = actionType;
        this.actionTag = actionTag;
        this.localeCode = localeCode;
        this.buttonLabel = buttonLabel;
        this.projectId = projectId;
        this.deepLink = deepLink;
        this.flowTitle = flowTitle;
        this.clickType = clickType;
    }

    public static WebContentAction build(JSONObject contentActionJson) {
        if (contentActionJson == null) {
            return null;
        }

        // optString returns an empty string for a missing type.
        String actionNameStr = contentActionJson.optString("type");
        JSONObject bodyJSON = contentActionJson.optJSONObject("body");
        if (bodyJSON == null) return new WebContentAction(actionNameStr);


        boolean isDismissed = bodyJSON.optBoolean("close", false);
        boolean isOptIn = bodyJSON.optBoolean("optIn", false);
        boolean endFlow = bodyJSON.optBoolean("endFlow", false);
        String actionTypeStr = bodyJSON.optString("type");

        String actionTag = bodyJSON.optString("actionTag");
        String externalUrl = bodyJSON.optString("externalLink");
        // Links are trimmed when non-empty, so a link of only spaces becomes empty and does not
        // count as a redirection. Missing keys read as empty strings.
        externalUrl = StringUtils.isNotNullAndNotEmpty(externalUrl) ? externalUrl.trim(): externalUrl;
        String localeCode = bodyJSON.optString("localeCode");
        String buttonLabel = bodyJSON.optString("buttonLabel");
        String projectId = bodyJSON.optString("projectId");
        String deepLink = bodyJSON.optString("deepLink");
        deepLink = StringUtils.isNotNullAndNotEmpty(deepLink) ? deepLink.trim() : deepLink;
        String flowTitle = bodyJSON.optString("flowTitle");
        String clickType = bodyJSON.optString("clickType");
        // The outer type is dropped here: the action name is fixed to actionTaken, and the body's
        // own type is kept as actionType.
        return new WebContentAction("actionTaken", isDismissed, isOptIn, endFlow, externalUrl, actionTypeStr, actionTag, localeCode, buttonLabel, projectId, deepLink, flowTitle, clickType);
    }

    /**
     * Checks run in a fixed order: external link, deep link, end flow, close, then the action type
     * with a null value. A body with both endFlow and close true and no links gives (end_flow,
     * buttonLabel), and one with both links set reports external_link.
     */
    public Pair<String, String> getActionEventAndValuePair() {
        if(isExternalRedirection()) {
            return new Pair<>("external_link", buttonLabel);
        } else if(isDeepLinkRedirection()) {
            return new Pair<>("deep_link", buttonLabel);
        } else if(endFlow) {
            return new Pair<>("end_flow", buttonLabel);
        } else if(isDismissed) {
            return new Pair<>("close", buttonLabel);
        } else {
            return new Pair<>(this.actionType, null);
        }
    }

    public boolean isDeepLinkRedirection() {
        return StringUtils.isNotNullAndNotEmpty(deepLink);
    }

    public boolean isExternalRedirection() {
        return StringUtils.isNotNullAndNotEmpty(externalUrl);
    }

    public boolean isLanguageButtonClicked() {
        return "languageButton".equals(clickType);
    }

    public boolean isLanguageSelected() {
        return "onLanguageSelected".equals(actionType);
    }
}
