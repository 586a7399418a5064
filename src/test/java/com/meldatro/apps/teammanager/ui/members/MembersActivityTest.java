/*
 * Drives the members screen through Robolectric against the app's own database, seeded before
 * every test with three members in group 1 and one in a second group. Each test opens the
 * activity, acts on its views, dialogs or touch events, and then polls the main looper until the
 * adapter, the bound rows, the database or a toast shows the expected result. All DAO work goes
 * through one background thread. The database singleton is closed and its file deleted after each
 * test, so every test starts from the same seed. Helpers read member names from the adapter, from
 * bound rows and from DAO results, so on-screen order and stored order can be compared.
 */
package com.meldatro.apps.teammanager.ui.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import static android.os.Looper.getMainLooper;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;
import com.fasterxml.jackson.core.type.TypeReference;
import com.meldatro.apps.teammanager.R;
import com.meldatro.apps.teammanager.custom.adapter.CustomMultiItemAdapter;
import com.meldatro.apps.teammanager.data.MemberBackupData;
import com.meldatro.apps.teammanager.room.database.DatabaseManager;
import com.meldatro.apps.teammanager.room.entity.GroupInfo;
import com.meldatro.apps.teammanager.room.entity.MemberInfo;
import com.meldatro.apps.teammanager.view.MemberBackupCodeInputView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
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

import app.databinding.MembersActivityBinding;
import app.databinding.ViewMembersInputBinding;
import app.databinding.ViewMembersInputBindingImpl;
import app.databinding.ViewMembersBackupBinding;
import app.member.ui.GroupMemberView;
import app.member.ui.MemberInputView;
import common.utils.JsonHelper;

