/*
 * Callbacks a host gives an assistant view to supply page data and color, and to receive its JS
 * events and size changes.
 */
package is.leap.android.aui.widget.component;

public interface AssistantCallback {
    void onJsEvent(String event, Object payload);
    boolean isReady();
    String getUrl();
    String getLanguagesJson();
    String getBackgroundColor();
    String getHtmlUrl();
    String getTitle();
    void onLayout(int width, int height);
    void onResize(int width, int height);
}
