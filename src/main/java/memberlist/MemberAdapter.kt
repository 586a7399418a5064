/*
 * Every row becomes a MemberItemViewHolder given the shared MembersViewModel, whatever its view
 * type; TYPE_MEMBER is the type MembersViewModel.updateMembers gives rows.
 */
package memberlist

import android.view.ViewGroup
import app.team.viewholder.MemberItemViewHolder
import base.BaseViewHolder
import com.bumptech.glide.RequestManager
import com.meldatro.apps.teammanager.custom.adapter.CustomMultiItemAdapter

/**
 * The members list: one MemberItemViewHolder row per member.
 */
class MemberAdapter(
    val vm: MembersViewModel,
    val requestManager: RequestManager
) : CustomMultiItemAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return MemberItemViewHolder.create(parent, vm)
    }

    companion object {
        const val TYPE_MEMBER = 0
    }
}
