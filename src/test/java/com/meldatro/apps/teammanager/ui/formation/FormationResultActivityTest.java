/*
 * Exercises the formation result screen under Robolectric with a FormationData built and formed
 * the way the auto-seed page forms it: six graded participants spread over three teams, with or
 * without one fixed member per team. Each test starts the activity with that data as an extra,
 * polls the main looper until all three team cards are bound, then reads names from each card's
 * tag view. Copy, share and save are checked through the clipboard, the started chooser intent and
 * the rows stored in the database. View mode reuses data that has gone through JSON and
 * settingPreviousData, as the history screen does. tearDown closes the database singleton and
 * deletes its file, so every test begins with no saved results.
 */
package com.meldatro.apps.teammanager.ui.formation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.team.viewholder.FormationViewHolder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.fasterxml.jackson.core.type.TypeReference;
import com.greenfrvr.hashtagview.HashtagView;
import com.meldatro.apps.teammanager.R;
import com.meldatro.apps.teammanager.data.FormationData;
import com.meldatro.apps.teammanager.room.database.DatabaseManager;
import com.meldatro.apps.teammanager.room.entity.FormationResultEntity;
import com.meldatro.apps.teammanager.room.entity.MemberInfo;

import common.utils.JsonHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import startup.ContextInitializer;

/**
 * The formation result screen as the formation pages start it (extra FORMATION_SETTING with a formed
 * FormationData) and as the history starts it (view mode).
 */
