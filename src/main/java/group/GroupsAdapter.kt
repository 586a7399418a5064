/*
 * Builds the group list's rows: whatever view type an item has, onCreateViewHolder makes a
 * GroupViewHolder and hands it the view model, which may be null.
 */
package group

import android.view.ViewGroup
import app.team.viewholder.GroupViewHolder
import base.BaseViewHolder
import com.bumptech.glide.RequestManager
import com.meldatro.apps.teammanager.custom.adapter.CustomMultiItemAdapter

/**
 * The list of the groups screen: one GroupViewHolder row per group.
 */
class GroupsAdapter(
    private val viewModel: GroupsViewModel?,
    private val requestManager: RequestManager
) : CustomMultiItemAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        GroupViewHolder.create(parent, viewModel)

    /**
     * TYPE_GROUP is the type GroupsViewModel.updateList gives each row.
     */
    companion object {
        /** The data type of a group row. */
        const val TYPE_GROUP = 0
    }
}
