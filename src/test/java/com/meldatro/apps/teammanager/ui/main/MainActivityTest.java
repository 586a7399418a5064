/*
 * Starts the main screen the way the splash screen does, then checks which screen each card and
 * button opens. It also checks how a result from the settings screen is handled, and what onResume
 * does to the cards and to the ad button once ads are marked as removed. Started intents are read
 * from the activity's shadow, and the main looper is run so that posted work and animations
 * advance.
 */
package com.meldatro.apps.teammanager.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.databinding.MainActivityBinding;

import com.meldatro.apps.teammanager.ui.formation.FormationActivity;
import com.meldatro.apps.teammanager.ui.members.MembersActivity;
import com.meldatro.apps.teammanager.ui.purchase.RemoveAdsActivity;
import com.meldatro.apps.teammanager.ui.setting.SettingActivity;
import com.meldatro.apps.teammanager.ui.splash.SplashActivity;

import common.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The main screen as the splash screen starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The controller is kept in a field so a test can pause and resume the activity that open
     * created.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity open() {
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        // Running the looper after setup lets work that was posted during creation finish before
        // any assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static MainActivityBinding binding(MainActivity activity) {
        return (MainActivityBinding) activity.getBinding();
    }

    /** Taps the view and returns the class name of the screen that was started. */
    private static String tap(MainActivity activity, View view) {
        view.performClick();
        // This takes the next started intent off the queue, so each tap reads only its own intent;
        // if the tap started nothing, the lookup throws.
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started.getComponent().getClassName();
    }

    @Test
    public void cardsAndButtonsOpenTheirScreens() {
        MainActivity activity = open();
        MainActivityBinding binding = binding(activity);

        // Two views lead to each of the members and formation screens, and both are checked.
        assertEquals(MembersActivity.class.getName(), tap(activity, binding.statsCard));
        assertEquals(MembersActivity.class.getName(), tap(activity, binding.cardThree));
        assertEquals(FormationActivity.class.getName(), tap(activity, binding.summaryCard));
        assertEquals(FormationActivity.class.getName(), tap(activity, binding.cardSix));
        assertEquals(SettingActivity.class.getName(), tap(activity, binding.menuButton));
        assertEquals(RemoveAdsActivity.class.getName(), tap(activity, binding.actionButton));
    }

    @Test
    public void resultFiveFromSettingsRestartsThroughSplash() {
        MainActivity activity = open();
        binding(activity).menuButton.performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();

        // A RESULT_OK reply from the settings screen starts nothing and leaves the main screen
        // open.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        binding(activity).menuButton.performClick();
        settings = shadowOf(activity).getNextStartedActivity();
        // Result code 5 makes the screen start the splash screen and finish itself.
        shadowOf(activity).receiveResult(settings, 5, null);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onResumeTheCardsSlideInAndRemovedAdsAreHidden() {
        MainActivity activity = open();
        MainActivityBinding binding = binding(activity);
        float width = activity.getResources().getDisplayMetrics().widthPixels;
        // The flag is saved before the resume, so onResume reads it as set.
        AppUtils.Companion.saveBoolean(activity, "remove_ads", true);

        controller.pause().resume();
        // Straight after the resume, statsCard sits one screen width to the right and summaryCard
        // one width to the left, ready to slide in.
        assertEquals(width, binding.statsCard.getTranslationX(), 0.01f);
        assertEquals(-width, binding.summaryCard.getTranslationX(), 0.01f);
        assertEquals(View.GONE, binding.actionButton.getVisibility());
        assertEquals(View.GONE, binding.rootLayout.getVisibility());

        // One second of looper time lets the slide animations end with both cards back at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(0f, binding.statsCard.getTranslationX(), 0.01f);
        assertEquals(0f, binding.summaryCard.getTranslationX(), 0.01f);
    }
}
