/*
 * Room database implementation for schema version 1, with four tables: members_info, groups_info,
 * formation_setting_info and formation_result_info. createOpenHelper builds a RoomOpenHelper whose
 * delegate creates and drops those tables and forwards lifecycle events to the registered
 * callbacks. The same delegate checks, on open, that every table still has the expected columns.
 * createInvalidationTracker watches the same four tables, so observers learn of writes to them.
 * The five DAO accessors each create their implementation on first use and return that same
 * instance afterwards, with every DAO sharing this database object. No auto-migrations are
 * declared.
 */
package com.meldatro.apps.teammanager.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.InvalidationTracker;

import dao.FormationDao;
import dao.FormationDao_Impl;
import app.dao.FormationResultDao_Impl;
import app.dao.FormationSettingDao;
import app.dao.FormationSettingDao_Impl;
import app.dao.GroupDao;
import app.dao.GroupDao_Impl;
import app.dao.MemberDao;
import dao.MemberDao_Impl;
import app.dao.ResultDao;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseManager_Impl extends DatabaseManager {

    // Each DAO field is volatile so that the unlocked read in its accessor sees a fully
    // constructed instance published by another thread.
    public volatile MemberDao _memberDao;
    public volatile GroupDao _groupDao;
    public volatile FormationSettingDao _formationSettingDao;
    public volatile ResultDao _formationResultDao;
    public volatile FormationDao _formationDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 given to Delegate is the schema version. The two strings after the delegate are
        // the identity values that Room compares with the one stored in room_master_table, which
        // lets it catch a schema change made without a version bump.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration,
                new RoomOpenHelper.Delegate(1) {
            // IF NOT EXISTS lets this run on a file where a table already exists. Every column is
            // NOT NULL and only timestamp has a default, so inserts must supply every column other
            // than id and timestamp.
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `members_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_id` INTEGER NOT NULL, `group_name` TEXT NOT NULL, `name` TEXT NOT NULL, `phone` TEXT NOT NULL, `grade` REAL NOT NULL, `memo` TEXT NOT NULL, `sort` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `groups_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `sort` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `formation_setting_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `setting_json` TEXT NOT NULL, `timestamp` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `formation_result_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `result_json` TEXT NOT NULL, `timestamp` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored identity must stay identical to the first string passed to
                // RoomOpenHelper below; if they differ on a later open, Room refuses the database.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '84df39f59a82364aecfbc920ae0d0ad9')");
            }

            // Used when migrating destructively: the tables are dropped first, then each callback
            // gets onDestructiveMigration on the emptied database.
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `members_info`");
                _db.execSQL("DROP TABLE IF EXISTS `groups_info`");
                _db.execSQL("DROP TABLE IF EXISTS `formation_setting_info`");
                _db.execSQL("DROP TABLE IF EXISTS `formation_result_info`");
                // mCallbacks may be null, so each forwarding loop checks it first.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase _db) {
                // The database reference and the invalidation tracker are set up before the
                // callbacks run, so a callback's onOpen can already query and notify observers.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's FTS sync triggers before migrating; none of the four tables here
                // is an FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Runs after create or migration. The first table whose columns, foreign keys or
            // indices differ from the expected set returns a failed result describing both shapes,
            // and Room then raises an error instead of opening.
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsMembersInfo = new HashMap<String, TableInfo.Column>(9);
                // Column arguments are name, type affinity, notNull and primary key position; id
                // is position 1 and every other column is 0, and only timestamp carries a default.
                _columnsMembersInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsMembersInfo.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, 1));
                _columnsMembersInfo.put("group_name", new TableInfo.Column("group_name", "TEXT", true, 0, null, 1));
                _columnsMembersInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsMembersInfo.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, 1));
                _columnsMembersInfo.put("grade", new TableInfo.Column("grade", "REAL", true, 0, null, 1));
                _columnsMembersInfo.put("memo", new TableInfo.Column("memo", "TEXT", true, 0, null, 1));
                _columnsMembersInfo.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
                _columnsMembersInfo.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, "CURRENT_TIMESTAMP", 1));
                final HashSet _foreignKeysMembersInfo = new HashSet(0);
                final HashSet _indicesMembersInfo = new HashSet(0);
                final TableInfo _infoMembersInfo = new TableInfo("members_info", _columnsMembersInfo, _foreignKeysMembersInfo, _indicesMembersInfo);
                // Example: a members_info created without the phone column reads back with eight
                // columns, so equals fails and the message lists both Expected and Found.
                final TableInfo _existingMembersInfo = TableInfo.read(_db, "members_info");
                if (!_infoMembersInfo.equals(_existingMembersInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "members_info(com.meldatro.apps.teammanager.room.entity.MemberInfo).\n"
                            + " Expected:\n" + _infoMembersInfo + "\n"
                            + " Found:\n" + _existingMembersInfo);
                }
                final HashMap<String, TableInfo.Column> _columnsGroupsInfo = new HashMap<String, TableInfo.Column>(4);
                _columnsGroupsInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsGroupsInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsGroupsInfo.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
                _columnsGroupsInfo.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, "CURRENT_TIMESTAMP", 1));
                final HashSet _foreignKeysGroupsInfo = new HashSet(0);
                final HashSet _indicesGroupsInfo = new HashSet(0);
                final TableInfo _infoGroupsInfo = new TableInfo("groups_info", _columnsGroupsInfo, _foreignKeysGroupsInfo, _indicesGroupsInfo);
                final TableInfo _existingGroupsInfo = TableInfo.read(_db, "groups_info");
                if (!_infoGroupsInfo.equals(_existingGroupsInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "groups_info(com.meldatro.apps.teammanager.room.entity.GroupInfo).\n"
                            + " Expected:\n" + _infoGroupsInfo + "\n"
                            + " Found:\n" + _existingGroupsInfo);
                }
                final HashMap<String, TableInfo.Column> _columnsFormationSettingInfo = new HashMap<String, TableInfo.Column>(3);
                _columnsFormationSettingInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsFormationSettingInfo.put("setting_json", new TableInfo.Column("setting_json", "TEXT", true, 0, null, 1));
                _columnsFormationSettingInfo.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, "CURRENT_TIMESTAMP", 1));
                final HashSet _foreignKeysFormationSettingInfo = new HashSet(0);
                final HashSet _indicesFormationSettingInfo = new HashSet(0);
                final TableInfo _infoFormationSettingInfo = new TableInfo("formation_setting_info", _columnsFormationSettingInfo, _foreignKeysFormationSettingInfo, _indicesFormationSettingInfo);
                final TableInfo _existingFormationSettingInfo = TableInfo.read(_db, "formation_setting_info");
                if (!_infoFormationSettingInfo.equals(_existingFormationSettingInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "formation_setting_info(com.meldatro.apps.teammanager.room.entity.FormationSettingEntity).\n"
                            + " Expected:\n" + _infoFormationSettingInfo + "\n"
                            + " Found:\n" + _existingFormationSettingInfo);
                }
                final HashMap<String, TableInfo.Column> _columnsFormationResultInfo = new HashMap<String, TableInfo.Column>(3);
                _columnsFormationResultInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsFormationResultInfo.put("result_json", new TableInfo.Column("result_json", "TEXT", true, 0, null, 1));
                _columnsFormationResultInfo.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, "CURRENT_TIMESTAMP", 1));
                final HashSet _foreignKeysFormationResultInfo = new HashSet(0);
                final HashSet _indicesFormationResultInfo = new HashSet(0);
                final TableInfo _infoFormationResultInfo = new TableInfo("formation_result_info", _columnsFormationResultInfo, _foreignKeysFormationResultInfo, _indicesFormationResultInfo);
                final TableInfo _existingFormationResultInfo = TableInfo.read(_db, "formation_result_info");
                if (!_infoFormationResultInfo.equals(_existingFormationResultInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "formation_result_info(com.meldatro.apps.teammanager.room.entity.FormationResultEntity).\n"
                            + " Expected:\n" + _infoFormationResultInfo + "\n"
                            + " Found:\n" + _existingFormationResultInfo);
                }
                // Reached only when all four tables matched their expected definitions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "84df39f59a82364aecfbc920ae0d0ad9", "acd8a7120cc24bfecf2bec2ada188363");
        // The database name comes from the Room builder, and the open callback links SQLite's
        // create, upgrade and open events to the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory taken from the configuration decides the concrete SQLite helper; this method
        // only supplies its settings.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps stay empty because no table has an FTS shadow table and no views are defined;
        // the four names listed are the tables observers can watch.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "members_info","groups_info","formation_setting_info","formation_result_info");
    }

    @Override
    public List getAutoMigrations(Map autoMigrationSpecsMap) {
        // No auto-migrations exist, so the specs map is never read and an empty list comes back.
        return new ArrayList();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation requires; ResultDao
        // is backed by FormationResultDao_Impl.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(MemberDao.class, MemberDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(GroupDao.class, GroupDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(FormationSettingDao.class, FormationSettingDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ResultDao.class, FormationResultDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(FormationDao.class, FormationDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public MemberDao memberDao() {
        // Double-checked locking: once the DAO exists the lock is skipped, and the second null
        // check inside the lock keeps two racing threads from each building a MemberDao_Impl.
        if (_memberDao != null) {
            return _memberDao;
        } else {
            synchronized(this) {
                if(_memberDao == null) {
                    _memberDao = new MemberDao_Impl(this);
                }
                return _memberDao;
            }
        }
    }

    @Override
    public GroupDao groupDao() {
        // Same pattern as memberDao; every accessor locks on this database object, so first-time
        // creation of different DAOs is serialized.
        if (_groupDao != null) {
            return _groupDao;
        } else {
            synchronized(this) {
                if(_groupDao == null) {
                    _groupDao = new GroupDao_Impl(this);
                }
                return _groupDao;
            }
        }
    }

    @Override
    public FormationSettingDao formationSettingDao() {
        if (_formationSettingDao != null) {
            return _formationSettingDao;
        } else {
            synchronized(this) {
                if(_formationSettingDao == null) {
                    _formationSettingDao = new FormationSettingDao_Impl(this);
                }
                return _formationSettingDao;
            }
        }
    }

    @Override
    public ResultDao resultDao() {
        // Stored in _formationResultDao and built as FormationResultDao_Impl even though the
        // accessor is named resultDao.
        if (_formationResultDao != null) {
            return _formationResultDao;
        } else {
            synchronized(this) {
                if(_formationResultDao == null) {
                    _formationResultDao = new FormationResultDao_Impl(this);
                }
                return _formationResultDao;
            }
        }
    }

    @Override
    public FormationDao formationDao() {
        // As with the other accessors, the DAO is created at most once per database instance and
        // receives this database to run its queries.
        if (_formationDao != null) {
            return _formationDao;
        } else {
            synchronized(this) {
                if(_formationDao == null) {
                    _formationDao = new FormationDao_Impl(this);
                }
                return _formationDao;
            }
        }
    }
}
