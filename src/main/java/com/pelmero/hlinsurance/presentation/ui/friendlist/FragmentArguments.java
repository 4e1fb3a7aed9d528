/*
 * Supplies a fragment's arguments Bundle to a NavArgsLazy, which calls invoke when the navigation
 * arguments are first read.
 */
package com.pelmero.hlinsurance.presentation.ui.friendlist;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentArguments
extends Lambda<Bundle>
implements Function0<Bundle> {
    final Fragment $this_navArgs;

    public FragmentArguments(Fragment fragment) {
        super(0);
        this.$this_navArgs = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle bundle = this.$this_navArgs.getArguments();
        // A fragment opened without arguments fails here with IllegalStateException instead of
        // yielding empty arguments.
        if (bundle == null) {
            throw new IllegalStateException("Fragment " + String.valueOf(this.$this_navArgs) + " has null arguments");
        }
        return bundle;
    }
}
