package app.session;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import push.PushService;

/**
 * The user's session as far as push messages are concerned: the device's push registration follows
 * login, logout and the push setting.
 */
public interface SessionManager extends PushService {

    /**
     * Emits whenever the signed-in user changes.
     */
    LiveData<Unit> getSessionChanged();

    /**
     * Called after a login by email and password.
     */
    void onLogin();

    /**
     * Called after a sign-up or a Google login.
     */
    void register();

    /**
     * Called after the push setting changed.
     */
    void refresh();

    /**
     * Registers the device's messaging token. It is called when the app comes to the foreground
     * and after a session starts.
     */
    void updatePushRegistration();

    /**
     * Removes the push registration of the signed-in user, then runs the logout.
     */
    void execute(Function0<Unit> logout);

    /**
     * Removes the push registration, then runs the logout, as execute does.
     */
    void unregister(Function0<Unit> logout);

    /**
     * Forgets the session state kept on the device.
     */
    void clear();
}
