/*
 * Maps string keys to ViewInfo records. It starts with one entry from the constructor and grows
 * through putViewInfo, which replaces any earlier entry under the same key.
 */
package is.leap.android.core.data.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewInfoMap {

    public final Map<String, ViewInfo> views;

    public ViewInfoMap(final String rId, final ViewInfo viewInfo) {
        final HashMap<String, ViewInfo> map = new HashMap<>();
        map.put(rId, viewInfo);
        this.views = map;
    }

    public ViewInfo getViewInfo(final String rId) {
        return this.views.get(rId);
    }

    /**
     * Keys with no record are skipped, so the result keeps the order of rIds but may be shorter.
     */
    public List<ViewInfo> getViewInfos(final List<String> rIds) {
        List<ViewInfo> viewList = new ArrayList<>();
        for (String key : rIds) {
            ViewInfo viewInfo = views.get(key);
            if (viewInfo == null) continue;
            viewList.add(viewInfo);
        }
        return viewList;
    }

    public void putViewInfo(final String rId, final ViewInfo info) {
        this.views.put(rId, info);
    }
}
