/*
 * Implements AppDatabase in the form Room expects of its concrete class. It supplies the open
 * helper that creates, validates and opens the schema-version-3 file, the invalidation tracker
 * over its four tables, table clearing, and lazily created DAO implementations. On a new file the
 * RoomOpenHelper delegate creates the tables and then runs the registered callbacks, such as
 * AppDatabase's seeding callback. On every open it records the connection and starts invalidation
 * tracking before calling the callbacks. Each DAO is built with this database, so all of them
 * share its connection and tracker.
 */
package com.pelmero.hlinsurance.system.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import flight.dao.AirportDao;
import flight.dao.AirportDaoImpl;
import flight.dao.FriendDao;
import flight.dao.FriendDaoImpl;
import flight.dao.ManifestDao;
import flight.dao.ManifestDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO is created on first request and then reused; volatile for the unlocked first read in
  // the accessors.
  private volatile AirportDao airportDao;

  private volatile FriendDao friendDao;

  private volatile ManifestDao manifestDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(3) gives the schema version, so a stored file at a lower version runs the
    // registered migrations. The two hashes at the end are the identity and legacy hashes that
    // RoomOpenHelper compares with room_master_table to spot a schema that changed without a
    // version change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These definitions must stay identical to the TableInfo built in onValidateSchema, and
        // the FriendList one also to Migration2To3's target table, or validation fails on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Manifest` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `flight_airport_version` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Airport` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT NOT NULL, `en_name` TEXT NOT NULL, `en_location` TEXT NOT NULL, `zh_name` TEXT NOT NULL, `zh_location` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Airline` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `iata_code` TEXT NOT NULL, `icao_code` TEXT NOT NULL, `digit_code` INTEGER NOT NULL, `en_name` TEXT NOT NULL, `en_location` TEXT NOT NULL, `hk_name` TEXT NOT NULL, `hk_location` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FriendList` (`id` TEXT NOT NULL, `surname` TEXT NOT NULL, `givenName` TEXT NOT NULL, `hkid` TEXT NOT NULL, `gender` TEXT NOT NULL, `dob` TEXT NOT NULL, `relationship` INTEGER NOT NULL, `phone` TEXT, `email` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores this schema's identity hash in the fixed row that Room reads; it must equal the
        // first hash passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f971db80e87d473e546a70ef8898b12')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migrations: drops all four tables, then notifies each registered
        // callback.
        _db.execSQL("DROP TABLE IF EXISTS `Manifest`");
        _db.execSQL("DROP TABLE IF EXISTS `Airport`");
        _db.execSQL("DROP TABLE IF EXISTS `Airline`");
        _db.execSQL("DROP TABLE IF EXISTS `FriendList`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and invalidation tracking is set up before the callbacks run,
        // so they find the database ready to use.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected TableInfo for each table in turn and compares it with what SQLite
      // reports. The first mismatch returns false with the expected and found text, which Room
      // raises as an error when opening. Each Column takes the name, the type, a not-null flag,
      // the primary key position (1 for id, 0 otherwise) and the default value.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsManifest = new HashMap<String, TableInfo.Column>(2);
        _columnsManifest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManifest.put("flight_airport_version", new TableInfo.Column("flight_airport_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManifest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesManifest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoManifest = new TableInfo("Manifest", _columnsManifest, _foreignKeysManifest, _indicesManifest);
        final TableInfo _existingManifest = TableInfo.read(_db, "Manifest");
        if (!_infoManifest.equals(_existingManifest)) {
          return new RoomOpenHelper.ValidationResult(false, "Manifest(com.pelmero.hlinsurance.domain.database.ManifestTable).\n"
                  + " Expected:\n" + _infoManifest + "\n"
                  + " Found:\n" + _existingManifest);
        }
        final HashMap<String, TableInfo.Column> _columnsAirport = new HashMap<String, TableInfo.Column>(6);
        _columnsAirport.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirport.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirport.put("en_name", new TableInfo.Column("en_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirport.put("en_location", new TableInfo.Column("en_location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirport.put("zh_name", new TableInfo.Column("zh_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirport.put("zh_location", new TableInfo.Column("zh_location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAirport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAirport = new TableInfo("Airport", _columnsAirport, _foreignKeysAirport, _indicesAirport);
        final TableInfo _existingAirport = TableInfo.read(_db, "Airport");
        if (!_infoAirport.equals(_existingAirport)) {
          return new RoomOpenHelper.ValidationResult(false, "Airport(com.pelmero.hlinsurance.domain.database.AirportTable).\n"
                  + " Expected:\n" + _infoAirport + "\n"
                  + " Found:\n" + _existingAirport);
        }
        final HashMap<String, TableInfo.Column> _columnsAirline = new HashMap<String, TableInfo.Column>(8);
        _columnsAirline.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirline.put("iata_code", new TableInfo.Column("iata_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirline.put("icao_code", new TableInfo.Column("icao_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirline.put("digit_code", new TableInfo.Column("digit_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirline.put("en_name", new TableInfo.Column("en_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirline.put("en_location", new TableInfo.Column("en_location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirline.put("hk_name", new TableInfo.Column("hk_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirline.put("hk_location", new TableInfo.Column("hk_location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirline = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAirline = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAirline = new TableInfo("Airline", _columnsAirline, _foreignKeysAirline, _indicesAirline);
        final TableInfo _existingAirline = TableInfo.read(_db, "Airline");
        if (!_infoAirline.equals(_existingAirline)) {
          return new RoomOpenHelper.ValidationResult(false, "Airline(com.pelmero.hlinsurance.domain.database.AirlineTable).\n"
                  + " Expected:\n" + _infoAirline + "\n"
                  + " Found:\n" + _existingAirline);
        }
        final HashMap<String, TableInfo.Column> _columnsFriendList = new HashMap<String, TableInfo.Column>(9);
        _columnsFriendList.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendList.put("surname", new TableInfo.Column("surname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendList.put("givenName", new TableInfo.Column("givenName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendList.put("hkid", new TableInfo.Column("hkid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendList.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendList.put("dob", new TableInfo.Column("dob", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendList.put("relationship", new TableInfo.Column("relationship", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // phone and email are the only nullable columns, matching their missing NOT NULL in the
        // CREATE statement.
        _columnsFriendList.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendList.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFriendList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFriendList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFriendList = new TableInfo("FriendList", _columnsFriendList, _foreignKeysFriendList, _indicesFriendList);
        final TableInfo _existingFriendList = TableInfo.read(_db, "FriendList");
        if (!_infoFriendList.equals(_existingFriendList)) {
          return new RoomOpenHelper.ValidationResult(false, "FriendList(com.pelmero.hlinsurance.domain.database.FriendListTable).\n"
                  + " Expected:\n" + _infoFriendList + "\n"
                  + " Found:\n" + _existingFriendList);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1f971db80e87d473e546a70ef8898b12", "d8942d4ebac58b1ced795a1e38c634d0");
    // The helper opens the configured file name and sends create, upgrade and open events to the
    // RoomOpenHelper above; the factory chosen in the builder supplies the SQLite implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so only the four table names are tracked for change
    // notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Manifest","Airport","Airline","FriendList");
  }

  // Required by RoomDatabase; empties all four tables in one transaction.
  @Override
  public void clearAllTables() {
    // With allowMainThreadQueries, which AppDatabase's builder sets, this check does not throw.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes commit together or not at all; if setTransactionSuccessful is not
      // reached, endTransaction in finally rolls them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Manifest`");
      _db.execSQL("DELETE FROM `Airport`");
      _db.execSQL("DELETE FROM `Airline`");
      _db.execSQL("DELETE FROM `FriendList`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so Room can check
    // them against the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AirportDao.class, AirportDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FriendDao.class, FriendDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ManifestDao.class, ManifestDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public AirportDao airportDao() {
    // Double-checked creation under this database's monitor; the three accessors share that lock,
    // so one DAO's first creation briefly blocks another's.
    if (airportDao != null) {
      return airportDao;
    } else {
      synchronized(this) {
        if(airportDao == null) {
          airportDao = new AirportDaoImpl(this);
        }
        return airportDao;
      }
    }
  }

  @Override
  public FriendDao friendListDao() {
    if (friendDao != null) {
      return friendDao;
    } else {
      synchronized(this) {
        if(friendDao == null) {
          friendDao = new FriendDaoImpl(this);
        }
        return friendDao;
      }
    }
  }

  @Override
  public ManifestDao manifestDao() {
    if (manifestDao != null) {
      return manifestDao;
    } else {
      synchronized(this) {
        if(manifestDao == null) {
          manifestDao = new ManifestDaoImpl(this);
        }
        return manifestDao;
      }
    }
  }
}
