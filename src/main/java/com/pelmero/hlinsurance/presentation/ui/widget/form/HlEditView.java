/*
 * A field made from an inflated binding with an icon, content text and action text. Its
 * constructor hands the styled attributes to AttributeHandler, which fills those views.
 * getBindingOf gives that handler access to the binding. setText replaces only the action label.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.ViewExtensionsKt;

import app.ui.binding.EditViewBinding;

import app.styles.StyleableAttrs;

public final class HlEditView extends BindingLinearLayout<EditViewBinding> {
    public HlEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HlEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ViewExtensionsKt.withStyledAttributes(
                this,
                attrs,
                StyleableAttrs.HlEditView,
                defStyleAttr,
                new AttributeHandler(context, this)
        );
    }

    // Gives the attribute handler access to the view's binding
    public static final EditViewBinding getBindingOf(HlEditView view) {
        return view.getBinding();
    }

    @Override
    public EditViewBinding createBinding(LayoutInflater layoutInflater) {
        EditViewBinding binding = EditViewBinding.inflate(layoutInflater, this, true);

        return binding;
    }

    public final void setText(String text) {
        // This overrides the action label chosen by AttributeHandler; the content text and colors
        // stay as they are.
        getBinding().actionText.setText(text);
    }
}
