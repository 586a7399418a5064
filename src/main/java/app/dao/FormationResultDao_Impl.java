/*
 * Implements ResultDao over the formation_result_info table of a Room database. The constructor
 * builds three adapters that map a FormationResultEntity onto SQL parameters, and the insert and
 * delete methods each wrap one adapter call in a transaction of their own. getAllResults runs a
 * plain query and builds entities column by column, turning the stored timestamp back into a Date
 * through the same Converters instance used when binding.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.meldatro.apps.teammanager.room.entity.FormationResultEntity;

import com.meldatro.apps.teammanager.room.entity.Converters;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FormationResultDao_Impl implements ResultDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<FormationResultEntity> __insertionAdapterOfFormationResultEntity;

  public final EntityDeletionOrUpdateAdapter<FormationResultEntity> __deletionAdapterOfFormationResultEntity;

  public final EntityDeletionOrUpdateAdapter<FormationResultEntity> __updateAdapterOfFormationResultEntity;

  // Used in both directions: dateToTimestamp when binding the timestamp column and fromTimestamp
  // when reading it back.
  public final Converters __converters = new Converters();

  public FormationResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFormationResultEntity = new EntityInsertionAdapter<FormationResultEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif sends an id of 0 as NULL and any other id unchanged, e.g. 0 becomes NULL and 7
        // stays 7; OR ABORT makes a constraint conflict fail the statement with an exception
        // rather than replace the row.
        return "INSERT OR ABORT INTO `formation_result_info` (`id`,`result_json`,`timestamp`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          FormationResultEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getResultJson());
        // A timestamp the converter maps to null is stored as SQL NULL, because bindLong takes a
        // primitive long and cannot accept a null Long.
        final Long _tmp = __converters.dateToTimestamp(entity.getTimestamp());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfFormationResultEntity = new EntityDeletionOrUpdateAdapter<FormationResultEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `formation_result_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          FormationResultEntity entity) {
        // Only the id is bound, so a row is removed by key alone and the entity's other fields
        // play no part; an id with no row deletes nothing.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfFormationResultEntity = new EntityDeletionOrUpdateAdapter<FormationResultEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `formation_result_info` SET `id` = ?,`result_json` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          FormationResultEntity entity) {
        // The entity's id fills both the SET and WHERE slots (parameters 1 and 4), so the row is
        // matched by its current id and the key itself does not change.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getResultJson());
        final Long _tmp = __converters.dateToTimestamp(entity.getTimestamp());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        statement.bindLong(4, entity.getId());
      }
    };
  }

  // Empty because Converters is created directly in the __converters field rather than supplied by
  // the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Long insertResult(final FormationResultEntity result) {
    // Rejects a call made inside a Room suspending transaction before this blocking transaction
    // starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is the row id that SQLite reports for this insert.
      final Long _result = __insertionAdapterOfFormationResultEntity.insertAndReturnId(result);
      // Reached only when the insert returns normally. endTransaction in finally runs either way.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResult(final FormationResultEntity result) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's id and runs the DELETE; the count of rows it removed is
      // discarded.
      __deletionAdapterOfFormationResultEntity.handle(result);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FormationResultEntity> getAllResults() {
    // Newest timestamp first; an empty table yields an empty list, not null.
    final String _sql = "select * from formation_result_info order by timestamp desc";
    // Zero bind arguments; the pooled query object is given back by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfResultJson = CursorUtil.getColumnIndexOrThrow(_cursor, "result_json");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<FormationResultEntity> _result = new ArrayList<FormationResultEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FormationResultEntity _item;
        _item = new FormationResultEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpResultJson;
        _tmpResultJson = _cursor.getString(_cursorIndexOfResultJson);
        _item.setResultJson(_tmpResultJson);
        final Long _tmpTimestamp;
        // A SQL NULL timestamp is passed to the converter as a null Long, since getLong returns a
        // primitive and could not express it.
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final Date _tmp;
        _tmp = __converters.fromTimestamp(_tmpTimestamp);
        // The entity needs a non-null Date, so a row whose timestamp converts to null aborts the
        // whole read with IllegalStateException; the finally block still closes the cursor.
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
}
