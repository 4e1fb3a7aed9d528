/*
 * Applies the HlSingleLineInputView XML attributes to an HlSingleLineInputWithoutErrorView: the
 * left label, the editable right field with its hint, input type and filters, and the colours and
 * bold styles. It is a Kotlin Function1 handed to obtainAttrs. It stores the mask on the view
 * first, so the filter choice at the end can read it back through getMask.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.hlinsurance.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.util.ResourceUtils;

import app.ui.widget.DigitsInputFilter;

final class InputWithoutErrorAttributeApplier extends Lambda implements Function1 {
    final Context context;
    final HlSingleLineInputWithoutErrorView view;

    InputWithoutErrorAttributeApplier(Context context, HlSingleLineInputWithoutErrorView view) {
        super(1);
        this.context = context;
        this.view = view;
    }

    public final void applyAttributes(TypedArray attributes) {
        int leftText = attributes.getResourceId(2, 0);
        int rightText = attributes.getResourceId(8, 0);
        int hintText = attributes.getResourceId(7, 0);
        int errorText = attributes.getResourceId(1, 0);
        // Without a maxLength the limit is Integer.MAX_VALUE, so in practice the length filter
        // never cuts input.
        int maxLength = attributes.getInt(5, Integer.MAX_VALUE);
        int leftTextColor = attributes.getColor(4, ResourceUtils.getColor(context, R.color.primary));
        int rightTextColor = attributes.getColor(10, ResourceUtils.getColor(context, R.color.primary));
        boolean leftTextBold = attributes.getBoolean(3, false);
        boolean rightTextBold = attributes.getBoolean(9, false);
        // Defaults to plain text input when the layout sets no inputType.
        int inputType = attributes.getInt(0, InputType.TYPE_CLASS_TEXT);

        // getString returns null when the attribute is absent, which leaves the plain length
        // filter in place.
        HlSingleLineInputWithoutErrorView.setMask(view, attributes.getString(6));
        HlSingleLineInputWithoutErrorView.bindingOf(view).leftTextView.setText(leftText == 0 ? "" : context.getString(leftText));
        HlSingleLineInputWithoutErrorView.bindingOf(view).rightTextView.setText(rightText == 0 ? "" : context.getString(rightText));
        HlSingleLineInputWithoutErrorView.bindingOf(view).rightTextView.setHint(hintText == 0 ? "" : context.getString(hintText));
        // The error text is filled in, but it is only ever shown in the layout preview.
        HlSingleLineInputWithoutErrorView.bindingOf(view).errorTextView.setText(errorText == 0 ? "" : context.getString(errorText));
        HlSingleLineInputWithoutErrorView.bindingOf(view).rightTextView.setInputType(inputType);
        InputFilter[] filter;
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
        filter = new InputFilter.LengthFilter[] {lengthFilter};
        HlSingleLineInputWithoutErrorView.bindingOf(view).rightTextView.setFilters(filter);

        if (view.isInEditMode()) {
            HlSingleLineInputWithoutErrorView.bindingOf(view).errorTextView
                    .setVisibility(HlSingleLineInputWithoutErrorView.bindingOf(view).errorTextView.getText().length() > 0 ?
                            View.VISIBLE : View.GONE);
        } else {
            // At runtime the error line is always hidden, and the view has no method that shows it
            // again.
            HlSingleLineInputWithoutErrorView.bindingOf(view).errorTextView.setVisibility(View.GONE);
        }
        HlSingleLineInputWithoutErrorView.bindingOf(view).leftTextView.setTextColor(leftTextColor);
        HlSingleLineInputWithoutErrorView.bindingOf(view).rightTextView.setTextColor(rightTextColor);
        // Bold is only added, never removed, for both texts.
        if (leftTextBold) {
            HlSingleLineInputWithoutErrorView.bindingOf(view).leftTextView
                    .setTypeface(HlSingleLineInputWithoutErrorView.bindingOf(view).leftTextView.getTypeface(), Typeface.BOLD);
        }
        if (rightTextBold) {
            HlSingleLineInputWithoutErrorView.bindingOf(view).rightTextView
                    .setTypeface(HlSingleLineInputWithoutErrorView.bindingOf(view).rightTextView.getTypeface(), Typeface.BOLD);
        }
        if (HlSingleLineInputWithoutErrorView.getMask(view) != null) {
            EditText rightTextView = HlSingleLineInputWithoutErrorView.bindingOf(view).rightTextView;
            DigitsInputFilter[] maskFilters = new DigitsInputFilter[1];
            String mask = HlSingleLineInputWithoutErrorView.getMask(view);
            maskFilters[0] = new DigitsInputFilter(mask);
            // setFilters replaces the whole array. With a mask, the field keeps only the
            // DigitsInputFilter and loses the LengthFilter set above. For example, a mask together
            // with maxLength 10 leaves no LengthFilter on the field.
            rightTextView.setFilters(maskFilters);
        }
    }

    @Override
    public Object invoke(Object attributes) {
        // Arguments that are not a TypedArray fail the cast with ClassCastException.
        this.applyAttributes((TypedArray) attributes);
        return Unit.INSTANCE;
    }
}
