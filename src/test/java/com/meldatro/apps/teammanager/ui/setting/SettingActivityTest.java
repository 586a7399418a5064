/*
 * Checks the settings screen opened with a plain intent, the way the main screen opens it. Each
 * test builds the activity through `open()`, which runs the whole launch lifecycle and drains the
 * main looper. The test then reads views through the generated binding. It checks the shown
 * version, the intents the terms and update rows start, and that both Back and the toolbar Up item
 * close the screen.
 */
package com.meldatro.apps.teammanager.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.databinding.AbstractSettingBinding;

import com.meldatro.apps.teammanager.R;
import com.meldatro.apps.teammanager.ui.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings screen as the main screen opens it (a plain intent). */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private SettingActivity open() {
        // `setup()` drives create, start and resume, so the binding and click listeners exist
        // before any test touches them.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Drains work posted to the main looper during launch, so the views hold their final text
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static AbstractSettingBinding binding(SettingActivity activity) {
        // `getBinding()` is cast to the generated settings binding so the tests can reach the row
        // views by field.
        return (AbstractSettingBinding) activity.getBinding();
    }

    @Test
    public void showsTheAppVersion() {
        SettingActivity activity = open();

        // The expected version is fixed here, so a change to the app version also needs this
        // string changed.
        assertEquals("1.0.23", binding(activity).versionText.getText().toString());
    }

    @Test
    public void termsRowOpensTheTermsPageInTheWebView() {
        SettingActivity activity = open();

        binding(activity).termLayout.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        // The terms row must start the web view screen, and with exactly the "title" and "url"
        // extras that WebViewActivityTest feeds its own screen.
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(activity.getString(R.string.setting_terms), started.getStringExtra("title"));
        assertEquals(activity.getString(R.string.setting_terms_url), started.getStringExtra("url"));
    }

    @Test
    public void updateRowOpensTheStorePage() {
        SettingActivity activity = open();

        binding(activity).updateLayout.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The store URI is built from the running package name, so the test stays valid whatever
        // the package id is.
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), started.getData());
    }

    @Test
    public void backAndUpCloseTheScreen() {
        // Two separate instances are opened because the first one is already finishing after Back,
        // so Up needs a fresh screen.
        SettingActivity back = open();
        back.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(back.isFinishing());

        SettingActivity up = open();
        // Robolectric delivers a click on `android.R.id.home` as the toolbar Up item, which must
        // finish the screen just like Back.
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertTrue(up.isFinishing());
    }
}
