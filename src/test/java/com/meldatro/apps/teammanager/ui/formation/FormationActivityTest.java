/*
 * Exercises the formation screen under Robolectric: it starts the activity with a plain intent,
 * advances the main looper's virtual clock so delayed work such as the tutorial runs, then
 * inspects the tabs, the pager's fragments and the views of the window. Tutorial steps are found
 * by searching the whole window for a shown text and tapped through the first ancestor that has a
 * click listener. A history result is fed back through the shadow activity to check that a saved
 * setting lands on the random page. Flags in the app's preferences file (IS_TUTORIAL, remove_ads)
 * switch the tutorial and the banner, and the tests set them before starting a screen.
 */
package com.meldatro.apps.teammanager.ui.formation;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.meldatro.apps.teammanager.R;
import com.meldatro.apps.teammanager.data.FormationData;
import com.meldatro.apps.teammanager.room.entity.MemberInfo;
import com.meldatro.apps.teammanager.ui.history.HistoryActivity;
import com.meldatro.apps.teammanager.ui.members.MembersActivity;
import com.meldatro.apps.teammanager.ui.purchase.RemoveAdsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.databinding.FormationActivityBinding;
import app.databinding.FormationActivityBindingImpl;
import formation.FormationRandomFragment;
import formation.FormationAutoSeedFragment;
import formation.FormationManualSeedFragment;
import formation.MemberAdapter;
import startup.ContextInitializer;

/**
 * The formation screen as the main screen starts it (no extras): the three tabs, the tutorial,
 * the history round trip and the buttons to the member manager and remove-ads screens.
 */
