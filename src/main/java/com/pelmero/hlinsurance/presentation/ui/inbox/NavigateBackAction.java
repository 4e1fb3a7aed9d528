package com.pelmero.hlinsurance.presentation.ui.inbox;

import c1.d_2;

import gj.Unit;

import rj.Function0;

import sj.Lambda;

/**
 * Dialog callback that leaves the HTML message screen by popping the navigation back stack of the
 * given fragment.
 */
final class NavigateBackAction extends Lambda implements Function0 {
    final InboxHTMLFragment fragment;

    NavigateBackAction(InboxHTMLFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        popBackStack();
        return Unit.INSTANCE;
    }

    public final void popBackStack() {
        d_2.a(fragment).Y();
    }
}
