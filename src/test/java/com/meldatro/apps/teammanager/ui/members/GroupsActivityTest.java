/*
 * Runs the groups screen against the real database. Groups and members are seeded through DAO
 * calls on a background thread; then the screen is opened, and the main looper is polled until the
 * list shows the expected rows. Each test drives the screen through its views and dialogs, then
 * checks both the list and the stored groups and members. Row and dialog helpers read views
 * through data binding. The database instance is closed and its file deleted after each test.
 */
package com.meldatro.apps.teammanager.ui.members;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.meldatro.apps.teammanager.room.database.DatabaseManager;
import com.meldatro.apps.teammanager.room.entity.GroupInfo;
import com.meldatro.apps.teammanager.room.entity.MemberInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.databinding.GroupInfoItemBinding;
import app.databinding.GroupsActivityBinding;
import app.member.ui.GroupView;

/**
 * The groups screen as the app starts it, on the real database: list, add, rename, delete one,
 * delete all, reorder by the handle, and the ways out. DAO calls run on a background thread.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupsActivityTest {

    /**
     * This is the text the list shows for the default group, which appears even when a test adds
     * nothing; the database holds "text_for_default_group" for the same group.
     */
    private static final String DEFAULT = "Default group";

    /**
     * A single background thread runs the DAO calls one at a time, off the main thread.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private Context context;
    private DatabaseManager db;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        db = DatabaseManager.getInstance(context);
    }

    @After
    public void tearDown() throws Exception {
        io.shutdownNow();
        // Robolectric gives every test a new application: forget the database of this one.
        Method close = DatabaseManager.class.getDeclaredMethod("closeInstance");
        close.setAccessible(true);
        close.invoke(null);
        context.deleteDatabase("manager.db");
    }

    // ---- helpers --------------------------------------------------------------------------

    private <T> T io(Callable<T> work) throws Exception {
        // This blocks for at most 30 seconds; failures come back as ExecutionException and hangs
        // as TimeoutException.
        return io.submit(work).get(30, TimeUnit.SECONDS);
    }

    /**
     * This returns the id from insertGroup. The list orders groups by sort, highest first, so sort
     * values 5 and 1 list as High and then Low.
     */
    private long addGroup(String name, int sort) throws Exception {
        GroupInfo group = new GroupInfo(name);
        group.setSort(sort);
        return io(() -> db.getGroupDao().insertGroup(group));
    }

    private void addMember(String name, long groupId) throws Exception {
        MemberInfo member = new MemberInfo(name);
        member.setGroupId(groupId);
        io(() -> db.getMemberDao().insertMember(member));
    }

    /**
     * The names come back in the DAO's order, which the tests compare against as a list.
     */
    private List<String> dbGroupNames() throws Exception {
        List<String> names = new ArrayList<>();
        for (GroupInfo group : io(() -> db.getGroupDao().getAllGroups())) {
            names.add(group.getName());
        }
        return names;
    }

    private List<String> dbMemberNames(long groupId) throws Exception {
        List<String> names = new ArrayList<>();
        for (MemberInfo member : io(() -> db.getMemberDao().getMembersByGroup(groupId))) {
            names.add(member.getName());
        }
        return names;
    }

    /** Waits until the database holds these group names, in list order. */
    private void waitForDbGroups(List<String> expected) {
        waitFor(() -> {
            try {
                // BooleanSupplier can't throw checked exceptions, so a database error is rethrown
                // as an AssertionError, which fails the test at once.
                return expected.equals(dbGroupNames());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Runs the main looper (and its clock) until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        // The 15-second deadline is wall-clock time; each pass also advances the looper clock by
        // 50 ms and then sleeps, so the DAO thread can finish its work.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the screen run a while, for a step that should change nothing. */
    private static void settle() throws InterruptedException {
        // Ten rounds give 500 ms of looper time and about 300 ms of real time, for any queued work
        // to land before the database is checked.
        for (int i = 0; i < 10; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(30);
        }
    }

    private static RecyclerView list(GroupsActivity activity) {
        return activity.getBinding().recyclerView;
    }

    private static GroupInfoItemBinding row(GroupsActivity activity, int position) {
        RecyclerView.ViewHolder holder = list(activity).findViewHolderForAdapterPosition(position);
        // A position that has no laid-out holder yields null instead of throwing.
        return holder == null ? null : DataBindingUtil.getBinding(holder.itemView);
    }

    /** The names the list shows, top down; null while a row is not laid out. */
    private static List<String> rows(GroupsActivity activity) {
        int count = list(activity).getAdapter().getItemCount();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            GroupInfoItemBinding row = row(activity, i);
            // One missing row makes the whole result null, so a comparison in waitFor simply fails
            // until every row is bound.
            if (row == null) {
                return null;
            }
            names.add(row.nameText.getText().toString());
        }
        return names;
    }

    private static GroupsActivity open(String... expectedRows) {
        // The intent is left out, as the groups screen needs no extras to open.
        GroupsActivity activity = Robolectric.buildActivity(GroupsActivity.class).setup().get();
        waitFor(() -> Arrays.asList(expectedRows).equals(rows(activity)));
        return activity;
    }

    private static MaterialDialog shownDialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(MaterialDialog dialog, WhichButton which) {
        DialogActionExtKt.getActionButton(dialog, which).performClick();
        // Idling after the click runs the work the dialog's handler posted to the main looper.
        shadowOf(getMainLooper()).idle();
    }

    private static void typeName(MaterialDialog sheet, String name) {
        // The sheet's custom view is a GroupView, and the name goes into its nameInput before a
        // button is pressed.
        GroupView groupView = (GroupView) DialogCustomViewExtKt.getCustomView(sheet);
        groupView.getBinding().nameInput.setText(name);
    }

    // ---- jobs -----------------------------------------------------------------------------

    /** Job 1: the stored groups, highest sort first; delete-all enabled as the list is not empty. */
    @Test
    public void openListsGroupsHighestSortFirst() throws Exception {
        addGroup("Low", 1);
        addGroup("High", 5);

        // The default group comes last, after both seeded groups.
        GroupsActivity activity = open("High", "Low", DEFAULT);

        // The delete-all button is enabled because the list isn't empty.
        assertTrue(activity.getBinding().deleteAllButton.isEnabled());
    }

    /** Job 2: the add sheet stores the typed name, and the group appears in the list. */
    @Test
    public void addGroupStoresAndListsIt() throws Exception {
        GroupsActivity activity = open(DEFAULT);

        ((GroupsActivityBinding) activity.getBinding()).mboundView3.performClick();
        MaterialDialog sheet = shownDialog();
        typeName(sheet, "Team A");
        press(sheet, WhichButton.POSITIVE);

        waitFor(() -> Arrays.asList(DEFAULT, "Team A").equals(rows(activity)));
        // In the database the default group comes first and keeps its stored name, unlike its
        // place and text in the list.
        assertEquals(Arrays.asList("text_for_default_group", "Team A"), dbGroupNames());
    }

    /** Job 3: the row's edit button renames the group in the database and in the row. */
    @Test
    public void renameUpdatesDatabaseAndRow() throws Exception {
        long id = addGroup("Alpha", 2);
        GroupsActivity activity = open("Alpha", DEFAULT);
        // The default group's row hides its shareButton and editButton, so it can be neither
        // renamed nor deleted from its row.
        assertEquals(View.GONE, row(activity, 1).shareButton.getVisibility());
        assertEquals(View.GONE, row(activity, 1).editButton.getVisibility());

        // On a row, shareButton opens the rename sheet.
        row(activity, 0).shareButton.performClick();
        MaterialDialog sheet = shownDialog();
        typeName(sheet, "Beta");
        press(sheet, WhichButton.POSITIVE);

        waitFor(() -> Arrays.asList("Beta", DEFAULT).equals(rows(activity)));
        waitForDbGroups(Arrays.asList("Beta", "text_for_default_group"));
        // The id doesn't change, so the rename updates the existing group rather than replacing
        // it.
        assertEquals(id, (long) io(() -> db.getGroupDao().getAllGroups().get(0).getId()));
    }

    /** Job 4: delete one group with its members, and one whose members move to group 1. */
    @Test
    public void deleteGroupDeletesOrMovesItsMembers() throws Exception {
        // With sort values 3 and 2, Gone lists first and Moved second.
        long gone = addGroup("Gone", 3);
        addMember("g1", gone);
        addMember("g2", gone);
        long moved = addGroup("Moved", 2);
        addMember("m1", moved);
        GroupsActivity activity = open("Gone", "Moved", DEFAULT);

        // On a row, editButton opens the delete confirmation. Its positive button deletes the
        // group together with its members, so group 1 gains no one.
        row(activity, 0).editButton.performClick();
        press(shownDialog(), WhichButton.POSITIVE);
        waitFor(() -> Arrays.asList("Moved", DEFAULT).equals(rows(activity)));
        assertEquals(Arrays.asList("Moved", "text_for_default_group"), dbGroupNames());
        assertTrue(dbMemberNames(gone).isEmpty());
        assertTrue(dbMemberNames(1).isEmpty());

        // The negative button also deletes the group, but moves its member m1 to group 1.
        row(activity, 0).editButton.performClick();
        press(shownDialog(), WhichButton.NEGATIVE);
        waitFor(() -> Arrays.asList(DEFAULT).equals(rows(activity)));
        assertEquals(Arrays.asList("text_for_default_group"), dbGroupNames());
        assertTrue(dbMemberNames(moved).isEmpty());
        assertEquals(Arrays.asList("m1"), dbMemberNames(1));
    }

    /** Job 5: delete all after the confirmation; the delete-all button is then disabled. */
    @Test
    public void deleteAllAfterConfirmation() throws Exception {
        addGroup("A", 1);
        GroupsActivity activity = open("A", DEFAULT);

        activity.getBinding().deleteAllButton.performClick();
        press(shownDialog(), WhichButton.POSITIVE);

        // The list is empty afterwards, the default group included, and the delete-all button must
        // turn disabled.
        waitFor(() -> list(activity).getAdapter().getItemCount() == 0
                && !activity.getBinding().deleteAllButton.isEnabled());
        assertTrue(dbGroupNames().isEmpty());
    }

    /** Job 6: dragging a row by its handle saves the new order, which a new screen shows; so does dragging it back. */
    @Test
    public void dragByHandleSavesOrder() throws Exception {
        addGroup("First", 3);
        addGroup("Second", 2);
        addGroup("Third", 1);
        GroupsActivity activity = open("First", "Second", "Third", DEFAULT);
        // Moving by 1.6 row heights takes row 0 past row 1 but not past row 2, so First and Second
        // swap while Third stays put.
        dragHandle(activity, 0, 1.6f);

        waitForDbGroups(Arrays.asList("Second", "First", "Third", "text_for_default_group"));
        // A second screen is opened only to check that the saved order loads; the drag back runs
        // on the first screen.
        open("Second", "First", "Third", DEFAULT);

        // Row 0 is now Second, and dragging it down again restores the original order.
        dragHandle(activity, 0, 1.6f);
        waitForDbGroups(Arrays.asList("First", "Second", "Third", "text_for_default_group"));
    }

    /** A long press on the handle of the row at [position], then a move by [rows] row heights. */
    private static void dragHandle(GroupsActivity activity, int position, float rows) {
        RecyclerView list = list(activity);
        // On a row, deleteButton works as the drag handle.
        View handle = row(activity, position).deleteButton;
        // All row heights are taken from this row; the move distance is a multiple of this height.
        int height = list.findViewHolderForAdapterPosition(position).itemView.getHeight();

        float x = handle.getWidth() / 2f;
        float y = handle.getHeight() / 2f;
        // Adding each view's left and top offsets up to the list turns the handle's centre into
        // list coordinates for the touch events.
        for (View v = handle; v != list; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        long down = SystemClock.uptimeMillis();
        // The down event goes to the list first, then the handle gets a long click, and only then
        // do the moves follow.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        handle.performLongClick();
        // The move is split into eight steps with 20 ms of looper time each; for a row height of
        // 100 and rows = 1.6, each step moves 20 pixels, reaching 160.
        for (int step = 1; step <= 8; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_MOVE, x, y + step * height * rows / 8f, 0));
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The up event lands at the full distance, ending the drag there.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP, x, y + rows * height, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // the row settles into its place
    }

    /** Job 7: Done, OK, back and the toolbar's up close the screen with result code 6. */
    @Test
    public void everyExitReturnsResultSix() {
        // Each exit path gets its own screen, because each one finishes the activity it is used
        // on.
        GroupsActivity done = open(DEFAULT);
        done.getBinding().buttonFilter.performClick();
        GroupsActivity ok = open(DEFAULT);
        ok.getBinding().okText2.performClick();
        GroupsActivity back = open(DEFAULT);
        back.getOnBackPressedDispatcher().onBackPressed();
        GroupsActivity up = open(DEFAULT);
        // A RoboMenuItem with android.R.id.home stands in for the toolbar's up arrow.
        up.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));

        for (GroupsActivity activity : Arrays.asList(done, ok, back, up)) {
            assertTrue(activity.isFinishing());
            // Every exit path must finish the screen with result code 6.
            assertEquals(6, shadowOf(activity).getResultCode());
        }
    }

    /** Cancel in the sheets and confirmations leaves the database as it was. */
    @Test
    public void cancelLeavesDatabaseAsItWas() throws Exception {
        long id = addGroup("Keep", 1);
        addMember("k1", id);
        GroupsActivity activity = open("Keep", DEFAULT);
        List<String> before = dbGroupNames();

        ((GroupsActivityBinding) activity.getBinding()).mboundView3.performClick();
        MaterialDialog addSheet = shownDialog();
        typeName(addSheet, "Nope");
        press(addSheet, WhichButton.NEGATIVE);

        // The sheet's negative button must discard the typed name, in both the add sheet and the
        // rename sheet.
        row(activity, 0).shareButton.performClick();
        MaterialDialog renameSheet = shownDialog();
        typeName(renameSheet, "Changed");
        press(renameSheet, WhichButton.NEGATIVE);

        row(activity, 0).editButton.performClick();
        // In the delete confirmation, the neutral button is the one that keeps the group.
        press(shownDialog(), WhichButton.NEUTRAL);

        activity.getBinding().deleteAllButton.performClick();
        press(shownDialog(), WhichButton.NEGATIVE);

        // settle gives any wrongly queued write time to reach the database before the check.
        settle();
        assertEquals(before, dbGroupNames());
        assertEquals(Arrays.asList("k1"), dbMemberNames(id));
        // None of the cancels may close the screen.
        assertFalse(activity.isFinishing());
    }
}
