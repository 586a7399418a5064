/*
 * Opens the history screen on a database seeded with two settings and two results, then checks
 * that both tabs list them newest first. It also checks what each row's edit, share and delete
 * buttons do: return a setting to the caller, open the result screen, send a share chooser, or
 * delete a record after confirmation. All DAO work goes through the single-thread executor and
 * blocks the test until it finishes. The UI is then polled by running the main looper until the
 * tab's list shows the expected row count. Each test gets a fresh database, because tearDown
 * closes the shared instance and deletes the file.
 */
package com.meldatro.apps.teammanager.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HistoryFormationResultItemBinding;
import app.databinding.HistoryFormationSettingItemBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.fasterxml.jackson.core.type.TypeReference;
import com.meldatro.apps.teammanager.R;
import com.meldatro.apps.teammanager.data.FormationData;
import com.meldatro.apps.teammanager.room.database.DatabaseManager;
import com.meldatro.apps.teammanager.room.entity.FormationResultEntity;
import com.meldatro.apps.teammanager.room.entity.FormationSettingEntity;
import com.meldatro.apps.teammanager.room.entity.MemberInfo;
import com.meldatro.apps.teammanager.ui.formation.FormationResultActivity;

import common.utils.AppUtils;
import common.utils.JsonHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import startup.ContextInitializer;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The history screen as the formation screen opens it, on settings and results stored first
 * through the DAOs (off the main thread, as Room requires).
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    /**
     * One background thread runs every DAO call in order, so a store always finishes before the
     * next step reads the database.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private Context context;
    private DatabaseManager db;
    /**
     * Older and newer refer to the timestamps each record is stored with in setUp, which decide
     * the list order the tests expect.
     */
    private FormationData olderSetting;
    private FormationData newerSetting;
    private FormationData olderResult;
    private FormationData newerResult;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The main screen, through which the app reaches this one, hands the app context over.
        ContextInitializer.init(context);
        db = DatabaseManager.getInstance(context);
        // Each formation has different participant names, so its participant text tells its row
        // apart from the others.
        olderSetting = formation(2, "Ann", "Ben", "Cal");
        newerSetting = formation(1, "Dan", "Eve", "Fay", "Gus");
        olderResult = formation(2, "Hal", "Ida", "Jon");
        newerResult = formation(2, "Kim", "Lou", "Max", "Ned");
        // Only the two results go through startFormationResult before being stored; the settings
        // are stored as they were built.
        olderResult.startFormationResult();
        newerResult.startFormationResult();
        // The settings get 1 000 ms and the larger instant, and the results 1 000 and 2 000 ms, so
        // the newer record of each kind should be row 0.
        storeSetting(olderSetting, 1_000L);
        // Monday 2024-12-30 12:00 UTC, in the first week of 2025.
        storeSetting(newerSetting, 1_735_560_000_000L);
        storeResult(olderResult, 1_000L);
        storeResult(newerResult, 2_000L);
    }

    @After
    public void tearDown() throws Exception {
        // shutdownNow stops the executor so its thread doesn't outlive the test.
        io.shutdownNow();
        // closeInstance is a static method reached through reflection; setAccessible lets the call
        // through whatever its visibility is.
        Method close = DatabaseManager.class.getDeclaredMethod("closeInstance");
        close.setAccessible(true);
        // Clearing the cached instance makes the next test's getInstance open a new database for
        // its own application.
        close.invoke(null);
        // Deleting the file removes the rows this test stored, so every test starts from the setUp
        // data alone.
        context.deleteDatabase("manager.db");
    }

    @Test
    public void opensWithTwoTabsAndSavedSettingsNewestFirst() throws Exception {
        HistoryActivity activity = launch();

        String[] tabs = context.getResources().getStringArray(R.array.history_screen_tabs);
        // The tab titles must come from the history_screen_tabs array, in order.
        assertEquals(2, activity.getBinding().tabLayout.getTabCount());
        assertEquals(tabs[0], activity.getBinding().tabLayout.getTabAt(0).getText().toString());
        assertEquals(tabs[1], activity.getBinding().tabLayout.getTabAt(1).getText().toString());
        // rows blocks until the settings tab shows exactly two bound rows, because the data loads
        // off the main thread.
        RecyclerView list = rows(activity, 0, 2);
        HistoryFormationSettingItemBinding newest = settingRow(list, 0);
        // A setting row puts the type text in textDate, the participant text in textCount, the
        // team count in textTag and the formatted timestamp in textName.
        assertEquals(newerSetting.formationSettingTypeText(), newest.textDate.getText().toString());
        assertEquals(newerSetting.getParticipantsText(), newest.textCount.getText().toString());
        assertEquals(newerSetting.teamCountText(), newest.textTag.getText().toString());
        // The pattern uses yyyy, the calendar year, with an AM/PM marker and a 12-hour clock.
        assertEquals(AppUtils.Companion.formatDate(1_735_560_000_000L, "yyyy-MM-dd a hh:mm:ss"), newest.textName.getText().toString());
        // The prefix check pins the calendar-year digits, which a week-based year pattern would
        // get wrong for this stored instant.
        assertTrue(newest.textName.getText().toString().startsWith("2024-12-30"));
        HistoryFormationSettingItemBinding oldest = settingRow(list, 1);
        assertEquals(olderSetting.getParticipantsText(), oldest.textCount.getText().toString());
    }

    @Test
    public void resultsTabListsSavedResultsNewestFirst() throws Exception {
        // This test keeps the controller, unlike launch, so it can later pause and resume the same
        // activity.
        ActivityController<HistoryActivity> controller =
                Robolectric.buildActivity(HistoryActivity.class, new Intent(context, HistoryActivity.class)).setup();
        HistoryActivity activity = controller.get();

        // Selecting tab 1 shows the results fragment, which rows finds among the activity's
        // fragments.
        activity.getBinding().tabLayout.getTabAt(1).select();

        RecyclerView list = rows(activity, 1, 2);
        HistoryFormationResultItemBinding newest = resultRow(list, 0);
        // A result row shows the result team text in textCount, the participants in textTeam and
        // the team count in textSubtitle.
        assertEquals(newerResult.getResultTeamText(), newest.textCount.getText().toString());
        assertEquals(newerResult.getParticipantsText(), newest.textTeam.getText().toString());
        assertEquals(newerResult.teamCountText(), newest.textSubtitle.getText().toString());
        HistoryFormationResultItemBinding oldest = resultRow(list, 1);
        assertEquals(olderResult.getResultTeamText(), oldest.textCount.getText().toString());

        // A result saved while the screen was away shows when it comes back.
        FormationData latest = formation(2, "Oli", "Pam");
        latest.startFormationResult();
        storeResult(latest, 3_000L);
        // Pausing and resuming should make the screen reload the results, since the third record
        // was stored after the list was first filled.
        controller.pause().resume();
        // This polls for at most 500 rounds of 20 ms sleep plus 50 ms of looper time, stopping as
        // soon as the third row arrives.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() != 3; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(3, list.getAdapter().getItemCount());
        // At 3 000 ms, latest is the newest record and must move into row 0.
        assertEquals(latest.getResultTeamText(), resultRow(list, 0).textCount.getText().toString());
    }

    @Test
    public void usingASavedSettingReturnsItsJsonWithResultCode6() throws Exception {
        HistoryActivity activity = launch();
        HistoryFormationSettingItemBinding newest = settingRow(rows(activity, 0, 2), 0);

        // The setting row's buttonEdit hands the setting back to the caller and finishes the
        // screen.
        newest.buttonEdit.performClick();
        idle();

        assertTrue(activity.isFinishing());
        assertEquals(6, shadowOf(activity).getResultCode());
        String json = shadowOf(activity).getResultIntent().getStringExtra("FORMATION_SETTING_JSON");
        // The JSON extra is parsed back, and its share text is compared to show that the round
        // trip keeps the setting's contents.
        FormationData returned = JsonHelper.getInstance().fromJson(json, new TypeReference<FormationData>() {});
        assertEquals(newerSetting.getFormationSettingShareText(), returned.getFormationSettingShareText());
    }

    @Test
    public void viewingASavedResultOpensTheResultScreenInViewMode() throws Exception {
        HistoryActivity activity = launch();
        activity.getBinding().tabLayout.getTabAt(1).select();
        HistoryFormationResultItemBinding newest = resultRow(rows(activity, 1, 2), 0);

        // The result row's buttonEdit starts the result screen instead of finishing this one.
        newest.buttonEdit.performClick();
        idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FormationResultActivity.class.getName(), started.getComponent().getClassName());
        // The result is passed as a Serializable FormationData, together with a view-mode flag
        // that must be true.
        FormationData shown = (FormationData) started.getSerializableExtra("FORMATION_SETTING");
        assertEquals(newerResult.getResultTeamText(), shown.getResultTeamText());
        assertTrue(started.getBooleanExtra("FORMATION_RESULT_VIEW_MODE", false));
    }

    @Test
    public void sharingASavedSettingOrResultSendsItsTextThroughAChooser() throws Exception {
        HistoryActivity activity = launch();
        HistoryFormationSettingItemBinding newest = settingRow(rows(activity, 0, 2), 0);

        newest.buttonShare.performClick();

        // getNextStartedActivity removes the intent it returns, so the second lookup later in this
        // test sees only the chooser from the result row.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(context.getString(R.string.share_setting_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps an ACTION_SEND intent whose EXTRA_TEXT is the record's share text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(newerSetting.getFormationSettingShareText(), send.getStringExtra(Intent.EXTRA_TEXT));

        activity.getBinding().tabLayout.getTabAt(1).select();
        resultRow(rows(activity, 1, 2), 0).buttonShare.performClick();
        chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(newerResult.getFormationResultShareText(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void deletingAfterConfirmationRemovesTheRowAndTheRecord() throws Exception {
        HistoryActivity activity = launch();
        // The newest setting's delete button shows a confirmation, and nothing is removed until
        // confirm presses its positive button.
        settingRow(rows(activity, 0, 2), 0).buttonDelete.performClick();
        confirm();
        // After the deletion, the list must shrink to one row, and that row must be the older
        // setting.
        assertEquals(olderSetting.getParticipantsText(), settingRow(rows(activity, 0, 1), 0).textCount.getText().toString());
        List<FormationSettingEntity> settings = io(() -> db.formationSettingDao().getAllSettings());
        assertEquals(1, settings.size());
        // The remaining record still has the 1 000 ms timestamp, which shows that the newer
        // setting was the one deleted from the database.
        assertEquals(new Date(1_000L), settings.get(0).getTimestamp());

        activity.getBinding().tabLayout.getTabAt(1).select();
        resultRow(rows(activity, 1, 2), 0).buttonDelete.performClick();
        confirm();
        assertEquals(olderResult.getResultTeamText(), resultRow(rows(activity, 1, 1), 0).textCount.getText().toString());
        List<FormationResultEntity> results = io(() -> db.resultDao().getAllResults());
        assertEquals(1, results.size());
        assertEquals(new Date(1_000L), results.get(0).getTimestamp());
    }

    private HistoryActivity launch() {
        // setup drives the activity through create, start and resume, so its fragments and tabs
        // exist when this returns.
        return Robolectric.buildActivity(HistoryActivity.class, new Intent(context, HistoryActivity.class)).setup().get();
    }

    private static FormationData formation(int type, String... names) {
        FormationData data = new FormationData();
        data.setFormationType(type);
        List<MemberInfo> participants = new ArrayList<>();
        for (String name : names) {
            participants.add(new MemberInfo(name));
        }
        data.setParticipants(participants);
        return data;
    }

    /**
     * A setting is stored as its JSON text plus a timestamp; the screen orders rows by that
     * timestamp.
     */
    private void storeSetting(FormationData data, long time) throws Exception {
        FormationSettingEntity setting = new FormationSettingEntity();
        setting.setSettingJson(data.toJsonString());
        setting.setTimestamp(new Date(time));
        io(() -> db.formationSettingDao().insertSetting(setting));
    }

    private void storeResult(FormationData data, long time) throws Exception {
        FormationResultEntity result = new FormationResultEntity();
        result.setResultJson(data.toJsonString());
        result.setTimestamp(new Date(time));
        io(() -> db.resultDao().insertResult(result));
    }

    private <T> T io(Callable<T> work) throws Exception {
        // This blocks for at most 30 seconds; a failure inside the work comes back wrapped in an
        // ExecutionException, and a hang ends in a TimeoutException.
        return io.submit(work).get(30, TimeUnit.SECONDS);
    }

    private static void idle() {
        // This runs the main-looper tasks that fall due within the next 50 ms of looper time,
        // including posted UI updates from the loaders.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Clicks the positive button of the confirmation dialog. */
    private static void confirm() {
        // The latest dialog must be a MaterialDialog, which is what the delete button shows.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
    }

    /** The list of tab 0 (settings) or 1 (results), once it shows count rows (the tab loads on IO). */
    private static RecyclerView rows(HistoryActivity activity, int tab, int count) throws InterruptedException {
        // The deadline is 10 seconds of wall-clock time, because the background load runs on a
        // real thread.
        long end = System.currentTimeMillis() + 10_000L;
        while (true) {
            idle();
            RecyclerView list = null;
            // The fragments are searched again on every pass, because the tab's fragment may not
            // exist until the looper has run.
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (tab == 0 && fragment instanceof HistoryFormationFragment) {
                    list = ((HistoryFormationFragment) fragment).getBinding().recyclerView;
                } else if (tab == 1 && fragment instanceof HistoryFormationResultFragment) {
                    list = ((HistoryFormationResultFragment) fragment).getBinding().recyclerView;
                }
            }
            // Requiring no pending adapter updates and a holder at the last position makes the
            // later lookups by position find bound rows.
            if (list != null && list.getAdapter().getItemCount() == count && !list.hasPendingAdapterUpdates()
                    && list.findViewHolderForAdapterPosition(count - 1) != null) {
                return list;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws, so the loop can only end with a return or a failed test.
                fail("tab " + tab + " did not show " + count + " rows");
            }
            Thread.sleep(20);
        }
    }

    private static HistoryFormationSettingItemBinding settingRow(RecyclerView list, int position) {
        // This returns null if the item view has no binding, and it throws if the position has no
        // holder; callers go through rows first.
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static HistoryFormationResultItemBinding resultRow(RecyclerView list, int position) {
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }
}
