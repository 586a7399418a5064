/*
 * Shows a web page in a WebView below a toolbar, taking the address and an optional title from the
 * intent extras "url" and "title". onInit registers the back callback and then reads the extras,
 * which in turn configure the web view and load the url, so the url must be read before
 * configureWebView runs. Every link the page follows is intercepted: intent:, market:, sms:, tel:
 * and mailto: addresses go to other apps, and anything else is loaded again in the same view.
 * Popup windows are caught by a throwaway WebView whose first navigation is redirected into the
 * main view. Back, the toolbar up arrow and the back key on the web view all step back through
 * page history first.
 */
package com.meldatro.apps.teammanager.ui.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import base.BaseActivity
import com.meldatro.apps.teammanager.R
import app.databinding.ActivityWebviewBinding
import utils.ObjectUtils
import webview.WebViewModel

class WebViewActivity : BaseActivity<ActivityWebviewBinding, WebViewModel>(R.layout.activity_webview, WebViewModel::class) {

    /**
     * Both stay empty when the intent lacks the matching extra.
     */
    private var title = ""
    private var url = ""

    /**
     * Enabled from creation, so it takes every back press: it goes back a page while history
     * exists and finishes the screen otherwise.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // Passing the activity as lifecycle owner makes the callback active only while the
        // activity is started and removes it on destroy.
        onBackPressedDispatcher.addCallback(this, backCallback)
        setupEdgeToEdge()
        setupBackHandler()
        setupClickHandlers()

        readIntentExtras()
    }

    private fun setupEdgeToEdge() {

    }

    private fun setupBackHandler() {

    }

    private fun setupClickHandlers() {

    }

    private fun readIntentExtras() {
        // The built-in action bar title is hidden because titleView shows the title; the up arrow
        // is handled in onOptionsItemSelected.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        intent?.let { safeIntent ->

            safeIntent.extras?.let { bundle ->

                // Title at the top
                if (bundle.containsKey("title")) {
                    // getString with a default returns "" both when the value is null and when it
                    // is missing.
                    title = bundle.getString("title", "")

                    // An empty title shows titleEmptyView, and a non-empty one makes the toolbar
                    // visible; neither changes when the "title" key is absent.
                    if (TextUtils.isEmpty(title)) {
                        binding.titleEmptyView.isVisible = true
                    } else {
                        binding.toolbar.isVisible = true
                    }
                    binding.titleView.text = title
                }

                if (bundle.containsKey("url")) {
                    url = bundle.getString("url", "")
                }
            }
        }

        configureWebView()
    }

    private fun onWebViewKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        return when {
            // Acting only on ACTION_UP makes one key press go back one page rather than once for
            // the down event and once for the up event. Returning false lets the key reach the
            // activity's back handling.
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && binding.webView.canGoBack() -> {
                binding.webView.goBack()
                true
            }
            else -> false
        }
    }

    override fun onPostInit(savedInstanceState: Bundle?) {
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {

        // Lets pages in this view set and send cookies for domains other than the page's own.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)

        // Popups
        binding.webView.settings.setSupportMultipleWindows(true)
        // Together with multiple-window support, this lets window.open calls reach onCreateWindow
        // without a user gesture.
        binding.webView.settings.setJavaScriptCanOpenWindowsAutomatically(true)
        // The page is laid out at its viewport width and zoomed out to fit the screen.
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        //localStorage
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptEnabled = true
        // http subresources are blocked on https pages, and every load goes to the network instead
        // of the cache.
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

        binding.webView.webViewClient = object : WebViewClient() {

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Shown at each page start; onProgressChanged hides it again at 100.
                binding.progressBar.isVisible = true
            }

            // Always returns true, so the WebView never navigates on its own. For a null request,
            // request?.url.toString() yields the string "null", which matches no prefix and
            // reaches loadUrl.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

                val url = request?.url.toString()

                when {

                    // If parsing or starting fails, the catch only prints the error and the branch
                    // ends without returning, so the url falls through to loadUrl below.
                    !ObjectUtils.isEmpty(url) && url.startsWith("intent://") -> { // run as an intent
                        try {
                            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            restrictToBrowsable(intent)
                            // A URI without a package makes this !! throw; the catch then sends
                            // the url on to loadUrl.
                            val existPackage = packageManager.getLaunchIntentForPackage(intent.getPackage()!!)

                            when {
                                existPackage != null -> startActivity(intent)
                                else -> {

                                    val marketIntent = Intent(Intent.ACTION_VIEW)
                                    marketIntent.data = Uri.parse("market://details?id=" + intent.getPackage()!!)
                                    startActivity(marketIntent)
                                }
                            }

                            return true

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    !ObjectUtils.isEmpty(url) && url.startsWith("market://") -> { // open the store through an intent
                        try {
                            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            restrictToBrowsable(intent)

                            when {
                                intent != null -> startActivity(intent)
                            }

                            return true

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // ACTION_SENDTO with the sms: uri opens a messaging app addressed to that
                    // number.
                    !ObjectUtils.isEmpty(url) && url.startsWith("sms:") -> { // send a text message

                        try {

                            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))

                            when {
                                !ObjectUtils.isEmpty(intent) -> startActivity(intent)
                            }

                            return true

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    !ObjectUtils.isEmpty(url) && url.startsWith("tel:") -> { // place a call
                        try {
                            // ACTION_CALL places the call directly and needs the CALL_PHONE
                            // permission; a SecurityException lands in the catch and falls through
                            // to loadUrl.
                            val intent = Intent(Intent.ACTION_CALL, Uri.parse(url))

                            when {
                                !ObjectUtils.isEmpty(intent) -> startActivity(intent)
                            }

                            return true

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    !ObjectUtils.isEmpty(url) && url.startsWith("mailto:") -> { // send an e-mail
                        try {
                            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))

                            when {
                                !ObjectUtils.isEmpty(intent) -> startActivity(intent)
                            }

                            return true

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // Ordinary addresses, and intercepted ones whose launch failed, load in this same
                // view.
                view?.loadUrl(url)
                return true
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {

            // The popup loads into a new WebView that is handed back through the transport
            // message; its first page opens in this screen's web view and the popup is destroyed.
            // Returning true reports that a window was created.
            override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {

                when {
                    resultMsg != null -> {
                        // A new WebView is made for each popup and is never added to the layout.
                        val newWebView = WebView(this@WebViewActivity)
                        newWebView.webViewClient = object : WebViewClient() {
                            override fun shouldOverrideUrlLoading(popup: WebView?, request: WebResourceRequest?): Boolean {
                                // The popup's first navigation is moved into the main view, and
                                // the popup is discarded.
                                binding.webView.loadUrl(request?.url.toString())
                                popup?.destroy()
                                return true
                            }
                        }
                        (resultMsg.obj as WebView.WebViewTransport).webView = newWebView
                        resultMsg.sendToTarget()
                    }
                }

                return true
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding.progressBar.progress = newProgress
                // At 100 the bar hides until onPageStarted shows it again.
                if (newProgress == 100) {
                    binding.progressBar.isVisible = false
                }

                super.onProgressChanged(view, newProgress)
            }
        }

        // Passing true also deletes cached files on disk, so the first load starts without any
        // cache.
        binding.webView.clearCache(true)

        binding.webView.loadUrl(url)
        binding.webView.setOnKeyListener { v, keyCode, event -> onWebViewKey(v, keyCode, event) }
    }

    private fun restrictToBrowsable(intent: Intent) {
        // The intent is limited to activities that accept BROWSABLE intents, and the page cannot
        // name a specific component or selector.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
    }

    fun onClickClose(ev: View) {
        // Closes the screen whatever page history exists.
        finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {

                // The up arrow uses the same callback as back, so it also steps back through page
                // history before finishing.
                backCallback.handleOnBackPressed()

                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
