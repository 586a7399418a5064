/*
 * Exercises the DAOs against the instance DatabaseManager.getInstance returns, one DAO call at a
 * time on a single worker thread, with the test thread waiting for each result. setUp takes the
 * instance for the application context; tearDown stops the worker, closes the instance and deletes
 * the manager.db database. The DAOs are reached through both accessor styles, getMemberDao and
 * memberDao alike.
 */
package com.meldatro.apps.teammanager.room.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.dao.GroupDao;
import app.dao.MemberDao;
import app.dao.ResultDao;
import app.dao.FormationSettingDao;

import com.meldatro.apps.teammanager.room.entity.FormationResultEntity;
import com.meldatro.apps.teammanager.room.entity.FormationSettingEntity;
import com.meldatro.apps.teammanager.room.entity.GroupInfo;
import com.meldatro.apps.teammanager.room.entity.MemberInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The database as the app uses it: through DatabaseManager.getInstance, with every DAO call on a
 * background thread (Room refuses the main thread, which is the test thread here).
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    /**
     * One thread, and io waits on each call, so every insert has finished before the next query
     * starts.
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
    public void tearDown() {
        // Stopped first, so no queued call can reach the closed instance.
        io.shutdownNow();
        DatabaseManager.closeInstance();
        context.deleteDatabase("manager.db");
    }

    private <T> T io(Callable<T> work) throws Exception {
        // Waits at most 30 seconds; a DAO exception comes back wrapped in ExecutionException and a
        // hang as TimeoutException, and either one fails the test.
        return io.submit(work).get(30, TimeUnit.SECONDS);
    }

    private static MemberInfo member(String name, long groupId, int sort) {
        MemberInfo member = new MemberInfo(name);
        member.setGroupId(groupId);
        member.setSort(sort);
        return member;
    }

    private static List<String> names(List<MemberInfo> members) {
        List<String> names = new ArrayList<>();
        for (MemberInfo member : members) {
            names.add(member.getName());
        }
        return names;
    }

    @Test
    public void membersComeBackByGroupInSortOrderAndAreDeletedByGroup() throws Exception {
        MemberDao dao = db.getMemberDao();
        io(() -> dao.insertMembers(Arrays.asList(
                member("a", 2, 1), member("b", 2, 3), member("c", 2, 2), member("d", 1, 0))));

        // b, c, a follows sort 3, 2, 1: members come back by sort descending, and d of group 1 is
        // left out.
        assertEquals(Arrays.asList("b", "c", "a"), names(io(() -> dao.getMembersByGroup(2))));
        assertEquals(3, (int) io(() -> dao.countMembers(2)));

        // A void DAO call is wrapped to return null, so it fits Callable.
        io(() -> { dao.deleteMembersByGroup(2); return null; });

        assertEquals(0, (int) io(() -> dao.countMembers(2)));
        // Deleting group 2 leaves group 1's member in place.
        assertEquals(Arrays.asList("d"), names(io(() -> dao.getMembersByGroup(1))));
    }

    @Test
    public void newDatabaseHasDefaultGroup() throws Exception {
        List<GroupInfo> groups = io(() -> db.groupDao().getAllGroups());

        assertEquals(1, groups.size());
        assertEquals(1L, groups.get(0).getId());
        // The stored name is this string itself, not text looked up from it.
        assertEquals("text_for_default_group", groups.get(0).getName());
    }

    @Test
    public void deletedGroupTakesItsMembersOrMovesThemToDefaultGroup() throws Exception {
        GroupDao groupDao = db.getGroupDao();
        MemberDao memberDao = db.memberDao();
        GroupInfo dropped = new GroupInfo("dropped");
        GroupInfo moved = new GroupInfo("moved");
        // insertGroup returns the new row id, which is set back on the object so the later calls
        // and checks name the same group.
        dropped.setId(io(() -> groupDao.insertGroup(dropped)));
        moved.setId(io(() -> groupDao.insertGroup(moved)));
        io(() -> memberDao.insertMembers(Arrays.asList(member("a", dropped.getId(), 2),
                member("b", dropped.getId(), 1), member("c", moved.getId(), 1), member("d", 1, 5))));

        io(() -> { groupDao.deleteGroupAndMembers(dropped); return null; });
        io(() -> { groupDao.deleteGroupKeepingMembers(moved); return null; });

        List<GroupInfo> groups = io(groupDao::getAllGroups);
        assertEquals(1, groups.size());
        assertEquals(1L, groups.get(0).getId());
        assertEquals(0, (int) io(() -> memberDao.countMembers(dropped.getId())));
        assertEquals(0, (int) io(() -> memberDao.countMembers(moved.getId())));
        // c moved from its deleted group into group 1 and, with sort 1, comes after d, which has
        // sort 5.
        assertEquals(Arrays.asList("d", "c"), names(io(() -> memberDao.getMembersByGroup(1))));
    }

    @Test
    public void formationSettingsAndResultsAreListedNewestFirstAndDeleted() throws Exception {
        FormationSettingDao settingDao = db.getFormationSettingDao();
        ResultDao resultDao = db.getResultDao();
        FormationSettingEntity oldSetting = new FormationSettingEntity();
        oldSetting.setSettingJson("{\"old\":1}");
        // Timestamps at 1000 ms and 2000 ms; the later one is listed first.
        oldSetting.setTimestamp(new Date(1_000L));
        FormationSettingEntity newSetting = new FormationSettingEntity();
        newSetting.setSettingJson("{\"new\":1}");
        newSetting.setTimestamp(new Date(2_000L));
        FormationResultEntity result = new FormationResultEntity();
        result.setResultJson("{\"teams\":[]}");
        io(() -> settingDao.insertSetting(oldSetting));
        io(() -> settingDao.insertSetting(newSetting));
        // The returned id is set on result, so deleteResult is given the stored row's key; the
        // setting deleted is the row read back, which carries its own key.
        result.setId(io(() -> resultDao.insertResult(result)));

        List<FormationSettingEntity> settings = io(settingDao::getAllSettings);
        assertEquals("{\"new\":1}", settings.get(0).getSettingJson());
        assertEquals(new Date(2_000L), settings.get(0).getTimestamp());
        assertEquals("{\"old\":1}", settings.get(1).getSettingJson());
        assertEquals("{\"teams\":[]}", io(resultDao::getAllResults).get(0).getResultJson());

        io(() -> { settingDao.deleteSetting(settings.get(0)); return null; });
        io(() -> { resultDao.deleteResult(result); return null; });

        List<FormationSettingEntity> left = io(settingDao::getAllSettings);
        // Only the newer setting was deleted, so the older one is all that is left.
        assertEquals(1, left.size());
        assertEquals("{\"old\":1}", left.get(0).getSettingJson());
        assertEquals(0, io(resultDao::getAllResults).size());
    }
}
