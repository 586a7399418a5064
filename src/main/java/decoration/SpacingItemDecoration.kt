/*
 * Gives every item in a RecyclerView the same offset on all four sides, taken from one fixed
 * spacing in pixels.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing around the items of a grid (the member chips of the formation pages): half of
 * [spacing] on every side of each item, so neighbours end up [spacing] pixels apart.
 */
class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Integer division: a spacing of 7 gives 3 per side, so neighbours end up 6 apart, not 7.
        val half = spacing / 2
        outRect.set(half, half, half, half)
    }
}
