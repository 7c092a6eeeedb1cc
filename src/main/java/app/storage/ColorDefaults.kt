package app.storage

import android.graphics.Color

/**
 * Default colours of the pattern that covers sensitive views in recordings: a light grey
 * background with dark grey dots.
 */
object ColorDefaults {
    fun background(): Int = Color.rgb(0xE0, 0xE0, 0xE0)

    fun foreground(): Int = Color.rgb(0x61, 0x61, 0x61)
}
