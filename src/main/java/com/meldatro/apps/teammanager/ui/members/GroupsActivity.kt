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
import c.p_2
import com.meldatro.apps.teammanager.R
import com.meldatro.apps.teammanager.room.database.DatabaseManager
import com.meldatro.apps.teammanager.room.entity.GroupInfo
import com.bumptech.glide.Glide
import com.google.ads.mediation.admob.AdMobAdapter
import common.utils.AppUtils
import app.databinding.GroupsActivityBaseBinding
import extensions.moveToPosition
import group.GroupsAdapter
import group.GroupsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.DragStartListener
import listener.ItemTouchListener
import log.Logger
import p1.b_2
import p1.c_2
import r1.a_2
import touch.ItemTouchCallback
import u1.b
import util.AttributeSetUtils
import app.member.ui.GroupView
import java.util.Collections

class GroupsActivity : BaseActivity<GroupsActivityBaseBinding, GroupsViewModel>(
    R.layout.groups_activity_base,
    GroupsViewModel::class
), BaseActivity.ScrollTopListener {

    private val adapter: GroupsAdapter by lazy {
        GroupsAdapter(viewModel, Glide.with(this))
    }

    private var itemTouchHelper: ItemTouchHelper? = null

    private var groups: MutableList<GroupInfo>? = mutableListOf()
    private var originalGroups: MutableList<GroupInfo>? = mutableListOf()

    private var selectedGroups: MutableMap<Any, GroupInfo>? = mutableMapOf()

    /**
     * Back returns result code 6 with no extras, the same code that onClickOk and onClickDone use.
     */
    private val backCallback = object : p_2(true) {
        override fun d() {
            val intentData = Intent()
            setResult(6, intentData)
            finish()
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {}

    override fun onInit(savedInstanceState: Bundle?) {
        c().h(this, backCallback)

        val extras = intent?.extras

        setupPlaceholderTwo()
        setupViewModel()
        setupTitle()
        setupContent()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                backCallback.d()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun setupViewModel() {
        setOnScrollTopListener(this)
    }

    private fun loadBannerAd() {
        // Clears the container first so that repeated loads never stack more than one banner.
        binding.layoutRoot.removeAllViews()

        val adView = W2.i_2(this)
        adView.adListener = object : W2.d_2() {
            override fun O() {
                // Code to be executed when the user clicks on an ad.
                super.O()

                Logger.d("onAdClicked")
            }

            override fun d() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                super.d()

                Logger.d("onAdClosed")
            }

            override fun e(loadAdError: W2.m_2) {
                // Code to be executed when an ad request fails.
                super.e(loadAdError)

                Logger.d("onAdFailedToLoad")
            }

            override fun h() {
                // Code to be executed when an impression is recorded
                // for an ad.
                super.h()

                Logger.d("onAdImpression")
            }

            override fun i() {
                // Code to be executed when an ad finishes loading.
                super.i()

                Logger.d("onAdLoaded")
            }

            override fun o() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                super.o()

                Logger.d("onAdOpened")
            }
        }

        adView.setAdSize(AppUtils.getAdaptiveBannerAdSize(this))

        adView.adUnitId = AppUtils.getStringByName(this,"admob_banner_ad_unitId")

        val layoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, // 가로 길이: 부모 레이아웃에 맞게
            RelativeLayout.LayoutParams.WRAP_CONTENT // 세로 길이: 내용에 맞게
        )

        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)

        binding.layoutRoot.addView(adView, layoutParams)

        // Each load randomly chooses whether the request asks for a bottom-collapsible banner.
        if (AppUtils.randomBoolean()) {
            val extras = Bundle()
            extras.putString("collapsible", "bottom")
            val adRequest = W2.g_2.a_2().b(AdMobAdapter::class.java, extras).g()
            adView.b(adRequest)
        } else {
            val adRequest = W2.g_2.a_2().g()
            adView.b(adRequest)
        }
    }

    private fun setupContent() {
        setupToolbar()

        // Banners are skipped once the remove_ads preference is true.
        if (!AppUtils.getBooleanPref(this, "remove_ads", false)) {
            loadBannerAd()
        }

        // The RecyclerView and its adapter are set up before loadGroups, so the first result has
        // an adapter to fill.
        setupRecyclerView()

        loadGroups()
    }

    private fun setupPlaceholderTwo() {

    }

    private fun setupTitle() {

    }

    private fun setupRecyclerView() {
        binding.recyclerView.run {
            adapter = this@GroupsActivity.adapter
            layoutManager = LinearLayoutManager(context)
            x()
            o(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val layoutManager = this@run.layoutManager as LinearLayoutManager

                    val firstVisibleItemPosition = layoutManager.e2()

                    when {
                        // Shows the scroll-to-top arrow only once the first row has scrolled off.
                        // A negative position, as with an empty list, leaves the arrow unchanged.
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
                    // The spinner is hidden at once, and loadGroups hides it again when the data
                    // arrives.
                    binding.swipeRefresh.isRefreshing = false

                    loadGroups()
                }
            }

            // Setup ItemTouchHelper
            this@GroupsActivity.adapter.setTouchCallback(object : ItemTouchListener {
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    val position = viewHolder.v()
                    if (position != RecyclerView.NO_POSITION) {
                        // Uses the adapter position as the index into groups, which assumes both
                        // lists are in the same order.
                        groups?.removeAt(position)
                    }
                }

                override fun onMove(recyclerView: RecyclerView, sourceViewHolder: RecyclerView.ViewHolder, targetViewHolder: RecyclerView.ViewHolder): Boolean {
                    var sourcePosition = sourceViewHolder.v()
                    var targetPosition = targetViewHolder.v()
                    // A holder that is being removed or rebound reports NO_POSITION, and the list
                    // is left untouched then.
                    if (sourcePosition != RecyclerView.NO_POSITION && targetPosition != RecyclerView.NO_POSITION) {
                        if (sourcePosition < targetPosition) {
                            // Moves the source item to the target by swapping neighbours one step
                            // at a time, so the items between keep their order. For example,
                            // [A,B,C,D] with source 1 and target 3 becomes [A,C,D,B].
                            for (i in sourcePosition until targetPosition) {
                                Collections.swap(groups!!, i, i + 1)
                            }
                        } else {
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
                        // Saves the order only once, after the drag ends, not on every move step.
                        ItemTouchHelper.ACTION_STATE_IDLE -> {// 드래그 종료
                            Logger.d("onSelectedChanged : $actionState")
                            if (hasOrderChanged()) {
                                val context = this@GroupsActivity

                                CoroutineScope(Dispatchers.IO).launch {
                                    // Numbers the groups from the top down. With 3 groups, the
                                    // sort values are 3, 2 and 1, so the first row gets the
                                    // highest value.
                                    val sort = groups?.size!!
                                    val count = groups?.size!!
                                    for (i in 0 until count) {
                                        groups?.get(i)?.sort = sort - i
                                    }

                                    val databaseManager = DatabaseManager.getInstance(context)

                                    databaseManager?.getGroupDao()?.updateGroups(groups!!)
                                }
                            }
                        }
                    }
                }
            })

            this@GroupsActivity.adapter.setSelectionCallback(object : DragStartListener {
                override fun onStartDrag(viewHolder: BaseViewHolder) {
                    // itemTouchHelper is assigned further down in setupRecyclerView. A drag can
                    // only start after that, through user touch.
                    itemTouchHelper?.H(viewHolder)
                }
            })

            val callback: ItemTouchHelper.Callback = ItemTouchCallback(this@GroupsActivity.adapter)
            val touchHelper = ItemTouchHelper(callback)
            itemTouchHelper = touchHelper
            touchHelper.attachToRecyclerView(binding.recyclerView)
        }
    }

    private fun setupToolbar() {
        q0(binding.toolbar)
        g0()?.run {
            s(false)
            r(true)
        }

        toolbarNavigation(binding.toolbar)
    }

    /**
     * Compares group names position by position against the snapshot taken at load time. A list of
     * zero or one group never counts as reordered.
     */
    fun hasOrderChanged(): Boolean {
        var result = false
        // The cheaper equality check runs first. The name lists are built only when it reports a
        // difference.
        val isEqual = AttributeSetUtils.isEqual(originalGroups, groups)
        if (!isEqual) {
            val count = groups!!.size
            if (count > 1) {
                val originalIDs = originalGroups?.map { it.name }?.toMutableList() as ArrayList<String>
                val currentIDs = groups?.map { it.name }?.toMutableList() as ArrayList<String>

                if (!originalIDs.toTypedArray().contentEquals(currentIDs.toTypedArray())) {
                    result = true
                }
            }
        }
        Logger.d("check count : $result")
        return result
    }

    override fun scrollToTop() {
        binding.recyclerView.moveToPosition(0)
    }

    private fun loadGroups() {
        val context = this

        CoroutineScope(Dispatchers.IO).launch {
            val databaseManager = DatabaseManager.getInstance(context)

            val groups = databaseManager?.getGroupDao()?.getAllGroups()

            this@GroupsActivity.groups = groups as MutableList<GroupInfo>?

            originalGroups?.clear()
            // Copies the elements into a separate list. Drag swaps reorder only groups, so this
            // list keeps the loaded order that hasOrderChanged compares against.
            originalGroups?.addAll(this@GroupsActivity.groups!!)

            // Runs on the IO thread. The adapter is only told to redraw after switching to Main
            // below.
            viewModel.updateList(adapter.getItems(), this@GroupsActivity.groups)

            // 메인 스레드로 전환하여 화면 갱신
            withContext(Dispatchers.Main) {
                // Disabled when the loaded list is empty.
                binding.buttonAdd.isEnabled = (this@GroupsActivity.groups?.size != 0)

                binding.swipeRefresh.isRefreshing = false

                adapter.o()
            }
        }
    }

    fun onClickAddGroup(view: View) {
        val groupView = GroupView(this)

        val dialog = c_2(this, a_2(b_2.WRAP_CONTENT)).apply {
            x(R.string.add_group)

            b(null, groupView, true, false, true)

            u(android.R.string.ok) {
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

                    // Reloads when there is no DAO (id stays null) or when the insert returned a
                    // nonzero id. An id of 0 skips the reload.
                    if (id == null || id!! != 0L) {
                        withContext(Dispatchers.Main) {
                            loadGroups()
                        }
                    }
                }
            }

            p(android.R.string.cancel) {
            }
        }

        // The keyboard is requested for the name field before the dialog is shown.
        val editTextName = groupView.binding?.nameEdit!!
        AppUtils.showKeyboard(this, editTextName)

        dialog.show()
    }

    fun onClickAllDelete(view: View) {
        val dialog = c_2(this).apply {
            n(R.string.delete_all_groups)
            a(true)

            u(android.R.string.ok) {
                CoroutineScope(Dispatchers.IO).launch {
                    val databaseManager = DatabaseManager.getInstance(this@GroupsActivity)

                    val groupDao = databaseManager?.getGroupDao()
                    groupDao?.deleteAllGroups()

                    // loadGroups starts its own coroutine, so the list is re-read after
                    // deleteAllGroups has returned.
                    loadGroups()
               }
            }

            p(android.R.string.cancel)
        }

        dialog.show()
    }

    fun onClickDone(view: View) {
        val intentData = Intent()
        // Only this exit path attaches the selected groups to the result.
        intentData.putExtra("selectGroups", selectedGroups?.values?.toTypedArray())
        setResult(6, intentData)
        finish()
        overridePendingTransition(0, 0)
    }

    fun onClickOk(view: View) {
        val intentData = Intent()
        setResult(6, intentData)
        finish()
        overridePendingTransition(0, 0)
    }
}
