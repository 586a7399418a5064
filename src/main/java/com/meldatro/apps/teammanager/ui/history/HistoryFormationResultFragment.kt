/*
 * Shows saved formation results in a RecyclerView, read from the Room result DAO. A load starts
 * from onResume while the page is visible and no load is running, from setUserVisibleHint when the
 * page is shown, or from pull-to-refresh. The query runs in an IO coroutine, and the Main part
 * hands the adapter's item list and the rows to the view model, then redraws the list. Two
 * view-model events act on a chosen entry: one sends its formation JSON back to the calling
 * activity and closes it, and the other opens FormationResultActivity in view mode.
 */
package com.meldatro.apps.teammanager.ui.history

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldatro.apps.teammanager.R
import com.meldatro.apps.teammanager.data.FormationData
import com.meldatro.apps.teammanager.room.database.DatabaseManager
import com.meldatro.apps.teammanager.ui.formation.FormationResultActivity
import com.bumptech.glide.Glide
import com.fasterxml.jackson.core.type.TypeReference
import common.utils.JsonHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import base.BaseFragment
import app.databinding.HistoryFormationResultBinding
import extensions.scrollToPositionWithOffset
import com.meldatro.apps.teammanager.room.entity.FormationResultEntity
import history.HistoryFormationResultAdapter
import history.HistoryViewModel

class HistoryFormationResultFragment : BaseFragment<HistoryFormationResultBinding, HistoryViewModel>(R.layout.fragment_history_formation_result, HistoryViewModel::class) {
    /**
     * Replaced as a whole on each load, and null when the database or DAO could not be obtained.
     */
    private var savedResults: MutableList<FormationResultEntity>? = mutableListOf()
    /**
     * The lazy adapter, and its Glide request manager, is first built in setupRecyclerView, after
     * the view model exists.
     */
    private val adapter by lazy {
        createAdapter()
    }

    /**
     * Registering in a property initializer happens during construction, before the fragment is
     * created, as the Activity Result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            dismissResult(result)
        }

    companion object {
        fun newInstance(): HistoryFormationResultFragment {
            val args = Bundle()
            val fragment = HistoryFormationResultFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Becoming the visible pager page re-runs onResume so the list reloads; isAdded stops this
        // before the fragment is attached.
        if (isVisibleToUser && isAdded) {
            onResume()
        }
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        initBase()
        initState()

        setupArguments()

        observeViewModel()

        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Pages kept alive off screen do not load until they are shown.
        if (!isVisible)
            return

        refreshData()
    }

    private fun setupArguments() {
    }

    private fun initState() {
    }

    private fun refreshData() {
        // When setUserVisibleHint and onResume both fire, the second call returns here while the
        // first load is still running.
        if (isLoaded) return
        isLoaded = true

        loadFormationsFromDb()
    }

    private fun initViews() {
        setupRecyclerView()
    }

    private fun observeViewModel() {
        viewModel.loadFormationEvent().observe(this){
            val resultIntent = Intent()
            resultIntent.putExtra("FORMATION_SETTING_JSON", it)

            // The JSON travels under "FORMATION_SETTING_JSON" with result code 6, and finishing
            // the activity closes the history screen.
            activity?.setResult(6, resultIntent)

            activity?.finish()
        }

        viewModel.showResultEvent().observe(this){
            try {
                val intent = Intent(context, FormationResultActivity::class.java)
                // If the JSON does not parse, the catch below only prints the trace and no screen
                // opens; a null JsonHelper leaves setting null and the intent carries null.
                val setting = JsonHelper.getInstance()?.fromJson(it, object : TypeReference<FormationData>() {})
                if (setting != null) {
                    setting.settingPreviousData()
                }
                intent.putExtra("FORMATION_SETTING", setting)
                // This flag opens the result screen in view mode.
                intent.putExtra("FORMATION_RESULT_VIEW_MODE", true)
                resultLauncher.launch(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.apply {
            adapter = this@HistoryFormationResultFragment.adapter
            layoutManager = LinearLayoutManager(context)

            // Removing old listeners first keeps a repeated setup from stacking duplicate scroll
            // listeners.
            clearOnScrollListeners()

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The cast relies on the LinearLayoutManager assigned just above.
                    val layoutManager = this@apply.layoutManager as LinearLayoutManager
                    val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()

                    // Show the scroll-to-top arrow only once the list has been scrolled down
                    if (firstVisiblePosition == 0) {
                        binding?.scrollArrow?.setVisibleArrow(View.GONE)
                    } else if (firstVisiblePosition > 0) {
                        binding?.scrollArrow?.setVisibleArrow(View.VISIBLE)
                    }
                }
            })
        }

        binding?.swipeRefresh?.setColorSchemeResources(R.color.colorPrimary)

        binding?.swipeRefresh?.setOnRefreshListener {
            // Pull-to-refresh hides the spinner at once and reloads directly, without going
            // through the isLoaded check in refreshData.
            onPullToRefresh()
        }
    }

    private fun onPullToRefresh() {
        binding?.swipeRefresh?.apply {
            isRefreshing = false
        }
        loadFormationsFromDb()
    }

    private fun createAdapter(): HistoryFormationResultAdapter {
        return HistoryFormationResultAdapter(viewModel, Glide.with(this))
    }

    private fun dismissResult(result: ActivityResult) {
        result.resultCode
    }

    fun loadFormationsFromDb() {
        CoroutineScope(Dispatchers.IO).launch {
            val formationResultDao = DatabaseManager.getInstance(context)?.resultDao
            // With no database or DAO, results is null, so setHistoryItems receives null.
            val results = formationResultDao?.getAllResults()

            savedResults = results as MutableList<FormationResultEntity>?

            withContext(Dispatchers.Main) {
                // The rows are replaced on Main, where the list reads them.
                viewModel.setHistoryItems(adapter.getItems(), savedResults)
                // The load has ended, so the next resume loads again.
                isLoaded = false
                binding?.swipeRefresh?.isRefreshing = false
                // The whole data set changes at once, so every row is redrawn.
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * HistoryActivity.scrollToTop calls this with 0 when its tab is reselected.
     */
    fun scrollToPosition(position: Int) {
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.scrollToPositionWithOffset(position)
        }
    }
}
