/*
 * Gives the fragment's argument Bundle to NavArgsLazy, which calls invoke the first time the
 * navigation args are read. A fragment without arguments makes that first read fail with an
 * IllegalStateException.
 */
package com.pelmero.hlinsurance.presentation.ui.inbox;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class InboxDetailArgsSupplier extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment fragment;

    public InboxDetailArgsSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle bundle = this.fragment.getArguments();
        if (bundle == null) {
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        }
        return bundle;
    }
}
