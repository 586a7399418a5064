package com.meldatro.apps.teammanager.ui.history

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldatro.apps.teammanager.R
import com.bumptech.glide.Glide
import com.meldatro.apps.teammanager.room.database.DatabaseManager
import base.BaseFragment
import databinding.FragmentHistoryBinding
import entity.FormationResultEntity
import extensions.scrollToPositionWithOffset
import history.HistoryFormationAdapter
import history.HistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistoryFormationFragment() : BaseFragment<FragmentHistoryBinding, HistoryViewModel>(R.layout.fragment_history, HistoryViewModel::class) {
    companion object {
        fun newInstance(): HistoryFormationFragment {
            val args = Bundle()
            val fragment = HistoryFormationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val adapter by lazy { HistoryFormationAdapter(mViewModel, Glide.with(this)) }

    /**
     * Starts empty and is replaced by each load, so it can become null.
     */
    private var formations: MutableList<FormationResultEntity>? = mutableListOf()

    override fun onViewInflated(savedInstanceState: Bundle?) {
        s()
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
        // Each JSON the view model posts is handed back to the calling activity, which is then
        // closed, so one open or result action ends this screen.
        mViewModel.resultJson.observe(this) { json ->
            intent.putExtra("FORMATION_SETTING_JSON", json)
            // The result code is RESULT_FIRST_USER (1) + 5 = 6, so the caller must check for 6 to
            // read the "FORMATION_SETTING_JSON" extra.
            activity?.setResult(Activity.RESULT_FIRST_USER + 5, intent)
            activity?.finish()
        }
    }

    private fun setupRecyclerView() {
        mViewBinding?.recyclerView?.let { listView ->
            listView.adapter = adapter
            listView.layoutManager = LinearLayoutManager(listView.context)
            listView.x()

            listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // 스크롤이 첫번째 아이템(첫번째 포지션)이 아니면 화살표 표시
                    val firstPosition = (listView.layoutManager as LinearLayoutManager).e2()
                    // Only 0 hides the arrow and only a positive position shows it; any other
                    // value leaves it as it is.
                    if (firstPosition == 0) {
                        mViewBinding?.scrollArrow?.setVisibleArrow(View.GONE)
                    }
                    else if(0 < firstPosition) {
                        mViewBinding?.scrollArrow?.setVisibleArrow(View.VISIBLE)
                    }
                }
            })
        }

        mViewBinding?.swipeRefresh?.setColorSchemeResources(R.color.color_point_yellow)
        mViewBinding?.swipeRefresh?.setOnRefreshListener {
            // The spinner is hidden at once, and loadFormations hides it again on the main thread
            // once loading ends.
            mViewBinding?.swipeRefresh?.isRefreshing = false // 스피너 숨김
            loadFormations()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!W()) {
            return
        }
        refreshIfNeeded()
    }

    override fun onUserVisibleChanged(visible: Boolean) {
        super.onUserVisibleChanged(visible)
        if (visible && i0()) {
            // Becoming visible goes through onResume, so the same guard and one-time load apply.
            onResume()
        }
    }

    private fun refreshIfNeeded() {
        // The flag is set before loading, so later resumes and visibility changes do not reload;
        // pull-to-refresh calls loadFormations directly and is not limited by it.
        if(!isContentLoaded) {
            isContentLoaded = true
            loadFormations()
        }
    }

    fun loadFormations() {
        CoroutineScope(Dispatchers.IO).launch {
            val db = DatabaseManager.getInstance(context)
            // If the database or DAO is null, formations becomes null and that null is what
            // bindFormations receives.
            formations = db?.getFormationSettingDao()?.getAllSettings() as MutableList<FormationResultEntity>?

            mViewModel.bindFormations(adapter.getItems(), formations)

            // 메인 스레드로 UI 업데이트를 위해 withContext(Dispatchers.Main) 사용
            withContext(Dispatchers.Main) {
                mViewBinding?.swipeRefresh?.isRefreshing = false

                adapter.notifyDataChanged()
            }
        }
    }

    fun scrollToPosition(position:Int) {
        mViewBinding?.recyclerView?.scrollToPositionWithOffset(position)
    }
}
