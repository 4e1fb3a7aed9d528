/*
 * Shows a centered vertical no-network layout whose retry button calls an optional callback set
 * through setOnRetry. Until a callback is set, a tap does nothing.
 */
package com.pelmero.hlinsurance.presentation.ui.error;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.NoNetworkInternalBinding;

public final class NoNetworkView
extends BindingLinearLayout<NoNetworkInternalBinding> {
    private Function0<Unit> retryListener;

    public NoNetworkView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        this.setOrientation(VERTICAL);
        this.setGravity(Gravity.CENTER);
        // The lambda passes this view along, so the static handler reads retryListener at tap
        // time; a listener set or cleared later takes effect on the next tap.
        this.getBinding().retryButton.setOnClickListener(view -> onRetryClick(this, view));
    }

    private static final void onRetryClick(NoNetworkView noNetworkView, View view) {
        Intrinsics.checkNotNullParameter(noNetworkView, "this$0");
        Function0 function0 = noNetworkView.retryListener;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public NoNetworkInternalBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // attachToRoot is true, so the inflated layout becomes this layout's own child.
        NoNetworkInternalBinding noNetworkInternalBinding = NoNetworkInternalBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(noNetworkInternalBinding, "inflate(layoutInflater, this, true)");
        return noNetworkInternalBinding;
    }

    public final Function0<Unit> getOnRetry() {
        return this.retryListener;
    }

    /**
     * Passing null turns retry taps into no-ops.
     */
    public final void setOnRetry(Function0<Unit> function0) {
        this.retryListener = function0;
    }
}
