/*
 * Applies the HlSingleLineView XML attributes: the left and right text, their colours and bold
 * styles, and the padding chosen by showLine. Like the other appliers, it is a Kotlin Function1
 * passed to obtainAttrs, and invoke casts the argument to TypedArray.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.DensityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.util.ResourceUtils;

final class SingleLineAttributeApplier extends Lambda implements Function1 {
    final Context context;
    final HlSingleLineView view;

    SingleLineAttributeApplier(Context context, HlSingleLineView view) {
        super(1);
        this.context = context;
        this.view = view;
    }

    public final void applyAttributes(TypedArray attributes) {
        // A resource id of 0 means unset and becomes an empty string below. Colours default to
        // R.color.primary.
        int leftText = attributes.getResourceId(0, 0);
        int rightText = attributes.getResourceId(3, 0);
        int leftTextColor = attributes.getColor(2, ResourceUtils.getColor(context, R.color.primary));
        int rightTextColor = attributes.getColor(5, ResourceUtils.getColor(context, R.color.primary));
        boolean leftTextBold = attributes.getBoolean(1, false);
        boolean rightTextBold = attributes.getBoolean(4, false);
        boolean showLine = attributes.getBoolean(6, true);

        // showLine (index 6) defaults to true, and then the one-argument setPadding is used with
        // 16 dp. False keeps 16 dp on the left and right with no top or bottom padding.
        if (showLine) {
            view.setPadding(DensityUtils.dpToPx(16));
        } else {
            view.setPadding(DensityUtils.dpToPx(16), 0, DensityUtils.dpToPx(16), 0);
        }
        view.getBinding().leftText.setText(leftText == 0 ? "" : context.getString(leftText));
        view.getBinding().rightText.setText(rightText == 0 ? "" : context.getString(rightText));
        view.getBinding().leftText.setTextColor(leftTextColor);
        view.getBinding().rightText.setTextColor(rightTextColor);
        // Bold is only added; false keeps the inflated style.
        if (leftTextBold) {
            view.getBinding().leftText.setTypeface(view.getBinding().leftText.getTypeface(), Typeface.BOLD);
        }
        if (rightTextBold) {
            view.getBinding().rightText.setTypeface(view.getBinding().rightText.getTypeface(), Typeface.BOLD);
        }
    }

    @Override
    public Object invoke(Object attributes) {
        this.applyAttributes((TypedArray) attributes);
        return Unit.INSTANCE;
    }
}
