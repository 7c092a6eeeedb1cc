/*
 * Describes one app page as a LeapContext plus an optional previous page id, a flag about that
 * previous page, and a list of stages. The page is either built from JSON or copied from another
 * page.
 */
package is.leap.android.core.data.model;

import java.util.ArrayList;
import java.util.List;

import is.leap.android.core.util.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PageData extends LeapContext {
    public final Integer prevId;
    public final Boolean mustHavePrevPage;
    public final List<Stage> stages;

    private static final String[] REQUIRED_KEYS = new String[]{
            "id", "name"};

    /**
     * Passes nativeIdentifiers before webIdentifiers to the parent, the reverse of this
     * constructor's own parameter order.
     */
    public PageData(int id, String name, Integer prevId, Boolean mustHavePrevPage, List<String> webIdentifiers, List<String> nativeIdentifiers, List<Stage> stages, int screenWeight, TaggedEvents taggedEvents, boolean checkPointFlag, String uniqueId) {
        super(id, name, nativeIdentifiers, webIdentifiers, screenWeight, taggedEvents, checkPointFlag, null, uniqueId, null);
        this.prevId = prevId;
        this.mustHavePrevPage = mustHavePrevPage;
        this.stages = stages;
    }

    /**
     * Builds a new stages list holding the same Stage objects, so adding or removing stages on the
     * copy leaves the source list alone.
     */
    public PageData(PageData page) {
        super(page);
        this.prevId = page.prevId;
        this.mustHavePrevPage = page.mustHavePrevPage;
        this.stages = page.stages == null ? null : new ArrayList<>(page.stages);
    }

    /**
     * id and name are required. Parsing also fails with JSONException when both identifier lists
     * come back null.
     */
    public static PageData fromJson(JSONObject pageObj) throws JSONException {
        JsonUtils.requireKeys(pageObj, REQUIRED_KEYS);

        int pageId = pageObj.getInt("id");
        String pageName = pageObj.getString("name");
        Integer prevId = JsonUtils.getInteger(pageObj, "prevId");
        Boolean mustHavePrevPage = JsonUtils.getBoolean(pageObj, "mustHavePrevPage");
        List<String> webIdentifiers = JsonUtils.getStringList(pageObj, "webIdentifiers", true);
        List<String> nativeIdentifiers = JsonUtils.getStringList(pageObj, "nativeIdentifiers", true);

        if (nativeIdentifiers == null && webIdentifiers == null) {
            throw new JSONException("Invalid Page Object. Must have a native_identifiers or web_identifiers");
        }

        // optString gives an empty string when uniqueID is absent.
        String uniqueID = pageObj.optString("uniqueID");

        List<Stage> stages = null;
        // A missing stages array leaves stages null rather than empty.
        JSONArray stagesArray = pageObj.optJSONArray("stages");
        if (stagesArray != null) {
            stages = new ArrayList<>();
            for (int i = 0; i < stagesArray.length(); i++) {
                JSONObject stageObj = stagesArray.getJSONObject(i);
                Stage stage = Stage.fromJson(stageObj);
                stages.add(stage);
            }
        }

        // Missing, zero or negative weights become 1; for example, a weight of -3 parses as 1.
        int screenWeight = pageObj.optInt("weight", 1);
        if (screenWeight <= 0) {
            screenWeight = 1;
        }

        boolean checkPointFlag = pageObj.optBoolean("checkpoint", false);

        return new PageData(pageId, pageName, prevId, mustHavePrevPage, webIdentifiers, nativeIdentifiers, stages, screenWeight, null, checkPointFlag, uniqueID);
    }
}
