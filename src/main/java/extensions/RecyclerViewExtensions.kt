/*
 * Scroll helpers for RecyclerView; only scrollToPositionWithOffset depends on the layout manager
 * type.
 */
package extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Jumps (no animation) until the row at [position] is shown. */
fun RecyclerView.moveToPosition(position: Int) {
    scrollToPosition(position)
}

/** Scrolls smoothly back to the top: [offset] is the row to end on, 0 for the first one. */
fun RecyclerView.smoothScrollToTop(offset: Int) {
    smoothScrollToPosition(offset)
}

/** Jumps so that the row at [position] is the first one shown, flush with the list's top edge. */
fun RecyclerView.scrollToPositionWithOffset(position: Int) {
    val manager = layoutManager
    if (manager is LinearLayoutManager) {
        // GridLayoutManager extends LinearLayoutManager, so grids take this path too.
        manager.scrollToPositionWithOffset(position, 0)
    } else {
        // Other layout managers only scroll until the row is visible, not to the top.
        scrollToPosition(position)
    }
}
