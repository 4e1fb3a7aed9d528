/*
 * Reads the styled attributes of an HlHintView and applies them to its hint text view. A string
 * resource sets the text, and a color sets the text color, defaulting to the primary color. The
 * view's constructor passes an instance to withStyledAttributes, which calls invoke with the
 * TypedArray.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.form;

import android.content.Context;
import android.content.res.TypedArray;

import app.util.ResourceUtils;

import com.hlinsurance.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class HintAttrsReader extends Lambda implements Function1 {
    final Context context;
    final HlHintView view;

    HintAttrsReader(Context context, HlHintView hlHintView) {
        super(1);
        this.context = context;
        this.view = hlHintView;
    }

    public final void applyAttributes(TypedArray obtainStyledAttributes) {
        Intrinsics.checkNotNullParameter(obtainStyledAttributes, "$this$obtainAttrs");
        // A resource id of 0 means the attribute is unset, so the text becomes empty instead of
        // going through getString(0).
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        int color = obtainStyledAttributes.getColor(1, ResourceUtils.getColorCompat(context, R.color.primary));
        HlHintView.accessBinding(this.view).hintTextView.setText(resourceId == 0 ? "" : context.getString(resourceId));
        HlHintView.accessBinding(this.view).hintTextView.setTextColor(color);
    }

    @Override
    public Object invoke(Object typedArray) {
        applyAttributes((TypedArray) typedArray);
        return Unit.INSTANCE;
    }
}
