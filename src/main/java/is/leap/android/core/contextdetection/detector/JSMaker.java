/*
 * Builds JavaScript source that finds web elements described by WebElement entries in
 * LeapCoreCache.customPropsMap and acts on them. buildSelector turns an element's tag, attributes
 * and optional index into a document.querySelector or querySelectorAll expression. getScript wraps
 * that expression in a named function that returns bounds, focuses or clicks. buildClickScript
 * attaches or detaches a click listener that calls LEAP_JS_EVENTINTERFACE.onAnchorTouched.
 * buildMatchedIdsScript defines a function that returns which requested keys currently match.
 * Attributes and texts are read for LeapCoreCache.currentLanguage, so each script reflects the
 * language at the time it was built.
 */
package is.leap.android.core.contextdetection.detector;

import android.annotation.SuppressLint;

import is.leap.android.core.data.LeapCoreCache;
import is.leap.android.core.data.model.WebElement;
import is.leap.android.core.util.JsonUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JSMaker {

    /**
     * Each function-name constant starts with this prefix, so a built script such as
     * "javascript:click = function(){...}" is a javascript: URL.
     */
    private static final String JAVASCRIPT_CONTENT = "javascript:";

    private static final String VARIABLE_IDS = "ids";

    private static final String GET_MATCHED_IDS_FUNCTION = JAVASCRIPT_CONTENT + "getMatchedIds";

    private static final String CLICK_FUNCTION = JAVASCRIPT_CONTENT + "click";

    private static final String FOCUS_FUNCTION = JAVASCRIPT_CONTENT + "focus";

    private static final String GET_ASSIST_BOUNDS_FUNCTION = JAVASCRIPT_CONTENT + "getAssistBounds";

    /**
     * Formatted with a listener hash code, so 42 gives jinyClickFunction_42. Each listener gets
     * its own global name, and the removal script can find it by that name.
     */
    private static final String GET_CLICK_FUNCTION_FORMAT = "jinyClickFunction_%d";

    /**
     * %s is JS_EVENTINTERFACE and %d the same hash code, so the handler reports which listener
     * fired.
     */
    private static final String JAVASCRIPT_TOUCH_FUNCTION_FORMAT = "function (){ %s.onAnchorTouched(%d)}";

    private static final String JS_EVENTINTERFACE = "LEAP_JS_EVENTINTERFACE";

    private static final char LEFT_ROUNDED_BRACKET = '(';

    private static final char RIGHT_ROUNDED_BRACKET = ')';

    private static final char LEFT_BRACE = '{';

    private static final char RIGHT_BRACE = '}';

    private static final char QUOTATION_MARK = '\"';

    private static final char EQUALS = '=';

    private static final char DOT = '.';

    private static final char LEFT_SQUARE_BRACKET = '[';

    private static final char RIGHT_SQUARE_BRACKET = ']';

    private static final String AND_AND = "&&";

    public static String getScript(String identifier, String prefix) {
        // Returns null when the identifier, its WebElement or its tag name is missing, since no
        // selector can be built.
        if (identifier == null || identifier.isEmpty()) return null;
        WebElement props = LeapCoreCache.customPropsMap.get(identifier);
        if (props == null) return null;
        String tagName = props.tagName;
        if (tagName == null || tagName.isEmpty()) return null;

        StringBuilder stringBuilder = new StringBuilder(prefix);
        stringBuilder.append(" = function(){");
        // A prefix that matches no case still yields a function with an empty body, so "x" gives
        // "x = function(){}".
        switch (prefix) {
            case GET_ASSIST_BOUNDS_FUNCTION:
                // getClientRects()[0] is the element's first layout box. Its edges are returned
                // together with screen.width and screen.height.
                StringBuilder selectorQuery = buildSelector(props).append(DOT).append("getClientRects()").append("[0];");
                stringBuilder.append("var position=");
                stringBuilder.append(selectorQuery);
                stringBuilder.append("return {");
                stringBuilder.append("\"top\":position.top,");
                stringBuilder.append("\"left\":position.left,");
                stringBuilder.append("\"right\":position.right,");
                stringBuilder.append("\"bottom\":position.bottom,");
                stringBuilder.append("\"width\":screen.width,");
                stringBuilder.append("\"height\":screen.height");
                stringBuilder.append("};");
                break;
            case FOCUS_FUNCTION:
                stringBuilder.append(buildSelector(props).append(DOT).append("focus()").append(";"));
                break;
            case CLICK_FUNCTION:
                // The returned object makes the evaluation result a JSON object rather than
                // undefined.
                stringBuilder.append(buildSelector(props).append(DOT).append("click()").append(";"));
                stringBuilder.append("return {");
                stringBuilder.append("\"click_performed\":true");
                stringBuilder.append("};");
                break;
        }
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public static String buildClickScript(String identifier, int clickListenerHashCode, boolean addListener) {
        if (identifier == null || identifier.isEmpty()) return null;
        WebElement props = LeapCoreCache.customPropsMap.get(identifier);
        if (props == null) return null;
        StringBuilder selectorBuilder = buildSelector(props);
        String selector = selectorBuilder.toString();
        String action = buildClickFunctionName(clickListenerHashCode);
        // Removing first stops a repeated add with the same hash code from stacking listeners. The
        // try/catch absorbs a missing element or an undefined function name.
        String removeOldAction = buildRemoveListenerScript(selector, action);
        // When addListener is false, only the removal script is returned.
        if (!addListener) {
            return removeOldAction;
        }

        StringBuilder script = new StringBuilder();
        script.append(removeOldAction).append("; ");
        script
                .append("var ").append(action).append(" = ")
                .append(buildTouchFunction(clickListenerHashCode)).append("; ")
                .append(selector).append(".")
                .append("addEventListener('click', ").append(action).append(");");
        return script.toString();
    }

    /**
     * Builds, for each key, an if condition that ANDs the selector checks of its listed ids. Key 3
     * with ids a and b gives if(selA && selB){ids.push(3)}. The generated function returns an
     * object whose ids array holds the keys whose conditions held.
     */
    public static String buildMatchedIdsScript(Map<Integer, List<String>> requestedIds) {
        if (requestedIds == null || requestedIds.isEmpty()) {
            return null;
        }
        StringBuilder script = new StringBuilder(GET_MATCHED_IDS_FUNCTION)
                .append(" = function(){")
                .append("var ").append("d={};")
                .append("var ").append(VARIABLE_IDS).append("=[];");
        for (Map.Entry<Integer, List<String>> entry : requestedIds.entrySet()) {
            // Marks whether this entry's "if(" is open, so it is opened once, before the first id
            // found in the cache.
            boolean ifCreated = false;
            List<String> customIds = entry.getValue();
            if (customIds != null && !customIds.isEmpty()) {
                for (String id : customIds) {
                    if (id == null || id.isEmpty()) continue;
                    WebElement element = LeapCoreCache.customPropsMap.get(id);
                    if (element == null) continue;
                    if (!ifCreated) {
                        appendIfOpen(script);
                        ifCreated = true;
                    }
                    appendConditions(script, element);
                    script.append(" && ");
                }
                // Trims the trailing " && " left after the last condition.
                if (script.toString().endsWith(" && ")) {
                    script = new StringBuilder(script.substring(0, script.length() - 4));
                }
                // When none of the ids resolves, the entry becomes if(false), so its key is never
                // pushed.
                if (!ifCreated) {
                    appendIfOpen(script);
                    script.append("false");
                }
                script.append(RIGHT_ROUNDED_BRACKET);
            }
            // A null or empty id list skips the if entirely, so this block is bare and the key is
            // always pushed.
            script.append(LEFT_BRACE) //start of an "if" part
                    .append(VARIABLE_IDS).append(DOT).append("push").append(LEFT_ROUNDED_BRACKET).append(entry.getKey())
                    .append(RIGHT_ROUNDED_BRACKET).append(RIGHT_BRACE); //end of an "if" part
        }
        // Two matching keys 1 and 4 make the function return {ids:[1,4]}.
        script.append("d.").append(VARIABLE_IDS).append(EQUALS).append(VARIABLE_IDS).append(";").append("return d;").append(RIGHT_BRACE);
        return script.toString();
    }

    @SuppressLint("DefaultLocale")
    private static String buildClickFunctionName(int hashCode) {
        return String.format(GET_CLICK_FUNCTION_FORMAT, hashCode);
    }

    @SuppressLint("DefaultLocale")
    private static String buildTouchFunction(int hashCode) {
        return String.format(JAVASCRIPT_TOUCH_FUNCTION_FORMAT, JS_EVENTINTERFACE, hashCode);
    }

    private static String buildRemoveListenerScript(String selector, String action) {
        return "" +
                "try { " + selector + "." +
                "removeEventListener('click'," + action +
                "); } catch(ignored){ " +
                "console.log('" + action + " not defined. Ignored') }";
    }

    // Builds a document.querySelector(All) expression from the element's tag, attributes and index.
    private static StringBuilder buildSelector(WebElement props) {
        if (props == null) return null;
        int index = props.index;
        // An index of 0 or more picks the nth match from querySelectorAll. With index 2 this gives
        // document.querySelectorAll("...")[2]. An index of -1 or below uses the first match of
        // querySelector.
        StringBuilder selector = index > -1 ? new StringBuilder("document.querySelectorAll") : new StringBuilder("document.querySelector");
        selector.append(LEFT_ROUNDED_BRACKET);
        StringBuilder query = new StringBuilder();
        query.append(props.tagName);
        Map<String, String> attributeMap = props.getAttributeMap(LeapCoreCache.currentLanguage);
        if (attributeMap != null && !attributeMap.isEmpty()) {
            for (Map.Entry<String, String> entry : attributeMap.entrySet()) {
                query.append(buildAttributeSelector(entry));
            }
        }
        // JSONObject.quote turns the CSS query into a JavaScript string literal and escapes the
        // quotes that attribute selectors add. Tag div with id main gives "div[id=\"main\"]".
        selector.append(JSONObject.quote(query.toString())).append(RIGHT_ROUNDED_BRACKET);
        if (index > -1) {
            selector.append(LEFT_SQUARE_BRACKET).append(index).append(RIGHT_SQUARE_BRACKET);
        }
        return selector;
    }

    private static String buildAttributeSelector(Map.Entry<String, String> entry) {
        // Gives [key="value"], so type=text yields [type="text"].
        return LEFT_SQUARE_BRACKET + entry.getKey() + EQUALS + QUOTATION_MARK + escapeCssString(entry.getValue()) + QUOTATION_MARK + RIGHT_SQUARE_BRACKET;
    }

    private static String escapeCssString(String value) {
        // String.valueOf turns a null value into the text "null" instead of failing.
        String text = String.valueOf(value);
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Backslash and quote are backslash-escaped. Newline, carriage return and form feed
            // become the CSS hex escapes \a, \d and \c, each followed by a space that ends the
            // escape.
            if (c == '\\' || c == QUOTATION_MARK) {
                out.append('\\').append(c);
            } else if (c == '\n') {
                out.append("\\a ");
            } else if (c == '\r') {
                out.append("\\d ");
            } else if (c == '\f') {
                out.append("\\c ");
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    private static void appendConditions(StringBuilder script, WebElement webElement) {
        StringBuilder selector = buildSelector(webElement);
        script.append(selector);
        // Each extra check repeats the selector after &&, so a missing element short-circuits
        // before the property is read. An empty getter result turns the clause into a bare
        // selector test.
        if (webElement.hasInnerHtml()) {
            script.append(AND_AND).append(selector).append(innerHtmlCondition(webElement));
        }
        if (webElement.hasInnerText()) {
            script.append(AND_AND).append(selector).append(innerTextCondition(webElement));
        }
        if (webElement.hasValue()) {
            script.append(AND_AND).append(selector).append(valueCondition(webElement));
        }
    }

    private static void appendIfOpen(StringBuilder script) {
        script.append("if").append(LEFT_ROUNDED_BRACKET);
    }

    public static List<Integer> parseIntList(JSONObject result, String key) {
        try {
            // Any JSONException yields null instead of a list, so callers must handle null.
            return JsonUtils.getIntegerList(result, key, false);
        } catch (JSONException ignored) {
        }
        return null;
    }

    private static String innerHtmlCondition(WebElement webElement) {
        String innerHTML = webElement.getInnerHtml(LeapCoreCache.currentLanguage);
        return innerHTML != null && !innerHTML.isEmpty() ? ".innerHTML" + "===" + JSONObject.quote(innerHTML) : "";
    }

    private static String innerTextCondition(WebElement webElement) {
        String innerText = webElement.getInnerText(LeapCoreCache.currentLanguage);
        return innerText != null && !innerText.isEmpty() ? ".innerText" + "===" + JSONObject.quote(innerText) : "";
    }

    private static String valueCondition(WebElement webElement) {
        String value = webElement.getValue(LeapCoreCache.currentLanguage);
        return value != null && !value.isEmpty() ? ".value" + "===" + JSONObject.quote(value) : "";
    }

    public static boolean isValidValue(String result) {
        // Also rejects the string "null", the JSON text of a null or undefined script result.
        return result != null && !result.isEmpty() && !result.equals("null");
    }
}
