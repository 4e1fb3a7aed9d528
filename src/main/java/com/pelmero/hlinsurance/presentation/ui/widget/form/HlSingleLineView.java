/*
 * Title-and-value row set up from XML by SingleLineAttributeApplier, with setters for its text,
 * bold style and colour. setEnable greys both texts with the inactive colour and later restores
 * the original colours. The two cached ColorStateList fields are the only state kept between those
 * calls. setValueText, setValue and setDefaultContent all forward to setSubtitle.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.form;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;

import app.ui.binding.ItemSingleLineBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingConstraintLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.ViewExtensionsKt;

import app.styles.StyleableAttrs;

public final class HlSingleLineView extends BindingConstraintLayout<ItemSingleLineBinding> {

    /**
     * Colours captured on the first disable. They are null while the row is enabled, which also
     * signals that nothing needs restoring.
     */
    private ColorStateList leftEnabledColors;
    private ColorStateList rightEnabledColors;
    
    public HlSingleLineView(Context context) {
        this(context, null);
    }

    public HlSingleLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HlSingleLineView(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        int[] attrSet = StyleableAttrs.HlSingleLineView;
        ViewExtensionsKt.obtainAttrs(this, attrs, attrSet, defStyleAttrs, new SingleLineAttributeApplier(context, this));
    }

    @Override
    public ItemSingleLineBinding createBinding(LayoutInflater layoutInflater) {
        ItemSingleLineBinding binding = ItemSingleLineBinding.inflate(layoutInflater, this, true);
        return binding;
    }

    public final void setTitle(String title) {
        getBinding().leftText.setText(title);
    }

    public final void setTitleBold(boolean value) {
        // The current typeface is passed back in, so only the style is requested, not a different
        // font.
        getBinding().leftText.setTypeface(getBinding().leftText.getTypeface(), value ? Typeface.BOLD : Typeface.NORMAL);
    }

    public final void setSubtitle(String subTitle) {
        getBinding().rightText.setText(subTitle);
    }

    public final void setSubtitleBold(boolean value) {
        getBinding().rightText.setTypeface(getBinding().leftText.getTypeface(), value ? Typeface.BOLD : Typeface.NORMAL);
    }

    public final void setSubtitleColor(int value) {
        // Takes a colour resource id, not a colour value; it is resolved against the view's
        // context.
        getBinding().rightText.setTextColor(ContextCompat.getColor(getContext(), value));
    }

    public final void setEnable(boolean enable) {
        getBinding().rightText.setEnabled(enable);
        getBinding().leftText.setEnabled(enable);
        if (!enable) {
            // Capturing only once stops a second disable from saving the inactive colour as the
            // original. For example, disable, disable, enable restores the colours captured by the
            // first call.
            if (leftEnabledColors == null) {
                leftEnabledColors = getBinding().leftText.getTextColors();
                rightEnabledColors = getBinding().rightText.getTextColors();
            }
            getBinding().rightText.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryInactive));
            getBinding().leftText.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryInactive));
        } else if (leftEnabledColors != null) {
            getBinding().leftText.setTextColor(leftEnabledColors);
            getBinding().rightText.setTextColor(rightEnabledColors);
            // Clearing the cache lets the next disable capture colours again, including any set
            // through setSubtitleColor in the meantime.
            leftEnabledColors = null;
            rightEnabledColors = null;
        }
    }

    // The names part of the screens use for the right-hand text.
    public final void setValueText(String text) {
        setSubtitle(text);
    }

    public final void setValue(String text) {
        setSubtitle(text);
    }

    public final void setDefaultContent(String text) {
        setSubtitle(text);
    }
}
