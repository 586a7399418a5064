/*
 * Shows the groups stored in the Room database, lets the user reorder them by dragging, add one
 * through a bottom-sheet dialog or delete all of them, and returns to the caller with result code
 * 6. loadGroups reads the DAO on an IO thread, then on Main replaces `groups`, copies it into the
 * `originalGroups` snapshot and hands it to the view model and adapter. Drags reorder `groups` in
 * place through onMove. When the drag ends, hasOrderChanged compares `groups` with the snapshot,
 * and only then are new `sort` values written back. A banner ad is placed in `layoutRoot` unless
 * the "remove_ads" preference is set.
 */
package com.meldatro.apps.teammanager.ui.members

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import base.BaseViewHolder
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.meldatro.apps.teammanager.R
import com.meldatro.apps.teammanager.room.database.DatabaseManager
import com.meldatro.apps.teammanager.room.entity.GroupInfo
import com.bumptech.glide.Glide
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import common.utils.AppUtils
import app.databinding.GroupsActivityBaseBinding
import extensions.scrollToPositionWithOffset
import group.GroupsAdapter
import group.GroupsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.DragStartListener
import listener.ItemTouchListener
import logging.Logger
import helper.ItemTouchCallback
import utils.ObjectUtils
import app.member.ui.GroupView
import java.util.Collections

/**
 * Implements ScrollToTopListener so that BaseActivity can call scrollToTop once setupNavigation
 * registers this activity.
 */
