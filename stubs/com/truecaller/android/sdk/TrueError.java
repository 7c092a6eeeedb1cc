/*
 * Stand-in for the Truecaller SDK's error (see TruecallerSDK).
 */
package com.truecaller.android.sdk;

public class TrueError {

    /** One-tap sign-in is not available on this device. */
    public static final int ERROR_TYPE_NOT_AVAILABLE = 1;

    private final int errorType;

    public TrueError(int errorType) {
        this.errorType = errorType;
    }

    public int getErrorType() {
        return errorType;
    }
}
