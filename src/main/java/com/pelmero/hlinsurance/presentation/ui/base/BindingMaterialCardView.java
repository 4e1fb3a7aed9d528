/*
 * Base for custom MaterialCardView views whose content is a view binding that the subclass
 * inflates during construction. On attach it calls onMarginsChanged with zeros. By default that
 * hook writes the values into the binding root's layout params, and subclasses may override it.
 * Padding calls are forwarded to the binding root.
 */
package com.pelmero.hlinsurance.presentation.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindingMaterialCardView<T extends androidx.viewbinding.ViewBinding> extends MaterialCardView {
    private final T binding;

    public BindingMaterialCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * There is no four-argument variant, and defStyle is passed straight to the card's
     * constructor.
     */
    public BindingMaterialCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");

        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        // createBinding runs before the subclass's own field initializers, so it can use only the
        // inflater passed in.
        binding = createBinding(from);
    }

    public final T getBinding() {
        return binding;
    }

    public abstract T createBinding(LayoutInflater inflater);

    /**
     * An overridable hook whose default applies the values to the binding root. Attach calls it
     * with 0, 0, 0, 0.
     */
    public void onMarginsChanged(int left, int top, int right, int bottom) {
        applyMargins(left, top, right, bottom);
    }

    public final void applyMargins(int left, int top, int right, int bottom) {
        View view = binding.getRoot();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        // Without margin-capable layout params on the root, for example before the root has a
        // parent, nothing changes.
        if (marginLayoutParams != null) {
            marginLayoutParams.setMargins(left, top, right, bottom);
            T t = this.binding;
            t.getRoot().setLayoutParams(marginLayoutParams);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onMarginsChanged(0, 0, 0, 0);
    }

    @Override
    public void setPadding(int start, int top, int end, int bottom) {
        View root = binding.getRoot();
        // Padding goes to the binding root rather than to the card's own padding.
        root.setPadding(start, top, end, bottom);
    }

    public final void setPadding(int padding) {
        setPadding(padding, padding, padding, padding);
    }

    public final void setMargins(int margin) {
        applyMargins(margin, margin, margin, margin);
    }
}
