/*
 * Implements GroupDao over the groups_info table and, for member moves and deletes, the
 * members_info table. Entity inserts, updates and deletes go through adapters that bind a
 * GroupInfo's fields, while the three bulk statements are SharedSQLiteStatement objects acquired,
 * bound, run and released around each call. Every write opens its own transaction; the two
 * combined deletes wrap the interface's default bodies in an outer transaction, so the inner
 * transactions nest inside it. Timestamps pass through the Converters instance as Long values when
 * bound and are turned back into Date when getAllGroups reads rows.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.meldatro.apps.teammanager.room.entity.Converters;

import android.database.Cursor;

import com.meldatro.apps.teammanager.room.entity.GroupInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupDao_Impl implements GroupDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<GroupInfo> __insertionAdapterOfGroupInfo;

  public final EntityDeletionOrUpdateAdapter<GroupInfo> __deletionAdapterOfGroupInfo;

  public final EntityDeletionOrUpdateAdapter<GroupInfo> __updateAdapterOfGroupInfo;

  public final SharedSQLiteStatement __preparedStmtOfReassignMembers;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllGroups;

  public final SharedSQLiteStatement __preparedStmtOfDeleteMembersByGroup;

  public final Converters __converters = new Converters();

  public GroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupInfo = new EntityInsertionAdapter<GroupInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif stores id 0 as NULL and keeps any other id; OR ABORT turns a constraint conflict
        // into an exception.
        return "INSERT OR ABORT INTO `groups_info` (`id`,`name`,`sort`,`timestamp`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, GroupInfo entity) {
        // Indexes follow the INSERT column list: 1 id, 2 name, 3 sort, 4 timestamp.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getSort());
        final Long _tmp = __converters.dateToTimestamp(entity.getTimestamp());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
      }
    };
    this.__deletionAdapterOfGroupInfo = new EntityDeletionOrUpdateAdapter<GroupInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `groups_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, GroupInfo entity) {
        // Rows are matched by id only; name, sort and timestamp are ignored when deleting.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfGroupInfo = new EntityDeletionOrUpdateAdapter<GroupInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `groups_info` SET `id` = ?,`name` = ?,`sort` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, GroupInfo entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getSort());
        final Long _tmp = __converters.dateToTimestamp(entity.getTimestamp());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        // Parameter 5 repeats the id for the WHERE clause, so the row is located by the id it
        // already has.
        statement.bindLong(5, entity.getId());
      }
    };
    this.__preparedStmtOfReassignMembers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every member of the given group moves to group 1 with sort reset to 0 and its timestamp
        // set to SQLite's current date and time.
        final String _query = "update members_info set group_id = 1, sort = 0, timestamp = DATETIME('NOW') where group_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllGroups = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears groups_info only; rows in members_info are left as they are.
        final String _query = "DELETE FROM groups_info";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMembersByGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes members_info rows by group id without touching groups_info.
        final String _query = "DELETE FROM members_info where group_id = ?";
        return _query;
      }
    };
  }

  // Empty because the Converters instance is built by this class's own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Long insertGroup(final GroupInfo groupInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfGroupInfo.insertAndReturnId(groupInfo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void reassignMembers(final long id) {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is reused across calls: acquire hands it out, and the outer finally
    // releases it even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfReassignMembers.acquire();
    // Bound before the transaction opens; the id fills the group_id in the WHERE clause.
    _stmt.bindLong(1, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfReassignMembers.release(_stmt);
    }
  }

  @Override
  public void updateGroup(final GroupInfo groupInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id with no matching row updates nothing and raises no error, since the affected-row
      // count is discarded.
      __updateAdapterOfGroupInfo.handle(groupInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateGroups(final List<GroupInfo> groups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are updated inside this one transaction, so if any update throws, none of the
      // batch is kept.
      __updateAdapterOfGroupInfo.handleMultiple(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllGroups() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGroups.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllGroups.release(_stmt);
    }
  }

  @Override
  public void deleteMembersByGroup(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMembersByGroup.acquire();
    _stmt.bindLong(1, id);
    try {
      __db.beginTransaction();
      try {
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
  public void deleteGroup(final GroupInfo groupInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Delete is by the entity's id, so only getId matters on the argument.
      __deletionAdapterOfGroupInfo.handle(groupInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGroupAndMembers(final GroupInfo groupInfo) {
    // The default body's two calls run in one transaction, marked successful only if both return
    // normally.
    __db.beginTransaction();
    try {
      // Each inner method begins a nested transaction on the same connection; if deleteGroup
      // throws after the members were deleted, the outer transaction ends unmarked and the member
      // deletions are rolled back too.
      GroupDao.super.deleteGroupAndMembers(groupInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGroupKeepingMembers(final GroupInfo groupInfo) {
    // reassignMembers and deleteGroup run in one transaction, marked successful only if neither throws.
    __db.beginTransaction();
    try {
      // For group 5, its members are first moved to group 1 and only then is row 5 removed; if the
      // delete fails, the members' move is undone as well.
      GroupDao.super.deleteGroupKeepingMembers(groupInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GroupInfo> getAllGroups() {
    // Higher sort values come first and equal sorts list the earlier timestamp first; e.g. sort 2
    // precedes sort 0, and two groups with sort 0 appear oldest first.
    final String _sql = "select * from groups_info order by sort desc, timestamp asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<GroupInfo> _result = new ArrayList<GroupInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GroupInfo _item;
        _item = new GroupInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final Date _tmp;
        _tmp = __converters.fromTimestamp(_tmpTimestamp);
        // A row whose timestamp converts to null stops the read with IllegalStateException, after
        // which finally still closes the cursor and releases the query.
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
