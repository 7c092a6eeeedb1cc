/*
 * Describes web content as a base URL and a set of content paths, either parsed from JSON or
 * merged from several bundles.
 */
package is.leap.android.core.data.model;

import is.leap.android.core.util.JsonUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class WebBundle {
    public final String baseUrl;
    public final Set<String> content;

    public WebBundle(String baseUrl, Set<String> content) {
        this.baseUrl = baseUrl;
        this.content = content;
    }

    /**
     * Unions all content paths and takes the base URL of the last bundle. For bundles (a, {x}) and
     * (b, {x, y}) the result is (b, {x, y}). Null or empty input gives null.
     */
    public static WebBundle merge(List<WebBundle> bundles){
        if(bundles == null || bundles.isEmpty())
            return null;

        Set<String> paths = new HashSet<>();
        String basePath = null;
        for(WebBundle bundle : bundles){
            basePath = bundle.baseUrl;
            paths.addAll(bundle.content);
        }

        return new WebBundle(basePath, paths);
    }

    public static WebBundle parse(JSONObject bundleJSON) throws JSONException {
        if(bundleJSON == null) return null;

        // baseUrl is required and throws when absent; a null bundleJSON has already returned null.
        String baseUrl = bundleJSON.getString("baseUrl");
        Set<String> paths = JsonUtils.getStringSet(bundleJSON, "content", false);
        return new WebBundle(baseUrl, paths);
    }
}
