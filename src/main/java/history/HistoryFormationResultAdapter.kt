/*
 * View types are not told apart: every row becomes a HistoryFormationResultViewHolder given the
 * shared HistoryViewModel, whose setHistoryItems tags result rows TYPE_RESULT.
 */
package history

import android.view.ViewGroup
import base.BaseViewHolder
import com.bumptech.glide.RequestManager
import com.meldatro.apps.teammanager.custom.adapter.CustomMultiItemAdapter
import com.meldatro.apps.teammanager.ui.viewholder.HistoryFormationResultViewHolder

/** The rows of the history's results tab: one saved formation result each. */
class HistoryFormationResultAdapter(
    val vm: HistoryViewModel,
    val requestManager: RequestManager
) : CustomMultiItemAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return HistoryFormationResultViewHolder.create(parent, vm)
    }
}