class GroupsActivity : BaseActivity<GroupsActivityBaseBinding, GroupsViewModel>(
    R.layout.activity_groups,
    GroupsViewModel::class
), BaseActivity.ScrollToTopListener {

    /**
     * Built on first access, which is in setupRecyclerView, so the view model and a Glide request
     * manager tied to this activity are fetched only once onInit is running.
     */
    private val adapter: GroupsAdapter by lazy {
        GroupsAdapter(viewModel, Glide.with(this))
    }

    /**
     * Assigned at the end of setupRecyclerView and null until then, so a drag start requested
     * before that does nothing.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Working list that the swipe and move handlers edit in place; loadGroups replaces the whole
     * list with the DAO result.
     */
    private var groups: MutableList<GroupInfo>? = mutableListOf()
    /**
     * Separate list holding the same GroupInfo objects in their last loaded or saved order, so
     * reordering `groups` leaves this order untouched.
     */
    private var originalGroups: MutableList<GroupInfo>? = mutableListOf()

    /**
     * Its values are sent back under "selectGroups" by onClickDone.
     */
    private var selectedGroups: MutableMap<Any, GroupInfo>? = mutableMapOf()

    /**
     * Enabled from creation; returns result code 6 with an empty Intent and finishes, and the
     * toolbar home button reuses it.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val intentData = Intent()
            setResult(6, intentData)
            finish()
        }
    }

    override fun onPostInit(savedInstanceState: Bundle?) {}

    override fun onInit(savedInstanceState: Bundle?) {
        // Passing the activity as lifecycle owner ties the callback to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, backCallback)

        val extras = intent?.extras

        // setupContent runs last so the list, its touch helper and the adapter exist before
        // loadGroups delivers data.
        setupEmptyState()
        setupNavigation()
        setupTitle()
        setupContent()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The home button goes through the same back logic, so both paths report the same
                // result code.
                backCallback.handleOnBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun setupNavigation() {
        setOnScrollTopListener(this)
    }

    private fun loadBannerAd() {
        // Clearing the container first leaves exactly one AdView, even if this runs again.
        binding.layoutRoot.removeAllViews()

        val adView = AdView(this)
        // Every callback only calls super and logs the event name.
        adView.adListener = object : AdListener() {
            override fun onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                super.onAdClicked()

                Logger.d("onAdClicked")
            }

            override fun onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                super.onAdClosed()

                Logger.d("onAdClosed")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(loadAdError)

                Logger.d("onAdFailedToLoad")
            }

            override fun onAdImpression() {
                // Code to be executed when an impression is recorded
                // for an ad.
                super.onAdImpression()

                Logger.d("onAdImpression")
            }

            override fun onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                super.onAdLoaded()

                Logger.d("onAdLoaded")
            }

            override fun onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                super.onAdOpened()

                Logger.d("onAdOpened")
            }
        }

        adView.setAdSize(AppUtils.getAdaptiveBannerAdSize(this))

        // The ad unit id is looked up from a string resource by its name.
        adView.adUnitId = AppUtils.getStringByName(this,"admob_banner_ad_unitId")

        val layoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, // Width: match the parent layout
            RelativeLayout.LayoutParams.WRAP_CONTENT // Height: wrap the content
        )

        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)

        binding.layoutRoot.addView(adView, layoutParams)

        // When randomBoolean is true, the request carries the AdMob "collapsible" = "bottom" extra
        // for a collapsible banner anchored at the bottom; otherwise a plain request is sent.
        if (AppUtils.randomBoolean()) {
            val extras = Bundle()
            extras.putString("collapsible", "bottom")
            val adRequest = AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
            adView.loadAd(adRequest)
        } else {
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
        }
    }

    private fun setupContent() {
        setupToolbar()

        // The default of false means ads are shown whenever the preference has never been written.
        if (!AppUtils.getBooleanPref(this, "remove_ads", false)) {
            loadBannerAd()
        }

        setupRecyclerView()

        loadGroups()
    }

    private fun setupEmptyState() {

    }

    private fun setupTitle() {

    }

    private fun setupRecyclerView() {
        binding.recyclerView.run {
            adapter = this@GroupsActivity.adapter
            layoutManager = LinearLayoutManager(context)
            // Removing old listeners keeps a second run of this setup from stacking duplicate
            // scroll handlers.
            clearOnScrollListeners()
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // The arrow is hidden at position 0 and shown above it; NO_POSITION (-1), for
                    // example with an empty list, matches neither branch, so the arrow keeps its
                    // last state.
                    val layoutManager = this@run.layoutManager as LinearLayoutManager

                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                    when {
                        firstVisibleItemPosition == 0 -> {
                            binding.scrollArrow.setVisibleArrow(View.GONE)
                        }
                        firstVisibleItemPosition > 0 -> {
                            binding.scrollArrow.setVisibleArrow(View.VISIBLE)
                        }
                    }
                }
            })

            binding.swipeRefresh.apply {
                setColorSchemeResources(R.color.my_primary)
                setOnRefreshListener {
                    // The spinner is cleared at once, and loadGroups clears it again on Main after
                    // reloading.
                    binding.swipeRefresh.isRefreshing = false

                    loadGroups()
                }
            }

            // Setup ItemTouchHelper
            this@GroupsActivity.adapter.setTouchCallback(object : ItemTouchListener {
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // The position can be NO_POSITION while a layout is pending, so the removal is
                    // guarded.
                    val position = viewHolder.adapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        // Only the in-memory list changes; no database call is made and
                        // originalGroups keeps the removed item.
                        groups?.removeAt(position)
                    }
                }

                override fun onMove(recyclerView: RecyclerView, sourceViewHolder: RecyclerView.ViewHolder, targetViewHolder: RecyclerView.ViewHolder): Boolean {
                    // Moves the source item to the target slot by adjacent swaps, shifting the
                    // items in between by one.
                    var sourcePosition = sourceViewHolder.adapterPosition
                    var targetPosition = targetViewHolder.adapterPosition
                    if (sourcePosition != RecyclerView.NO_POSITION && targetPosition != RecyclerView.NO_POSITION) {
                        // Moving down, with source 1 and target 3 in [A,B,C,D]: swap(1,2) gives
                        // [A,C,B,D], then swap(2,3) gives [A,C,D,B].
                        if (sourcePosition < targetPosition) {
                            for (i in sourcePosition until targetPosition) {
                                Collections.swap(groups!!, i, i + 1)
                            }
                        } else {
                            // Moving up, with source 3 and target 1 in [A,B,C,D]: swap(3,2) gives
                            // [A,B,D,C], then swap(2,1) gives [A,D,B,C].
                            for (i in sourcePosition downTo targetPosition + 1) {
                                Collections.swap(groups!!, i, i - 1)
                            }
                        }
                    }
                    return false
                }

                override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                    Logger.d("onSelectedChanged : $actionState")

                    when (actionState) {
                        // IDLE arrives when the user lets go, so the save happens once per drag
                        // rather than per move.
                        ItemTouchHelper.ACTION_STATE_IDLE -> {// Drag ended
                            Logger.d("onSelectedChanged : $actionState")
                            if (hasOrderChanged()) {
                                val context = this@GroupsActivity
                                // The order being saved becomes the snapshot later drags compare with.
                                originalGroups?.clear()
                                originalGroups?.addAll(groups!!)

                                // This coroutine runs in a new scope not bound to the activity
                                // lifecycle, so the write is not cancelled when the screen is
                                // destroyed.
                                CoroutineScope(Dispatchers.IO).launch {
                                    val sort = groups?.size!!
                                    val count = groups?.size!!
                                    for (i in 0 until count) {
                                        // Sort values count down from the list size, so the first
                                        // row gets the largest value; with 3 groups, rows get 3, 2
                                        // and 1. These objects are shared with originalGroups, so
                                        // its entries see the new values too.
                                        groups?.get(i)?.sort = sort - i
                                    }

                                    val databaseManager = DatabaseManager.getInstance(context)

                                    // The whole list is written back in one updateGroups call.
                                    databaseManager?.getGroupDao()?.updateGroups(groups!!)
                                }
                            }
                        }
                    }
                }
            })

            this@GroupsActivity.adapter.setSelectionCallback(object : DragStartListener {
                override fun onStartDrag(viewHolder: BaseViewHolder) {
                    // startDrag works only after the helper is attached to the RecyclerView below.
                    itemTouchHelper?.startDrag(viewHolder)
                }
            })

            // The helper is stored in the field so onStartDrag can reach it.
            val callback: ItemTouchHelper.Callback = ItemTouchCallback(this@GroupsActivity.adapter)
            val touchHelper = ItemTouchHelper(callback)
            itemTouchHelper = touchHelper
            touchHelper.attachToRecyclerView(binding.recyclerView)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            // The up arrow is hidden, but the home icon stays shown.
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowHomeEnabled(true)
        }

        initToolbar(binding.toolbar)
    }

    /**
     * Returns true only when ObjectUtils.isEqual reports a difference, there are at least 2
     * groups, and the names, compared position by position, differ. Swapping two groups that share
     * a name therefore yields false, and lists of 0 or 1 group always yield false.
     */
    fun hasOrderChanged(): Boolean {
        var result = false
        val isEqual = ObjectUtils.isEqual(originalGroups, groups)
        if (!isEqual) {
            val count = groups!!.size
            if (count > 1) {
                val originalNames = originalGroups?.map { it.name }?.toMutableList() as ArrayList<String>
                val currentNames = groups?.map { it.name }?.toMutableList() as ArrayList<String>

                if (!originalNames.toTypedArray().contentEquals(currentNames.toTypedArray())) {
                    result = true
                }
            }
        }
        Logger.d("check count : $result")
        return result
    }

    override fun scrollToTop() {
        // Scrolls to the first row using the project extension, with offset 0.
        binding.recyclerView.scrollToPositionWithOffset(0)
    }

    private fun loadGroups() {
        val context = this

        // lifecycleScope cancels this read if the activity is destroyed before it finishes.
        lifecycleScope.launch(Dispatchers.IO) {
            val databaseManager = DatabaseManager.getInstance(context)

            val groups = databaseManager?.getGroupDao()?.getAllGroups()

            // Switch to the main thread to refresh the screen
            withContext(Dispatchers.Main) {
                // The lists and the adapter's rows are replaced on Main, where the drag handlers
                // and the list read them.
                this@GroupsActivity.groups = groups as MutableList<GroupInfo>?

                originalGroups?.clear()
                // Re-copying the snapshot makes later drags compare against the freshly loaded
                // order.
                originalGroups?.addAll(this@GroupsActivity.groups!!)

                viewModel.updateList(adapter.getItems(), this@GroupsActivity.groups)

                // The button is disabled only for an empty list; a null list compares null != 0,
                // which is true, so the button stays enabled.
                binding.deleteAllButton.isEnabled = (this@GroupsActivity.groups?.size != 0)

                binding.swipeRefresh.isRefreshing = false

                // A full rebind is used because the whole list may have changed.
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun onClickAddGroup(view: View) {
        // The GroupView form is read by getGroupInfo inside the IO coroutine after OK is pressed.
        val groupView = GroupView(this)

        val dialog = MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
            title(res = R.string.add_group)

            customView(view = groupView, scrollable = true, noVerticalPadding = false, horizontalPadding = true)

            positiveButton(android.R.string.ok) {
                val context = this@apply.context

                CoroutineScope(Dispatchers.IO).launch {
                    val groupInfo = groupView.getGroupInfo()
                    Logger.d("groupInfo : $groupInfo")

                    var id: Long? = null
                    val databaseManager = DatabaseManager.getInstance(context)
                    databaseManager?.getGroupDao()?.let {
                        id = it.insertGroup(groupInfo)
                    }
                    Logger.d("id : $id")

                    // The list reloads unless the returned id is exactly 0; a null id, which
                    // happens when the DAO is unavailable, still triggers a reload.
                    if (id == null || id!! != 0L) {
                        withContext(Dispatchers.Main) {
                            loadGroups()
                        }
                    }
                }
            }

            negativeButton(android.R.string.cancel) {
            }
        }

        // The name field must exist because of the !! operator; the keyboard is requested before
        // the dialog is shown.
        val editTextName = groupView.binding?.nameInput!!
        AppUtils.showKeyboard(this, editTextName)

        dialog.show()
    }

    fun onClickAllDelete(view: View) {
        val dialog = MaterialDialog(this).apply {
            message(R.string.delete_all_groups)
            cancelable(true)

            positiveButton(android.R.string.ok) {
                CoroutineScope(Dispatchers.IO).launch {
                    val databaseManager = DatabaseManager.getInstance(this@GroupsActivity)

                    val groupDao = databaseManager?.getGroupDao()
                    groupDao?.deleteAllGroups()

                    // This is called from the IO coroutine; loadGroups starts its own IO read and
                    // updates the views on Main.
                    loadGroups()
               }
            }

            negativeButton(android.R.string.cancel)
        }

        dialog.show()
    }

    fun onClickDone(view: View) {
        val intentData = Intent()
        // A null map yields a null extra; otherwise the selected groups are sent as an array.
        intentData.putExtra("selectGroups", selectedGroups?.values?.toTypedArray())
        setResult(6, intentData)
        finish()
        // Passing 0, 0 suppresses the closing transition animation.
        overridePendingTransition(0, 0)
    }

    fun onClickOk(view: View) {
        val intentData = Intent()
        // Returns the same code 6 as back, but without any groups and without a closing animation.
        setResult(6, intentData)
        finish()
        overridePendingTransition(0, 0)
    }
}
