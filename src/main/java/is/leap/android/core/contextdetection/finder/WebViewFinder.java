/*
 * Finds a WebView in an activity's view tree from a list of lookup rules. Only rules whose
 * activity name equals the current activity's canonical class name are tried, in list order, and
 * the first view found that is a WebView is returned. Each rule finds a view by canonical class
 * name, by resource id in the app or android package, or by tag.
 */
package is.leap.android.core.contextdetection.finder;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;

import is.leap.android.core.data.model.ActivityIdParams;

import java.util.List;

public class WebViewFinder {
    private static View findViewByQuery(View root, Resources resources, String pkgName, ActivityIdParams webViewIdParams) {
        if (webViewIdParams == null) return null;

        String idType = webViewIdParams.idType;
        // Class-name lookup runs before the null root check, as findViewByClassName returns null
        // for a null root itself.
        if ("className".equals(idType)) {
            return ViewFinder.findViewByClassName(root, webViewIdParams.className);
        }
        if (root == null) return null;
        String resId = webViewIdParams.resId;
        // AR_ID rules name a platform id, so the name comes from arId and resolves in the android
        // package.
        if ("AR_ID".equals(idType)) {
            resId = webViewIdParams.arId;
            pkgName = "android";
        }

        switch (idType) {
            case "R_ID":
            case "AR_ID":
                return root.findViewById(resources.getIdentifier(resId, "id", pkgName));
            case "TAG":
                return root.findViewWithTag(webViewIdParams.tag);
        }
        return null;
    }

    public static WebView findWebView(String pkgName, Activity currentActivity, View root, Resources resources, List<ActivityIdParams> webViewIdParams) {
        if (root == null || webViewIdParams == null || webViewIdParams.isEmpty()) return null;
        for (ActivityIdParams webViewIdParam : webViewIdParams) {
            if (!webViewIdParam.activityName.equals(currentActivity.getClass().getCanonicalName())) continue;
            View view = findViewByQuery(root, resources, pkgName, webViewIdParam);
            // A rule that finds a view which is not a WebView is skipped, so later rules still get
            // a chance.
            if (view instanceof WebView) {
                return (WebView) view;
            }
        }
        return null;
    }
}