/**
 * The members screen as the app opens it (from the main screen, or with the extra "select" from
 * the formation pages), on the real database. The screen loads on Dispatchers.IO, so each step
 * waits by running the main looper until the list, the database or the dialog shows the result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MembersActivityTest {

    /**
     * A single thread runs the DAO calls in the order they are submitted, so a read submitted
     * after a write sees that write; tearDown stops it.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private Context context;
    private DatabaseManager db;
    /**
     * Id that insertGroup returns for "Team B"; the seed members, the Eve and Zoe checks and
     * storedNames all use it.
     */
    private long teamB;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Returns a singleton; because tearDown closes it, each test's call opens a fresh
        // database.
        db = DatabaseManager.getInstance(context);
        // group 1 (the default group) is made with the database; "Team B", made later, is listed after it
        io(() -> db.getGroupDao().getAllGroups());
        teamB = io(() -> db.getGroupDao().insertGroup(new GroupInfo("Team B")));
        // The tests expect the list in descending sort order: Ann(3), Ben(2), Cid(1) show as Ann,
        // Ben, Cid, and Eve (0) later lands after Dan (1).
        io(() -> db.getMemberDao().insertMembers(Arrays.asList(
                member("Cid", 1, 1), member("Ann", 1, 3), member("Ben", 1, 2), member("Dan", teamB, 1))));
    }

    @After
    public void tearDown() throws Exception {
        // Interrupts any DAO work still queued before the database is closed underneath it.
        io.shutdownNow();
        // closeInstance is private and static, so it is invoked reflectively with a null receiver;
        // clearing the singleton lets the next getInstance reopen the recreated file.
        Method close = DatabaseManager.class.getDeclaredMethod("closeInstance");
        close.setAccessible(true);
        close.invoke(null);
        context.deleteDatabase("manager.db");
    }

    // 1. open: groups in the dropdown, first group listed in sort order; switch group; pull to refresh
    @Test
    public void opensWithGroupsAndListsMembersOfTheChosenGroup() throws Exception {
        MembersActivity activity = open(null);
        // Checks the adapter data and the bound row text together, because the adapter can hold
        // the new items before row 0 has been bound.
        waitFor("the default group's members", () -> names(activity).equals(Arrays.asList("Ann", "Ben", "Cid")) && "Ann".equals(shownName(activity, 0)));

        AutoCompleteTextView groupText = activity.getBinding().groupText;
        String defaultGroup = context.getString(R.string.text_for_default_group);
        assertEquals(defaultGroup, groupText.getText().toString());
        ListAdapter groups = groupText.getAdapter();
        // Only the default group and Team B exist, in that order; the default group shows its
        // localized label, not its stored key.
        assertEquals(2, groups.getCount());
        assertEquals(defaultGroup, groups.getItem(0));
        assertEquals("Team B", groups.getItem(1));

        // Position 1 is Team B, per the adapter order checked just above.
        pickFromDropdown(groupText, 1);
        waitFor("Team B's members", () -> names(activity).equals(Arrays.asList("Dan")));

        // Inserted without going through the screen, so only the pull to refresh can bring Eve
        // into the list.
        io(() -> db.getMemberDao().insertMember(member("Eve", teamB, 0)));
        pullToRefresh(activity);
        waitFor("the refreshed list", () -> names(activity).equals(Arrays.asList("Dan", "Eve")));
    }

    // 2. add a member with name, phone, memo, group and grade
    @Test
    public void addsMember() throws Exception {
        MembersActivity activity = open(null);
        // Row 2 being bound means all three seeded rows have been laid out.
        waitFor("the list", () -> shownName(activity, 2) != null);

        binding(activity).addMemberLayout.performClick();
        MaterialDialog dialog = latestDialog();
        MemberInputView form = (MemberInputView) DialogCustomViewExtKt.getCustomView(dialog);
        ViewMembersInputBinding fields = form.getBinding();
        // The form fills its group dropdown after an asynchronous load, so picking earlier would
        // find no adapter.
        waitFor("the group dropdown", () -> fields.categoryInput.getAdapter() != null);
        fields.titleInput.setText("Zoe");
        fields.dateInput.setText("555-0100");
        fields.memoInput.setText("keeper");
        pickFromDropdown(fields.categoryInput, 1); // Team B

        ((ViewMembersInputBindingImpl) fields).clickLayout.performClick();
        MaterialDialog gradeDialog = latestDialog();
        // Checks choice index 6; the label assertion below requires it to show as 3.5, and the
        // stored grade must match.
        DialogSingleChoiceExtKt.checkItem(gradeDialog, 6);
        clickPositive(gradeDialog);
        assertEquals("3.5", fields.categoryLabel.getText().toString());

        clickPositive(dialog);
        // Zoe is appended after Dan, who is already stored in Team B.
        waitFor("the new member stored", () -> storedNames(teamB).equals(Arrays.asList("Dan", "Zoe")));
        // After saving, the screen still shows group 1, so it has to be switched to Team B to see
        // the new row.
        pickFromDropdown(activity.getBinding().groupText, 1);
        waitFor("the new member's row in Team B", () -> "Zoe".equals(shownName(activity, 1)));

        MemberInfo zoe = find(io(() -> db.getMemberDao().getMembersByGroup(teamB)), "Zoe");
        assertEquals("555-0100", zoe.getPhone());
        assertEquals("keeper", zoe.getMemo());
        assertEquals(3.5f, zoe.getGrade(), 0.001f);
        // The stored group name is copied from the picked group, not from the default group's key.
        assertEquals("Team B", zoe.getGroupName());
    }

    // 3. edit a member from its row
    @Test
    public void editsMemberFromItsRow() throws Exception {
        MembersActivity activity = open(null);
        waitFor("the list", () -> shownName(activity, 2) != null);

        // Row 1 is Ben, and footer child 0 is the edit button.
        rowButton(activity, 1, 0).performClick();
        MaterialDialog dialog = latestDialog();
        ViewMembersInputBinding fields = ((MemberInputView) DialogCustomViewExtKt.getCustomView(dialog)).getBinding();
        assertEquals("Ben", fields.titleInput.getText().toString());
        // The member helper seeds phone "555-" plus the name, memo "memo " plus the name, and
        // grade 2.5, which the form shows as "2.5".
        assertEquals("555-Ben", fields.dateInput.getText().toString());
        assertEquals("memo Ben", fields.memoInput.getText().toString());
        assertEquals("2.5", fields.categoryLabel.getText().toString());
        waitFor("the group dropdown", () -> fields.categoryInput.getAdapter() != null);
        // Ben's stored group name is the key "text_for_default_group", yet the form must show the
        // localized label.
        assertEquals(context.getString(R.string.text_for_default_group), fields.categoryInput.getText().toString());

        fields.titleInput.setText("Bob");
        fields.memoInput.setText("captain");
        clickPositive(dialog);
        waitFor("the edited row", () -> "Bob".equals(shownName(activity, 1)));
        // Editing keeps the row in place: Bob stays between Ann and Cid.
        assertEquals(Arrays.asList("Ann", "Bob", "Cid"), names(activity));

        List<MemberInfo> stored = io(() -> db.getMemberDao().getMembersByGroup(1));
        // The edit updates the existing row rather than inserting a new one, so the count stays 3.
        assertEquals(3, stored.size());
        assertEquals("captain", find(stored, "Bob").getMemo());
    }

    // 4. delete a member from its row after the confirmation
    @Test
    public void deletesMemberFromItsRow() throws Exception {
        MembersActivity activity = open(null);
        waitFor("the list", () -> shownName(activity, 2) != null);

        // Row 0 is Ann and footer child 1 is delete; the positive button confirms the prompt.
        rowButton(activity, 0, 1).performClick();
        clickPositive(latestDialog());
        waitFor("the list without Ann", () -> names(activity).equals(Arrays.asList("Ben", "Cid")) && "Ben".equals(shownName(activity, 0)));

        assertEquals(Arrays.asList("Ben", "Cid"), storedNames(1));
    }

    // 5. delete all members of the current group after the confirmation
    @Test
    public void deletesAllMembersOfTheCurrentGroup() throws Exception {
        MembersActivity activity = open(null);
        waitFor("the list", () -> shownName(activity, 2) != null);

        activity.getBinding().deleteAllButton.performClick();
        clickPositive(latestDialog());
        waitFor("an empty list", () -> names(activity).isEmpty());

        // Only the shown group is emptied: Team B's Dan stays, and once the list is empty
        // delete-all is disabled.
        assertTrue(io(() -> db.getMemberDao().getMembersByGroup(1)).isEmpty());
        assertEquals(Arrays.asList("Dan"), storedNames(teamB));
        assertFalse(activity.getBinding().deleteAllButton.isEnabled());
    }

    // 6. reorder by dragging a row's handle; the order is saved, also when it is dragged back
    @Test
    public void reordersByDraggingTheHandle() throws Exception {
        MembersActivity activity = open(null);
        waitFor("the list", () -> shownName(activity, 2) != null);

        // Moves row 0 down by one and a half rows, so Ann ends up below Ben.
        dragHandle(activity, 0, 1.5f);
        // The adapter reorders while the drag runs, so this holds at once, while the save is
        // awaited separately.
        assertEquals(Arrays.asList("Ben", "Ann", "Cid"), names(activity));
        waitFor("the new order saved", () -> storedNames(1).equals(Arrays.asList("Ben", "Ann", "Cid")));
        // A second activity reads only from the database, which shows the new order was stored and
        // not just kept in memory.
        MembersActivity reopened = open(null);
        waitFor("the new order after reopening", () -> names(reopened).equals(Arrays.asList("Ben", "Ann", "Cid"))
                && "Ben".equals(shownName(reopened, 0)));

        // Drags on the first activity again: row 0 is now Ben, and moving it down restores Ann,
        // Ben, Cid.
        dragHandle(activity, 0, 1.5f);
        assertEquals(Arrays.asList("Ann", "Ben", "Cid"), names(activity));
        waitFor("the order dragged back saved", () -> storedNames(1).equals(Arrays.asList("Ann", "Ben", "Cid")));
    }

    /** A long press on the handle of the row at [position], then a move by [rows] row heights. */
    private static void dragHandle(MembersActivity activity, int position, float rows) {
        RecyclerView list = activity.getBinding().recyclerView;
        View handle = rowButton(activity, position, 2);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Converts to list coordinates: the handle's left inside the footer layout plus the
        // footer's left inside the row, plus 1 pixel to land inside the handle. No offset is added
        // for the row's own left.
        float x = handle.getLeft() + ((View) handle.getParent()).getLeft() + 1;
        // Vertical centre of the row, e.g. top 0 and height 100 gives 50.
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // The down event goes to the list before the long click, so the list has seen where the
        // touch began when the drag starts.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        handle.performLongClick();
        // With rows = 1.5 the target is two row heights below the top: top 0 and height 100 give y
        // 50 and target 200, the bottom edge of row 1.
        float to = y + row.getHeight() * rows;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, x, to, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, x, to, 0));
        // Runs what the move events posted before the finger is lifted.
        shadowOf(getMainLooper()).idle();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_UP, x, to, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // the row settles into its place
    }

    // 7. select mode: rows and select-all pick members, Done returns them
    @Test
    public void selectModeReturnsTheChosenMembers() throws Exception {
        // The "select" extra turns the screen into select mode instead of the editing list.
        Intent intent = new Intent(context, MembersActivity.class).putExtra("select", true);
        MembersActivity activity = open(intent);
        waitFor("the list", () -> shownName(activity, 2) != null);
        MembersActivityBinding binding = binding(activity);
        // Select mode shows the check-all box and Done, hides delete-all and the header, and keeps
        // Done disabled until something is checked.
        assertEquals(View.VISIBLE, binding.checkBox.getVisibility());
        assertEquals(View.VISIBLE, binding.doneButton.getVisibility());
        assertEquals(View.GONE, binding.deleteAllButton.getVisibility());
        assertEquals(View.GONE, binding.headerLayout.getVisibility());
        assertFalse(binding.doneButton.isEnabled());

        // Tapping row 1 (Ben) checks it, which enables Done.
        binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(binding.doneButton.isEnabled());
        binding.doneButton.performClick();
        assertEquals(Arrays.asList("Ben"), selectedNames(activity));

        // A fresh activity with the same intent, so the first selection does not carry over.
        MembersActivity second = open(intent);
        waitFor("the list", () -> shownName(second, 2) != null);
        binding(second).checkBox.performClick();
        // checkedRows counts only attached rows; on the configured w360dp-h800dp screen all three
        // are attached.
        waitFor("every row checked", () -> checkedRows(second) == 3);
        binding(second).doneButton.performClick();
        List<String> all = selectedNames(second);
        // Sorted because only the set returned by select-all is checked, not its order.
        all.sort(null);
        assertEquals(Arrays.asList("Ann", "Ben", "Cid"), all);
    }

    // 8. export a group as a backup code
    @Test
    public void exportsGroupAsBackupCode() throws Exception {
        MembersActivity activity = open(null);
        waitFor("the list", () -> shownName(activity, 2) != null);

        // This button opens a list dialog: item 0 leads to export, and item 1 to restore, as
        // openRestoreDialog uses.
        activity.getBinding().imageButtonOne.performClick();
        clickListItem(latestDialog(), 0);
        MaterialDialog dialog = latestDialog();
        GroupMemberView export = (GroupMemberView) DialogCustomViewExtKt.getCustomView(dialog);
        ViewMembersBackupBinding form = export.getBinding();
        AutoCompleteTextView groupText = (AutoCompleteTextView) form.groupInputLayout.getEditText();
        waitFor("the group dropdown", () -> groupText.getAdapter() != null);
        pickFromDropdown(groupText, 1);
        // The summary button is clicked on every poll, because the summary reflects the picked
        // group only once its members have loaded.
        waitFor("Team B's summary", () -> {
            form.summaryButton.performClick();
            return "Team B : [Dan]".equals(form.summaryText.getText().toString());
        });
        assertEquals(View.VISIBLE, form.summaryContainer.getVisibility());

        // Copies the code to the clipboard, shows a toast and dismisses the dialog, as the
        // assertions below check.
        form.buttonOne.performClick();
        shadowOf(getMainLooper()).idle();
        // The clipboard text is parsed back with the app's JsonHelper, so the code must be JSON
        // for MemberBackupData.
        MemberBackupData code = JsonHelper.getInstance().fromJson(clipboard(), new TypeReference<MemberBackupData>() {});
        assertEquals("Team B", code.getGroupInfo().getName());
        assertEquals("Dan", code.getMembersInfo().get(0).getName());
        // The selection flag stays on this device; the code carries no "select" key.
        assertFalse(clipboard().contains("select"));
        assertEquals(context.getString(R.string.backup_copy_successfully), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    // 9. restore a group from a backup code
    @Test
    public void restoresGroupFromBackupCode() throws Exception {
        MembersActivity activity = open(null);
        waitFor("the list", () -> shownName(activity, 2) != null);
        GroupInfo group = new GroupInfo("Team C");
        // The members carry group id 9, which the database does not have; restore must file them
        // under the id the new group gets.
        setClipboard(new MemberBackupData(group, Arrays.asList(member("Fay", 9, 2), member("Gus", 9, 1))).toJsonString());

        MaterialDialog dialog = openRestoreDialog(activity);
        MemberBackupCodeInputView input = (MemberBackupCodeInputView) DialogCustomViewExtKt.getCustomView(dialog);
        View restore = DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE);
        // Restore stays disabled until a valid code has been pasted.
        assertFalse(restore.isEnabled());
        input.getBinding().pasteButton.performClick();
        shadowOf(getMainLooper()).idle();
        // The info line joins the group name and its member names as "name : [a, b]".
        assertEquals("Team C : [Fay, Gus]", input.getBinding().backupInfoText.getText().toString());
        assertTrue(restore.isEnabled());

        restore.performClick();
        waitFor("the restore toast", () -> context.getString(R.string.restore_success).equals(ShadowToast.getTextOfLatestToast()));
        GroupInfo restored = null;
        // The group is found by name, because its id is only assigned when restore inserts it.
        for (GroupInfo g : io(() -> db.getGroupDao().getAllGroups())) {
            if (g.getName().equals("Team C")) {
                restored = g;
            }
        }
        assertNotNull(restored);
        long restoredId = restored.getId();
        assertEquals(Arrays.asList("Fay", "Gus"), storedNames(restoredId));
        // The member helper gave Fay "Team B" as group name (id 9 is not 1); restore must
        // overwrite it with the restored group's name.
        assertEquals("Team C", io(() -> db.getMemberDao().getMembersByGroup(restoredId)).get(0).getGroupName());
        // The screen's dropdown must reload after restore to list the new group.
        waitFor("three groups in the dropdown", () -> activity.getBinding().groupText.getAdapter().getCount() == 3);
    }

    // 9. an invalid backup code is refused
    @Test
    public void refusesInvalidBackupCode() throws Exception {
        MembersActivity activity = open(null);
        waitFor("the list", () -> shownName(activity, 2) != null);
        // Plain text that cannot be read as a backup code.
        setClipboard("this is not a backup code");

        MaterialDialog dialog = openRestoreDialog(activity);
        MemberBackupCodeInputView input = (MemberBackupCodeInputView) DialogCustomViewExtKt.getCustomView(dialog);
        input.getBinding().pasteButton.performClick();
        shadowOf(getMainLooper()).idle();

        // A bad code gives an error toast, leaves restore disabled, keeps the info line hidden,
        // and adds no group beyond the two seeded ones.
        assertEquals(context.getString(R.string.error_code_decrypt), ShadowToast.getTextOfLatestToast());
        assertFalse(DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).isEnabled());
        assertEquals(View.GONE, input.getBinding().backupInfoText.getVisibility());
        assertEquals(2, (int) io(() -> db.getGroupDao().getAllGroups().size()));
    }

    // ---- the screen as the app starts it ----

    private MembersActivity open(Intent intent) {
        // With no intent given, the screen opens as the main screen starts it, without the
        // "select" extra.
        Intent start = intent != null ? intent : new Intent(context, MembersActivity.class);
        // setup() takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(MembersActivity.class, start).setup().get();
    }

    private static MembersActivityBinding binding(MembersActivity activity) {
        return (MembersActivityBinding) activity.getBinding();
    }

    private MaterialDialog openRestoreDialog(MembersActivity activity) throws Exception {
        activity.getBinding().imageButtonOne.performClick();
        // Item 1 of the backup menu is restore.
        clickListItem(latestDialog(), 1);
        return latestDialog();
    }

    /** The names of the members the list holds, top to bottom. */
    private static List<String> names(MembersActivity activity) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's items, not the views, so rows that are not yet bound are counted
        // too.
        for (CustomMultiItemAdapter.Item item : ((CustomMultiItemAdapter) activity.getBinding().recyclerView.getAdapter()).getItems()) {
            names.add(((MemberInfo) item.getData()).getName());
        }
        return names;
    }

    /** The name a row shows. */
    private static String shownName(MembersActivity activity, int position) {
        RecyclerView.ViewHolder row = activity.getBinding().recyclerView.findViewHolderForAdapterPosition(position);
        // Null until the row is laid out, which lets waitFor tell when binding has caught up with
        // the data.
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.name_text)).getText().toString();
    }

    private static int checkedRows(MembersActivity activity) {
        RecyclerView list = activity.getBinding().recyclerView;
        int checked = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only attached children are visited, so rows off screen are not counted.
            android.widget.CheckBox box = list.getChildAt(i).findViewById(R.id.check_box);
            if (box.isChecked()) {
                checked++;
            }
        }
        return checked;
    }

    /** Button index of a row: 0 edit, 1 delete, 2 the drag handle. */
    private static View rowButton(MembersActivity activity, int position, int index) {
        View row = activity.getBinding().recyclerView.findViewHolderForAdapterPosition(position).itemView;
        // Footer children are read by index; see the index list in the comment above.
        return ((ViewGroup) row.findViewById(R.id.item_footer_layout)).getChildAt(index);
    }

    private static List<String> selectedNames(Activity activity) {
        // Done must both finish the screen and set result code 6 with the chosen MemberInfo
        // objects as a serialized array under "selectMembers".
        assertTrue(activity.isFinishing());
        assertEquals(6, shadowOf(activity).getResultCode());
        Object[] members = (Object[]) shadowOf(activity).getResultIntent().getSerializableExtra("selectMembers");
        List<String> names = new ArrayList<>();
        for (Object member : members) {
            names.add(((MemberInfo) member).getName());
        }
        return names;
    }

    private static void pickFromDropdown(AutoCompleteTextView dropdown, int position) {
        // Calls the dropdown's item click listener directly with a throwaway ListView as parent
        // and the position as id, so no popup has to be shown; the idle runs what the listener
        // posts.
        dropdown.getOnItemClickListener().onItemClick(new ListView(dropdown.getContext()), dropdown, position, position);
        shadowOf(getMainLooper()).idle();
    }

    /** Pulls the list down until the spinner shows, then lets the refresh start. */
    private static void pullToRefresh(MembersActivity activity) throws Exception {
        SwipeRefreshLayout layout = activity.getBinding().swipeRefreshLayout;
        // Twenty moves of 30 pixels take the touch from y 10 to 610, a 600-pixel pull, before the
        // finger lifts there.
        float x = 10;
        long down = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 20; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 30, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 300, MotionEvent.ACTION_UP, x, 610, 0));
        shadowOf(getMainLooper()).idle();
        // Refreshing here shows the pull went past the layout's trigger distance.
        assertTrue(layout.isRefreshing());
        // The layout tells its listener when the spinner's view animation ends, and Robolectric
        // draws no frames to end it: tell the listener here, as that frame would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is private, so it is read reflectively and called the way the finished
        // animation would call it.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private static MaterialDialog latestDialog() {
        // Idles first so a dialog opened by a posted click exists before it is fetched.
        shadowOf(getMainLooper()).idle();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static void clickPositive(MaterialDialog dialog) {
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void clickListItem(MaterialDialog dialog, int position) {
        RecyclerView list = DialogListExtKt.getRecyclerView(dialog);
        // Lets the dialog's list lay out its rows; before that, findViewHolderForAdapterPosition
        // returns null.
        shadowOf(getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip and throws if nothing has been copied.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private void setClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("code", text));
    }

    // ---- waiting and the database ----

    /** Runs the main looper until condition holds: the screen's loads run on Dispatchers.IO. */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Ten-second deadline. Each pass idles the looper, tests the condition, then sleeps 10 ms
        // so the background thread can post its result.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws, so the loop ends here once the deadline has passed.
                fail("timed out waiting for " + what);
            }
            Thread.sleep(10);
        }
    }

    /** Room refuses the main thread, which is the test's thread. */
    private <T> T io(Callable<T> work) throws Exception {
        // Waits up to 30 seconds; an exception thrown by the work reaches the caller wrapped in an
        // ExecutionException.
        return io.submit(work).get(30, TimeUnit.SECONDS);
    }

    /** The names of a group's members in the database, in the list's order. */
    private List<String> storedNames(long groupId) {
        // Checked exceptions are turned into an AssertionError, so this can be called from
        // BooleanSupplier lambdas.
        try {
            return names(io(() -> db.getMemberDao().getMembersByGroup(groupId)));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static MemberInfo member(String name, long groupId, int sort) {
        MemberInfo member = new MemberInfo(name);
        member.setGroupId(groupId);
        // the group's stored name, as the app sets it: the default group's is its string key
        member.setGroupName(groupId == 1 ? "text_for_default_group" : "Team B");
        member.setSort(sort);
        // Phone, memo and grade are derived or fixed here so the edit test can check that the form
        // shows them.
        member.setPhone("555-" + name);
        member.setMemo("memo " + name);
        member.setGrade(2.5f);
        return member;
    }

    private static MemberInfo find(List<MemberInfo> members, String name) {
        for (MemberInfo member : members) {
            if (member.getName().equals(name)) {
                return member;
            }
        }
        // Fails the test and lists what was searched, rather than returning null.
        throw new AssertionError(name + " not found in " + members);
    }

    private static List<String> names(List<MemberInfo> members) {
        List<String> names = new ArrayList<>();
        for (MemberInfo member : members) {
            names.add(member.getName());
        }
        return names;
    }
}
