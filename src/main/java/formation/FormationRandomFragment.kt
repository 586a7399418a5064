/*
 * Runs the random formation page: the main list (itemList), a footer list and 26 team lists each
 * get a MemberAdapter and this fragment as drag listener, so members move between lists only
 * through onDrag. onInitialize attaches switch listeners, then setupViews fills teamLayouts and
 * teamRecyclers through bindTeamLayouts before configuring each list. Members arrive from
 * MembersActivity or typed names; getFormationData packs the switch, counts and counted lists into
 * a FormationData of type 2 that is saved as JSON or sent to FormationResultActivity. Nearly every
 * method reads vm.teamCount with !!, so it must hold a value before setup.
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
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentFormationRandomBinding
import app.member.ui.MemberView
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.list.listItems
import com.meldatro.apps.teammanager.R
import com.meldatro.apps.teammanager.custom.adapter.CustomMultiItemAdapter
import com.meldatro.apps.teammanager.data.FormationData
import com.meldatro.apps.teammanager.room.database.DatabaseManager
import com.meldatro.apps.teammanager.room.entity.MemberInfo
import com.meldatro.apps.teammanager.ui.formation.FormationResultActivity
import com.meldatro.apps.teammanager.ui.members.MembersActivity
import com.bumptech.glide.Glide
import common.utils.AppUtils
import decoration.SpacingItemDecoration
import com.meldatro.apps.teammanager.room.entity.FormationSettingEntity
import base.BaseFragment
import logging.Logger
import resource.ResourceUtils
import utils.ObjectUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One fragment drives the main member list, a footer list and up to 26 team lists, all sharing
 * this fragment as drag listener. It also handles both switches through the single
 * onCheckedChanged below.
 */
class FormationRandomFragment : BaseFragment<FragmentFormationRandomBinding,FormationViewModel>(R.layout.fragment_formation_random,FormationViewModel::class), View.OnDragListener, CompoundButton.OnCheckedChangeListener {

