/*
 * Turns CustomMultiItemAdapter items into rows, choosing a view holder from each item's type
 * constant. Every holder gets the shared FormationViewModel, and chip holders also get the
 * optional drag listener. The view model fills or edits the item list, then refreshItems redraws
 * it. getMemberInfoList reads the members back out of the chip items.
 */
package formation

import android.view.View
import android.view.ViewGroup
import app.team.viewholder.FormationViewHolder
import app.team.viewholder.MemberCardViewHolder
import app.team.viewholder.MemberViewHolder
import base.BaseViewHolder
import com.bumptech.glide.RequestManager
import com.meldatro.apps.teammanager.custom.adapter.CustomMultiItemAdapter
import com.meldatro.apps.teammanager.room.entity.MemberInfo

/**
 * The rows of the formation screen's lists (member chips) and of the result screen (one card per team).
 */
class MemberAdapter(
    val vm: FormationViewModel,
    val requestManager: RequestManager,
    val dragListener: View.OnDragListener? = null
) : CustomMultiItemAdapter() {

    /**
     * viewType is the type given by createItem, fillList or reloadResults: 1 and 2 are chips and 4
     * is a result card. Any other value throws, so a new type needs a branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_MEMBER -> MemberViewHolder.create(parent, vm, dragListener)
            TYPE_MEMBER_CARD -> MemberCardViewHolder.create(parent, vm, dragListener)
            TYPE_FORMATION_RESULT -> FormationViewHolder.create(parent, vm)
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    /** Shows the items as they are now. */
    fun refreshItems() {
        // Rebinds every row, which is needed after the view model's fillList, reloadResults or
        // updateResults, because those change the list without notifying the adapter.
        notifyDataSetChanged()
    }

    /** The members of the chip items, in list order (a formation page's participants or a team). */
    fun getMemberInfoList(): MutableList<MemberInfo> = items.mapNotNull { it.data as? MemberInfo }.toMutableList()

    /**
     * These values must match the type numbers passed to FormationViewModel.createItem and
     * fillList.
     */
    companion object {
        /** A participant chip of the auto/manual seed pages (MemberViewHolder). */
        const val TYPE_MEMBER = 1

        /** A participant chip of the random page (MemberCardViewHolder). */
        const val TYPE_MEMBER_CARD = 2

        /** A result card: one team of the formation result (FormationViewHolder). */
        const val TYPE_FORMATION_RESULT = 4
    }
}
