/*
 * Single-line text input with a label and an error line, set up from XML by
 * InputAreaAttributeApplier through the bindingOf accessor. validate only checks for emptiness,
 * and it shows the error line only when the field is empty and the attributes supplied an error
 * text.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.ui.binding.SingleLineInputAreaBinding;

import com.pelmero.hlinsurance.presentation.ui.base.BindingFrameLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.ViewExtensionsKt;

import app.styles.StyleableAttrs;

import app.ui.widget.Validatable;

public final class HlSingleLineInputAreaView extends BindingFrameLayout<SingleLineInputAreaBinding> implements Validatable {
    
    public HlSingleLineInputAreaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HlSingleLineInputAreaView(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        int[] attrSet = StyleableAttrs.HlSingleLineInputAreaView;
        // The applier writes the label, input, hint and error texts, the colours and the bold
        // styles into the binding.
        ViewExtensionsKt.obtainAttrs(this, attrs, attrSet, defStyleAttrs, new InputAreaAttributeApplier(context, this));
    }

    // Gives the attribute applier access to the binding.
    public static final SingleLineInputAreaBinding bindingOf(HlSingleLineInputAreaView view) {
        return view.getBinding();
    }

    // Returns true when the input is empty.
    @Override
    public boolean validate() {
        boolean required = String.valueOf(getBinding().inputArea.getText()).length() == 0;
        // An empty field still returns true when no error text is configured, but the line stays
        // hidden. For example, input "" with error text "" gives GONE and returns true.
        getBinding().errorTextView.setVisibility(required &&
                getBinding().errorTextView.getText().length() > 0 ? VISIBLE : GONE);
        return required;
    }

    @Override
    public SingleLineInputAreaBinding createBinding(LayoutInflater layoutInflater) {
        // Attaching to this layout makes the inflated views its children.
        SingleLineInputAreaBinding binding = SingleLineInputAreaBinding.inflate(layoutInflater, this, true);
        return binding;
    }

    public final String getInputText() {
        return String.valueOf(getBinding().inputArea.getText());
    }

    public final void setInputText(String value) {
        getBinding().inputArea.setText(value);
    }

    public final void setInputType(int inputType) {
        getBinding().inputArea.setInputType(inputType);
    }
}
