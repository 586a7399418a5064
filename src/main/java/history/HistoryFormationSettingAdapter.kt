/*
 * View types are not told apart: every row becomes a HistoryFormationSettingViewHolder given the
 * shared HistoryViewModel, whose setHistoryItems tags setting rows TYPE_SETTING.
 */
package history

import android.view.ViewGroup
import base.BaseViewHolder
import com.bumptech.glide.RequestManager
import com.meldatro.apps.teammanager.custom.adapter.CustomMultiItemAdapter
import com.meldatro.apps.teammanager.ui.viewholder.HistoryFormationSettingViewHolder

/** The rows of the history's settings tab: one saved formation setting each. */
class HistoryFormationSettingAdapter(
    val vm: HistoryViewModel,
    val requestManager: RequestManager
) : CustomMultiItemAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return HistoryFormationSettingViewHolder.create(parent, vm)
    }
}
