package com.ixtelin.androidsdk.plugins.realtimeui.inline;

import android.graphics.drawable.Drawable;

/**
 * Base of the plain shapes drawn around in-line messages; a shape draws its own path.
 */
abstract class BaseShapeDrawable extends Drawable {
}
