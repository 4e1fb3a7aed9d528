/*
 * Static helper that hands a disposable to a DisposableComponent, so a subscribe chain can end
 * with addTo(disposable, owner). Null arguments throw before anything is added.
 */
package com.pelmero.hlinsurance.presentation.ui.base;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class DisposableExtensionsKt {

    public static final void addTo(Disposable disposable, DisposableComponent disposableComponent) {
        Intrinsics.checkNotNullParameter(disposable, "<this>");
        Intrinsics.checkNotNullParameter(disposableComponent, "disposableComponent");
        disposableComponent.addDisposable(disposable);
    }

}
