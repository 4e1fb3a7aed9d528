/*
 * Supplies a fragment's arguments bundle on demand, serving as the argument producer that
 * NavArgsLazy calls.
 */
package com.pelmero.hlinsurance.presentation.ui.verification;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentArgsFactory extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment fragment;

    public FragmentArgsFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle it = this.fragment.getArguments();
        // Null arguments fail here instead of becoming an empty bundle, so a missing navigation
        // argument fails on the first args access.
        if (it == null) {
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        } else {
            return it;
        }
    }
}
