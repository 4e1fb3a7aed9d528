/*
 * Shows pre-styled text in the title of a layout inflated from RemarkViewBinding, which the
 * BindingLinearLayout base obtains through createBinding and exposes through getBinding. The text
 * arrives already converted to a Spanned, so the styling spans it carries are passed on to the
 * title as they are.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import app.ui.binding.RemarkViewBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HtmlTextView extends BindingLinearLayout<RemarkViewBinding> {
    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Kotlin default-arguments constructor.
    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes,
                        int defaultsMask, DefaultConstructorMarker marker) {
        // Each set mask bit drops the passed value: bit 2 replaces attrs with null, and bits 4 and
        // 8 replace the style attribute and the style resource with 0.
        this(context, (defaultsMask & 2) != 0 ? null : attrs,
                (defaultsMask & 4) != 0 ? 0 : defStyleAttr,
                (defaultsMask & 8) != 0 ? 0 : defStyleRes);
    }

    @Override
    public RemarkViewBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        RemarkViewBinding inflate = RemarkViewBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, this, true)");
        return inflate;
    }

    public final void setHtml(Spanned html) {
        Intrinsics.checkNotNullParameter(html, "html");
        getBinding().title.setText(html);
    }
}
