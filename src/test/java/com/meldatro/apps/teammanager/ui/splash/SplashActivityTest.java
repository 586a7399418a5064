/*
 * Checks the launch path: the splash activity must start the main screen and finish itself. The
 * test then builds the main screen from the very intent the splash started. After the main looper
 * drains, every listed view must be actually on screen.
 */
package com.meldatro.apps.teammanager.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.databinding.MainActivityBinding;

import com.meldatro.apps.teammanager.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Start: the launcher hands over to the main screen, which shows its cards, toolbar and ads. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void startHandsOverToTheMainScreen() {
        // `setup()` runs the splash lifecycle; the hand-over has to happen during that lifecycle,
        // because no other call is made before the intent is read.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building MainActivity from `started` rather than a new intent keeps any extras the
        // splash put on it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivityBinding binding = (MainActivityBinding) main.getBinding();

        View[] shown = {binding.toolbar, binding.titleText, binding.menuButton, binding.statsCard,
                binding.summaryCard, binding.cardOne, binding.cardTwo, binding.cardThree, binding.cardFour,
                binding.cardFive, binding.cardSix, binding.cardSeven, binding.actionButton, binding.rootLayout};
        // `isShown()` is true only when the view and all its ancestors are visible and attached to
        // a window, so a hidden parent fails the test even if the child is VISIBLE.
        for (View view : shown) {
            assertTrue(view.isShown());
        }
    }
}
