package com.pelmero.hlinsurance.presentation.ui.base;

import ni.b_2;

/**
 * Anything that collects subscriptions and decides when to dispose them.
 */
public interface DisposableComponent {
    void addDisposable(b_2 disposable);
}
