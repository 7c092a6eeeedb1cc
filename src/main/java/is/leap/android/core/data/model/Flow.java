/*
 * Models a flow parsed from JSON, with its pages split into web and non-web lists by
 * PageData.hasWebIdentifiers. The copy constructor gives the copy new lists and new PageData
 * objects, while the flowText map is shared with the source.
 */
package is.leap.android.core.data.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import is.leap.android.core.util.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Flow {

    public final int id;
    public final String name;
    public final String type;
    public final Map<String,String> flowText;
    public final String firstStep;
    public List<PageData> nonWebPages;
    public List<PageData> webPages;

    public Flow(final int id, final String name, final String type, final Map<String,String> flowText, final List<PageData> nonWebPages, final List<PageData> webPages, final String firstStep) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.flowText = flowText;
        this.nonWebPages = nonWebPages;
        this.webPages = webPages;
        this.firstStep = firstStep;
    }

    /**
     * Null pages are dropped, and a null source list stays null in the copy.
     */
    public Flow(final Flow other) {
        this.id = other.id;
        this.name = other.name;
        this.type = other.type;
        this.flowText = other.flowText;
        this.firstStep = other.firstStep;
        if (other.nonWebPages != null) {
            this.nonWebPages = new ArrayList<>();
            for (final PageData page : other.nonWebPages) {
                if (page != null) {
                    this.nonWebPages.add(new PageData(page));
                }
            }
        }
        if (other.webPages != null) {
            this.webPages = new ArrayList<>();
            for (final PageData page : other.webPages) {
                if (page != null) {
                    this.webPages.add(new PageData(page));
                }
            }
        }
    }

    private static final String[] requiredKeys = new String[]{
            "id",
            "name"
    };

    /**
     * Throws JSONException through requireKeys when id or name is missing; type and firstStep
     * default to empty strings.
     */
    public static Flow fromJson(JSONObject json) throws JSONException {
        JsonUtils.requireKeys(json, requiredKeys);
        int id = json.getInt("id");
        String name = json.getString("name");
        String type = json.optString("type");

        // flowText is never null here: a missing flowText object yields an empty map.
        Map<String,String> flowText = new HashMap<>();
        JSONObject flowTextJson = json.optJSONObject("flowText");
        if (flowTextJson != null) {
            for (Iterator<String> iter = flowTextJson.keys(); iter.hasNext();) {
                String key = iter.next();
                String value = flowTextJson.getString(key);
                flowText.put(key, value);
            }
        }

        String firstStep = json.optString("firstStep");

        // Both page lists stay null when there is no pages array. When there is one, both are
        // non-null (possibly empty), and each page lands in exactly one of them.
        List<PageData> nonWebPages = null;
        List<PageData> webPages = null;
        JSONArray pagesJson = json.optJSONArray("pages");
        if (pagesJson != null) {
            nonWebPages = new ArrayList<>();
            webPages = new ArrayList<>();
            for (int i = 0; i < pagesJson.length(); i++) {
                JSONObject pageDataJson = pagesJson.getJSONObject(i);
                final PageData pageData = PageData.fromJson(pageDataJson);
                if (pageData.hasWebIdentifiers) {
                    webPages.add(pageData);
                } else {
                    nonWebPages.add(pageData);
                }
            }
        }
        return new Flow(id, name, type, flowText, nonWebPages, webPages, firstStep);
    }
}
