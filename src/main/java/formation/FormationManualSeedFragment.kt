/*
 * Runs the manual seed page: a participant list, the extra list listCell27, 26 team lists and 5
 * seed-group lists each get a MemberAdapter and this fragment as drag listener, so every chip move
 * goes through onDrag. The count dropdowns store their value in the shared view model and hide
 * lists past the count, handing their chips back to the participants. buildFormationData turns the
 * switches, counts and counted lists into a FormationData that is saved as JSON or sent to
 * FormationResultActivity, and setFormationData does the reverse. initLayouts must fill the list
 * fields before anything indexes them.
 */
package formation

import android.content.Intent
import android.os.Bundle
import android.view.DragEvent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentFormationManualSeedBinding
import app.member.ui.MemberView
import base.BaseFragment
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.list.listItems
import com.bumptech.glide.Glide
import com.meldatro.apps.teammanager.R
import com.meldatro.apps.teammanager.custom.adapter.CustomMultiItemAdapter
import com.meldatro.apps.teammanager.data.FormationData
import com.meldatro.apps.teammanager.room.database.DatabaseManager
import com.meldatro.apps.teammanager.room.entity.FormationSettingEntity
import com.meldatro.apps.teammanager.room.entity.MemberInfo
import com.meldatro.apps.teammanager.ui.formation.FormationResultActivity
import com.meldatro.apps.teammanager.ui.members.MembersActivity
import common.utils.AppUtils
import decoration.SpacingItemDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * The manual seed page (formationType 0): the jobs of the auto seed page (FormationAutoSeedFragment) plus
 * the seed count and the five seed groups. Members dragged into seed group g are dealt together with
 * the participants of grade band g (FormationData's manual algorithm reads seedCount and
 * groupSeedsList). Row 1 toggles the team-fix switch, row 2 the grade switch, 3 resets, 4 saves the
 * setting, 5 starts, the add button adds participants.
 */
