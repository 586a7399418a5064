/*
 * Shows a formation result as a list with a banner ad and with copy, share and save actions.
 * onInit reads FormationData from the intent and hides the save button in view mode. It then sets
 * up the toolbar, ad and list, and calls loadFormationResults, which has the view model fill the
 * adapter's items list before the adapter is refreshed. The switch writes isLevel into
 * formationData and recomputes the same list through updateResults. Scrolling drives the
 * scroll-to-top arrow and the ad container's visibility, and saving writes formationData's JSON to
 * Room on an IO coroutine.
 */
package com.meldatro.apps.teammanager.ui.formation

import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.meldatro.apps.teammanager.R
import com.meldatro.apps.teammanager.data.FormationData
import com.meldatro.apps.teammanager.room.database.DatabaseManager
import com.bumptech.glide.Glide
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import common.utils.AppUtils
import app.databinding.FormationResultBaseBinding
import decoration.DividerDecoration
import com.meldatro.apps.teammanager.room.entity.FormationResultEntity
import extensions.smoothScrollToTop
import formation.FormationViewModel
import formation.MemberAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

class FormationResultActivity : BaseActivity<FormationResultBaseBinding, FormationViewModel>(
    R.layout.activity_formation_result,
    FormationViewModel::class
), BaseActivity.ScrollToTopListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Built on first access, which is setupRecyclerView during onInit, not at construction; every
     * later list call goes through this same instance via getAdapterFrom.
     */
    val resultAdapter: MemberAdapter by lazy { createAdapter() }
    // The formation setting whose result is shown
    var formationData: FormationData? = null

    override fun onPostInit(savedInstanceState: Bundle?) {
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // Registered with this activity as lifecycle owner, so the callback is dropped when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this@FormationResultActivity, backPressedCallback)

        this.intent?.let { intent ->

            intent.getSerializableExtra("FORMATION_SETTING")?.let {
                // Assigned only when the extra exists; otherwise formationData stays null and the
                // later ?. calls skip it, so isLevel is never set and the copied text is null.
                formationData = intent.getSerializableExtra("FORMATION_SETTING") as FormationData?
                Logger.log("FormationResultActivity : ${formationData?.toJsonString()}")
            }

        }

        // The flag defaults to false, so the save button stays visible when the extra is absent.
        this.intent?.let { intent ->
            val isViewMode = intent.getBooleanExtra("FORMATION_RESULT_VIEW_MODE", false)
            // In view mode (a saved result opened from the history) the save control is hidden:
            // binding_2 (buttonSave) routes to onClickSave.
            if(isViewMode) {
                binding.buttonSave.visibility = View.GONE
            }
        }


        initViews()
        bindListeners()

        setupExtras()
        setupContent()
    }

    private fun initViews() {

    }

    private fun setupExtras() {

    }

    private fun setupContent() {

        setupToolbar()

        // The pref defaults to false, so the banner loads unless remove_ads has been stored as
        // true.
        if (!AppUtils.getBooleanPref(this@FormationResultActivity, "remove_ads", false)) {
            loadBannerAd()
        }

        // The adapter must be attached before loadFormationResults, which hands the adapter's items
        // list to reloadResults.
        setupRecyclerView()
        loadFormationResults()
    }

    /**
     * The title is hidden and the up arrow shown; a tap on the arrow reaches onOptionsItemSelected
     * as android.R.id.home.
     */
    private fun setupToolbar() {
        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initToolbar(toolbar)
    }

    /**
     * Walks the visible positions from first to last and stops at the first item of data type 3.
     * For example, with first 2, last 5 and type 3 at 4, positions 2 and 3 set the container
     * VISIBLE and 4 sets it GONE. If no visible item has type 3, it ends VISIBLE.
     */
    fun updateAdVisibility() {
        val recyclerView = binding.recyclerView

        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        var firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        // NO_POSITION is returned when nothing is laid out, such as an empty list; returning early
        // leaves the container's visibility as it was.
        if (firstVisibleItem == RecyclerView.NO_POSITION || lastVisibleItem == RecyclerView.NO_POSITION) return
        if (firstVisibleItem < 0 || lastVisibleItem < 0 || firstVisibleItem > lastVisibleItem) return

        // Hide the ad container while an item of type 3 is on screen
        while (resultAdapter.items.isNotEmpty() && firstVisibleItem < resultAdapter.items.size) {
            // The items.size bound in the loop condition keeps this index inside the adapter's
            // list.
            val type = resultAdapter.items[firstVisibleItem].getDataType()

            if (type == 3) {
                binding.layoutContent.visibility = View.GONE
                break
            } else {
                binding.layoutContent.visibility = View.VISIBLE
            }

            // Stopping at the last visible position keeps off-screen items from affecting the ad
            // container.
            if (firstVisibleItem == lastVisibleItem) break
            firstVisibleItem++
        }
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.recyclerView
        recyclerView.adapter = resultAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Clearing first means only one ScrollArrowListener is active if this setup runs again.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(ScrollArrowListener(recyclerView))

        // Sizes go through AppUtils.dpToPx, so the decoration's spacing scales with screen
        // density.
        DividerDecoration(1, AppUtils.dpToPx(recyclerView.context, 10f)).apply {
            setDrawable(
                recyclerView,
                AppUtils.dpToPx(recyclerView.context, 10f),
                AppUtils.dpToPx(recyclerView.context, 50f),
                AppUtils.dpToPx(recyclerView.context, 10f),
                AppUtils.dpToPx(recyclerView.context, 10f)
            )
        }.also {
            recyclerView.addItemDecoration(it)
        }

    }

    private fun createAdapter(): MemberAdapter {
        // The adapter shares the activity's view model and gets a Glide RequestManager tied to
        // this activity's lifecycle.
        return MemberAdapter(getViewModelFrom(this@FormationResultActivity),
            Glide.with(this@FormationResultActivity)
        )
    }

    private fun bindListeners() {
        // Registers this activity as the base class's ScrollToTopListener, which leads to
        // scrollToTop.
        setOnScrollTopListener(this)

        binding.switchAds.setOnCheckedChangeListener(this)
    }

    fun onClickCopy(view: View) {
        // The toast is shown whether or not the share text is null.
        AppUtils.copyToClipboard(this@FormationResultActivity, formationData?.getFormationResultShareText())
        AppUtils.showToast(this@FormationResultActivity, getString(R.string.message_copy_ok))
    }

    fun onClickSave(view: View) {
        // OK calls onSaveDialogConfirmed with this dialog. Cancel, back or an outside tap only
        // dismisses it.
        MaterialDialog(this@FormationResultActivity).show {
            message(R.string.message_save_formation_result)
            cancelable(true)
            positiveButton(android.R.string.ok, null, ::onSaveDialogConfirmed)
            negativeButton(android.R.string.cancel, null, null)
        }
    }

    fun onClickShare(view: View) {
        startShare()
    }

    fun startShare() {
        // Posting to the root view runs the capture on a later main-thread pass, after pending
        // layout work.
        binding.root.post {
            shareScreenshot(this@FormationResultActivity)
        }
    }

    /**
     * Enabled from creation. It finishes the activity for both system back and the toolbar up
     * arrow.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    /**
     * The arrow is hidden at position 0 and shown at any later position; NO_POSITION leaves it
     * unchanged. Each scroll event also re-checks the ad container's visibility.
     */
    inner class ScrollArrowListener(private val view: RecyclerView) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val layoutManager = view.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

            if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                if (firstVisibleItemPosition == 0) {
                    this@FormationResultActivity.binding.scrollArrow.setVisibleArrow(View.GONE)
                } else if (firstVisibleItemPosition > 0) {
                    this@FormationResultActivity.binding.scrollArrow.setVisibleArrow(View.VISIBLE)
                }
            }
            this@FormationResultActivity.updateAdVisibility()
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }
    }

    /**
     * Only logs each ad event; every super call keeps AdListener's default behavior.
     */
    class AdLogListener : AdListener() {
        override fun onAdClicked() {
            super.onAdClicked()
            Logger.log("onAdClicked")
        }

        override fun onAdClosed() {
            super.onAdClosed()
            Logger.log("onAdClosed")
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            Logger.log("onAdFailedToLoad")
        }

        override fun onAdImpression() {
            super.onAdImpression()
            Logger.log("onAdImpression")
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            Logger.log("onAdLoaded")
        }

        override fun onAdOpened() {
            super.onAdOpened()
            Logger.log("onAdOpened")
        }
    }

    private fun loadBannerAd() {
        // Clearing first keeps repeated loads from stacking several AdViews in the container.
        binding.layoutContent.removeAllViews()

        val adView = AdView(this@FormationResultActivity)
        adView.adListener = AdLogListener()
        adView.setAdSize(AppUtils.getAdaptiveBannerAdSize(this@FormationResultActivity))
        adView.adUnitId = AppUtils.getStringByName(this@FormationResultActivity, "admob_banner_ad_unitId")

        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)

        binding.layoutContent.addView(adView, params)

        // When AppUtils.randomBoolean is true, the request adds AdMob network extras asking for a
        // collapsible banner anchored at the bottom; otherwise a plain request is used.
        if (AppUtils.randomBoolean()) {
            val extras = Bundle().apply {
                putString("collapsible", "bottom")
            }
            val adRequest = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()
            adView.loadAd(adRequest)
        } else {
            adView.loadAd(AdRequest.Builder().build())
        }

    }

    fun loadFormationResults() {
        // The switch state is written into formationData before the reload, so the view model sees
        // the current toggle.
        val isLevel = binding.switchAds.isChecked
        formationData?.isLevel = isLevel

        // The reload runs on Main, where the list reads the adapter's items, and the adapter is
        // refreshed after it.
        CoroutineScope(Dispatchers.Main).launch {

            getViewModelFrom(this@FormationResultActivity).reloadResults(
                this@FormationResultActivity,
                getAdapterFrom(this@FormationResultActivity).items, formationData)

            withContext(Dispatchers.Main) {
                getAdapterFrom(this@FormationResultActivity).refreshItems()
            }
        }
    }

    fun onLevelChanged() {
        // Same flow as loadFormationResults, but it calls updateResults without a context. It is
        // triggered from onCheckedChanged.
        val isLevel = binding.switchAds.isChecked
        formationData?.isLevel = isLevel

        CoroutineScope(Dispatchers.Main).launch {

            getViewModelFrom(this@FormationResultActivity).updateResults(
                getAdapterFrom(this@FormationResultActivity).items, formationData)

            withContext(Dispatchers.Main) {
                getAdapterFrom(this@FormationResultActivity).refreshItems()
            }
        }
    }

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Only switchAds is handled; changes from any other button are ignored.
        when (button) {
            binding.switchAds -> {
                onLevelChanged()
            }
        }
    }

    /**
     * Saves the formation result.
     */
    private fun onSaveDialogConfirmed(dialog: MaterialDialog) {

        // The Room insert runs on Dispatchers.IO, since Room rejects queries on the main thread by
        // default; the toasts switch back to Main.
        CoroutineScope(Dispatchers.IO).launch {

            // The dialog's context is used for the database and the toasts.
            val context = dialog.context
            val formationResultEntity = FormationResultEntity().apply {
                this.resultJson = formationData?.toJsonString()!!
            }

            // This is null when DatabaseManager.getInstance or resultDao returns null, and that
            // path shows the error toast.
            val resultId: Long? = DatabaseManager.getInstance(context)?.resultDao()?.insertResult(formationResultEntity)
            // The insert returns the new row id (1 or more) on success.
            if (resultId != null && resultId > 0L) {
                withContext(Dispatchers.Main) {
                    AppUtils.showToast(context, messageResId = R.string.message_save_formation_result_ok)
                }
            } else {
                withContext(Dispatchers.Main) {
                    AppUtils.showToast(context, messageResId = R.string.message_error)
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun scrollToTop() {
        val recyclerView = binding.recyclerView
        // An offset of 0 scrolls to the very top of the list.
        recyclerView.smoothScrollToTop(offset = 0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Sends the toolbar up arrow to the same path as system back.
                backPressedCallback.handleOnBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * These helpers take the activity explicitly, so the lambdas and posted runnables above
         * reach its adapter, view model and binding through one route.
         */
        private fun getAdapterFrom(activity: FormationResultActivity): MemberAdapter {
            return activity.resultAdapter
        }

        private fun getViewModelFrom(activity: FormationResultActivity): FormationViewModel {
            return activity.viewModel
        }

        /**
         * Captures the list as a bitmap, passing 0 and formationData.teamCount with a 10dp
         * padding. It then shares the bitmap with the same text that onClickCopy puts on the
         * clipboard.
         */
        private fun shareScreenshot(activity: FormationResultActivity) {
            val padding = AppUtils.dpToPx(activity, 10f)
            val recyclerView = activity.binding.recyclerView
            val adapterCount = activity.formationData?.teamCount

            val bitmap: Bitmap? = AppUtils.captureListBitmap(recyclerView, 0, adapterCount!!, padding)
            val shareText = activity.formationData?.getFormationResultShareText()

            val title = activity.getString(R.string.title_share_formation_result)
            AppUtils.shareBitmap(activity, bitmap, title, shareText)
        }
    }

}
