/*
 * Applies the HlSingleLineInputAreaView XML attributes to that view's binding, and is passed to
 * obtainAttrs from the view's constructor. It extends Kotlin's Lambda and implements Function1 so
 * the Kotlin helper can call it with the TypedArray. The call goes through invoke, which forwards
 * to applyAttributes.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.view.View;

import com.hlinsurance.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.util.ResourceUtils;

final class InputAreaAttributeApplier extends Lambda implements Function1 {
    final Context context;
    final HlSingleLineInputAreaView view;

    InputAreaAttributeApplier(Context context, HlSingleLineInputAreaView view) {
        // Arity 1 matches the single TypedArray argument of Function1.
        super(1);
        this.context = context;
        this.view = view;
    }

    public final void applyAttributes(TypedArray attributes) {
        // Indices follow the view's styleable array. A resource id of 0 means unset and becomes an
        // empty string below.
        int labelText = attributes.getResourceId(6, 0);
        int inputText = attributes.getResourceId(3, 0);
        int hintText = attributes.getResourceId(2, 0);
        int errorText = attributes.getResourceId(1, 0);
        // Colours that are not given fall back to R.color.primary.
        int labelColor = attributes.getColor(8, ResourceUtils.getColor(context, R.color.primary));
        int inputColor = attributes.getColor(5, ResourceUtils.getColor(context, R.color.primary));
        boolean labelBold = attributes.getBoolean(7, false);
        boolean inputBold = attributes.getBoolean(4, false);

        HlSingleLineInputAreaView.bindingOf(view).labelTextView.setText(labelText == 0 ? "" : context.getString(labelText));
        HlSingleLineInputAreaView.bindingOf(view).inputArea.setText(inputText == 0 ? "" : context.getString(inputText));
        HlSingleLineInputAreaView.bindingOf(view).inputArea.setHint(hintText == 0 ? "" : context.getString(hintText));
        HlSingleLineInputAreaView.bindingOf(view).errorTextView.setText(errorText == 0 ? "" : context.getString(errorText));
        // Only the layout preview shows a configured error right away; at runtime validate
        // decides.
        if (view.isInEditMode()) {
            HlSingleLineInputAreaView.bindingOf(view).errorTextView
                    .setVisibility(HlSingleLineInputAreaView.bindingOf(view).errorTextView.getText().length() > 0 ? View.VISIBLE : View.GONE);
        }
        HlSingleLineInputAreaView.bindingOf(view).labelTextView.setTextColor(labelColor);
        HlSingleLineInputAreaView.bindingOf(view).inputArea.setTextColor(inputColor);
        // Bold is only ever added; false keeps whatever style the layout inflated.
        if (labelBold) {
            HlSingleLineInputAreaView.bindingOf(view).labelTextView.setTypeface(HlSingleLineInputAreaView.bindingOf(view).labelTextView.getTypeface(), Typeface.BOLD);
        }
        if (inputBold) {
            HlSingleLineInputAreaView.bindingOf(view).inputArea.setTypeface(HlSingleLineInputAreaView.bindingOf(view).inputArea.getTypeface(), Typeface.BOLD);
        }
    }

    @Override
    public Object invoke(Object attributes) {
        // Any argument that is not a TypedArray throws ClassCastException here.
        this.applyAttributes((TypedArray) attributes);
        return Unit.INSTANCE;
    }
}
