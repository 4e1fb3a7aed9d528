/*
 * Turns an HTTP error from sign-up into an AuthState: it reads the response's JSON error body,
 * decodes it as a list of validation errors and keeps only the codes it recognises. The
 * AuthRepositoryImpl sign-up path passes its shared instance to ErrorMapper alongside
 * ListResultMapper.
 */
package com.pelmero.hlinsurance.data.auth.impl;

import app.auth.AuthError;
import app.auth.AuthState;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.Json;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

final class SignUpErrorMapper extends Lambda<AuthState> implements Function1<HttpException,
    AuthState> {
    public static final SignUpErrorMapper INSTANCE = new SignUpErrorMapper();

    SignUpErrorMapper() {
        super(1);
    }

    @Override
    public final AuthState invoke(HttpException it) {
        Intrinsics.checkNotNullParameter(it, "it");

        final Response<?> response = it.response();
        final ResponseBody errorBody = response != null ? response.errorBody() : null;
        // A missing response or error body fails here with a NullPointerException before decoding
        // starts.
        Intrinsics.checkNotNull(errorBody);

        final AuthValidationErrorList errors;
        try {
            errors = Json.Default.decodeFromString(AuthValidationErrorList.Companion.serializer(), errorBody.string());
        } catch (IOException e) {
            // Reading the body can throw IOException, which Function1.invoke cannot declare, so it
            // is rethrown unchecked.
            throw new UncheckedIOException(e);
        }

        final List<AuthError> result = new ArrayList<>();

        // Only the "already registered" code is mapped; other codes are skipped
        for (final AuthValidationError error : errors.getValidationErrors()) {
            final AuthError signUpError = Intrinsics.areEqual(error.getCode(), AuthErrorType.WebUserAlreadyRegisteredError.name()) ? AuthError.AlreadySignedUp : null;

            if (signUpError != null) {
                result.add(signUpError);
            }
        }

        // Returns null when no code matched, for example when the list holds only unrecognised
        // codes, so callers get AuthErrors only when there is at least one AlreadySignedUp entry.
        return !result.isEmpty() ? new AuthState.AuthErrors(result) : null;
    }
}
