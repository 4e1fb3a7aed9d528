/*
 * Supplies a fragment's arguments Bundle as a zero-argument Kotlin function, so they are read only
 * when invoked.
 */
package com.pelmero.hlinsurance.presentation.ui.offline.pelravan.plannerschedule;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentArgsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment fragment;

    public FragmentArgsProvider(Fragment fragment) {
        // Zero is the lambda's arity, matching Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        // Arguments absent at call time fail fast instead of returning null.
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        }
        return arguments;
    }
}
