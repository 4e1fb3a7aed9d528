// Stand-in for com.google.firebase:firebase-database-ktx (not served here): the Firebase.database
// extension property, as Java sees it.
package com.google.firebase.database.ktx;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.ktx.Firebase;

public final class DatabaseKt {
    private DatabaseKt() {
    }

    public static FirebaseDatabase getDatabase(Firebase firebase) {
        return FirebaseDatabase.getInstance();
    }
}
