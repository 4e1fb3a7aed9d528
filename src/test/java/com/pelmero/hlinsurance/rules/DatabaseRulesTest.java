/*
 * Each test gets a fresh in-memory AppDatabase built with the app's creation callback, so it
 * starts as a new install's database would. The tests check the rows the database starts with and
 * how the DAOs treat rows. setUp runs App.beforeEachTest before building, and tearDown closes the
 * database before Backend.reset. One test covers the single manifest row and its replacement, the
 * other covers every friend column through insert, update and delete.
 */
package com.pelmero.hlinsurance.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import com.pelmero.hlinsurance.system.database.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

import app.table.FriendListTable;
import app.table.ManifestTable;
import testsupport.App;
import testsupport.Backend;

/** The app's Room database (AppDatabase with its creation callback), in memory. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DatabaseRulesTest {
    private AppDatabase db;

    @Before
    public void setUp() {
        App.beforeEachTest();
        // allowMainThreadQueries lets the DAO calls below run directly on the test thread.
        // addCallback attaches the creation callback, which is what gives a new database its
        // starting rows.
        db = Room.inMemoryDatabaseBuilder(App.app(), AppDatabase.class).addCallback(AppDatabase.getCallback()).allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        db.close();
        Backend.reset();
    }

    @Test
    public void newDatabaseHasTheManifestRowAtVersionZeroAndReplacesIt() {
        ManifestTable manifest = db.manifestDao().getManifest();
        assertEquals(0, manifest.getId());
        assertEquals(0, manifest.getFlightAirportVersion());
        // The row is inserted again with id 0, and the next read shows version 7, so inserting
        // over the same id replaces the row instead of failing or adding a second one.
        db.manifestDao().insertManifest(new ManifestTable(0, 7));
        assertEquals(7, db.manifestDao().getManifest().getFlightAirportVersion());
        // A new database has no airport rows, so the lookup gives null.
        assertNull(db.airportDao().getAirport("HKG"));
    }

    @Test
    public void friendsKeepEveryColumnThroughInsertUpdateAndDelete() {
        db.friendListDao().insert(new FriendListTable("f1", "Chan", "Tai Man", "A1234563", "M", "1990-05-03", 2, null, null));
        db.friendListDao().insert(new FriendListTable("f2", "Wong", "Siu Ming", "B1234567", "F", "1985-01-01", 1, "91234567", "w@x.com"));
        // The same id, f1, is written again with a changed date of birth, relationship, phone and
        // email, so each changed column must come back updated.
        db.friendListDao().update(new FriendListTable("f1", "Chan", "Tai Man", "A1234563", "M", "1990-05-04", 3, "61234567", "c@x.com"));
        List<FriendListTable> all = db.friendListDao().getAll();
        assertEquals(2, all.size());
        // The order from getAll is not relied on, so f1 is found by its id.
        FriendListTable f1 = all.get(0).getId().equals("f1") ? all.get(0) : all.get(1);
        assertEquals("Tai Man|A1234563|M|1990-05-04|3|61234567|c@x.com", f1.getGivenName() + "|" + f1.getHkid() + "|" + f1.getGender() + "|"
                + f1.getDob() + "|" + f1.getRelationship() + "|" + f1.getPhone() + "|" + f1.getEmail());
        // The row is deleted through the entity read back, which leaves only f2.
        db.friendListDao().delete(f1);
        assertEquals("f2", db.friendListDao().getAll().get(0).getId());
        assertEquals(1, db.friendListDao().getAll().size());
    }
}
