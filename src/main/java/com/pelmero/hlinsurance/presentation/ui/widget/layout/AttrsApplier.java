/*
 * Applies HlExpandableLayout's styleable attributes to its header: the left and right texts, their
 * colours and an optional bold style. HlExpandableLayout's constructor passes an instance to
 * obtainAttrs, and invoke unwraps the TypedArray. Binding access goes through the static
 * accessBinding helper, because the binding getter is reached from this separate class.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;

import kotlin.Unit;

import app.util.ResourceUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class AttrsApplier extends Lambda implements Function1 {
    final Context context;
    final HlExpandableLayout layout;

    AttrsApplier(Context context, HlExpandableLayout layout) {
        super(1);
        this.context = context;
        this.layout = layout;
    }

    public final void applyAttrs(TypedArray typedArray) {
        // Indices 0 to 2 describe the left text (text, bold, colour) and 3 to 5 the right one. A
        // missing text resource gives 0, which becomes an empty string.
        int leftTextText = typedArray.getResourceId(0, 0);
        int rightTextText = typedArray.getResourceId(3, 0);
        // When no colour attribute is set, both sides fall back to the app's primary colour
        // resource.
        int leftTextColor = typedArray.getColor(2, ResourceUtils.getColor(context, com.hlinsurance.R.color.primary));
        int rightTextColor = typedArray.getColor(5, ResourceUtils.getColor(context, com.hlinsurance.R.color.primary));
        boolean leftBold = typedArray.getBoolean(1, false);
        boolean rightBold = typedArray.getBoolean(4, false);

        HlExpandableLayout.accessBinding(layout).leftText
                .setText(leftTextText == 0 ? "" : context.getString(leftTextText));
        HlExpandableLayout.accessBinding(layout).rightText
                .setText(rightTextText != 0 ? context.getString(rightTextText) : "");
        HlExpandableLayout.accessBinding(layout).leftText.setTextColor(leftTextColor);
        HlExpandableLayout.accessBinding(layout).rightText.setTextColor(rightTextColor);

        // Bold keeps the view's current typeface family and only adds the BOLD style; when the
        // flag is false the typeface is left as the layout defined it.
        if (leftBold) {
            HlExpandableLayout.accessBinding(layout).leftText.setTypeface(
                    HlExpandableLayout.accessBinding(layout).leftText.getTypeface(), Typeface.BOLD);
        }
        if (rightBold) {
            HlExpandableLayout.accessBinding(layout).rightText.setTypeface(
                    HlExpandableLayout.accessBinding(layout).rightText.getTypeface(), Typeface.BOLD);
        }
    }

    @Override
    public Object invoke(Object o) {
        applyAttrs((TypedArray) o);
        return Unit.INSTANCE;
    }
}
