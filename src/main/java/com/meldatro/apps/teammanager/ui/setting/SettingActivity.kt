/*
 * onInit sets up the toolbar with an up arrow and no title, then shows the version name. The click
 * handlers take a View, the form that a layout's android:onClick needs.
 */
package com.meldatro.apps.teammanager.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.databinding.AbstractSettingBinding
import app.setting.SettingViewModel
import base.BaseActivity
import com.meldatro.apps.teammanager.R
import com.meldatro.apps.teammanager.ui.webview.WebViewActivity
import common.utils.AppUtils

/**
 * Settings: shows the app's version; the terms row opens the terms page in the web view, the
 * update row opens the app's store page. Back and up close the screen.
 */
class SettingActivity : BaseActivity<AbstractSettingBinding, SettingViewModel>(R.layout.activity_setting, SettingViewModel::class) {

    override fun onInit(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.versionText.text = AppUtils.getAppVersionName(this)
    }

    fun onClickTerms(view: View) {
        val intent = Intent(this, WebViewActivity::class.java)
        // The "title" and "url" extras are how the web view screen receives what to show.
        intent.putExtra("title", getString(R.string.setting_terms))
        intent.putExtra("url", getString(R.string.setting_terms_url))
        startActivity(intent)
    }

    fun onClickUpdate(view: View) {
        AppUtils.openPlayStore(this)
    }

    /**
     * Up is handled by finishing, so the screen that opened settings shows again instead of a
     * declared parent.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
