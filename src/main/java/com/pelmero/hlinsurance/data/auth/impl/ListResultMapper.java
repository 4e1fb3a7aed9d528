/*
 * Adapts a list of CheckoutError values into AuthState.ServerErrors, as a one-argument Kotlin
 * function passed to the sign-up error handling.
 */
package com.pelmero.hlinsurance.data.auth.impl;

import app.auth.AuthState;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import order.checkout.CheckoutError;

final class ListResultMapper extends Lambda<AuthState> implements Function1<List<? extends 
    CheckoutError>, AuthState> {
    /**
     * Stateless, so one shared instance serves every call.
     */
    public static final ListResultMapper INSTANCE = new ListResultMapper();

    ListResultMapper() {
        super(1);
    }

    @Override
    public final AuthState invoke(List<? extends CheckoutError> it) {
        Intrinsics.checkNotNullParameter(it, "it");

        return new AuthState.ServerErrors(it);
    }
}
