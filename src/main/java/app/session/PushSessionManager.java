/*
 * Drives push registration for the session through three Retrofit Completable calls on a private
 * PushApi. Every call first fetches the messaging token asynchronously with withToken, then adds
 * the resulting subscription to the shared requests container and handles the result on the main
 * thread. A successful registration chains into refresh when the setting is not yet marked synced,
 * and refresh marks it synced only after the server accepts it. sessionChanged is the one signal
 * observers get: it is set whenever a session starts and after a logout has run.
 */
package app.session;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.messaging.FirebaseMessaging;
import com.pelmero.hlinsurance.data.push.impl.PushTokenUpdateSettingRequest;
import com.pelmero.hlinsurance.domain.push.DeauthorizeTokenRequest;
import com.pelmero.hlinsurance.domain.push.PushTokenRequest;

import app.language.Language;
import app.settings.SettingRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Keeps the device's push registration in step with the session: the messaging token is registered
 * (push/register, with the language, linked to the account while signed in) each time the app comes
 * to the foreground and after every login or sign-up, the push setting is sent (push/setting)
 * whenever it is not yet synced, and a logout first unlinks the token (push/deauthorize). Requests
 * still running are dropped by stop and clear.
 */
public final class PushSessionManager implements SessionManager {
    /**
     * Sent as the provider value of every registration request.
     */
    private static final String PROVIDER = "FCM";

    private final PushApi api;
    private final SettingRepository settings;
    private final MutableLiveData<Unit> sessionChanged = new MutableLiveData<>();
    /**
     * clear on a CompositeDisposable disposes the current subscriptions but leaves the container
     * usable, so requests added after stop or clear still run.
     */
    private final CompositeDisposable requests = new CompositeDisposable();

    public PushSessionManager(Retrofit retrofit, SettingRepository settings) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Intrinsics.checkNotNullParameter(settings, "settings");
        this.api = retrofit.create(PushApi.class);
        this.settings = settings;
    }

    @Override
    public void resume() {
        updatePushRegistration();
    }

    @Override
    public void stop() {
        requests.clear();
    }

    @Override
    public LiveData<Unit> getSessionChanged() {
        return sessionChanged;
    }

    @Override
    public void onLogin() {
        sessionStarted();
    }

    @Override
    public void register() {
        sessionStarted();
    }

    @Override
    public void refresh() {
        boolean enabled = Boolean.TRUE.equals(settings.getPushEnabled().getValue());
        // Errors are ignored, so pushSynced stays unset and the next successful registration calls
        // refresh again.
        withToken(token -> requests.add(api.updateSetting(new PushTokenUpdateSettingRequest(token, enabled))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(settings::markPushSynced, error -> { })));
    }

    @Override
    public void updatePushRegistration() {
        Language language = settings.getLanguage().getValue();
        // A language that is not yet set falls back to EN_US.
        String requestLanguage = (language != null ? language : Language.EN_US).toRequestLanguage();
        withToken(token -> requests.add(api.register(new PushTokenRequest(token, requestLanguage, PROVIDER))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // A null value counts as not synced, so the first registration also sends the
                    // setting.
                    if (!Boolean.TRUE.equals(settings.getPushSynced().getValue())) {
                        refresh();
                    }
                }, error -> { })));
    }

    @Override
    public void execute(Function0<Unit> logout) {
        unregister(logout);
    }

    /** The logout runs once the server has answered, whatever the answer, or at once if no token can be fetched. */
    @Override
    public void unregister(Function0<Unit> logout) {
        Intrinsics.checkNotNullParameter(logout, "logout");
        // onErrorComplete turns a failed deauthorize into completion, so the logout and the
        // session signal follow either way.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> requests.add(api.deauthorize(new DeauthorizeTokenRequest(token))
                .onErrorComplete()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    logout.invoke();
                    sessionChanged.setValue(Unit.INSTANCE);
                }))).addOnFailureListener(error -> {
                    logout.invoke();
                    sessionChanged.setValue(Unit.INSTANCE);
                });
    }

    @Override
    public void clear() {
        requests.clear();
    }

    private void sessionStarted() {
        // LiveData.setValue must be called on the main thread, so onLogin and register have to be
        // called from it. Observers are notified before registration starts, whatever its result.
        sessionChanged.setValue(Unit.INSTANCE);
        updatePushRegistration();
    }

    private interface TokenAction {
        void run(String token);
    }

    private static void withToken(TokenAction action) {
        // Only success is handled. If the token cannot be fetched, the action never runs and
        // nothing is reported.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(action::run);
    }

    private interface PushApi {
        @POST("push/register")
        Completable register(@Body PushTokenRequest request);

        @POST("push/setting")
        Completable updateSetting(@Body PushTokenUpdateSettingRequest request);

        @POST("push/deauthorize")
        Completable deauthorize(@Body DeauthorizeTokenRequest request);
    }
}
