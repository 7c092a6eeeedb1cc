/*
 * Rebuilds a StaticLayout for a caller-chosen width from a TextView's displayed text, paint,
 * alignment, line spacing, ellipsizing, max lines and text direction. createStaticLayout gathers
 * these values through the private helpers. resolveAlignment first asks the TextView by reflection
 * and falls back to gravity. textDirectionHeuristic maps the view's text direction setting to a
 * heuristic. The Builder path is used from API 23, and the deprecated constructor below that.
 */
package app.ui.util

import app.ui.ReflectionHelper
import android.annotation.SuppressLint
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.view.Gravity
import android.view.View
import android.widget.TextView

fun TextView.createStaticLayout(width: Int): StaticLayout {
    // Uses the transformed text, such as password dots, so the layout matches what is shown.
    val mText = this.transformedText()
    val paint = this.paint
    val end = mText.length
    val alignment = this.resolveAlignment()
    val direction = this.textDirectionHeuristic()
    val spacingmult = this.lineSpacingMultiplier
    val spacingadd = this.lineSpacingExtra
    // Font padding is never included, whatever the view's own setting.
    val includepad = false
    val ellipsizedWidth = width
    val where = this.ellipsize
    val maxLines = this.maxLines
    val layout: StaticLayout

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val builder = StaticLayout
            .Builder
            .obtain(mText, 0, end, paint, width)
            .setAlignment(alignment)
            .setLineSpacing(spacingadd, spacingmult)
            .setIncludePad(includepad)
            .setMaxLines(maxLines)
            .setEllipsize(where)
            .setTextDirection(TextDirectionHeuristics.LTR)

        if (direction != null) {
            builder.setTextDirection(direction)
        }

        layout = builder.build()
    } else {
        // This constructor takes no max lines or text direction, so those two settings are not
        // applied on this path.
        @Suppress("DEPRECATION")
        layout = StaticLayout(
            mText,
            0,
            end,
            paint,
            width,
            alignment,
            spacingmult,
            spacingadd,
            includepad,
            where,
            ellipsizedWidth
        )
    }

    return layout
}

/**
 * Maps the view's textDirection to a heuristic; first-strong and inherit follow the layout
 * direction, so INHERIT in an RTL layout gives FIRSTSTRONG_RTL.
 */
private fun TextView.textDirectionHeuristic(): TextDirectionHeuristic? {
    var result: TextDirectionHeuristic? = null

    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
        val defaultIsRtl = this.layoutDirection == View.LAYOUT_DIRECTION_RTL

        when (this.textDirection) {
            View.TEXT_DIRECTION_RTL -> result = TextDirectionHeuristics.RTL
            View.TEXT_DIRECTION_LTR -> result = TextDirectionHeuristics.LTR
            View.TEXT_DIRECTION_LOCALE -> result = TextDirectionHeuristics.LOCALE
            View.TEXT_DIRECTION_ANY_RTL -> result = TextDirectionHeuristics.ANYRTL_LTR
            View.TEXT_DIRECTION_FIRST_STRONG_LTR -> result = TextDirectionHeuristics.FIRSTSTRONG_LTR
            View.TEXT_DIRECTION_FIRST_STRONG_RTL -> result = TextDirectionHeuristics.FIRSTSTRONG_RTL
            View.TEXT_DIRECTION_FIRST_STRONG,
            View.TEXT_DIRECTION_INHERIT -> if (defaultIsRtl) {
                result = TextDirectionHeuristics.FIRSTSTRONG_RTL
            } else {
                result = TextDirectionHeuristics.FIRSTSTRONG_LTR
            }
            else ->
                // Fall back to a first-strong heuristic that follows the layout direction
                if (defaultIsRtl) {
                    result = TextDirectionHeuristics.FIRSTSTRONG_RTL
                } else {
                    result = TextDirectionHeuristics.FIRSTSTRONG_LTR
                }
        }
    }
    return result
}

fun TextView.transformedText(): String {
    // Falls back to the raw text when no transformation method is set or it returns null.
    return transformationMethod?.getTransformation(text, this)?.toString()
        ?: text.toString()
}

@SuppressLint("RtlHardcoded")
private fun TextView.resolveAlignment(): Layout.Alignment {
    // Prefer the alignment the TextView computes itself; otherwise derive it from the gravity
    val layoutAlignment: Layout.Alignment? = try {
        // getLayoutAlignment is called by reflection; any exception yields null and triggers the
        // gravity fallback below.
        ReflectionHelper.callMethod<Layout.Alignment>(
            clazz = TextView::class.java,
            receiver = this,
            name = "getLayoutAlignment",
            Layout.Alignment::class.java
        )
    } catch (ex: Exception) {
        null
    }

    val alignment = layoutAlignment
        ?: when (this.gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
            Gravity.CENTER_HORIZONTAL,
            Gravity.CENTER -> Layout.Alignment.ALIGN_CENTER
            Gravity.LEFT,
            Gravity.START -> Layout.Alignment.ALIGN_NORMAL
            Gravity.RIGHT,
            Gravity.END -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_NORMAL
        }

    return alignment
}
