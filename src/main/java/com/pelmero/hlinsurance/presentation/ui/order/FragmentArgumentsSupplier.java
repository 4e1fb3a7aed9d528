/*
 * Hands a fragment's arguments to NavArgsLazy as a zero-argument function, reading them fresh at
 * each call and throwing IllegalStateException when the fragment has none.
 */
package com.pelmero.hlinsurance.presentation.ui.order;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentArgumentsSupplier extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment fragment;

    public FragmentArgumentsSupplier(Fragment fragment) {
        // Zero is the arity, matching the no-argument invoke.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }
}
