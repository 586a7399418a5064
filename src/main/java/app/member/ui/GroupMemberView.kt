/*
 * A custom layout that lets the user pick a group from a dropdown, loads that group's members from
 * the Room database, and builds a JSON backup and a text summary on request. Construction inflates
 * the data-bound layout and starts an IO coroutine that reads all groups; back on the main thread,
 * the dropdown is filled, the first group is selected and its members load. Choosing another group
 * reloads members. backupJson is set only by showSummary, and shareBackup copies it.
 */
package app.member.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ViewMembersBackupBinding
import logging.Logger
import com.meldatro.apps.teammanager.BR
import com.meldatro.apps.teammanager.R
import com.meldatro.apps.teammanager.data.MemberBackupData
import com.meldatro.apps.teammanager.room.database.DatabaseManager
import com.meldatro.apps.teammanager.room.entity.GroupInfo
import com.meldatro.apps.teammanager.room.entity.MemberInfo
import common.utils.AppUtils
import callback.DataCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GroupMemberView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    var binding: ViewMembersBackupBinding? = null

    /**
     * Replaced by each loadMembers coroutine once its query returns; showSummary reads it with !!,
     * so a null here lands in that method's catch block.
     */
    private var members: MutableList<MemberInfo>? = mutableListOf()
    private var selectedGroup: GroupInfo = GroupInfo()
    private var emptyCallback: DataCallback = EmptyCallback()
    private var groups = mutableListOf<GroupInfo>()
    private var backupJson: String = ""

    init {
        inflateLayout(context)
    }

    /**
     * A callback that does nothing
     */
    class EmptyCallback : DataCallback {
        override fun onData(data: HashMap<*, *>?) {}
    }

    /**
     * Loads the group list
     */
    private fun getGroupList() {
        CoroutineScope(Dispatchers.IO).launch {
            val database = DatabaseManager.getInstance(context)
            // groups is assigned before the switch to Main, so setupSpinner reads the full list.
            groups = database?.groupDao()?.getAllGroups() as MutableList<GroupInfo>

            withContext(Dispatchers.Main){
                setupSpinner()
            }
        }
    }

    fun bindViews() {
    }

    fun initListeners() {
    }

    private fun inflateLayout(context: Context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_members_backup,
            this,
            true
        )
        // Connects this view to the layout's variable
        binding?.setVariable(BR.view, this)

        initListeners()
        bindViews()
        loadInitialData()
    }

    private fun loadInitialData() {
        getGroupList()
    }

    private fun setupSpinner() {
        val items = groups.map {
            // The group with id 1 stores a string resource name that is resolved to display text;
            // other names are shown as stored. showSummary applies the same rule.
            if (it.id == 1L) AppUtils.getStringByName(context, it.name) else it.name
        }.toMutableList()
        // items is built from groups in the same order, so index 0 is both the shown text and the
        // selected group; this needs at least one group.
        selectedGroup = groups[0]
        loadMembers(selectedGroup.id)

        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, items)
        binding?.groupInputLayout?.editText?.let {
            (it as? AutoCompleteTextView)?.apply {
                setAdapter(adapter)
                // Passing false sets the text without filtering the adapter, so the dropdown does
                // not pop open.
                setText(items[0], false)
                setOnDismissListener { clearDropdownFocus(this) }
                setOnItemClickListener { parent, view, position, id ->
                    onGroupSelected(parent, view, position, id)
                }
            }
        }
    }

    private fun onGroupSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long,
    ) {
        // Position indexes groups directly because items mirrors its order, e.g. position 2
        // selects groups[2].
        selectedGroup = groups[position]
        loadMembers(selectedGroup.id)
    }

    private fun clearDropdownFocus(view: AutoCompleteTextView) {
        view.clearFocus()
    }

    /**
     * Loads the members of a group
     */
    private fun loadMembers(groupId: Long) {
        CoroutineScope(Dispatchers.IO).launch {
            val database = DatabaseManager.getInstance(context)
            // The query runs in the background and nothing waits for it, so members keeps its
            // previous value until this returns.
            members = database?.memberDao()?.getMembersByGroup(groupId) as MutableList<MemberInfo>?
        }
    }

    fun showSummary(view: View) {
        try {
            // Build the backup data
            val backupData = MemberBackupData(selectedGroup, members!!)

            // Convert it to a JSON string
            backupJson = backupData.toJsonString()
            Logger.log("backupJson : $backupJson")

            val sb = StringBuffer()

            if (backupData.groupInfo.id == 1L) {
                sb.append(AppUtils.getStringByName(context, backupData.groupInfo.name)!!)
            } else {
                sb.append(backupData.groupInfo.name)
            }
            sb.append(" : ")
            // Appends the list's own string form, e.g. a group "Team" with members Ann and Bo
            // gives "Team : [Ann, Bo]".
            sb.append(backupData.membersInfo?.map { it.name }?.toMutableList())

            binding?.summaryText?.setText(sb.toString())

            // Reached only if every step above succeeds; any exception leaves the container
            // unchanged.
            binding?.summaryContainer?.visibility = VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun shareBackup(view: View) {
        // Copies the JSON from the most recent successful showSummary call.
        AppUtils.copyToClipboard(context = context, text = backupJson)
        AppUtils.showToast(context, context.getString(R.string.backup_copy_successfully))
    }
}
