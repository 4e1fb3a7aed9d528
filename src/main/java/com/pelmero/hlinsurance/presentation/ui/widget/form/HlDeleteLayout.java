/*
 * A container that places its child views inside a binding's inner container and shows a delete
 * image while it is in delete mode. The view's selected state stands for that mode. The initial
 * mode comes from a styled boolean attribute, and taps on the image go to the listener given to
 * setOnDeleteListener. The addView overrides send children into the container once the binding
 * exists.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelmero.hlinsurance.presentation.ui.base.BindingConstraintLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.ViewExtensionsKt;

import app.ui.binding.LayoutDeleteBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.styles.StyleableAttrs;

public final class HlDeleteLayout extends BindingConstraintLayout<LayoutDeleteBinding> {
    private Function0<Unit> deleteListener;

    public HlDeleteLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HlDeleteLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ViewExtensionsKt.withStyledAttributes(
                this,
                attrs,
                StyleableAttrs.HLDeleteLayout,
                defStyleAttr,
                attrs2 -> {
                    // Attribute index 0 sets the starting delete mode and defaults to false.
                    setSelected(attrs2.getBoolean(0, false));
                    return Unit.INSTANCE;
                });

        // Taps are ignored while no listener is set; the field is read at tap time, so a later
        // setOnDeleteListener still takes effect.
        getBinding().deleteImage.setOnClickListener(view -> {
            Function0<Unit> listener = deleteListener;
            if (listener != null) {
                listener.invoke();
            }
        });

        // The image's visibility is synced only after the attributes are read, so it matches the
        // initial selected state.
        setDeleteMode(isSelected());
    }

    @Override
    public LayoutDeleteBinding createBinding(LayoutInflater layoutInflater) {
        LayoutDeleteBinding binding = LayoutDeleteBinding.inflate(layoutInflater, this, true);

        return binding;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public final HlDeleteLayout setOnDeleteListener(Function0<Unit> listener) {
        deleteListener = listener;

        return this;
    }

    @Override
    public void addView(View child) {
        // While the binding is still being inflated, getBinding() is null and the inflated layout
        // attaches to this view itself; after that, children go into the binding's container.
        if (getBinding() == null) {
            super.addView(child);
        } else {
            getBinding().container.addView(child);
        }
    }

    @Override
    public void addView(View child, int width, int height) {
        if (getBinding() == null) {
            super.addView(child, width, height);
        } else {
            getBinding().container.addView(child, width, height);
        }
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if( getBinding() == null ) {
            super.addView(child, params);
        } else {
            getBinding().container.addView(child, params);
        }
    }

    public final void setDeleteMode(boolean deleteMode) {
        // Mode and selected state are always set together here, so isSelected() and the image's
        // visibility stay in step.
        setSelected(deleteMode);
        getBinding().deleteImage.setVisibility(isSelected() ? View.VISIBLE : View.GONE);
    }
}
