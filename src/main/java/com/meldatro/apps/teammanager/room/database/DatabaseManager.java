/*
 * A Room database with one lazily built instance, shared process-wide. getInstance and getDatabase
 * both return it. closeInstance closes it and clears it under the same lock, so the next
 * getInstance builds a new instance from the files on disk. clearAllTables empties the four data
 * tables in a single transaction and then compacts the file.
 */
package com.meldatro.apps.teammanager.room.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.dao.FormationSettingDao;
import app.dao.GroupDao;
import app.dao.MemberDao;
import app.dao.ResultDao;
import dao.FormationDao;

/**
 * The app's Room database, file manager.db. DatabaseManager_Impl holds the schema; this class
 * gives the DAOs and the single instance. Every DAO call must run off the main thread.
 */
public abstract class DatabaseManager extends RoomDatabase {

    private static final String DATABASE_NAME = "manager.db";

    /**
     * Group id 1 is the default group. Its name is a string-resource name, shown localized.
     */
    private static final String DEFAULT_GROUP_NAME = "text_for_default_group";

    /**
     * Volatile, so that a thread reading it outside the lock sees a fully built instance.
     */
    private static volatile DatabaseManager instance;

    public abstract MemberDao memberDao();

    public abstract GroupDao groupDao();

    public abstract FormationSettingDao formationSettingDao();

    public abstract ResultDao resultDao();

    public abstract FormationDao formationDao();

    public final MemberDao getMemberDao() {
        return memberDao();
    }

    public final GroupDao getGroupDao() {
        return groupDao();
    }

    public final FormationSettingDao getFormationSettingDao() {
        return formationSettingDao();
    }

    public final ResultDao getResultDao() {
        return resultDao();
    }

    public static DatabaseManager getInstance(Context context) {
        // Double-checked: the fast path takes no lock, and the inner check stops a second build by
        // a thread that was waiting for the lock.
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    // Uses the application context, so the database never holds a reference to an
                    // activity.
                    instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, DATABASE_NAME)
                            .addCallback(new RoomDatabase.Callback() {
                                // Runs once, when the database file is created: adds the default group.
                                @Override
                                public void onCreate(@NonNull SupportSQLiteDatabase db) {
                                    // Fixes id 1 for the default group, with sort 0 and the
                                    // creation time as its timestamp.
                                    db.execSQL("INSERT INTO groups_info (id, name, sort, timestamp) VALUES (?, ?, ?, ?)",
                                            new Object[]{1L, DEFAULT_GROUP_NAME, 0, System.currentTimeMillis()});
                                }
                            })
                            .build();
                }
            }
        }
        return instance;
    }

    public static DatabaseManager getDatabase(Context context) {
        return getInstance(context);
    }

    /**
     * Closes and forgets the instance. Robolectric gives every test a new application, so a test
     * must not reuse the database of the test before it. A restore from Drive (package drive)
     * closes it before it replaces the database files.
     */
    public static void closeInstance() {
        synchronized (DatabaseManager.class) {
            if (instance != null) {
                instance.close();
                instance = null;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four DELETEs commit together, or none of them does. The default group row is
            // removed too, and onCreate does not run again, so it is not re-added here.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `members_info`");
            _db.execSQL("DELETE FROM `groups_info`");
            _db.execSQL("DELETE FROM `formation_setting_info`");
            _db.execSQL("DELETE FROM `formation_result_info`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends. The full checkpoint moves the WAL contents into the
            // main file before VACUUM rebuilds it. VACUUM cannot run inside a transaction, hence
            // the check.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
