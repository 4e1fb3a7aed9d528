/*
 * A text view that, as it is built, reads a string resource reference from its AppVersionView
 * styleable attributes and shows that string as its text, or empty text when no resource is given.
 */
package com.pelmero.hlinsurance.presentation.ui.useraccount;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.styles.StyleableAttrs;

import kotlin.jvm.internal.Intrinsics;

public final class AppVersionView extends AppCompatTextView {

    public AppVersionView(
            Context context,
            AttributeSet attrs
    ) {
        // A default style attribute of 0 means no theme attribute supplies default values.
        this(context, attrs, 0);
    }

    public AppVersionView(
        Context context,
        AttributeSet attrs,
        int defStyle
    ) {
        super(context, attrs, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        Resources.Theme theme = context.getTheme();
        TypedArray styledAttrs = theme.obtainStyledAttributes(attrs, com.hlinsurance.R.styleable.AppVersionView, defStyle, 0);
        Intrinsics.checkNotNullExpressionValue(styledAttrs, "context.theme.obtainStyl\u2026ionView, defStyleAttr, 0)");
        // Index 0 is the first attribute of the styleable; getResourceId returns the fallback 0
        // when it is absent, which selects the empty string below.
        int textId = styledAttrs.getResourceId(0, 0);
        String text = textId == 0 ? "" : this.getResources().getString(textId);
        Intrinsics.checkNotNullExpressionValue(text, "resources.getString(textId)");
        this.setText(text);
        // The TypedArray is released once its value is read and is not touched afterwards.
        styledAttrs.recycle();
    }

}
