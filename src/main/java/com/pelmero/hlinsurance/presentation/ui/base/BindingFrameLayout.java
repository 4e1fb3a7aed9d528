/*
 * Base for custom FrameLayout views whose content is a view binding that the subclass inflates
 * during construction. Margins are written into the binding root's layout params and reset to zero
 * on every attach. Padding goes to the root, or to this view when the root is the view itself.
 */
package com.pelmero.hlinsurance.presentation.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindingFrameLayout<T extends androidx.viewbinding.ViewBinding> extends FrameLayout {
    /**
     * Assigned once, from createBinding, and never replaced.
     */
    private final T binding;

    public BindingFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BindingFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public BindingFrameLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        Intrinsics.checkNotNullParameter(context, "context");

        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        // createBinding runs inside this constructor, before the subclass's own field
        // initializers, so it can use only the inflater passed in.
        binding = createBinding(from);
    }

    protected final T getBinding() {
        return binding;
    }

    public abstract T createBinding(LayoutInflater inflater);

    public final void applyMargins(int left, int top, int right, int bottom) {
        View view = binding.getRoot();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        // Without margin-capable layout params on the root, for example before the root has a
        // parent, this does nothing.
        if (marginLayoutParams != null) {
            marginLayoutParams.setMargins(left, top, right, bottom);
            T t = this.binding;
            t.getRoot().setLayoutParams(marginLayoutParams);
        }
    }

    public final void setMargins(int margin) {
        applyMargins(margin, margin, margin, margin);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Every attach resets all four margins to 0, overwriting any earlier values.
        setMargins(0);
    }

    @Override
    public void setPadding(int start, int top, int end, int bottom) {
        View root = binding.getRoot();
        // With a merge layout the binding root is this view, so the framework setter is used
        // directly. Calling root.setPadding here would re-enter this method.
        if (root == this) {
            super.setPadding(start, top, end, bottom);
        } else {
            root.setPadding(start, top, end, bottom);
        }
    }

    public final void setPadding(int padding) {
        setPadding(padding, padding, padding, padding);
    }
}
