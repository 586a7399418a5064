/*
 * Runs the auto-seed formation screen: members sit in a participant grid, a seed grid and up to 26
 * team grids, and onDrag moves them between those grids. The two switches and the team-count
 * dropdown feed the view model and show, hide or empty team grids, and a hidden team always hands
 * its members back to the participant grid. buildFormationData reads the switch, the view model
 * counts and the adapters into a FormationData, which is either saved as JSON through Room or sent
 * to FormationResultActivity; setFormationData writes one back. onInitialize must run first, since
 * it fills teamRecyclerViews, and viewModel.teamCount must hold a value before then, because
 * nearly every handler reads it with !!.
 */
package formation

import android.content.Intent
import android.os.Bundle
import android.view.DragEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldatro.apps.teammanager.custom.adapter.CustomMultiItemAdapter
import app.databinding.FragmentFormationAutoSeedBinding
import app.member.ui.MemberView
import base.BaseFragment
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.list.listItems
import com.meldatro.apps.teammanager.R
import com.meldatro.apps.teammanager.data.FormationData
import com.meldatro.apps.teammanager.room.database.DatabaseManager
import com.meldatro.apps.teammanager.room.entity.MemberInfo
import com.meldatro.apps.teammanager.ui.formation.FormationResultActivity
import com.meldatro.apps.teammanager.ui.members.MembersActivity
import com.bumptech.glide.Glide
import common.utils.AppUtils
import decoration.SpacingItemDecoration
import com.meldatro.apps.teammanager.room.entity.FormationSettingEntity
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import resource.ResourceUtils

/**
 * One instance is the drag listener of every grid and the checked listener of both switches, so
 * each handler tells its source apart by comparing the view with the binding's views.
 */
