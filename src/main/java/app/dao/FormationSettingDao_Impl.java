/*
 * Implements FormationSettingDao on the formation_setting_info table, mapping
 * FormationSettingEntity to and from its id, setting_json and timestamp columns. Three adapters
 * built in the constructor hold the INSERT, DELETE and UPDATE text and bind an entity's fields;
 * insertSetting and deleteSetting each run one adapter inside a transaction they open and close.
 * getAllSettings reads rows newest first and rebuilds each timestamp as a Date with the same
 * Converters object used for binding.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.meldatro.apps.teammanager.room.entity.FormationSettingEntity;

import com.meldatro.apps.teammanager.room.entity.Converters;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FormationSettingDao_Impl implements FormationSettingDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<FormationSettingEntity> __insertionAdapterOfFormationSettingEntity;

  public final EntityDeletionOrUpdateAdapter<FormationSettingEntity> __deletionAdapterOfFormationSettingEntity;

  public final EntityDeletionOrUpdateAdapter<FormationSettingEntity> __updateAdapterOfFormationSettingEntity;

  // Shared by binding (dateToTimestamp) and reading (fromTimestamp), so both directions use one
  // conversion.
  public final Converters __converters = new Converters();

  public FormationSettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFormationSettingEntity = new EntityInsertionAdapter<FormationSettingEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is sent as NULL through nullif while other ids go in unchanged, e.g. 12 stays
        // 12; under OR ABORT a constraint conflict throws instead of replacing the row.
        return "INSERT OR ABORT INTO `formation_setting_info` (`id`,`setting_json`,`timestamp`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          FormationSettingEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getSettingJson());
        // When the converter returns null the column gets SQL NULL, because bindLong cannot take a
        // null Long.
        final Long _tmp = __converters.dateToTimestamp(entity.getTimestamp());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfFormationSettingEntity = new EntityDeletionOrUpdateAdapter<FormationSettingEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `formation_setting_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          FormationSettingEntity entity) {
        // Deletion keys on id alone; an id matching no row removes nothing and raises no error.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfFormationSettingEntity = new EntityDeletionOrUpdateAdapter<FormationSettingEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `formation_setting_info` SET `id` = ?,`setting_json` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          FormationSettingEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getSettingJson());
        final Long _tmp = __converters.dateToTimestamp(entity.getTimestamp());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        // Parameter 4 repeats the entity's id for the WHERE clause, so the row is found by the id
        // it already has.
        statement.bindLong(4, entity.getId());
      }
    };
  }

  // Empty since Converters is instantiated by this class's own field, not provided by the
  // database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<FormationSettingEntity> getAllSettings() {
    // Rows come back newest timestamp first; with no rows the method returns an empty list.
    final String _sql = "select * from formation_setting_info order by timestamp desc";
    // Zero bind arguments; release in the finally block returns the pooled query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Rejects calls made inside a Room suspending transaction, since this read blocks the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSettingJson = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_json");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<FormationSettingEntity> _result = new ArrayList<FormationSettingEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FormationSettingEntity _item;
        _item = new FormationSettingEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpSettingJson;
        _tmpSettingJson = _cursor.getString(_cursorIndexOfSettingJson);
        _item.setSettingJson(_tmpSettingJson);
        final Long _tmpTimestamp;
        // getLong returns a primitive long and cannot report NULL, so the null case is handled
        // first.
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final Date _tmp;
        _tmp = __converters.fromTimestamp(_tmpTimestamp);
        // The entity requires a Date, so a timestamp that converts to null fails the whole call
        // with IllegalStateException; the cursor is still closed by finally.
        if (_tmp == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          _item.setTimestamp(_tmp);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long insertSetting(final FormationSettingEntity setting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted row.
      final Long _result = __insertionAdapterOfFormationSettingEntity.insertAndReturnId(setting);
      // Skipped if the insert throws. endTransaction still runs in finally.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSetting(final FormationSettingEntity setting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows deleted by handle is discarded, so callers cannot tell whether a row
      // matched.
      __deletionAdapterOfFormationSettingEntity.handle(setting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
