/*
 * Declares two main-thread hooks, one after an action is shown and one after it is dismissed.
 */
package com.ixtelin.androidsdk.plugins.realtimeui;

import android.os.Bundle;

import androidx.annotation.MainThread;

public interface ApxActionCallbacks {

    @MainThread
    void onAfterShowAction(Bundle actionInfo);

    @MainThread
    void onAfterDismissAction(Bundle actionInfo);
}
