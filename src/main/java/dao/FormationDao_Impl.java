/*
 * Room's implementation of an interface with no methods. It only holds the database and needs no
 * type converters.
 */
package dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FormationDao_Impl implements FormationDao {
  public final RoomDatabase __db;

  public FormationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
