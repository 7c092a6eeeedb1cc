package is.leap.android.aui.ui.contract;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

/**
 * Gives access to the WebView, activity and content view that host the web content.
 */
public interface ContentHost {

    /**
     * @return the {@link WebView} that displays the contents.
     */
    WebView getWebView();

    /**
     * @return the current activity.
     */
    Activity getActivity();

    /**
     * @return the view that holds the contents.
     */
    View getContentView();

}
