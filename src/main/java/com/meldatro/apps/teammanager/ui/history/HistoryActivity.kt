/*
 * Hosts the history screen as a toolbar, an optional banner ad and a tabbed ViewPager whose pages
 * come from HistoryPagerAdapter. onInit registers the back callback, applies window insets, sets
 * up the toolbar, loads the banner unless the "remove_ads" preference is set, and finally builds
 * the pager. The tab listener keeps tabPosition in step with the selected page. Reselecting a tab
 * calls scrollToTop, which looks up the fragment at tabPosition and scrolls its list to the first
 * row. The toolbar's up button and the system back button both finish the activity through the
 * same callback.
 */
package com.meldatro.apps.teammanager.ui.history

import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.meldatro.apps.teammanager.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.tabs.TabLayout
import base.BaseActivity
import common.utils.AppUtils
import app.databinding.HistoryActivityBinding
import logging.Logger
import history.HistoryViewModel

class HistoryActivity : BaseActivity<HistoryActivityBinding, HistoryViewModel>(R.layout.activity_history, HistoryViewModel::class),
    BaseActivity.ScrollToTopListener {

    override fun onPostInit(savedInstanceState: Bundle?) = Unit

    override fun onInit(savedInstanceState: Bundle?) {
        // Registering with this activity as lifecycle owner means the dispatcher drops the
        // callback when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        setupViews()
        initWindowInsets()
        setupOptionalViews()
        setupUi()
    }

    /**
     * This property is declared below onInit, but it is set up during construction, so it
     * already exists when onInit registers it.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    private fun initWindowInsets() {
        applyWindowInsets(this)
    }

    private fun setupViews() {
    }

    private fun setupOptionalViews() {
    }

    private fun setupUi() {
        setupToolbar()

        // The banner is requested only when the preference is false or missing, since false is the
        // default passed.
        if (!AppUtils.getBooleanPref(this,"remove_ads", false)) {
            loadBannerAd()
        }
        setupViewPager()
    }

    private fun setupToolbar() {
        val binding = binding
        // Making the toolbar the action bar lets the home-as-up arrow reach onOptionsItemSelected
        // as android.R.id.home.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        initToolbar(binding.toolbar)
    }

    private fun setupViewPager() {
        with (binding) {
            // The tab labels come from this array, read back from the adapter by
            // setupWithViewPager.
            val titles = resources.getStringArray(R.array.history_screen_tabs)
            fragmentAdapter = HistoryPagerAdapter(supportFragmentManager, titles)
            viewPager.adapter = fragmentAdapter
            // A limit of 1 keeps one page on each side of the current one alive.
            viewPager.offscreenPageLimit = 1

            tabLayout.setupWithViewPager(viewPager)
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        // scrollToTop reads this value to choose which page to scroll.
                        tabPosition = it.position
                        Logger.log("onTabSelected pos >>> $tabPosition")
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    val pos = tab?.position
                    tabPosition = pos!!
                    Logger.log("onTabReselected pos >>> $pos")
                    // Tapping the tab that is already selected sends that page back to its first
                    // row.
                    scrollToTop()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }
            })

            viewPager.currentItem = 0
        }
    }

    private fun loadBannerAd() {
        // Clearing rootLayout first means a repeated call replaces the banner instead of stacking
        // a second AdView.
        binding.rootLayout.removeAllViews()

        val adView = AdView(this)
        adView.adListener = AdEventListener()
        adView.setAdSize(AppUtils.getAdaptiveBannerAdSize(this))
        // The ad unit id is looked up by resource name through AppUtils.
        adView.adUnitId = AppUtils.getStringByName(this, "admob_banner_ad_unitId")

        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )

        // The banner spans the full width, wraps its height and is centred in rootLayout.
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.rootLayout.addView(adView, params)

        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    /**
     * Each callback calls super and then only logs; a failed load is not retried.
     */
    class AdEventListener : AdListener() {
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

    private lateinit var fragmentAdapter: HistoryPagerAdapter
    /**
     * Starts at 0 to match the first page selected in setupViewPager; setTabPosition can also
     * change it from outside.
     */
    private var tabPosition: Int = 0

    fun getTabPosition(): Int {
        return tabPosition;
    }

    fun setTabPosition(tab: Int) {
        tabPosition = tab;
    }

    override fun scrollToTop() {
        // The adapter's instantiateItem supplies the fragment at tabPosition; any fragment that is
        // not one of the two history types is left as it is.
        val fragment = fragmentAdapter.instantiateItem(binding?.viewPager!!, tabPosition) as Fragment

        if (fragment is HistoryFormationFragment) {
            fragment.scrollToPosition(0)
        }else if (fragment is HistoryFormationResultFragment) {
            fragment.scrollToPosition(0)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // The up button goes through the back callback, so both paths end in finish().
            backPressedCallback.handleOnBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
