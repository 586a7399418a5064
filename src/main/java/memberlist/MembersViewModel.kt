/*
 * Only selectMode starts with a value (false); observers of the other three hear nothing until
 * their first set. setSelectMode always drives selectMode and the select controls with the same
 * value, and each setter uses LiveData.value, so it must run on the main thread.
 */
package memberlist

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meldatro.apps.teammanager.custom.adapter.CustomMultiItemAdapter
import com.meldatro.apps.teammanager.room.entity.MemberInfo

/**
 * The members screen's view model: whether the screen picks members for a formation, which row
 * was just (de)selected, and when the list must be reloaded after a row changed the database.
 */
class MembersViewModel : ViewModel() {

    private val selectModeData = MutableLiveData(false)
    private val selectVisibleData = MutableLiveData<Boolean>()
    private val memberData = MutableLiveData<MemberInfo>()
    private val reloadData = MutableLiveData<Boolean>()

    /** True while the screen picks members (rows show a check box). */
    val selectMode: LiveData<Boolean> get() = selectModeData

    /** Tells the screen to show the controls of select mode. */
    val selectVisibleLiveData: LiveData<Boolean> get() = selectVisibleData

    /** The member whose row was just selected or deselected. */
    val memberLiveData: LiveData<MemberInfo> get() = memberData

    /** True when a row changed the database: the screen reloads its list and drops the selection. */
    val reloadLiveData: LiveData<Boolean> get() = reloadData

    fun setSelectMode(selectMode: Boolean) {
        selectModeData.value = selectMode
        selectVisibleData.value = selectMode
    }

    /**
     * Bound to the main looper when the view model is built, whatever thread later calls
     * updateMembers.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Puts members into the adapter's items, each one selected when checked is true. The screen
     * calls this from its loading coroutine and then tells the adapter on the main thread; the rows
     * are swapped on the main thread too, just before that, so the list never lays out rows it was
     * not told of.
     */
    fun updateMembers(items: ArrayList<CustomMultiItemAdapter.Item>, members: List<MemberInfo>?, checked: Boolean) {
        // Builds the rows and sets each member's isSelect on the calling thread; with checked true
        // every member is marked selected. A null members list yields no rows, so the posted swap
        // just empties items.
        val rows = members.orEmpty().map {
            it.isSelect = checked
            CustomMultiItemAdapter.Item(MemberAdapter.TYPE_MEMBER, it)
        }
        // Posted runs keep their order on the main queue, so two calls in a row leave items
        // holding the second call's rows.
        mainHandler.post {
            items.clear()
            items.addAll(rows)
        }
    }

    fun onSelectChanged(member: MemberInfo?) {
        memberData.value = member
    }

    fun onDataChanged(changed: Boolean) {
        reloadData.value = changed
    }
}
