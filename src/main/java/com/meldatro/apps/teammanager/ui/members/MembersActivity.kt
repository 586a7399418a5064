/*
 * Shows the members of one group from the Room database and lets the user switch groups, add
 * members, delete all members of a group, drag to reorder, restore a group from backup data, and,
 * when started with a "select" extra, pick members to return to the caller. Data flows from
 * onResume to loadGroups, which picks the first group, then to loadMembers, which reads rows on
 * IO, hands them to the view model with the adapter's items, and replaces the shared lists on Main
 * before notifying the adapter. The members list holds the displayed order, originalMembers is the
 * snapshot that reorder detection and select-all compare against, and selectedMembers holds the
 * picks keyed by member id. Every exit path finishes with result code 6.
 */
package com.meldatro.apps.teammanager.ui.members

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import base.BaseViewHolder
import utils.ObjectUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.list.listItems
import com.meldatro.apps.teammanager.R
import com.meldatro.apps.teammanager.room.database.DatabaseManager
import com.meldatro.apps.teammanager.room.entity.GroupInfo
import com.meldatro.apps.teammanager.room.entity.MemberInfo
import com.meldatro.apps.teammanager.view.MemberBackupCodeInputView
import com.bumptech.glide.Glide
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import common.utils.AppUtils
import app.member.ui.GroupMemberView
import app.member.ui.MemberInputView
import app.databinding.AbstractMembersBinding
import extensions.moveToPosition
import helper.ItemTouchCallback
import callback.DataCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.ItemTouchListener
import listener.DragStartListener
import logging.Logger
import memberlist.MembersViewModel
import memberlist.MemberAdapter
import java.util.Collections

