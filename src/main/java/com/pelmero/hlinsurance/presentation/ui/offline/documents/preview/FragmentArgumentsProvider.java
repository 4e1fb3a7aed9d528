/*
 * Supplies a fragment's argument Bundle on demand as a zero-argument Kotlin function, for use by a
 * lazy navigation-args holder. Each invoke reads the arguments afresh and throws
 * IllegalStateException when they are null.
 */
package com.pelmero.hlinsurance.presentation.ui.offline.documents.preview;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment fragment;

    public FragmentArgumentsProvider(Fragment fragment) {
        // The value passed to super is this lambda's arity, which is zero arguments.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle bundle = this.fragment.getArguments();
        if (bundle == null) {
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        } else {
            return bundle;
        }
    }
}
