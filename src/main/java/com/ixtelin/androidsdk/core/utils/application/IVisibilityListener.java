package com.ixtelin.androidsdk.core.utils.application;

import android.content.Context;

/**
 * Told when the app as a whole goes to the background (no started activity left) or comes back.
 */
public interface IVisibilityListener {

    void onBecameForeground(Context context, long timestamp);

    void onBecameBackground(Context context, long timestamp);
}
