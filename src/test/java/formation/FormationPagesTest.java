/*
 * Drives the formation screen's three fragment pages through the same helpers, page by page,
 * against a real Room database and real dialogs. A test adds participants, moves their chips by
 * simulated drag events into team, seed or trash areas, and uses the chip popup menu and
 * MaterialDialog buttons. It then checks list contents, view visibility, the FormationData handed
 * to FormationResultActivity, or the rows stored by save setting. The page helpers pick a fragment
 * by class and a view by id name or layout slot. Work that finishes off the main thread is polled
 * with `waitFor`. Each test deletes the database afterwards so the next one starts empty.
 */
package formation;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.DragEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.afollestad.materialdialogs.internal.list.PlainListDialogAdapter;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;
import com.meldatro.apps.teammanager.R;
import com.meldatro.apps.teammanager.data.FormationData;
import com.meldatro.apps.teammanager.room.database.DatabaseManager;
import com.meldatro.apps.teammanager.room.entity.FormationSettingEntity;
import com.meldatro.apps.teammanager.room.entity.MemberInfo;
import com.meldatro.apps.teammanager.ui.formation.FormationActivity;
import com.meldatro.apps.teammanager.ui.formation.FormationResultActivity;
import com.meldatro.apps.teammanager.ui.members.MembersActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.databinding.FragmentFormationRandomBinding;
import app.databinding.FragmentFormationAutoSeedBindingImpl;
import app.databinding.FragmentFormationManualSeedBindingImpl;
import app.databinding.FragmentFormationRandomBindingImpl;
import app.member.ui.MemberGradeView;
import app.member.ui.MemberView;
import common.utils.AppUtils;
import startup.ContextInitializer;

/**
 * The three pages of the formation screen (manual seed, auto seed, random) as the main screen opens
 * it: adding participants, team count and team-fix, the grade switch, seed groups, the chip menu and
 * the trash, reset, save setting and start.
 */
@RunWith(RobolectricTestRunner.class)
public class FormationPagesTest {

    /**
     * The page constants equal the `formationType` the screen writes into FormationData and the
     * saved JSON; the tests assert this, e.g. RANDOM gives type 2.
     */
    private static final int MANUAL = 0;
    private static final int AUTO = 1;
    private static final int RANDOM = 2;
    /**
     * Tests that loop over pages use this order, and `saveSetting` counts stored rows as `type +
     * 1` because of it.
     */
    private static final int[] PAGES = {MANUAL, AUTO, RANDOM};