    companion object {
        /**
         * Arguments start as an empty Bundle; nothing is read from them in this class.
         */
        fun create(): FormationRandomFragment {
            val fragment = FormationRandomFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * vm is another name for viewModel, read through the getter each time.
     */
    private val vm get() = viewModel
    /**
     * Team lists in team order: index i is the list labelled teamLabel(i + 1); getTeamViewIds,
     * getDropTargetIds and onDrag take the first teamCount of them.
     */
    private val teamRecyclers = ArrayList<RecyclerView>()
    /**
     * Team containers, paired by index with teamRecyclers; updateTeamVisibility shows or hides
     * them.
     */
    private val teamLayouts = ArrayList<LinearLayout>()
    /**
     * Shared by every list's drag events, since this one fragment listens to all of them: reset on
     * DRAG_STARTED, set on a drop into a different list, and read at the end of onDrag to decide
     * whether the dragged view is shown again.
     */
    private var itemMoved = false
    /**
     * Registered at construction, as the Activity Result API requires registration before the
     * fragment starts; results go to onFormationResult.
     */
    private val formationResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onFormationResult(it) }

    /**
     * Labels are built as "<letter> <team>" from the index; the letter comes from
     * AppUtils.indexToLetter.
     */
    private fun teamLabel(i: Int) = buildString {
        // Example: teamLabel(2) gives indexToLetter(2), a space and the team string; the 1-based
        // team number is passed, not the list index.
        append(AppUtils.indexToLetter(i))
        append(" ")
        append(ResourceUtils.getString(R.string.team))
    }

    /**
     * Returns the ids of the first teamCount team lists only. Hidden teams are left out, so onDrag
     * never treats them as a team target. teamCount must not exceed teamRecyclers.size (26), or
     * this throws.
     */
    private fun getTeamViewIds(): ArrayList<Int> = ArrayList<Int>().apply {
        // Ids rather than views are compared, so every team list needs a distinct id; the list is
        // rebuilt on each call, which onDrag makes for every DRAG_ENTERED.
        for (id in 0 until vm.teamCount.value!!) add(teamRecyclers[id].id)
    }

    /**
     * Drops are accepted only on these lists: the main list, the footer list and the currently
     * counted team lists.
     */
    private fun getDropTargetIds(): ArrayList<Int> = ArrayList<Int>().apply {
        // The !! throws when the binding or either list is null. Example: teamCount 2 gives [main
        // id, footer id, team 1 id, team 2 id].
        add(binding?.itemList?.id!!)
        add(binding?.footerList?.id!!)
        for (id in 0 until vm.teamCount.value!!) add(teamRecyclers[id].id)
    }

    /**
     * Reads only the views and the view model; !! throws when the switch, a count or the binding
     * is missing.
     */
    private fun getFormationData() =
        FormationData().apply {
            // formationType 2 marks data built by this layout.
            formationType = 2
            isTeamFix = binding?.secondarySwitch?.isChecked!!
            teamCount = vm.teamCount.value!!
            // seedCount is copied from the shared view model even though this page shows no seed
            // lists.
            seedCount = vm.seedCount.value!!
            val listAdapter = binding?.itemList?.adapter as MemberAdapter
            // The main list's adapter must be a MemberAdapter for this cast.
            participants = listAdapter.getMemberInfoList()

            // Cleared first so repeated calls do not append a second copy of every team.
            fixTeamsList?.clear()
            // fixTeamsList gets one member list per team, in the same index order as
            // teamRecyclers.
            for (id in 0 until teamCount) {
                val adapter = teamRecyclers[id]?.adapter as MemberAdapter
                // Example: teamCount 3 adds three lists of MemberInfo, teams 1 to 3, whether or
                // not team fixing is on.
                fixTeamsList?.add(adapter.getMemberInfoList())
            }
            Logger.log("# formationData : " + this)
        }

    private fun setupEmptyState() {
    }

    private fun initMemberList() {
        ArrayList<MemberInfo>()
    }

    /**
     * bindTeamLayouts must run before any team list is set up or indexed, since it is what fills
     * teamRecyclers.
     */
    private fun setupViews() {
        // Each list gets a layout manager, adapter and drag listener before use; the main list
        // takes 4 columns and 12dp spacing.
        binding?.itemList?.let { setupGridRecycler(it) }
        binding?.footerList?.let { setupSmallGrid(it) }
        bindTeamLayouts(vm.teamCount.value!!)
        // teamRecyclers is filled only by bindTeamLayouts just above, so this loop configures all
        // 26 team lists.
        for (it in teamRecyclers) setupSmallGrid(it)
        // The spinner is set up last and shows "3" until a count is picked.
        setupTeamSpinner()
    }

    private fun setupSmallGrid(recycler: RecyclerView) {
        // Team lists use 3 columns with 6dp spacing; the main list uses 4 columns with 12dp.
        val gridLayout = GridLayoutManager(recycler.context, 3, RecyclerView.VERTICAL, false)
        recycler.layoutManager = gridLayout
        // Each list gets its own MemberAdapter over the shared view model, and this fragment as
        // drag listener, so onDrag sees every list.
        recycler.adapter = MemberAdapter(vm, Glide.with(recycler),this)
        recycler.setOnDragListener(this)
        recycler.addItemDecoration(SpacingItemDecoration(AppUtils.dpToPx(recycler.context, 6f)))
        // 5dp padding on all four sides, converted to pixels for the screen density.
        recycler.setPadding(
            AppUtils.dpToPx(recycler.context, 5f),
            AppUtils.dpToPx(recycler.context, 5f),
            AppUtils.dpToPx(recycler.context, 5f),
            AppUtils.dpToPx(recycler.context, 5f)
        )
    }

    private fun setupGridRecycler(recycler: RecyclerView) {
        // 4 columns here; onCheckedChanged later switches between 1 and 3 columns.
        val gridLayout = GridLayoutManager(recycler.context, 4, RecyclerView.VERTICAL, false)
        recycler.layoutManager = gridLayout
        recycler.adapter = MemberAdapter(vm, Glide.with(recycler),this)
        recycler.setOnDragListener(this)
        recycler.addItemDecoration(SpacingItemDecoration(AppUtils.dpToPx(recycler.context, 12f)))
        recycler.setPadding(
            AppUtils.dpToPx(recycler.context, 5f),
            AppUtils.dpToPx(recycler.context, 5f),
            AppUtils.dpToPx(recycler.context, 5f),
            AppUtils.dpToPx(recycler.context, 5f)
        )
        initMemberList()
    }

    /**
     * Refills both lists from the current view, so a new view replaces the old entries.
     * teamLayouts[i] and teamRecyclers[i] must refer to the same team, because
     * updateTeamVisibility pairs them by index; both lists hold 26 entries.
     */
    private fun bindTeamLayouts(teamCount: Int) {
        teamLayouts.clear()
        teamRecyclers.clear()
        binding!!.run {
            // The binding names do not follow team numbers; adding order alone makes rowContainer2
            // team 1, rowContainer13 team 2 and so on, matching teamRecyclers and the labels
            // below.
            teamLayouts.add(rowContainer2)
            teamLayouts.add(rowContainer13)
            teamLayouts.add(cellContainer4)

            teamLayouts.add(cellContainer5)
            teamLayouts.add(cellContainer6)
            teamLayouts.add(cellContainer7)

            teamLayouts.add(cellContainer8)
            teamLayouts.add(cellContainer9)
            teamLayouts.add(cellContainer10)

            teamLayouts.add(rowContainer3)
            teamLayouts.add(rowContainer4)
            teamLayouts.add(rowContainer5)

            teamLayouts.add(rowContainer6)
            teamLayouts.add(rowContainer7)
            teamLayouts.add(rowContainer8)

            teamLayouts.add(rowContainer9)
            teamLayouts.add(rowContainer10)
            teamLayouts.add(rowContainer11)

            teamLayouts.add(rowContainer12)
            teamLayouts.add(rowContainer14)
            teamLayouts.add(rowContainer15)

            teamLayouts.add(rowContainer16)
            teamLayouts.add(rowContainer17)
            teamLayouts.add(cellContainer1)
            teamLayouts.add(cellContainer2)
            teamLayouts.add(cellContainer3)

            // Team labels are numbered from 1 through 26.
            noteText.text = teamLabel(1)
            weightText.text = teamLabel(2)
            colorText.text = teamLabel(3)

            unitText.text = teamLabel(4)
            brandText.text = teamLabel(5)
            modelText.text = teamLabel(6)

            serialText.text = teamLabel(7)
            regionText.text = teamLabel(8)
            zoneText.text = teamLabel(9)

            titleText.text = teamLabel(10)
            subtitleText.text = teamLabel(11)
            valueText.text = teamLabel(12)

            dateText.text = teamLabel(13)
            timeText.text = teamLabel(14)
            amountText.text = teamLabel(15)

            nameText.text = teamLabel(16)
            addressText.text = teamLabel(17)
            phoneText.text = teamLabel(18)

            emailText.text = teamLabel(19)
            summaryText.text = teamLabel(20)
            priceText.text = teamLabel(21)

            totalText.text = teamLabel(22)
            countText.text = teamLabel(23)
            codeText.text = teamLabel(24)

            typeText.text = teamLabel(25)
            sizeText.text = teamLabel(26)

            // Recyclers are added in the same team order as the containers: listRows1 is team 1,
            // listRows12 team 2.
            teamRecyclers.add(listRows1)
            teamRecyclers.add(listRows12)
            teamRecyclers.add(gridList4)

            teamRecyclers.add(gridList5)
            teamRecyclers.add(gridList6)
            teamRecyclers.add(gridList7)

            teamRecyclers.add(gridList8)
            teamRecyclers.add(gridList9)
            teamRecyclers.add(gridList10)

            teamRecyclers.add(listRows2)
            teamRecyclers.add(listRows3)
            teamRecyclers.add(listRows4)

            teamRecyclers.add(listRows5)
            teamRecyclers.add(listRows6)
            teamRecyclers.add(listRows7)

            teamRecyclers.add(listRows8)
            teamRecyclers.add(listRows9)
            teamRecyclers.add(listRows10)

            teamRecyclers.add(listRows11)
            teamRecyclers.add(listRows13)
            teamRecyclers.add(listRows14)

            teamRecyclers.add(listRows15)
            teamRecyclers.add(listRows16)
            teamRecyclers.add(gridList1)

            teamRecyclers.add(gridList2)
            teamRecyclers.add(gridList3)
        }
    }

    fun setFormationData(formationData: FormationData) {
        // Setting the switch can fire onCheckedChanged with the previous team count. The new count
        // is applied just after, and updateTeamVisibility then corrects the containers.
        binding?.secondarySwitch?.isChecked = formationData.isTeamFix
        val s = formationData.teamCount.toString()
        binding?.dropdownInput?.setText(s, false)
        vm.setTeamCount(formationData.teamCount)
        updateTeamVisibility(formationData.teamCount)
        // The main list is replaced, not appended to, since isClearList is true.
        updateRecyclerList(binding?.itemList, formationData.participants, true)
        // fixTeamsList must hold at least teamCount lists; a shorter or null list leaves teams
        // unfilled or throws on get.
        for(id in 0 until formationData.teamCount){
            // Each team list is replaced the same way; a teamCount above 26 also throws on
            // teamRecyclers.
            updateRecyclerList(teamRecyclers[id], formationData.fixTeamsList?.get(id), true)
        }
    }

    /**
     * The cast requires a non-null recyclerView with a CustomMultiItemAdapter, otherwise it
     * throws. With isClearList false, existing items are not cleared before setItems.
     */
    private fun updateRecyclerList(
        recyclerView : RecyclerView?,
        memberInfoList: List<MemberInfo>?,
        isClearList: Boolean = false
    )
    {
        // Example: two members added to a list holding three items leave five, since without
        // clearing setItems appends.
        val teamList: ArrayList<CustomMultiItemAdapter.Item> = arrayListOf()
        // Items are built with the same type 2 used for every list in this fragment.
        vm.fillList(teamList, memberInfoList?.toMutableList(), 2)
        if(isClearList)
        {
            val adapter = recyclerView?.adapter as CustomMultiItemAdapter
            adapter.clear()
        }
        val adapter = recyclerView?.adapter as CustomMultiItemAdapter
        adapter.setItems(teamList)
        // The whole list is redrawn because the changed positions are not tracked.
        recyclerView?.adapter?.notifyDataSetChanged()
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Both switches are registered in setCheckListeners and told apart by comparing with the
        // binding's views.
        if (buttonView == binding?.secondarySwitch) {
            // Turning team fixing on shows the counted team containers and narrows the main list
            // to 1 column.
            if (isChecked) {
                val teamCount = vm.teamCount.value
                // The !! throws while the view model has no team count.
                updateTeamVisibility(_teamCount = teamCount!!)
                binding?.itemList?.let { setGridColumns(it, 1) }
            } else {
                // Turning it off hides the teams, sets the main list to 3 columns rather than the
                // initial 4, and moves every counted team's members back to the main list.
                binding?.scrollContainer?.visibility = View.GONE
                binding?.itemList?.let { setGridColumns(it, 3) }

                // Example: teamCount 3 moves the members of teams 1 to 3 into the main list and
                // leaves those team lists empty.
                for (id in 0 until vm.teamCount.value!!) {
                    resetAdapters(teamRecyclers[id])
                }
            }
        } else if (buttonView == binding?.enableSwitch) {
            // Every visible list is rebound so item views pick up the new team-fix state from the
            // view model.
            vm.setShowGrades(isChecked)
            binding?.itemList?.adapter?.notifyDataSetChanged()
            // Only the main list and counted teams are rebound; the footer list and lists past the
            // count are not.
            for (id in 0 until vm.teamCount.value!!) {
                teamRecyclers[id].adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Only the layout manager is replaced; item decorations and padding already on the recycler
     * stay.
     */
    private fun setGridColumns(recycler: RecyclerView, column: Int) {
        val gridLayoutManager = GridLayoutManager(recycler.context, column, RecyclerView.VERTICAL, false)
        recycler.layoutManager = gridLayoutManager
    }

    /**
     * Moves each given list's items into the main list and empties the source. The items are read
     * before clear() so they are passed while still present.
     */
    private fun resetAdapters(vararg recyclers: RecyclerView?) {
        // Example: a team with 2 items and a main list with 5 leave the main list with 7 and the
        // team empty. A null entry makes the cast throw.
        recyclers.forEach {
            val adapter = it?.adapter as CustomMultiItemAdapter
            val mainAdapter = binding?.itemList?.adapter as CustomMultiItemAdapter
            mainAdapter.setItems(adapter.items)
            adapter.clear()
            adapter.notifyDataSetChanged()
            mainAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Re-runs onResume when the fragment becomes visible while already resumed, since paging can
     * leave it resumed but off screen.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (isResumed) {
                // onResume runs again here, so its work must be harmless when repeated;
                // loadIfNeeded only sets isLoaded once.
                onResume()
            }
        }
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        initBase()
        initState()
        // Listeners are attached before setupViews, so later programmatic switch changes reach
        // onCheckedChanged.
        setCheckListeners()
        setupEmptyState()
        // setupViews comes last, since it needs the binding and vm.teamCount.
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Until isViewReady reports true, the page is not marked loaded.
        if (!isViewReady()) return
        loadIfNeeded()
    }
    private fun initState()     { }
    private fun setCheckListeners() {
        // Both switches share this fragment's onCheckedChanged.
        binding?.secondarySwitch?.setOnCheckedChangeListener(this)
        binding?.enableSwitch?.setOnCheckedChangeListener(this)
    }
    /**
     * isLoaded is set on the first resume with a ready view and stays set.
     */
    private fun loadIfNeeded()  { if (!isLoaded) isLoaded = true }

    //region Setup
    private fun setupTeamSpinner() {
        // Each array entry is parsed with toInt when picked, so each must be a plain integer or
        // the click throws NumberFormatException.
        val teamCountList = resources.getStringArray(R.array.team_count)
        val teamAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, teamCountList)
        // as? yields null when the input layout's edit text is missing or not an
        // AutoCompleteTextView, and then the spinner is not set up at all.
        val autoCompleteTextView = binding?.inputLayout?.editText as? AutoCompleteTextView
        autoCompleteTextView?.apply {
            setAdapter(teamAdapter)
            // Passing false sets the text without filtering, so the dropdown does not open on a
            // filtered list.
            setText("3", false)
            setOnDismissListener { clearSpinnerFocus(this) }
            // Example: picking "5" stores 5 in the view model and shows teams 1 to 5 when fixing
            // is on.
            setOnItemClickListener { _, _, position, _ ->
                val teamCount = teamCountList[position].toInt()
                vm.setTeamCount(teamCount)
                updateTeamVisibility(teamCount)
            }
        }
    }

    private fun clearSpinnerFocus(autoCompleteTextView: AutoCompleteTextView) {
        autoCompleteTextView.clearFocus()
    }

    private fun updateTeamVisibility(_teamCount: Int) {
        Logger.log("teamSpinnerSelect teamCount : $_teamCount")
        // Does nothing while team fixing is off. When on, teams beyond the count are hidden and
        // their members returned to the main list, so no member stays in a hidden team.
        if (binding?.secondarySwitch?.isChecked == true) {
            // The footer label and the team scroll area are shown whenever fixing is on; turning
            // it off hides only scrollContainer.
            binding?.footerText?.visibility = View.VISIBLE
            binding?.scrollContainer?.visibility = View.VISIBLE
            for (id in teamLayouts.indices) {
                val container = teamLayouts[id]
                val recycler = teamRecyclers[id]
                // Example: _teamCount 4 shows containers 0 to 3 and hides and empties 4 to 25.
                if (id < _teamCount) {
                    container.visibility = View.VISIBLE
                } else {
                    container.visibility = View.GONE
                    resetAdapters(recycler)
                }
            }
        }
    }
    //endregion
    //region Click
    fun onStartFormation(v: View) {
        // No context means no action. A failed checkFormationCount returns without any message.
        context?.let { context ->
            val intent = Intent(context, FormationResultActivity::class.java)
            val formationData = getFormationData()
            if (formationData.checkFormationCount()) {
                // A valid count is not enough: without the fixed-member check passing, only a
                // notice is shown and nothing launches.
                if (!formationData.isFixMemberCheck()) {
                    MaterialDialog(context).show {
                        message(R.string.setting_team_members)
                        cancelable(true)
                        positiveButton(android.R.string.ok)
                    }
                } else {
                    // Runs before the data is attached and launched, so whatever it sets on
                    // formationData goes with the extra. FormationResultActivity must read the
                    // same "FORMATION_SETTING" key.
                    formationData.startFormationResult()
                    intent.putExtra("FORMATION_SETTING", formationData)
                    formationResultLauncher.launch(intent)
                }
            }
        }
    }

    private fun onFormationResult(result: ActivityResult) {
        result.resultCode
    }

    fun onShowGradesClick(v : View) {
        // Flipping the switch routes through onCheckedChanged, same as a direct tap.
        binding?.enableSwitch?.isChecked = binding?.enableSwitch?.isChecked != true
    }
    /**
     * Index 0 does what onMembersClick does; index 1 opens a bottom sheet for typing names.
     */
    fun onAddMembersClick(v: View) {
        context?.let { context->
            MaterialDialog(context).show {
                listItems(R.array.seed_members) { dialog, index, text ->
                    when(index) {
                        0 -> {
                            val intent = Intent(context,MembersActivity::class.java)
                            intent.putExtra("select", true)
                            membersLauncher.launch(intent)
                        }
                        1-> {
                            // The name is read from this view when OK is pressed.
                            val memberView = MemberView(context)
                            MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
                                title(R.string.edit_member)
                                customView(
                                    view = memberView,
                                    scrollable = true,
                                    horizontalPadding = true
                                )
                                positiveButton(android.R.string.ok) { dialog ->
                                    // Main, because both branches change the main list's adapter.
                                    CoroutineScope(Dispatchers.Main).launch {
                                        val membersInfo = memberView.memberInfo
                                        Logger.log("membersInfo : "+membersInfo)
                                        // A comma-separated name becomes one member per piece.
                                        // Pieces are not trimmed, so "a,,b" also yields a member
                                        // with an empty name and "a, b" keeps the leading space.
                                        if (membersInfo.name.contains(",")) {
                                            // Example: "x,y" becomes two members, "x" and "y",
                                            // appended to the main list without clearing it.
                                            val membersInfoList : ArrayList<MemberInfo> = arrayListOf()
                                            for(name in membersInfo.name.split(",")){
                                                val newMemberInfo = MemberInfo(name)
                                                membersInfoList.add(newMemberInfo)
                                            }
                                            withContext(Dispatchers.Main) {
                                                updateRecyclerList(
                                                    binding?.itemList,
                                                    membersInfoList.toList()
                                                )
                                            }
                                        }else {
                                            // Items are added to the main list, and the list
                                            // refreshed, on Main.
                                            val item = vm.createItem(membersInfo, 2)
                                            // The cast throws if the main list is missing or has
                                            // another adapter type.
                                            val adapter =
                                                binding?.itemList?.adapter as CustomMultiItemAdapter
                                            // createItem builds the same item type 2 that fillList
                                            // uses, so single and split entries look alike.
                                            adapter.addItem(item)
                                            withContext(Dispatchers.Main) {
                                                binding?.itemList?.adapter?.notifyDataSetChanged()
                                            }
                                        }
                                    }
                                }
                                // Cancel just closes the sheet.
                                negativeButton(android.R.string.cancel) { dialog ->

                                }
                                val autoCompleteTextView = memberView.binding?.nameInput
                                // The !! throws if the member view's binding has no nameInput.
                                AppUtils.showKeyboard(context, autoCompleteTextView!!)
                            }
                        }
                    }
                }
            }
        }
    }

    fun onMembersClick(v: View) {
        // Opens the member screen in selection mode; the answer arrives in membersLauncher.
        val intent = Intent(context,MembersActivity::class.java)
        intent.putExtra("select", true)
        membersLauncher.launch(intent)
    }

    /**
     * Declared after its users, which is fine because they only launch it from clicks, long after
     * construction has registered it.
     */
    private val membersLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
       // Only result code 6 is handled, so RESULT_OK (-1) and RESULT_CANCELED (0) are both
       // ignored. "selectMembers" must hold an Array<MemberInfo>, otherwise the cast throws.
       if(it.resultCode == 6) {
           val arguments = it.data?.extras
           if (arguments != null) {
               if(arguments.containsKey("selectMembers"))
               {
                   val selectMembers = (arguments.getSerializable("selectMembers") as Array<MemberInfo>)
                   // The selection is appended to the main list; nothing is cleared.
                   updateRecyclerList(binding?.itemList, selectMembers.toList())
               }
           }
       }
    }

    fun onSaveSettingClick(v: View) {
        context?.let {context->
            MaterialDialog(context).show {
            message(R.string.msg_reset_all)
            cancelable(true)
            positiveButton(android.R.string.ok) { dialog ->
                CoroutineScope(Dispatchers.IO).launch {
                    // Despite the reset message, this serializes the current formation to JSON and
                    // inserts it as a new setting row.
                    getFormationData().apply {
                        val jsonDataStr = this.toJsonString()
                        val formationSetting = FormationSettingEntity().apply {
                            settingJson = jsonDataStr
                        }
                        // this@show refers to the dialog, whose context opens the database and
                        // shows the toast.
                        val db = DatabaseManager.getInstance(this@show.context)
                        val result = db?.formationSettingDao()?.insertSetting(formationSetting)
                        // A missing database or DAO leaves result null: nothing was saved.
                        if(result != null && result != 0L) {
                            // Toasts need the main thread, so the coroutine switches back to Main.
                            withContext(Dispatchers.Main) {
                                AppUtils.showToast(this@show.context, messageResId = R.string.msg_reset_all_success)
                            }
                        }
                    }
                }
            }
            negativeButton(android.R.string.cancel)
            }
        }
    }

    fun onResetClick(v: View) {
        context?.let { context->
            MaterialDialog(context).show {
                // resetAllAdapters runs only after OK; cancel leaves every list as it is.
                message(R.string.msg_reset_formation)
                cancelable(true)
                positiveButton(android.R.string.ok) { dialog ->
                    resetAllAdapters()
                }
                negativeButton(android.R.string.cancel)
           }
        }
    }

    /**
     * Empties the main list and the counted team lists. Hidden teams are skipped, since
     * updateTeamVisibility already empties them while fixing is on.
     */
    private fun resetAllAdapters(){
        val adapter = binding?.itemList?.adapter as CustomMultiItemAdapter
        // The footer list is not cleared here.
        adapter.clear()
        binding?.itemList?.adapter?.notifyDataSetChanged()
        // Example: teamCount 4 empties teams 1 to 4 along with the main list.
        for (id in 0 until vm.teamCount.value!!) {
            val adapter = teamRecyclers[id]?.adapter as CustomMultiItemAdapter
            adapter.clear()
            teamRecyclers[id]?.adapter?.notifyDataSetChanged()
        }
    }
    fun onFixToggle(v: View) {
        // Flipping the team-fix switch goes through onCheckedChanged, like a tap.
        binding?.secondarySwitch?.isChecked = binding?.secondarySwitch?.isChecked != true
    }
    //endregion
    //region Event
    override fun onDrag(v: View, event: DragEvent): Boolean {
        // v is the list receiving the event; every list set up in setupSmallGrid or
        // setupGridRecycler routes here, so each event arrives once per list.
        when (event.action) {
            // Shows the drop zone for the length of the drag; DRAG_ENDED hides it again.
            DragEvent.ACTION_DRAG_STARTED-> {
                binding?.contentLayout?.visibility = View.VISIBLE
                // Each drag starts with nothing moved yet.
                itemMoved = false
            }
            // Only the list under the finger stays highlighted: footer, main list, or one counted
            // team.
            DragEvent.ACTION_DRAG_ENTERED-> {
                // == compares views by identity, since View does not override equals.
                if(v == binding?.footerList)
                {
                    for (id in 0 until vm.teamCount.value!!) {
                        teamRecyclers[id].isSelected = false
                    }
                    v.isSelected = true
                    binding?.itemList?.isSelected = false
                }
                else if(v == binding?.itemList)
                {
                    for (id in 0 until vm.teamCount.value!!) {
                        teamRecyclers[id].isSelected = false
                    }
                    binding?.footerList?.isSelected = false
                    v.isSelected = true
                }

                // getTeamViewIds is rebuilt for every entered list; only counted teams match.
                if (getTeamViewIds().contains(v.id)) {
                    binding?.footerList?.isSelected = false
                    binding?.itemList?.isSelected = false
                    for (id in 0 until vm.teamCount.value!!) {
                        teamRecyclers[id].isSelected = false
                    }
                    v.isSelected = true
                }
            }
            // Only the footer loses its highlight on exit; a main or team list stays highlighted
            // until another list is entered or the drag ends.
            DragEvent.ACTION_DRAG_EXITED-> {
                binding?.footerList?.isSelected = false
            }
            DragEvent.ACTION_DROP -> {
                // localState is the object passed when the drag started, here the dragged item
                // view.
                val view = event.localState as View?
                val destinationId = v.id

                // Drops anywhere but a participant list are swallowed.
                if (!getDropTargetIds().contains(destinationId)) return true
                val destinationView = v as RecyclerView
                // When ObjectUtils.isValid rejects the dragged view, the drop is swallowed and
                // nothing moves.
                if (!ObjectUtils.isValid(view)) return true

                // The dragged view's parent must be a RecyclerView, and its tag must hold its Int
                // adapter position.
                val sourceListView = view?.parent as RecyclerView
                // Dropping back onto the source list leaves it unchanged.
                if (destinationId == sourceListView.id) return true
                // From here until the next DRAG_STARTED, the final check no longer shows the
                // dragged view again.
                itemMoved = true

                var item: CustomMultiItemAdapter.Item? = null
                val sourceAdapter = sourceListView.adapter as CustomMultiItemAdapter?
                val itemPosition = view.tag as Int
                // The item is read before removeAt, since removal shifts later positions.
                sourceAdapter?.let { if (it.items != null) item = it.items[itemPosition] }
                // Example: dropping the item at position 2 of team 1 on the main list removes it
                // there and appends it to the main list.
                sourceAdapter?.removeItem(itemPosition)
                sourceAdapter?.notifyDataSetChanged()

                // A trash drop ends after the removal, so the item is taken from its list and
                // added nowhere.
                if (destinationId == R.id.trash_area) return true

                val destinationAdapter = destinationView.adapter as CustomMultiItemAdapter?
                if (item != null && destinationAdapter != null) destinationAdapter.addItem(item)

                // Redrawn even when nothing was added.
                destinationAdapter?.notifyDataSetChanged()
            }
            // Clears every highlight, since EXITED only clears the footer's.
            DragEvent.ACTION_DRAG_ENDED-> {
                binding?.footerList?.isSelected = false
                binding?.contentLayout?.visibility = View.GONE
                binding?.itemList?.isSelected = false
                for (id in 0 until vm.teamCount.value!!) {
                    teamRecyclers[id].isSelected = false
                }
            }
        }
        // The dragged view is shown again unless this drag moved it to another list.
        if(!itemMoved) {
            // The cast throws if localState is not a View.
            if (event.localState != null) {
                val view = event.localState as View
                view.visibility = View.VISIBLE
            }
        }
        // Returning true keeps this view receiving every later event of the same drag.
        return true
    }
    //endregion
}
