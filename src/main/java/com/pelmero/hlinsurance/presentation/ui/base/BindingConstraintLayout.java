/*
 * Base for custom ConstraintLayout views whose content is a view binding that the subclass
 * inflates during construction. Padding calls are forwarded to the binding root. Margins are
 * written into the root's layout params, and all four are reset to zero each time the view is
 * attached to a window.
 */
package com.pelmero.hlinsurance.presentation.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindingConstraintLayout<T extends androidx.viewbinding.ViewBinding> extends ConstraintLayout {
    /**
     * Assigned once, from createBinding, and never replaced.
     */
    private final T binding;

    public BindingConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BindingConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public BindingConstraintLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        Intrinsics.checkNotNullParameter(context, "context");

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(context)");
        // createBinding runs inside this constructor, before the subclass's own field
        // initializers. It must rely only on the inflater it receives.
        binding = createBinding(layoutInflater);
    }

    public abstract T createBinding(LayoutInflater layoutInflater);

    public final void applyMargins(int left, int top, int right, int bottom) {
        View view = binding.getRoot();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        // If the root has no layout params, or they carry no margins, nothing happens. For
        // example, a root not yet added to a parent has null params.
        if (marginLayoutParams != null) {
            marginLayoutParams.setMargins(left, top, right, bottom);
            T t = binding;
            t.getRoot().setLayoutParams(marginLayoutParams);
        }
    }

    public final T getBinding() {
        return binding;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach sets all four margins to 0, replacing any values set before the attach.
        setMargins(0);
    }

    @Override
    public void setPadding(int start, int top, int end, int bottom) {
        View root = binding.getRoot();
        // Padding goes to the binding root rather than to this layout's own padding.
        root.setPadding(start, top, end, bottom);
    }

    public final void setPadding(int padding) {
        setPadding(padding, padding, padding, padding);
    }

    public final void setMargins(int margin) {
        applyMargins(margin, margin, margin, margin);
    }
}
