/*
 * Drives the backup screen end to end under Robolectric: each test stores preferences or database
 * rows, opens the activity, taps its buttons and confirms their dialogs, then checks views,
 * preferences, Drive files and toasts. Main-thread work is advanced by hand through the main
 * looper's clock, while database reads and writes go through one shared background executor. Drive
 * work finishes asynchronously, so backup and restore are awaited by polling for their success
 * toast. The billing singleton, recorded purchases and the database file outlive a test, so
 * tearDown resets all of them.
 */
package com.meldatro.apps.teammanager.ui.backup;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.android.billingclient.api.BillingClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.google.api.services.drive.model.File;
import com.meldatro.apps.teammanager.R;
import com.meldatro.apps.teammanager.manager.BillingManager;
import com.meldatro.apps.teammanager.room.database.DatabaseManager;
import com.meldatro.apps.teammanager.room.entity.GroupInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.databinding.ActivityBackupBinding;
import common.utils.AppUtils;

/**
 * The backup screen as the app starts it: sign-in through the sign-in stand-in, backup and restore
 * of the database through the Drive stand-in (a folder on this machine), and the subscription
 * through the billing stand-in. DAO calls run on a background thread.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupActivityTest {

    /**
     * A product map keyed by product id with one monthly pricing phase ("P1M" is an ISO 8601
     * one-month period); the first test expects the screen to show its formattedPrice and the
     * monthly term label.
     */
    private static final String PRODUCTS = "{\"backup_restore\":{\"productId\":\"backup_restore\","
            + "\"subscriptionOfferDetails\":[{\"pricingPhases\":{\"pricingPhaseList\":"
            + "[{\"formattedPrice\":\"$0.99\",\"billingPeriod\":\"P1M\"}]}}]}}";

    /**
     * A single thread, so inserts and reads submitted from one test run in the order they were
     * submitted, off the main thread.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // shutdownNow interrupts any queued DAO work so it cannot touch the database after it has
        // been deleted below.
        io.shutdownNow();
        // Purchases recorded with recordPurchaseForTest and the BillingManager singleton's product
        // map would otherwise carry over into the next test.
        BillingClient.clearPurchasesForTest();
        BillingManager.INSTANCE.setInventoryProductMap(new HashMap<>());
        // The instance is closed before the file is deleted, so the next getInstance opens a new,
        // empty database.
        DatabaseManager.closeInstance();
        context.deleteDatabase("manager.db");
    }

    // ---- helpers --------------------------------------------------------------------------

    private <T> T io(Callable<T> work) throws Exception {
        // A DAO failure comes back as an ExecutionException, and a hung call fails the test after
        // 30 seconds instead of blocking it.
        return io.submit(work).get(30, TimeUnit.SECONDS);
    }

    private void addGroup(String name) throws Exception {
        io(() -> DatabaseManager.getInstance(context).getGroupDao().insertGroup(new GroupInfo(name)));
    }

    private List<String> groupNames() throws Exception {
        List<String> names = new ArrayList<>();
        for (GroupInfo group : io(() -> DatabaseManager.getInstance(context).getGroupDao().getAllGroups())) {
            names.add(group.getName());
        }
        return names;
    }

    /** The names of the files the Drive stand-in keeps in appDataFolder. */
    private List<String> driveFileNames() throws Exception {
        // These are the same two Drive scopes the backup is expected to use, so the listing sees
        // the files the screen wrote to appDataFolder.
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(context,
                Arrays.asList(DriveScopes.DRIVE_FILE, DriveScopes.DRIVE_APPDATA));
        // Requires a signed-in account; if getLastSignedInAccount returns null, this line throws
        // before anything is listed.
        credential.setSelectedAccount(GoogleSignIn.getLastSignedInAccount(context).getAccount());
        Drive drive = new Drive.Builder(AndroidHttp.newCompatibleTransport(), new GsonFactory(), credential).build();
        List<String> names = new ArrayList<>();
        // Only the appDataFolder space is listed, which is where the database files are expected
        // to be stored.
        for (File file : drive.files().list().setSpaces("appDataFolder").execute().getFiles()) {
            names.add(file.getName());
        }
        return names;
    }

    /** Runs the main looper (and its clock) until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        // The deadline is measured in real time, while each round also advances the looper's
        // virtual clock by 50 ms so delayed posts fall due.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            // The check comes after the idle step, so work posted by a background thread is run on
            // the main thread before its effect is tested.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                // The short real sleep gives background threads, such as Drive uploads, time to
                // progress between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Opens the screen and lets its resume work run (the refresh, and the purchase check 200 ms later). */
    private static BackupActivity open() {
        // setup() takes the activity through create, start and resume, which is what posts the
        // refresh and the delayed purchase check.
        BackupActivity activity = Robolectric.buildActivity(BackupActivity.class).setup().get();
        // 300 ms of virtual time covers the 200 ms delay of the purchase check with some margin.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        return activity;
    }

    private static ActivityBackupBinding binding(BackupActivity activity) {
        return activity.getBinding();
    }

    /** Taps the button and confirms the dialog it opens. */
    private static void tapAndConfirm(View button) {
        button.performClick();
        // Assumes the tap opened a MaterialDialog and that it is the most recent dialog; any other
        // dialog type would fail the cast.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        // Runs whatever the positive action posted to the main thread before the caller checks the
        // result.
        shadowOf(getMainLooper()).idle();
    }

    /** Signs in with the sign-in button: the sign-in screen's result comes back OK. */
    private static void signIn(BackupActivity activity) {
        binding(activity).asButtonSignIn.performClick();
        ShadowActivity shadow = shadowOf(activity);
        // Takes the intent the sign-in button started for a result, which also removes it from the
        // shadow's queue.
        Intent signInIntent = shadow.getNextStartedActivityForResult().intent;
        // Hands back RESULT_OK with an empty data intent, as the sign-in screen would, so the
        // activity's result handling runs.
        shadow.receiveResult(signInIntent, Activity.RESULT_OK, new Intent());
        shadowOf(getMainLooper()).idle();
    }

    private static void waitForToast(BackupActivity activity, int messageResId) {
        String message = activity.getString(messageResId);
        // Polls rather than checking once, because the toast is only shown after background work
        // has finished.
        waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void backUp(BackupActivity activity) {
        // Clearing earlier toasts means a success toast from a previous backup cannot end the wait
        // at once; this matters because tests call backUp twice.
        ShadowToast.reset();
        tapAndConfirm(binding(activity).asButtonBackup);
        waitForToast(activity, R.string.backup_success);
    }

    private static String status(BackupActivity activity) {
        return binding(activity).asViewSubscribeStatus.getText().toString();
    }

    // ---- jobs -----------------------------------------------------------------------------

    /** Job 1: signed out the sign-in row shows; the subscription row shows the stored product, not subscribed. */
    @Test
    public void opensSignedOutWithTheStoredSubscription() {
        // Stored before the screen opens, so the subscription row is filled from this saved map.
        AppUtils.Companion.saveString(context, "PLAY_STORE_BILLING_INFO", PRODUCTS);

        BackupActivity activity = open();
        ActivityBackupBinding binding = binding(activity);

        assertEquals(View.VISIBLE, binding.asLinearlayoutSignin.getVisibility());
        assertEquals(View.GONE, binding.asLinearlayoutBackupRestore.getVisibility());
        assertTrue(binding.asButtonSignIn.isShown());
        assertEquals(activity.getString(R.string.subscribe_title), binding.asLabelTitle.getText().toString());
        assertEquals("$0.99", binding.asLabelSubsPrice.getText().toString());
        assertEquals(activity.getString(R.string.subscribe_term_monthly), binding.asLabelSubsTerm.getText().toString());
        assertEquals(View.VISIBLE, binding.asViewSubscribeStatus.getVisibility());
        assertEquals(activity.getString(R.string.subscribe_not_subs_title), status(activity));
    }

    /** Job 2: signing in shows the backup/restore row; signing out returns and clears the last-backup date. */
    @Test
    public void signInAndSignOut() {
        // A nonzero last-backup value, so the date row has something to show after sign-in and the
        // reset on sign-out can be seen.
        AppUtils.Companion.saveLong(context, "LAST_DATE_OF_GOOGLE_BACKUP", 1_700_000_000_000L);
        BackupActivity activity = open();
        ActivityBackupBinding binding = binding(activity);

        signIn(activity);
        assertEquals(View.VISIBLE, binding.asLinearlayoutBackupRestore.getVisibility());
        assertEquals(View.GONE, binding.asLinearlayoutSignin.getVisibility());
        assertTrue(binding.asButtonBackup.isShown() && binding.asButtonRestoreData.isShown());
        assertEquals(View.VISIBLE, binding.asViewLastDateOfBackup2.getVisibility());

        tapAndConfirm(binding.asButtonSignOut);
        assertEquals(View.VISIBLE, binding.asLinearlayoutSignin.getVisibility());
        assertEquals(View.GONE, binding.asLinearlayoutBackupRestore.getVisibility());
        assertEquals(View.GONE, binding.asViewLastDateOfBackup2.getVisibility());
        // The default of -1 tells a value written as 0 apart from a missing key; sign-out is
        // expected to write 0.
        assertEquals(0L, AppUtils.Companion.getLongPref(context, "LAST_DATE_OF_GOOGLE_BACKUP", -1L));
        assertEquals(null, GoogleSignIn.getLastSignedInAccount(context));
    }

    /** Job 3: backup stores the database files through the Drive stand-in (a second one replaces them) and shows the date. */
    @Test
    public void backupStoresTheDatabaseFilesAndShowsTheDate() throws Exception {
        // A row is inserted before the screen opens so the backed-up database is not empty.
        addGroup("Saved");
        BackupActivity activity = open();
        signIn(activity);

        backUp(activity);
        // The second backup checks that the stored file is replaced rather than added again.
        backUp(activity);

        List<String> names = driveFileNames();
        // Exactly one file named manager.db shows that the second backup did not leave a duplicate
        // beside the first.
        assertEquals(1, names.stream().filter("manager.db"::equals).count());
        assertTrue(names.stream().allMatch(name -> name.startsWith("manager.db")));
        // A default of 0 means any positive value proves the backup wrote the date.
        long date = AppUtils.Companion.getLongPref(context, "LAST_DATE_OF_GOOGLE_BACKUP", 0L);
        assertTrue(date > 0);
        assertEquals(View.VISIBLE, binding(activity).asViewLastDateOfBackup2.getVisibility());
        // The expected text is built from the same format resources, so the check does not depend
        // on the locale's date layout.
        assertEquals(activity.getString(R.string.last_date_of_google_backup, AppUtils.Companion.formatDate(date,
                        activity.getString(R.string.date_format_day_month_year_hour_min))),
                binding(activity).asViewLastDateOfBackup.getText().toString());
    }

    /** Job 4: restore brings back the data saved before the backup, over what came after it. */
    @Test
    public void restoreBringsBackTheDataOfTheBackup() throws Exception {
        addGroup("Saved");
        BackupActivity activity = open();
        signIn(activity);
        backUp(activity);
        // Added after the backup, so a correct restore must remove it.
        addGroup("Later");
        // Checks the row is really there first, so the assertFalse below proves the restore
        // removed it and not that the insert failed.
        assertTrue(groupNames().contains("Later"));

        tapAndConfirm(binding(activity).asButtonRestoreData);
        waitForToast(activity, R.string.restore_success);

        List<String> names = groupNames();
        assertTrue(names.contains("Saved"));
        assertFalse(names.contains("Later"));
    }

    /** Job 5: subscribe and restore purchase ask the billing stand-in; unpaid, nothing changes. */
    @Test
    public void subscribeAndRestorePurchaseUnpaidChangeNothing() {
        BackupActivity activity = open();
        String notSubscribed = activity.getString(R.string.subscribe_not_subs_title);

        // With no purchase recorded, both subscribe and restore purchase must leave the status
        // unchanged.
        binding(activity).asButtonSubscribe.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(notSubscribed, status(activity));
        binding(activity).asButtonRestore.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(notSubscribed, status(activity));
        // A default of -1 shows the key was written, and written as 0, not only left unset.
        assertEquals(0, AppUtils.Companion.getIntPref(context, "backup_restore", -1));

        // Once the store reports the subscription, restore purchase shows it.
        BillingClient.recordPurchaseForTest("backup_restore");
        // The same restore-purchase tap now finds the recorded purchase and switches the status to
        // subscribed.
        binding(activity).asButtonRestore.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(activity.getString(R.string.subscribe_subs_title), status(activity));
    }
}
