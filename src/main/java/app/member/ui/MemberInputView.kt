/*
 * Keeps one member's editable fields (name, phone, memo, grade and group) in step with the
 * MemberInfo the view was built with, writing every change into that object as it happens.
 * Construction runs a fixed chain: inflate the layout, attach the text and focus listeners, start
 * loading groups, then fill the text fields from the member when it is already saved. Groups come
 * from the database on the IO dispatcher and only then build the dropdown on the main thread,
 * which either shows the member's group or assigns the first group to a new member. The grade is
 * picked in a list dialog opened by showGradeDialog, and callers read the result through
 * getMemberInfo.
 */
package app.member.ui

import callback.DataCallback
import app.databinding.ViewMembersInputBinding
import androidx.databinding.DataBindingUtil
import logging.Logger
import common.utils.AppUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.meldatro.apps.teammanager.BR
import com.meldatro.apps.teammanager.R
import com.meldatro.apps.teammanager.room.database.DatabaseManager
import com.meldatro.apps.teammanager.room.entity.GroupInfo
import com.meldatro.apps.teammanager.room.entity.MemberInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.RelativeLayout

/**
 * Edits are written straight into mMemberInfo as the user types or picks, so getMemberInfo always
 * returns the current form state.
 */
class MemberInputView constructor(
    context: Context,
    memberInfo: MemberInfo = MemberInfo(),
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Null only until inflateLayout runs during init; every later access still goes through safe
     * calls.
     */
    var binding: ViewMembersInputBinding? = null
        private set
    /**
     * The object is changed in place, not copied, so whoever passed it in sees each edit as soon
     * as it is made.
     */
    var mMemberInfo: MemberInfo
/**
 * A no-op default, so the field is never null.
 */
private var callback: DataCallback = object : DataCallback {
        override fun onData(data: HashMap<*, *>?) {}
 }

/**
 * Empty until getGroupList's coroutine replaces it; setupGroupDropdown and the dropdown's click
 * listener both index into this list.
 */
private var groups: List<GroupInfo> = ArrayList()
init {
        // Assigned before inflating because bindMember and the listeners read mMemberInfo during
        // inflateLayout.
        this.mMemberInfo = memberInfo
        inflateLayout(context)
    }

    /**
     * Returns the live object rather than a snapshot, so edits made after the call still reach it.
     */
    fun getMemberInfo(): MemberInfo {
        return mMemberInfo
    }

    /**
     * The group list is stored in groups before the switch to Main, so setupGroupDropdown sees the
     * loaded rows.
     */
    private fun getGroupList() {
        CoroutineScope(Dispatchers.IO).launch {
            val db = DatabaseManager.getInstance(context)
            val groupList = db?.getGroupDao()?.getAllGroups() as MutableList<GroupInfo>
            this@MemberInputView.groups = groupList
            // The UI is updated on the main thread
            withContext(Dispatchers.Main) {
                setupGroupDropdown()
            }
        }
    }

    private fun inflateLayout(context: Context) {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot true the inflated layout becomes this view's child; the returned
        // binding is the only handle later code uses for the fields.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_members_input, this, true)
        // Exposes this view to the layout's binding expressions
        binding?.setVariable(BR.view, this)
        setupSubviews()
        setupDefaults()
        // Listeners are attached before the fields are filled, so the setText calls echo the same
        // values back into mMemberInfo.
        bindMember()
    }

    private fun setupSubviews() {
    }

    private fun setupDefaults() {
    }

    private fun bindMember() {
        attachListeners()
        // Groups load on the IO dispatcher and the dropdown is filled later on the main thread, so
        // it stays empty right after construction.
        getGroupList()

        // An id of 0 marks an unsaved member, whose fields stay blank.
        if (mMemberInfo.id != 0L) {
            // dateInput carries the phone number and categoryLabel the grade, matching what their
            // watchers and the grade dialog write back.
            binding?.titleInput?.setText(mMemberInfo.name)
            binding?.dateInput?.setText(mMemberInfo.phone)
            binding?.memoInput?.setText(mMemberInfo.memo)
            // One decimal place, e.g. grade 3.0 shows as "3.0", matching the format
            // showGradeDialog looks up in the intervals array.
            binding?.categoryLabel?.text = String.format("%.1f", mMemberInfo.grade)
        }
    }

    private fun setupGroupDropdown() {
        Logger.log("mGroups : $groups")

        val groupArray = groups.map {
            // The stored name is a string-resource key, not display text. It is resolved to the
            // localized label for display, while the key stays in GroupInfo.
            if (it.name == "text_for_default_group") {
                AppUtils.getStringByName(context, it.name)
            } else it.name
        }.toList()

        Logger.log("groupArray : $groupArray")

        // The first group is what a new member gets by default, so the group table must hold at
        // least one row or this indexing throws.
        val groupId = groups[0].id
        // The label at index 0, localized for the default group; it is only shown, while the
        // member below receives the raw name from groups.
        val groupName = groupArray[0]
        Logger.log("mMemberInfo : $mMemberInfo")

        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, groupArray)
        // If the field is not an AutoCompleteTextView the safe cast gives null and nothing below
        // runs, so a new member then gets no default group.
        val autoCompleteTextView = binding?.ratingLayout?.editText as? AutoCompleteTextView
        autoCompleteTextView?.let {
            it.setAdapter(adapter)
            if (mMemberInfo.id != 0L) {
                if (mMemberInfo.groupName == "text_for_default_group") {
                    // Set the default group's localized name directly
                    val defaultGroupName = it.context.getString(R.string.text_for_default_group)
                    Logger.log("groupName : $defaultGroupName")
                    // Passing false sets the text without filtering, so the dropdown still lists
                    // every group afterwards.
                    it.setText(defaultGroupName, false)
                } else {
                    // Any other stored name is shown as it is; the text does not have to match an
                    // adapter entry.
                    it.setText(mMemberInfo.groupName, false)
                }
            } else {
                // A new member (id 0) is preassigned the first group's id, so saving without
                // touching the dropdown still yields a valid group.
                mMemberInfo.groupId = groupId
                mMemberInfo.groupName = groups[0].name
                it.setText(groupName, false)
            }

            // Closing the list drops focus from the field.
            it.setOnDismissListener {
                clearViewFocus(it)
            }

            // The position indexes groups directly, which relies on groupArray being built from
            // groups in the same order.
            it.setOnItemClickListener { parent, view, position, id ->
                val group = groups[position]
                mMemberInfo.groupId = group.id
                mMemberInfo.groupName = group.name
            }
        }
    }

    private fun clearViewFocus(view: AutoCompleteTextView) {
        view.clearFocus()
    }

    /**
     * Gaining focus re-lays out the field and losing it clears focus from it; the phone and memo
     * handlers below follow the same pattern.
     */
    private fun onNameFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding?.titleInput?.requestLayout()
        } else {
            binding?.titleInput?.clearFocus()
        }
    }

    private fun onPhoneFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding?.dateInput?.requestLayout()
        } else {
            binding?.dateInput?.clearFocus()
        }
    }

    private fun onMemoFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding?.memoInput?.requestLayout()
        } else {
            binding?.memoInput?.clearFocus()
        }
    }

    /**
     * Preselects the current grade in the intervals list; a pick rewrites categoryLabel and
     * mMemberInfo.grade through the selection callback, and the OK handler adds nothing of its
     * own.
     */
    fun showGradeDialog(v: View) {
        val categoryArray = ArrayAdapter.createFromResource(context, R.array.intervals, android.R.layout.simple_spinner_item)
        val gradeStrValues = String.format("%.1f", mMemberInfo.grade)
        // A grade formatted to a string absent from the intervals array gives -1, which falls back
        // to the first entry.
        var selectIndex = categoryArray.getPosition(gradeStrValues)
        Logger.log("selectIndex : $selectIndex")

        if (selectIndex == -1) {
            selectIndex = 0
        }

        MaterialDialog(context).show {
            title(R.string.title_select_grade)
            // selectIndex is captured by this callback, so it tracks the last pick while the
            // dialog stays open, and the unchanged-pick check compares against it.
            listItemsSingleChoice(res = R.array.intervals, initialSelection = selectIndex) { dialog, index, text ->
                Logger.log("index : %d, text : %s", index, text)
                // Picking the already selected entry changes nothing.
                if (selectIndex != index) {
                    selectIndex = index

                    // Entries of the intervals array must parse as floats. The label is
                    // reformatted to one decimal, e.g. "4" becomes "4.0".
                    val grade = text.toString().toFloat()
                    val intervalsArr: String = String.format("%.1f", grade)
                    binding?.categoryLabel?.setText(intervalsArr)

                    mMemberInfo.grade = grade // stored at once
                }
            }

            positiveButton(android.R.string.ok) { dialogInterface ->
                dismissGradeDialog(dialogInterface)
            }
            negativeButton(android.R.string.cancel)

            // Scrolls the list so the preselected entry is visible when the dialog opens, even if
            // it lies below the first screenful.
            getRecyclerView().scrollToPosition(selectIndex)
        }
    }

    private fun dismissGradeDialog(dialog: MaterialDialog) {
        // Does nothing; the dialog only closes.
    }

    /**
     * Each watcher overwrites its MemberInfo property with the field's whole text on every change,
     * so onTextChanged alone is enough and the other two callbacks stay empty.
     */
    private fun attachListeners() {
        binding?.titleInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mMemberInfo.name = s.toString()
            }
            override fun afterTextChanged(s: Editable) {}
        })
        binding?.titleInput?.setOnFocusChangeListener { v, hasFocus -> onNameFocusChanged(v, hasFocus) }

        binding?.dateInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mMemberInfo.phone = s.toString()
            }
            override fun afterTextChanged(s: Editable) {}
        })
        binding?.dateInput?.setOnFocusChangeListener { v, hasFocus -> onPhoneFocusChanged(v, hasFocus) }

        binding?.memoInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mMemberInfo.memo = s.toString()
            }
            override fun afterTextChanged(s: Editable) {}
        })
        binding?.memoInput?.setOnFocusChangeListener { v, hasFocus -> onMemoFocusChanged(v, hasFocus) }
    }
}