class FormationManualSeedFragment : BaseFragment<FragmentFormationManualSeedBinding, FormationViewModel>(R.layout.fragment_formation_manual_seed, FormationViewModel::class), View.OnDragListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Filled by initLayouts with the 26 team containers; updateTeamVisibility pairs teamLayouts[i]
     * with teamRecyclerViews[i], so both must keep the same order.
     */
    val teamLayouts = ArrayList<LinearLayout>()
    /**
     * Team member lists; visibleTeams takes the first teamCount of them for building data,
     * resetting and highlighting.
     */
    val teamRecyclerViews = ArrayList<RecyclerView>()
    /**
     * The five seed-group containers, paired by index with seedRecyclerViews in
     * updateSeedVisibility.
     */
    val seedLayouts = ArrayList<LinearLayout>()
    /**
     * Seed-group member lists; visibleSeeds takes the first seedCount of them, in seed-group
     * order.
     */
    val seedRecyclerViews = ArrayList<RecyclerView>()

    companion object {
        // The arguments Bundle starts empty and nothing in this class reads it;
        // FormationPagerAdapter builds the page with the plain constructor instead.
        fun newInstance(): FormationManualSeedFragment {
            val fragment = FormationManualSeedFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    private val formationResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Registered as a property, so registration happens at construction, before the fragment is
     * started, as the Activity Result API requires.
     */
    private val membersLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // Only result code 6 carries a selection ("selectMembers", an Array<MemberInfo>).
        val bundle = result.data?.extras
        if (result.resultCode == 6 && bundle != null && bundle.containsKey("selectMembers")) {
            // The selection is appended to the participants without clearing them; the unchecked
            // cast throws if the extra holds another type.
            val memberInfos = bundle.getSerializable("selectMembers") as Array<MemberInfo>
            populateRecyclerView(binding.listPrimary, memberInfos.toList())
        }
    }

    /**
     * Switch listeners are attached first, so later programmatic switch changes also reach
     * onCheckedChanged. initLayouts runs before the loop below, because teamRecyclerViews and
     * seedRecyclerViews are empty until it fills them.
     */
    override fun onInitialize(savedInstanceState: Bundle?) {
        binding.switchSecondary.setOnCheckedChangeListener(this)
        binding.switchMain.setOnCheckedChangeListener(this)
        setupParticipantGrid(binding.listPrimary)
        setupSmallGrid(binding.listCell27)
        initLayouts()
        for (recyclerView in teamRecyclerViews + seedRecyclerViews) {
            setupSmallGrid(recyclerView)
        }
        // The defaults "3" and "5" only set the visible text; the view model changes only when an
        // item is picked, e.g. picking "4" calls setTeamCount(4) and then updateTeamVisibility(4),
        // which shows teams 1 to 4 only while team-fix is on.
        setupDropdown(binding.dropdownSecondary, R.array.team_count, "3") { count ->
            viewModel.setTeamCount(count)
            updateTeamVisibility(count)
        }
        setupDropdown(binding.dropdownField, R.array.seed_count, "5") { count ->
            viewModel.setSeedCount(count)
            updateSeedVisibility(count)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isLoaded) {
            isLoaded = true
        }
    }

    //region Setup
    private fun setupDropdown(dropdown: AutoCompleteTextView, arrayId: Int, default: String, onCount: (Int) -> Unit) {
        // Each string-array entry is parsed with toInt when picked, so every entry must be a plain
        // integer or the click throws NumberFormatException.
        val countList = resources.getStringArray(arrayId)
        dropdown.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, countList))
        // Passing false sets the text without filtering, so the dropdown keeps offering the full
        // list.
        dropdown.setText(default, false)
        // Focus is cleared whenever the dropdown closes, whether or not an item was picked.
        dropdown.setOnDismissListener { dropdown.clearFocus() }
        dropdown.setOnItemClickListener { _, _, position, _ -> onCount(countList[position].toInt()) }
    }

    private fun setupParticipantGrid(recyclerView: RecyclerView) {
        // Participants and the small lists both use 2 columns; only the item spacing differs, 12dp
        // here against 6dp.
        setupGrid(recyclerView, 2, 12f)
    }

    private fun setupSmallGrid(recyclerView: RecyclerView) {
        setupGrid(recyclerView, 2, 6f)
    }

    /**
     * Each list gets its own MemberAdapter bound to the shared view model and this fragment, and
     * this fragment as drag listener, so onDrag sees every list. Later code casts the same adapter
     * both to MemberAdapter and to CustomMultiItemAdapter.
     */
    private fun setupGrid(recyclerView: RecyclerView, spanCount: Int, spacingDp: Float) {
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount, RecyclerView.VERTICAL, false)
        recyclerView.adapter = MemberAdapter(viewModel, Glide.with(recyclerView), this)
        recyclerView.setOnDragListener(this)
        recyclerView.addItemDecoration(SpacingItemDecoration(AppUtils.dpToPx(recyclerView.context, spacingDp)))
        // 5dp padding on all four sides, converted to pixels for the screen density.
        val padding = AppUtils.dpToPx(recyclerView.context, 5f)
        recyclerView.setPadding(padding, padding, padding, padding)
    }

    /** Index i of teamLayouts/teamRecyclerViews is team i + 1, of seedLayouts/seedRecyclerViews seed group i + 1. */
    private fun initLayouts() {
        // The binding fields are not in numeric order; the order of these lists alone decides
        // which container, label and list make up team n, so the three team lists must stay
        // aligned index for index.
        binding.run {
            teamLayouts.addAll(listOf(rowCell2, rowCell13, rowCell21, rowCell22, rowCell23, rowCell24, rowCell25,
                rowCell26, rowCell27, rowCell3, rowCell4, rowCell5, rowCell6, rowCell7, rowCell8, rowCell9, rowCell10,
                rowCell11, rowCell12, rowCell14, rowCell15, rowCell16, rowCell17, rowCell18, rowCell19, rowCell20))
            val teamLabels = listOf(textCell9, textCell17, textCell18, textCell19, textCell20, textCell21, textCell22,
                textCell23, textCell24, textLabel1, textLabel2, textCell1, textCell2, textCell3, textCell4, textCell5,
                textCell6, textCell7, textCell8, textCell10, textCell11, textCell12, textCell13, textCell14, textCell15,
                textCell16)
            teamRecyclerViews.addAll(listOf(listCell1, listCell12, listCell20, listCell21, listCell22, listCell23,
                listCell24, listCell25, listCell26, listCell2, listCell3, listCell4, listCell5, listCell6, listCell7,
                listCell8, listCell9, listCell10, listCell11, listCell13, listCell14, listCell15, listCell16, listCell17,
                listCell18, listCell19))
            seedLayouts.addAll(listOf(rowGroup2, rowGroup3, rowGroup4, rowGroup5, rowGroup6))
            val seedLabels = listOf<TextView>(textTitle, textSubtitle, textValue1, textValue2, textValue3)
            seedRecyclerViews.addAll(listOf(listGroup1, listGroup2, listGroup3, listGroup4, listGroup5))
            // Example: index 0 gets formatLabel(1, R.string.team_name), the letter for 1 followed
            // by a space and the team word; seed labels follow the same pattern with
            // R.string.label_group.
            teamLabels.forEachIndexed { i, label -> label.text = formatLabel(i + 1, R.string.team_name) }
            seedLabels.forEachIndexed { i, label -> label.text = formatLabel(i + 1, R.string.label_group) }
        }
    }

    private fun formatLabel(number: Int, nameId: Int): String {
        // indexToLetter receives the 1-based number, not the list index.
        return AppUtils.indexToLetter(number) + " " + getString(nameId)
    }

    /**
     * Only the layout manager is replaced; the decoration and padding from setupGrid stay on the
     * list.
     */
    private fun setGridSpan(recyclerView: RecyclerView, spanCount: Int) {
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount, RecyclerView.VERTICAL, false)
    }
    //endregion

    //region Lists
    /** Appends the members to the list as chips (type 1); with clear, the list is emptied first. */
    fun populateRecyclerView(recyclerView: RecyclerView?, memberInfoList: List<MemberInfo>?, clear: Boolean = false) {
        // fillList builds the chips from a mutable copy of the members, tagged with item type 1; a
        // null member list is passed on as null. A null recyclerView makes the cast below throw.
        val items = ArrayList<CustomMultiItemAdapter.Item>()
        viewModel.fillList(items, memberInfoList?.toMutableList(), 1)
        val adapter = recyclerView?.adapter as CustomMultiItemAdapter
        if (clear) {
            adapter.clear()
        }
        adapter.setItems(items)
        // notifyDataSetChanged redraws the whole list, since the changed positions are not
        // tracked.
        adapter.notifyDataSetChanged()
    }

    /** Hands the chips of the given lists back to the participants and empties the lists. */
    private fun resetToParticipants(vararg views: RecyclerView) {
        // Each source's items are passed to the participants before the source is cleared. With no
        // views the participants are only redrawn. Example: a team of 2 chips and 5 participants
        // leave 7 participants and an empty team.
        val participantsAdapter = binding.listPrimary.adapter as CustomMultiItemAdapter
        for (view in views) {
            val adapter = view.adapter as CustomMultiItemAdapter
            participantsAdapter.setItems(adapter.items)
            adapter.clear()
            adapter.notifyDataSetChanged()
        }
        participantsAdapter.notifyDataSetChanged()
    }

    /** While team-fix is on: teams 1..teamCount shown, the others hidden and their chips handed back. */
    fun updateTeamVisibility(teamCount: Int) {
        // When team-fix is off nothing changes, so a new count only takes effect once the switch
        // is turned on, through onCheckedChanged. Example: teamCount 3 keeps indices 0 to 2
        // visible and hides and empties indices 3 to 25.
        Logger.debug("teamSpinnerSelect teamCount : $teamCount")
        if (binding.switchSecondary.isChecked) {
            // textCell25 and rowCell1 are shown here; rowCell1 is hidden again when the switch
            // goes off.
            binding.textCell25.visibility = View.VISIBLE
            binding.rowCell1.visibility = View.VISIBLE
            for (i in teamLayouts.indices) {
                if (i < teamCount) {
                    teamLayouts[i].visibility = View.VISIBLE
                } else {
                    teamLayouts[i].visibility = View.GONE
                    resetToParticipants(teamRecyclerViews[i])
                }
            }
        }
    }

    /** Seed groups 1..seedCount shown, the others hidden and their chips handed back. */
    fun updateSeedVisibility(seedCount: Int) {
        // Unlike teams, seed groups are not gated by a switch. Example: seedCount 2 shows groups 1
        // and 2 and empties groups 3 to 5 into the participants.
        for (i in seedLayouts.indices) {
            if (i < seedCount) {
                seedLayouts[i].visibility = View.VISIBLE
            } else {
                seedLayouts[i].visibility = View.GONE
                resetToParticipants(seedRecyclerViews[i])
            }
        }
    }

    /**
     * The first teamCount team lists, whether or not team-fix is on; take returns the whole list
     * if the count exceeds 26, and the !! throws while the view model holds no count.
     */
    private fun visibleTeams() = teamRecyclerViews.take(viewModel.teamCount.value!!)

    private fun visibleSeeds() = seedRecyclerViews.take(viewModel.seedCount.value!!)

    /**
     * Participants first, then counted teams, then counted seed groups; listCell27 is left out and
     * onDrag adds it on its own.
     */
    private fun memberLists() = listOf(binding.listPrimary) + visibleTeams() + visibleSeeds()
    //endregion

    //region Switches
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Switching team-fix on shows the counted teams and narrows participants to 1 column;
        // switching off hides the team area, restores 2 columns and hands every counted team's
        // chips back, so no member stays in a hidden team.
        if (buttonView === binding.switchSecondary) {
            if (isChecked) {
                updateTeamVisibility(viewModel.teamCount.value!!)
                setGridSpan(binding.listPrimary, 1)
            } else {
                binding.rowCell1.visibility = View.GONE
                setGridSpan(binding.listPrimary, 2)
                resetToParticipants(*visibleTeams().toTypedArray())
            }
        } else if (buttonView === binding.switchMain) {
            // Every chip is bound again, so it reads the new grade flag.
            viewModel.setShowGrades(isChecked)
            // memberLists covers participants and the counted teams and seed groups; lists past
            // the counts are not rebound.
            for (recyclerView in memberLists()) {
                recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    fun toggleTeamFix(view: View) {
        // Setting isChecked to the opposite value always changes it, so the listener runs
        // onCheckedChanged just as for a tap.
        binding.switchSecondary.isChecked = !binding.switchSecondary.isChecked
    }

    fun toggleShowGrades(view: View) {
        // Same pattern for the grade switch.
        binding.switchMain.isChecked = !binding.switchMain.isChecked
    }
    //endregion

    //region Clicks
    fun showAddMethodDialog(view: View) {
        // Returns without a dialog if the fragment has no context.
        val context = context ?: return
        MaterialDialog(context).show {
            // Index 0 opens the member screen in selection mode, answered through membersLauncher;
            // index 1 asks for names to type.
            listItems(R.array.seed_members) { _, index, _ ->
                when (index) {
                    0 -> {
                        val intent = Intent(context, MembersActivity::class.java)
                        intent.putExtra("select", true)
                        membersLauncher.launch(intent)
                    }
                    1 -> showMemberNameDialog()
                }
            }
        }
    }

    private fun showMemberNameDialog() {
        val context = context ?: return
        // The entered name is read from this view when OK is pressed.
        val memberView = MemberView(context)
        MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            title(R.string.teammate)
            customView(view = memberView, scrollable = true, horizontalPadding = true)
            positiveButton(android.R.string.ok) {
                // "a,b" adds two participants; the pieces are not trimmed.
                val names = memberView.memberInfo.name.split(",")
                // Example: "x,y,z" adds three participants, "x", "y" and "z"; a name without a
                // comma adds one.
                populateRecyclerView(binding.listPrimary, names.map { MemberInfo(it) })
            }
            negativeButton(android.R.string.cancel)
            // The keyboard opens on the name input right away; the !! throws if the member view's
            // binding is null.
            AppUtils.showKeyboard(context, memberView.binding?.nameInput!!)
        }
    }

    /** Reset: after the confirmation, the participants, the teams and the seed groups are emptied. */
    fun showResetDialog(view: View) {
        // Only the lists in memberLists are emptied: participants and the counted teams and seed
        // groups; listCell27 and lists past the counts are left as they are.
        val context = context ?: return
        MaterialDialog(context).show {
            message(R.string.msg_initialize_members)
            cancelable(true)
            positiveButton(android.R.string.ok) {
                for (recyclerView in memberLists()) {
                    (recyclerView.adapter as CustomMultiItemAdapter).clear()
                    recyclerView.adapter?.notifyDataSetChanged()
                }
            }
            negativeButton(android.R.string.cancel)
        }
    }

    /** Save setting: after the confirmation, the page's FormationData is stored as a setting. */
    fun showSaveSettingDialog(view: View) {
        // The FormationData is built on the main thread when OK is pressed, before the IO
        // coroutine starts, so the views are read only there.
        val context = context ?: return
        MaterialDialog(context).show {
            message(R.string.msg_ask_save_formation)
            cancelable(true)
            positiveButton(android.R.string.ok) { dialog ->
                val setting = FormationSettingEntity()
                setting.settingJson = buildFormationData().toJsonString()
                CoroutineScope(Dispatchers.IO).launch {
                    // insertSetting runs on the IO dispatcher; the toast is shown only when a row
                    // id other than 0 comes back, and a missing database or DAO shows nothing.
                    val id = DatabaseManager.getInstance(dialog.context)?.formationSettingDao()?.insertSetting(setting)
                    if (id != null && id != 0L) {
                        // Toasts must be shown from the main thread, so the coroutine switches
                        // back to Main.
                        withContext(Dispatchers.Main) {
                            AppUtils.showToast(dialog.context, messageResId = R.string.al_format_auto_saved)
                        }
                    }
                }
            }
            negativeButton(android.R.string.cancel)
        }
    }

    /** Start: nothing without members; a notice when the fixed teams differ in size; else the result screen. */
    fun startFormation(view: View) {
        // A failed checkFormationCount returns without any message; only the fixed-member check
        // has a notice.
        val context = context ?: return
        val formationData = buildFormationData()
        if (formationData.checkFormationCount()) {
            if (!formationData.isFixMemberCheck()) {
                MaterialDialog(context).show {
                    message(R.string.msg_notice_if_not_select_member)
                    cancelable(true)
                    positiveButton(android.R.string.ok)
                }
            } else {
                // startFormationResult runs before putExtra, so whatever it sets on formationData
                // travels with the "FORMATION_SETTING" extra.
                formationData.startFormationResult()
                val intent = Intent(context, FormationResultActivity::class.java)
                intent.putExtra("FORMATION_SETTING", formationData)
                formationResultLauncher.launch(intent)
            }
        }
    }
    //endregion

    //region Formation data
    fun buildFormationData(): FormationData {
        // Reads only view state and the view model; !! throws if either count is unset.
        // formationType 0 matches this page's index in FormationPagerAdapter.
        val formationData = FormationData()
        formationData.formationType = 0
        formationData.isTeamFix = binding.switchSecondary.isChecked
        formationData.teamCount = viewModel.teamCount.value!!
        formationData.seedCount = viewModel.seedCount.value!!
        // The participant list's adapter must be a MemberAdapter for this cast.
        formationData.participants = (binding.listPrimary.adapter as MemberAdapter).getMemberInfoList()
        // One list per counted team and per counted seed group, in their order.
        formationData.fixTeamsList?.clear()
        // Example: teamCount 3 and seedCount 2 give three team lists and two seed lists, each a
        // list of MemberInfo read from its MemberAdapter.
        for (recyclerView in visibleTeams()) {
            formationData.fixTeamsList?.add((recyclerView.adapter as MemberAdapter).getMemberInfoList())
        }
        formationData.groupSeedsList?.clear()
        for (recyclerView in visibleSeeds()) {
            formationData.groupSeedsList?.add((recyclerView.adapter as MemberAdapter).getMemberInfoList())
        }
        Logger.debug("# formationData : $formationData")
        return formationData
    }

    /** Applies a saved setting (from the history screen) to this page. */
    fun setFormationData(formationData: FormationData) {
        // The switch is set first so updateTeamVisibility below sees the new state; if it fires
        // onCheckedChanged with the old count, the later call with the new count corrects the
        // visible teams.
        binding.switchSecondary.isChecked = formationData.isTeamFix
        val teamCount = formationData.teamCount
        // Dropdown text is set without filtering, then the view model is updated directly, since
        // setText does not fire the item-click callback.
        binding.dropdownSecondary.setText(teamCount.toString(), false)
        viewModel.setTeamCount(teamCount)
        updateTeamVisibility(teamCount)
        val seedCount = formationData.seedCount
        binding.dropdownField.setText(seedCount.toString(), false)
        viewModel.setSeedCount(seedCount)
        updateSeedVisibility(seedCount)
        // clear is true, so each list is replaced rather than appended to.
        populateRecyclerView(binding.listPrimary, formationData.participants, true)
        // fixTeamsList and groupSeedsList must hold at least teamCount and seedCount lists, and
        // the counts must not exceed 26 and 5, or get and the indexing throw; a null outer list
        // passes null on to fillList.
        for (i in 0 until teamCount) {
            populateRecyclerView(teamRecyclerViews[i], formationData.fixTeamsList?.get(i), true)
        }
        for (i in 0 until seedCount) {
            populateRecyclerView(seedRecyclerViews[i], formationData.groupSeedsList?.get(i), true)
        }
    }
    //endregion

    //region Drag and drop
    override fun onDrag(v: View, event: DragEvent): Boolean {
        // Every list shares this listener, so each drag event arrives once per list, with v the
        // list receiving it.
        when (event.action) {
            // layoutBase is shown for the whole drag and hidden again on DRAG_ENDED.
            DragEvent.ACTION_DRAG_STARTED -> binding.layoutBase.visibility = View.VISIBLE
            DragEvent.ACTION_DRAG_ENTERED -> {
                // Only the list under the finger is highlighted.
                for (recyclerView in memberLists() + binding.listCell27) {
                    // Example: entering team 2 selects only team 2's list and clears participants,
                    // other teams, seed groups and listCell27.
                    recyclerView.isSelected = recyclerView === v
                }
            }
            // Exiting clears only the list left; entering another list clears the rest anyway.
            DragEvent.ACTION_DRAG_EXITED -> v.isSelected = false
            DragEvent.ACTION_DROP -> {
                // localState is the object given when the drag was started, here the chip view.
                val selectedView = event.localState as View?
                val targets = memberLists() + binding.listCell27
                // The dragged chip's parent is its list and its tag its position there.
                if (selectedView != null && targets.any { it === v }) {
                    // The cast throws if the chip's parent is not a RecyclerView.
                    val owner = selectedView.parent as RecyclerView
                    // Returns from onDrag at once when the chip is dropped on its own list,
                    // leaving it unchanged.
                    if (owner === v) return true
                    val ownerAdapter = owner.adapter as CustomMultiItemAdapter
                    val position = selectedView.tag as Int
                    // The item is read before removeItem, since removal shifts later positions.
                    val droppedItem = ownerAdapter.items[position]
                    ownerAdapter.removeItem(position)
                    ownerAdapter.notifyDataSetChanged()
                    // A drop on the trash list only removes the chip.
                    if (v.id == R.id.trash_area) return true
                    // Every drop target is a RecyclerView, so this cast holds for any v that
                    // passed the check above.
                    val targetAdapter = (v as RecyclerView).adapter as CustomMultiItemAdapter
                    // Example: a chip at position 3 of participants dropped on seed group 1 is
                    // removed there and appended to the group's list.
                    targetAdapter.addItem(droppedItem)
                    targetAdapter.notifyDataSetChanged()
                }
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                // The dragged chip is shown again, whether or not it was dropped.
                (event.localState as? View)?.visibility = View.VISIBLE
                // Each list receives DRAG_ENDED and hides the area again, so it never outlives the
                // drag.
                binding.layoutBase.visibility = View.GONE
                for (recyclerView in memberLists() + binding.listCell27) {
                    recyclerView.isSelected = false
                }
            }
        }
        // true is returned for every action, including DRAG_STARTED, so each list keeps getting
        // the events of the same drag.
        return true
    }
    //endregion
}
