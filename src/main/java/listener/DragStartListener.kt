/*
 * A fun interface, so a Kotlin lambda that takes the row's holder can implement it.
 */
package listener

import base.BaseViewHolder

/** Starts dragging a row, when its handle is touched. */
fun interface DragStartListener {
    fun onStartDrag(viewHolder: BaseViewHolder)
}
