/*
 * Extension helpers that scale, pad, intersect and subtract android.graphics.Rect values, some in
 * place and some into new rects. subtract splits a rect into up to four non-empty strips around
 * another rect. intersectsWithTolerance relies on addPadding to shrink the compared rect.
 */
package app.ui.util

import app.ui.display.DensityHelper
import android.graphics.Rect
import android.graphics.RectF

@JvmField
val defaultTolerancePx = DensityHelper.dpToPx(2f).toInt()

/**
 * Mutates this rect, and each edge is truncated toward zero, so (3,3,7,7) scaled by 0.5 becomes
 * (1,1,3,3).
 */
fun Rect.scale(factor: Float) {
    left = (left * factor).toInt()
    top = (top * factor).toInt()
    right = (right * factor).toInt()
    bottom = (bottom * factor).toInt()
}

fun Rect.toRectF() : RectF {
    return RectF(this)
}

fun Rect.intersectWith(other: Rect?): Rect? {
    val intersection = Rect(this)
    // A null other returns an unchanged copy; intersect() only ever modifies the copy.
    return if (other == null || intersection.intersect(other)) {
        intersection
    } else {
        null
    }
}

private fun Rect.leftPart(other: Rect): Rect? =
    Rect(left, top, maxOf(left, other.left), bottom).nonEmptyOrNull()

private fun Rect.topPart(other: Rect): Rect? =
    Rect(left, top, right, maxOf(top, other.top)).nonEmptyOrNull()

private fun Rect.rightPart(other: Rect): Rect? =
    Rect(minOf(right, other.right), top, right, bottom).nonEmptyOrNull()

private fun Rect.bottomPart(other: Rect): Rect? =
    Rect(left, minOf(bottom, other.bottom), right, bottom).nonEmptyOrNull()

fun Rect.subtract(subtracted: Rect): List<Rect>? =
    when {
        isEmpty() || this == subtracted -> null
        // No overlap, or an empty overlap, returns a copy of this rect whole.
        intersectWith(subtracted)?.isEmpty() != false -> listOf(Rect(this))
        else -> buildList {
            leftPart(subtracted)?.let(::add)
            topPart(subtracted)?.let(::add)
            rightPart(subtracted)?.let(::add)
            bottomPart(subtracted)?.let(::add)
        }
    }

private fun Rect.nonEmptyOrNull(): Rect? = if (isEmpty) null else this

fun RectF.toRect(): Rect = Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())

fun Rect.addPadding(padding: Int) {
    left += padding
    top += padding
    right -= padding
    bottom -= padding
}

fun Rect.addPadding(padding: Rect) {
    left += padding.left
    top += padding.top
    right -= padding.right
    bottom -= padding.bottom
}

fun Rect.addPadding(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
) {
    this.left += left
    this.top += top
    this.right -= right
    this.bottom -= bottom
}

fun Rect.intersectsWithTolerance(
    intersectsWith: Rect,
    tolerance: Int = defaultTolerancePx,
): Boolean {
    // Positive tolerance shrinks the copy, so edges that only touch within the tolerance do not
    // count as intersecting.
    val rect = Rect(intersectsWith)
    rect.addPadding(tolerance)
    return Rect.intersects(this, rect)
}
