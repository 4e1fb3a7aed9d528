/*
 * A check toggle drawn as a check icon over a tinted circle, with colors read from XML attributes.
 * A click flips the selected state, repaints and notifies the optional listener. setChecked does
 * the same from code, but only when the state actually changes, and it can skip the listener. A
 * change through either path marks the view touched, which isUntouched reports. Disabled views are
 * drawn at 40% opacity.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.choice;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.DensityUtils;
import com.pelmero.hlinsurance.presentation.ui.widget.DrawableTintKt;
import com.pelmero.hlinsurance.presentation.ui.widget.ViewExtensionsKt;

import kotlin.Unit;

import app.util.ResourceUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.styles.StyleableAttrs;

import app.ui.widget.Validatable;

public final class HlCheckView extends AppCompatImageView implements View.OnClickListener, Validatable {

    private @ColorInt int selectedColor;
    private @ColorInt int unselectedColor;
    private @ColorInt int selectedIconColor;
    private @ColorInt int secondaryColor;
    private Function1<? super Boolean, Unit> onCheckedChange;
    private boolean touched;

    public HlCheckView(Context context, @Nullable AttributeSet attrs) {
        // Mask 4 makes the default-arguments constructor replace defStyle with 0 while keeping
        // attrs.
        this(context, attrs, 0, 4, null);
    }

    public HlCheckView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");

        // The colors have to be read before the updateAppearance call below, which tints with
        // them.
        ViewExtensionsKt.obtainAttrs(this, attrs, StyleableAttrs.HlCheckView, defStyle, new AttrsReader());

        int padding = DensityUtils.dpToPx(8);
        setPadding(padding, padding, padding, padding);

        setOnClickListener(this);
        // Outside edit mode the view starts unselected, so this call returns early and touched
        // stays false. In the layout editor the view shows as checked and touched.
        setChecked(isInEditMode(), false);
        updateAppearance();
    }

    // Kotlin default-arguments constructor.
    public HlCheckView(Context context, @Nullable AttributeSet attrs, int defStyle, int defaultsMask,
                       DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyle);
    }

    private final void updateAppearance() {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Both drawables are loaded on every call, and checkNotNull throws if either resource
        // cannot be loaded.
        Drawable checkIcon = ResourceUtils.getDrawable(context, R.drawable.ic_check_24px);
        Intrinsics.checkNotNull(checkIcon);
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        Drawable bg = ResourceUtils.getDrawable(context2, R.drawable.circle_primary);
        Intrinsics.checkNotNull(bg);

        final int color;
        // When selected, the background uses selectedColor and the icon uses selectedIconColor.
        // When unselected, both the background and the icon use unselectedColor.
        if (isSelected()) {
            color = selectedIconColor;
            setBackground(DrawableTintKt.tintDrawable(bg, selectedColor));
        } else {
            color = unselectedColor;
            setBackground(DrawableTintKt.tintDrawable(bg, unselectedColor));
        }

        setImageDrawable(DrawableTintKt.tintDrawable(checkIcon, color));
    }

    public boolean isUntouched() {
        return !touched;
    }

    public final void setChecked(boolean checked, boolean notify) {
        // When the state is already the same, nothing changes, touched included, and the listener
        // is not called.
        if (isSelected() == checked) {
            return;
        }
        touched = true;
        setSelected(checked);
        updateAppearance();
        if (notify && onCheckedChange != null) {
            onCheckedChange.invoke(isSelected());
        }
    }

    public final boolean isCheckedAndEnabled() {
        return isEnabled() && isSelected();
    }

    public final HlCheckView setOnCheckedChangeListener(Function1<? super Boolean, Unit> listener) {
        this.onCheckedChange = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Unlike setChecked, a click always toggles and always notifies a listener that has been
        // set.
        touched = true;
        setSelected(!isSelected());
        updateAppearance();
        if (onCheckedChange != null) {
            onCheckedChange.invoke(isSelected());
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Appearance is refreshed only when enabling; disabling just lowers alpha over the current
        // colors.
        if (enabled) {
            updateAppearance();
        }
        setAlpha(enabled ? 1.0f : 0.4f);
    }

    private final class AttrsReader extends Lambda<Unit> implements Function1<TypedArray, Unit> {

        AttrsReader() {
            super(1);
        }

        @Override
        public Unit invoke(TypedArray attrs) {
            Intrinsics.checkNotNullParameter(attrs, "$this$obtainAttrs");
            // Attribute indexes are 0 selected, 1 unselected, 2 selected icon and 3 secondary. The
            // defaults are control grey for unselected, the primary color for selected and
            // secondary, and white for the icon.
            unselectedColor = attrs.getColor(
                    1,
                    ViewExtensionsKt.getControlGreyColor(HlCheckView.this)
            );
            selectedColor = attrs.getColor(
                    0,
                    ViewExtensionsKt.getPrimaryColor(HlCheckView.this)
            );
            secondaryColor = attrs.getColor(
                    3,
                    ViewExtensionsKt.getPrimaryColor(HlCheckView.this)
            );
            selectedIconColor = attrs.getColor(
                    2,
                    Color.WHITE
            );
            return Unit.INSTANCE;
        }
    }
}
