/*
 * RecyclerView asks getItemOffsets for every row on each layout. setDrawable stores the edge
 * margins and invalidates the decorations, so the new values apply on the next layout. Rows
 * between the edges get only [size] on their leading side.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space around the rows of a list: [size] between two rows along [orientation]
 * (RecyclerView.VERTICAL = 1, HORIZONTAL = 0), and the margins set by [setDrawable] at the
 * list's edges (start/end margins before the first row and after the last).
 */
class DividerDecoration(private val orientation: Int, private val size: Int) : RecyclerView.ItemDecoration() {

    private var left = 0
    private var top = 0
    private var right = 0
    private var bottom = 0

    /** The margins of [recyclerView]'s rows: left, top (before the first row), right, bottom (after the last). */
    fun setDrawable(recyclerView: RecyclerView, left: Int, top: Int, right: Int, bottom: Int) {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
        recyclerView.invalidateItemDecorations()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A row being removed can report NO_POSITION (-1). That matches neither edge, so such a
        // row gets [size].
        val position = parent.getChildAdapterPosition(view)
        val last = state.itemCount - 1
        if (orientation == RecyclerView.VERTICAL) {
            // For example, with 3 rows, size 8 and top/bottom 16: row 0 gets top 16, row 1 gets
            // top 8, and row 2 gets top 8 and bottom 16. A single row gets both margins.
            outRect.set(left, if (position == 0) top else size, right, if (position == last) bottom else 0)
        } else {
            // The same rule turned sideways: left and right are the edge margins, while top and
            // bottom apply to every row.
            outRect.set(if (position == 0) left else size, top, if (position == last) right else 0, bottom)
        }
    }
}
