package is.leap.android.aui.controller.assist.listener;

import is.leap.android.core.data.model.WebContentAction;

/**
 * What the user did on a shown assist.
 */
public interface ActionListener {
    void onEvent(String event, Object baggage);

    void onViewEvent(String event);

    void onWebAction(WebContentAction action);
}
