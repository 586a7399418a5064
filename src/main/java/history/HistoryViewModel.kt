/*
 * Rows call openFormation and showResult, which set a JSON string on a one-shot event; a tab
 * observing loadFormationEvent or showResultEvent gets each value once. setValue must run on the
 * main thread, so both calls must run there too.
 */
package history

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.meldatro.apps.teammanager.custom.adapter.CustomMultiItemAdapter
import com.meldatro.apps.teammanager.room.entity.FormationResultEntity
import com.meldatro.apps.teammanager.room.entity.FormationSettingEntity

/**
 * The history tabs' view model: fills the rows of a tab from the stored settings or results, and
 * passes on the rows' requests (use a formation, show a result) to the tab as one-shot events.
 */
class HistoryViewModel : ViewModel() {

    private val loadFormation = OneShotEvent<String>()
    private val showResult = OneShotEvent<String>()

    /** The JSON of a formation setting to hand back to the formation screen. */
    fun loadFormationEvent(): LiveData<String> = loadFormation

    /** The JSON of a saved result to show on the result screen. */
    fun showResultEvent(): LiveData<String> = showResult

    fun openFormation(json: String) {
        loadFormation.setValue(json)
    }

    fun showResult(json: String) {
        showResult.setValue(json)
    }

    /**
     * Replaces items with one row per stored entity: FormationSettingEntity rows for the settings
     * tab, FormationResultEntity rows for the results tab.
     */
    fun setHistoryItems(items: ArrayList<CustomMultiItemAdapter.Item>, list: List<Any>?) {
        items.clear()
        // Only settings are tested for; any other entity, whatever its class, becomes a
        // TYPE_RESULT row, so [setting, result] gives types [1, 2].
        list?.forEach { entity ->
            val type = if (entity is FormationSettingEntity) TYPE_SETTING else TYPE_RESULT
            items.add(CustomMultiItemAdapter.Item(type, entity))
        }
    }

    /** A LiveData whose value reaches an observer once, not again when it starts observing anew. */
    private class OneShotEvent<T> : MutableLiveData<T>() {
        private var pending = false

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            // The wrapper passes a value on only while pending is set, and clears the flag first;
            // when a new owner starts observing, LiveData redelivers the last value, but pending
            // is already false, so that value is dropped.
            super.observe(owner) { value ->
                if (pending) {
                    pending = false
                    observer.onChanged(value)
                }
            }
        }

        override fun setValue(value: T) {
            // Set before super.setValue, which dispatches at once to active observers, so the
            // wrapper already sees the flag.
            pending = true
            super.setValue(value)
        }
    }

    companion object {
        /** A stored formation setting (FormationSettingEntity). */
        const val TYPE_SETTING = 1

        /** A stored formation result (FormationResultEntity). */
        const val TYPE_RESULT = 2
    }
}
