/*
 * Takes Rx disposables so that an owner such as BaseViewModel can dispose them later.
 */
package com.pelmero.hlinsurance.presentation.ui.base;

import io.reactivex.rxjava3.disposables.Disposable;

public interface DisposableComponent {
    void addDisposable(Disposable disposable);
}
