package app.model

import android.graphics.drawable.Drawable

/**
 * Drawable extracted from a view, optionally flagged as coming from an ImageView.
 */
data class ExtractedDrawable(
    val drawable: Drawable,
    val isImageViewDrawable: Boolean = false,
)
