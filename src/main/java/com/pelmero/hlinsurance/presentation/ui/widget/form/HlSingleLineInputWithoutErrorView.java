/*
 * Label-and-input row whose error line is kept hidden at runtime. It is set up from the
 * HlSingleLineInputView attribute set by InputWithoutErrorAttributeApplier. The applier stores an
 * optional character mask in this view through the static setMask and reads it back with getMask
 * to choose the input filter for the field. The view offers no validation.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.ui.binding.ViewSingleLineInputBinding;

import com.pelmero.hlinsurance.presentation.ui.base.BindingFrameLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.ViewExtensionsKt;

import app.styles.StyleableAttrs;

public final class HlSingleLineInputWithoutErrorView extends BindingFrameLayout<ViewSingleLineInputBinding> {

    /**
     * Raw mask string from the attributes; null when the layout gives none, and in that case the
     * field keeps a plain length filter.
     */
    private String mask;

    public HlSingleLineInputWithoutErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HlSingleLineInputWithoutErrorView(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        int[] attrSet = StyleableAttrs.HlSingleLineInputView;
        // Shares the attribute set of a single-line input view, so the indices read by the applier
        // follow that set.
        ViewExtensionsKt.obtainAttrs(this, attrs, attrSet, defStyleAttrs, new InputWithoutErrorAttributeApplier(context, this));
    }

    // Gives the attribute applier access to the binding and the mask.
    public static final ViewSingleLineInputBinding bindingOf(HlSingleLineInputWithoutErrorView view) {
        return view.getBinding();
    }

    public static final String getMask(HlSingleLineInputWithoutErrorView view) {
        return view.mask;
    }

    public static final void setMask(HlSingleLineInputWithoutErrorView view, String mask) {
        view.mask = mask;
    }

    @Override
    public ViewSingleLineInputBinding createBinding(LayoutInflater layoutInflater) {
        // Attached to this layout, so the inflated row becomes its child.
        ViewSingleLineInputBinding binding = ViewSingleLineInputBinding.inflate(layoutInflater, this, true);
        return binding;
    }

    public final String getInputText() {
        return String.valueOf(getBinding().rightTextView.getText());
    }

    public final void setInputText(String value) {
        getBinding().rightTextView.setText(value);
    }

    public final void setInputType(int inputType) {
        getBinding().rightTextView.setInputType(inputType);
    }
}
