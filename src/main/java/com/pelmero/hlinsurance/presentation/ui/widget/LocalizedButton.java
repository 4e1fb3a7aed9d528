/*
 * A button whose text is set once, at construction, from a string resource in the LocalizedView
 * styleable attributes. If no resource is given, the text is empty. The one- and two-argument
 * constructors chain into the three-argument one, passing a null attribute set and a zero default
 * style.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatButton;

import app.styles.StyleableAttrs;

public final class LocalizedButton extends AppCompatButton
{
    public LocalizedButton(@NonNull Context context)
    {
        this(context, null);
    }

    public LocalizedButton(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public LocalizedButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.LocalizedView, defStyleAttr, 0);
        // getResourceId falls back to the given 0 when index 0 is unset, and that 0 selects the
        // empty-text branch.
        @StringRes int textId = a.getResourceId(0, 0);
        String newText;
        if (textId == 0) {
            newText = "";
        } else {
            newText = getResources().getString(textId);
        }
        setText(newText);
        // Recycling returns the typed array to the theme, so it must not be read after this line.
        a.recycle();
    }
}
