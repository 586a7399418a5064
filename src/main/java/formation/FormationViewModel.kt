/*
 * Holds the formation screen's choices (team count, seed group count and whether grades show) as
 * LiveData that the views observe, changed only through the setters here. It also builds the
 * adapter items: member chips for the formation pages and one result card per team for the result
 * screen. Neither builder notifies an adapter, so the caller must redraw the list afterwards.
 * updateResults only edits cards that reloadResults has already put in the list, so reloadResults
 * must run first.
 */
package formation

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meldatro.apps.teammanager.custom.adapter.CustomMultiItemAdapter
import com.meldatro.apps.teammanager.data.FormationData
import com.meldatro.apps.teammanager.room.entity.MemberInfo
import common.utils.AppUtils

/**
 * The state of the formation screen, its pages and the result screen.
 */
class FormationViewModel : ViewModel() {

    //region Formation pages
    private val _teamCount = MutableLiveData(3)
    /** The team count chosen on a page (2..26). */
    val teamCount: LiveData<Int> get() = _teamCount

    private val _seedCount = MutableLiveData(5)
    /** The seed group count chosen on the manual page (2..5). */
    val seedCount: LiveData<Int> get() = _seedCount

    /**
     * Starts false, so chips hide grades until the switch is set; it is read back only through
     * getDisplayFlag.
     */
    private val displayFlag = MutableLiveData(false)

    /**
     * The count is stored unchecked; setting .value must happen on the main thread, as LiveData
     * requires.
     */
    fun setTeamCount(count: Int) {
        _teamCount.value = count
    }

    fun setSeedCount(count: Int) {
        _seedCount.value = count
    }

    /** The grade switch of a page: whether the member chips show the grades. */
    fun setShowGrades(isChecked: Boolean) {
        displayFlag.value = isChecked
    }

    fun getDisplayFlag(): LiveData<Boolean> = displayFlag

    /** A chip item of [type] (1 = auto/manual page chip, 2 = random page chip) for [member]. */
    fun createItem(member: MemberInfo, type: Int): CustomMultiItemAdapter.Item {
        return CustomMultiItemAdapter.Item(type, member)
    }

    /** Appends one chip item of [type] per member to [items]. */
    fun fillList(items: ArrayList<CustomMultiItemAdapter.Item>, members: MutableList<MemberInfo>?, type: Int) {
        // A null members list adds nothing, and items is not cleared first, so filling the same
        // list twice duplicates every chip.
        members?.forEach { items.add(createItem(it, type)) }
    }
    //endregion

    //region Result screen
    /**
     * Fills [items] with one result card per team of [data] (adapter positions 0..teamCount-1):
     * each card is a shallow copy of [data] with its team index, a colour and the level flag.
     */
    fun reloadResults(activity: Activity?, items: ArrayList<CustomMultiItemAdapter.Item>, data: FormationData?) {
        // Clearing first drops the previous result's cards; for null data the list is left empty.
        items.clear()
        if (data == null) return
        // For example, a teamCount of 3 gives cards with indexes 0, 1 and 2, each with a new
        // random colour, so every reload recolours the teams, unlike updateResults.
        for (i in 0 until data.teamCount) {
            val card = data.clone()
            card.index = i
            card.color = AppUtils.randomColor()
            card.isLevel = data.isLevel
            items.add(CustomMultiItemAdapter.Item(MemberAdapter.TYPE_FORMATION_RESULT, card))
        }
    }

    /** Gives every result card in [items] the level flag of [data]; colours and teams stay. */
    fun updateResults(items: ArrayList<CustomMultiItemAdapter.Item>, data: FormationData?) {
        // A null data sets every card's flag to false; items whose data is not a FormationData are
        // skipped.
        for (item in items) {
            (item.data as? FormationData)?.isLevel = data?.isLevel ?: false
        }
    }
    //endregion
}
