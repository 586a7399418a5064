/*
 * Its three methods copy the ItemTouchHelper.Callback signatures, so calls can be handed on
 * unchanged; onSelectedChanged gets a null holder when the gesture ends.
 */
package listener

import androidx.recyclerview.widget.RecyclerView

/** What a list does while its rows are dragged or swiped. */
interface ItemTouchListener {
    fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int)

    fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean

    fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int)
}
