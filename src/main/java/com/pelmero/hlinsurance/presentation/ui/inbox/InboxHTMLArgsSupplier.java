/*
 * Gives the fragment's argument Bundle to the NavArgsLazy in InboxHTMLFragment. invoke runs when
 * the args are first read and throws an IllegalStateException, rather than returning null, when
 * the fragment has no arguments.
 */
package com.pelmero.hlinsurance.presentation.ui.inbox;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class InboxHTMLArgsSupplier extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment fragment;

    public InboxHTMLArgsSupplier(Fragment fragment) {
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
