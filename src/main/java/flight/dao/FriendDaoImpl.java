/*
 * Saves, changes, removes and lists the user's friends in the FriendList table of the Room
 * database. The constructor prepares three adapters, one for each kind of write, and insert and
 * update share bindAll so both write the nine columns in the same order. Each write method wraps
 * its adapter call in its own transaction. getAll reads every row back into FriendListTable
 * objects and keeps phone and email null where the column is NULL.
 */
package flight.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.table.FriendListTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style implementation of FriendDao over the FriendList table; rows are keyed by their text
 * id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FriendDaoImpl implements FriendDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FriendListTable> __insertionAdapterOfFriendListTable;

  private final EntityDeletionOrUpdateAdapter<FriendListTable> __deletionAdapterOfFriendListTable;

  private final EntityDeletionOrUpdateAdapter<FriendListTable> __updateAdapterOfFriendListTable;

  public FriendDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFriendListTable = new EntityInsertionAdapter<FriendListTable>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, inserting a friend whose id is already stored overwrites that row
        // instead of failing, so insert also works as an upsert.
        return "INSERT OR REPLACE INTO `FriendList` (`id`,`surname`,`givenName`,`hkid`,`gender`,`dob`,`relationship`,`phone`,`email`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FriendListTable value) {
        bindAll(stmt, value);
      }
    };
    this.__deletionAdapterOfFriendListTable = new EntityDeletionOrUpdateAdapter<FriendListTable>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so a friend is deleted by id alone; the other fields of the object
        // passed in do not matter.
        return "DELETE FROM `FriendList` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FriendListTable value) {
        stmt.bindString(1, value.getId());
      }
    };
    this.__updateAdapterOfFriendListTable = new EntityDeletionOrUpdateAdapter<FriendListTable>(__db) {
      @Override
      public String createQuery() {
        // The statement has ten slots: the nine values from bindAll, then the id again for the
        // WHERE clause. Because SET and WHERE use the same id, an update cannot change a friend's
        // id, and a friend whose id is not stored changes no row. OR ABORT makes a constraint
        // violation fail this statement.
        return "UPDATE OR ABORT `FriendList` SET `id` = ?,`surname` = ?,`givenName` = ?,`hkid` = ?,`gender` = ?,`dob` = ?,`relationship` = ?,`phone` = ?,`email` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FriendListTable value) {
        bindAll(stmt, value);
        // Slot 10 is the WHERE id; left unbound it would be NULL, and no row would match.
        stmt.bindString(10, value.getId());
      }
    };
  }

  // Binds the nine columns in table order; phone and email are the only nullable ones.
  private static void bindAll(SupportSQLiteStatement stmt, FriendListTable value) {
    stmt.bindString(1, value.getId());
    stmt.bindString(2, value.getSurname());
    stmt.bindString(3, value.getGivenName());
    stmt.bindString(4, value.getHkid());
    stmt.bindString(5, value.getGender());
    stmt.bindString(6, value.getDob());
    // relationship is stored as an integer column, and getAll reads it back with getInt.
    stmt.bindLong(7, value.getRelationship());
    // A missing phone or email is written as SQL NULL, and getAll turns it back into null.
    if (value.getPhone() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getPhone());
    }
    if (value.getEmail() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getEmail());
    }
  }

  @Override
  public void insert(final FriendListTable friend) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the adapter call returns, so a failed insert is
    // rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFriendListTable.insert(friend);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FriendListTable friend) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were deleted, but that count is dropped, so deleting an
      // unknown friend fails silently.
      __deletionAdapterOfFriendListTable.handle(friend);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FriendListTable friend) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows is dropped too, so updating a friend that was never inserted
      // does nothing and reports nothing.
      __updateAdapterOfFriendListTable.handle(friend);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FriendListTable> getAll() {
    // The query has no ORDER BY, so rows come back in whatever order SQLite returns them; a caller
    // that needs an order must sort the list.
    final String _sql = "SELECT * FROM FriendList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
      final int _cursorIndexOfGivenName = CursorUtil.getColumnIndexOrThrow(_cursor, "givenName");
      final int _cursorIndexOfHkid = CursorUtil.getColumnIndexOrThrow(_cursor, "hkid");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
      final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      // The list is sized to the row count up front; an empty table gives an empty list, never
      // null.
      final List<FriendListTable> _result = new ArrayList<FriendListTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Only phone and email are checked with isNull; the other columns are read directly.
        final String _tmpPhone = _cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone);
        final String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
        _result.add(new FriendListTable(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfSurname),
            _cursor.getString(_cursorIndexOfGivenName), _cursor.getString(_cursorIndexOfHkid),
            _cursor.getString(_cursorIndexOfGender), _cursor.getString(_cursorIndexOfDob),
            _cursor.getInt(_cursorIndexOfRelationship), _tmpPhone, _tmpEmail));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed: relationship is an int and every other column is a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
