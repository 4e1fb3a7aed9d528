/*
 * Checks that the data-layer repositories turn the BackendStub's refusals into the app's own
 * results. Login failures arrive as LoginError lists inside LoginResult.Failure, and other
 * failures reach the caller as Throwables that ErrorMapper maps to AsyncResult values. setUp
 * builds one Retrofit that carries no user token, and each test builds repositories on it and
 * blocks on their RxJava streams. tearDown resets the backend so accounts, lockout counts and
 * maintenance mode from one test never reach the next.
 */
package com.pelmero.hlinsurance.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pelmero.hlinsurance.data.alert.impl.AlertRepoImpl;
import com.pelmero.hlinsurance.data.auth.impl.AuthRepositoryImpl;
import com.pelmero.hlinsurance.data.message.impl.InboxRepositoryImpl;
import com.pelmero.hlinsurance.domain.auth.login.LoginRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;

import app.async.AsyncResult;
import app.async.ErrorMapper;
import app.event.ValueBox;
import app.language.Language;
import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import login.LoginError;
import login.LoginResult;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;
import stubs.backend.BackendStub;
import testsupport.Backend;

/** The data layer against the backend stand-in: the server's refusals become the app's results. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RepositoryErrorRulesTest {
    /**
     * Obtained from Backend.get() in setUp; tests create accounts and switch maintenance on
     * through it, and tearDown undoes both with Backend.reset().
     */
    private BackendStub backend;
    private Retrofit retrofit;

    @Before
    public void setUp() {
        backend = Backend.get();
        // Built as HlApplication.buildRetrofit does, without the signed-in user's token.
        Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        // The base URL comes from the api_base_url system property, so a run without it fails
        // here; ignoreUnknownKeys lets replies carry fields the app's models lack without failing
        // to parse.
        retrofit = new Retrofit.Builder().baseUrl(System.getProperty("api_base_url")).client(new OkHttpClient())
                .addConverterFactory(KotlinSerializationConverterFactory.create(json, MediaType.get("application/json")))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build();
    }

    @After
    public void tearDown() {
        Backend.reset();
    }

    /**
     * Turns a stream's first outcome into a value: map widens items to Object so onErrorReturn can
     * emit the Throwable itself, and blockingFirst waits for it. The result is the Throwable when
     * the call failed and null when an item came back; a stream that completes empty makes
     * blockingFirst throw.
     */
    private static Throwable error(io.reactivex.rxjava3.core.Observable<?> call) {
        return call.map(x -> (Object) x).onErrorReturn(e -> e).blockingFirst() instanceof Throwable t ? t : null;
    }

    /**
     * Blocks on the Single; a refusal the repository reports as LoginResult.Failure comes back as
     * a value, but any error it emits is thrown from blockingGet.
     */
    private LoginResult login(String email, String password) {
        return new AuthRepositoryImpl(retrofit).login(new LoginRequest(new ValueBox<>(email), new ValueBox<>(password))).blockingGet();
    }

    @Test
    public void loginRefusalsBecomeLoginErrorsAndTheFifthWrongPasswordLocks() {
        // An email with no account gives exactly one error, NotFound.
        assertEquals(Collections.singletonList(LoginError.NotFound), ((LoginResult.Failure) login("nobody@example.com", "abc12345")).getErrors());
        backend.createAccount("chan@example.com", "abc12345", "91234567", "A1234563", LocalDate.of(1990, 5, 3), "Chan", "Tai Man");
        LoginResult ok = login("chan@example.com", "abc12345");
        assertNotNull(((LoginResult.Success) ok).getToken().getAccessToken().getValue());
        // Four wrong passwords on an existing account each give NotFound, the same answer as an
        // unknown email.
        for (int i = 0; i < 4; i++) {
            assertEquals(Arrays.asList(LoginError.NotFound), ((LoginResult.Failure) login("chan@example.com", "wrong123")).getErrors());
        }
        // The fifth wrong password in a row gives IsLocked instead.
        assertEquals(Arrays.asList(LoginError.IsLocked), ((LoginResult.Failure) login("chan@example.com", "wrong123")).getErrors());
        // Once locked, even the right password is refused with IsLocked.
        assertEquals(Arrays.asList(LoginError.IsLocked), ((LoginResult.Failure) login("chan@example.com", "abc12345")).getErrors());
    }

    @Test
    public void otherRefusalsReachTheCallerAsTheAppsErrorResults() {
        // This client sends no token, so the inbox call is refused and ErrorMapper yields the
        // Unauthorized singleton.
        assertSame(AsyncResult.Unauthorized.INSTANCE, ErrorMapper.mapToAsyncError(error(new InboxRepositoryImpl(retrofit).getUnreadCount(null))));
        AsyncResult noAlert = ErrorMapper.mapToAsyncError(error(new AlertRepoImpl(retrofit).fetchAlert(Language.EN_US)));
        // The actual result is the assertion message, so a failure shows which AsyncResult came
        // back.
        assertTrue(String.valueOf(noAlert), noAlert instanceof AsyncResult.InternalError);
        backend.setMaintenance(true);
        // Written out rather than through login(): with maintenance on, the Single errors, and
        // onErrorReturn keeps that Throwable as a value instead of letting blockingGet throw it.
        Throwable down = new AuthRepositoryImpl(retrofit).login(new LoginRequest(new ValueBox<>("a@b.com"), new ValueBox<>("abc12345")))
                .map(x -> (Object) x).onErrorReturn(e -> e).blockingGet() instanceof Throwable t ? t : null;
        assertSame(AsyncResult.ServiceUnavailable.INSTANCE, ErrorMapper.mapToAsyncError(down));
    }
}
