/*
 * Fills the list the adapter reads in place rather than returning a new one: the caller's list is
 * cleared, then refilled.
 */
package group

import androidx.lifecycle.ViewModel
import com.meldatro.apps.teammanager.custom.adapter.CustomMultiItemAdapter
import com.meldatro.apps.teammanager.room.entity.GroupInfo

/**
 * The view model of the groups screen: turns the loaded groups into the rows of the list.
 */
class GroupsViewModel : ViewModel() {

    /** Replaces the rows in items with one group row per group, in the order of groups. */
    fun updateList(items: MutableList<CustomMultiItemAdapter.Item>, groups: List<GroupInfo>?) {
        items.clear()
        // A null groups list leaves items empty, the same as an empty one.
        groups?.forEach { items.add(CustomMultiItemAdapter.Item(GroupsAdapter.TYPE_GROUP, it)) }
    }
}
