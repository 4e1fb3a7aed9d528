/*
 * A text view that, when inflated, shows the string resource set through its styled attribute, and
 * can later show a version line built from a settings row. Calling bindRow replaces whatever text
 * the constructor set.
 */
package com.pelmero.hlinsurance.presentation.ui.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.styles.StyleableAttrs;

import kotlin.jvm.internal.Intrinsics;

public final class AppVersionView extends AppCompatTextView {
    public AppVersionView(final Context context) {
        this(context, null);
    }

    public AppVersionView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppVersionView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Intrinsics.checkNotNullParameter(context, "context");
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, StyleableAttrs.APP_VERSION_VIEW, defStyleAttr, 0
        );

        // Index 0 is the first attribute of APP_VERSION_VIEW; an id of 0 means it was not set, so
        // the view starts with empty text.
        final int textId = a.getResourceId(0, 0);
        setText(
                textId == 0
                ? ""
                : getResources().getString(textId)
        );
        // The styled-attribute array must be recycled once its value has been read.
        a.recycle();
    }

    public void bindRow(final SettingFragment.SettingItem.AppVersionItem row) {
        Intrinsics.checkNotNullParameter(row, "row");
        final String template = getResources().getString(row.getTitleId());
        // The row's title resource is the format template: its first placeholder receives the
        // version name and its second the version.
        final String text = String.format(
                template,
                row.getVersionName(),
                row.getVersion()
        );
        setText(text);
    }
}
