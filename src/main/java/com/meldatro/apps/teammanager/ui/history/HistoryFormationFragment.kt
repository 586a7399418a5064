/*
 * Shows the saved formation settings in a list with pull-to-refresh and hands a chosen setting
 * back to the calling activity. onInitialize registers the load-event observer before it builds
 * the list. The database read runs on an IO coroutine, and the rows then go to the view model
 * together with the adapter's item list on Main. The isLoaded flag limits the automatic load to
 * once, while pull-to-refresh reloads every time. When the view model emits a setting's JSON, the
 * fragment sets it as the activity result and finishes the activity.
 */
package com.meldatro.apps.teammanager.ui.history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldatro.apps.teammanager.R
import com.bumptech.glide.Glide
import com.meldatro.apps.teammanager.room.database.DatabaseManager
import base.BaseFragment
import app.databinding.FragmentHistoryFormationSettingBinding
import com.meldatro.apps.teammanager.room.entity.FormationSettingEntity
import extensions.scrollToPositionWithOffset
import history.HistoryFormationSettingAdapter
import history.HistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * binding, viewModel and isLoaded are not declared in this class, so they come from BaseFragment,
 * which is given the layout and the HistoryViewModel class.
 */
class HistoryFormationFragment() : BaseFragment<FragmentHistoryFormationSettingBinding, HistoryViewModel>(R.layout.fragment_history_formation_setting, HistoryViewModel::class) {
    companion object {
        /**
         * The Bundle stays empty, and this fragment reads no arguments.
         */
        fun newInstance(): HistoryFormationFragment {
            val args = Bundle()
            val fragment = HistoryFormationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * It is lazy, so Glide.with(this) and viewModel are first used when setupRecyclerView assigns
     * the adapter.
     */
    private val adapter by lazy { HistoryFormationSettingAdapter(viewModel, Glide.with(this)) }

    /**
     * It starts empty, but loadFormations can set it to null.
     */
    private var formations: MutableList<FormationSettingEntity>? = mutableListOf()

    /**
     * The observer is registered before the views, so a load event is handled from the start.
     */
    override fun onInitialize(savedInstanceState: Bundle?) {
        initBase()
        initHeader()
        initFooter()
        observeFormations()
        initViews()
    }

    private fun initViews() {
        setupRecyclerView()
    }

    private fun initHeader() {
    }

    private fun initFooter() {
    }

    private fun observeFormations() {
        // Every emitted JSON ends the host activity, and observe(this) ties delivery to this
        // fragment's lifecycle.
        viewModel.loadFormationEvent().observe(this) { json ->
            val intent = Intent()
            intent.putExtra("FORMATION_SETTING_JSON", json)
            // The caller must check this exact result code and the FORMATION_SETTING_JSON key to
            // read the chosen setting.
            activity?.setResult(Activity.RESULT_FIRST_USER + 5, intent)
            activity?.finish()
        }
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.let { listView ->
            listView.adapter = adapter
            listView.layoutManager = LinearLayoutManager(listView.context)
            // Clearing first leaves only one scroll listener if setup runs again.
            listView.clearOnScrollListeners()

            listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The arrow shows once the first item is no longer at the top.
                    val firstPosition = (listView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    // An empty list reports -1 (RecyclerView.NO_POSITION), so neither branch runs
                    // and the arrow keeps its last visibility.
                    if (firstPosition == 0) {
                        binding?.scrollArrow?.setVisibleArrow(View.GONE)
                    }
                    else if(0 < firstPosition) {
                        binding?.scrollArrow?.setVisibleArrow(View.VISIBLE)
                    }
                }
            })
        }

        binding?.swipeRefresh?.setColorSchemeResources(R.color.color_point_yellow)
        binding?.swipeRefresh?.setOnRefreshListener {
            // The spinner is stopped at once, and again on Main after the reload.
            binding?.swipeRefresh?.isRefreshing = false
            loadFormations()
        }
    }

    override fun onResume() {
        super.onResume()
        // A resume while the fragment is hidden loads nothing, and the first load waits for
        // onUserVisibleChanged.
        if (!isVisible) {
            return
        }
        refreshIfNeeded()
    }

    override fun onUserVisibleChanged(visible: Boolean) {
        super.onUserVisibleChanged(visible)
        if (visible && isAdded) {
            // BaseFragment.onResume reports the page visible, so calling onResume here would come
            // back here; the one-time load is asked for directly.
            refreshIfNeeded()
        }
    }

    private fun refreshIfNeeded() {
        // Once isLoaded is true, both onResume and onUserVisibleChanged skip loading, but
        // pull-to-refresh calls loadFormations directly and ignores the flag.
        if(!isLoaded) {
            isLoaded = true
            loadFormations()
        }
    }

    fun loadFormations() {
        // The database is read off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val db = DatabaseManager.getInstance(context)
            // If the database or DAO is null, formations becomes null and that null is what
            // setHistoryItems receives.
            formations = db?.getFormationSettingDao()?.getAllSettings() as MutableList<FormationSettingEntity>?

            // The UI is updated on the main thread.
            withContext(Dispatchers.Main) {
                // The rows are replaced on Main, where the list reads them.
                viewModel.setHistoryItems(adapter.getItems(), formations)

                binding?.swipeRefresh?.isRefreshing = false

                // The whole list is redrawn because no per-row changes are computed.
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun scrollToPosition(position:Int) {
        binding?.recyclerView?.scrollToPositionWithOffset(position)
    }
}
