/*
 * Checks the in-app web view screen, opened through an intent carrying the "title" and "url"
 * extras. Each test loads a local `data:` page, so no network is touched. Link taps are simulated
 * by calling the installed WebViewClient directly through `tapLink`. Together the tests cover the
 * toolbar title, the mixed-content setting, popup windows folded back into the main view, store
 * links handed to another app, and Back walking the page history before it closes the screen.
 */
package com.meldatro.apps.teammanager.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.databinding.ActivityWebviewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;
import java.util.Map;

/** The web view as the settings screen opens it: an intent with "title" and "url". */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * Inline HTML pages: PAGE carries a `<title>` and NEXT_PAGE does not, and the two are told
     * apart by comparing the last loaded URL.
     */
    private static final String PAGE = "data:text/html,<html><head><title>Local page</title></head><body>First</body></html>";
    private static final String NEXT_PAGE = "data:text/html,<html><body>Second</body></html>";

    private WebViewActivity open(String title, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // The extras must be on the intent before `setup()`, because the screen reads them while
        // it is created.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // Drains posts from creation so the first load and the toolbar title are in place.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ActivityWebviewBinding binding(WebViewActivity activity) {
        return (ActivityWebviewBinding) activity.getBinding();
    }

    /** A tap on a link in the page, as the WebView reports it to its client. */
    private static boolean tapLink(WebView webView, String url) {
        // Builds a request that looks like a user tap on a main-frame GET link, then asks the
        // client whether it handled it; true means the client took over and the WebView does not
        // load the link itself.
        WebResourceRequest request = new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request);
    }

    @Test
    public void loadsTheLocalPageWithItsTitleInTheToolbar() {
        WebViewActivity activity = open("Local page", PAGE);
        ActivityWebviewBinding binding = binding(activity);

        // The screen must load the given URL unchanged into the WebView.
        assertEquals(PAGE, shadowOf(binding.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, binding.toolbar.getVisibility());
        assertEquals("Local page", binding.titleView.getText().toString());
        // With a non-empty title, the title view shows it and the empty-title placeholder is
        // hidden.
        assertEquals(View.GONE, binding.titleEmptyView.getVisibility());
        // The page's mixed-content mode is checked so any change to it shows up here.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, binding.webView.getSettings().getMixedContentMode());
    }

    @Test
    public void aPopupWindowOpensItsPageInTheWebView() {
        WebViewActivity activity = open("Local page", PAGE);
        WebView webView = binding(activity).webView;
        // `WebViewTransport` is the standard carrier through which `onCreateWindow` hands back the
        // new popup WebView; the message wraps it the way the framework sends it.
        WebView.WebViewTransport transport = webView.new WebViewTransport();
        Message message = Message.obtain(new Handler(Looper.getMainLooper()), 0, transport);

        // A true result means the chrome client accepted the popup and put a WebView into the
        // transport.
        assertTrue(shadowOf(webView).getWebChromeClient().onCreateWindow(webView, false, true, message));
        WebView popup = transport.getWebView();
        // A link tapped inside the popup is handled by its client; the next asserts show it lands
        // in the main view.
        assertTrue(tapLink(popup, NEXT_PAGE));

        assertEquals(NEXT_PAGE, shadowOf(webView).getLastLoadedUrl());
        // After the popup hands its link to the main view, the popup itself has been destroyed.
        assertTrue(shadowOf(popup).wasDestroyCalled());
    }

    @Test
    public void aStoreLinkStartsTheStoreInsteadOfLoading() {
        WebViewActivity activity = open("Local page", PAGE);
        WebView webView = binding(activity).webView;

        // The client must report a `market:` link as handled, so the WebView never tries to load
        // it.
        assertTrue(tapLink(webView, "market://details?id=com.example.app"));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("market://details?id=com.example.app"), started.getData());
        // The main view still shows PAGE, so the store link started an outside activity without
        // replacing the page.
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void backGoesBackThroughThePagesBeforeClosing() {
        WebViewActivity activity = open("Local page", PAGE);
        WebView webView = binding(activity).webView;
        ShadowWebView shadow = shadowOf(webView);
        // The shadow history is filled by hand: PAGE now and NEXT_PAGE after the tap. This gives
        // Back one earlier entry to return to.
        shadow.pushEntryToHistory(PAGE);

        assertTrue(tapLink(webView, NEXT_PAGE));
        assertEquals(NEXT_PAGE, shadow.getLastLoadedUrl());
        // An ordinary link starts no activity; it is loaded in the same view.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadow.pushEntryToHistory(NEXT_PAGE);

        activity.getOnBackPressedDispatcher().onBackPressed();
        // With history behind the current page, the first Back goes back one page instead of
        // finishing.
        assertFalse(activity.isFinishing());
        assertEquals(PAGE, webView.getOriginalUrl());

        activity.getOnBackPressedDispatcher().onBackPressed();
        // Once the history is used up, Back closes the screen.
        assertTrue(activity.isFinishing());
    }
}
