package com.ixtelin.androidsdk.core.ce;

import com.ixtelin.androidsdk.core.SDKController;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Replaces "{{name}}" in message text with the session attribute of that name, else the user
 * attribute, else an empty string. E.g. "Hi {{first_name}}" with first_name "Ravi" gives "Hi Ravi".
 */
class MacroReplacer {

    private static final Pattern MACRO = Pattern.compile("\\{\\{\\s*([A-Za-z0-9_.]+)\\s*\\}\\}");

    String replace(String text) {
        if (text == null || !text.contains("{{")) return text;
        SDKController controller = SDKController.getInstance();
        JSONObject session = controller.getSessionAttributes();
        JSONObject user = controller.getUserAttributes();
        Matcher m = MACRO.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String name = m.group(1);
            String value = session.has(name) ? session.optString(name)
                    : (user != null && user.has(name) ? user.optString(name) : "");
            m.appendReplacement(out, Matcher.quoteReplacement(value));
        }
        m.appendTail(out);
        return out.toString();
    }
}
