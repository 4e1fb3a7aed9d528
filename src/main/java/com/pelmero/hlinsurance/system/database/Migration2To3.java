/*
 * Upgrades a version-2 database to version 3 by rebuilding FriendList with the column definitions
 * that version 3 validates, because SQLite cannot change existing column constraints in place.
 */
package com.pelmero.hlinsurance.system.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration2To3 extends Migration {
  public Migration2To3() {
    super(2, 3);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_FriendList` (`id` TEXT NOT NULL, `surname` TEXT NOT NULL, `givenName` TEXT NOT NULL, `hkid` TEXT NOT NULL, `gender` TEXT NOT NULL, `dob` TEXT NOT NULL, `relationship` INTEGER NOT NULL, `phone` TEXT, `email` TEXT, PRIMARY KEY(`id`))");
    // Both column lists name the same columns in the same order, so the column order of the old
    // table does not matter; a NULL in any column that is NOT NULL here makes this insert fail.
    db.execSQL("INSERT INTO `_new_FriendList` (`gender`,`phone`,`surname`,`dob`,`givenName`,`id`,`relationship`,`hkid`,`email`) SELECT `gender`,`phone`,`surname`,`dob`,`givenName`,`id`,`relationship`,`hkid`,`email` FROM `FriendList`");
    // The old table is dropped only after the copy, and the copy then takes its name.
    db.execSQL("DROP TABLE `FriendList`");
    db.execSQL("ALTER TABLE `_new_FriendList` RENAME TO `FriendList`");
  }
}
