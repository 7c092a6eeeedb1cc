/*
 * Stand-in for the Truecaller one-tap sign-in SDK (truecaller-sdk), which no registry serves. It
 * reports one-tap sign-in as not available (isUsable() is false), so the app falls back to OTP
 * sign-in; a profile request answers at once with onFailureProfileShared.
 */
package com.truecaller.android.sdk;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public class TruecallerSDK {

    private static TruecallerSDK instance;

    private final TruecallerSdkScope scope;

    private TruecallerSDK(TruecallerSdkScope scope) {
        this.scope = scope;
    }

    public static void init(TruecallerSdkScope scope) {
        instance = new TruecallerSDK(scope);
    }

    /** Before init (or after clear) this gives an instance with no callback, which is never usable. */
    public static TruecallerSDK getInstance() {
        if (instance == null) {
            instance = new TruecallerSDK(null);
        }
        return instance;
    }

    public static void clear() {
        instance = null;
    }

    public boolean isUsable() {
        return false;
    }

    public void getUserProfile(FragmentActivity activity) {
        if (scope != null) {
            scope.callback.onFailureProfileShared(new TrueError(TrueError.ERROR_TYPE_NOT_AVAILABLE));
        }
    }

    /** No profile screen is ever opened, so no result belongs to this SDK. */
    public boolean onActivityResultObtained(FragmentActivity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }
}