class MembersActivity :
    BaseActivity<AbstractMembersBinding, MembersViewModel>(
        R.layout.activity_members,
        MembersViewModel::class
    ),
    BaseActivity.ScrollToTopListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Stays null until setupRecyclerView runs, and onStartDrag uses a safe call, so a drag request
     * before then does nothing.
     */
    private var itemTouchHelper: ItemTouchHelper? = null // ItemTouchHelper that starts the drags

    /**
     * Built on the first call to adapter(), which needs viewModel to be ready; loadMembers also
     * reads adapter().items, so the same single instance backs the list and the view model update.
     */
    private val adapterLazy by lazy { createAdapter() }
    private fun adapter(): MemberAdapter = adapterLazy

    /**
     * The displayed order, which swipe and drag handlers change in place and loadMembers replaces
     * with each fresh query result.
     */
    private var members: MutableList<MemberInfo>? = mutableListOf()
    /**
     * The order last loaded or last saved; hasOrderChanged compares members against it, and the
     * select-all checkbox compares the selection count with its size.
     */
    private var originalMembers: MutableList<MemberInfo>? = mutableListOf()
    /**
     * Keyed by member id, so toggling the same member on twice still leaves one entry.
     */
    private var selectedMembers: MutableMap<Long, MemberInfo>? = mutableMapOf()
    private var groups: MutableList<GroupInfo> = mutableListOf()
    /**
     * A blank GroupInfo until loadGroups finds at least one group; its id is used by every member
     * load, refresh and delete-all.
     */
    private var currentGroup: GroupInfo = GroupInfo()

    /**
     * Result code 6 with an empty intent; onClickDone and onClickOk use the same code, and only
     * onClickDone adds the "selectMembers" extra.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val returnIntent = Intent()
            setResult(6, returnIntent)
            finish()
        }
    }

    /**
     * The returned data is not used; the group list is reloaded because onResume runs loadGroups
     * when this activity comes back to the front.
     */
    private val groupEditLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            result.data
        }

    /**
     * The back callback is registered first, then select mode is set before the observers attach,
     * so the selectVisibleLiveData observer can apply the select layout.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        // Register the back button callback
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        if (intent != null) {
            val extras = intent.extras
            // Only the presence of the key matters; its value is never read.
            if (extras != null && extras.containsKey("select")) {
                viewModel.setSelectMode(true)
            }
        }

        setupEmptyState()
        setupNavigation()
        observeViewModel()    // Observe the data
        initUi()
    }

    override fun onPostInit(savedInstanceState: Bundle?) {
    }

    private fun setupEmptyState() {
    }

    private fun setupNavigation() {
        setOnScrollTopListener(this)
    }

    private fun initUi() {

        setupToolbar()
        // The pref defaults to false, so the banner is loaded unless "remove_ads" has been stored
        // as true.
        if (!AppUtils.getBooleanPref(this, "remove_ads", false)) {
            loadBannerAd()
        }
        setupRecyclerView()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        initToolbar(binding.toolbar)
    }

    private fun setupRecyclerView() {
        val membersRecyclerView = binding.recyclerView
        membersRecyclerView.adapter = adapter()
        membersRecyclerView.layoutManager = LinearLayoutManager(membersRecyclerView.context)

        // Remove the existing scroll listeners
        membersRecyclerView.clearOnScrollListeners()

        // Add the new scroll listener
        membersRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Cast the LayoutManager to LinearLayoutManager to get firstPos
                val layoutManager = membersRecyclerView.layoutManager as LinearLayoutManager
                // This returns NO_POSITION (-1) when no item is visible; neither branch below
                // matches then, so the arrow keeps its last state.
                val firstPos: Int = layoutManager.findFirstVisibleItemPosition()

                // Show or hide the arrow depending on whether the first item is visible
                if (firstPos == 0) {
                    binding.scrollArrowView.setVisibleArrow(View.GONE)
                } else if (firstPos > 0) {
                    binding.scrollArrowView.setVisibleArrow(View.VISIBLE)
                }
            }
        })

        // Set the refresh colours
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.teal_700)
        // A pull reloads the current group from the database, which also discards unsaved swipes.
        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh(this) }

        // These handlers edit only the activity's members list, keeping it in step with the
        // positions the adapter reports, and write to the database only when a drag or swipe ends.
        adapter().setTouchCallback(object : ItemTouchListener {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // The row leaves the local list only; nothing here deletes it from the
                    // database, so the next loadMembers returns it again.
                    members?.removeAt(position)
                }
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition

                // A holder that is unbound or being removed has no adapter position, and the move
                // is ignored.
                if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) {
                    return false
                }

                // Move the list item
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(members, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(members, i, i - 1)
                    }
                }
                return false
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                Logger.d("onSelectedChanged : $actionState")
                // Saving waits for the idle state, so a long drag over many rows causes one
                // database write instead of one per step.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE){

                    Logger.d("onSelectedChanged : $actionState")
                    if (hasOrderChanged()) {
                        // The order being saved becomes the snapshot later drags compare with.
                        originalMembers?.clear()
                        originalMembers?.addAll(members!!)
                        // Number the sort values in the new order and save them
                        CoroutineScope(Dispatchers.IO).launch {
                            // Sort values count down from the list size: with three members,
                            // positions 0, 1 and 2 get sort 3, 2 and 1, so the top row holds the
                            // largest value.
                            val total = members?.size!!
                            val cnt = members?.size!!
                            for (idx in 0 until cnt) {
                                members?.get(idx)?.sort = total - idx
                            }
                            DatabaseManager.getInstance(this@MembersActivity)?.getMemberDao()
                                ?.updateMembers(members!!)
                        }
                    }
                }
            }
        })

        // The adapter calls this when a row asks to be dragged, which hands that holder to the
        // ItemTouchHelper created below.
        adapter().setSelectionCallback(object : DragStartListener {
            override fun onStartDrag(viewHolder: BaseViewHolder) {
                itemTouchHelper?.startDrag(viewHolder)
            }
        })

        // Set the ItemTouchHelper's callback and attach it
        val itemTouchCallback = ItemTouchCallback(adapter())
        val helper = ItemTouchHelper(itemTouchCallback)
        itemTouchHelper = helper
        helper.attachToRecyclerView(binding.recyclerView)
    }

    /**
     * The adapter gets the activity's view model and a Glide request manager bound to this
     * activity's lifecycle.
     */
    private fun createAdapter(): MemberAdapter {
        val viewModel = this.viewModel
        val glide = Glide.with(this)
        return MemberAdapter(viewModel, glide)
    }

    private fun loadBannerAd() {
        // Removing old views first means a repeated call replaces the banner instead of adding a
        // second one.
        binding.bannerLayout.removeAllViews()
        val adView = AdView(this)
        adView.adListener = object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                Logger.d("onAdClicked")
            }

            override fun onAdClosed() {
                super.onAdClosed()
                Logger.d("onAdClosed")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Logger.d("onAdFailedToLoad")
            }

            override fun onAdImpression() {
                super.onAdImpression()
                Logger.d("onAdImpression")
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                Logger.d("onAdLoaded")
            }

            override fun onAdOpened() {
                super.onAdOpened()
                Logger.d("onAdOpened")
            }
        }
        // The Mobile Ads SDK needs the size and the ad unit id set before loadAd, so both are set
        // here before the request is built.
        adView.setAdSize(AppUtils.getAdaptiveBannerAdSize(this))
        val adUnit = AppUtils.getStringByName(this, "admob_banner_ad_unitId")
        adView.adUnitId = adUnit
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.bannerLayout.addView(adView, layoutParams)

        // When AppUtils.randomBoolean() returns true, the request carries the AdMob "collapsible"
        // extra with value "bottom"; otherwise a plain request is sent.
        if (AppUtils.randomBoolean()) {
            val extras = Bundle()
            extras.putString("collapsible", "bottom")
            val adRequest = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()
            adView.loadAd(adRequest)
        } else {
            val adRequest = AdRequest.Builder()
                .build()
            adView.loadAd(adRequest)
        }
    }

    /**
     * All three observers use the activity as lifecycle owner, so they stop receiving values once
     * it is destroyed.
     */
    private fun observeViewModel() {
        // Observe the switch into select mode
        viewModel.selectVisibleLiveData.observe(this) { mode ->
            updateSelectionMode(
                this,
                mode
            )
        }

        // Observe member selection
        viewModel.memberLiveData.observe(this) { member ->
            onMemberSelectionChanged(
                this,
                member
            )
        }

        // Observe leaving select mode (clears the list of selected items)
        viewModel.reloadLiveData.observe(this) { mode ->
            onSelectionCleared(
                this,
                mode
            )
        }
    }

    /**
     * The spinner is stopped at once, and loadMembers stops it again when its results arrive.
     */
    private fun onRefresh(membersActivity: MembersActivity) {
        binding.swipeRefreshLayout.isRefreshing = false  // Clear the loading state when the refresh is done
        loadMembers(membersActivity.currentGroup.id)
    }

    /**
     * loadMembers runs asynchronously, so the selection is cleared before the reload finishes.
     */
    private fun onSelectionCleared(membersActivity: MembersActivity, mode: Boolean) {
        if (mode) {
            loadMembers(membersActivity.currentGroup.id)
            selectedMembers?.clear()
        }
    }

    /**
     * Only true is handled: it hides the header, delete-all and image buttons and shows Done and
     * the select-all checkbox; false changes nothing.
     */
    private fun updateSelectionMode(membersActivity: MembersActivity, mode: Boolean) {
        if (mode) {
            binding.headerLayout.visibility = View.GONE
            binding.deleteAllButton.visibility = View.GONE
            binding.doneButton.visibility = View.VISIBLE
            binding.imageButtonOne.visibility = View.GONE
            binding.checkBox.visibility = View.VISIBLE
        }
    }

    /**
     * Each change adds or removes one id. The checkbox shows checked only when the selection count
     * equals the snapshot size: with 5 members, selecting all 5 checks it, and deselecting one
     * leaves 4 of 5 and unchecks it.
     */
    private fun onMemberSelectionChanged(membersActivity: MembersActivity, memberInfo: MemberInfo) {
        Logger.d("MembersInfo : ${memberInfo}")
        if (memberInfo.isSelect) {
            selectedMembers?.put(memberInfo.id, memberInfo)
        } else {
            selectedMembers?.remove(memberInfo.id)
        }
        // Done is enabled whenever the selection is non-empty, and also when the map is null.
        binding.doneButton.isEnabled = !(selectedMembers != null && selectedMembers!!.size == 0)
        binding.checkBox.isChecked = selectedMembers?.size == originalMembers?.size
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar home button goes through the same back handler, so it also returns
                // code 6 with no selection.
                backPressCallback.handleOnBackPressed() // Call the callback when the back button is clicked
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        loadGroups()
    }

    override fun scrollToTop() {
        // Called through ScrollToTopListener, registered in setupNavigation.
        binding.recyclerView.moveToPosition(0)
    }

    fun onClickAllSelect(view: View) {
    }

    /**
     * Called when the dropdown menu closes
     */
    fun clearDropdownFocus(view: AutoCompleteTextView) {
        view.clearFocus()
    }


    /**
     * Handles a group selection
     */
    private fun onGroupSelected(
        membersActivity: MembersActivity,
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        // Dropdown positions match the groups list, because setupGroupDropdown builds the names
        // from groups in the same order.
        membersActivity.currentGroup = membersActivity.groups[position]
        Logger.d("333333")
        loadMembers(membersActivity.currentGroup.id)
        // A selection never carries over to another group; Done stays disabled until a member of
        // the new group is picked.
        selectedMembers?.clear()
        binding.doneButton.isEnabled = false
    }

    /**
     * Handles a click on the add member button
     */
    fun onClickAddMember(view: View) {
        // The keyboard is requested for the dialog's title input before show(); the !! throws if
        // the view has no binding.
        val dialogView = MemberInputView(this)
        val dialog = MaterialDialog(this).apply {
            title(R.string.add_member_title)
            customView(view = dialogView, scrollable = true, horizontalPadding = true)
            positiveButton(android.R.string.ok) { onAddMemberConfirmed(dialogView, this, this@MembersActivity, it) }
            negativeButton(android.R.string.cancel) { onCancelDialog(it) }
            AppUtils.showKeyboard(this@MembersActivity, dialogView.binding?.titleInput!!)
            show()
        }
    }

    private fun onCancelDialog(d: MaterialDialog){

    }

    /**
     * The insert runs on IO; the list is reloaded on Main when the DAO returned a non-zero id, or
     * when there was no DAO and the id is null. A returned 0 skips the reload.
     */
    private fun onAddMemberConfirmed(dialogView: MemberInputView, dialog: MaterialDialog, membersActivity: MembersActivity, d: MaterialDialog) {
        CoroutineScope(Dispatchers.IO).launch {
            val memberInfo = dialogView.getMemberInfo()
            Logger.d("memberInfo : ${memberInfo}")
            val db =
                DatabaseManager.getInstance(dialog.context)?.getMemberDao()
            val id = db?.insertMember(memberInfo)
            Logger.d("id : $id")
            if (id == null || id != 0L) {
                withContext(Dispatchers.Main) {
                    membersActivity.loadMembers(membersActivity.currentGroup.id)
                }
            }
        }
    }

    /**
     * Handles a click on the delete all members button
     */
    fun onClickAllDelete(view: View) {
        val dialog = MaterialDialog(this).apply {
            message(R.string.members_delete_confirmation)
            cancelable(true)
            positiveButton(android.R.string.ok) { onAllDeleteConfirmed(this@MembersActivity, it) }
            negativeButton(android.R.string.cancel)

            show()
        }
    }

    /**
     * loadMembers is called from the IO coroutine, and it starts its own coroutine whose UI
     * updates switch to Main, so calling it from here is allowed.
     */
    private fun onAllDeleteConfirmed(membersActivity: MembersActivity, d: MaterialDialog) {
        CoroutineScope(Dispatchers.IO).launch {
            DatabaseManager.getInstance(membersActivity)?.getMemberDao()
                ?.deleteMembersByGroup(membersActivity.currentGroup.id)
            membersActivity.loadMembers(membersActivity.currentGroup.id)
        }
    }

    /**
     * Handles a click on the select/deselect all button
     */
    fun onClickChecked(view: View) {
        // The view must be an AppCompatCheckBox; the cast fails for any other view.
        val cb = view as AppCompatCheckBox
        val checked = cb.isChecked
        Logger.d("cb : $checked")
        if (checked) {
            // The selection is rebuilt from the snapshot currently held, before the reload below
            // starts to refill it, and is keyed by member id.
            selectedMembers = originalMembers?.associate { it.id to it }?.toMutableMap()
        } else {
            selectedMembers?.clear()
        }

        // After select-all the sizes match, unless the snapshot holds two members with the same
        // id; associate keeps only one of them, so the map is smaller and the box unchecks.
        binding.checkBox.isChecked = selectedMembers?.size == originalMembers?.size
        binding.doneButton.isEnabled = !(selectedMembers != null && selectedMembers!!.size == 0)
        // The checked flag goes to the view model with the fresh rows and is also written back to
        // the checkbox when the reload finishes.
        loadMembers(currentGroup.id, checked)
    }

    /**
     * Handles a click on the selection done button
     */
    fun onClickDone(view: View) {
        val returnIntent = Intent()
        // The array follows the map's insertion order, which is the order members were selected;
        // if the map is null, the extra is null.
        val membersInfo = selectedMembers?.values?.toTypedArray()
        returnIntent.putExtra("selectMembers", membersInfo)
        setResult(6, returnIntent)
        finish()
        // Zero resource ids turn off the exit transition, so the screen closes without animation.
        overridePendingTransition(0, 0)
    }

    /**
     * Handles a click on the edit group button
     */
    fun onClickEditGroup(view: View) {
        // Go to the group editing Activity
        val intent = Intent(this, GroupsActivity::class.java)
        groupEditLauncher.launch(intent)
    }

    /**
     * Handles a click on the more button
     */
    fun onClickMore(view: View) {
        val dialog = MaterialDialog(this).apply {
            listItems(R.array.more_values) { d, index, text ->
                onMoreItemClicked(this@MembersActivity, d, index, text)
            }
            show()
        }
    }

    private fun onMoreItemClicked(
        membersActivity: MembersActivity,
        d: MaterialDialog,
        index: Int,
        text: CharSequence
    ) {
        // Index 0 opens group management and index 1 opens restore; any other index does nothing.
        if (index == 0) {
            membersActivity.showGroupEditDialog()
        } else if (index == 1) {
            membersActivity.showRestoreDialog()
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

    }


    /**
     * Handles a click on the OK button
     */
    fun onClickOk(view: View) {
        // Same code as the back handler, with no selection attached.
        setResult(6, Intent())
        finish()
        overridePendingTransition(0, 0)
    }


    /**
     * Shows the group edit dialog
     */
    fun showGroupEditDialog() {
        // Create the dialog
        val dialogView = GroupMemberView(this)
        // The click listener for buttonOne is attached only after show(); pressing it calls
        // shareBackup on the dialog view and then dismisses the dialog.
        val dialog = MaterialDialog(this).apply {
            title(R.string.manage_group)
            customView(view = dialogView, scrollable = true, horizontalPadding = true)

            // Set up the buttons
            negativeButton(android.R.string.cancel) { d: MaterialDialog ->
                onNegativeDialog(d)
            }

            // Show the dialog
            show()

            // Set up the dialog's view components
            dialogView.binding?.buttonOne?.setOnClickListener { view ->
                onGroupEditClick(dialogView, this, view!!)
            }
        }
    }

    private fun onNegativeDialog(d: MaterialDialog) {
    }

    private fun onGroupEditClick(dialogView: GroupMemberView, dialog: MaterialDialog, view: View) {
        dialogView.shareBackup(view)
        dialog.dismiss()
    }

    /**
     * Sets up the group list
     */
    private fun setupGroupDropdown() {
        // Take the list of group names and join it to an ArrayAdapter
        val groupNames =
            groups.map {
                // The default group is stored with a resource name in place of a label, so its
                // shown text is looked up by that name; every other group shows its stored name.
                if (it.name == "text_for_default_group") {
                    AppUtils.getStringByName(this, it.name)
                } else {
                    it.name
                }
            }.toMutableList()

        // Needs at least one group; loadGroups calls this only when the list is non-empty, so
        // index 0 exists.
        val defaultGroup = groupNames[0]

        val adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, groupNames)


        // Initialize the AutoCompleteTextView
        val groupTitleView: AutoCompleteTextView? = binding.groupInputLayout.editText as? AutoCompleteTextView
        // If the input layout's edit text is not an AutoCompleteTextView, no adapter or listeners
        // are attached.
        if (groupTitleView != null) {
            // Set the adapter
            groupTitleView.setAdapter(adapter)

            // Set the default value
            groupTitleView.setText(defaultGroup, false)

            // Clear the focus when the dropdown closes
            groupTitleView.setOnDismissListener {
                clearDropdownFocus(groupTitleView)
            }

            // Handle the group selection event
            groupTitleView.setOnItemClickListener { parent, view, position, id ->
                onGroupSelected(this, parent, view, position, id)
            }
        }
    }

    /**
     * Reads all groups on IO. When any exist, it picks the first, starts its member load, and
     * builds the dropdown on Main; with no groups, the old currentGroup and list stay.
     */
    private fun loadGroups() {
        CoroutineScope(Dispatchers.IO).launch {
            val groupsInfo =
                DatabaseManager.getInstance(this@MembersActivity)?.getGroupDao()?.getAllGroups()
            groups = groupsInfo as MutableList<GroupInfo>
            if (groups.size != 0) {
                // Runs on every resume, so returning from another screen or finishing a restore
                // always shows the first group again.
                currentGroup = groups[0]
                loadMembers(currentGroup.id)
                withContext(Dispatchers.Main) {
                    setupGroupDropdown()
                }
            }
        }
    }

    /**
     * Each call queries the group's rows on IO inside lifecycleScope, so a load still running when
     * the activity is destroyed is cancelled.
     */
    fun loadMembers(groupId: Long, checked: Boolean = false) {
        Logger.d("getMembersInfo")
        lifecycleScope.launch(Dispatchers.IO) {
            val membersInfo =
                DatabaseManager.getInstance(this@MembersActivity)?.getMemberDao()
                    ?.getMembersByGroup(groupId)
            Logger.d("members : $membersInfo")
            // The view model gets the adapter's current item list, the fresh rows and the
            // select-all flag on the IO thread, before the activity's own lists are replaced.
            viewModel.updateMembers(adapter().items, membersInfo, checked)
            withContext(Dispatchers.Main) {
                // The lists are replaced on Main, where select-all and the drag handlers read them.
                members = membersInfo as MutableList<MemberInfo>?
                originalMembers?.clear()
                originalMembers?.addAll(members!!)
                // Delete-all is disabled for an empty group; a null result leaves it enabled.
                binding.deleteAllButton.isEnabled = !(members != null && members!!.size == 0)
                binding.swipeRefreshLayout.isRefreshing = false  // Clear the loading state when the refresh is done
                binding.checkBox.isChecked = checked

                // Refresh the adapter
                adapter().notifyDataSetChanged()
            }
        }
    }

    /**
     * A list that is empty or has one member never counts as reordered. Otherwise the member names
     * are compared in order: [Ann, Bob, Cy] against [Bob, Ann, Cy] returns true, but swapping two
     * members with the same name returns false. members must be non-null here.
     */
    fun hasOrderChanged(): Boolean {
        var orderChanged = false
        val areListsEqual: Boolean = ObjectUtils.isEqual(originalMembers, members)
        if (!areListsEqual) {
            if (members?.size!! > 1) {
                val originalNames = originalMembers?.map { it.name }?.toMutableList() as ArrayList<String>
                val currentNames = members?.map { it.name }?.toMutableList() as ArrayList<String>
                orderChanged = !(originalNames.toTypedArray().contentEquals(currentNames.toTypedArray()))
            }
        }
        Logger.d("check count : $orderChanged")
        return orderChanged
    }

    /**
     * Restore stays disabled until the input view fires dataCallbackEvent; onRestoreConfirmed then
     * reads memberBackupData from that view.
     */
    fun showRestoreDialog() {
        val dialogView = MemberBackupCodeInputView(this)
        val dialog = MaterialDialog(this).apply {
            title(R.string.restore_backup_data)
            customView(view = dialogView, scrollable = true, horizontalPadding = true)
            positiveButton(R.string.restore_backup_data) { d: MaterialDialog ->
                onRestoreConfirmed(
                    dialogView,
                    this,
                    this@MembersActivity,
                    d
                )
            }
            negativeButton(android.R.string.cancel) { d: MaterialDialog ->
                onRestoreCancelled(
                    d
                )
            }
            show()
            // The action button is read after show(), when the dialog has built its buttons.
            val buttonPositive = getActionButton(WhichButton.POSITIVE)
            buttonPositive.isEnabled = false
            dialogView.dataCallbackEvent =
                DataCallback {
                    buttonPositive.isEnabled = true
                }
        }
    }

    /**
     * Nothing happens when the view holds no backup data. Otherwise the group is inserted first
     * and its new id is needed before the members can be attached to it.
     */
    private fun onRestoreConfirmed(
        dialogView: MemberBackupCodeInputView,
        dialog: MaterialDialog,
        membersActivity: MembersActivity,
        d: MaterialDialog
    ) {
        val backupData = dialogView.memberBackupData
        backupData?.let {
            val group = backupData.groupInfo
            val members = backupData.membersInfo
            CoroutineScope(Dispatchers.IO).launch {
                val id =
                    DatabaseManager.getInstance(dialog.context)?.getGroupDao()
                        ?.insertGroup(group!!)

                // A returned id of 0 stops the restore before any member is written.
                if (id == null || id != 0L) {
                    // Every restored member is pointed at the id and name of the group just
                    // inserted, not the group id stored in the backup.
                    members?.forEach { it.groupId = id!!; it.groupName = group!!.name }

                    val ids = DatabaseManager.getInstance(membersActivity)?.getMemberDao()
                        ?.insertMembers(members!!)
                    // The success toast and group reload run when the DAO returned at least one
                    // id, or when there was no DAO and ids is null.
                    if (ids == null || ids.isNotEmpty()) {
                        withContext(Dispatchers.Main) {
                            AppUtils.showToast(membersActivity, messageResId = R.string.restore_success)
                            // Reloading groups adds the restored group to the dropdown, and
                            // loadGroups selects the first group again.
                            membersActivity.loadGroups()
                        }
                    }
                }
            }
        }
    }

    private fun onRestoreCancelled(d: MaterialDialog) {
    }

}
