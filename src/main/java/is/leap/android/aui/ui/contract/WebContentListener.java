package is.leap.android.aui.ui.contract;

public interface WebContentListener {
    /**
     * Notifies listener the URL of WebView is changed.
     * @param url updated(new) URL.
     */
    void onUrlChanged(String url);

    /**
     * Called when the WebView page has finished loading.
     */
    void onPageLoaded();

    void onPageReset();

    void onPageShown();

    void onPageHidden();
}
