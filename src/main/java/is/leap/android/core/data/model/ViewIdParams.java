/*
 * Describes how to identify an on-screen view by resource ids, tag, content description, class
 * name, per-language text and hint maps, and a text match mode. fromJson filters texts to the
 * requested languages, checks that some identifier is present, and picks idType through
 * identifierTypeOf, which ActivityIdParams also uses.
 */
package is.leap.android.core.data.model;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import is.leap.android.core.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewIdParams {

    public final String idType;
    public final String contentDesc;
    public final String tag;
    public final String resId;
    public final String arId;
    public final String resPkgName;
    public final String className;
    public final String textMatchMode;
    public final Map<String, String> hints;
    public final Map<String, String> texts;

    public ViewIdParams(String idType, String className, String contentDesc, String tag, String resId, String arId, String resPkgName, Map<String, String> sdkTexts, Map<String, String> sdkHints, String textMatchMode) {
        this.idType = idType;
        this.className = className;
        this.contentDesc = contentDesc;
        this.tag = tag;
        this.resId = resId;
        this.arId = arId;
        this.resPkgName = resPkgName;
        this.texts = sdkTexts;
        this.hints = sdkHints;
        this.textMatchMode = textMatchMode;
    }

    /**
     * A null checkedTextKeys keeps every text entry; otherwise entries whose key is not in the
     * list are removed from the parsed map in place.
     */
    public static ViewIdParams fromJson(JSONObject json, List<String> checkedTextKeys) throws JSONException {
        if (json == null) return null;
        String resPkgName = JsonUtils.getString(json, "resPkgName");
        String contentDesc = JsonUtils.getString(json, "CONTENT_DESC");
        String tag = JsonUtils.getString(json, "TAG");
        String resId = JsonUtils.getString(json, "R_ID");
        String arId = JsonUtils.getString(json, "AR_ID");
        // className is passed as null here, so for views idType never becomes className.
        String idType = identifierTypeOf(resId, arId, tag, contentDesc, null);
        String className = JsonUtils.getString(json, "className");
        Map<String, String> texts = JsonUtils.getStringMapForKey(json, "text");
        Map<String, String> hints = JsonUtils.getStringMapForKey(json, "hint");
        if (texts != null && checkedTextKeys != null) {
            Iterator<String> textKeys = texts.keySet().iterator();
            while (textKeys.hasNext()) {
                String lang = textKeys.next();
                boolean keepText = checkedTextKeys.contains(lang);
                if (!keepText) {
                    textKeys.remove();
                }
            }
        }
        // The check runs after filtering, so a texts map emptied by it is still non-null and still
        // counts. className alone does not satisfy it.
        if (tag == null && resId == null && arId == null && contentDesc == null && texts == null && hints == null) {
            throw new JSONException("Invalid IDParams. Must have a TAG or R_ID or AR_ID or CONTENT_DESC or text or hint");
        }
        String textRegex = JsonUtils.getString(json, "textRegex");
        // A missing or empty textRegex gives textEquals; otherwise the regex string itself is
        // stored as the mode.
        String textMatchMode = textRegex == null || textRegex.isEmpty() ? "textEquals" : textRegex;
        return new ViewIdParams(idType, className, contentDesc, tag, resId, arId, resPkgName, texts, hints, textMatchMode);
    }

    /**
     * Picks the first non-null identifier in the fixed order R_ID, AR_ID, TAG, CONTENT_DESC,
     * className and returns its key name; for example tag plus className gives TAG, and none set
     * gives null.
     */
    public static String identifierTypeOf(String resId, String arId, String tag, String contentDesc, String className) {
        if (resId != null) {
            return "R_ID";
        } else if (arId != null) {
            return "AR_ID";
        } else if (tag != null) {
            return "TAG";
        } else if (contentDesc != null) {
            return "CONTENT_DESC";
        } else if (className != null) {
            return "className";
        } else {
            return null;
        }
    }
}
