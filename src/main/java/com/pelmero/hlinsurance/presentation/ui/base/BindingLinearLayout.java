/*
 * Base for custom LinearLayout views whose content is a view binding that the subclass inflates
 * during construction. Margins are written into the binding root's layout params and stay as last
 * applied, since attaching does not reset them. Padding goes to the binding root, or to this view
 * when no binding exists yet or the root is the view itself. The binding is readable both through
 * a protected getter and through a public one.
 */
package com.pelmero.hlinsurance.presentation.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindingLinearLayout<T extends androidx.viewbinding.ViewBinding> extends LinearLayout {
    /**
     * Assigned once, from createBinding, and never replaced.
     */
    private final T binding;

    public BindingLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BindingLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public BindingLinearLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        Intrinsics.checkNotNullParameter(context, "context");

        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        // createBinding runs inside this constructor, before the subclass's own field
        // initializers, so it can use only the inflater passed in.
        binding = createBinding(from);
    }

    public abstract T createBinding(LayoutInflater inflater);

    public final void applyMargins(int left, int top, int right, int bottom) {
        View view = binding.getRoot();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        // Without margin-capable layout params on the root, for example before the root has a
        // parent, the call has no effect.
        if (marginLayoutParams != null) {
            marginLayoutParams.setMargins(left, top, right, bottom);
            T t = this.binding;
            t.getRoot().setLayoutParams(marginLayoutParams);
        }
    }

    protected final T getBinding() {
        return binding;
    }

    /**
     * Returns the same object as getBinding, but callers outside the class hierarchy can use it.
     */
    public final T getBinding1() {
        return binding;
    }

    public final void setMargins(int margin) {
        applyMargins(margin, margin, margin, margin);
    }

    @Override
    protected void onAttachedToWindow() {
        // Only calls super, so margins keep whatever values were last applied.
        super.onAttachedToWindow();
    }

    @Override
    public final void setPadding(int start, int top, int end, int bottom) {
        View root = binding == null ? null : binding.getRoot();
        // A <merge> binding's root is this view itself (and the binding may not exist yet while the super constructor runs).
        if (root == null || root == this) {
            super.setPadding(start, top, end, bottom);
            return;
        }
        root.setPadding(start, top, end, bottom);
    }

    public final void setPadding(int padding) {
        setPadding(padding, padding, padding, padding);
    }
}
