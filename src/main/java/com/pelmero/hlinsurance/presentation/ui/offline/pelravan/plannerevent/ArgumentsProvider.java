/*
 * Supplies a fragment's arguments Bundle on demand as a zero-argument function, throwing instead
 * of returning null.
 */
package com.pelmero.hlinsurance.presentation.ui.offline.pelravan.plannerevent;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment fragment;

    public ArgumentsProvider(final Fragment fragment) {
        // Arity 0 matches Function0, since invoke takes no parameters.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle bundle = fragment.getArguments();
        // Arguments are read fresh on each call, so invoking before any are set throws.
        if (bundle == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return bundle;
    }
}
