package app.model

import android.graphics.Bitmap
import app.storage.capture.rendering.RenderingData

/**
 * Frame payload that bundles a bitmap with its optional [RenderingData].
 */
data class FrameBundle(
    val frame: Bitmap,
    val renderingData: RenderingData?,
)
