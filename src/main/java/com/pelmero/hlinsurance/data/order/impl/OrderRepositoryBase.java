/*
 * Maps failed order API calls to the result types used by checkout, so that common HTTP failures
 * reach callers as values instead of stream errors. Each handler checks whether the error is a
 * Retrofit HttpException, reads its error body as a string, then chooses by status code. 403
 * bodies are decoded as a validation error list, four handlers decode 400 and 500 bodies as a
 * single ErrorResponse message, and 503 becomes a singleton state. SerializationException is
 * mapped to a fallback error by every handler except handleCreateError, and unmatched codes or
 * other Throwables are re-emitted with Observable.error. The handlers hold no state and are called
 * from onErrorResumeNext in subclasses.
 */
package com.pelmero.hlinsurance.data.order.impl;

import com.pelmero.hlinsurance.domain.error.ErrorResponse;
import com.pelmero.hlinsurance.domain.order.ValidationError;
import com.pelmero.hlinsurance.domain.order.ValidationErrorResponse;

import kotlinx.serialization.SerializationException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

import app.ui.state.MarketingProgramOutcome;

import app.checkout.PaymentState;

import order.checkout.CheckoutError;
import order.checkout.CheckoutResult;
import order.checkout.OrderOutcome;
import order.checkout.QuoteOutcome;
import order.checkout.UnderwriteResponse;

import retrofit2.HttpException;
import retrofit2.Response;


// Turns failed order API calls into result values by reading the HTTP status and error body.
public abstract class OrderRepositoryBase {
    /**
     * Created once when the class is loaded, passing null for the marker parameter.
     */
    public static final Companion Companion = new Companion(null);
    private static final String TAG = OrderRepositoryBase.class.getSimpleName();

    /**
     * Worked cases: 403 decodes a ValidationErrorResponse and emits its errors as
     * ValidationFailed, and 400, 402 and 404 to 499 emit one ValidationError with "GeneralError"
     * as its second value. 500 to 502 and 504 to 599 emit Unavailable, while 503 emits
     * ServiceError. Anything else, such as 401, a code outside 400 to 599, or a non-HTTP Throwable
     * including SerializationException, is passed on unchanged with Observable.error.
     */
    public final Observable<OrderOutcome> handleCreateError(Throwable e) throws Throwable {
        if (e instanceof HttpException) {
            HttpException err = (HttpException) e;
            int code = err.code();
            Response response = err.response();
            // The error body is read as a string before the status is checked, so it is consumed
            // even for codes that end up re-emitted. When the HttpException has no Response the
            // body stays null and the Kotlin null check on the next line throws instead of
            // returning a value.
            String body = response == null ? null : response.errorBody().string();
            Intrinsics.checkNotNull(body);
            if (code == 403) {
                try {
                    return Observable.just(new OrderOutcome.ValidationFailed(Json.Default.decodeFromString(ValidationErrorResponse.Companion.serializer(), body).getErrors()));
                } catch (Exception ex) {
                    // Any decoding failure, for example a 403 body that is not a
                    // ValidationErrorResponse, still yields ValidationFailed, with a single
                    // ValidationError of three empty strings so the list is never empty.
                    return Observable.just(new OrderOutcome.ValidationFailed(CollectionsKt.listOf(new ValidationError("", "", ""))));
                }
            } else if (404 <= code && code < 500 || code == 402 || code == 400) {
                return Observable.just(new OrderOutcome.ValidationFailed(CollectionsKt.listOf(new ValidationError(null, "GeneralError", ""))));
            } else if (500 <= code && code < 503 || 504 <= code && code < 600) {
                return Observable.just(OrderOutcome.Unavailable.INSTANCE);
            } else if (code == 503) {
                return Observable.just(OrderOutcome.ServiceError.INSTANCE);
            } else {
                return Observable.error(e);
            }
        }
        return Observable.error(e);
    }

