/*
 * Holds the identifiers used to match an activity screen. fromJson parses them from JSON and
 * derives idType through ViewIdParams.identifierTypeOf. equals compares only the fields that are
 * set on the receiving instance.
 */
package is.leap.android.core.data.model;

import is.leap.android.core.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityIdParams {

    public final String activityName;
    public final String resId;
    public final String arId;
    public final String tag;
    public final String className;
    public final String url;
    public final String idType;

    public ActivityIdParams(String activityName, String resId, String arId, String tag, String className, String url, String identifierType) {
        this.activityName = activityName;
        this.resId = resId;
        this.arId = arId;
        this.tag = tag;
        this.className = className;
        this.url = url;
        this.idType = identifierType;
    }

    /**
     * Returns null for null input. activityName is required, because getString throws when it is
     * missing. url is optional and does not count toward the identifier check below.
     */
    public static ActivityIdParams fromJson(JSONObject json) throws JSONException {
        if (json == null) return null;
        String activityName = json.getString("activityName");
        String resId = JsonUtils.getString(json, "R_ID");
        String arId = JsonUtils.getString(json, "AR_ID");
        String tag = JsonUtils.getString(json, "TAG");
        String className = JsonUtils.getString(json, "className");
        String url = JsonUtils.getString(json, "url");
        if (tag == null && resId == null && arId == null && className == null) {
            throw new JSONException("Invalid IDParams. Must have a TAG or R_ID or AR_ID or className");
        }
        // contentDesc is passed as null, so the type falls to className only when R_ID, AR_ID and
        // TAG are all absent; for example R_ID plus TAG yields R_ID.
        String idType = ViewIdParams.identifierTypeOf(resId, arId, tag, null, className);
        return new ActivityIdParams(activityName, resId, arId, tag, className, url, idType);
    }

    @Override
    public boolean equals(Object o) {

        if (o == null) return false;

        ActivityIdParams other = (ActivityIdParams)o;

        // A null field on this instance matches any value in other, and idType is never compared,
        // so a.equals(b) can be true while b.equals(a) is false.
        if (activityName != null && !activityName.equals(other.activityName)) {
            return false;
        }
        if (className != null && !className.equals(other.className)) {
            return false;
        }
        if (arId != null && !arId.equals(other.arId)) {
            return false;
        }
        if (resId != null && !resId.equals(other.resId)) {
            return false;
        }
        if (tag != null && !tag.equals(other.tag)) {
            return false;
        }
        if (url != null && !url.equals(other.url)) {
            return false;
        }
        return true;
    }
}
