/*
 * Single-line section header that inflates its binding into itself and sets the title from a
 * string resource. All three constructors end in the two-argument one; the one taking a mask
 * replaces attrs with null when bit 2 is set.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.StringRes;

import app.ui.binding.SectionHeaderBinding;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Header row of a list section: one title line.
 */
public final class SectionHeaderView extends BindingLinearLayout<SectionHeaderBinding> {

    public SectionHeaderView(Context context) {
        this(context, null);
    }

    public SectionHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Bit 2 of mask means attrs was left out. */
    public SectionHeaderView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        // Only bit 2 is tested: a mask of 2 or 3 gives a null attrs, and a mask of 0 or 1 keeps
        // it.
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    @Override
    public SectionHeaderBinding createBinding(LayoutInflater layoutInflater) {
        return SectionHeaderBinding.inflate(layoutInflater, this, true);
    }

    public final void setTitleResource(@StringRes int titleRes) {
        getBinding().titleView.setText(titleRes);
    }
}
