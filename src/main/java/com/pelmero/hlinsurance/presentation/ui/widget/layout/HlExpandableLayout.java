/*
 * Frame layout with a clickable header of left and right texts and a collapsible container below
 * it. The constructor applies header attributes through AttrsApplier and makes a click on the
 * layout toggle the container and swap the arrow icon. Once the binding exists, the addView
 * overrides send new children into the container. setViews fills the container in code and starts
 * it collapsed.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingFrameLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.ViewExtensionsKt;

import java.util.List;

import app.ui.binding.ExpandableLayoutBinding;

import app.styles.StyleableAttrs;

public final class HlExpandableLayout extends BindingFrameLayout<ExpandableLayoutBinding> {
    private final AttributeSet attrs;
    private final int defStyleAttr;

    public HlExpandableLayout(Context context) {
        this(context, null);
    }

    public HlExpandableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HlExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.attrs = attrs;
        this.defStyleAttr = defStyleAttr;
        int[] styleable = StyleableAttrs.HlExpandableLayout;
        ViewExtensionsKt.obtainAttrs(this, attrs, styleable, defStyleAttr, new AttrsApplier(context, this));

        // The listener is set on the whole layout rather than on the header view alone.
        setOnClickListener(view -> toggleContent(this, view));
        if (isInEditMode()) {
            // The editor preview shows the container expanded so its children can be seen.
            getBinding().container.setVisibility(View.VISIBLE);
        }
    }

    private static void toggleContent(HlExpandableLayout expandableLayout, View view) {
        // Both statements read the visibility before it changes, so the icon must be set first.
        // VISIBLE gives the expand icon and then GONE; GONE or INVISIBLE gives the collapse icon
        // and then VISIBLE.
        expandableLayout.getBinding().arrowIcon.setImageResource(
                expandableLayout.getBinding().container.getVisibility() == View.VISIBLE
                        ? R.drawable.expand
                        : R.drawable.collapse);
        expandableLayout.getBinding().container.setVisibility(
                expandableLayout.getBinding().container.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    // Gives AttrsApplier access to the binding.
    public static ExpandableLayoutBinding accessBinding(HlExpandableLayout layout) {
        return layout.getBinding();
    }

    // Once the binding exists, children go into the collapsible container.
    @Override
    public void addView(View child) {
        // While getBinding() is null, the child goes to the frame itself, as it would in a plain
        // FrameLayout.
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
        if (getBinding() == null) {
            super.addView(child, params);
        } else {
            getBinding().container.addView(child, params);
        }
    }

    @Override
    public ExpandableLayoutBinding createBinding(LayoutInflater layoutInflater) {
        return ExpandableLayoutBinding.inflate(layoutInflater, this, true);
    }

    public final void setLeftText(String leftText) {
        getBinding().leftText.setText(leftText);
    }

    public final void setRightText(String rightText) {
        getBinding().rightText.setText(rightText);
    }

    public final void setViews(List<? extends View> view) {
        // Children are appended after any already in the container, and nothing is removed.
        for (View child : view) {
            getBinding().container.addView(child);
        }
        // Hiding after adding means a filled section starts collapsed. The arrow icon is not
        // changed here.
        getBinding().container.setVisibility(View.GONE);
    }
}
