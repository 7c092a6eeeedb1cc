/*
 * Builds a Paint whose shader repeats a square bitmap tile: a background fill with the
 * sensitive-overlay pattern drawable drawn over it in a foreground colour. The constructor picks
 * both colours, converts the tile size from dp to pixels and hands the tile to a BitmapShader
 * repeating in both directions.
 */
package app.ui.sensitive

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Shader
import androidx.core.content.ContextCompat
import app.ColorUtils
import app.ContextHolder
import app.display.DensityHelper
import app.storage.ColorDefaults
import com.smartlook.sdk.smartlook.R

/**
 * A [Paint] that uses a repeating tiled pattern as a shader.
 */
internal class PatternTilePaint(tileSizeDp: Float, tint: Int? = null) : Paint() {

    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    init {
        // A tint is blended into the default background with factor 0.1 and into the default
        // foreground with 0.5; without one, the defaults are used as they are.
        val (bgColor, dotsColor) = tint
            ?.let {
                ColorUtils.blend(it, ColorDefaults.background(), 0.1f) to
                    ColorUtils.blend(it, ColorDefaults.foreground(), 0.5f)
            }
            ?: ColorDefaults.background() to ColorDefaults.foreground()
        isAntiAlias = true
        shader = BitmapShader(
            createTile(DensityHelper.toPx(tileSizeDp).toInt(), bgColor, dotsColor),
            Shader.TileMode.REPEAT,
            Shader.TileMode.REPEAT
        )
    }

    private fun createTile(tileSizePx: Int, bgColor: Int, fgColor: Int): Bitmap {
        val boundsRect = Rect(0, 0, tileSizePx, tileSizePx)
        val bitmap = Bitmap.createBitmap(tileSizePx, tileSizePx, Bitmap.Config.ARGB_8888)

        // If the drawable cannot be loaded, the tile holds only the background fill.
        val drawable = ContextCompat
            .getDrawable(ContextHolder.context(), R.drawable.smartlook_pattern_sensitive_overlay)
            ?.apply {
                // SRC_ATOP recolours only the drawable's drawn pixels, keeping its pattern shape.
                setColorFilter(fgColor, PorterDuff.Mode.SRC_ATOP)
                bounds = boundsRect
            }

        Canvas(bitmap).apply {
            isAntiAlias = true
            fillPaint.color = bgColor
            drawRect(boundsRect, fillPaint)
            drawable?.draw(this)
        }
        return bitmap
    }
}
