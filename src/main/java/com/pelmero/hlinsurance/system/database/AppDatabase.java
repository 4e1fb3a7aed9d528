/*
 * Declares the Room database that exposes the airport, friend-list and manifest DAOs, and keeps
 * one process-wide instance of it. Companion.getDatabase builds that instance lazily, using
 * double-checked locking on a shared lock. The build registers a callback that seeds the Manifest
 * table when the file is first created, along with the migration from schema 2 to 3. The concrete
 * subclass that Room instantiates is AppDatabase_Impl.
 */
package com.pelmero.hlinsurance.system.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import flight.dao.AirportDao;
import flight.dao.FriendDao;
import flight.dao.ManifestDao;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.filepicker.Logger;

public abstract class AppDatabase extends RoomDatabase {
  /**
   * volatile, so a thread that reads a non-null instance outside the lock also sees it fully
   * built.
   */
  private static volatile AppDatabase instance;
  public static final AppDatabase.Companion Companion = new AppDatabase.Companion(null);
  private static final Object lock = new Object();
  private static final RoomDatabase.Callback callback = new RoomDatabase.Callback() {
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
      Intrinsics.checkNotNullParameter(db, "db");
      super.onCreate(db);
      Logger.logDebug("AppDatabase: onCreate:37", "onCreate");
      // Runs only when the database file is first created, after Room has created the tables. The
      // two values fill id and flight_airport_version, giving one row with id 0 and version 0.
      db.execSQL("INSERT INTO Manifest VALUES (0,0);");
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
      Intrinsics.checkNotNullParameter(db, "db");
      super.onOpen(db);
      Logger.logDebug("AppDatabase: onOpen:43", "onOpen");
    }
  };

  public static final AppDatabase getInstance() {
    return instance;
  }

  public static final Object getLock() {
    return lock;
  }

  public static final RoomDatabase.Callback getCallback() {
    return callback;
  }

  /**
   * Companion calls this while holding lock, after building the database.
   */
  public static final void setInstance(AppDatabase instance) {
    AppDatabase.instance = instance;
  }

  public abstract AirportDao airportDao();

  public abstract FriendDao friendListDao();

  public abstract ManifestDao manifestDao();

  public static final class Companion {
    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    private final AppDatabase buildDatabase(Context context) {
      // The context is used only here, on the first build. allowMainThreadQueries keeps Room's
      // main-thread check from throwing on DAO calls, and without the 2-to-3 migration Room has no
      // path to open a version-2 file.
      RoomDatabase database = Room.databaseBuilder(context, AppDatabase.class, "hlia_prod.db")
          .addCallback(AppDatabase.getCallback())
          .addMigrations(new Migration2To3())
          .allowMainThreadQueries()
          .build();
      Intrinsics.checkNotNullExpressionValue(database, "databaseBuilder(context,\u2026\n                .build()");
      return (AppDatabase) database;
    }

    public final AppDatabase getDatabase(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      AppDatabase database = AppDatabase.getInstance();
      // The first check avoids locking once the database is built; the second check, under the
      // lock, stops two racing threads from each building a database.
      if (database == null) {
        synchronized (AppDatabase.getLock()) {
          database = AppDatabase.getInstance();
          if (database == null) {
            database = AppDatabase.Companion.buildDatabase(context);
            AppDatabase.setInstance(database);
          }
        }
      }
      return database;
    }
  }
}