    private Context context;
    /**
     * A single FormationActivity hosts all three pages for one test; each page keeps its own
     * participant list.
     */
    private FormationActivity activity;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The main screen keeps the application context for the resource helpers before it opens
        // the formation screen; the tutorial has been seen.
        ContextInitializer.init(context);
        AppUtils.Companion.saveBoolean(context, "IS_TUTORIAL", false);
        // Opened with an explicit intent and taken through `setup()`, so all three page fragments
        // are created and attached before any helper looks them up.
        activity = Robolectric.buildActivity(FormationActivity.class, new Intent(context, FormationActivity.class))
                .setup().get();
        idle();
    }

    @After
    public void tearDown() throws Exception {
        // `closeInstance` is private and static, so it is reached by reflection and invoked with a
        // null receiver. Dropping the singleton before deleting "manager.db" means the next test
        // opens a fresh database.
        Method close = DatabaseManager.class.getDeclaredMethod("closeInstance");
        close.setAccessible(true);
        close.invoke(null);
        context.deleteDatabase("manager.db");
    }

    // ---- helpers --------------------------------------------------------------------------

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about 5 s in all, and drains the main looper each
     * round so results posted back from background work get applied; the final assert fails the
     * test if the condition never holds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static <T> T onIo(Callable<T> call) throws Exception {
        // Runs the call on its own thread and blocks until it returns, so database calls in the
        // tests do not run on the main thread.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    private Fragment page(int type) {
        // Maps a page constant to its fragment class; any value other than MANUAL or AUTO falls to
        // the random page.
        Class<?> pageClass = type == MANUAL ? FormationManualSeedFragment.class
                : type == AUTO ? FormationAutoSeedFragment.class : FormationRandomFragment.class;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (pageClass.isInstance(fragment)) {
                return fragment;
            }
        }
        // Reaching here means the fragment manager does not hold that page, which fails the test
        // at once.
        throw new AssertionError("no page " + type);
    }

    /** The clickable view of a layout slot: 1 team-fix row, 2 grade row, 3 reset, 4 save, 5 start, 6 add. */
    private View slot(int type, int slot) {
        // Each page's binding exposes the slot views under different field names, so a slot number
        // is turned into a view per page; slot 1 maps to index 0 of each array.
        Fragment fragment = page(type);
        if (type == MANUAL) {
            FragmentFormationManualSeedBindingImpl b = (FragmentFormationManualSeedBindingImpl) ((FormationManualSeedFragment) fragment).getBinding();
            return new View[]{b.headerLayout, b.bodyLayout, b.footerLayout, b.toolbarLayout, b.containerBottom, b.fabAction}[slot - 1];
        } else if (type == AUTO) {
            FragmentFormationAutoSeedBindingImpl b = (FragmentFormationAutoSeedBindingImpl) ((FormationAutoSeedFragment) fragment).getBinding();
            return new View[]{b.mboundView1, b.mboundView2, b.mboundView3, b.mboundView4, b.containerBottom, b.fabAction}[slot - 1];
        }
        FragmentFormationRandomBindingImpl b = (FragmentFormationRandomBindingImpl) ((FormationRandomFragment) fragment).getBinding();
        return new View[]{b.footerContainer, b.sectionOne, b.sectionTwo, b.sectionThree,
                ((FragmentFormationRandomBinding) b).footerContainer, b.submitButton}[slot - 1];
    }

    private void click(int type, int slot) {
        // `performClick()` is asserted true, so a slot with no click listener fails at once rather
        // than passing silently.
        assertTrue(slot(type, slot).performClick());
        idle();
    }

    private <T extends View> T view(int type, String idName) {
        // The id is looked up by name at run time, so one helper serves views whose generated
        // fields differ from page to page.
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        T view = page(type).requireView().findViewById(id);
        assertNotNull(idName, view);
        return view;
    }

    private RecyclerView participants(int type) {
        return view(type, "participant_list");
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads the names straight from the adapter's member list rather than from drawn rows, so
        // it works even when the list was never laid out.
        for (MemberInfo member : ((MemberAdapter) list.getAdapter()).getMemberInfoList()) {
            names.add(member.getName());
        }
        return names;
    }

    private static MaterialDialog dialog() {
        // Always takes the most recently shown dialog, so callers must act on a dialog before
        // another one opens on top of it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return (MaterialDialog) dialog;
    }

    private static void press(WhichButton which) {
        press(dialog(), which);
    }

    private static void press(MaterialDialog dialog, WhichButton which) {
        // Clicks the MaterialDialog action button itself, so its registered callback runs just as
        // with a real tap.
        DialogActionExtKt.getActionButton(dialog, which).performClick();
        idle();
    }

    private static void chooseListItem(int index) {
        ((PlainListDialogAdapter) DialogListExtKt.getListAdapter(dialog())).itemClicked(index);
        idle();
    }

    /** The add button, "type names", the names, OK. */
    private void typeNames(int type, String text) throws InterruptedException {
        // The count is taken before adding, and the number of names expected is the text split on
        // commas: "a,b,c,d" gives 4, so the wait is for before + 4.
        int before = names(participants(type)).size();
        click(type, 6);
        // List item 1 is the typed-names entry of the add menu; item 0 opens the member list, as
        // the first test shows.
        chooseListItem(1);
        MemberView memberView = (MemberView) DialogCustomViewExtKt.getCustomView(dialog());
        memberView.binding.nameInput.setText(text);
        press(WhichButton.POSITIVE);
        int added = text.split(",").length;
        // The new names show up only after the screen's own asynchronous work, so the list size is
        // polled instead of asserted at once.
        waitFor(() -> names(participants(type)).size() == before + added);
    }

    /** Opens the dropdown and picks [count]. */
    private void pickCount(int type, String dropdownId, String count) {
        AutoCompleteTextView dropdown = view(type, dropdownId);
        // The dropdown id decides which count array is searched, so `count` must be one of that
        // array's entries; otherwise `indexOf` gives -1.
        String[] counts = context.getResources().getStringArray(
                dropdownId.equals("teamCountSpinner") ? R.array.team_count : R.array.seed_count);
        dropdown.showDropDown();
        idle();
        dropdown.setListSelection(Arrays.asList(counts).indexOf(count));
        // `performCompletion()` applies the list selection as if the user picked it, and the
        // assert confirms the field shows the count.
        dropdown.performCompletion();
        idle();
        assertEquals(count, dropdown.getText().toString());
    }

    /** A long press on the chip of [name] in [from], then a drop on [to]. */
    private void drag(int type, RecyclerView from, String name, RecyclerView to) {
        // The source list gets an exact 600×2000 layout so its view holders exist; without it
        // `findViewHolderForAdapterPosition` could return null for the chip.
        from.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        from.layout(0, 0, 600, 2000);
        int position = names(from).indexOf(name);
        View chip = from.findViewHolderForAdapterPosition(position).itemView;
        for (int action : new int[]{DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
            // Every event goes to the target list with the chip view as local state, in the order
            // STARTED, DROP, ENDED, the way the target's drag listener expects.
            to.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setLocalState(chip).build());
            if (action == DragEvent.ACTION_DRAG_STARTED) {
                // The trash zone shows while a chip is dragged.
                assertEquals(View.VISIBLE, view(type, "trash_layout").getVisibility());
            }
        }
        idle();
    }

    private RecyclerView team(int type, int k) {
        return view(type, "team_list" + k);
    }

    private Intent startedResult() {
        // Returns null when nothing was started for a result. Otherwise it checks that the started
        // screen is FormationResultActivity before handing back the intent.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        if (next == null) {
            return null;
        }
        assertEquals(FormationResultActivity.class.getName(), next.intent.getComponent().getClassName());
        return next.intent;
    }

    private static List<String> names(List<MemberInfo> members) {
        List<String> names = new ArrayList<>();
        for (MemberInfo member : members) {
            names.add(member.getName());
        }
        return names;
    }

    // ---- jobs -----------------------------------------------------------------------------

    @Test
    public void addParticipantsFromTheMemberListAndByName() throws Exception {
        // Two members are stored, then read back by group 1 so the result intent carries entities
        // as the database returns them.
        DatabaseManager db = DatabaseManager.getInstance(context);
        onIo(() -> db.memberDao().insertMembers(Arrays.asList(new MemberInfo("Kim"), new MemberInfo("Lee"))));
        MemberInfo[] stored = onIo(() -> db.memberDao().getMembersByGroup(1L)).toArray(new MemberInfo[0]);
        for (int type : PAGES) {
            click(type, 6);
            chooseListItem(0);
            // The member-list choice must start MembersActivity in selection mode, shown by the
            // "select" extra being true.
            ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(MembersActivity.class.getName(), request.intent.getComponent().getClassName());
            assertTrue(request.intent.getBooleanExtra("select", false));
            // The chosen members come back as a "selectMembers" array, and the page appends them
            // in the order given.
            shadowOf(activity).receiveResult(request.intent, 6, new Intent().putExtra("selectMembers", stored));
            idle();
            assertEquals(Arrays.asList("Kim", "Lee"), names(participants(type)));

            typeNames(type, "a,b");
            // Typed names are added after the members already there, never in place of them.
            assertEquals(Arrays.asList("Kim", "Lee", "a", "b"), names(participants(type)));
        }
    }

    @Test
    public void teamCountTeamFixAndGrades() throws Exception {
        for (int type : PAGES) {
            typeNames(type, "a,b,c,d");
            // The manual page wraps its team boxes in "team_layout", the other two pages in
            // "teamScrollView".
            View teamSection = view(type, type == MANUAL ? "team_layout" : "teamScrollView");
            assertEquals(View.GONE, teamSection.getVisibility());
            click(type, 1);
            SwitchCompat teamFix = view(type, "teamFixSwitch");
            assertTrue(teamFix.isChecked());
            assertEquals(View.VISIBLE, teamSection.getVisibility());
            // With team-fix on, three team boxes show by default (box 3 visible, box 4 hidden);
            // picking 4 reveals box 4 but not box 5.
            assertEquals(View.VISIBLE, view(type, "team_layout3").getVisibility());
            assertEquals(View.GONE, view(type, "team_layout4").getVisibility());
            pickCount(type, "teamCountSpinner", "4");
            assertEquals(View.VISIBLE, view(type, "team_layout4").getVisibility());
            assertEquals(View.GONE, view(type, "team_layout5").getVisibility());

            String[] chips = {"a", "b", "c", "d"};
            for (int k = 1; k <= 4; k++) {
                // One chip goes into each of the four teams, which empties the participant list.
                drag(type, participants(type), chips[k - 1], team(type, k));
                assertEquals(Arrays.asList(chips[k - 1]), names(team(type, k)));
            }
            assertTrue(names(participants(type)).isEmpty());
            click(type, 5);
            FormationData data = (FormationData) startedResult().getSerializableExtra("FORMATION_SETTING");
            assertTrue(data.isTeamFix());
            assertEquals(4, data.getTeamCount());
            for (int k = 0; k < 4; k++) {
                // With team-fix on, each fixed team comes back in the result unchanged, in box
                // order.
                assertEquals(Arrays.asList(chips[k]), names(data.getFixTeamsList().get(k)));
                assertEquals(Arrays.asList(chips[k]), names(data.getResultTeamsList().get(k)));
            }

            // The grade switch shows the grades on the chips, and hides them again.
            TextView chip = (TextView) team(type, 1).findViewHolderForAdapterPosition(0).itemView;
            assertEquals("a", chip.getText().toString());
            click(type, 2);
            assertTrue(((SwitchCompat) view(type, "grade_switch")).isChecked());
            // With the grade switch on, the chip shows the name followed by the grade in brackets;
            // a typed name has grade 0.0.
            assertEquals("a (0.0)", ((TextView) team(type, 1).findViewHolderForAdapterPosition(0).itemView).getText().toString());
            click(type, 2);
            assertEquals("a", ((TextView) team(type, 1).findViewHolderForAdapterPosition(0).itemView).getText().toString());

            // Team-fix off hands the team members back to the participants.
            click(type, 1);
            assertEquals(View.GONE, teamSection.getVisibility());
            // All four team members return to the participants when team-fix is switched off.
            assertEquals(4, names(participants(type)).size());
        }
    }

    @Test
    public void manualPageSeedCountAndSeedGroups() throws Exception {
        typeNames(MANUAL, "a,b,c,d,e");
        // The manual page shows five seed boxes by default; picking 3 hides boxes 4 and 5.
        assertEquals(View.VISIBLE, view(MANUAL, "seed_layout5").getVisibility());
        pickCount(MANUAL, "seedCountSpinner", "3");
        assertEquals(View.VISIBLE, view(MANUAL, "seed_layout3").getVisibility());
        assertEquals(View.GONE, view(MANUAL, "seed_layout4").getVisibility());
        drag(MANUAL, participants(MANUAL), "a", view(MANUAL, "seed_list1"));
        drag(MANUAL, participants(MANUAL), "b", view(MANUAL, "seed_list2"));
        assertEquals(Arrays.asList("a"), names((RecyclerView) view(MANUAL, "seed_list1")));

        click(MANUAL, 5);
        FormationData data = (FormationData) startedResult().getSerializableExtra("FORMATION_SETTING");
        assertEquals(0, data.getFormationType());
        assertEquals(3, data.getSeedCount());
        // The seed groups match the seed count (3), and box order is kept: "a" in group 1, "b" in
        // group 2.
        assertEquals(3, data.getGroupSeedsList().size());
        assertEquals(Arrays.asList("a"), names(data.getGroupSeedsList().get(0)));
        assertEquals(Arrays.asList("b"), names(data.getGroupSeedsList().get(1)));
        int dealt = 0;
        for (List<MemberInfo> team : data.getResultTeamsList()) {
            dealt += team.size();
        }
        // All five participants, seeded or not, end up spread over the result teams.
        assertEquals(5, dealt);
    }

    @Test
    public void chipMenuEditsAndRemovesAndTrashRemoves() throws Exception {
        for (int type : PAGES) {
            typeNames(type, "a,b,c");

            // Menu item 1: name and grade.
            RecyclerView list = chipMenu(type, 0, 1);
            MaterialDialog sheet = dialog();
            MemberGradeView gradeView = (MemberGradeView) DialogCustomViewExtKt.getCustomView(sheet);
            gradeView.getBinding().nameInput.setText("z");
            gradeView.getBinding().gradeInput.performClick();
            idle();
            // Ticks the "3.5" entry in the grade picker by its index in `grade_array`, then
            // confirms the picker and afterwards the edit sheet; the two presses must come in that
            // order, because `press` acts on the latest dialog.
            DialogSingleChoiceExtKt.checkItem(dialog(), Arrays.asList(
                    context.getResources().getStringArray(R.array.grade_array)).indexOf("3.5"));
            press(WhichButton.POSITIVE);
            press(sheet, WhichButton.POSITIVE);
            // The rename reaches the list only after asynchronous work, so the test waits for it.
            waitFor(() -> names(participants(type)).get(0).equals("z"));
            assertEquals(3.5f, ((MemberAdapter) list.getAdapter()).getMemberInfoList().get(0).getGrade(), 0f);

            // Menu item 2: remove.
            chipMenu(type, 1, 2);
            // Removing the chip at position 1 ("b") leaves the edited "z" and "c" in order.
            assertEquals(Arrays.asList("z", "c"), names(participants(type)));

            // Drag to the trash.
            drag(type, participants(type), "c", view(type, "trash_area"));
            assertEquals(Arrays.asList("z"), names(participants(type)));
            // The trash zone, shown while the chip was dragged, is hidden again once the drag
            // ends.
            assertEquals(View.GONE, view(type, "trash_layout").getVisibility());
        }
    }

    @Test
    public void aGradeOutsideTheListIsSetByPickingTheFirstEntry() throws Exception {
        // A grade of 0.3 is set on the member directly, so the picker opens with a value that
        // matches none of its entries.
        MemberInfo odd = new MemberInfo("odd");
        odd.setGrade(0.3f);
        click(RANDOM, 6);
        chooseListItem(0);
        // The member arrives through the member-list result path, which keeps the grade as set,
        // unlike typed names.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 6,
                new Intent().putExtra("selectMembers", new MemberInfo[]{odd}));
        idle();

        chipMenu(RANDOM, 0, 1);
        MemberGradeView gradeView = (MemberGradeView) DialogCustomViewExtKt.getCustomView(dialog());
        gradeView.getBinding().gradeInput.performClick();
        idle();
        press(WhichButton.POSITIVE); // the first entry, 0.0, stands selected
        assertEquals("0.0", gradeView.getBinding().gradeInput.getText().toString());
        // The member held by the sheet also gets grade 0, not just the text field.
        assertEquals(0f, gradeView.getMMemberInfo().getGrade(), 0f);
    }

    /** Lays the participant list of [type] out, taps the chip at [position] and picks menu item [item]. */
    private RecyclerView chipMenu(int type, int position, int item) {
        // Taking the list with its exact layout first makes the chip's view holder exist so it can
        // be clicked.
        RecyclerView list = participants(type);
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        // The popup's content is searched for its ListView, and `item` is used as both the
        // position and the id of the clicked row.
        findListView(latestPopup().getContentView()).performItemClick(null, item, item);
        idle();
        return list;
    }

    private static PopupWindow latestPopup() {
        // The latest popup window is read from the application shadow, which records popups opened
        // by any view.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        return popup;
    }

    /**
     * Depth-first search over the view tree that returns the first ListView found, or null when
     * there is none.
     */
    private static ListView findListView(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findListView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void resetClearsParticipantsAndBoxesAfterConfirmation() throws Exception {
        for (int type : PAGES) {
            typeNames(type, "a,b,c");
            // Team-fix is turned on so box 1 exists; on the manual page a seed box is filled as
            // well, so reset is checked on every kind of box.
            click(type, 1);
            drag(type, participants(type), "a", team(type, 1));
            if (type == MANUAL) {
                drag(type, participants(type), "b", view(type, "seed_list1"));
            }
            click(type, 3);
            // Cancelling the confirm dialog must leave everything in place; only the positive
            // button clears.
            press(WhichButton.NEGATIVE);
            assertFalse(names(participants(type)).isEmpty());
            click(type, 3);
            press(WhichButton.POSITIVE);
            assertTrue(names(participants(type)).isEmpty());
            assertTrue(names(team(type, 1)).isEmpty());
            if (type == MANUAL) {
                assertTrue(names((RecyclerView) view(type, "seed_list1")).isEmpty());
            }
        }
    }

    @Test
    public void saveSettingStoresTheSettingWithTheToast() throws Exception {
        DatabaseManager db = DatabaseManager.getInstance(context);
        // The strings in `saved` are read here but not used by the checks below.
        String[] saved = {context.getString(R.string.msg_ask_save_formation), context.getString(R.string.msg_ask_save_formation),
                context.getString(R.string.msg_reset_all)};
        for (int type : PAGES) {
            typeNames(type, "a,b");
            click(type, 4);
            press(WhichButton.POSITIVE);
            // Each page saves one more row than the one before, so after page `type` there are
            // `type + 1` stored settings, e.g. 3 after RANDOM.
            int count = type + 1;
            waitFor(() -> {
                try {
                    return onIo(() -> db.formationSettingDao().getAllSettings()).size() == count;
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
            // Reading `get(0)` and expecting the current page's type assumes the DAO lists the
            // newest setting first.
            FormationSettingEntity setting = onIo(() -> db.formationSettingDao().getAllSettings()).get(0);
            assertTrue(setting.getSettingJson().contains("\"formationType\":" + type));
            assertTrue(setting.getSettingJson().contains("\"a\""));
            // The expected toast differs: the random page shows the reset-success text, while the
            // other two show the auto-saved text.
            String toast = context.getString(type == RANDOM ? R.string.msg_reset_all_success : R.string.al_format_auto_saved);
            waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void startOpensTheResultWithThePageData() throws Exception {
        for (int type : PAGES) {
            // No participants: nothing starts.
            click(type, 5);
            // With an empty participant list, start opens nothing.
            assertNull(startedResult());

            typeNames(type, "a,b,c,d");
            click(type, 5);
            FormationData data = (FormationData) startedResult().getSerializableExtra("FORMATION_SETTING");
            assertEquals(type, data.getFormationType());
            assertEquals(3, data.getTeamCount());
            // The defaults reach the result unchanged: 3 teams, 5 seeds, team-fix off and the
            // participants in the order typed.
            assertEquals(5, data.getSeedCount());
            assertFalse(data.isTeamFix());
            assertEquals(Arrays.asList("a", "b", "c", "d"), names(data.getParticipants()));
            assertEquals(3, data.getResultTeamsList().size());

            // Fixed teams of different sizes: the notice, and nothing starts.
            click(type, 1);
            drag(type, participants(type), "a", team(type, 1));
            click(type, 5);
            // Fixed teams of unequal size (one chip in team 1, none in the others) stop the start
            // with a notice; the random page uses a different message resource.
            assertEquals(context.getString(type == RANDOM ? R.string.setting_team_members : R.string.msg_notice_if_not_select_member),
                    ((TextView) dialog().getView().findViewById(com.afollestad.materialdialogs.R.id.md_text_message)).getText().toString());
            assertNull(startedResult());
            // Closing the notice leaves no dialog open before the loop moves on to the next page.
            press(WhichButton.POSITIVE);
        }
    }
}
