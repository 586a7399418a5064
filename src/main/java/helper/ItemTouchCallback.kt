/*
 * Moves a dragged row within the adapter's items list and tells the RecyclerView, first passing
 * each step to the adapter's touchCallback when one is set. ItemTouchHelper calls onMove once for
 * each row passed, so a long drag arrives as many one-step moves.
 */
package helper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.meldatro.apps.teammanager.custom.adapter.CustomMultiItemAdapter
import java.util.Collections

/**
 * Drags the rows of a CustomMultiItemAdapter up and down and tells the adapter's touch callback
 * of every step. Drags start only from a row's handle (the screen calls ItemTouchHelper.startDrag),
 * not from a long press on the row; rows are not swiped away.
 */
class ItemTouchCallback(private val adapter: CustomMultiItemAdapter) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    /** The screen moves its own list first; then the row moves in the adapter. */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        // A holder that is being removed or is not yet laid out reports NO_POSITION; returning
        // false leaves the list untouched.
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
            return false
        }
        adapter.touchCallback?.onMove(recyclerView, viewHolder, target)
        // Swapping neighbours shifts every row in between by one, so [A, B, C, D] moved from 1 to
        // 3 becomes [A, C, D, B], and moved from 3 to 1 becomes [A, D, B, C].
        if (from < to) {
            for (i in from until to) {
                Collections.swap(adapter.items, i, i + 1)
            }
        } else {
            for (i in from downTo to + 1) {
                Collections.swap(adapter.items, i, i - 1)
            }
        }
        // Told only after the swaps, so the adapter's data already matches the move it animates.
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.touchCallback?.onSwiped(viewHolder, direction)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        adapter.touchCallback?.onSelectedChanged(viewHolder, actionState)
    }
}
