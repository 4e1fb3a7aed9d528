/*
 * Keeps the version of the stored airport list in the Manifest table of the Room database.
 * insertManifest writes a row inside a transaction, using an insertion adapter built once in the
 * constructor. getManifest reads one row back, or returns null when the table is empty.
 */
package flight.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.table.ManifestTable;

import java.util.Collections;
import java.util.List;

/**
 * Room-style implementation of ManifestDao over the Manifest table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ManifestDaoImpl implements ManifestDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ManifestTable> __insertionAdapterOfManifestTable;

  public ManifestDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfManifestTable = new EntityInsertionAdapter<ManifestTable>(__db) {
      @Override
      public String createQuery() {
        // Unlike the airport insert, the id is bound as given, with no nullif, so an id of 0 is
        // stored as 0; OR REPLACE overwrites the row that has that id.
        return "INSERT OR REPLACE INTO `Manifest` (`id`,`flight_airport_version`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ManifestTable value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFlightAirportVersion());
      }
    };
  }

  @Override
  public void insertManifest(final ManifestTable manifest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfManifestTable.insert(manifest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ManifestTable getManifest() {
    // There is no WHERE clause, so whichever single row SQLite returns first is used; the method
    // relies on the table holding one row.
    final String _sql = "SELECT * FROM Manifest LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFlightAirportVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_airport_version");
      final ManifestTable _result;
      if(_cursor.moveToFirst()) {
        _result = new ManifestTable(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfFlightAirportVersion));
      } else {
        // An empty table gives null, for example before any version has been stored.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
