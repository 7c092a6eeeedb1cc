package com.cydaren.app.ui.base;

/**
 * Contract for an activity that can navigate when given a deep-link string.
 */
public interface RouterActivity {
    void navigateToDeepLink(String deepLink);
}
