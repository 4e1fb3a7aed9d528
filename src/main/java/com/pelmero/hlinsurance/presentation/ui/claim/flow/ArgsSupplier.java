/*
 * Supplies a fragment's argument Bundle as a zero-argument Kotlin function, so a lazy
 * navigation-arguments holder can read it when first needed, and throws IllegalStateException
 * instead of returning null.
 */
package com.pelmero.hlinsurance.presentation.ui.claim.flow;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgsSupplier extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment fragment;

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        } else {
            return arguments;
        }
    }

    public ArgsSupplier(Fragment fragment) {
        // Arity 0 matches invoke, which takes no parameters.
        super(0);
        this.fragment = fragment;
    }
}
