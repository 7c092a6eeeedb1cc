package com.ixtelin.androidsdk.plugins.realtimeui;

import android.view.View;

/**
 * Lets the app give the view an in-line message is shown in when no activity is known.
 */
public interface OnBeforeShowListener {
    View getView();
}