@RunWith(RobolectricTestRunner.class)
public class FormationResultActivityTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The main screen sets this up when the app starts.
        ContextInitializer.init(context);
    }

    @After
    public void tearDown() throws Exception {
        // Reflection reaches closeInstance whatever its visibility; invoking it with a null
        // receiver works because it is static.
        Method close = DatabaseManager.class.getDeclaredMethod("closeInstance");
        close.setAccessible(true);
        close.invoke(null);
        // Deleting the file after closing means the single-row check in the save test is not
        // affected by an earlier test.
        context.deleteDatabase("manager.db");
    }

    private static MemberInfo member(String name, float grade) {
        MemberInfo member = new MemberInfo(name);
        member.setGrade(grade);
        return member;
    }

    /** Built and formed as the auto-seed page does before it starts the result screen. */
    private static FormationData formation(boolean teamFix) {
        FormationData data = new FormationData();
        // Type 1, three teams and a seed count of 5, with the grades below ranging from 0.5 to
        // 4.5.
        data.setFormationType(1);
        data.setTeamFix(teamFix);
        data.setTeamCount(3);
        data.setSeedCount(5);
        List<MemberInfo> participants = new ArrayList<>();
        participants.add(member("Ann", 4.5f));
        participants.add(member("Ben", 3f));
        participants.add(member("Cat", 2.5f));
        participants.add(member("Dan", 1.5f));
        participants.add(member("Eve", 0.5f));
        participants.add(member("Fay", 3.5f));
        data.setParticipants(participants);
        // Cleared first so there are exactly three fixed lists, one for each team index, matching
        // the team count of 3.
        data.getFixTeamsList().clear();
        for (int i = 0; i < 3; i++) {
            List<MemberInfo> fixed = new ArrayList<>();
            if (teamFix) {
                // One fixed member per team, each with grade 2, is added only when teamFix is set;
                // otherwise each list stays empty.
                fixed.add(member("Fix" + i, 2f));
            }
            data.getFixTeamsList().add(fixed);
        }
        // Forms the result teams now, so getResultTeamsList and the share text are ready before
        // the screen opens.
        data.startFormationResult();
        return data;
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before idling, so this returns at once if it already holds;
        // each round adds 20 ms of virtual time, up to 10 s of real time.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private FormationResultActivity start(FormationData data, boolean viewMode) {
        Intent intent = new Intent(context, FormationResultActivity.class);
        intent.putExtra("FORMATION_SETTING", data);
        if (viewMode) {
            intent.putExtra("FORMATION_RESULT_VIEW_MODE", true);
        }
        FormationResultActivity activity =
                Robolectric.buildActivity(FormationResultActivity.class, intent).setup().get();
        RecyclerView list = activity.getBinding().recyclerView;
        // Waits until the three cards exist and the last one is bound, because card() returns null
        // for a position that has not been laid out.
        waitFor(() -> list.getChildCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
        return activity;
    }

    private static FormationViewHolder card(FormationResultActivity activity, int position) {
        return (FormationViewHolder) activity.getBinding().recyclerView.findViewHolderForAdapterPosition(position);
    }

    private static List<String> tags(FormationViewHolder card) {
        HashtagView tagView = card.getBinding().tagView;
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < tagView.getChildCount(); i++) {
            // Children are read in order, so index 0 is the first member shown on the card.
            tags.add(((TextView) tagView.getChildAt(i)).getText().toString());
        }
        return tags;
    }

    @Test
    public void showsOneCardPerTeamWithEveryParticipantOnce() {
        FormationData data = formation(true);
        FormationResultActivity activity = start(data, false);

        List<String> placed = new ArrayList<>();
        String[] letters = {"A", "B", "C"};
        for (int i = 0; i < 3; i++) {
            FormationViewHolder card = card(activity, i);
            assertEquals(letters[i] + " team", card.getBinding().nameText.getText().toString());
            List<String> tags = tags(card);
            // A fixed member is shown first on its own team's card.
            assertEquals("Fix" + i, tags.get(0));
            placed.addAll(tags);
        }
        // Sorted so the check does not depend on which team a participant was placed in; a
        // duplicate or missing name would change the sorted list.
        Collections.sort(placed);
        List<String> expected = new ArrayList<>(List.of("Ann", "Ben", "Cat", "Dan", "Eve", "Fay", "Fix0", "Fix1", "Fix2"));
        assertEquals(expected, placed);
    }

    @Test
    public void levelSwitchShowsGradesAndSums() {
        FormationData data = formation(false);
        FormationResultActivity activity = start(data, false);
        FormationViewHolder first = card(activity, 0);
        // With the switch off, grades and the sum are hidden.
        assertEquals(View.GONE, first.getBinding().countText.getVisibility());
        assertTrue(tags(first).stream().noneMatch(tag -> tag.contains("(")));

        activity.getBinding().switchAds.setChecked(true);
        // The switch redraws the cards on the main thread, so the test waits until every tag on
        // the first card shows a grade.
        waitFor(() -> tags(card(activity, 0)).stream().allMatch(tag -> tag.contains("(")));

        for (int i = 0; i < 3; i++) {
            FormationViewHolder card = card(activity, i);
            float sum = 0f;
            List<String> tags = tags(card);
            List<MemberInfo> team = data.getResultTeamsList().get(i);
            for (int k = 0; k < team.size(); k++) {
                // Each tag is the name followed by the float grade in parentheses, e.g. Ann at 4.5
                // shows "Ann (4.5)".
                assertEquals(team.get(k).getName() + " (" + team.get(k).getGrade() + ")", tags.get(k));
                sum += team.get(k).getGrade();
            }
            assertEquals(View.VISIBLE, card.getBinding().countText.getVisibility());
            // The sum uses one decimal place, e.g. grades 4.5 and 1.5 give "Grade sum : 6.0".
            assertEquals("Grade sum : " + String.format("%.1f", (double) sum), card.getBinding().countText.getText().toString());
        }

        activity.getBinding().switchAds.setChecked(false);
        waitFor(() -> card(activity, 0).getBinding().countText.getVisibility() == View.GONE);
        assertTrue(tags(card(activity, 0)).stream().noneMatch(tag -> tag.contains("(")));
    }

    @Test
    public void copyPutsTheResultTextOnTheClipboard() {
        FormationData data = formation(false);
        FormationResultActivity activity = start(data, false);

        activity.getBinding().buttonCopy.performClick(); // binding_4: onClickCopy

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text must equal the data's share text, the same text the share intent
        // carries.
        assertEquals(data.getFormationResultShareText(), text);
        assertTrue(text.startsWith("Team formation result\nA team : ["));
        assertEquals(context.getString(R.string.message_copy_ok), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheCardsImageAndTheResultText() {
        FormationData data = formation(false);
        FormationResultActivity activity = start(data, false);
        // Robolectric has no media store: the image's new row gets a stream to be written to.
        Uri imageUri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        // Robolectric numbers inserted rows by counting up from this value, so the next insert
        // returns the row ".../1", matching imageUri.
        shadowOf(activity.getContentResolver()).setNextDatabaseIdForInserts(0);
        // Whatever the activity writes to that row lands in this buffer, so a nonzero size proves
        // the card image was written.
        shadowOf(activity.getContentResolver()).registerOutputStream(imageUri, image);

        activity.getBinding().buttonShare.performClick(); // binding_1: onClickShare
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share formation result", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(data.getFormationResultShareText(), send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(imageUri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(image.size() > 0);
    }

    @Test
    public void saveStoresTheResultAfterConfirmation() throws Exception {
        FormationData data = formation(false);
        FormationResultActivity activity = start(data, false);

        activity.getBinding().buttonSave.performClick(); // binding_2: onClickSave
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Checks that the confirmation dialog is the save prompt before it is confirmed.
        assertEquals(context.getString(R.string.message_save_formation_result),
                ((TextView) dialog.findViewById(R.id.md_text_message)).getText().toString());
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();

        String saved = context.getString(R.string.message_save_formation_result_ok);
        // The ok toast is shown once the save has finished, so after it the stored row can be
        // read.
        waitFor(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        // The DAO call runs on its own thread, away from the main thread.
        List<FormationResultEntity> rows = Executors.newSingleThreadExecutor()
                .submit(() -> DatabaseManager.getInstance(context).resultDao().getAllResults())
                .get(30, TimeUnit.SECONDS);
        assertEquals(1, rows.size());
        // The stored JSON must equal the data's own toJsonString, so the saved row holds the whole
        // setting and its result.
        assertEquals(data.toJsonString(), rows.get(0).getResultJson());
    }

    @Test
    public void viewModeShowsTheSavedResult() {
        // As the history screen opens a saved result: JSON → FormationData → settingPreviousData.
        String json = formation(false).toJsonString();
        FormationData data = JsonHelper.getInstance().fromJson(json, new TypeReference<FormationData>() {});
        data.settingPreviousData();

        FormationResultActivity activity = start(data, true);

        // In view mode the screen still shows its content and the card list.
        assertEquals(View.VISIBLE, activity.getBinding().getRoot().getVisibility());
        assertEquals(View.VISIBLE, activity.getBinding().recyclerView.getVisibility());
        List<String> placed = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            placed.addAll(tags(card(activity, i)));
        }
        Collections.sort(placed);
        // Only the six participants appear, because the data was formed with teamFix false and has
        // no fixed members.
        assertEquals(List.of("Ann", "Ben", "Cat", "Dan", "Eve", "Fay"), placed);
        // The save control is hidden: the result is already saved.
        assertEquals(View.GONE, activity.getBinding().buttonSave.getVisibility());
    }
}
