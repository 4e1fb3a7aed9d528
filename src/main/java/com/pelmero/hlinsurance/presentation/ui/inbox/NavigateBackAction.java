/*
 * A Kotlin no-argument callback that pops the current destination from the navigation controller
 * of InboxHTMLFragment; the error dialog receives it as its action.
 */
package com.pelmero.hlinsurance.presentation.ui.inbox;

import androidx.navigation.fragment.FragmentKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class NavigateBackAction extends Lambda implements Function0 {
    final InboxHTMLFragment fragment;

    NavigateBackAction(InboxHTMLFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        popBackStack();
        // Returns Unit.INSTANCE because Kotlin callers of Function0 expect a Unit result from a
        // callback that returns nothing useful.
        return Unit.INSTANCE;
    }

    public final void popBackStack() {
        FragmentKt.findNavController(fragment).popBackStack();
    }
}
