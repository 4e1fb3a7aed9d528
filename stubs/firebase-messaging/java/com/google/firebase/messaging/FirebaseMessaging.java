// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (firebase-messaging), for local runs and
// tests: the real one needs an initialised FirebaseApp (google-services) and Google's servers. This
// one hands out a device token made once per process, as the real one does once per install.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private String token;

    private FirebaseMessaging() {
    }

    /**
     * Firebase throws here when no default FirebaseApp is initialised; this stub never does.
     */
    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** The device's messaging token; a new one after deleteToken. */
    public synchronized Task<String> getToken() {
        if (token == null) {
            token = "stub-fcm-" + UUID.randomUUID();
        }
        return Tasks.forResult(token);
    }

    public synchronized Task<Void> deleteToken() {
        token = null;
        return Tasks.forResult(null);
    }
}