@RunWith(RobolectricTestRunner.class)
public class FormationActivityTest {

    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The preferences file holding IS_TUTORIAL and remove_ads; Robolectric gives each test a
        // fresh application, so values written here do not reach the next test.
        prefs = context.getSharedPreferences("com.meldatro.apps.teammanager", Context.MODE_PRIVATE);
        // The main screen, which opens this one, has done this by then.
        ContextInitializer.init(context);
    }

    // ---- helpers --------------------------------------------------------------------------

    private FormationActivity start() {
        // Started with no extras, as the main screen starts it.
        ActivityController<FormationActivity> controller = Robolectric.buildActivity(
                FormationActivity.class, new Intent(context, FormationActivity.class)).setup();
        // A zero-length idle runs only work that is already due, so the delayed tutorial has not
        // appeared yet when start returns.
        idle(0);
        return controller.get();
    }

    private static void idle(long millis) {
        // idleFor advances the clock and runs what falls due; the following idle runs work those
        // tasks posted at the new time.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(getMainLooper()).idle();
    }

    private static FormationActivityBinding binding(FormationActivity activity) {
        return activity.getBinding();
    }

    /** The shown view whose text is text, anywhere in the window, or null. */
    private static TextView findText(View view, String text) {
        // contentEquals compares any CharSequence, including styled text, and isShown also
        // requires every ancestor to be visible, so a hidden tooltip is not found.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // A depth-first search that returns the first match in child order, or null if no
            // shown view has the text.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView tooltip(FormationActivity activity, int titleRes) {
        return findText(activity.getWindow().getDecorView(), activity.getString(titleRes));
    }

    /** Taps the tutorial step that shows this text (the overlay around it takes the tap). */
    private static void tapStep(TextView text) {
        View view = text;
        // The text view has no listener of its own, so the walk climbs parents until it reaches
        // the overlay that takes the tap.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(0);
    }

    private static Fragment page(FormationActivity activity, int position) {
        int pagerId = binding(activity).viewPager.getId();
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", e.g.
        // position 2 of a pager with id 12 gives "android:switcher:12:2".
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pagerId + ":" + position);
    }

    private static List<String> names(androidx.recyclerview.widget.RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's list rather than the shown rows, so members scrolled out of view are
        // still counted.
        for (MemberInfo member : ((MemberAdapter) list.getAdapter()).getMemberInfoList()) {
            names.add(member.getName());
        }
        return names;
    }

    // ---- job 1: three tabs; the tutorial on first start and after the info button ---------

    @Test
    public void opensWithThreeTabsAndTheTutorialStepByStep() {
        FormationActivity activity = start();
        FormationActivityBinding b = binding(activity);

        assertEquals(3, b.tabLayout.getTabCount());
        assertEquals("Manual seeding", b.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Automatic seeding", b.tabLayout.getTabAt(1).getText().toString());
        assertEquals("Random", b.tabLayout.getTabAt(2).getText().toString());
        assertEquals(0, b.viewPager.getCurrentItem());
        assertTrue(page(activity, 0) instanceof FormationManualSeedFragment);
        assertTrue(page(activity, 1) instanceof FormationAutoSeedFragment);
        assertTrue(page(activity, 2) instanceof FormationRandomFragment);

        // First start: the tutorial comes up after a short delay, one step at a time.
        assertNull(tooltip(activity, R.string.tooltip_first_title));
        idle(300);
        TextView first = tooltip(activity, R.string.tooltip_first_title);
        assertNotNull(first);
        assertNull(tooltip(activity, R.string.tooltip_second_title));
        tapStep(first);
        assertNull(tooltip(activity, R.string.tooltip_first_title));
        TextView second = tooltip(activity, R.string.tooltip_second_title);
        assertNotNull(second);
        tapStep(second);
        TextView third = tooltip(activity, R.string.tooltip_third_title);
        assertNotNull(third);
        // IS_TUTORIAL defaults to true here and stays true until the last step is tapped, so
        // stopping part way would show the tutorial again.
        assertTrue(prefs.getBoolean("IS_TUTORIAL", true));
        tapStep(third);
        assertNull(tooltip(activity, R.string.tooltip_third_title));
        assertFalse(prefs.getBoolean("IS_TUTORIAL", true));

        // The info button shows it again from the first step.
        b.backButton.performClick();
        idle(0);
        TextView again = tooltip(activity, R.string.tooltip_first_title);
        assertNotNull(again);
        tapStep(again);
        tapStep(tooltip(activity, R.string.tooltip_second_title));
        tapStep(tooltip(activity, R.string.tooltip_third_title));
        assertNull(tooltip(activity, R.string.tooltip_first_title));

        // Once finished, a new start shows no tutorial.
        FormationActivity next = start();
        // A full second is well past the tutorial's delay, so its absence is not a matter of
        // timing.
        idle(1000);
        assertNull(tooltip(next, R.string.tooltip_first_title));
    }

    // ---- job 9: history; a returned setting goes to the page of its type ------------------

    @Test
    public void historyOpensAndAReturnedSettingIsAppliedToItsPage() {
        // commit writes synchronously, so the flag is set before start and no tutorial overlay
        // takes the taps that follow.
        prefs.edit().putBoolean("IS_TUTORIAL", false).commit();
        FormationActivity activity = start();
        FormationActivityBinding b = binding(activity);

        b.menuButton.performClick();
        Intent history = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(HistoryActivity.class.getName(), history.getComponent().getClassName());

        // A random-page setting as the history screen hands it back (result 6).
        FormationData data = new FormationData();
        // Type 2 is the random page, so the result should switch the pager to position 2.
        data.setFormationType(2);
        data.setTeamFix(true);
        data.setTeamCount(3);
        data.setParticipants(new ArrayList<>(Arrays.asList(new MemberInfo("Anna"), new MemberInfo("Ben"))));
        // Carl goes into the first fixed team, which should appear in listRows1 and not among the
        // participants.
        data.getFixTeamsList().get(0).add(new MemberInfo("Carl"));
        Intent result = new Intent().putExtra("FORMATION_SETTING_JSON", data.toJsonString());
        shadowOf(activity).receiveResult(history, 6, result);
        // The pager switch and the page's update run on the main thread, so a second of virtual
        // time is allowed for them.
        idle(1000);

        assertEquals(2, b.viewPager.getCurrentItem());
        FormationRandomFragment random = (FormationRandomFragment) page(activity, 2);
        assertEquals(Arrays.asList("Anna", "Ben"), names(random.getBinding().itemList));
        assertEquals(Arrays.asList("Carl"), names(random.getBinding().listRows1));
        // The switch shows teamFix, and the dropdown shows teamCount as text.
        assertTrue(random.getBinding().secondarySwitch.isChecked());
        assertEquals("3", random.getBinding().dropdownInput.getText().toString());
    }

    // ---- job 10: member manager, remove ads, banner, back / up ----------------------------

    @Test
    public void buttonsOpenTheirScreensAndTheBannerFollowsRemoveAds() {
        prefs.edit().putBoolean("IS_TUTORIAL", false).commit();
        FormationActivity activity = start();
        FormationActivityBindingImpl b = (FormationActivityBindingImpl) binding(activity);

        b.buttonMembers.performClick();
        Intent members = shadowOf(activity).getNextStartedActivity();
        assertEquals(MembersActivity.class.getName(), members.getComponent().getClassName());
        // The member manager is opened for management, so the intent carries no select extra.
        assertFalse(members.hasExtra("select"));

        b.actionButton.performClick();
        Intent removeAds = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemoveAdsActivity.class.getName(), removeAds.getComponent().getClassName());

        // The banner stand-in sits in the ad container while ads are on.
        assertEquals(1, b.rootLayout.getChildCount());
        assertTrue(b.rootLayout.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, b.rootLayout.getVisibility());

        // Back and the toolbar's up both close the screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
        // A new instance is needed because the first one is already finishing.
        FormationActivity other = start();
        other.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(other.isFinishing());

        // With ads removed there is no banner and no remove-ads button.
        prefs.edit().putBoolean("remove_ads", true).commit();
        FormationActivityBinding noAds = binding(start());
        assertEquals(0, noAds.rootLayout.getChildCount());
        assertEquals(View.GONE, noAds.rootLayout.getVisibility());
        assertEquals(View.GONE, noAds.actionButton.getVisibility());
    }
}
