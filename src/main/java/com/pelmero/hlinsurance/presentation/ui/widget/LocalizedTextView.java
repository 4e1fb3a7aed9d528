/*
 * A text view whose text is set once, at construction, from a string resource in the LocalizedView
 * styleable attributes. If none is set, the text is empty. The two-argument constructor chains
 * into the three-argument one with a zero default style.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import app.styles.StyleableAttrs;

public class LocalizedTextView extends AppCompatTextView
{
    public LocalizedTextView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public LocalizedTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.LocalizedView, defStyleAttr, 0);
        // A value of 0 means index 0 held no resource, which leads to the empty-text branch below.
        @StringRes int textId = a.getResourceId(0, 0);
        String newText;
        if (textId == 0) {
            newText = "";
        } else {
            newText = getResources().getString(textId);
        }
        setText(newText);
        a.recycle();
    }
}
