package com.cydaren.app;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * gif-drawable decodes GIFs in native code built only for Android devices, which Robolectric can't
 * load. With the package instrumented (its native methods then do nothing), this shadow gives every
 * GIF a size of 1 x 1, so a GifDrawable can be made and shows an empty frame.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    @Implementation
    protected static int getWidth(long gifInfoPtr) {
        return 1;
    }

    @Implementation
    protected static int getHeight(long gifInfoPtr) {
        return 1;
    }
}
