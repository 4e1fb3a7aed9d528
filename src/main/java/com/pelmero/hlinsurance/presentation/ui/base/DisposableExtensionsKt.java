package com.pelmero.hlinsurance.presentation.ui.base;

import ni.b_2;

import sj.s_2;

public final class DisposableExtensionsKt {

    /**
     * Lets a subscription be handed to any component that owns disposables.
     */
    public static final void addTo(b_2 $this$addTo, DisposableComponent disposableComponent) {
        s_2.e($this$addTo, "<this>");
        s_2.e(disposableComponent, "disposableComponent");
        disposableComponent.addDisposable($this$addTo);
    }

}
