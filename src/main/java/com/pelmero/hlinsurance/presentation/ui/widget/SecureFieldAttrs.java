package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.hlinsurance.R;

/** The label and error texts a field takes from its layout (app:labelText, app:errorText); 0 where none is given. */
final class SecureFieldAttrs {
    final int label;
    final int error;

    SecureFieldAttrs(Context context, AttributeSet attrs) {
        // A resource id of 0 is the default, so an attribute left out of the layout reads as 0.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SecureField);
        label = a.getResourceId(R.styleable.SecureField_labelText, 0);
        error = a.getResourceId(R.styleable.SecureField_errorText, 0);
        // Recycled only after both ids are read. The array must not be used after this.
        a.recycle();
    }
}
