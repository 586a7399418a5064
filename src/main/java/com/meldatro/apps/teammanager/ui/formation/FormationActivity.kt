/*
 * Hosts three formation pages in a tabbed pager, shows an adaptive banner ad unless the stored
 * "remove_ads" flag is set, and runs a three-step spotlight tutorial. onInit registers the back
 * callback and the scroll-to-top listener, then initScreen sets up the toolbar, the ad, a billing
 * info query, the pager and the first-launch tutorial, in that order. The history, members and
 * remove-ads screens are opened through result launchers held as fields. Only the history result
 * carries data: a JSON formation setting that is parsed and pushed into the page matching its
 * formationType. onResume hides the ad area and action button once the flag is set.
 */
package com.meldatro.apps.teammanager.ui.formation

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import base.BaseActivity
import com.meldatro.apps.teammanager.R
import com.meldatro.apps.teammanager.data.FormationData
import com.meldatro.apps.teammanager.manager.BillingManager
import com.meldatro.apps.teammanager.ui.history.HistoryActivity
import com.meldatro.apps.teammanager.ui.members.MembersActivity
import com.meldatro.apps.teammanager.ui.purchase.RemoveAdsActivity
import com.fasterxml.jackson.core.type.TypeReference
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import common.utils.AppUtils
import common.utils.JsonHelper
import app.databinding.FormationActivityBinding
import formation.FormationRandomFragment
import formation.FormationAutoSeedFragment
import formation.FormationManualSeedFragment
import formation.FormationPagerAdapter
import formation.FormationViewModel
import java.util.ArrayList
import logging.Logger
import util.DisplayUtils
import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.OnTargetListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.Circle
import com.takusemba.spotlight.shape.RoundedRectangle

