/*
 * Supplies the fragment's arguments Bundle on demand, for use as the argument source of a lazily
 * parsed args object.
 */
package com.pelmero.hlinsurance.presentation.ui.signuplogin;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SignupAndLoginArgsProvider extends Lambda<Bundle> implements Function0<Bundle> {

    final Fragment fragment;

    public SignupAndLoginArgsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        // Read on each call, so a fragment that has no arguments yet fails with
        // IllegalStateException.
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            return arguments;
        } else {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
    }

}
