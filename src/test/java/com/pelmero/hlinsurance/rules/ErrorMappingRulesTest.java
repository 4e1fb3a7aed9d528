/*
 * Feeds built failures to the two error mappers and checks the result each gives for status codes,
 * JSON error bodies in flat or nested shape, bodies that are not JSON, and failures with no HTTP
 * reply. The http helper turns a status and body into a Retrofit HttpException, and async passes
 * any Throwable to app.async.ErrorMapper, so each assertion reads as input and expected result.
 * The last test runs resumeWithErrors on RxJava Observables and checks which handler gets to
 * answer first.
 */
package com.pelmero.hlinsurance.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pelmero.hlinsurance.domain.order.ValidationError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import app.async.AsyncResult;
import io.reactivex.rxjava3.core.Observable;
import kotlinx.serialization.SerializationException;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import order.checkout.CheckoutError;
import retrofit2.HttpException;
import retrofit2.Response;

/** How a failed server call becomes the app's error result: app.async.ErrorMapper (AsyncResult) and app.errors.ErrorMapper (checkout errors). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ErrorMappingRulesTest {
    /**
     * Response.error accepts only failing status codes (400 and up). The body is always labelled
     * application/json, even when its text is HTML or plain, so the mappers have to cope with
     * content that does not match its type.
     */
    private static HttpException http(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(body, MediaType.get("application/json"))));
    }

    private static AsyncResult async(Throwable e) {
        return app.async.ErrorMapper.mapToAsyncError(e);
    }

    @Test
    public void asyncResultFollowsTheStatusCode() {
        // 401 and 503 map to shared singleton results, so they are compared by identity with
        // assertSame.
        assertSame(AsyncResult.Unauthorized.INSTANCE, async(http(401, "")));
        assertSame(AsyncResult.ServiceUnavailable.INSTANCE, async(http(503, "")));
        // For a 400 the message comes from either a top-level Message or Error.Message; both
        // shapes give the same InvalidRequest.
        assertEquals(new AsyncResult.InvalidRequest("Bad date"), async(http(400, "{\"Message\":\"Bad date\"}")));
        assertEquals(new AsyncResult.InvalidRequest("Nested"), async(http(400, "{\"Error\":{\"Message\":\"Nested\"}}")));
        assertEquals(new AsyncResult.InternalError("Down"), async(http(500, "{\"Error\":{\"Message\":\"Down\"}}")));
        // An empty 404 body has no message to read, so the result carries HttpException.message(),
        // the reply's status message.
        HttpException notFound = http(404, "");
        assertEquals(new AsyncResult.InternalError(notFound.message()), async(notFound));
        // A 403 with an errors array becomes ValidationFailed, with each entry's key, code and
        // value copied in order; the cast throws ClassCastException if any other result comes
        // back.
        AsyncResult failed = async(http(403, "{\"errors\":[{\"key\":\"Hkid\",\"code\":\"InfoNotMatchError\",\"value\":\"A1234563\"}]}"));
        assertEquals(Arrays.asList(new ValidationError("Hkid", "InfoNotMatchError", "A1234563")), ((AsyncResult.ValidationFailed) failed).getValidationErrors());
        // A status with no rule of its own, 409 here, gives UnknownError.
        assertTrue(async(http(409, "")) instanceof AsyncResult.UnknownError);
    }

    /** An error page in place of the JSON body (a proxy's HTML) still gives the status's result. */
    @Test
    public void aBodyThatIsNotJsonStillGivesTheStatusResult() {
        // With an unreadable body, 500 and 400 fall back to the HttpException message, while 403
        // gives UnexpectedError rather than a ValidationFailed with no entries.
        HttpException page = http(500, "<html>Server Error</html>");
        assertEquals(new AsyncResult.InternalError(page.message()), async(page));
        assertSame(AsyncResult.UnexpectedError.INSTANCE, async(http(403, "<html>Forbidden</html>")));
        HttpException bad = http(400, "<html>Bad Request</html>");
        assertEquals(new AsyncResult.InvalidRequest(bad.message()), async(bad));
    }

    @Test
    public void asyncResultForFailuresWithoutAReply() {
        // An unknown host and any other IOException both count as network errors, and a JSON parse
        // failure counts as UnexpectedError.
        assertSame(AsyncResult.NetworkError.INSTANCE, async(new UnknownHostException("api")));
        assertSame(AsyncResult.NetworkError.INSTANCE, async(new IOException("reset")));
        assertSame(AsyncResult.UnexpectedError.INSTANCE, async(new SerializationException("bad json")));
        // Any other exception is wrapped in UnknownError holding the original, and equals compares
        // that exception.
        IllegalStateException other = new IllegalStateException("x");
        assertEquals(new AsyncResult.UnknownError(other), async(other));
    }

    @Test
    public void checkoutErrorsFromValidationReplies() throws IOException {
        // Entries map by their code: VoucherExpired keeps the value as the voucher code, an
        // unknown code becomes FallbackError, and a null key does not stop either entry from being
        // mapped.
        List<CheckoutError> errors = app.errors.ErrorMapper.toValidationErrors(http(400,
                "{\"errors\":[{\"key\":null,\"code\":\"VoucherExpired\",\"value\":\"V9\"},{\"key\":null,\"code\":\"NoSuchCode\",\"value\":null}]}"));
        assertEquals(2, errors.size());
        assertEquals("V9", ((CheckoutError.VoucherExpiredError) errors.get(0)).getVoucherCode());
        assertSame(CheckoutError.FallbackError.INSTANCE, errors.get(1));
        // GeneralValidationError is matched for a 403 as well as a 400, and an empty value is
        // accepted.
        assertSame(CheckoutError.GeneralValidationError.INSTANCE, app.errors.ErrorMapper.toValidationErrors(
                http(403, "{\"errors\":[{\"key\":\"x\",\"code\":\"GeneralValidationError\",\"value\":\"\"}]}")).get(0));
        // A 400 whose body is not JSON yields a single FallbackError rather than an exception,
        // even though the method declares IOException.
        assertEquals(Arrays.asList(CheckoutError.FallbackError.INSTANCE), app.errors.ErrorMapper.toValidationErrors(http(400, "not json")));
        // With empty bodies the result follows the status: 503 gives UnspecifiedError, 502
        // UnrecognizedError and 404 FallbackError, each as a one-entry list.
        assertEquals(Arrays.asList(CheckoutError.UnspecifiedError.INSTANCE), app.errors.ErrorMapper.toValidationErrors(http(503, "")));
        assertEquals(Arrays.asList(CheckoutError.UnrecognizedError.INSTANCE), app.errors.ErrorMapper.toValidationErrors(http(502, "")));
        assertEquals(Arrays.asList(CheckoutError.FallbackError.INSTANCE), app.errors.ErrorMapper.toValidationErrors(http(404, "")));
    }

    @Test
    public void resumeWithErrorsLetsTheHttpHandlerClaimFirst() {
        // The same failing source is used twice; Observable.error hands the same exception to each
        // subscriber, so both calls see the 503.
        Observable<String> source = Observable.error(http(503, ""));
        // The HTTP handler answers first, and a non-null answer is emitted without calling the
        // list handler; returning null passes the failure on as a list of CheckoutErrors, which
        // for 503 is a single UnspecifiedError.
        assertEquals("claimed", app.errors.ErrorMapper.resumeWithErrors(source, list -> "general " + list.size(), e -> e.code() == 503 ? "claimed" : null).blockingFirst());
        assertEquals("general [" + CheckoutError.UnspecifiedError.INSTANCE + "]",
                app.errors.ErrorMapper.resumeWithErrors(source, list -> "general " + list, e -> null).blockingFirst());
        // A failure that is not an HttpException never reaches the HTTP handler, so null is
        // allowed there, and it gives a list with one FallbackError.
        assertEquals("general [" + CheckoutError.FallbackError.INSTANCE + "]",
                app.errors.ErrorMapper.<String>resumeWithErrors(Observable.error(new IOException("x")), list -> "general " + list, null).blockingFirst());
        // A source that succeeds passes its value through unchanged.
        assertEquals("ok", app.errors.ErrorMapper.resumeWithErrors(Observable.just("ok"), list -> "general", null).blockingFirst());
    }
}
