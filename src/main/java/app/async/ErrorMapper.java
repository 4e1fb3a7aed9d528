package app.async;

import com.pelmero.hlinsurance.domain.async.CommonError;
import app.message.ErrorMessage;
import com.pelmero.hlinsurance.domain.order.ValidationError;
import com.pelmero.hlinsurance.domain.order.ValidationErrorResponse;

import app.filepicker.Logger;

import kotlinx.serialization.SerializationException;

import retrofit2.HttpException;
import retrofit2.Response;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.List;

import kotlin.Unit;

import okhttp3.ResponseBody;

public final class ErrorMapper {
    public static final AsyncResult mapToAsyncError(Throwable e) {
        AsyncResult result;
        // Branch order matters: HttpException is checked first, then I/O failures, then SerializationException; anything else
        // is wrapped unchanged in UnknownError.
        if (e instanceof HttpException) {
            Response response = ((HttpException) e).response();
            ResponseBody errorBody = response != null ? response.errorBody() : null;
            // The body is read once, before branching, and every branch that decodes uses this
            // same text.
            String body;
            try {
                body = errorBody.string();
            } catch (IOException readError) {
                // A body that cannot be read is an I/O failure like the others
                return AsyncResult.NetworkError.INSTANCE;
            }
            int code = ((HttpException) e).code();
            // Code mapping: 400 to InvalidRequest, 401 to Unauthorized, 403 to ValidationFailed,
            // 404 and 500 to InternalError, 503 to ServiceUnavailable, any other code to
            // UnknownError.
            if (code != 400) {
                if (code != 401) {
                    if (code != 403) {
                        if (code != 404) {
                            if (code != 500) {
                                result = code != 503 ? new AsyncResult.UnknownError(e) : AsyncResult.ServiceUnavailable.INSTANCE;
                            } else {
                                result = new AsyncResult.InternalError(commonErrorMessage(body, (HttpException) e));
                            }
                        } else {
                            // For 404 the message comes from the exception's message(), not from
                            // the body.
                            String message = ((HttpException) e).message();
                            result = new AsyncResult.InternalError(message);
                        }
                    } else {
                        try {
                            List<ValidationError> validationErrors = kotlinx.serialization.json.Json.Default.decodeFromString(ValidationErrorResponse.Companion.serializer(), body).getErrors();
                            result = new AsyncResult.ValidationFailed(validationErrors);
                        } catch (IllegalArgumentException ex) {
                            result = AsyncResult.UnexpectedError.INSTANCE;
                        }
                    }
                } else {
                    result = AsyncResult.Unauthorized.INSTANCE;
                }
            } else {
                String errorMessage;
                // Falls back to the common error format when the body is not a plain error message,
                // and to the status line when it is neither
                try {
                    errorMessage = kotlinx.serialization.json.Json.Default.decodeFromString(ErrorMessage.Companion.serializer(), body).getMessage();
                } catch (Exception ex) {
                    errorMessage = commonErrorMessage(body, (HttpException) e);
                }

                result = new AsyncResult.InvalidRequest(errorMessage);
            }
        } else if (!(e instanceof UnknownHostException) && !(e instanceof IOException)) {
            if (e instanceof SerializationException) {
                e.printStackTrace();
                Logger.logError(": mapToAsyncError:59", String.valueOf(Unit.INSTANCE));
                result = AsyncResult.UnexpectedError.INSTANCE;
            } else {
                result = new AsyncResult.UnknownError(e);
            }
        } else {
            result = AsyncResult.NetworkError.INSTANCE;
        }

        return result;
    }

    /** The message of a body in the common error format, or the status line when the body is not in it (an HTML error page). */
    private static String commonErrorMessage(String body, HttpException e) {
        try {
            return kotlinx.serialization.json.Json.Default.decodeFromString(CommonError.Companion.serializer(), body).getError().getMessage();
        } catch (IllegalArgumentException notJson) {
            return e.message();
        }
    }
}
