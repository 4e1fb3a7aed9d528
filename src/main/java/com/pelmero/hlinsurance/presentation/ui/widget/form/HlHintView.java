/*
 * A frame layout that inflates the hint binding and, while it is being constructed, hands its
 * styled attributes to HintAttrsReader, which sets the hint text and its color. accessBinding
 * exposes the binding so that reader, a separate class, can reach the hint text view.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.styles.StyleableAttrs;
import app.ui.binding.ViewHintBinding;

import com.pelmero.hlinsurance.presentation.ui.base.BindingFrameLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.ViewExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HlHintView extends BindingFrameLayout<ViewHintBinding> {
    public HlHintView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HlHintView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        ViewExtensionsKt.withStyledAttributes(this, attributeSet, StyleableAttrs.HlHintView, defStyleAttr, new HintAttrsReader(context, this));
    }

    /**
     * The mask selects defaults: bit 2 replaces attributeSet with null, and bit 4 replaces
     * defStyleAttr with 0. For example, mask 6 calls through with (context, null, 0).
     */
    public HlHintView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public static final ViewHintBinding accessBinding(HlHintView view) {
        return view.getBinding();
    }

    @Override
    public ViewHintBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // Inflates with attach set to true, so the hint layout becomes this frame's child.
        ViewHintBinding inflate = ViewHintBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, this, true)");
        return inflate;
    }
}
