/*
 * Turns failures of an RxJava Observable into ordinary emitted values, so checkout callers get a
 * result object instead of an error signal. resumeWithErrors attaches errorFallback through
 * onErrorResumeNext. errorFallback lets the optional mapHttpError handle an HttpException first.
 * Otherwise it builds a list of CheckoutError values and passes it to onMapGeneralError.
 * toValidationErrors reads the HTTP error body and picks that list by status code.
 */
package app.errors;

import com.pelmero.hlinsurance.domain.order.ValidationError;
import com.pelmero.hlinsurance.domain.order.ValidationErrorResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import okhttp3.ResponseBody;

import order.checkout.CheckoutError;

import retrofit2.HttpException;
import retrofit2.Response;

public final class ErrorMapper {

    /**
     * mapHttpError may be null, and a null result from it also means not handled, so the error
     * falls through to the list parsed from the response body.
     */
    public static final <T> Observable<T> resumeWithErrors(Observable<T> asyncResult, Function1<? super List<? extends CheckoutError>, ? extends T> onMapGeneralError, Function1<? super HttpException, ? extends T> mapHttpError) {
        return asyncResult.onErrorResumeNext(e -> errorFallback(onMapGeneralError, mapHttpError, e));
    }

    // Non-HTTP errors become a fallback error; HTTP errors go to mapHttpError first, then to the parsed error list.
    private static final ObservableSource errorFallback(Function1 onMapGeneralError, Function1 mapHttpError, Throwable e) throws IOException {
        List list;
        if (!(e instanceof HttpException)) {
            list = CollectionsKt.listOf(CheckoutError.FallbackError.INSTANCE);
        } else {
            Object mapped = mapHttpError != null ? mapHttpError.invoke(e) : null;
            if (mapped != null) {
                return Observable.just(mapped);
            }
            list = toValidationErrors((HttpException) e);
        }

        // On this path the downstream gets one value built from the error list, followed by
        // completion, instead of the original error. An IOException thrown while reading the body
        // still surfaces as an error.
        return Observable.just(onMapGeneralError.invoke(list));
    }

    /**
     * Example: a 403 or 400 whose body decodes to a ValidationErrorResponse with two errors yields
     * two CheckoutErrors in the same order. A 503 yields UnspecifiedError, a 502 yields
     * UnrecognizedError and a 404 yields FallbackError.
     */
    public static final List<CheckoutError> toValidationErrors(HttpException httpException) throws IOException {
        try {
            Response<?> response = httpException.response();
            // With no response or no error body, requireNonNull throws a NullPointerException,
            // which this method does not catch. The catch below handles only
            // SerializationException.
            String string = Objects.requireNonNull(response != null ? response.errorBody() : null).string();
            int code = httpException.code();
            if (code == 403) {
                List<ValidationError> errors = Json.Default.decodeFromString(ValidationErrorResponse.Companion.serializer(), string).getErrors();
                // The target list is presized to the number of decoded errors.
                ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(errors, 10));
                for (ValidationError validationError : errors) {
                    mapped.add(CheckoutError.Companion.fromValidationError(validationError));
                }
                return mapped;
            } else if (code == 400) {
                List<ValidationError> errors = Json.Default.decodeFromString(ValidationErrorResponse.Companion.serializer(), string).getErrors();
                ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(errors, 10));
                for (ValidationError validationError : errors) {
                    mapped.add(CheckoutError.Companion.fromValidationError(validationError));
                }
                return mapped;
            } else if (code == 503) {
                return CollectionsKt.listOf(CheckoutError.UnspecifiedError.INSTANCE);
            } else {
                // Any other code from 500 to 599 maps to UnrecognizedError. Everything else,
                // including 4xx codes other than 400 and 403, maps to FallbackError.
                return CollectionsKt.listOf(500 <= code && code < 600 ? CheckoutError.UnrecognizedError.INSTANCE : CheckoutError.FallbackError.INSTANCE);
            }
        } catch (SerializationException ignored) {
            return CollectionsKt.listOf(CheckoutError.FallbackError.INSTANCE);
        }
    }
}