class FormationAutoSeedFragment : BaseFragment<FragmentFormationAutoSeedBinding, FormationViewModel>(R.layout.fragment_formation_auto_seed, FormationViewModel::class), View.OnDragListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Lasts across the events of one drag: after a moving drop it stays true through
     * ACTION_DRAG_ENDED as well, so no later event of that drag makes the dragged view visible
     * again.
     */
    var isItemMoved: Boolean = false
    /**
     * Both lists hold 26 entries after initTeamLayouts and are empty before it, so a handler that
     * indexes them before onInitialize throws.
     */
    val teamLayouts = ArrayList<LinearLayout>()
    /**
     * Entry i is team i + 1, matching teamLayouts and entry i of FormationData.fixTeamsList; only
     * the first teamCount entries take drops.
     */
    val teamRecyclerViews = ArrayList<RecyclerView>()

    companion object {
        fun newInstance(): FormationAutoSeedFragment {
            // The Bundle is empty and this class reads no arguments.
            val args: Bundle = Bundle()
            val fragment = FormationAutoSeedFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    private fun consumeResult(result: ActivityResult) {
        result.resultCode
    }

    /**
     * Registered in a field initializer because registerForActivityResult has to be called before
     * the fragment is created; a later call throws.
     */
    private val formationResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback<ActivityResult> { result -> consumeResult(result) }
    )

    /**
     * Callback of membersLauncher. With clear left false, the participant adapter is not emptied
     * before setItems receives the selected members.
     */
    private fun onMembersSelected(result: ActivityResult) {
        val resultCode: Int = result.resultCode
        // Only result code 6 carries a selection. Any other code, or a missing "selectMembers"
        // extra, leaves the participants as they are.
        if (resultCode == 6) {
            val intent: Intent? = result.data
            if (intent != null) {
                val bundle = intent.getExtras()
                if (bundle != null && bundle.containsKey("selectMembers")) {
                    // The extra must be an Array<MemberInfo>; a value of another type, or null,
                    // makes this cast throw.
                    val memberInfos: Array<MemberInfo> = bundle.getSerializable("selectMembers") as Array<MemberInfo>

                    // Populate participants RecyclerView from selected members
                    val recyclerView: RecyclerView? = binding?.participantRecycler
                    populateRecyclerView(recyclerView, memberInfos.toList())
                }
            }
        }
    }

    /**
     * Also registered at construction, for the same reason as formationResultLauncher.
     */
    private val membersLauncher: ActivityResultLauncher<Intent> = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback<ActivityResult> { result -> onMembersSelected(result) }
    )

    /**
     * A button that is neither switch falls through both branches and changes nothing.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (buttonView === binding?.teamSwitch) {
            if (isChecked) {
                // teamCount must already be set in the view model. A null value makes the !!
                // throw.
                val teamCount = viewModel.teamCount.getValue()
                // The listener runs after the switch has changed, so it already reads checked and
                // updateTeamVisibility passes its guard, showing the fix and seed sections and
                // hiding teams past the count.
                updateTeamVisibility(teamCount!!)

                // Participants grid uses one column
                binding?.participantRecycler?.let { setGridSpan(it, 1) }
            } else {
                // Hide the team section
                binding?.seedSection?.setVisibility(View.GONE)

                // Participants grid uses three columns
                binding?.participantRecycler?.let { setGridSpan(it, 3) }

                // Turning team fixing off hands every visible team's members back to the
                // participant grid before the team grids are cleared.
                val teamCount = viewModel.teamCount.getValue()!!
                for (i in 0..<teamCount) {
                    val recyclerView: RecyclerView = teamRecyclerViews[i]
                    resetTeamAdapters(recyclerView)
                }
            }
        } else if (buttonView === binding?.fixMemberSwitch) {
            // All grids are redrawn so each item rebinds with the new fix state from the view
            // model.
            viewModel.setShowGrades(isChecked)
            binding?.participantRecycler?.getAdapter()?.notifyDataSetChanged()
            // The same !! on teamCount applies here, so the fix switch also throws when no count
            // is set.
            val teamCount = viewModel.teamCount.getValue()!!
            for (i in 0..<teamCount) {
                teamRecyclerViews[i].getAdapter()?.notifyDataSetChanged()
            }
        }
    }

    /**
     * The insert runs on the IO dispatcher, and the toast is posted back to the main thread
     * because it touches UI.
     */
    private fun onSaveSettingConfirmed(dialog: MaterialDialog) {
        // A new scope per confirm, not tied to the fragment's lifecycle, so nothing here cancels
        // the insert if the screen goes away.
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            val setting = FormationSettingEntity()
            // buildFormationData runs here on the IO thread and reads the switch and adapters as
            // they are when the coroutine starts.
            setting.setSettingJson(buildFormationData().toJsonString())

            val settings = DatabaseManager.getInstance(dialog.getContext())?.formationSettingDao()
            val id = settings?.insertSetting(setting)

            // A missing database or DAO leaves id null: nothing was saved.
            if (id != null && id != 0L) {
                withContext(Dispatchers.Main) {
                    showSavedToast(dialog)
                }
            }
        }
    }

    private fun showSavedToast(dialog: MaterialDialog) {
        AppUtils.showToast(dialog.getContext(), messageResId = R.string.al_format_auto_saved)
    }

    /**
     * The View parameter is not read. OK starts onSaveSettingConfirmed, and cancel only closes the
     * dialog.
     */
    fun showSaveSettingDialog(view: View) {
        val context = getContext()
        if (context != null) {
            val dialog = MaterialDialog(context)
            dialog.message(R.string.msg_ask_save_formation, null, null)
            dialog.cancelable(true)
            dialog.positiveButton(android.R.string.ok, null, { onSaveSettingConfirmed(dialog) })
            dialog.negativeButton(android.R.string.cancel, null, null)
            dialog.show()
        }
    }

    /**
     * The View parameter is not read. Whatever FormationResultActivity returns comes back through
     * formationResultLauncher to consumeResult.
     */
    fun onStartFormation(view: View) {
        val context = getContext()
        if (context != null) {
            val formationResultIntent: Intent = Intent(context, FormationResultActivity::class.java)

            // Built before any check, so it holds the grids as they are at the moment of the tap.
            val formationData = buildFormationData()

            // Nothing starts unless the formation count check passes. If members are not fixed,
            // only a notice is shown and no screen is launched.
            val isFormationReady = formationData.checkFormationCount()
            if (isFormationReady) {
                if (!formationData.isFixMemberCheck()) {
                    val dialog = MaterialDialog(context)
                    dialog.message(R.string.msg_notice_if_not_select_member, null, null)
                    dialog.cancelable(true)
                    dialog.positiveButton(android.R.string.ok, null, null)
                    dialog.show()
                } else {
                    // This runs before putExtra, so whatever it changes on formationData is
                    // carried in the extra.
                    formationData.startFormationResult()

                    // putExtra accepts formationData only because FormationData is Serializable or
                    // Parcelable; it travels under the key FORMATION_SETTING.
                    formationResultIntent.putExtra("FORMATION_SETTING", formationData)
                    formationResultLauncher.launch(formationResultIntent)
                }
            }
        }
    }

    /**
     * With no binding the !! throws before setChecked is reached.
     */
    fun toggleShowGrades(view: View) {
        // The flip goes through setChecked, so onCheckedChanged runs as if the switch were tapped.
        binding?.fixMemberSwitch?.setChecked(!binding?.fixMemberSwitch?.isChecked()!!)
    }

    /**
     * The dialog holds memberInfoView, and OK hands that same view to onMemberNameConfirmed, which
     * reads the entered member from it.
     */
    fun showMemberEditDialog(view: View?) {
        val context = getContext()
        if (context != null) {
            val memberInfoView = MemberView(context)
            val dialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
            dialog.title(R.string.teammate, null)
            dialog.customView(view = memberInfoView, scrollable = true, horizontalPadding = true)
            dialog.positiveButton(android.R.string.ok, null, { onMemberNameConfirmed(memberInfoView, it) })
            dialog.negativeButton(android.R.string.cancel, null, { onDialogCancel(it) })

            val customView = memberInfoView.binding
            val inputField = customView?.nameInput
            // The input field must exist when the dialog is built. A null binding makes the !!
            // throw.
            AppUtils.showKeyboard(context, inputField!!)

            dialog.show()
        }
    }

    /**
     * Runs when OK is pressed, so the entry is read from view.memberInfo at that moment, not when
     * the dialog opened.
     */
    private fun onMemberNameConfirmed(view: MemberView, dialog: MaterialDialog) {
        // Main, because both branches change the participant adapter that the grid reads.
        val coroutineScope = CoroutineScope(Dispatchers.Main)
        coroutineScope.launch {
            val memberInfo = view.memberInfo
            Logger.debug("membersInfo : $memberInfo")
            // A comma splits the entry into several members, one per piece. For example "A,B"
            // gives two members and "A," gives "A" plus an empty name. Pieces are not trimmed.
            if (memberInfo.name.contains(",")) {
                val splitNames: List<String> = memberInfo.name.split(",")
                val membersInfoList = ArrayList<MemberInfo>()
                for (name in splitNames) {
                    // Each piece becomes a MemberInfo built from its name alone.
                    membersInfoList.add(MemberInfo(name))
                }

                // Populate participants RecyclerView from the entered names
                withContext(Dispatchers.Main) {
                    val recyclerView: RecyclerView? = binding?.participantRecycler
                    // clear is false here, so the participant adapter is not emptied before
                    // setItems.
                    populateRecyclerView(recyclerView, membersInfoList.toList())
                }
            } else {
                // A single name is added to the adapter, and the grid redrawn, on the main thread.
                val item = viewModel.createItem(memberInfo, 1)

                val recyclerView: RecyclerView? = binding?.participantRecycler
                // A grid without an adapter makes this cast throw.
                val adapter = recyclerView?.getAdapter() as CustomMultiItemAdapter
                adapter.addItem(item)

                withContext(Dispatchers.Main) {
                    binding?.participantRecycler?.getAdapter()?.notifyDataSetChanged()
                }
            }
        }
    }

    private fun onDialogCancel(dialog: MaterialDialog) {
    }

    /**
     * The tapped view is passed on through onOptionSelected, but neither handler it reaches reads
     * it.
     */
    fun showMemberOptionsDialog(view: View) {
        val context = getContext()
        if (context != null) {
            val dialog = MaterialDialog(context)
            dialog.listItems(R.array.seed_members, selection = { dialog: MaterialDialog, index: Int, text: CharSequence -> onOptionSelected(view, dialog, index, text) })
            dialog.show()
        }
    }

    private fun onOptionSelected(view: View, dialog: MaterialDialog, which: Int, text: CharSequence) {
        // Index 0 opens member selection and 1 opens name entry, in the order of
        // R.array.seed_members. Other indexes do nothing.
        if (which == 0) {
            openMembersSelect(view)
        } else if (which == 1) {
            showMemberEditDialog(view)
        }
    }

    fun openMembersSelect(view: View) {
        val intent = Intent(getContext(), MembersActivity::class.java)
        // The chosen members come back through membersLauncher to onMembersSelected.
        intent.putExtra("select", true)
        membersLauncher.launch(intent)
    }

    /**
     * OK clears the grids through resetAdapters; cancel leaves them as they are.
     */
    fun showResetDialog(view: View) {
        val context = getContext()
        if (context != null) {
            val dialog = MaterialDialog(context)
            dialog.message(R.string.msg_initialize_members, null, null)
            dialog.cancelable(true)
            dialog.positiveButton(android.R.string.ok, null, { resetAdapters(it) })
            dialog.negativeButton(android.R.string.cancel, null, null)
            dialog.show()
        }
    }

    /**
     * Clears the participants and the first teamCount team grids. The seed grid is left as it is.
     */
    private fun resetAdapters(dialog: MaterialDialog) {
        // Clear participants recycler
        val participantAdapter = binding?.participantRecycler?.getAdapter() as CustomMultiItemAdapter
        participantAdapter.clear()
        binding?.participantRecycler?.getAdapter()?.notifyDataSetChanged()

        // Clear team recyclers
        val teamCount = viewModel.teamCount.getValue()!!
        for (i in 0..<teamCount) {
            val teamAdapter = teamRecyclerViews[i].getAdapter() as CustomMultiItemAdapter
            teamAdapter.clear()
            teamRecyclerViews[i].getAdapter()?.notifyDataSetChanged()
        }
    }

    fun toggleTeamFix(view: View) {
        // Same as toggleShowGrades: the switch listener does the actual work.
        binding?.teamSwitch?.setChecked(!binding?.teamSwitch?.isChecked()!!)
    }

    /**
     * v is the grid that receives the event, and the drag's local state is the item view being
     * dragged. Every grid set up by setupParticipantGrid or setupSeedGrid shares this handler.
     * ACTION_DRAG_STARTED and ACTION_DRAG_ENDED reach every registered grid, while ENTERED, EXITED
     * and DROP reach only the grid under the pointer.
     */
    override fun onDrag(v: View, event: DragEvent): Boolean {
        val action: Int = event.action
        // Holds the entered grid or the dragged item view, depending on the action.
        var selectedView: View? = null

        when (action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                // Show the trash area when drag starts
                binding?.trashArea?.visibility = View.VISIBLE
                // Each drag starts with nothing moved yet.
                isItemMoved = false
            }

            // Only one list is highlighted at a time: the entered list is selected and every other
            // candidate is cleared first. Team grids count only up to teamCount.
            DragEvent.ACTION_DRAG_ENTERED -> {
                selectedView = v
                // Read before the branches, because the team check below compares it with
                // getTeamViewIds.
                val viewId = selectedView.getId()
                if (selectedView === binding?.seedRecycler) {
                    val teamCount = viewModel.teamCount.getValue()!!
                    for (i in 0..<teamCount) {
                        teamRecyclerViews[i].isSelected = false
                    }
                    selectedView.isSelected = true
                    binding?.participantRecycler?.isSelected = false
                } else if (selectedView === binding?.participantRecycler) {
                    val teamCount = viewModel.teamCount.getValue()!!
                    for (i in 0..<teamCount) {
                        teamRecyclerViews[i].isSelected = false
                    }
                    binding?.seedRecycler?.isSelected = false
                    selectedView.isSelected = true
                }
                // Not chained to the checks above, but a team grid is neither the seed grid nor
                // the participant grid, so for any entered list only one block sets a highlight. A
                // team grid past teamCount matches none and changes nothing.
                if (getTeamViewIds().contains(viewId)) {
                    binding?.seedRecycler?.isSelected = false
                    binding?.participantRecycler?.isSelected = false
                    val teamCount = viewModel.teamCount.getValue()!!
                    for (i in 0..<teamCount) {
                        teamRecyclerViews[i].isSelected = false
                    }
                    selectedView.isSelected = true
                }
            }

            // Leaving a list clears only the seed highlight. The others stay selected until
            // another list is entered or the drag ends.
            DragEvent.ACTION_DRAG_EXITED -> {
                binding?.seedRecycler?.isSelected = false
            }

            DragEvent.ACTION_DROP -> {
                // isItemMoved is set once the item leaves its owner list, and reset when the next
                // drag starts, so the visibility restore at the end of this method skips only a
                // moved item.
                selectedView = event.getLocalState() as View?
                val targetViewId: Int = v.getId()
                // Rebuilt on every drop, so a team count changed during the drag already applies.
                // Example: with teamCount 3 it holds the participant, seed and first three team
                // ids.
                val dropTargetIds = collectDropIds()
                // Only the participant grid, the seed grid and the first teamCount team grids take
                // drops. Hidden team grids are never in this list.
                if (dropTargetIds.contains(targetViewId)) {
                    // The cast holds because dropTargetIds contains only RecyclerView ids.
                    val targetRecyclerView = v as RecyclerView

                    // Move the dragged item from its owner list to the target list
                    if (!Objects.isNull(selectedView)) {
                        // The owner list is the parent of the dragged item view. Dropping back
                        // onto that same list returns here and leaves both lists unchanged.
                        val owner = selectedView?.getParent() as RecyclerView
                        if (targetViewId == owner.getId()) {
                            return true
                        }
                        // Set before the owner list changes, so the visibility restore at the end
                        // of this call and at ACTION_DRAG_ENDED both skip the dragged view.
                        isItemMoved = true

                        // A null owner adapter skips the removal and leaves droppedItem null, so
                        // nothing is added to the target either.
                        val ownerAdapter = owner.getAdapter() as CustomMultiItemAdapter?
                        var droppedItem: CustomMultiItemAdapter.Item? = null
                        // The tag on a dragged item view holds its position in the owner adapter,
                        // and the item is read there before it is removed.
                        val viewPosition = selectedView!!.getTag() as Int
                        // A missing or non-Int tag makes the cast above throw, and a tag past the
                        // owner's last item makes items[viewPosition] throw.
                        val items = ownerAdapter?.getItems()
                        if (items != null) {
                            droppedItem = items[viewPosition]
                        }
                        // The item leaves its owner before the trash check below, so a drop on the
                        // trash area deletes it and adds it nowhere else.
                        ownerAdapter?.removeItem(viewPosition)
                        ownerAdapter?.notifyDataSetChanged()

                        if (targetViewId == R.id.trash_area) return true

                        val targetAdapter = targetRecyclerView.getAdapter() as CustomMultiItemAdapter?
                        if (droppedItem != null && targetAdapter != null) {
                            targetAdapter.addItem(droppedItem)
                        }
                        targetAdapter?.notifyDataSetChanged()
                    }
                }
            }

            // The end of any drag, with or without a drop, clears all highlights and hides the
            // trash area again.
            DragEvent.ACTION_DRAG_ENDED -> {
                binding?.seedRecycler?.isSelected = false
                binding?.trashArea?.visibility = View.GONE
                binding?.participantRecycler?.isSelected = false
                // ACTION_DRAG_ENDED reaches every registered grid, so this reset runs once per
                // grid.
                val teamCount = viewModel.teamCount.getValue()!!
                for (i in 0..<teamCount) {
                    teamRecyclerViews[i].isSelected = false
                }
            }

            else -> {
            }
        }

        // The dragged view is passed as local state and is made visible again on any event that
        // reaches here while isItemMoved is false.
        if (!isItemMoved && event.getLocalState() != null) {
            selectedView = event.getLocalState() as View?
            selectedView?.setVisibility(View.VISIBLE)
        }
        // Returning true for every action, including ACTION_DRAG_STARTED, keeps this view
        // receiving the rest of the drag's events.
        return true
    }

    /**
     * onDrag uses this to decide which grids take a drop. The order is participant, seed, then
     * team 1 upwards, so with teamCount 2 the list holds four ids. A null binding or a null
     * teamCount makes a !! throw.
     */
    fun collectDropIds(): ArrayList<Int> {
        val ids = ArrayList<Int>()
        ids.add(binding?.participantRecycler?.getId()!!)
        ids.add(binding?.seedRecycler?.getId()!!)
        val teamCount = viewModel.teamCount.getValue()!!
        for (i in 0..<teamCount) {
            ids.add(teamRecyclerViews[i].getId())
        }
        return ids
    }

    /**
     * setupRecycler fills teamRecyclerViews, and every switch and drag handler indexes into that
     * list.
     */
    override fun onInitialize(savedInstanceState: Bundle?) {
        setupToolbar()
        setCheckListeners()
        setupMenu()
        setupRecycler()
    }

    private fun setupToolbar() {
    }

    private fun setupMenu() {
    }

    private fun setCheckListeners() {
        binding?.teamSwitch?.setOnCheckedChangeListener(this)
        binding?.fixMemberSwitch?.setOnCheckedChangeListener(this)
    }

    private fun setupRecycler() {
        binding?.participantRecycler?.let { setupParticipantGrid(it) }

        binding?.seedRecycler?.let { setupSeedGrid(it) }

        // Read with !!, so the view model must already hold a team count when onInitialize runs.
        val teamCount = viewModel.teamCount.getValue()!!
        // This must run before the loop below, which sets up the team grids it adds. It refills
        // the lists, so a new view replaces the old view's 26 entries.
        initTeamLayouts(teamCount)

        // All 26 team grids get an adapter and the drag listener, hidden ones too; collectDropIds
        // is what keeps grids past teamCount from taking drops.
        for (teamRecyclerView in teamRecyclerViews) {
            // Team grids share the seed grid setup: three columns and 6dp spacing.
            setupSeedGrid(teamRecyclerView)
        }

        setupTeamCountSpinner()
    }

    /**
     * Swapping in a new layout manager is how the participant grid moves between its initial four
     * columns and the one or three set by the team switch.
     */
    fun setGridSpan(recyclerView: RecyclerView, spanCount: Int) {
        // The adapter, items and item decorations stay on the RecyclerView; only the layout is
        // redone with the new span count.
        val gridLayoutManager = GridLayoutManager(recyclerView.getContext(), spanCount, RecyclerView.VERTICAL, false)
        recyclerView.setLayoutManager(gridLayoutManager)
    }

    private fun setupTeamCountSpinner() {
        val countList = resources.getStringArray(R.array.team_count)
        val adapter: ArrayAdapter<String?> = ArrayAdapter<String?>(requireContext(), android.R.layout.simple_spinner_dropdown_item, countList)

        val editText = binding?.teamCountLayout?.getEditText()
        // If the text field inside teamCountLayout is not an AutoCompleteTextView, as? gives null
        // and the dropdown is left without an adapter or listeners.
        val dropdown = editText as? AutoCompleteTextView
        if (dropdown != null) {
            // The default "3" set below has filtering off and does not go through the item click
            // listener, so viewModel.teamCount keeps its earlier value until the user picks an
            // entry.
            dropdown.setAdapter(adapter)
            // Default selection to 3
            dropdown.setText("3", false)

            // Listen for dropdown dismiss to clear focus
            dropdown.setOnDismissListener({
                dropdown.clearFocus()
            })

            // Set item click listener
            dropdown.setOnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                val selected = countList.get(position)
                // Every entry in R.array.team_count must be a plain integer, or parseInt
                // throws NumberFormatException.
                val teamCountInt = Integer.parseInt(selected)
                // Stored before updateTeamVisibility so that collectDropIds and getTeamViewIds
                // already use the new count. Example: picking 2 while the switch is on hides teams
                // 3 to 26 and returns their members to the participant grid.
                viewModel.setTeamCount(teamCountInt)
                updateTeamVisibility(teamCountInt)
            }
        }
    }

    fun setupParticipantGrid(recyclerView: RecyclerView) {
        recyclerView.setLayoutManager(GridLayoutManager(recyclerView.getContext(), 4, RecyclerView.VERTICAL, false))

        // Each grid gets its own adapter, so an item lives in one list at a time and a move is a
        // removal from one adapter plus an add to another.
        val adapter = MemberAdapter(viewModel, Glide.with(recyclerView), this)
        recyclerView.setAdapter(adapter)

        // Without this the grid gets no drag events and cannot take a drop.
        recyclerView.setOnDragListener(this)

        val spacingValue = AppUtils.dpToPx(recyclerView.getContext(), 12f)
        // SpacingItemDecoration puts half of the spacing on each side: if 12dp converts to 33px,
        // each side gets 16 and neighbours sit 32px apart.
        recyclerView.addItemDecoration(SpacingItemDecoration(spacingValue))

        val padding = AppUtils.dpToPx(recyclerView.getContext(), 5f).toInt()
        // The padding comes on top of the item offsets, so an outer item sits the padding plus
        // half the spacing from the grid's edge.
        recyclerView.setPadding(padding, padding, padding, padding)

        initEmptyList()
    }

    fun setupSeedGrid(recyclerView: RecyclerView) {
        recyclerView.setLayoutManager(GridLayoutManager(recyclerView.getContext(), 3, RecyclerView.VERTICAL, false))

        val adapter = MemberAdapter(viewModel, Glide.with(recyclerView), this)
        recyclerView.setAdapter(adapter)

        recyclerView.setOnDragListener(this)

        val spacing = AppUtils.dpToPx(recyclerView.getContext(), 6f)
        // Half of 6dp on each side, so items here sit 6dp apart, half the participant grid's gap.
        recyclerView.addItemDecoration(SpacingItemDecoration(spacing))

        val padding = AppUtils.dpToPx(recyclerView.getContext(), 5f).toInt()
        recyclerView.setPadding(padding, padding, padding, padding)
    }

    /**
     * Items are built with type 1. With clear set, the adapter is emptied before setItems. A null
     * recyclerView or adapter makes the cast throw.
     */
    fun populateRecyclerView(recyclerView: RecyclerView?, memberInfoList: List<MemberInfo>?, clear: Boolean = false) {
        val items = ArrayList<CustomMultiItemAdapter.Item>()
        // toMutableList makes a copy, so fillList works on a new list and the caller's list stays
        // as it was.
        viewModel.fillList(items, memberInfoList?.toMutableList(), 1)

        if (clear) {
            val adapter = recyclerView?.getAdapter() as CustomMultiItemAdapter
            adapter.clear()
        }

        val adapter = recyclerView?.getAdapter() as CustomMultiItemAdapter
        // With clear false the adapter is not emptied first; what happens to items already there
        // depends on setItems.
        adapter.setItems(items)
        recyclerView?.getAdapter()?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // In a pager the fragment can be resumed while hidden. Refreshing waits until it is also
        // visible.
        if (!userVisibleHint) {
            return
        }
        refreshIfNeeded()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Covers the other order: the fragment becomes visible after it is already resumed, so the
        // refresh still runs once.
        val isChanged: Boolean = isVisibleToUser && isResumed
        if (isChanged) {
            onResume()
        }
    }

    fun refreshIfNeeded() {
        // The loaded flag is set once and stays set.
        if (!isLoaded) {
            isLoaded = true
        }
    }

    fun initEmptyList() {
        ArrayList<Any>()
    }

    /**
     * Saving and starting a formation both call this, so both see the same snapshot of switch,
     * counts and grids; formationType is always 1 here.
     */
    fun buildFormationData(): FormationData {
        val formationData = FormationData()
        formationData.formationType = 1
        // Team fixing is taken from the switch. Participants and team lists are taken from the
        // adapters as they are now.
        formationData.isTeamFix = binding?.teamSwitch?.isChecked()!!
        formationData.teamCount = viewModel.teamCount.getValue()!!
        // seedCount is read but never set by this class, so the view model must get it elsewhere
        // before this runs, or the !! throws.
        formationData.seedCount = viewModel.seedCount.getValue()!!

        // The participant grid's adapter is the MemberAdapter made in setupParticipantGrid, so
        // this cast holds once onInitialize has run.
        val participantsAdapter = binding?.participantRecycler?.getAdapter() as MemberAdapter
        formationData.participants = participantsAdapter.getMemberInfoList()

        // If FormationData starts with a null fixTeamsList, clear and add are skipped and no team
        // lists are recorded.
        val fixTeamsList = formationData.fixTeamsList
        // The fix list is rebuilt with one entry per team in index order, so entry i belongs to
        // team grid i, labelled formatTeamLabel(i + 1).
        fixTeamsList?.clear()
        val teamCount = formationData.teamCount
        // Example: teamCount 3 adds three lists, from team grids 1, 2 and 3; grids 4 to 26 are not
        // read.
        for (i in 0..<teamCount) {
            val teamAdapter = teamRecyclerViews[i].getAdapter() as MemberAdapter
            val items = teamAdapter.getMemberInfoList()
            val fixTeamsList = formationData.fixTeamsList
            fixTeamsList?.add(items)
        }

        Logger.debug("# formationData : $formationData")
        return formationData
    }

    /**
     * Applies isTeamFix, teamCount, participants and fixTeamsList; formationType and seedCount are
     * not applied.
     */
    fun setFormationData(formationData: FormationData) {
        // The switch is set first because updateTeamVisibility acts only while it is checked.
        // Turning it on also fires onCheckedChanged with the view model's previous count.
        binding?.teamSwitch?.setChecked(formationData.isTeamFix)

        val teamCount: Int = formationData.teamCount
        // Set with filtering off, so the dropdown shows the count without calling its item click
        // listener; the next two lines do what that listener would.
        binding?.teamCountDropdown?.setText(teamCount.toString(), false)
        viewModel.setTeamCount(teamCount)
        updateTeamVisibility(teamCount)

        // Apply participants from formation data
        val participantRecyclerView = binding?.participantRecycler
        // clear is true, so the participant adapter is emptied first, including members that
        // updateTeamVisibility has just handed back from hidden teams.
        populateRecyclerView(participantRecyclerView, formationData.participants, true)

        // Apply team assignments from formation data
        for (i in 0..<teamCount) {
            // A null fixTeamsList passes null to populateRecyclerView, which clears the team grid
            // and gives fillList a null list.
            val recyclerView: RecyclerView? = teamRecyclerViews[i]
            // The fix list must hold at least teamCount entries, or get(i) throws.
            populateRecyclerView(recyclerView, formationData.fixTeamsList?.get(i), true)
        }
    }

    /**
     * initTeamLayouts calls this with 1 to 26.
     */
    fun formatTeamLabel(teamNumber: Int): String {
        return AppUtils.indexToLetter(teamNumber) + " " + ResourceUtils.getString(R.string.team_name)
    }

    fun initTeamLayouts(teamCount: Int) {
        // Layouts, labels and grids are kept in the same order, so index i in teamLayouts and
        // teamRecyclerViews is team i + 1. There are 26 slots, so teamCount above 26 would index
        // past the end.
        teamLayouts.clear()
        teamRecyclerViews.clear()
        // Each !! throws if the binding or that layout is missing, so the binding must provide all
        // 26.
        teamLayouts.add(binding?.teamLayout1!!)
        teamLayouts.add(binding?.teamLayout2!!)
        teamLayouts.add(binding?.teamLayout3!!)
        teamLayouts.add(binding?.teamLayout4!!)
        teamLayouts.add(binding?.teamLayout5!!)
        teamLayouts.add(binding?.teamLayout6!!)
        teamLayouts.add(binding?.teamLayout7!!)
        teamLayouts.add(binding?.teamLayout8!!)
        teamLayouts.add(binding?.teamLayout9!!)
        teamLayouts.add(binding?.teamLayout10!!)
        teamLayouts.add(binding?.teamLayout11!!)
        teamLayouts.add(binding?.teamLayout12!!)
        teamLayouts.add(binding?.teamLayout13!!)
        teamLayouts.add(binding?.teamLayout14!!)
        teamLayouts.add(binding?.teamLayout15!!)
        teamLayouts.add(binding?.teamLayout16!!)
        teamLayouts.add(binding?.teamLayout17!!)
        teamLayouts.add(binding?.teamLayout18!!)
        teamLayouts.add(binding?.teamLayout19!!)
        teamLayouts.add(binding?.teamLayout20!!)
        teamLayouts.add(binding?.teamLayout21!!)
        teamLayouts.add(binding?.teamLayout22!!)
        teamLayouts.add(binding?.teamLayout23!!)
        teamLayouts.add(binding?.teamLayout24!!)
        teamLayouts.add(binding?.teamLayout25!!)
        teamLayouts.add(binding?.teamLayout26!!)

        // Labels are set once here; the team count only changes which layouts are visible.
        binding?.label1?.text = formatTeamLabel(1)
        binding?.label2?.text = formatTeamLabel(2)
        binding?.label3?.text = formatTeamLabel(3)
        binding?.label4?.text = formatTeamLabel(4)
        binding?.label5?.text = formatTeamLabel(5)
        binding?.label6?.text = formatTeamLabel(6)
        binding?.label7?.text = formatTeamLabel(7)
        binding?.label8?.text = formatTeamLabel(8)
        binding?.label9?.text = formatTeamLabel(9)
        binding?.label10?.text = formatTeamLabel(10)
        binding?.label11?.text = formatTeamLabel(11)
        binding?.label12?.text = formatTeamLabel(12)
        binding?.label13?.text = formatTeamLabel(13)
        binding?.label14?.text = formatTeamLabel(14)
        binding?.label15?.text = formatTeamLabel(15)
        binding?.label16?.text = formatTeamLabel(16)
        binding?.label17?.text = formatTeamLabel(17)
        binding?.label18?.text = formatTeamLabel(18)
        binding?.label19?.text = formatTeamLabel(19)
        binding?.label20?.text = formatTeamLabel(20)
        binding?.label21?.text = formatTeamLabel(21)
        binding?.label22?.text = formatTeamLabel(22)
        binding?.label23?.text = formatTeamLabel(23)
        binding?.label24?.text = formatTeamLabel(24)
        binding?.label25?.text = formatTeamLabel(25)
        binding?.label26?.text = formatTeamLabel(26)

        // Added in the same order as teamLayouts, so updateTeamVisibility can pair teamLayouts[i]
        // with teamRecyclerViews[i].
        teamRecyclerViews.add(binding?.teamRecycler1!!)
        teamRecyclerViews.add(binding?.teamRecycler2!!)
        teamRecyclerViews.add(binding?.teamRecycler3!!)
        teamRecyclerViews.add(binding?.teamRecycler4!!)
        teamRecyclerViews.add(binding?.teamRecycler5!!)
        teamRecyclerViews.add(binding?.teamRecycler6!!)
        teamRecyclerViews.add(binding?.teamRecycler7!!)
        teamRecyclerViews.add(binding?.teamRecycler8!!)
        teamRecyclerViews.add(binding?.teamRecycler9!!)
        teamRecyclerViews.add(binding?.teamRecycler10!!)
        teamRecyclerViews.add(binding?.teamRecycler11!!)
        teamRecyclerViews.add(binding?.teamRecycler12!!)
        teamRecyclerViews.add(binding?.teamRecycler13!!)
        teamRecyclerViews.add(binding?.teamRecycler14!!)
        teamRecyclerViews.add(binding?.teamRecycler15!!)
        teamRecyclerViews.add(binding?.teamRecycler16!!)
        teamRecyclerViews.add(binding?.teamRecycler17!!)
        teamRecyclerViews.add(binding?.teamRecycler18!!)
        teamRecyclerViews.add(binding?.teamRecycler19!!)
        teamRecyclerViews.add(binding?.teamRecycler20!!)
        teamRecyclerViews.add(binding?.teamRecycler21!!)
        teamRecyclerViews.add(binding?.teamRecycler22!!)
        teamRecyclerViews.add(binding?.teamRecycler23!!)
        teamRecyclerViews.add(binding?.teamRecycler24!!)
        teamRecyclerViews.add(binding?.teamRecycler25!!)
        teamRecyclerViews.add(binding?.teamRecycler26!!)
    }

    /**
     * Called from the switch listener, the dropdown and setFormationData.
     */
    fun updateTeamVisibility(teamCount: Int) {
        Logger.debug("teamSpinnerSelect teamCount : " + teamCount)

        val isChecked: Boolean = binding?.teamSwitch?.isChecked() ?: false
        // With the switch off this changes nothing. With it on, teams past teamCount are hidden
        // and their members go back to the participant grid.
        if (isChecked) {
            binding?.fixSection?.setVisibility(View.VISIBLE)
            binding?.seedSection?.setVisibility(View.VISIBLE)
            // All 26 layouts are visited on every call, so hidden teams are emptied again each
            // time. Example: teamCount 4 shows layouts 1 to 4, hides 5 to 26 and calls
            // resetTeamAdapters 22 times.
            for (i in 0..<teamLayouts.size) {
                val teamLayout = teamLayouts[i]
                val teamRecyclerView = teamRecyclerViews[i]

                if (i < teamCount) {
                    teamLayout.setVisibility(View.VISIBLE)
                } else {
                    teamLayout.setVisibility(View.GONE)
                    resetTeamAdapters(teamRecyclerView)
                }
            }
        }
    }

    /**
     * onDrag uses this to recognise a team grid on ACTION_DRAG_ENTERED; like collectDropIds, it
     * covers only the first teamCount grids.
     */
    fun getTeamViewIds(): ArrayList<Int> {
        val ids = ArrayList<Int>()
        val teamCount = viewModel.teamCount.getValue()!!
        for (i in 0..<teamCount) {
            ids.add(teamRecyclerViews[i].getId())
        }
        return ids
    }

    /**
     * Callers in this class pass one grid at a time. For each view the items go to the participant
     * adapter, the team adapter is emptied, and both grids are redrawn.
     */
    fun resetTeamAdapters(vararg views: RecyclerView?) {
        for (view in views) {
            // Team items are handed to the participant adapter before the team adapter is cleared.
            // A null view makes the cast throw.
            val teamAdapter = view?.getAdapter() as CustomMultiItemAdapter
            val participantsAdapter = binding?.participantRecycler?.getAdapter() as CustomMultiItemAdapter
            participantsAdapter.setItems(teamAdapter.getItems())
            teamAdapter.clear()

            teamAdapter.notifyDataSetChanged()
            participantsAdapter.notifyDataSetChanged()
        }
    }
}
