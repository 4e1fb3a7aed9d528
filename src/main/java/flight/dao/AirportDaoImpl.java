/*
 * Stores airports and looks up airports and airlines in the device's Room database. The
 * constructor builds one insertion adapter, and insertAirports reuses it for every batch. Each
 * lookup runs its own one-row query, maps the columns by name into an AirportTable or
 * AirlineTable, and returns null when nothing matches. All three methods share the RoomDatabase
 * passed in, and each checks that it is not inside a suspending transaction before using it.
 */
package flight.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.table.AirlineTable;
import app.table.AirportTable;

import java.util.Collections;
import java.util.List;

/**
 * Room-style implementation of AirportDao over the Airport and Airline tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AirportDaoImpl implements AirportDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AirportTable> __insertionAdapterOfAirportTable;

  public AirportDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // An id of 0 lets SQLite assign the next id, because the column is AUTOINCREMENT.
    this.__insertionAdapterOfAirportTable = new EntityInsertionAdapter<AirportTable>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row whose key clashes with a stored row replaces that row instead of
        // failing, so loading the same airports again updates them rather than throwing.
        return "INSERT OR REPLACE INTO `Airport` (`id`,`code`,`en_name`,`en_location`,`zh_name`,`zh_location`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AirportTable value) {
        // The bind order must match the column list in createQuery: index 1 is id, then code, the
        // English name and location, then the Chinese name and location.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getCode());
        stmt.bindString(3, value.getEnName());
        stmt.bindString(4, value.getEnLocation());
        stmt.bindString(5, value.getZhName());
        stmt.bindString(6, value.getZhLocation());
      }
    };
  }

  @Override
  public void insertAirports(final List<AirportTable> airports) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in as one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row already inserted, so a batch is never stored
    // in part.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAirportTable.insert(airports);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AirportTable getAirport(final String code) {
    final String _sql = "SELECT * FROM Airport WHERE code = ? LIMIT 1";
    // The statement has one bind slot, for the code. It is taken from Room's shared pool and must
    // be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, code);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read; a column missing from
      // the table throws here rather than giving wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
      final int _cursorIndexOfEnLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "en_location");
      final int _cursorIndexOfZhName = CursorUtil.getColumnIndexOrThrow(_cursor, "zh_name");
      final int _cursorIndexOfZhLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "zh_location");
      final AirportTable _result;
      // LIMIT 1 means at most one row comes back; an unknown code leaves the cursor empty and the
      // method returns null.
      if(_cursor.moveToFirst()) {
        _result = new AirportTable(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfCode),
            _cursor.getString(_cursorIndexOfEnName), _cursor.getString(_cursorIndexOfEnLocation),
            _cursor.getString(_cursorIndexOfZhName), _cursor.getString(_cursorIndexOfZhLocation));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement run even when mapping throws, so neither is
      // left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AirlineTable getAirline(final String iataCode) {
    // Follows the same steps as getAirport, keyed on the iata_code column; digit_code is read as
    // an int, while the other codes are read as strings.
    final String _sql = "SELECT * FROM Airline WHERE iata_code = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, iataCode);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIataCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iata_code");
      final int _cursorIndexOfIcaoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "icao_code");
      final int _cursorIndexOfDigitCode = CursorUtil.getColumnIndexOrThrow(_cursor, "digit_code");
      final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
      final int _cursorIndexOfEnLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "en_location");
      final int _cursorIndexOfHkName = CursorUtil.getColumnIndexOrThrow(_cursor, "hk_name");
      final int _cursorIndexOfHkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "hk_location");
      final AirlineTable _result;
      if(_cursor.moveToFirst()) {
        _result = new AirlineTable(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfIataCode),
            _cursor.getString(_cursorIndexOfIcaoCode), _cursor.getInt(_cursorIndexOfDigitCode),
            _cursor.getString(_cursorIndexOfEnName), _cursor.getString(_cursorIndexOfEnLocation),
            _cursor.getString(_cursorIndexOfHkName), _cursor.getString(_cursorIndexOfHkLocation));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column here is read and written as an int or a
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