    /**
     * 400 and 500 both carry an ErrorResponse message and become Error. 403 carries a validation
     * list, and 503 becomes ServiceError. Other HTTP codes are rethrown, while SerializationException becomes Failed
     * with Unknown.
     */
    public final Observable<QuoteOutcome> handleQuoteError(Throwable e) throws Throwable {
        if (e instanceof HttpException) {
            HttpException err = (HttpException) e;
            int code = err.code();
            Response response = err.response();
            String body = response == null ? null : response.errorBody().string();
            Intrinsics.checkNotNull(body);
            // 400 skips this whole block and shares the message-decoding path below with 500;
            // every other code is tested here.
            if (code != 400) {
                if (code == 403) {
                    try {
                        ValidationErrorResponse errorBody = Json.Default.decodeFromString(ValidationErrorResponse.Companion.serializer(), body);
                        Iterable<ValidationError> errors = errorBody.getErrors();
                        // collectionSizeOrDefault gives the list's size when errors is a
                        // Collection and 10 otherwise, and it is used only as the initial
                        // capacity.
                        Collection mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(errors, 10));
                        Iterator<?> iterator = errors.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            ValidationError error = (ValidationError) item;
                            // Each server ValidationError is converted one to one by
                            // CheckoutError.fromValidationError, keeping the server's order.
                            mapped.add(CheckoutError.Companion.fromValidationError(error));
                        }
                        return Observable.just(new QuoteOutcome.ValidationError((List) mapped));
                    } catch (Exception ex) {
                        // Catching Exception covers a body that fails to decode as well as any
                        // failure while converting an entry; either way one FallbackError is
                        // emitted.
                        return Observable.just(new QuoteOutcome.ValidationError(CollectionsKt.listOf(CheckoutError.FallbackError.INSTANCE)));
                    }
                } else if (code != 500) {
                    if (code == 503) {
                        return Observable.just(QuoteOutcome.Maintenance.INSTANCE);
                    }
                    // Reached for every code other than 400, 403, 500 and 503, such as 401, 404 or
                    // 502, and the original HttpException is re-emitted unchanged.
                    return Observable.error(e);
                }
            }
            // Only 400 and 500 get here. The body is decoded as an ErrorResponse and its message
            // becomes NetworkError; a body that does not decode falls back to a one-item
            // FallbackError list instead.
            try {
                return Observable.just(new QuoteOutcome.NetworkError(Json.Default.decodeFromString(ErrorResponse.Companion.serializer(), body).getError().getMessage()));
            } catch (Exception ex) {
                return Observable.just(new QuoteOutcome.ValidationError(CollectionsKt.listOf(CheckoutError.FallbackError.INSTANCE)));
            }
        } else if (e instanceof SerializationException) {
            // SerializationException is not an HTTP error, so there is no body to read, and the fixed Unknown result
            // is returned.
            return Observable.just(new QuoteOutcome.ValidationError(CollectionsKt.listOf(CheckoutError.FallbackError.INSTANCE)));
        } else {
            return Observable.error(e);
        }
    }

    /**
     * Follows the same code table as handleQuoteError with UnderwriteResponse types. 403 gives
     * ServerError with the converted list, 400 and 500 give NetworkError with the decoded message,
     * and 503 gives Maintenance. A SerializationException gives ServerError with one
     * FallbackError, and any other code or Throwable is re-emitted.
     */
    public final Observable<UnderwriteResponse> handleUnderwriteError(Throwable e) throws Throwable {
        if (e instanceof HttpException) {
            HttpException err = (HttpException) e;
            int code = err.code();
            Response response = err.response();
            String body = response == null ? null : response.errorBody().string();
            Intrinsics.checkNotNull(body);
            if (code != 400) {
                if (code == 403) {
                    try {
                        ValidationErrorResponse errorBody = Json.Default.decodeFromString(ValidationErrorResponse.Companion.serializer(), body);
                        Iterable<ValidationError> errors = errorBody.getErrors();
                        Collection mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(errors, 10));
                        Iterator<?> iterator = errors.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            ValidationError error = (ValidationError) item;
                            mapped.add(CheckoutError.Companion.fromValidationError(error));
                        }
                        // A decoded 403 list and every fallback both use ServerError, so only a
                        // FallbackError entry in the list tells an unreadable body apart from a
                        // server-sent list.
                        return Observable.just(new UnderwriteResponse.ServerError((List) mapped));
                    } catch (Exception ex) {
                        return Observable.just(new UnderwriteResponse.ServerError(CollectionsKt.listOf(CheckoutError.FallbackError.INSTANCE)));
                    }
                } else if (code != 500) {
                    if (code == 503) {
                        return Observable.just(UnderwriteResponse.Maintenance.INSTANCE);
                    }
                    // Example: a 404 or 502 reaches here and fails the stream with the original
                    // exception.
                    return Observable.error(e);
                }
            }
            try {
                return Observable.just(new UnderwriteResponse.NetworkError(Json.Default.decodeFromString(ErrorResponse.Companion.serializer(), body).getError().getMessage()));
            } catch (Exception ex) {
                return Observable.just(new UnderwriteResponse.ServerError(CollectionsKt.listOf(CheckoutError.FallbackError.INSTANCE)));
            }
        } else if (e instanceof SerializationException) {
            return Observable.just(new UnderwriteResponse.ServerError(CollectionsKt.listOf(CheckoutError.FallbackError.INSTANCE)));
        } else {
            return Observable.error(e);
        }
    }

    /**
     * Same code table again for MarketingProgramOutcome. 403 gives InvalidCode with the converted
     * errors, 400 and 500 give Failed with the ErrorResponse message, and 503 gives Unavailable. A
     * SerializationException or any unreadable body gives InvalidCode with one FallbackError, and
     * other codes or Throwables fail the stream.
     */
    public final Observable<MarketingProgramOutcome> handleMarketingError(Throwable e) throws Throwable {
        if (e instanceof HttpException) {
            HttpException err = (HttpException) e;
            int code = err.code();
            Response response = err.response();
            String body = response == null ? null : response.errorBody().string();
            Intrinsics.checkNotNull(body);
            if (code != 400) {
                if (code == 403) {
                    try {
                        ValidationErrorResponse errorBody = Json.Default.decodeFromString(ValidationErrorResponse.Companion.serializer(), body);
                        Iterable<ValidationError> errors = errorBody.getErrors();
                        Collection mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(errors, 10));
                        Iterator<?> iterator = errors.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            ValidationError error = (ValidationError) item;
                            mapped.add(CheckoutError.Companion.fromValidationError(error));
                        }
                        // An empty errors array in a valid body produces InvalidCode with an empty
                        // list, not the fallback entry, because the loop above adds nothing.
                        return Observable.just(new MarketingProgramOutcome.InvalidCode((List) mapped));
                    } catch (Exception ex) {
                        return Observable.just(new MarketingProgramOutcome.InvalidCode(CollectionsKt.listOf(CheckoutError.FallbackError.INSTANCE)));
                    }
                } else if (code != 500) {
                    if (code == 503) {
                        return Observable.just(MarketingProgramOutcome.Unavailable.INSTANCE);
                    }
                    return Observable.error(e);
                }
            }
            try {
                return Observable.just(new MarketingProgramOutcome.Failed(Json.Default.decodeFromString(ErrorResponse.Companion.serializer(), body).getError().getMessage()));
            } catch (Exception ex) {
                return Observable.just(new MarketingProgramOutcome.InvalidCode(CollectionsKt.listOf(CheckoutError.FallbackError.INSTANCE)));
            }
        } else if (e instanceof SerializationException) {
            return Observable.just(new MarketingProgramOutcome.InvalidCode(CollectionsKt.listOf(CheckoutError.FallbackError.INSTANCE)));
        } else {
            return Observable.error(e);
        }
    }

    // 400 and 403 both carry a validation error list; other non-5xx codes become a generic error.
    public final Observable<CheckoutResult> handleVerifyError(Throwable e) throws Throwable {
        if (e instanceof HttpException) {
            HttpException err = (HttpException) e;
            int code = err.code();
            Response response = err.response();
            String body = response == null ? null : response.errorBody().string();
            Intrinsics.checkNotNull(body);
            if (code == 403) {
                try {
                    ValidationErrorResponse errorBody = Json.Default.decodeFromString(ValidationErrorResponse.Companion.serializer(), body);
                    Iterable<ValidationError> errors = errorBody.getErrors();
                    Collection mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(errors, 10));
                    Iterator<?> iterator = errors.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        ValidationError error = (ValidationError) item;
                        mapped.add(CheckoutError.Companion.fromValidationError(error));
                    }
                    return Observable.just(new CheckoutResult.Invalid((List) mapped));
                } catch (Exception ex) {
                    return Observable.just(new CheckoutResult.Invalid(CollectionsKt.listOf(CheckoutError.FallbackError.INSTANCE)));
                }
            } else if (code == 400) {
                try {
                    ValidationErrorResponse errorBody = Json.Default.decodeFromString(ValidationErrorResponse.Companion.serializer(), body);
                    Iterable<ValidationError> errors = errorBody.getErrors();
                    Collection mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(errors, 10));
                    Iterator<?> iterator = errors.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        ValidationError error = (ValidationError) item;
                        mapped.add(CheckoutError.Companion.fromValidationError(error));
                    }
                    return Observable.just(new CheckoutResult.Invalid((List) mapped));
                } catch (Exception ex) {
                    return Observable.just(new CheckoutResult.Invalid(CollectionsKt.listOf(CheckoutError.FallbackError.INSTANCE)));
                }
            } else if (code != 503) {
                if (500 <= code && code < 600) {
                    return Observable.just(CheckoutResult.Unavailable.INSTANCE);
                }
                return Observable.just(new CheckoutResult.Rejected(CollectionsKt.listOf(CheckoutError.FallbackError.INSTANCE)));
            } else {
                return Observable.just(CheckoutResult.Maintenance.INSTANCE);
            }
        } else if (e instanceof SerializationException) {
            // An SerializationException failure is reported as Failed with Unknown, the same shape as a 403 body that
            // cannot be parsed.
            return Observable.just(new CheckoutResult.Invalid(CollectionsKt.listOf(CheckoutError.FallbackError.INSTANCE)));
        } else {
            // Only Throwables that are neither HttpException nor SerializationException fail the
            // stream here.
            return Observable.error(e);
        }
    }

    /**
     * Maps voucher-amount failures to PaymentState. 403 gives ValidationFailed with the converted
     * list, 400 and 500 give Failed with the ErrorResponse message, and 503 gives the Empty state.
     * Other codes and Throwables other than SerializationException are re-emitted.
     */
    public final Observable<PaymentState> handleVoucherError(Throwable e) throws Throwable {
        if (e instanceof HttpException) {
            HttpException err = (HttpException) e;
            int code = err.code();
            Response response = err.response();
            String body = response == null ? null : response.errorBody().string();
            Intrinsics.checkNotNull(body);
            if (code != 400) {
                if (code == 403) {
                    try {
                        ValidationErrorResponse errorBody = Json.Default.decodeFromString(ValidationErrorResponse.Companion.serializer(), body);
                        Iterable<ValidationError> errors = errorBody.getErrors();
                        Collection mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(errors, 10));
                        Iterator<?> iterator = errors.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            ValidationError error = (ValidationError) item;
                            mapped.add(CheckoutError.Companion.fromValidationError(error));
                        }
                        return Observable.just(new PaymentState.ValidationFailed((List) mapped));
                    } catch (Exception ex) {
                        return Observable.just(new PaymentState.ValidationFailed(CollectionsKt.listOf(CheckoutError.FallbackError.INSTANCE)));
                    }
                } else if (code != 500) {
                    if (code == 503) {
                        // 503 is reported as the Empty state, since PaymentState has no separate
                        // maintenance value used here.
                        return Observable.just(PaymentState.Empty.INSTANCE);
                    }
                    return Observable.error(e);
                }
            }
            try {
                // Example: a 500 whose body decodes to an ErrorResponse emits Failed carrying that
                // error's message; if the same body is not valid ErrorResponse JSON,
                // ValidationFailed with one FallbackError is emitted instead.
                return Observable.just(new PaymentState.Failed(Json.Default.decodeFromString(ErrorResponse.Companion.serializer(), body).getError().getMessage()));
            } catch (Exception ex) {
                return Observable.just(new PaymentState.ValidationFailed(CollectionsKt.listOf(CheckoutError.FallbackError.INSTANCE)));
            }
        } else if (e instanceof SerializationException) {
            // SerializationException failures have no HTTP body, so a single Unknown validation error is returned.
            return Observable.just(new PaymentState.ValidationFailed(CollectionsKt.listOf(CheckoutError.FallbackError.INSTANCE)));
        } else {
            return Observable.error(e);
        }
    }

    /**
     * Has no members of its own; the public constructor only delegates to the private one and
     * ignores its marker argument.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
