/*
 * Immutable record of one view's full and visible bounds, its tree depth, and the hashes linking
 * it to its parent and scrollable parent.
 */
package app.rendering.data

import android.graphics.Rect
import android.view.View

internal data class RenderingItem(
        val fullViewRect: Rect,
        val visibleViewRect: Rect,
        val treeDepth: Int,
        val view: View,
        val hash: String,
        val parentHash: String?,
        val scrollableParentHash: String,
        val isRecyclerViewItem: Boolean
)
