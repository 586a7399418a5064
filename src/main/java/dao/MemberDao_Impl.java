/*
 * Room's implementation of MemberDao over members_info. Writes go through adapters built once in
 * the constructor, for insert, delete by id and update by id, plus a shared statement that deletes
 * a group's members. Each write runs in its own transaction. Reads acquire a pooled
 * RoomSQLiteQuery, run it through DBUtil and map each cursor row to a MemberInfo, converting the
 * timestamp through Converters. Every method first checks that it is not inside a suspending
 * transaction, and cursors and statements are released in finally blocks even when a read throws.
 */
package dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.MemberDao;

import com.meldatro.apps.teammanager.room.entity.Converters;

import android.database.Cursor;

import com.meldatro.apps.teammanager.room.entity.MemberInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MemberDao_Impl implements MemberDao {
  public final RoomDatabase __db;

  // One adapter serves both the single insert and the list insert, so both use the same SQL.
  public final EntityInsertionAdapter<MemberInfo> __insertionAdapterOfMemberInfo;

  public final EntityDeletionOrUpdateAdapter<MemberInfo> __deletionAdapterOfMemberInfo;

  public final EntityDeletionOrUpdateAdapter<MemberInfo> __updateAdapterOfMemberInfo;

  public final SharedSQLiteStatement __preparedStmtOfDeleteMembersByGroup;

  // Shared by all three adapters and by the read path, for the timestamp column only.
  public final Converters __converters = new Converters();

  public MemberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMemberInfo = new EntityInsertionAdapter<MemberInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif lets id 0 mean "assign a new id". A nonzero id that already exists aborts.
        return "INSERT OR ABORT INTO `members_info` (`id`,`group_id`,`group_name`,`name`,`phone`,`grade`,`memo`,`sort`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MemberInfo entity) {
        // Bind indexes follow the column list in createQuery: 1 is id, 9 is timestamp. Reordering
        // either one alone shifts every value into the wrong column.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGroupId());
        // bindString rejects null, so group name, name, phone and memo must be non-null before an
        // insert.
        statement.bindString(3, entity.getGroupName());
        statement.bindString(4, entity.getName());
        statement.bindString(5, entity.getPhone());
        // Stored as a double but read back with getFloat, so grades come back with float
        // precision.
        statement.bindDouble(6, entity.getGrade());
        statement.bindString(7, entity.getMemo());
        statement.bindLong(8, entity.getSort());
        final Long _tmp = __converters.dateToTimestamp(entity.getTimestamp());
        // A null timestamp is stored as NULL, but getMembersByGroup throws when it reads such a
        // row.
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
      }
    };
    this.__deletionAdapterOfMemberInfo = new EntityDeletionOrUpdateAdapter<MemberInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `members_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MemberInfo entity) {
        // Only the id is used; a member whose id has no row deletes nothing and raises no error.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfMemberInfo = new EntityDeletionOrUpdateAdapter<MemberInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `members_info` SET `id` = ?,`group_id` = ?,`group_name` = ?,`name` = ?,`phone` = ?,`grade` = ?,`memo` = ?,`sort` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MemberInfo entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGroupId());
        statement.bindString(3, entity.getGroupName());
        statement.bindString(4, entity.getName());
        statement.bindString(5, entity.getPhone());
        statement.bindDouble(6, entity.getGrade());
        statement.bindString(7, entity.getMemo());
        statement.bindLong(8, entity.getSort());
        final Long _tmp = __converters.dateToTimestamp(entity.getTimestamp());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
        // WHERE uses the same id as SET, so a member's id never changes through this update.
        statement.bindLong(10, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteMembersByGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches members_info only. The groups_info row for this id is left in place.
        final String _query = "DELETE FROM members_info where group_id = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertMembers(final List<MemberInfo> members) {
    // Fails fast if a blocking call is made inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All members go in one transaction: one failing insert leaves none of them stored.
      final List<Long> _result = __insertionAdapterOfMemberInfo.insertAndReturnIdsList(members);
      __db.setTransactionSuccessful();
      // One row id per member, in the same order as the input list.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long insertMember(final MemberInfo member) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite gave the row, which for an id of 0 is a newly assigned one.
      final Long _result = __insertionAdapterOfMemberInfo.insertAndReturnId(member);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMember(final MemberInfo member) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows is dropped, so updating a member that has no row is silent.
      __updateAdapterOfMemberInfo.handle(member);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMembers(final List<MemberInfo> members) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every member in the list is updated by its own id. An empty list changes nothing.
      __updateAdapterOfMemberInfo.handleMultiple(members);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMember(final MemberInfo member) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs in its own transaction even though it is a single statement, the same as the other
      // writes.
      __deletionAdapterOfMemberInfo.handle(member);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMembersByGroup(final long groupId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls. It is bound before the transaction starts and
    // released in the outer finally, even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMembersByGroup.acquire();
    _stmt.bindLong(1, groupId);
    try {
      __db.beginTransaction();
      try {
        // The number of deleted rows is ignored; a group with no members passes without error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteMembersByGroup.release(_stmt);
    }
  }

  @Override
  public List<MemberInfo> getMembersByGroup(final long groupId) {
    // Higher sort first. Members with equal sort come oldest first.
    final String _sql = "select * from members_info where group_id = ? order by sort desc, timestamp asc";
    // Pooled statement with one argument slot, given back in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop; a missing column throws before any row
      // is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // Sized from the row count, so the list does not grow while it is filled.
      final List<MemberInfo> _result = new ArrayList<MemberInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MemberInfo _item;
        _item = new MemberInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.setGroupName(_tmpGroupName);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.setPhone(_tmpPhone);
        final float _tmpGrade;
        _tmpGrade = _cursor.getFloat(_cursorIndexOfGrade);
        _item.setGrade(_tmpGrade);
        final String _tmpMemo;
        _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
        _item.setMemo(_tmpMemo);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final Long _tmpTimestamp;
        // Checked first because getLong returns 0 for NULL, and 0 would silently become the epoch
        // date.
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final Date _tmp;
        _tmp = __converters.fromTimestamp(_tmpTimestamp);
        // A member whose Date converts to null aborts the whole list.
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
  public int countMembers(final long groupId) {
    // count(*) always returns one row. The moveToFirst fallback of 0 covers only a cursor that is
    // somehow empty.
    final String _sql = "select count(*) from members_info where group_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