class FormationActivity : BaseActivity<FormationActivityBinding, FormationViewModel>(
    R.layout.activity_formation,
    FormationViewModel::class
), BaseActivity.ScrollToTopListener {
    /**
     * Holds the position of the last selected or reselected tab. Only the tab listener writes it,
     * and it is read only for logging.
     */
    private var tabIndex: Int = 0

    /**
     * Assigned in setupViewPager during onInit. onHistoryResult reads it, so a result handled
     * before that assignment would throw an uninitialized lateinit error.
     */
    private lateinit var fragmentAdapter: FormationPagerAdapter

    /**
     * Enabled from the start, so system back simply finishes the activity. The toolbar home button
     * calls the same handler from onOptionsItemSelected.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    /**
     * The launchers are created as field initializers, so they are registered while the activity
     * is constructed. The Activity Result API requires registration before the activity reaches
     * STARTED.
     */
    private val memberLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onMemberManagerResult(result)
        }

    private val historyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onHistoryResult(this,result)
        }

    private val removeAdsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onRemoveAdsResult(result)
        }

    override fun scrollToTop() {
    }

    override fun onPostInit(savedInstanceState: Bundle?) {
    }

    /**
     * The back callback is tied to this activity's lifecycle, and the scroll listener is set
     * before initScreen builds the UI.
     */
    override fun onInit(savedInstanceState: Bundle?) {

        onBackPressedDispatcher.addCallback(this@FormationActivity, backPressCallback)

        initEmptyHook()
        initActivityHelper()
        initPlaceholder()

        initScreen()
    }

    private fun initEmptyHook() {
    }

    private fun initActivityHelper() {
        setOnScrollTopListener(this)
    }

    private fun initPlaceholder() {
    }

    /**
     * Logs each ad lifecycle callback by name only. For a failed load it logs the event but not
     * the LoadAdError details.
     */
    class AdEventLogger : AdListener() {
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
        override fun onAdLoaded() {
            super.onAdLoaded()
            Logger.d("onAdLoaded")
        }

        override fun onAdImpression() {
            super.onAdImpression()
            Logger.d("onAdImpression")
        }

        override fun onAdOpened() {
            super.onAdOpened()
            Logger.d("onAdOpened")
        }
    }

    /**
     * Builds a new adaptive AdView inside rootLayout, centered and full width. The ad unit id is
     * looked up from a string resource by name.
     */
    private fun loadBannerAd() {
        val context = this@FormationActivity

        // Clearing rootLayout first keeps repeated calls from stacking several ad views in the
        // container.
        binding.rootLayout.removeAllViews()
        val adView = AdView(context)
        adView.setAdListener(AdEventLogger())
        adView.setAdSize(AppUtils.getAdaptiveBannerAdSize(context))
        adView.adUnitId = AppUtils.getStringByName(context, "admob_banner_ad_unitId")

        val relativeLayout = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT,
        )
        relativeLayout.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.rootLayout.addView(adView, relativeLayout)

        // A coin flip decides the request type. About half the requests ask AdMob for a banner
        // that collapses at the bottom, and the rest are plain requests.
        if (AppUtils.randomBoolean()) {
            val extras = Bundle()
            extras.putString("collapsible", "bottom")
            adView.loadAd(
                AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build(),
            )
        } else {
            adView.loadAd(AdRequest.Builder().build())
        }
    }

    private fun initScreen() {
        val context = this@FormationActivity

        setupToolbar()

        // The ad is loaded only when "remove_ads" is false or missing.
        if (!AppUtils.getBooleanPref(context, "remove_ads", false)) {
            loadBannerAd()
        }

        //billingClient
        BillingManager.getPlayStoreBillingInfo(context)

        //formation
        setupViewPager()

        disableToolbarScroll()

        // The flag defaults to true, so a first launch shows the tutorial. The spotlight's onEnded
        // callback stores false, which stops later automatic showings.
        val isTutorial = AppUtils.getBooleanPref(context, "IS_TUTORIAL", true)
        if (isTutorial) {
            // Posting to the main looper with a 300 ms delay runs the tutorial after initScreen
            // has returned, rather than inside it.
            Handler(Looper.getMainLooper()).postDelayed({
                showTutorial(context)
            }, 300)
        }
    }

    //region [Click] =======================================

    fun onClickInfo(view: View) {
        // Replays the tutorial whatever the stored IS_TUTORIAL flag says. The View argument is not
        // used.
        showTutorial()
    }

    fun onClickHistory(view: View) {
        val intent = Intent(this, HistoryActivity::class.java)
        historyLauncher.launch(intent)
    }

    fun onClickMemberManager(view: View) {
        val intent = Intent(this, MembersActivity::class.java)
        memberLauncher.launch(intent)
    }

    fun onClickRemoveAds(view: View) {
        val intent = Intent(this, RemoveAdsActivity::class.java)
        removeAdsLauncher.launch(intent)
    }

    //endregion

    //region [ActivityResultLauncher] =======================================

    private fun onHistoryResult(activity: FormationActivity, result: ActivityResult) {
        // Acts only on result code 6 with a FORMATION_SETTING_JSON extra. Every other result is
        // ignored.
        if (result.resultCode == 6) {
            result.data?.let {
                if (it.hasExtra("FORMATION_SETTING_JSON")) {
                    val formationSettingJson = it.getStringExtra("FORMATION_SETTING_JSON")
                    Logger.d("formationSettingJson : $formationSettingJson")

                    try {
                        // formationType is used as the pager position, mapped to the manual seed
                        // page (0), the auto seed page (1) or the random page (2). For example,
                        // with formationType 1 the adapter returns page 1, which is cast to
                        // FormationAutoSeedFragment and given the data, and the pager then scrolls
                        // smoothly to tab 1.
                        val formationData: FormationData? =
                            JsonHelper.getInstance()?.fromJson<FormationData>(
                                formationSettingJson,
                                object : TypeReference<FormationData>() {}
                            )
                        // The page is fetched from the adapter, not created directly. With
                        // offscreenPageLimit 2 and three pages, the pager keeps all three pages in
                        // place, so the fragment that receives the data is the one on screen.
                        val fragment =
                            activity.fragmentAdapter.instantiateItem(
                                activity.binding.viewPager,
                                formationData!!.formationType!!
                            ) as Fragment

                        if (formationData.formationType == 0) {
                            val manualSeedFragment = fragment as FormationManualSeedFragment
                            formationSettingJson?.let {
                                manualSeedFragment.setFormationData(formationData)
                            }
                        } else if (formationData.formationType == 1) {
                            val autoSeedFragment = fragment as FormationAutoSeedFragment
                            formationSettingJson?.let {
                                autoSeedFragment.setFormationData(formationData)
                            }

                        } else if (formationData.formationType == 2) {
                            val randomFragment = fragment as FormationRandomFragment
                            formationSettingJson?.let {
                                randomFragment.setFormationData(formationData)
                            }
                        }

                        // Show the page of the applied formation.
                        activity.binding.viewPager.setCurrentItem(formationData.formationType!!, true)
                    } catch (e: Exception) {
                        // A parse failure, a null formationData or formationType, or a failed cast
                        // ends up here. In each case only the stack trace is printed and the
                        // current page stays unchanged.
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    // Member manager result callback
    private fun onMemberManagerResult(result: ActivityResult) {
        if (result.resultCode == 6) {
        }
    }

    // Remove-ads screen result callback
    private fun onRemoveAdsResult(result: ActivityResult) {
        if (result.resultCode == 6) {
        }
    }

    //endregion

    private fun setupToolbar() {
        // The title text is hidden and the up arrow is shown. A tap on the arrow arrives as
        // android.R.id.home in onOptionsItemSelected.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        initToolbar(binding.toolbar)
    }

    private fun disableToolbarScroll() {
        // Setting scrollFlags to 0 removes all scroll behavior, so the collapsing toolbar stays
        // pinned instead of scrolling away with content.
        val params = binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = 0
        binding.collapsingToolbar.layoutParams = params
    }

    private fun setupViewPager() {

        // The titles from this array are handed to the adapter, and setupWithViewPager later reads
        // them as tab labels.
        val tabTitles = resources.getStringArray(R.array.formation_tab_title)

        fragmentAdapter = FormationPagerAdapter(
            supportFragmentManager,
            tabTitles,
        )

        binding.viewPager.adapter = fragmentAdapter

        // With three pages, a limit of 2 keeps every page alive on either side of the current one,
        // so switching tabs does not recreate fragments.
        binding.viewPager.offscreenPageLimit = 2

        // Tabs
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Selecting and reselecting a tab both record the tab position in tabIndex. Unselecting
        // does nothing.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    setTabIndex(tab.position)
                    Logger.d("onTabSelected pos >>> ${getTabIndex()}")
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Reselecting records the position again and calls scrollToTop, which is empty here.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                val pos = tab!!.position
                setTabIndex(pos)
                Logger.d("onTabReselected pos >>> $pos")
                scrollToTop()
            }
        })

        // Opens on the first page, the manual seed formation.
        binding.viewPager.currentItem = 0
    }

    private fun getTabIndex(): Int {
        return tabIndex
    }

    private fun setTabIndex(tabIndex: Int) {
        this.tabIndex = tabIndex
    }

    //region [Tutorial] =======================================

    private fun showTutorial(activity: FormationActivity) {
        activity.showTutorial()
    }

    /**
     * Builds three spotlight steps in order: a large circle, a rounded rectangle under the
     * toolbar, and a small circle. Each step's overlay is a FrameLayout holding an inflated
     * tooltip layout.
     */
    private fun showTutorial() {
        try {
            val steps = ArrayList<Target>()
            // Subtracting dpToPx of 0 leaves the full width and height. On a 1080x2340 display,
            // the first circle (radius 600) is therefore anchored at the bottom-right corner
            // (1080, 2340).
            val width = DisplayUtils.getDisplayMetrics()?.widthPixels?.minus(AppUtils.dpToPx(this, 0F).toInt())
            val height = DisplayUtils.getDisplayMetrics()?.heightPixels?.minus(AppUtils.dpToPx(this, 0F).toInt())

            val first = FrameLayout(this)
            // inflate with a non-null root attaches the tooltip to the FrameLayout and returns
            // that root. firstGap is therefore the same view as first, and the click listener set
            // on first later applies to the visible overlay.
            val firstGap = layoutInflater.inflate(
                R.layout.tooltip_popup_first, first
            )


            steps.add(
                Target.Builder()
                    .setAnchor(width!!.toFloat(), height!!.toFloat())
                    .setShape(Circle(600f))
                    .setOverlay(firstGap)
                    .setOnTargetListener(object : OnTargetListener {
                        override fun onStarted() { /*Nothing*/ }
                        override fun onEnded() { /*Nothing*/ }
                    })
                    .build()
            )

            val second = FrameLayout(this)
            val secondGap = layoutInflater.inflate(
                R.layout.tooltip_popup_second, second
            )

            // The rectangle is the screen width minus 30 dp wide and 75 dp high.
            val gapWidth = DisplayUtils.getDisplayMetrics()?.widthPixels?.minus(AppUtils.dpToPx(this, 30F))
            val gapHeight = AppUtils.dpToPx(this, 75F).toFloat()

            val statusBarHeight = AppUtils.getStatusBarHeight(this)
            val actionBarHeight = AppUtils.getActionBarSize(this)
            val toolBarY = resources.getDimension(R.dimen.toolbar_height)

            val centerX = DisplayUtils.getDisplayMetrics()?.widthPixels?.toFloat()
            // The rectangle's vertical center sits 10 dp below the status bar, action bar and
            // toolbar heights added together, plus half of its 75 dp height. It is centered
            // horizontally at half the display width.
            val centerY =
                AppUtils.dpToPx(this, 10F) + actionBarHeight + statusBarHeight + toolBarY + (gapHeight / 2f)

            steps.add(
                Target.Builder()
                    .setAnchor(centerX!! / 2, centerY)
                    .setShape(RoundedRectangle(gapHeight, gapWidth!!.toFloat(), 50F))
                    .setOverlay(secondGap)
                    .setOnTargetListener(object : OnTargetListener {
                        override fun onStarted() { /*Nothing*/ }
                        override fun onEnded() { /*Nothing*/ }
                    })
                    .build()
            )

            val third = FrameLayout(this)
            val thirdGap = layoutInflater.inflate(
                R.layout.tooltip_popup_third, third
            )

            val thirdGapWidth = DisplayUtils.getDisplayMetrics()?.widthPixels?.minus(AppUtils.dpToPx(this, 90F).toInt())
            // The third circle (radius 180) is anchored 90 dp in from the right edge. Vertically
            // it sits 30 dp plus the bar heights plus the full 75 dp rectangle height down, just
            // below the second target.
            val thirdHeight =
                AppUtils.dpToPx(this, 30F) + actionBarHeight + statusBarHeight + toolBarY + gapHeight

            steps.add(
                Target.Builder()
                    .setAnchor(thirdGapWidth!!.toFloat(), thirdHeight)
                    .setShape(Circle(180f))
                    .setOverlay(thirdGap)
                    .setOnTargetListener(object : OnTargetListener {
                        override fun onStarted() { /*Nothing*/  }
                        override fun onEnded() { /*Nothing*/ }
                    })
                    .build()
            )

            // Each transition runs for 500 ms with a decelerating curve. When the spotlight ends,
            // IS_TUTORIAL is saved as false, whether the tutorial was opened automatically or from
            // onClickInfo.
            val tutorial = Spotlight.Builder(this)
                .setTargets(steps)
                .setBackgroundColor(R.color.basicScrimBg)
                .setDuration(500)
                .setAnimation(DecelerateInterpolator(2f))
                .setOnSpotlightListener(object : OnSpotlightListener {
                    override fun onStarted() {
                    }

                    override fun onEnded() {
                        AppUtils.saveBoolean(
                            this@FormationActivity,
                            "IS_TUTORIAL",
                            false
                        )
                    }
                })
                .build()

            // Tapping the first two overlays moves to the next step, the last one ends the tutorial
            first.setOnClickListener { tutorial.next() }
            second.setOnClickListener { tutorial.next() }
            third.setOnClickListener { tutorial.finish() }

            // Starts with the first target. The click listeners above move through the remaining
            // steps.
            tutorial.start()

        } catch (e: Exception) {
            // If display metrics are null, a !! on one of them throws and ends up here. The
            // tutorial is then not shown and IS_TUTORIAL stays true, so it is tried again on the
            // next launch.
            e.printStackTrace()
        }
    }

    //endregion

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * The toolbar up arrow is routed through the back callback, so it behaves exactly like system
     * back. Any other menu item is passed to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                backPressCallback.handleOnBackPressed()
                return true
            } else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * The flag is checked on every resume, so a purchase completed on the remove-ads screen takes
     * effect as soon as this screen returns.
     */
    override fun onResume() {
        super.onResume()

        val context = this@FormationActivity

        val removeAds = AppUtils.getBooleanPref(context, "remove_ads", false)
        Logger.d("removeAds : $removeAds")
        // The views are only ever hidden here. A false flag leaves their visibility unchanged.
        if (removeAds) {
            binding.rootLayout.visibility = View.GONE
            binding.actionButton.visibility = View.GONE
        }
    }
}
